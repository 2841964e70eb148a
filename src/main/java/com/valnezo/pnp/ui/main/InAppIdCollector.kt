/*
 * Collects nullable ids. Each non-null id initializes OneSignal with the fragment's context and
 * replaces the in-app click listener. A null id does nothing.
 */
package com.valnezo.pnp.ui.main

import com.onesignal.OneSignal
import kotlinx.coroutines.flow.FlowCollector

class InAppIdCollector(private val fragment:MainParentFragment) : FlowCollector<String?> {
   override suspend fun emit(value: String?) {
        value?.let {
            OneSignal.initWithContext(fragment.requireContext(),it)
            // The listener lives in the companion and is shared by all instances, so the earlier
            // one is removed first and clicks are not handled twice.
            clickListener?.let { old -> OneSignal.InAppMessages.removeClickListener(old) }
            clickListener = NestedInAppMessageClickHandler(fragment).also { handler ->
                OneSignal.InAppMessages.addClickListener(handler)
            }
        }
    }

    private companion object {
        /**
         * Volatile, so a listener set by one thread is visible to the others.
         */
        @Volatile
        private var clickListener: NestedInAppMessageClickHandler? = null
    }
}
