/*
 * Builds the store screen in Jetpack Compose. StoreItemListView splits the widgets into top and
 * bottom banners, works out whether a given video product is owned, and derives a group margin
 * from the window width. It then hands everything to a LazyColumn with two items,
 * StoreItemListContent and StoreItemListPopularMessages. When a bar message is present it is
 * overlaid at the bottom, and its measured height is fed back as the list's bottom padding so the
 * last rows can scroll clear of it. Per-item composables map each StoreItem kind to a card and
 * rewrap click callbacks into the caller's four-argument action, while key and content-type
 * helpers keep lazy rows stable.
 */
package com.valnezo.pnp.ui.store.compose.cardsList

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.views.compose.GlobalError
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.IconStyle
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.ScenarioTagTypes
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto
import android.util.TypedValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.BlueBarMessage
import com.valnezo.pnp.Position
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.repositories.EcomProduct
import com.valnezo.pnp.ui.store.compose.barMessage.BlueBarMessageView
import com.valnezo.pnp.ui.store.itemList.StoreItem
import ugm.sdk.pnp.catalog.v1.ProductDetails
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.draw.clip
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.TileContentTypeIcon
import com.valnezo.pnp.ui.views.compose.contentTypeIcon
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.valnezo.pnp.ui.store.compose.filters.FilterListView
import com.valnezo.pnp.ui.store.compose.heroBanner.HeroCarouselView
import com.valnezo.pnp.ui.store.compose.widgets.WidgetBannerList
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.helpers.composeHelpers.getAsComposeColor
import com.valnezo.pnp.ui.home.JourneyStepKind
import com.valnezo.pnp.ui.views.compose.storeTileContentType
import android.annotation.SuppressLint
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.ui.store.compose.barMessage.sampleBarMessageNoUpgrade

/**
 * Shared lazy-list item lambda with a LazyItemScope receiver, so it can be passed straight to
 * LazyListScope.item. It draws a square spacer whose width and height both come from the mid
 * margin dimension.
 */
val itemSpacerMid: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
}

/**
 * Item lambda that draws GlobalError inset on every side by the mid margin. Like the spacers, it
 * is meant to be handed directly to a lazy list item.
 */
val itemGlobalError: @Composable LazyItemScope.() -> Unit = {
    GlobalError(modifier = Modifier.padding(dimensionResource(R.dimen.margin_mid)))
}

/**
 * Same shape as itemSpacerMid, but sized by the small margin dimension, so it gives a shorter gap
 * between list items.
 */
val itemSpacerSmall: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
}

/** Sample scenario tags for previews. */
private val previewTags = listOf(
    ScenarioTag(
        "",
        "Christmas",
        IconStyle.DEFAULT,
        ScenarioTagTypes.FEATURE,
        "",
        "",
        "#E63946",
    ),
    ScenarioTag(
        "",
        "Birthday",
        IconStyle.DEFAULT,
        ScenarioTagTypes.FEATURE,
        "",
        "",
    ),
)

/** Preview-only asset URL map. */
private val previewEmptyAssetUrls = AssetUrls(emptyMap())

/** Static free-video widget for previews. */
private val sampleFreeVideoWidget: WidgetDto =
    sampleWidget(
        name = "free_video_hero_widget",
        attributes = listOf(
            TokenAttributeWidget("top_tag_lbl", "Limited time offer"),
            TokenAttributeWidget("title", "Enjoy your free personalized video"),
            TokenAttributeWidget(
                "description",
                "Surprise your loved ones with a personalized video message from Santa",
            ),
            TokenAttributeWidget("button_lbl", "Create my free video"),
        ),
    )

