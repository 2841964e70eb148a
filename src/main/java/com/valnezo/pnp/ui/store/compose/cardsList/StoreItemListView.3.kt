package com.valnezo.pnp.ui.store.compose.cardsList

import android.util.TypedValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.BlueBarMessage
import com.valnezo.pnp.Position
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.repositories.EcomProduct
import com.valnezo.pnp.ui.store.compose.barMessage.BlueBarMessageView
import com.valnezo.pnp.ui.store.itemList.StoreItem
import ugm.sdk.pnp.catalog.v1.ProductDetails

// Lays out the store list: splits the widgets by banner position, reads the group
// margin, and places the lazy list with the optional bar message pinned over its bottom.
@Composable
fun StoreItemListView(
    heroWidgets: List<WidgetDto>,
    widgets: List<WidgetDto>,
    groups: List<Pair<StoreItem.Group, List<StoreItem>>>,
    filters: List<StoreItem.Filter>,
    onClick: (StoreItem.OnClick, productId: String, title: StoreItem.OnClick, preview: StoreItem.OnClick) -> Unit,
    userName: String,
    onCallPreviewClick: (ScenarioId) -> Unit,
    onWidgetCtaClick: (String) -> Unit,
    onFilterClick: (StoreItem.Filter) -> Unit,
    onHeroWidgetClicked: (WidgetDto) -> Unit,
    onLanguageSwitched: (languages: String) -> Unit,
    onBarMessageUpgradeClicked: (url: String) -> Unit,
    onBarMessageDismissClicked: () -> Unit,
    message: BlueBarMessage?,
    onNavigate: (String) -> Unit,
    onPlayVideo: (url: String) -> Unit,
    openUpsell: (presentVideoUpsell: Boolean) -> Unit,
    assetUrls: AssetUrls,
    products: List<EcomProduct>?,
    resetFilter: Boolean,
    storeIsVisible: Boolean,
    profile: ProfileDto?,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    filter: StoreProductType? = null
) {
    // Measured height of the bar message, used as bottom padding of the list.
    val height = remember { mutableIntStateOf(0) }

    // Widgets positioned anywhere other than TOP or BOTTOM are not shown in either banner slot.
    val topBanners = widgets.filter { it.bannerPosition == Position.TOP }
    val bottomBanners = widgets.filter { it.bannerPosition == Position.BOTTOM }
    // True only when products is non-null and one of them has this id with OWNED status. A null or
    // empty list gives false.
    val hasVideo = products?.any { it.id.value == "VID01" && it.status == ProductDetails.Status.OWNED } == true
    val ctx = LocalContext.current
    val density = LocalDensity.current
    // Read once and remembered without keys. A resource change alone does not refresh the ratio
    // unless this composable leaves and re-enters composition.
    val groupMarginRatio = remember {
        val value = TypedValue()
        ctx.resources.getValue(R.dimen.store_group_margin_ratio, value, true)
        value.float
    }
    val windowInfo = LocalWindowInfo.current
    val screenWidth = with(density) { windowInfo.containerSize.width.toDp() }
    // Margin scales with window width. For example, a 1080 px container at density 2.75 gives
    // about 392.7 dp, and a ratio of 0.05 gives about 19.6 dp.
    val groupMarginDp = screenWidth * groupMarginRatio
    recompositionTest("store", screenWidth, groupMarginDp)
    recompositionTest("store", { storeIsVisible })
    recompositionTest("store", { groups.size })
    groups.forEach {
        recompositionTest("store", "${it.first.type} = ${it.second.size }")
    }
    // The bar's measured height becomes bottom content padding, so the last list items can scroll
    // clear of the bar instead of ending up beneath it. The value is zero until the bar is first
    // laid out.
    val y = with(density) { height.intValue.toDp() }
    Box(modifier = modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(bottom = y),
        ) {
            // The whole store content is one lazy item, so every group is composed together rather
            // than item by item.
            item {
                StoreItemListContent(
                    heroWidgets, onHeroWidgetClicked, assetUrls, openUpsell, onFilterClick,
                    onLanguageSwitched, onNavigate, onPlayVideo, groupMarginDp, hasVideo, resetFilter,
                    filter, onClick, onCallPreviewClick, onWidgetCtaClick, topBanners,
                    bottomBanners, filters, groups, profile, storeIsVisible
                )
            }
            item {
                StoreItemListPopularMessages(
                    bottomBanners, onHeroWidgetClicked, groups, userName, onNavigate
                )
            }
        }
        if (message?.barMessage != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned { coordinates ->
                        height.value = coordinates.size.height
                    },
                contentAlignment = Alignment.TopStart
            ) {
                BlueBarMessageView(
                    bm = message,
                    onUpgradeClicked = onBarMessageUpgradeClicked,
                    onDismissClick = onBarMessageDismissClicked
                )
            }
        }
    }
}

