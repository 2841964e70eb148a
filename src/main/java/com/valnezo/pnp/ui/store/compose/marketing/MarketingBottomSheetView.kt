/*
 * Shows store content in a modal bottom sheet. MarketingBottomSheetView hosts the sheet and hands
 * every input unchanged to MarketingPageViewContent, which passes them on to StoreItemListView.
 * The only state of its own is the remembered sheet state; all data and click handling come from
 * the caller.
 */
package com.valnezo.pnp.ui.store.compose.marketing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.repositories.EcomProduct
import com.valnezo.pnp.ui.store.compose.cardsList.StoreItemListView
import com.valnezo.pnp.ui.store.itemList.StoreItem

/**
 * A null color falls back to the default sheet container color. featuredWidgets defaults to an
 * empty list but also accepts null, which is passed straight through to the list view.
 */
@Composable
fun MarketingBottomSheetView(
    onDismiss: () -> Unit,
    widgets: List<WidgetDto>,
    filters: List<StoreItem.Filter>,
    groups: List<Pair<StoreItem.Group, List<StoreItem>>>,
    onClick: (StoreItem.OnClick, String, StoreItem.OnClick, StoreItem.OnClick) -> Unit,
    userName: String,
    onCallPreviewClick: (ScenarioId) -> Unit,
    onWidgetCtaClick: (String) -> Unit,
    onFilterClicked: (StoreItem.Filter) -> Unit,
    onHeroWidgetClicked: (WidgetDto) -> Unit,
    openUpsell: (Boolean) -> Unit,
    assetUrls: AssetUrls,
    profile: ProfileDto?,
    products: List<EcomProduct>?,
    isPremium: Boolean,
    modifier: Modifier = Modifier,
    showHeader: Boolean,
    color: Color? = null,
    featuredWidgets: List<WidgetDto>? = emptyList()
) {
    // With skipPartiallyExpanded set to true, the sheet has no half-open stop and opens straight
    // to full height. The state is remembered, so the sheet's position survives recomposition.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet stays on screen while this composable is in the composition. To close it, the
    // caller's onDismiss has to stop composing it. The status bar padding keeps the sheet's top
    // below the status bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .statusBarsPadding()
            .navigationBarsPadding(),
        sheetState = modalBottomSheetState,
        containerColor = color ?: BottomSheetDefaults.containerColor,
        contentWindowInsets = { WindowInsets.navigationBars },
    ) {
        // The arguments are positional, so they must follow MarketingPageViewContent's parameter
        // order, where profile comes before assetUrls. The caller's modifier styles the list
        // rather than the sheet, which builds its own modifier chain.
        MarketingPageViewContent(
            widgets,
            filters,
            groups,
            onClick,
            userName,
            onCallPreviewClick,
            onWidgetCtaClick,
            onFilterClicked,
            onHeroWidgetClicked,
            openUpsell,
            profile,
            assetUrls,
            products,
            isPremium,
            modifier,
            showHeader,
            featuredWidgets
        )
    }
}

/**
 * Lays out the store list without any sheet around it. showHeader and isPremium are renamed to
 * showStartBar and isUserPremium when passed to StoreItemListView.
 */
@Composable
fun MarketingPageViewContent(
    widgets: List<WidgetDto>,
    filters: List<StoreItem.Filter>,
    groups: List<Pair<StoreItem.Group, List<StoreItem>>>,
    onClick: (StoreItem.OnClick, String, StoreItem.OnClick, StoreItem.OnClick) -> Unit,
    userName: String,
    onCallPreviewClick: (ScenarioId) -> Unit,
    onWidgetCtaClick: (String) -> Unit,
    onFilterClicked: (StoreItem.Filter) -> Unit,
    onHeroWidgetClicked: (WidgetDto) -> Unit,
    openUpsell: (Boolean) -> Unit,
    profile: ProfileDto?,
    assetUrls: AssetUrls,
    products: List<EcomProduct>?,
    isPremium: Boolean,
    modifier: Modifier = Modifier,
    showHeader: Boolean,
    featuredWidgets: List<WidgetDto>? = emptyList(),
) {
    // Aligns the list to the top start of the available space.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The palette and brand template callbacks are no-ops in the marketing sheet
        StoreItemListView(
            widgets = widgets,
            featuredWidgets = featuredWidgets,
            groups = groups,
            filters = filters,
            onClick = onClick,
            userName = userName,
            onCallPreviewClick = onCallPreviewClick,
            onWidgetCtaClick = onWidgetCtaClick,
            onFilterClicked = onFilterClicked,
            onHeroWidgetClicked = onHeroWidgetClicked,
            {},
            {},
            {},
            null,
            {},
            {},
            openUpsell = openUpsell,
            assetUrls = assetUrls,
            products = products,
            isUserPremium = isPremium,
            showStartBar = showHeader,
            profile = profile,
            modifier = modifier,
        )
    }
}