/** Static Magic Pass widget for previews. */
private val sampleMagicPassWidget: WidgetDto =
    sampleWidget(
        name = "magic_pass_hero_widget",
        attributes = listOf(
            TokenAttributeWidget("title", "Get unlimited access to all videos, calls & more"),
            TokenAttributeWidget("includes_lbl", "Includes new stories and prank calls"),
            TokenAttributeWidget("button_lbl", "Get Magic Pass"),
        ),
    )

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

    // Only widgets whose bannerPosition is exactly TOP or BOTTOM are drawn by this view; a widget
    // with any other position lands in neither list and is skipped.
    val topBanners = widgets.filter { it.bannerPosition == Position.TOP }
    val bottomBanners = widgets.filter { it.bannerPosition == Position.BOTTOM }
    // True only when products is non-null and holds an entry whose id value equals the literal
    // "VID01" with OWNED status. A null list makes the safe call yield null, and the comparison
    // with true turns that into false.
    val hasVideo = products?.any { it.id.value == "VID01" && it.status == ProductDetails.Status.OWNED } == true
    // The context is captured here so the remembered block below can read a resource outside a
    // composable call.
    val ctx = LocalContext.current
    val density = LocalDensity.current
    // remember has no keys, so the ratio is read from resources only once for as long as this
    // composition lives. getValue with resolveRefs set to true follows references, and float reads
    // the resolved value as a plain float rather than a scaled dimension.
    val groupMarginRatio = remember {
        val value = TypedValue()
        ctx.resources.getValue(R.dimen.store_group_margin_ratio, value, true)
        value.float
    }
    val windowInfo = LocalWindowInfo.current
    // containerSize is in pixels, and converting it with the current density gives dp. For
    // example, 1080 px at a density of 2.625 is about 411.4 dp.
    val screenWidth = with(density) { windowInfo.containerSize.width.toDp() }
    // The margin scales with screen width. Continuing the example, 411.4 dp times a ratio of 0.05
    // gives about 20.6 dp of margin per group.
    val groupMarginDp = screenWidth * groupMarginRatio
    recompositionTest("store", screenWidth, groupMarginDp)
    recompositionTest("store", { storeIsVisible })
    recompositionTest("store", { groups.size })
    groups.forEach {
        // Each group is reported as its type followed by its item count, so a group with four
        // items produces a string ending in "= 4".
        recompositionTest("store", "${it.first.type} = ${it.second.size }")
    }
    // The measured bar height is stored in pixels and converted back to dp here. It starts at 0,
    // so the list has no bottom padding until the bar box has been laid out once.
    val y = with(density) { height.intValue.toDp() }
    // A Box is used so the bar message can overlay the list instead of stacking below it and
    // shrinking the list.
    Box(modifier = modifier.fillMaxSize()) {
        // The list holds only two items. All group rows are drawn inside the first item's Column,
        // so the groups are composed together rather than one lazy item each.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(bottom = y),
        ) {
            // A single item carries the header, filters, every group row and the banner widgets,
            // in that order.
            item {
                StoreItemListContent(
                    heroWidgets, onHeroWidgetClicked, assetUrls, openUpsell, onFilterClick,
                    onLanguageSwitched, onNavigate, onPlayVideo, groupMarginDp, hasVideo, resetFilter,
                    filter, onClick, onCallPreviewClick, onWidgetCtaClick, topBanners,
                    bottomBanners, filters, groups, profile, storeIsVisible
                )
            }
            // The popular-messages section follows as a second item and gets the bottom banners,
            // the groups and the user name.
            item {
                StoreItemListPopularMessages(
                    bottomBanners, onHeroWidgetClicked, groups, userName, onNavigate
                )
            }
        }
        // The overlay is drawn only when message is non-null and its barMessage field is non-null
        // as well.
        if (message?.barMessage != null) {
            // onGloballyPositioned writes the bar's pixel height into height after each layout.
            // That state change recomposes this function, and the new height becomes the list's
            // bottom content padding.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned { coordinates ->
                        height.value = coordinates.size.height
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The view receives the whole message together with the upgrade and dismiss
                // callbacks passed into StoreItemListView.
                BlueBarMessageView(
                    bm = message,
                    onUpgradeClicked = onBarMessageUpgradeClicked,
                    onDismissClick = onBarMessageDismissClicked
                )
            }
        }
    }
}

/**
 * Stacks the store body in order: the hero header, the filter row, one Group per entry (or a
 * spinner while the store is hidden), the top and bottom banner widgets around a fixed paragraph,
 * and a system bar spacer.
 */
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
        // The hero widgets are passed twice, both as the header's widgets and as its messages.
        StoreHeader(
            heroWidgets = heroWidgets,
            onWidgetClicked = onHeroWidgetClicked,
            assetUrls = assetUrls,
            openUpsell = openUpsell,
            messages = heroWidgets
        )
        // The filter row receives every filter and reports taps and language switches back through
        // the given callbacks.
        FilterView(
            filters = filters,
            highlightedFilter = if (resetFilter) null else {
                // With resetFilter set, nothing is highlighted. Otherwise the highlight is the
                // first filter whose type equals filter, or null when filter is null or no entry
                // matches.
                filter?.let { f -> filters.find { it.type == f } }
            },
            onFilterClicked = onFilterClick,
            onLanguageSwitched = onLanguageSwitched
        )

        if (storeIsVisible) {
            // Group reports clicks with three arguments, and this lambda inserts group.key as the
            // second argument to fit the four-argument onClick. For example, a click in a group
            // keyed "xmas" reaches onClick as (click, "xmas", title, preview).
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
            // While storeIsVisible is false, the groups are replaced by a spinner with 16 dp
            // padding, but the banners and paragraph below are still drawn.
            CircularProgressIndicator(Modifier.padding(16.dp))
        }
        // The top banners, a gray paragraph from resources and the bottom banners share one
        // column, separated by an 8 dp spacer.
        Box {
            Column {
                // ActualWidget gets the TOP banners split off in StoreItemListView, and CTA taps
                // go to onWidgetCtaClick.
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

                // The BOTTOM banners appear here and are also passed to the popular-messages item,
                // so they can show in both places.
                ActualWidget(bottomBanners, onWidgetCtaClick)
            }
        }

        // The spacer closes the content column after the last banner.
        SystemBarSpacer()
    }
}

/**
 * Feeds PopularMessages with the bottom banners as its hero widgets and the user name, and sends
 * story opens to onNavigate.
 */
