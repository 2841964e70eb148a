/*
 * Click listener that InAppIdCollector registers. It passes the action id to onButtonClicked, or
 * an empty string when the id is null.
 */
package com.valnezo.pnp.ui.main

import com.onesignal.inAppMessages.IInAppMessageClickEvent
import com.onesignal.inAppMessages.IInAppMessageClickListener

class NestedInAppMessageClickHandler(private val fragment:MainParentFragment): IInAppMessageClickListener {
    override fun onClick(event: IInAppMessageClickEvent) {
        fragment.onButtonClicked(event.result.actionId ?: "")

        event.result.actionId
    }
}
