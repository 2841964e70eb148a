/*
 * OneSignal click listener that passes the action id to onButtonClicked, or an empty string when
 * there is none.
 */
package com.valnezo.pnp.ui.main

import com.onesignal.inAppMessages.IInAppMessageClickEvent
import com.onesignal.inAppMessages.IInAppMessageClickListener

class InAppMessageClickHandler(private val fragment:MainParentFragment) :
    IInAppMessageClickListener {
    override fun onClick(event: IInAppMessageClickEvent) {
        fragment.onButtonClicked(event.result.actionId ?: "")

        event.result.actionId
    }


}