@Composable
private fun StoreItemListPopularMessages(
    bottomBanners: List<WidgetDto>,
    onHeroWidgetClicked: (widget: WidgetDto) -> Unit,
    groups: List<Pair<StoreItem.Group, List<StoreItem>>>,
    userName: String,
    onNavigate: (route: String) -> Unit
) {
    // Widget taps reuse the hero widget callback from StoreItemListView.
    PopularMessages(
        heroWidgets = bottomBanners,
        onWidgetClicked = onHeroWidgetClicked,
        messages = groups.lastOrNull()?.second?.let {
            // Messages are built only from the items of the last group. An empty groups list makes
            // lastOrNull return null, and the elvis then supplies an empty list.
            StoryMessage.Message.from(it)
        } ?: listOf(),
        name = userName,
        onOpenStory = onNavigate
    )
}

/**
 * Card for one call. It shows the label image, the thumbnail, the label title, the description and
 * an outlined button, and the card, the thumbnail and the button all share one click handler.
 */
@Composable
private fun StoreCallItem(
    call: StoreItem.Call,
    urls: AssetUrls,
    onScenario: (ScenarioId) -> Unit,
    onItemClick: (StoreItem.OnClick, String, StoreItem.OnClick, StoreItem.OnClick) -> Unit,
    onClick: (() -> Unit)? = null,
) {
    // The context is passed to ResizableAsyncImage and also serves as the receiver for the px
    // conversions below.
    val context = LocalContext.current
    // resolveCallButtonText swaps the generic create resource for the personalize label and
    // resolves any other text to a plain string.
    val buttonText = resolveCallButtonText(call.buttonText)
    // Without an explicit click handler, the card forwards the call's actions to onItemClick
    val handleClick = onClick ?: remember(onItemClick, call) {
        { 
            // The four arguments go in the order onPlay, id, onCreate, onNarrate. The remember
            // keys rebuild this lambda only when onItemClick or call changes.
            with(call) { onItemClick(onPlay, id, call.onCreate, onNarrate) }
            // The explicit Unit types the lambda as () -> Unit, so it matches onClick on both
            // sides of the elvis expression.
            Unit
        }
    }
    
    // Tapping anywhere on the card fires handleClick. The card fills the width with medium padding
    // on every side.
    Card(
        onClick = handleClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.padding_medium), vertical = dimensionResource(R.dimen.padding_medium)),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column {
            call.label?.src?.let {
                // Height factor: label width in px times COMPOSE_UI_CORRECTION_COEFFICIENT,
                // divided by label height in px, times the thumb aspect ratio, then clamped
                // between the minimum and maximum percentages. For example, a 300 by 100 px label
                // with a coefficient of 1 and a ratio of 0.5 gives 1.5 before clamping.
                val totalRows = with(context) {
                    (call.labelWidth.px * COMPOSE_UI_CORRECTION_COEFFICIENT / call.labelHeight.px * it.aspectRatioThumb)
                        .coerceAtMost(COMPOSE_UI_MAX_IMAGE_HEIGHT_PERC)
                        .coerceAtLeast(COMPOSE_UI_MIN_IMAGE_HEIGHT_PERC)
                }
                // The image keeps the label's own width-to-height ratio and is given the clamped
                // factor as forceHeight.
                ResizableAsyncImage(
                    url = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(call.labelWidth.px.toFloat() / call.labelHeight.px),
                    forceHeight = totalRows,
                    context = context,
                )
            }

            // The thumbnail is drawn only when the item has a thumb source, and it is clickable
            // with the same handler as the card.
            call.item.thumb?.src?.let {
                ResizableAsyncImage(
                    it,
                    modifier = Modifier
                        .clickable(onClick = handleClick)
                        .fillMaxWidth(),
                    context = context,
                )
            }

            // The title is the label's text, or an empty string when there is no label.
            ItemPadding {
                Text(
                    call.label?.label.orEmpty(),
                    style = MaterialTheme.typography.headlineSmall
                )
            }

            // The description sits outside ItemPadding, so unlike the title and button it has no
            // horizontal inset of its own.
            Text(call.description)

            ItemPadding {
                // The button triggers the same handler as the card and shows the resolved button
                // text.
                OutlinedButton(
                    onClick = handleClick,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(buttonText)
                }
            }

            Spacer(modifier = Modifier.defaultMinSize(0.dp, 0.dp))

        }
    }
}

/**
 * Wraps content in a top-start Column with medium horizontal and small vertical padding. Most item
 * composables in this file use it for a consistent inset.
 */
@Composable
private fun ItemPadding(content: @Composable() () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.padding_medium),
            vertical = dimensionResource(R.dimen.margin_small)
        ),
    ) {
        content()
    }
}

/**
 * Draws a small rounded chip with an optional icon and the tag label, on the player widget
 * background color.
 */
@Composable
private fun CallTagChip(tag: ScenarioTag, urls: AssetUrls) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(R.color.player_widget_background))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon appears only when tag.icon is not empty or blank and urls.get resolves it to a
        // non-null value. In every other case the chip shows only its label.
        tag.icon.takeIf { !it.isEmptyOrBlank() }?.let { icon ->
            urls.get(icon)?.value?.let { iconUrl ->
                ResizableAsyncImage(
                    url = iconUrl,
                    modifier = Modifier.size(14.dp),
                    context = context,
                )
                // The gap exists only when an icon was drawn, so a label-only chip has no leading
                // space.
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
        // The label always appears, in the medium label style and the secondary text color.
        Text(
            text = tag.label,
            style = MaterialTheme.typography.labelMedium,
            color = colorResource(R.color.secondary_text_color)
        )
    }
}

