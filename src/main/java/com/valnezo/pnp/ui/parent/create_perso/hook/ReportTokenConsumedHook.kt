/*
 * After a successful send, records that a token was used up: it logs to analytics for the
 * scenario, fires an in-app event, then runs the ecommerce data invalidation. Failed results
 * trigger nothing.
 */
package com.valnezo.pnp.ui.parent.create_perso.hook

import com.natpryce.Result
import com.natpryce.Success
import com.pushwoosh.inapp.InAppManager
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.parent.create_perso.OnSentAction

class ReportTokenConsumedHook(
    private val invalidateEcomData: InvalidateEcomData,
    private val analyticsFacade: AnalyticsFacade,
    private val scenario: ScenarioId,
) : AfterSendHook {
    override fun onResult(result: Result<OnSentAction, UserError>) {
        if (result is Success) {
            analyticsFacade.logTokenConsumed(scenario)
            InAppManager.b.a?.a(
                "video_token_redeemed",
                null,
                null
            )
            invalidateEcomData()
        }
    }

    /**
     * The interface requires this bus, but this hook never posts to it.
     */
    override val eventBus: EventBus<OnSentAction> = EventBus()
}
