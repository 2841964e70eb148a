package com.valnezo.pnp.ui.store.videoDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.IconStyle
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PersonalizationItem
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.ScenarioTagTypes
import com.valnezo.pnp.ScenarioType
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.themes.PnpTheme

@Composable
private fun resolveButtonName(value: TextViewValue): String {
    // Every branch returns a non-null String: a null String value and Hidden both become "".
    return when (value) {
        is TextViewValue.Resource -> stringResource(value.value)
        is TextViewValue.String -> value.value.orEmpty()
        TextViewValue.Hidden -> ""
    }
}

// Picks the store icon matching a keyword in the tag's icon text.
private fun String.getImgResFromString(): Int {
    // The first match wins, so the order of these checks settles ties. Text containing both
    // "group" and "story" gets the group icon. Text with no keyword, including an empty string,
    // falls back to the call icon.
    return when {
        // contains is case-sensitive by default, so "Group" does not match here.
        contains("group") -> R.drawable.ic_group_store
        contains("interactive") -> R.drawable.ic_interactive_store
        contains("conversation") -> R.drawable.ic_ai_conversations
        contains("story") -> R.drawable.ic_audio_story
        else -> R.drawable.ic_call_store
    }
}

@Preview(showBackground = true)
@Composable
private fun VideoDetailsLoadedPreview() {
    PnpTheme {
        VideoDetailsScreen(
            viewState = previewVideoState(),
            onCloseClick = {},
            onScroll = {},
            onSubscriptionItemClicked = {},
            onNavigateToViewMore = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun VideoDetailsAudioPreview() {
    PnpTheme {
        VideoDetailsScreen(
            viewState = previewAudioState(),
            onCloseClick = {},
            onScroll = {},
            onSubscriptionItemClicked = {},
            onNavigateToViewMore = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun VideoDetailsWithCreditsPreview() {
    PnpTheme {
        VideoDetailsScreen(
            viewState = previewConversationState(),
            onCloseClick = {},
            onScroll = {},
            onSubscriptionItemClicked = {},
            onNavigateToViewMore = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun VideoDetailsLoadingPreview() {
    PnpTheme {
        VideoDetailsScreen(
            viewState = VideoDetailsViewState.Loading,
            onCloseClick = {},
            onScroll = {},
            onSubscriptionItemClicked = {},
            onNavigateToViewMore = {},
        )
    }
}

/**
 * The audio and conversation previews copy this base state, so edits here change all three loaded
 * previews.
 */
private fun previewVideoState(): VideoDetailsViewState.Loaded = VideoDetailsViewState.Loaded(
    description = "Join Santa on a magical journey through the enchanted forest where snowflakes dance and reindeer fly across the starlit sky.",
    duration = "3 min 24 sec",
    tags = listOf(
        ScenarioTag(
            iconText = "group",
            title = "Premium",
            iconStyle = IconStyle.DEFAULT,
            type = ScenarioTagTypes.TIER,
            name = "Premium",
            description = ""
        ),
        ScenarioTag(
            iconText = "interactive",
            title = "",
            iconStyle = IconStyle.DEFAULT,
            type = ScenarioTagTypes.FEATURE,
            name = "Interactive",
            description = "Your child's name and photo appear in the video"
        ),
        ScenarioTag(
            iconText = "group",
            title = "",
            iconStyle = IconStyle.DEFAULT,
            type = ScenarioTagTypes.FEATURE,
            name = "Group video",
            description = "Add up to 3 children"
        ),
    ),
    assetUrls = AssetUrls(emptyMap()),
    personalisationList = listOf(
        PersonalizationItem("Child's first name", R.drawable.ic_personalization_child),
        PersonalizationItem("Child's photo", R.drawable.ic_personalization_picture),
        PersonalizationItem("A gift for the child", R.drawable.ic_personalization_gift),
    ),
    onClick = StoreItem.OnClick.OpenDetails(
        id = ScenarioId(1),
        type = StoreProductType.VIDEO,
        title = "Wonders of the North Pole",
        onClick = StoreItem.OnClick.DoNothing,
        buttonText = TextViewValue.Resource(R.string.generic_create),
        imageUrl = "video",
        videoUrl = VideoUrl("https://example.com/video.mp4"),
        collection =  ImageUrl(""),
        folderId = null
    ),
    scenarioType = null,
    folderId = StoreFolderId(""),
    type = StoreProductType.VIDEO,
    scenarioId = ScenarioId(0),
)

private fun previewAudioState(): VideoDetailsViewState.Loaded {
    val base = previewVideoState()
    // copy keeps every field not named, so this preview still has type VIDEO and a null
    // scenarioType; only the text, duration, title and URL change. If base.onClick were null, the
    // safe call would drop the override and onClick would stay null.
    return base.copy(
        description = "A soothing bedtime story narrated by Santa himself, perfect for little ones drifting off to sleep.",
        duration = "8 min 12 sec",
        onClick = base.onClick?.copy(
            title = "Bedtime Story: The Sleepy Elf",
            videoUrl = VideoUrl("https://example.com/audio.mp3")
        )
    )
}

private fun previewConversationState(): VideoDetailsViewState.Loaded {
    val base = previewVideoState()
    // The base duration and tags carry over. The conversation type and the credit pair (3 to
    // consume, 11 held) are added alongside the new text.
    return base.copy(
        description = "Have a magical conversation with Santa! He knows your child's name and favorite things.",
        onClick = base.onClick?.copy(
            title = "Chat with Santa",
            buttonText = TextViewValue.Resource(R.string.general_buy_btn)
        ),
        scenarioType = ScenarioType.CONVERSATION,
        creditsToConsume = 3,
        userCredits = 11
    )
}