// Card body for a store call item: preview image, name, badge, tags, preview button and the
// primary action button.
@Composable
private fun ColumnScope.storeCallItemCard(
    call: StoreItem.Call,
    context: Context,
    assetsUrl: AssetUrls,
    onPreviewClick: (StoreItem.Call) -> Unit,
    buttonText: String,
    onPrimaryClick: Function4<*, *, *, *, *>,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(
            start = dimensionResource(R.dimen.margin_mid),
            top = dimensionResource(R.dimen.margin_mid),
            end = dimensionResource(R.dimen.margin_mid),
            bottom = dimensionResource(R.dimen.margin_small),
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Top row: a square icon card taking 15 percent of the width and a details column taking 85
    // percent, separated by a mid margin.
    Row {
        Card(
            modifier = Modifier
                .weight(0.15f)
                .aspectRatio(1f),
        ) {
            // The image is fixed at 48 dp with 12 dp padding on each side, which leaves 24 dp for
            // the icon itself and keeps it from filling the card.
            ResizableAsyncImage(
                imageUrl = call.icon.value,
                modifier = Modifier
                    .size(48.dp)
                    .padding(12.dp),
                contentScale = ContentScale.Fit,
                context = context,
            )
        }
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.margin_mid)))
        Column(
            modifier = Modifier.weight(0.85f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The call type icon and its spacer appear only when contentTypeIcon returns a
                // vector for CALL.
                val typeIcon = contentTypeIcon(StoreProductType.CALL)
                if (typeIcon != null) {
                    TileContentTypeIcon(
                        imageVector = typeIcon,
                        tint = colorResource(R.color.secondary_text_color),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // weight with fill set to false lets a long name shrink and end with an ellipsis
                // to make room for the badge, without stretching a short name.
                Text(
                    text = call.name,
                    modifier = Modifier.weight(1f, fill = false),
                    style = MaterialTheme.typography.titleMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                val badge = call.tag
                // The badge appears only when the call's tag is neither null nor blank, using
                // white text on the premium blue background.
                if (!badge.isNullOrBlank()) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = badge,
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(colorResource(R.color.premiumBlue))
                            .padding(
                                horizontal = dimensionResource(R.dimen.margin_small),
                                vertical = 2.dp,
                            ),
                        color = Color.White,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // Tags whose icon style is AI are left out. When no tags remain, both the chip row and
            // the spacer above it are skipped.
            val visibleTags = call.tagList.filter { it.iconStyle != IconStyle.AI }
            if (visibleTags.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_medium)),
                ) {
                    visibleTags.forEach { tag -> CallTagChip(tag, assetsUrl) }
                }
            }
        }
    }
    // The action row sits a small margin below the details, with its buttons aligned to the end.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The preview button is shown only when the call preview URL is not empty or blank. For
        // example, sampleCall built with hasPreview set to false passes an empty URL, so no
        // preview button appears.
        if (!call.callPreview.value.isEmptyOrBlank()) {
            // The tap is passed to storeCallItemPreviewClick together with onPreviewClick and the
            // call.
            Button(
                onClick = { storeCallItemPreviewClick(onPreviewClick, call) },
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = getColorFromAttribute(R.attr.colorPrimary),
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = colorResource(R.color.lightGray),
                ),
            ) {
                // The icon switches between stop and play depending on isCallPreviewPlaying, so
                // the same button reflects the current playback state.
                Icon(
                    painter = painterResource(
                        id = if (call.isCallPreviewPlaying) R.drawable.ic_stop else R.drawable.ic_play,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(R.color.pnpRed),
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = stringResource(id = R.string.general_preview_lbl))
            }
            // The gap before the primary button is added only together with the preview button.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.margin_small)))
        }
        // The primary tap goes to storeCallItemPrimaryClick with onPrimaryClick, the call and the
        // button text shown.
        PrimaryButton(
            text = buttonText,
            onClick = { storeCallItemPrimaryClick(onPrimaryClick, call, buttonText) },
        )
    }
}

