/*
 * Draws one perso item by index, and the product type fixed at construction picks the composable.
 * Video, video call and stories use PersoVideo, call and conversation use PersoCall, and drafts
 * draw nothing. A click on either composable reports the item at that index to onItemClicked.
 */
package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.myCreations.compose.persos.PersoCall
import com.valnezo.pnp.ui.myCreations.compose.persos.PersoVideo
import com.valnezo.pnp.ui.persoItem.PersoItem

import java.util.Locale

class PersoItemContent(
    private val items: List<PersoItem>,
    private val type: StoreProductType,
    private val onItemClicked: (PersoItem) -> Unit,
    private val localeList: List<Locale>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]

        when (type) {
            StoreProductType.VIDEO, StoreProductType.VIDEO_CALL, StoreProductType.STORIES -> PersoVideo(
                item,
                { onItemClicked(item) },
                localeList,
            )

            StoreProductType.CALL, StoreProductType.CONVERSATION -> PersoCall(
                persoItem = item,
                onClick = { onItemClicked(item) },
                localeList = localeList,
            )

            // With DRAFT no composable is emitted, so every index in such a list yields an empty
            // item.
            StoreProductType.DRAFT -> Unit
        }
    }
}
