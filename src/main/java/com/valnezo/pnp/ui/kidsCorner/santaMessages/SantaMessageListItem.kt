/*
 * Renders one row of a lazy list by index. The product type decides whether the row uses the call
 * layout or the video layout. The row's click callback is wrapped so that it reports the row's own
 * item.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.myCreations.compose.persos.PersoCall
import com.valnezo.pnp.ui.myCreations.compose.persos.PersoVideo
import com.valnezo.pnp.ui.persoItem.PersoItem
import java.util.Locale

class SantaMessageListItem(
    private val items: List<PersoItem>,
    private val type: StoreProductType,
    private val onItemClicked: (PersoItem) -> Unit,
    private val localeList: List<Locale>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the index is outside items, so the list must cover every index the scope asks
        // for.
        val item = items[index]
        // Calls and conversations use the call layout, everything else the video layout
        when (type) {
            StoreProductType.CALL, StoreProductType.CONVERSATION -> {
                // Remembering the wrapper with the callback and item as keys keeps the same
                // instance across recompositions until either one changes.
                val onClick = remember(onItemClicked, item) { CallPersoItemClick(onItemClicked, item) }
                PersoCall(item, onClick, localeList)
            }
            StoreProductType.VIDEO_CALL, StoreProductType.VIDEO, StoreProductType.STORIES, StoreProductType.DRAFT -> {
                val onClick = remember(onItemClicked, item) { VideoPersoItemClick(onItemClicked, item) }
                // The video layout always gets a fixed true flag. For example, type STORIES at
                // index 3 renders items[3] with PersoVideo.
                PersoVideo(item, onClick, localeList, true)
            }
        }
    }
}