/**
 * Draws one group: an optional title followed by a horizontal LazyRow of cards. Items are
 * deduplicated by storeItemKey before they are handed to the row.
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
        // A group named "none", in any letter case, is drawn without a title; every other name
        // appears in a serif title style.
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

        // The list is deduplicated first because lazy layouts reject two items with the same key.
        // Content types let the row reuse compositions between items of the same kind.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 12.dp)
        ) {
            // Each item is keyed by storeItemKey. Call items share the "video" content type when
            // isNewCallStore is set.
            items(
                items = distinctItems,
                key = { storeItemKey(it) },
                contentType = { storeItemContentType(it, isNewCallStore) }
            ) { item ->
                when (item) {
                    is StoreItem.Standard -> {
                        // Standard items get the rectangle card when isNewCallStore is set, and
                        // the square card otherwise.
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
                            // The square card receives only the width, the editable flag and the
                            // click action, and none of the asset or redirect data.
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
 * A plain function that appends entries to the given LazyListScope in a fixed order: hero header
 * and carousel, QR header, filter header and list, featured widgets, one keyed row per group, and
 * bottom widgets. A section whose list is empty, or whose flag is off, adds nothing.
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
    // The hero section adds two items, a header placeholder and then the carousel.
    if (heroListItems.isNotEmpty()) {
        listState.item { StoreHeroHeaderPlaceholder() }
        listState.item {
            HeroCarouselView(heroListItems, onHeroClick, profile, assetConfig, onHeroActionClick)
        }
    }

    // The QR header placeholder is added only when showQrInList is true and needs no further data.
    if (showQrInList) {
        listState.item { StoreHeaderPlaceholder() }
    }

    // The filter section also adds a header placeholder before the filter list. Each filter tap is
    // forwarded unchanged.
    if (topFilters.isNotEmpty()) {
        listState.item { StoreFilterHeaderPlaceholder() }
        listState.item {
            FilterListView(filters = topFilters, onFilterClick = { filter -> onFilterClick(filter) })
        }
    }

    // The featured widgets come before the groups. Their three click types map to the matching
    // callbacks.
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

    // Row keys are built from the group name, so group names must be unique within pagerItems for
    // the keys to stay unique.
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

    // The bottom widgets use the same banner list and callbacks as the featured ones and come
    // after every group row.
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

/**
 * Chooses the composable for one StoreItem. It rewraps clicks so the caller always receives a
 * primary action, a title, and then the button and card actions. Item kinds without a branch draw
 * nothing.
 */
@Composable
private fun StoreItemContent(
    item: StoreItem,
    hasToken: Boolean,
    asVideo: Boolean,
    type: StoreProductType?,
    urls: AssetUrls,
    title: String,
    onCardAction: (StoreItem.OnClick, String, StoreItem.OnClick, StoreItem.OnClick) -> Unit,
    onScenario: (ScenarioId) -> Unit,
    onWidgetClick: (String) -> Unit,
) {
    // A video's onlyMp flag comes from showOnlyMp, which needs the token and a buy-options button
    // action.
    when (item) {
        is StoreItem.Video -> StoreVideoItem(item, type, urls, showOnlyMp(hasToken, item), onCardAction)
        is StoreItem.Call -> if (asVideo) {
            // When asVideo is set, the call is drawn as a video tile. A null button or card action
            // in the callback is replaced by the call's own onButtonClick or onCardClick.
            StoreCallAsVideoItem(
                item,
                urls,
                showOnlyMp(hasToken, item),
                { click, text, button, card -> onCardAction(click, text, button ?: item.onButtonClick, card ?: item.onCardClick) },
            )
        }
        else {
            // Without asVideo, the classic call card is used, and it receives the click action
            // unchanged.
            StoreCallItem(
                item,
                urls,
                onScenario,
                onCardAction,
            )
        }

        // Grouped cards forward the single card's click together with the group card's clicks.
        is StoreItem.GroupedVideo -> {
            // The group card is drawn, but clicks always report the single card's onCardClick
            // first, followed by the group card's button and card actions. The details callback
            // sends the same actions with an empty title.
            StoreVideoItem(
                item.groupVideoCard,
                type,
                urls,
                showOnlyMpGroup(hasToken, item.singleVideoCard, item.groupVideoCard),
                { _, text, _, _ ->
                    onCardAction(
                        item.singleVideoCard.onCardClick,
                        text,
                        item.groupVideoCard.onButtonClick,
                        item.groupVideoCard.onCardClick,
                    )
                },
                {
                    onCardAction(
                        item.singleVideoCard.onCardClick,
                        "",
                        item.groupVideoCard.onButtonClick,
                        item.groupVideoCard.onCardClick,
                    )
                },
            )
        }

        is StoreItem.GroupedCall -> {
            // Grouped calls follow the same split as plain calls: a video tile when asVideo is
            // set, and the call card otherwise.
            if (asVideo) {
                // The group call card is drawn, and both callbacks lead with the single call
                // card's onCardClick.
                StoreCallAsVideoItem(
                    item.groupCallCard,
                    urls,
                    showOnlyMpGroup(hasToken, item.singleCallCard, item.groupCallCard),
                    { _, text, _, _ ->
                        onCardAction(
                            item.singleCallCard.onCardClick,
                            text,
                            item.groupCallCard.onButtonClick,
                            item.groupCallCard.onCardClick,
                        )
                    },
                    {
                        onCardAction(
                            item.singleCallCard.onCardClick,
                            "",
                            item.groupCallCard.onButtonClick,
                            item.groupCallCard.onCardClick,
                        )
                    },
                )
            } else {
                // In card mode the single call card is drawn, and its clicks lead with the single
                // card's onButtonClick instead of its card action.
                StoreCallItem(
                    item.singleCallCard,
                    urls,
                    onScenario,
                    { _, text, _, _ ->
                        onCardAction(
                            item.singleCallCard.onButtonClick,
                            text,
                            item.groupCallCard.onButtonClick,
                            item.groupCallCard.onCardClick,
                        )
                    },
                    {
                        onCardAction(
                            item.singleCallCard.onButtonClick,
                            "",
                            item.groupCallCard.onButtonClick,
                            item.groupCallCard.onCardClick,
                        )
                    },
                )
            }
        }

        is StoreItem.Widget -> StoreWidgetItem(item.widget, title, onWidgetClick)

        // The remaining item kinds draw nothing.
        else -> {}
    }
}

