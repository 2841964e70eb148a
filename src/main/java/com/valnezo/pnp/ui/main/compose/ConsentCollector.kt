/*
 * Reacts to a consent answer. True runs the once-per-session consent check and requests user tags,
 * then, in a new coroutine on the given scope, adds an in-app message trigger for each non-null
 * tags value. False adds the trigger at once, and null is ignored.
 */
package com.valnezo.pnp.ui.main.compose

import com.onesignal.OneSignal
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.MainParentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ConsentCollector(
    private val mainModel: MainActivityViewModel,
    private val model: MainParentViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value != null) {
            if (value) {
                mainModel.checkConsentsOncePerSession()
                model.getUserTags()
                // The collection runs in scope, so emit returns without waiting for tags, and each
                // true emission starts another collector.
                scope.launch {
                    model.userTags.observeNotConsuming().collect {
                        if (it != null) {
                            if (OneSignal.isInitialized()) {
                                OneSignal.getInAppMessages().addTrigger("event", "app_open")
                            }
                        }
                    }
                }
            } else {
                if (OneSignal.isInitialized()) {
                    OneSignal.getInAppMessages().addTrigger("event", "app_open")
                }
            }
        }
    }
}
