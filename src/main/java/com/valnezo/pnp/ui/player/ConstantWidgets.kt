/*
 * Widget-list transform that ignores its input and always returns the list given at construction.
 */
package com.valnezo.pnp.ui.player

import com.valnezo.pnp.WidgetDto

internal class ConstantWidgets(
    private val widgets: List<WidgetDto>,
) : (List<WidgetDto>) -> List<WidgetDto> {
    override fun invoke(ignored: List<WidgetDto>): List<WidgetDto> = widgets
}