/**
 * Wraps the video card in ItemPadding and wires the asset URL helpers. A card tap sends
 * onCardClick first and a button tap sends onButtonClick first; both then pass the button and card
 * actions.
 */
@Composable
private fun StoreVideoItem(
    video: StoreItem.Video,
    type: StoreProductType?,
    urls: AssetUrls,
    onlyMp: Boolean,
    onCardAction: (StoreItem.OnClick, String, StoreItem.OnClick, StoreItem.OnClick) -> Unit,
    onDetails: (() -> Unit)? = null,
) {
    ItemPadding {
        // The named arguments here select a different StoreVideoItem overload from this one,
        // taking URL loader functions rather than the AssetUrls object.
        StoreVideoItem(
            video = video,
            storeProductType = type,
            loadWatermarkUrl = urls.watermarkUrl(),
            loadImageUrl = urls::loadImage,
            loadPreviewUrl = urls::absoluteUrl,
            onlyMp = onlyMp,
            onCardClick = {
                onCardAction(
                    video.onCardClick,
                    "",
                    video.onButtonClick,
                    video.onCardClick,
                )
            },
            onButtonClick = {
                onCardAction(
                    video.onButtonClick,
                    "",
                    video.onButtonClick,
                    video.onCardClick,
                )
            },
        )
    }
}

/**
 * Must be assigned before it is read, because a lateinit
 * property throws UninitializedPropertyAccessException when read unset.
 */
private lateinit var previewTagsOverride: List<ScenarioTag>

/**
 * Reads the card's fields and passes them positionally to ItemStoreVideo. The content type is
 * derived from the tag list and the product type.
 */
@Composable
private fun StoreVideoItem(
    card: StoreItem.Video,
    isOnlyMp: Boolean,
    assetsBaseUrl: AssetUrls,
    getPersonalisedVideoTokenUrl: (() -> Unit)?,
    onCardClick: (card: StoreItem.OnClick, tabPosition: String, singleVideoCard: StoreItem.OnClick?, singleCallCard: StoreItem.OnClick?) -> Unit,
    productType: StoreProductType,
) {
    ItemPadding {
        val name = card.title
        val videoUrl = card.preview?.value
        val categoryName = card.tag
        val isPersonalized = card.blocker
        val icon = card.icon?.value
        val tagList = card.tagList
        // The info button appears only when the card action is OpenBuyOptions; the WithoutId
        // variant does not show it.
        val showInfoButton = card.onCardClick is StoreItem.OnClick.OpenBuyOptions
        // A supplied getPersonalisedVideoTokenUrl takes over the personalise tap. Otherwise the
        // card action is forwarded with an empty title and null extra actions.
        val onClickPersonalizeBtn =
            getPersonalisedVideoTokenUrl ?: { onCardClick(card.onCardClick, "", null, null) }
        val onClickBuyPersonalizeBtn = { onCardClick(card.onButtonClick, "", null, null) }
        // The content type is derived from the tag list combined with the given product type.
        val contentType = storeTileContentType(card.tagList, productType)
        ItemStoreVideo(
            name,
            videoUrl,
            categoryName,
            isPersonalized,
            icon,
            tagList,
            isOnlyMp,
            showInfoButton,
            assetsBaseUrl,
            onClickPersonalizeBtn,
            onClickBuyPersonalizeBtn,
            contentType,
            card.tagBgColor?.getAsComposeColor(),
            card.tagTextColor?.getAsComposeColor()
        )
    }
}


/**
 * Draws a call with the video tile. There is never a personalised flag, icon or info button, and
 * the content type is always CALL.
 */
@Composable
private fun StoreCallAsVideoItem(
    card: StoreItem.Call,
    assetsBaseUrl: AssetUrls,
    isOnlyMp: Boolean,
    onCardClick: (card: StoreItem.OnClick, tabPosition: String, singleVideoCard: StoreItem.OnClick?, singleCallCard: StoreItem.OnClick?) -> Unit,
    getPersonalisedVideoTokenUrl: (() -> Unit)? = null
) {

    ItemPadding {
        val name = card.name
        // A call's preview is read without a null check, unlike a video's, whose preview can be
        // null.
        val videoUrl = card.preview.value
        val categoryName = card.tag
        val tagList = card.tagList
        // A supplied getPersonalisedVideoTokenUrl replaces the card tap; otherwise the card action
        // is forwarded with an empty title.
        val onClickCard = getPersonalisedVideoTokenUrl ?: { onCardClick(card.onCardClick, "", null, null) }
        // The preview button sends the call's onButtonClick.
        val onClickBuyPersonalizeBtn = { onCardClick(card.onButtonClick, "", null, null) }
        val contentType = JourneyStepKind.CALL
        ItemStoreVideo(
            name,
            videoUrl,
            categoryName,
            isPersonalized = null,
            icon = null,
            tagList = tagList,
            isBuyAccess = isOnlyMp,
            showInfoButton = false,
            assetsBaseUrl = assetsBaseUrl,
            onClickCard = onClickCard,
            onClickPreviewBtn = onClickBuyPersonalizeBtn,
            contentType = contentType,
            card.tagBgColor?.getAsComposeColor(),
            card.tagTextColor?.getAsComposeColor()
        )
    }

}



