/*
 * Builds store DTOs filled with fixed placeholder values, so a test only supplies the ids and
 * names it cares about. Each builder wraps raw ids in their typed wrappers, such as ScenarioId or
 * StoreFolderId. Image and video fields are empty, and both product builders set the server click
 * action to Create. No state is shared, and each call constructs a new object.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.store.CatalogBannerDto
import com.valnezo.pnp.data.store.ClickAction
import com.valnezo.pnp.data.store.StoreFolderItemDto

/**
 * Dummy object for quick and easy test setup.
 */
object Store {
    /**
     * Price fields are null, and the form and product ids are fixed, so two videos built here
     * differ only in scenarioId and name.
     */
    fun Video(scenarioId: Int, name: String = "") = StoreFolderItemDto.Product.Video(
        scenarioId = ScenarioId(scenarioId),
        title = name,
        onLocalProductClick = ClickAction.None,
        priceAmount = null,
        priceCurrency = null,

        iconLight = ImageUrl.EMPTY,
        iconDark = ImageUrl.EMPTY,
        video = VideoUrl(""),
        productId = "",
        onServerProductClick = ClickAction.Create,
        formId = FormId(0),
        pnpProductId = PnpProductId("abc"),
        relatedSku = listOf(
            PnpProductId("def"),
        ),
        isTutorial = false,
    )

    /**
     * Unlike Video, this sets no local click action or currency, leaves iconDark null, and uses an
     * AudioUrl as productId.
     */
    fun Call(scenarioId: Int, name: String = "") = StoreFolderItemDto.Product.Call(
        scenarioId = ScenarioId(scenarioId),
        title = name,
        priceAmount = null,
        iconLight = ImageUrl.EMPTY,
        iconDark = null,
        formId = FormId(0),
        productId = AudioUrl(""),
        onServerProductClick = ClickAction.Create,
        pnpProductId = PnpProductId("abc"),
        relatedSku = listOf(
            PnpProductId("def"),
        ),
        isTutorial = false,
    )

    /**
     * The raw string id becomes a StoreFolderId, and the name defaults to empty.
     */
    fun Folder(id: String, name: String = "") = StoreFolderItemDto.Folder(
        folderId = StoreFolderId(id),
        folderName = name,
    )

    /**
     * Needs no arguments and returns a banner whose title and media are all empty.
     */
    fun CatalogBannerDto() = CatalogBannerDto(
        title = "",
        iconLight = ImageUrl.EMPTY,
        iconDark = ImageUrl.EMPTY,
        video = VideoUrl(""),
    )

    /**
     * Only the group name varies, and the icon is always empty.
     */
    fun Group(name: String) = StoreFolderItemDto.Group(
        icon = ImageUrl.EMPTY,
        groupName = name,
    )
}
