package com.valnezo.pnp.ui.store.compose.cardsList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.ui.store.compose.filters.FilterListView
import com.valnezo.pnp.ui.store.compose.heroBanner.HeroCarouselView
import com.valnezo.pnp.ui.store.compose.widgets.WidgetBannerList
import com.valnezo.pnp.ui.store.itemList.StoreItem

/**
 * Renders one group as an optional title above a horizontally scrolling row of its items.
 */
@Composable
private fun StoreGroupRow(
    group: StoreItem.Group,
    list: List<StoreItem>,
    itemWidth: Dp,
    isEditable: Boolean,
    isNewCallStore: Boolean,
    type: StoreProductType?,
    assetConfig: AssetUrls,
    redirectClick: String,
    onItemClick: (StoreItem.OnClick, String, StoreItem.OnClick, StoreItem.OnClick) -> Unit,
    onScenarioClick: (ScenarioId) -> Unit,
    onTextClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top =  dimensionResource(R.dimen.margin_small)),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // A group named "none" in any case, such as "NONE", gets no title, but its items still
        // show.
        if (!group.name.equals("none", ignoreCase = true)) {
            Text(
                text = group.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dimensionResource(R.dimen.space_top_items_list),top = 8.dp,end=8.dp),
                style = MaterialTheme.typography.titleLarge.copy(
                    fontFamily = FontFamily.Serif,
                    fontWeight = FontWeight.Medium
                )
            )
        }

        // Memoize dedupe at the list level (group), then stable keys/contentType
        val distinctItems = remember(list) { list.distinctBy { storeItemKey(it) } }

        // Only the start edge is padded, so the last card can scroll flush to the end.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 12.dp)
        ) {
            // Keys come from the same storeItemKey used for dedupe, so no key repeats inside this
            // row. contentType also takes isNewCallStore because that flag switches the card
            // layout.
            items(
                items = distinctItems,
                key = { storeItemKey(it) },
                contentType = { storeItemContentType(it, isNewCallStore) }
            ) { item ->
                when (item) {
                    is StoreItem.Standard -> {
                        // Only the rectangle card receives the asset, type, redirect and
                        // scenario/text callbacks. The square card gets just onItemClick.
                        if (isNewCallStore) {
                            DynamicProductRectangleCard(
                                product = item,
                                cardWidth = itemWidth,
                                isEditable = isEditable,
                                assetUrls = assetConfig,
                                type=type,
                                redirectCart = redirectClick,
                                onProductClick = onItemClick,
                                onScenarioClick = onScenarioClick,
                                onTextClick = onTextClick,
                            )
                        } else {
                            StoreSquareCard(
                                item = item,
                                cardWidth = itemWidth,
                                isEditable = isEditable,
                                onActionClick = onItemClick,
                            )
                        }
                    }
                    is StoreItem.SaleTitle -> StoreSaleFeatureCard(item = item, isEditable = isEditable,onClick = onItemClick)
                    else -> DefaultPlaceholder()
                }
            }
        }
    }
}

/**
 * Emits sections into the given LazyListScope in a fixed order: hero, QR header, filters, featured
 * widgets, one row per group, and bottom widgets. A section is skipped when its list is empty or
 * its flag is false. pagerItems always emits, with zero rows when it is empty.
 */
private fun storeItemListContent(
    heroListItems: List<StoreItem.HeroList>,
    showQrInList: Boolean,
    topFilters: List<StoreItem.Filter>,
    featuredWidgets: List<StoreItem.Widget>,
    pagerItems: List<Pair<StoreItem.Group, List<StoreItem>>>,
    bottomWidgets: List<StoreItem.Widget>,
    onHeroClick: (ScenarioId) -> Unit,
    profile: ProfileDto?,
    assetConfig: AssetUrls,
    onHeroActionClick: (ScenarioId) -> Unit,
    onFilterClick: (StoreItem.Filter) -> Unit,
    onWidgetClick: (StoreItem.Widget) -> Unit,
    onWidgetSecondaryClick: (StoreItem.Widget) -> Unit,
    onWidgetTertiaryClick: (StoreItem.Widget) -> Unit,
    itemWidth: Dp,
    isEditable: Boolean,
    isNewCallStore: Boolean,
    type: StoreProductType?,
    redirectClick: String,
    onRedirectClick: (StoreItem.OnClick, String, StoreItem.OnClick, StoreItem.OnClick) -> Unit,
    onScenarioClick: (ScenarioId) -> Unit,
    onTextClick: (String) -> Unit,
    listState: LazyListScope,
) {
    // The hero placeholder is added only together with the carousel, so it never appears without
    // one.
    if (heroListItems.isNotEmpty()) {
        listState.item { StoreHeroHeaderPlaceholder() }
        listState.item {
            HeroCarouselView(heroListItems, onHeroClick, profile, assetConfig, onHeroActionClick)
        }
    }

    if (showQrInList) {
        listState.item { StoreHeaderPlaceholder() }
    }

    // The filter placeholder sits directly above the filter row and is likewise dropped when there
    // are no filters.
    if (topFilters.isNotEmpty()) {
        listState.item { StoreFilterHeaderPlaceholder() }
        listState.item {
            FilterListView(filters = topFilters, onFilterClick = { filter -> onFilterClick(filter) })
        }
    }

    // Featured and bottom widgets share the same three click handlers. Only their position in the
    // list differs.
    if (featuredWidgets.isNotEmpty()) {
        listState.item {
            WidgetBannerList(
                widgets = featuredWidgets,
                onWidgetClick = onWidgetClick,
                onSecondaryClick = onWidgetSecondaryClick,
                onTertiaryClick = onWidgetTertiaryClick
            )
        }
    }

    // Group names must be unique within pagerItems, because Compose lazy lists throw on a
    // duplicate key.
    listState.itemsIndexed(
        items = pagerItems,
        // Each group row is keyed by its group name
        key = { _, it -> "group_${it.first.name}" }
    ) { _, pair ->
        StoreGroupRow(
            group = pair.first,
            list = pair.second,
            itemWidth = itemWidth,
            isEditable = isEditable,
            isNewCallStore = isNewCallStore,
            type = type,
            assetConfig = assetConfig,
            redirectClick = redirectClick,
            onItemClick = onRedirectClick,
            onScenarioClick = onScenarioClick,
            onTextClick = onTextClick
        )
    }

    if (bottomWidgets.isNotEmpty()) {
        listState.item {
            WidgetBannerList(
                widgets = bottomWidgets,
                onWidgetClick = onWidgetClick,
                onSecondaryClick = onWidgetSecondaryClick,
                onTertiaryClick = onWidgetTertiaryClick
            )
        }
    }
}