/**
 * Pads a promo widget. The string given here reaches StoreWidget as its userName argument, which
 * is put in front of the title only for the generic promo widget.
 */
@Composable
private fun StoreWidgetItem(card: WidgetDto, assetsBaseUrl: String, onWidgetClick: (widgetName: String) -> Unit) {
    ItemPadding {
        StoreWidget(card, onWidgetClick, assetsBaseUrl)
    }
}

/**
 * Turns a TextViewValue into display text inside composition so string resources can be resolved.
 * A null String value, or any other variant, gives an empty string.
 */
@Composable
private fun resolveCallButtonText(value: TextViewValue): String = when (
    value
) {
    is TextViewValue.Resource -> {
        // The generic create resource is replaced by the personalize button label; every other
        // resource id is shown as it is.
        if (value.value == R.string.generic_create) {
            stringResource(R.string.videoStore_detailsModal_personalize_btn)
        } else {
            stringResource(value.value)
        }
    }

    is TextViewValue.String -> value.value ?: ""

    else -> ""
}

/**
 * True only when hasToken is set and the button opens buy options, with or without an id. For
 * example, a token plus OpenBuyOptionsWithoutId gives true, while no token gives false whatever
 * the action.
 */
private fun showOnlyMp(hasToken: Boolean, card: StoreItem) =
    hasToken && (card.onButtonClick is StoreItem.OnClick.OpenBuyOptions || card.onButtonClick is StoreItem.OnClick.OpenBuyOptionsWithoutId)

/**
 * The grouped version requires both the single card and the group card to open buy options. If
 * either has another action, the result is false.
 */
private fun showOnlyMpGroup(hasToken: Boolean, singleCard: StoreItem, groupCard: StoreItem) =
    hasToken && (singleCard.onButtonClick is StoreItem.OnClick.OpenBuyOptions || singleCard.onButtonClick is StoreItem.OnClick.OpenBuyOptionsWithoutId)
            && (groupCard.onButtonClick is StoreItem.OnClick.OpenBuyOptions || groupCard.onButtonClick is StoreItem.OnClick.OpenBuyOptionsWithoutId)

/**
 * The type prefixes keep keys from different kinds apart, so a Video and a Call built from the
 * same id still get different keys. Grouped items are keyed by their single card's id, and any
 * other kind falls back to its class name plus hashCode.
 */
private fun storeItemKey(item: StoreItem): Any = when (item) {
    is StoreItem.Video -> "video_${item.id}"
    is StoreItem.Widget -> "widget_${item.widget.name}"
    is StoreItem.Call -> "call_${item.id}"
    is StoreItem.Marketing -> "marketing_${item.url}"
    is StoreItem.GroupedVideo -> "grouped_video_${item.singleVideoCard.id}"
    is StoreItem.GroupedCall -> "grouped_call_${item.singleCallCard.id}"
    is StoreItem.Group -> "group_${item.name}"
    else -> "${item.javaClass.simpleName}_${item.hashCode()}"
}

/**
 * The content type lets lazy rows reuse compositions between items drawn the same way. With the
 * new UX flag, calls and grouped calls share "video" with videos; any other kind uses its class
 * name.
 */
private fun storeItemContentType(item: StoreItem, isCallStoreTilesNewUxEnabled: Boolean): String =
    when (item) {
        is StoreItem.Video -> "video"
        is StoreItem.Call -> if (isCallStoreTilesNewUxEnabled) "video" else "call"
        is StoreItem.Group -> "group"
        is StoreItem.Marketing -> "marketing"
        is StoreItem.Widget -> "widget"
        is StoreItem.GroupedVideo -> "video"
        is StoreItem.GroupedCall -> if (isCallStoreTilesNewUxEnabled) "video" else "call"
        else -> item.javaClass.simpleName
    }

/**
 * Preview builder for a video. All media fields are null, both click actions are DoNothing, and
 * every sample shares previewTags.
 */
private fun sampleVideo(
    id: Int,
    title: String,
    tag: String? = null,
) = StoreItem.Video(
    id = ScenarioId(id),
    title = title,
    "",
    tag = tag,
    preview = null,
    icon = null,
    previewThumbnail = null,
    blocker = null,
    previewMap = null,
    coverUrl = null,
    blockerColor = null,
    bottomBannerColor = null,
    onCardClick = StoreItem.OnClick.DoNothing,
    onButtonClick = StoreItem.OnClick.DoNothing,
    buttonText = TextViewValue.String("Create"),
    pageCutUrl = null,
    tagList = previewTags,
)

/**
 * Preview builder for a call. With hasPreview set to false, the preview AudioUrl is empty, which
 * hides the preview button in storeCallItemCard.
 */
