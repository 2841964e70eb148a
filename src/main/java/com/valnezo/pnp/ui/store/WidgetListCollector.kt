/*
 * Routes each emitted widget to the fragment's top or bottom banner container according to its
 * banner position.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.Position
import com.valnezo.pnp.WidgetDto

import kotlinx.coroutines.flow.FlowCollector

class WidgetListCollector(
    private val fragment: AbstractStoreFolderFragment
) : FlowCollector<List<WidgetDto>?> {

    override suspend fun emit(value: List<WidgetDto>?) {
        // A null list adds nothing, and nothing is cleared here beforehand.
        value?.forEach { widget ->
            when (widget.bannerPosition) {
                // Positions other than TOP and BOTTOM are skipped.
                Position.TOP -> {
                    fragment.addWidgetToLayout(widget, fragment.binding.topBannerList)
                }
                Position.BOTTOM -> {
                    fragment.addWidgetToLayout(widget, fragment.binding.bottomBannerList)
                }
                else -> Unit
            }
        }
    }
}
