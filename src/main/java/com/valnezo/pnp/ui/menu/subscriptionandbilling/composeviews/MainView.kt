/*
 * Builds a two-tab Compose screen for a user's subscription and billing history.
 * SubscriptionAndBillingView keeps the selected tab index in remembered state, draws a TabRow from
 * two string-resource titles, and shows FirstTabContent for index 0 or SecondTabContent for index
 * 1. Both tab contents show a centered ProgressIndicator while isLoading is true. Otherwise, the
 * first tab hands its data and callbacks to SubscriptionView, and the second lists billing items
 * or shows an empty message. Callbacks pass down unchanged from the outer view, except the "view
 * billing history" action, which is created here and switches the selected tab to index 1.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling.composeviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.Email
import com.valnezo.pnp.R
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.ui.menu.subscriptionandbilling.billinghistory.BillingHistoryItem
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ProgressIndicator

import java.time.Instant

import ugm.sdk.pnp.common.v1.Money
import ugm.sdk.pnp.ecommerce.v2.SubscriptionInfo
import ugm.sdk.pnp.ecommerce.v2.UserPass

@Composable
fun SubscriptionAndBillingView(
    assetsUrls: AssetUrls,
    isLoading: Boolean = false,
    pass: UserPass = UserPass(
        name = "Magic Pass",
        subscriptionInfo = SubscriptionInfo(
            expirationDate = Instant.now(),
            onGoing = true,
            originalPrice = Money(currency = "USD", value = 9999),
            isTrial = false,
            autoRenew = true,
        ),
        isGift = false,
    ),
    dto: ProfileDto = ProfileDto(
        firstname = UserName("John"),
        lastName = UserName("Doe"),
        email = Email("")
    ),
    list: List<BillingHistoryItem> = listOf(
        BillingHistoryItem(
            productImageUrl = "Sample Title",
            price = "$9.99",
            date = "2023-10-01",
            transactionId = "1234567890",
            alternativeContainer = false
        ),
        BillingHistoryItem(
            productImageUrl = "Sample Title",
            price = "$9.99",
            date = "2023-10-01",
            transactionId = "1234567890",
            alternativeContainer = false
        ),
        BillingHistoryItem(
            productImageUrl = "Sample Title",
            price = "$9.99",
            date = "2023-10-01",
            transactionId = "1234567890",
            alternativeContainer = false
        ),
        BillingHistoryItem(
            productImageUrl = "Sample Title",
            price = "$9.99",
            date = "2023-10-01",
            transactionId = "1234567890",
            alternativeContainer = false
        )
    ),
    onDtoChanged: (ProfileDto) -> Unit = {},
    onManageSubscriptionsClicked: () -> Unit = {},
    onDisableAutoRenewClicked: (Int) -> Unit,
    onEnableAUtoRenewClicked: (Int) -> Unit,
    onUpgradeClicked: () -> Unit,
) {
    // remember keeps the index across recompositions but not across configuration changes or
    // leaving the composition, so the screen starts again on index 0, the subscription tab.
    val state = remember {
        mutableIntStateOf(0)
    }
    // The list order defines the tab indices: index 0 is the subscription label and index 1 is
    // billing history, and these must stay aligned with the when branches below.
    val titles = listOf(
        stringResource(R.string.myAccount_subscription_lbl),
        stringResource(R.string.billing_history_lbl),
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacer takes the status bar's height, so the TabRow starts below the status bar
        // instead of under it.
        Spacer(Modifier.windowInsetsPadding(WindowInsets.statusBars))
        // The indicator looks up tabPositions[state.intValue], so the index must stay within the
        // titles' range; an index of 2 with two titles would throw. Each Tab click writes its
        // index into state, which recomposes both the row and the content below.
        TabRow(
            // Our selected tab is our current page
            selectedTabIndex = state.intValue,
            // Override the indicator, using the tabIndicatorOffset modifier
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(tabPositions[state.intValue]),
                    color = getColorFromAttribute(R.attr.colorPrimary),
                )
            },
            containerColor = Color.White,
            contentColor = getColorFromAttribute(R.attr.text_strong),
        ) {
            // Add tabs for all of our pages
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = state.intValue == index,
                    onClick = {
                        state.intValue = index
                    },
                    text = { Text(title) },
                    selectedContentColor = getColorFromAttribute(R.attr.colorPrimary),
                    unselectedContentColor = getColorFromAttribute(R.attr.text_strong),
                )
            }
        }

        // There is no else branch, so any index other than 0 or 1 draws nothing under the tab row.
        when (state.intValue) {
            // The billing-history callback is a local lambda that writes 1 into state, so the
            // subscription tab can switch to the billing tab without going through the caller.
            // isLoading goes to whichever tab is selected.
            0 -> FirstTabContent(
                assetsUrls = assetsUrls,
                pass = pass,
                dto = dto,
                isLoading = isLoading,
                onEnableAutoRenewClicked = onEnableAUtoRenewClicked,
                onDisableAutoRenewClicked = onDisableAutoRenewClicked,
                onManageSubscriptionsClicked = onManageSubscriptionsClicked,
                onDtoChanged = onDtoChanged,
                onViewBillingHistoryCLicked = { state.intValue = 1 },
                onUpgradeClicked = onUpgradeClicked,
            )

            // The billing tab receives only the list and the loading flag; none of the outer
            // callbacks reach it.
            1 -> SecondTabContent(list = list, isLoading = isLoading)
        }
    }
}



/**
 * Chooses between a full-size centered spinner and SubscriptionView, based only on isLoading.
 * While loading, none of the pass or profile data is read.
 */
