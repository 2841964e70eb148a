/*
 * Models the entries of a store folder listing as a closed hierarchy, so a `when` over it can
 * cover every case without an else branch. The entries are nested folders, named groups and
 * products. Products split into video and call variants that share purchase and form fields, and
 * each variant fixes its own product group.
 */
package com.valnezo.pnp.data.store

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ProductGroup
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.store.details.Blocker
import java.time.Duration

sealed class StoreFolderItemDto {
    abstract val name: String

    data class Folder(val id: StoreFolderId, override val name: String) : StoreFolderItemDto()

    data class Group(
        val image: ImageUrl?,
        override val name: String
    ) : StoreFolderItemDto()

    /**
     * Product holds the fields both variants share, so code that only buys a product or opens its
     * form can work on Product without checking which variant it has.
     */
    sealed class Product : StoreFolderItemDto() {
        abstract val id: ScenarioId
        abstract val type: ProductGroup
        abstract val formId: FormId
        abstract val directBuyCode: PnpProductId?
        abstract val allBuyCodes: List<PnpProductId>
        abstract val creatingPersoWillConsumeToken: Boolean

        data class Video(
            override val id: ScenarioId,
            override val name: String,
            val cardAction: ClickAction,
            val blocker: Blocker?,
            val tag: String?,
            val preview: ImageUrl,
            val icon: ImageUrl?,
            val videoPreview: VideoUrl?,
            val label: String,
            val buttonAction: ClickAction,
            override val formId: FormId,
            override val directBuyCode: PnpProductId?,
            override val allBuyCodes: List<PnpProductId>,
            override val creatingPersoWillConsumeToken: Boolean,
        ) : Product() {
            /**
             * Declared in the body, not the constructor, so type is left out of equals, hashCode,
             * toString and copy and cannot differ between Video instances.
             */
            override val type = ProductGroup.VIDEO
        }

        data class Call(
            override val id: ScenarioId,
            override val name: String,
            val tag: String?,
            val preview: ImageUrl,
            val duration: Duration?,
            override val formId: FormId,
            val callPreview: AudioUrl,
            val buttonAction: ClickAction,
            override val directBuyCode: PnpProductId?,
            override val allBuyCodes: List<PnpProductId>,
            override val creatingPersoWillConsumeToken: Boolean,
        ) : Product() {
            /**
             * Fixed to CALL the same way, so two Call values compare only by their constructor
             * fields.
             */
            override val type = ProductGroup.CALL
        }
    }
}
