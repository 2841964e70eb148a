/*
 * Hosts the subscription and billing screen. It collects the view model's state flow and draws a
 * top bar with back and restore actions. Below the bar it shows the billing content once a profile
 * is present, and a centered progress indicator until then. Actions go back either to the view
 * model (restore, auto-renewal changes) or to the navigation callbacks (back, upsell, store
 * subscriptions, premium page). When the state's closeFragment flag turns true, the screen
 * navigates up.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling.composeviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.R
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.ui.menu.subscriptionandbilling.SubscriptionAndBillingNavigationCallbacks
import com.valnezo.pnp.ui.menu.subscriptionandbilling.SubscriptionAndBillingViewModel
import com.valnezo.pnp.ui.menu.subscriptionandbilling.SubscriptionAndBillingViewState
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionAndBillingScreenWrapper(
    navigationCallbacks: SubscriptionAndBillingNavigationCallbacks,
    model: SubscriptionAndBillingViewModel = koinViewModel(),
) {
    // collectAsState needs a value before the flow first emits, so the first frame renders from a
    // freshly built default state.
    val state by model.observeState().collectAsState(initial = SubscriptionAndBillingViewState())

    // Keyed on closeFragment, so the effect reruns only when the flag changes. A flag that stays
    // true through later recompositions does not trigger navigation again.
    LaunchedEffect(state.closeFragment) {
        if (state.closeFragment) {
            navigationCallbacks.onNavigateUp()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top bar sits outside the profile check, so back and restore stay usable while the
        // screen is still loading.
        TopAppBar(title = {
            Text(text = stringResource(id = R.string.subscription_title))
        }, navigationIcon = {
            IconButton(onClick = navigationCallbacks.onNavigateUp) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "Back"
                )
            }
        }, actions = {
            TextButton(onClick = { model.restorePurchases() }) {
                Text(text = stringResource(id = R.string.restore))
            }
        })
        HorizontalDivider()
        // Copying the delegated state property into a local value lets the null check smart-cast
        // it to a non-null ProfileDto.
        val profileDto = state.profileDto
        if (profileDto != null) {
            // The lambdas built here are wrapped in remember, keyed on the callbacks or the model,
            // so the same instances are passed across recompositions. The upsell callback receives
            // true only when the profile's accesses contain ACCESS_MAGIC_PASS. A null accesses
            // list gives false.
            SubscriptionAndBillingView(
                assetUrls = state.assetsUrls,
                userPass = state.userPass,
                profileDto = profileDto,
                billingItems = state.billingItems,
                isLoading = state.isLoading,
                onOpenUpsell = remember(navigationCallbacks) {
                    { profile: ProfileDto ->
                        navigationCallbacks.onOpenUpsell(
                            profile.accesses?.contains(UserRole.ACCESS_MAGIC_PASS) == true
                        )
                    }
                },
                onOpenPlayStoreSubscription = navigationCallbacks.onOpenPlayStoreSubscriptions,
                disableAutoRenewal = remember(model) { { id: Int -> model.disableAutoRenewal(id) } },
                enableAutoRenewal = remember(model) { { id: Int -> model.enableAutoRenewal(id) } },
                onNavigateToPremiumPage = navigationCallbacks.onNavigateToPremiumPage
            )
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Shown whenever profileDto is null. The indicator is padded below the status bar
                // and sized to half the width.
                ProgressIndicator(
                    painterResource(id = R.drawable.ic_snowflake),
                    Modifier
                        .windowInsetsPadding(WindowInsets.statusBars)
                        .fillMaxWidth(0.5f)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SubscriptionAndBillingScreenWrapperPreview() {
    PnpTheme {
    }
}