@Composable
fun FirstTabContent(
    assetsUrls:AssetUrls,
    isLoading: Boolean = false,
    pass: UserPass = UserPass(
        name = "Magic Pass",
        subscriptionInfo = SubscriptionInfo(
            expirationDate = Instant.now(),
            onGoing = true,
            originalPrice = Money(currency = "USD", value = 9999),
            isTrial = false,
            autoRenew = true,
        ),
        isGift = false,
    ),
    dto: ProfileDto = ProfileDto(
        firstname = UserName("John"),
        lastName = UserName("Doe"),
        email = Email("")
    ),
    onManageSubscriptionsClicked: () -> Unit,
    onDisableAutoRenewClicked: (Int) -> Unit = {},
    onEnableAutoRenewClicked: (Int) -> Unit = {},
    onDtoChanged: (ProfileDto) -> Unit = {},
    onViewBillingHistoryCLicked: () -> Unit,
    onUpgradeClicked: () -> Unit,
) {
    if(isLoading){
        // The Box fills the available space and centers its child, so the spinner sits in the
        // middle of the area below the tabs.
        Box(modifier = Modifier.fillMaxSize(),contentAlignment = Alignment.Center,){
            // The indicator takes half the width and adds status-bar inset padding on top of its
            // own placement.
            ProgressIndicator(
                icon = painterResource(id = R.drawable.ic_snowflake ),
                Modifier
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .fillMaxWidth(0.5f),
            )
        }
    }else{
        // Arguments up to onDtoChanged are positional, so their order must match
        // SubscriptionView's parameter list exactly. Swapping the enable and disable callbacks
        // here would compile, since both are (Int) -> Unit, but would wire them backwards.
        com.valnezo.pnp.ui.menu.subscriptionandbilling.composeviews.SubscriptionView(
            assetsUrls,
            pass,
            dto,
            onEnableAutoRenewClicked,
            onDisableAutoRenewClicked,
            onManageSubscriptionsClicked,
            onDtoChanged,
            onUpgradeClicked = onUpgradeClicked,
        )
    }
}

/**
 * Renders one of three states in priority order: loading spinner, the billing list, or a centered
 * empty message.
 */
@Composable
fun SecondTabContent(
    isLoading: Boolean = false,
    list: List<BillingHistoryItem> = listOf(
        BillingHistoryItem(
            productImageUrl = "Sample Title",
            price = "$9.99",
            date = "2023-10-01",
            transactionId = "1234567890",
            alternativeContainer = false
        ),
        BillingHistoryItem(
            productImageUrl = "Sample Title",
            price = "$9.99",
            date = "2023-10-01",
            transactionId = "1234567890",
            alternativeContainer = false
        ),
        BillingHistoryItem(
            productImageUrl = "Sample Title",
            price = "$9.99",
            date = "2023-10-01",
            transactionId = "1234567890",
            alternativeContainer = false
        ),
        BillingHistoryItem(
            productImageUrl = "Sample Title",
            price = "$9.99",
            date = "2023-10-01",
            transactionId = "1234567890",
            alternativeContainer = false
        )
    ),
) {
    // Loading is checked first, so an empty list still shows the spinner while loading rather than
    // the empty message.
    if(isLoading){
        Box(modifier = Modifier.fillMaxSize(),contentAlignment = Alignment.Center,){
            ProgressIndicator(
                icon = painterResource(id = R.drawable.ic_snowflake ),
                Modifier
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .fillMaxWidth(0.5f),
            )
        }
    }else{
        // The empty message appears only when loading has finished and the list has no entries.
        if(list.isNotEmpty()){
            LazyColumn() {
                // Items are composed lazily in list order as they scroll into view. No key is
                // given, so each row is identified by its position in the list.
                items(list) {
                    BillingHistoryItemView(it)
                }
            }
        }else{
            // The empty-state text is centered in the full remaining area and uses the same strong
            // text color attribute as the unselected tabs.
            Box(modifier = Modifier.fillMaxSize(),contentAlignment = Alignment.Center,){
                Text(
                    text = stringResource(R.string.billing_empty_lbl),
                    style = MaterialTheme.typography.titleMedium,
                    color = getColorFromAttribute(R.attr.text_strong),
                )
            }

        }
    }
}
