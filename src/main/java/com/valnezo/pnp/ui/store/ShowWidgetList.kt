/*
 * Widget list update that replaces the current list with the list given at construction.
 */
package com.valnezo.pnp.ui.store

import com.valnezo.pnp.WidgetDto

class ShowWidgetList(
    private val widgetList: List<WidgetDto>
    ) : (List<WidgetDto>) -> List<WidgetDto> {
    override fun invoke(p1: List<WidgetDto>): List<WidgetDto> = widgetList
}
