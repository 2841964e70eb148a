/*
 * Invalidates the stored premium-feature, context-upsell and bar-message data. It runs the queries
 * directly, or, when a NonCancellableTask is given, passes them to its runNotObserving on the IO
 * dispatcher.
 */
package com.valnezo.pnp.data.ecommerce

import com.valnezo.pnp.Database
import com.valnezo.pnp.NonCancellableTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InvalidateEcomData(
    private val database: Database,
    private val nonCancellableTask: NonCancellableTask?,
) {
    operator fun invoke() {
        // Without a task, the three invalidation queries run synchronously on the calling thread.
        if (nonCancellableTask == null) {
            doInvoke()
        } else {
            nonCancellableTask.runNotObserving {
                withContext(Dispatchers.IO) {
                    doInvoke()
                }
            }
        }
    }

    private fun doInvoke() {
        database.premiumFeatureQueries.invalidatePremiumFeature()
        database.contextUpsellQueries.invalidateContextUpsell()
        database.barMessageQueries.invalidateBarMessage()
    }
}
