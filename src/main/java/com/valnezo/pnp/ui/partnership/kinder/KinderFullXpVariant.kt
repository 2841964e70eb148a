package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.WidgetDto

/**
 * Variants of the Kinder full-experience block, each tied to the widget that serves it.
 */
enum class KinderFullXpVariant(
    val widgetName: String,
    val showsCall: Boolean,
    val showsMultipleChildren: Boolean
) {
    /**
     * Reordering these entries changes which variant wins when several widgets are present.
     */
    FULL(
        widgetName = "get_full_experience_kinder",
        showsCall = true,
        showsMultipleChildren = true
    ),
    NO_CALL(
        widgetName = "get_full_experience_kinder_2",
        showsCall = false,
        showsMultipleChildren = true
    ),
    BASIC(
        widgetName = "get_full_experience_kinder_3",
        showsCall = false,
        showsMultipleChildren = false
    );

    companion object {
        /**
         * Uses the same priority as served but drops the widget.
         */
        fun from(widgets: List<WidgetDto>): KinderFullXpVariant? = served(widgets)?.first

        /**
         * Returns the served variant together with its widget, or null if none is present.
         * Later entries take priority over earlier ones.
         */
        internal fun served(widgets: List<WidgetDto>): Pair<KinderFullXpVariant, WidgetDto>? {
            // foldRight checks BASIC, then NO_CALL, then FULL, and keeps the first hit. With both
            // FULL and BASIC widgets present, BASIC is chosen.
            return entries.foldRight<KinderFullXpVariant, Pair<KinderFullXpVariant, WidgetDto>?>(null) { variant, acc ->
                acc ?: widgets.firstOrNull { it.name == variant.widgetName }?.let { variant to it }
            }
        }
    }
}