private fun sampleCall(
    id: Int,
    name: String,
    tag: String? = null,
    hasPreview: Boolean = true,
) = StoreItem.Call(
    id = ScenarioId(id),
    name = name,
    "",
    tag = tag,
    preview = AudioUrl(if (hasPreview) "https://example.com/audio.mp3" else ""),
    icon = ImageUrl(""),
    previewThumbnail = null,
    blocker = false,
    onCardClick = StoreItem.OnClick.DoNothing,
    onButtonClick = StoreItem.OnClick.DoNothing,
    kioskMode = false,
    buttonText = TextViewValue.Resource(R.string.videoStore_detailsModal_personalize_btn),
    tagList = previewTags,
)

/**
 * Preview builder for a marketing item, with no image, no buttons and DoNothing actions.
 */
private fun sampleMarketing() = StoreItem.Marketing(
    image = null,
    url = "https://example.com",
    onClick = StoreItem.OnClick.DoNothing,
    onCloseClick = StoreItem.OnClick.DoNothing,
    buttons = emptyList(),
)

/**
 * Preview builder for a group header. The name "none" suppresses the title in StoreGroupRow.
 */
private fun sampleGroup(
    name: String,
) = StoreItem.Group(
    image = null,
    name = name,
)

/**
 * Asset configuration for previews in which every field is left empty.
 */
val previewAssetUrls = AssetUrls(
    background = "",
    profile = "",
    webcamBackground = "",
    transcriptOverlay = "",
    mechaHand = "",
    avatarBg1 = "",
    avatarBg2 = "",
    avatarBg3 = "",
    avatarBg4 = "",
    avatarStudioBg = "",
    splash = "",
)

/**
 * Sample widget whose only token carries a shop action type and no color.
 */
private val sampleFreeVideoGatewayWidget = sampleWidget(
    name = "free_video_gateway",
    tokens = listOf(TokenAttributeWidget(color = null, shopActionType = "ACTION_FREE_VIDEOS"))
)

/**
 * Sample card widget built like the gateway sample, but with a different shop action type.
 */
private val sampleMagicPassCardWidget = sampleWidget(
    name = "magic_pass_card",
    tokens = listOf(TokenAttributeWidget(color = null, shopActionType = "ACTION_MAGIC_PASS"))
)

@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun StoreItemListMixedGroupsPreview() {
    // Mixes a "none" group, drawn without a title, holding a marketing item, a titled group of two
    // videos and a titled group with one call.
    val items = listOf(
        sampleGroup("none") to listOf(
            sampleMarketing()
        ),
        sampleGroup("Featured Videos") to listOf(
            sampleVideo(1, "Santa's Holiday Greeting", tag = "Nouveau"),
            sampleVideo(2, "Birthday Surprise Video")
        ),
        sampleGroup("Calls") to listOf(
            sampleCall(3, "Elf Prank Call", "New")
        )
    )
    // One of the four sample filters is built with true; the other three use false.
    val filters = listOf(
        StoreItem.Filter("all", "All Videos", true),
        StoreItem.Filter("birthday", "Birthday", false),
        StoreItem.Filter("christmas_eve", "Christmas Eve", false),
        StoreItem.Filter("love", "Love", false)
    )
    // Arguments are positional. The products list is null, so hasVideo is false; resetFilter is
    // false; storeIsVisible is true, so the groups are drawn; and profile is null.
    StoreItemListView(
        listOf(sampleFreeVideoWidget, sampleMagicPassWidget),
        emptyList(),
        items,
        filters,
        { _, _, _, _ -> },
        "John",
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        sampleBarMessageNoUpgrade,
        {},
        {},
        {},
        previewAssetUrls,
        null,
        false,
        true,
        null,
    )
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun StoreItemListSingleGroupPreview() {
    // Previews one titled group of four videos, only one of them with a tag.
    val items = listOf(
        sampleGroup("Christmas Specials") to listOf(
            sampleVideo(1, "Santa's Greeting"),
            sampleVideo(2, "North Pole Tour", tag = "Nouveau"),
            sampleVideo(3, "Reindeer Dance"),
            sampleVideo(4, "Elf Workshop")
        )
    )
    val filters = listOf(
        StoreItem.Filter("all", "All Videos", true),
        StoreItem.Filter("birthday", "Birthday", false),
        StoreItem.Filter("christmas_eve", "Christmas Eve", false),
        StoreItem.Filter("love", "Love", false)
    )
    // Same call as the mixed preview, except that resetFilter is true, so no filter is
    // highlighted.
    StoreItemListView(
        listOf(sampleFreeVideoWidget, sampleMagicPassWidget),
        emptyList(),
        items,
        filters,
        { _, _, _, _ -> },
        "John",
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        sampleBarMessageNoUpgrade,
        {},
        {},
        {},
        previewAssetUrls,
        null,
        true,
        true,
        null,
    )
}

// Sample data for previews

private fun sampleWidget(
    name: String,
    tokens: List<TokenAttributeWidget> = emptyList(),
    attributes: List<TokenAttributeWidget> = emptyList(),
) = WidgetDto(name, tokens, attributes, emptyList())
