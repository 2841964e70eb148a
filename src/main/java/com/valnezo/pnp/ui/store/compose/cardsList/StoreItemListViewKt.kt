/*
 * Renders StoreItemListView in the Compose preview with fixed sample data and no-op callbacks,
 * once with video groups and once with call groups. Both previews share previewAssetUrls and pass
 * the same widgets, filters, username and bar message. They differ only in the groups passed and
 * in one trailing boolean argument.
 */
package com.valnezo.pnp.ui.store.compose.cardsList

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ui.store.compose.barMessage.sampleBarMessageNoUpgrade
import com.valnezo.pnp.ui.store.itemList.StoreItem

/**
 * Both previews use this one instance, built with both URLs set to null.
 */
private val previewAssetUrls = AssetUrls(assetsBaseUrl = null, cdnUrl = null)

/**
 * Suppresses the lint check named here for this preview function only.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun StoreItemListVideoGroupsPreview() {
    // Each pair ties one sample group to its items, and the list order is the order handed to
    // StoreItemListView. Some sampleVideo calls pass a third string and others leave it out, so
    // both forms appear in the preview.
    val sampleVideoGroups = listOf(
        sampleGroup("Congratulations") to listOf(
            sampleVideo(1, "Santa's Holiday Greeting", "Nouveau"),
            sampleVideo(2, "Birthday Surprise Video"),
            sampleVideo(3, "New Year Countdown")
        ),
        sampleGroup("Valentine's Day") to listOf(
            sampleVideo(4, "Love Message"),
            sampleVideo(5, "Heart Surprise", "New")
        ),
        sampleGroup("Prout") to listOf(
            sampleVideo(6, "Santa's Holiday Greeting", "Nouveau"),
            sampleVideo(7, "Birthday Surprise Video"),
            sampleVideo(8, "New Year Countdown")
        ),
        sampleGroup("oups pardon") to listOf(
            sampleVideo(8, "Love Message"),
            sampleVideo(9, "Heart Surprise", "New")
        )
    )

    // Only the first filter passes true as its third argument; the other three pass false.
    val sampleFilters = listOf(
        StoreItem.Filter("all", "All Videos", true),
        StoreItem.Filter("birthday", "Birthday", false),
        StoreItem.Filter("christmas_eve", "Christmas Eve", false),
        StoreItem.Filter("love", "Love", false)
    )

    // The four unnamed arguments at the end fill the parameters that follow assetUrls, in
    // declaration order. Kotlin allows positional arguments after named ones only when the named
    // ones sit in their own positions.
    StoreItemListView(
        widgets = listOf(sampleFreeVideoWidget, sampleMagicPassWidget),
        widgetsAfterTitle = emptyList(),
        groups = sampleVideoGroups,
        filters = sampleFilters,
        onClickOnStoreItem = { _, _, _, _ -> },
        username = "John",
        onScenarioDetailClick = { _ -> },
        onSearchTextClick = {},
        onFilterClick = {},
        onWidgetClick = {},
        onLicenseClick = {},
        onProfileClick = {},
        onChangeNameClick = {},
        barMessage = sampleBarMessageNoUpgrade,
        onGiftHistoryClick = {},
        onBulkOrderClick = {},
        onToggleLanguageClick = {},
        assetUrls = previewAssetUrls,
        null,
        true,
        true,
        null
    )
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun StoreItemListCallGroupsPreview() {
    // sampleCall is called here with the third argument omitted, given as a string, or given by
    // name as isNew.
    val sampleCallGroups = listOf(
        sampleGroup("Santa Calls") to listOf(
            sampleCall(1, "Santa Call", "New"),
            sampleCall(2, "Elf Prank Call", isNew = false)
        ),
        sampleGroup("Birthday Calls") to listOf(
            sampleCall(3, "Birthday Call from Santa", "Popular"),
            sampleCall(4, "Funny Birthday Call")
        )
    )

    // This list is identical to the one in the video preview.
    val sampleFilters = listOf(
        StoreItem.Filter("all", "All Videos", true),
        StoreItem.Filter("birthday", "Birthday", false),
        StoreItem.Filter("christmas_eve", "Christmas Eve", false),
        StoreItem.Filter("love", "Love", false)
    )

    // This call differs from the video preview only in groups and in the second trailing argument,
    // which is false here and true there.
    StoreItemListView(
        widgets = listOf(sampleFreeVideoWidget, sampleMagicPassWidget),
        widgetsAfterTitle = emptyList(),
        groups = sampleCallGroups,
        filters = sampleFilters,
        onClickOnStoreItem = { _, _, _, _ -> },
        username = "John",
        onScenarioDetailClick = { _ -> },
        onSearchTextClick = {},
        onFilterClick = {},
        onWidgetClick = {},
        onLicenseClick = {},
        onProfileClick = {},
        onChangeNameClick = {},
        barMessage = sampleBarMessageNoUpgrade,
        onGiftHistoryClick = {},
        onBulkOrderClick = {},
        onToggleLanguageClick = {},
        assetUrls = previewAssetUrls,
        null,
        false,
        true,
        null
    )
}
