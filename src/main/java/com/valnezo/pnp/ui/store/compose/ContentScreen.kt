/*
 * Renders the content tab screen: it picks a tab from the ones offered for the showKids flag,
 * draws a tab row for them, and shows that tab's StorePageContent below it. The caller owns the
 * selection. Tab clicks and fallback corrections go out through onTabSelected, and the screen
 * reads the result back through selectedTab. Scroll states are held in a map with one entry per
 * ContentTab, and the selected tab's state is passed down together with all the navigation and
 * error callbacks. A private preview draws only the tab row, with static data.
 */
package com.valnezo.pnp.ui.store.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.R
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetViewArgs
import com.valnezo.pnp.ui.store.videoDetails.VideoDetailsBottomSheetViewArgs
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * Content tab destination: a tab row of the available content tabs above the
 * [StorePageContent] of the selected tab.
 *
 * Per-tab scroll state is preserved across tab switches by holding one [LazyListState]
 * per content tab below and handing the selected tab's state to [StorePageContent].
 */
@Composable
fun ContentScreen(
    showKids: Boolean,
    isKidsMode: Boolean,
    selectedTab: ContentTab,
    onTabSelected: (ContentTab) -> Unit,
    onNavigate: (String) -> Unit,
    onNavigateToBlockingStream: () -> Unit,
    onPlayVideo: (String?) -> Unit,
    onBlueBarCaptureEmail: () -> Unit,
    showBlueBar: Boolean,
    onBlueBarDismissed: () -> Unit,
    onHeroWidgetClicked: (WidgetDto) -> Unit,
    onWidgetCtaClicked: (String) -> Unit,
    onLanguageSwitched: (String) -> Unit,
    navigateToForm: (CreatePersoViewModel.Args) -> Unit,
    navigateToKinderLandingPage: (Boolean) -> Unit,
    navigateToPremium: () -> Unit,
    navigateToUpsell: (UpsellBottomSheetViewArgs) -> Unit,
    navigateToVideoDetails: (VideoDetailsBottomSheetViewArgs) -> Unit,
    navigateToRefer5Friends: () -> Unit,
    onShowError: (UserError) -> Unit,
    mainModel: MainActivityViewModel,
    modifier: Modifier = Modifier,
) {
    // Fall back to the first available tab when the selected one isn't offered.
    val availableTabs = ContentTab.itemsFor(showKids)
    // availableTabs must not be empty, because first() throws on an empty list. If selectedTab is
    // not in the list for the current showKids value, the first entry is shown instead.
    val resolvedSelected =
        if (selectedTab in availableTabs) selectedTab else availableTabs.first()

    // Report the fallback tab back to the caller when it differs from the selection.
    LaunchedEffect(resolvedSelected) {
        // The effect restarts only when resolvedSelected changes. If the caller stores the
        // reported tab, the next composition has resolvedSelected equal to selectedTab, and
        // nothing more is sent.
        if (resolvedSelected != selectedTab) onTabSelected(resolvedSelected)
    }

    // Per-tab LazyListState instances. Hoisted at this level so each tab's position is
    // independent of the visible tab and survives the swap.
    val listStates = ContentTab.entries.associateWith { rememberLazyListState() }

    // The pane title carries the store-categories label for accessibility services.
    val paneTitle = stringResource(R.string.nav_storeCategories_a11y)

    // The tab row takes its natural height, and StorePageContent gets weight(1f) below, so it
    // fills the rest of the height.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // indexOf can't return -1 here, because resolvedSelected always comes from availableTabs.
        // Clicking the tab that is already selected does not call onTabSelected.
        TabRow(
            selectedTabIndex = availableTabs.indexOf(resolvedSelected),
            modifier = Modifier
                .fillMaxWidth()
                .semantics { this.paneTitle = paneTitle },
            containerColor = getColorFromAttribute(R.attr.background_secondary),
            contentColor = MaterialTheme.colorScheme.onSurface,
            tabs = {
                availableTabs.forEach { tab ->
                    Tab(
                        selected = tab == resolvedSelected,
                        onClick = { if (tab != resolvedSelected) onTabSelected(tab) },
                        text = {
                            Text(
                                text = stringResource(tab.labelRes),
                                textAlign = TextAlign.Center,
                                maxLines = 2,
                                style = MaterialTheme.typography.labelLarge,
                            )
                        },
                        icon = {
                            Icon(imageVector = tab.icon, contentDescription = null)
                        },
                    )
                }
            },
        )

        // Keyed by the resolved tab so each tab gets its own StorePageContent composition.
        key(resolvedSelected) {
            // folderId depends on both the tab and isKidsMode, so the same tab can load a
            // different folder in kids mode. getValue can't miss, because listStates has an entry
            // for every ContentTab entry. The key discards this composable's remembered state on
            // each switch. The list state is created outside the key, so the scroll position
            // returns when the user comes back to a tab.
            StorePageContent(
                folderId = resolvedSelected.folderId(isKidsMode),
                isKidsMode = isKidsMode,
                onNavigate = onNavigate,
                navigateToBlockingStream = onNavigateToBlockingStream,
                playVideo = onPlayVideo,
                onBlueBarCaptureEmail = onBlueBarCaptureEmail,
                showBlueBar = showBlueBar,
                onBlueBarDismissed = onBlueBarDismissed,
                onHeroWidgetClicked = onHeroWidgetClicked,
                onWidgetCtaClicked = onWidgetCtaClicked,
                onLanguageSwitched = onLanguageSwitched,
                navigateToForm = navigateToForm,
                navigateToKinderLandingPage = navigateToKinderLandingPage,
                navigateToPremium = navigateToPremium,
                navigateToUpsell = navigateToUpsell,
                navigateToVideoDetails = navigateToVideoDetails,
                navigateToRefer5Friends = navigateToRefer5Friends,
                onShowError = onShowError,
                mainModel = mainModel,
                modifier = Modifier.weight(1f),
                listState = listStates.getValue(resolvedSelected),
            )
        }
    }
}

/**
 * Preview of the content tab row.
 */
@Preview
@Composable
private fun ContentScreenTabRowPreview() = MaterialTheme {
    // The preview lists the tabs for showKids = true, marks index 0 as selected and uses no-op
    // clicks. It sets no container colour, so it shows the TabRow default colours rather than the
    // background_secondary attribute.
    TabRow(
        selectedTabIndex = 0,
        tabs = {
            ContentTab.itemsFor(true).forEachIndexed { index, tab ->
                Tab(
                    selected = index == 0,
                    onClick = {},
                    text = { Text(text = stringResource(tab.labelRes)) },
                    icon = { Icon(imageVector = tab.icon, contentDescription = null) },
                )
            }
        },
    )
}
