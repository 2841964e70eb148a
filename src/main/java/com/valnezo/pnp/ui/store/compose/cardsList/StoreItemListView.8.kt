package com.valnezo.pnp.ui.store.compose.cardsList

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.helpers.composeHelpers.getAsComposeColor
import com.valnezo.pnp.ui.home.JourneyStepKind
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.views.compose.storeTileContentType

/**
 * Must be assigned before sampleVideo or sampleCall runs, because both read it and a lateinit
 * property throws UninitializedPropertyAccessException when read unset.
 */
private lateinit var previewTags: List<ScenarioTag>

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
        // The info button appears only when tapping the card opens buy options with an id.
        val showInfoButton = card.onCardClick is StoreItem.OnClick.OpenBuyOptions
        // A token callback, when given, replaces the card's own click action. The tab position is
        // left empty and no single cards are passed.
        val onClickPersonalizeBtn =
            getPersonalisedVideoTokenUrl ?: { onCardClick(card.onCardClick, "", null, null) }
        val onClickBuyPersonalizeBtn = { onCardClick(card.onButtonClick, "", null, null) }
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
        val videoUrl = card.preview.value
        val categoryName = card.tag
        val tagList = card.tagList
        val onClickCard = getPersonalisedVideoTokenUrl ?: { onCardClick(card.onCardClick, "", null, null) }
        val onClickBuyPersonalizeBtn = { onCardClick(card.onButtonClick, "", null, null) }
        val contentType = JourneyStepKind.CALL
        // A call has no blocker, no icon and no info button, so those are fixed to null or false
        // here.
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



@Composable
private fun StoreWidgetItem(card: WidgetDto, assetsBaseUrl: String, onWidgetClick: (widgetName: String) -> Unit) {
    ItemPadding {
        StoreWidget(card, onWidgetClick, assetsBaseUrl)
    }
}

@Composable
private fun resolveCallButtonText(value: TextViewValue): String = when (
    value
) {
    is TextViewValue.Resource -> {
        // On call tiles the generic "create" label is swapped for the personalize label. Every
        // other resource is shown as it is.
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
 * True only when there is a token and the button opens buy options, with or without an id.
 */
private fun showOnlyMp(hasToken: Boolean, card: StoreItem) =
    hasToken && (card.onButtonClick is StoreItem.OnClick.OpenBuyOptions || card.onButtonClick is StoreItem.OnClick.OpenBuyOptionsWithoutId)

/**
 * Both the single card and the group card must open buy options. If either one does something
 * else, the group is not treated as buy-only.
 */
private fun showOnlyMpGroup(hasToken: Boolean, singleCard: StoreItem, groupCard: StoreItem) =
    hasToken && (singleCard.onButtonClick is StoreItem.OnClick.OpenBuyOptions || singleCard.onButtonClick is StoreItem.OnClick.OpenBuyOptionsWithoutId)
            && (groupCard.onButtonClick is StoreItem.OnClick.OpenBuyOptions || groupCard.onButtonClick is StoreItem.OnClick.OpenBuyOptionsWithoutId)

/**
 * Lazy-list keys must be unique across the whole list. The kind prefix keeps a video and a call
 * sharing the same id apart. Grouped entries take the id of their single card.
 */
private fun storeItemKey(item: StoreItem): Any = when (item) {
    is StoreItem.Video -> "video_${item.id}"
    is StoreItem.Widget -> "widget_${item.widget.name}"
    is StoreItem.Call -> "call_${item.id}"
    is StoreItem.Marketing -> "marketing_${item.url}"
    is StoreItem.GroupedVideo -> "grouped_video_${item.singleVideoCard.id}"
    is StoreItem.GroupedCall -> "grouped_call_${item.singleCallCard.id}"
    is StoreItem.Group -> "group_${item.name}"
}

/**
 * A call drawn with the new tile UX uses the same composable as a video, so it reports "video" to
 * let those slots be reused. The types must stay in step with how each item is drawn.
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
    }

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
 * With hasPreview false, the preview URL is an empty string.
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

private fun sampleMarketing() = StoreItem.Marketing(
    image = null,
    url = "https://example.com",
    onClick = StoreItem.OnClick.DoNothing,
    onCloseClick = StoreItem.OnClick.DoNothing,
    buttons = emptyList(),
)

private fun sampleGroup(
    name: String,
) = StoreItem.Group(
    image = null,
    name = name,
)