@Composable
private fun StoreItemListContent(
    heroWidgets: List<WidgetDto>,
    onHeroWidgetClicked: (widget: WidgetDto) -> Unit,
    assetUrls: AssetUrls,
    openUpsell: (presentVideoUpsell: Boolean) -> Unit,
    onFilterClick: (filter: StoreItem.Filter) -> Unit,
    onLanguageSwitched: (languages: String) -> Unit,
    onNavigate: (route: String) -> Unit,
    onPlayVideo: (url: String) -> Unit,
    groupMarginDp: Dp,
    hasVideo: Boolean,
    resetFilter: Boolean,
    filter: StoreProductType?,
    onClick: (clickData: StoreItem.OnClick, title: String, clickData2: StoreItem.OnClick, clickData3: StoreItem.OnClick) -> Unit,
    onCallPreviewClick: (scenarioId: ScenarioId) -> Unit,
    onWidgetCtaClick: (url: String) -> Unit,
    topBanners: List<WidgetDto>,
    bottomBanners: List<WidgetDto>,
    filters: List<StoreItem.Filter>,
    groups: List<Pair<StoreItem.Group, List<StoreItem>>>,
    profile: ProfileDto?,
    storeIsVisible: Boolean
) {
    Column {
        StoreHeader(
            heroWidgets = heroWidgets,
            onWidgetClicked = onHeroWidgetClicked,
            assetUrls = assetUrls,
            openUpsell = openUpsell,
            messages = heroWidgets
        )
        FilterView(
            filters = filters,
            highlightedFilter = if (resetFilter) null else {
                // When resetFilter is set, nothing is highlighted. Otherwise nothing is
                // highlighted if filter is null or no entry in filters has that type.
                filter?.let { f -> filters.find { it.type == f } }
            },
            onFilterClicked = onFilterClick,
            onLanguageSwitched = onLanguageSwitched
        )

        if (storeIsVisible) {
            groups.forEach { (group, storeitems) ->
                Group(
                    group,
                    storeitems,
                    onNavigate = onNavigate,
                    onPlayVideo = onPlayVideo,
                    groupMarginDp,
                    hasVideo,
                    onClick = { click, title, preview -> onClick(click, group.key, title, preview) },
                    onCallPreviewClick = onCallPreviewClick,
                    profile = profile,
                )
            }
        } else {
            // The spinner stands in for the groups alone. The header, filters and banners still
            // render while the store is not visible.
            CircularProgressIndicator(Modifier.padding(16.dp))
        }
        Box {
            Column {
                ActualWidget(topBanners, onWidgetCtaClick)

                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    text = stringResource(R.string.paragraph_2),
                    color = colorResource(id = R.color.gray),
                    fontSize = 18.sp,
                    fontFamily = fontMontserrat()
                )

                ActualWidget(bottomBanners, onWidgetCtaClick)
            }
        }

        SystemBarSpacer()
    }
}

@Composable
private fun StoreItemListPopularMessages(
    bottomBanners: List<WidgetDto>,
    onHeroWidgetClicked: (widget: WidgetDto) -> Unit,
    groups: List<Pair<StoreItem.Group, List<StoreItem>>>,
    userName: String,
    onNavigate: (route: String) -> Unit
) {
    PopularMessages(
        heroWidgets = bottomBanners,
        onWidgetClicked = onHeroWidgetClicked,
        messages = groups.lastOrNull()?.second?.let {
            // Popular messages come from the items of the last group only. With no groups, an
            // empty list is passed.
            StoryMessage.Message.from(it)
        } ?: listOf(),
        name = userName,
        onOpenStory = onNavigate
    )
}
