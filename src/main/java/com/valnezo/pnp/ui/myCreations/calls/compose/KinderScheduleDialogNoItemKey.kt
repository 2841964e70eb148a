package com.valnezo.pnp.ui.myCreations.calls.compose

// Default content type of a list item: none
object KinderScheduleDialogNoItemKey: (Any?) -> Nothing? {
    /**
     * Every item gets a null content type, so all share one.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
