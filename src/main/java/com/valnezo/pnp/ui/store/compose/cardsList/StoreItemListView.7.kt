package com.valnezo.pnp.ui.store.compose.cardsList

import androidx.compose.runtime.Composable
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.store.itemList.StoreItem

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
    when (item) {
        is StoreItem.Video -> StoreVideoItem(item, type, urls, showOnlyMp(hasToken, item), onCardAction)
        is StoreItem.Call -> if (asVideo) {
            // Only the video layout of a call gets the onlyMp flag; the plain call card takes
            // onScenario instead.
            StoreCallAsVideoItem(
                item,
                urls,
                showOnlyMp(hasToken, item),
                onCardAction,
            )
        }
        else {
            StoreCallItem(
                item,
                urls,
                onScenario,
                onCardAction,
            )
        }

        // Grouped cards forward the single card's click together with the group card's clicks.
        is StoreItem.GroupedVideo -> {
            // The group card is drawn, but whichever tap fires, the primary click reported is the
            // single card's onCardClick; only the text from the inner call is kept.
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
            // asVideo picks the layout for grouped calls the same way as for single calls.
            if (asVideo) {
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
                // Without the video layout the single call card is drawn instead of the group
                // card, and its button click becomes the primary click.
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
 * Wraps a video card in item padding and maps its two taps onto onCardAction as (primary click,
 * text, button click, card click); the text is always empty here.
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
        // Named arguments such as storeProductType match the other StoreVideoItem overload, so
        // this call does not recurse into the wrapper.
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
