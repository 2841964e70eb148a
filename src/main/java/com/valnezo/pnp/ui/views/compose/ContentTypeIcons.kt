/*
 * Maps store product types, personal product types, scenario tags and journey step kinds to a
 * content format and its icon, and draws that format as a badge on a tile. Icon lookups chain: a
 * PersoProductType resolves to a StoreProductType, which converts through contentType to a
 * JourneyStepKind, whose contentTypeIcon picks the image. Store tiles decide their format in
 * storeTileContentType, and TileContentTypeBadge shows that format as an icon plus a label in a
 * dark rounded pill. DRAFT types have no format and yield null along the way.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.forms.view.compose.widgets.kindLabelRes
import com.valnezo.pnp.ui.home.JourneyStepKind
import com.valnezo.pnp.ui.store.compose.ContentTab

/**
 * Compared against ScenarioTag.icon, both in storeTileContentType and in the
 * CONTENT_TYPE_TAG_ICONS set.
 */
private const val AUDIO_STORY_TAG_ICON = "audio-story"
private const val VIDEO_CALL_TAG_ICON = "store-tag-video-call"
/**
 * Used only for the VIDEO_CALL step kind; the other kinds take their icon from a ContentTab.
 */
private val VideoCallIcon = Icons.Default.Videocam

// Tag icons that carry the content format.
private val CONTENT_TYPE_TAG_ICONS = setOf(
    VIDEO_CALL_TAG_ICON,
    AUDIO_STORY_TAG_ICON,
    "chat-conversation"
)

/** Format icon for a store product type. */
fun StoreProductType.contentTypeIcon(): ImageVector? = contentType()?.contentTypeIcon()

/** Format icon for a [PersoProductType]. */
fun PersoProductType.contentTypeIcon(): ImageVector? = when (this) {
    // All three video variants share the plain video icon.
    PersoProductType.VIDEO,
    PersoProductType.MULTI_DEVICE,
    PersoProductType.MULTI_VIDEO -> StoreProductType.VIDEO.contentTypeIcon()

    PersoProductType.CALL -> StoreProductType.CALL.contentTypeIcon()
    PersoProductType.VIDEO_CALL -> StoreProductType.VIDEO_CALL.contentTypeIcon()
    PersoProductType.STORY -> StoreProductType.STORIES.contentTypeIcon()
    PersoProductType.CONVERSATION -> StoreProductType.CONVERSATION.contentTypeIcon()
    // DRAFT has no format, so callers get null and must handle the case with no icon.
    PersoProductType.DRAFT -> null
}

/** Format icon for a content type. */
fun JourneyStepKind.contentTypeIcon(): ImageVector = when (this) {
    JourneyStepKind.VIDEO -> ContentTab.VIDEOS.icon
    JourneyStepKind.CALL -> ContentTab.CALLS.icon
    JourneyStepKind.STORY -> ContentTab.STORIES.icon
    // Conversation steps reuse the icon of the TALK_TO_SANTA tab.
    JourneyStepKind.CONVERSATION -> ContentTab.TALK_TO_SANTA.icon
    JourneyStepKind.VIDEO_CALL -> VideoCallIcon
}

/**
 * The format a store tile represents: a video-call tag wins, then the product type,
 * then an audio-story tag.
 */
fun List<ScenarioTag>.storeTileContentType(storeType: StoreProductType?): JourneyStepKind? =
    when {
        // Branch order sets priority. A video-call tag wins even over a non-null storeType, so
        // CALL with that tag gives VIDEO_CALL. The audio-story tag is read only when storeType is
        // null, so DRAFT with that tag still returns null from the branch above.
        any { it.icon == VIDEO_CALL_TAG_ICON } -> JourneyStepKind.VIDEO_CALL
        storeType != null -> storeType.contentType()
        any { it.icon == AUDIO_STORY_TAG_ICON } -> JourneyStepKind.STORY
        else -> null
    }

/**
 * Content-type badge — icon + label in one pill. The label takes at most two lines.
 */
@Composable
fun TileContentTypeBadge(kind: JourneyStepKind, modifier: Modifier = Modifier) {
    // The clip and the border use the same 8.dp shape, so the fill and the outline follow the same
    // corners; the padding comes last in the chain and sits inside the border.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xC20F141A))
            .border(1.dp, Color.White.copy(alpha = 0.22f), RoundedCornerShape(8.dp))
            .padding(horizontal = 14.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The 16.dp size comes first in the modifier chain, so it bounds the 20.dp that
        // TileContentTypeIcon appends, and the icon draws at 16.dp.
        TileContentTypeIcon(
            imageVector = kind.contentTypeIcon(),
            modifier = Modifier.size(16.dp),
        )
        // The label wraps to at most two lines and then ends in an ellipsis.
        Text(
            text = stringResource(kind.kindLabelRes()),
            color = Color.White,
            style = MaterialTheme.typography.titleSmall.copy(
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Only DRAFT maps to null; storeTileContentType and StoreProductType.contentTypeIcon both pass
 * that null on.
 */
fun StoreProductType.contentType(): JourneyStepKind? = when (this) {
    StoreProductType.VIDEO -> JourneyStepKind.VIDEO
    StoreProductType.CALL -> JourneyStepKind.CALL
    StoreProductType.STORIES -> JourneyStepKind.STORY
    StoreProductType.CONVERSATION -> JourneyStepKind.CONVERSATION
    StoreProductType.VIDEO_CALL -> JourneyStepKind.VIDEO_CALL
    StoreProductType.DRAFT -> null
}

/**
 * True for any of the three format tag icons, including "chat-conversation", which
 * storeTileContentType never checks.
 */
fun ScenarioTag.isContentTypeTag(): Boolean = icon in CONTENT_TYPE_TAG_ICONS

/**
 * Badge icon for a content-type tile, white unless another tint is given.
 */
@Composable
fun TileContentTypeIcon(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    tint: Color = Color.White,
) {
    // The content description is null, so the icon carries no text for accessibility; the badge
    // supplies its label beside it.
    Icon(
        imageVector = imageVector,
        contentDescription = null,
        modifier = modifier.size(20.dp),
        tint = tint,
    )
}
