package com.valnezo.pnp.ui.player

import com.valnezo.pnp.WidgetDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the widget list flow.
 *
 * Adds the magic pass widget to the player widget list while the fragment is visible.
 */
internal class WidgetListCollector(
    private val fragment: VideoPlayerFragment
) : FlowCollector<List<WidgetDto>?> {
    override suspend fun emit(value: List<WidgetDto>?) {
        // Emissions while the fragment is not visible are dropped, not deferred.
        if (!fragment.isVisible) return
        // A null list or no matching widget adds nothing; only the first match is added.
        value?.firstOrNull { it.name == "player_getMagicPass" }?.let { widgetDto ->
            fragment.addWidgetToLayout(widgetDto, fragment.binding.playerWidgetList)
        }
    }
}
