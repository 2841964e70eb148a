package com.valnezo.pnp.ui.store.compose.cardsList

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.ui.store.compose.barMessage.sampleBarMessageNoUpgrade
import com.valnezo.pnp.ui.store.itemList.StoreItem

/**
 * This value is top-level and public, unlike the sample widgets, so other files can reuse it.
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
 * The widget carries one token with an action type and no color. Its attributes are left empty by
 * sampleWidget's defaults.
 */
private val sampleFreeVideoWidget = sampleWidget(
    name = "free_video_gateway",
    tokens = listOf(TokenAttributeWidget(color = null, shopActionType = "ACTION_FREE_VIDEOS"))
)

private val sampleMagicPassWidget = sampleWidget(
    name = "magic_pass_card",
    tokens = listOf(TokenAttributeWidget(color = null, shopActionType = "ACTION_MAGIC_PASS"))
)

@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun StoreItemListMixedGroupsPreview() {
    // Each pair maps a group to its items, and the groups stay in the order listed.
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
    // Only the "all" filter has its third argument set to true. The same list is repeated in the
    // single-group preview.
    val filters = listOf(
        StoreItem.Filter("all", "All Videos", true),
        StoreItem.Filter("birthday", "Birthday", false),
        StoreItem.Filter("christmas_eve", "Christmas Eve", false),
        StoreItem.Filter("love", "Love", false)
    )
    // Arguments are positional and must follow StoreItemListView's parameter order, so a parameter
    // added there needs both previews updated. The empty lambdas make every callback a no-op.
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
    // This call matches the one in the mixed-groups preview except that the twentieth argument is
    // true instead of false.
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
