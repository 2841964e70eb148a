/*
 * After a successful send, logs the token consumption to analytics for this scenario, sets a
 * OneSignal in-app message trigger and calls invalidateEcomData, in that order. Failed results are
 * ignored.
 */
package com.valnezo.pnp.ui.forms.hook

import com.natpryce.Result
import com.natpryce.Success
import com.onesignal.OneSignal
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.forms.OnSentAction

class ReportTokenConsumedHook(
    private val invalidateEcomData: InvalidateEcomData,
    private val analyticsFacade: AnalyticsFacade,
    private val scenario: ScenarioId,
) : AfterSendHook {
    override val eventBus = EventBus<OnSentAction>()
    override fun onResult(result: Result<OnSentAction, UserError>) {
        when (result) {
            is Success -> {
                analyticsFacade.logTokenConsumed(scenario)
                // Sets a OneSignal trigger; in-app messages whose rules match this key and value
                // can then be shown.
                OneSignal.InAppMessages.addTrigger("event", "video_token_redeemed")
                invalidateEcomData()
            }

            else -> Unit
        }
    }
}
