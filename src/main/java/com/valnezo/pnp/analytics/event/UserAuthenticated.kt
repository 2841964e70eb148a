/*
 * Turns a login or sign-up into Firebase and Facebook events. Firebase names the event after the
 * action, while Facebook always sends a completed-registration event whatever the action.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.UserId
import com.valnezo.pnp.analytics.AnalyticsEvent
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.analytics.AnalyticsEvent.Data

class UserAuthenticated(
    private val action: AnalyticsFacade.AuthAction,
    private val method: AnalyticsFacade.LoginMethod,
    private val userId: UserId,
) : AnalyticsEvent {
    override val firebase: Data
        get() {
        // This when is used as an expression, so it must cover every AuthAction; adding a constant
        // fails compilation until it is mapped here.
        val actionName = when (action) {
            AnalyticsFacade.AuthAction.LOG_IN -> "login"
            AnalyticsFacade.AuthAction.SIGN_UP -> "sign_up"
        }
        // A social login reports its provider string as the method; for example, provider "google"
        // gives method "google".
        val methodName = when (method) {
            AnalyticsFacade.LoginMethod.Email -> "email"
            is AnalyticsFacade.LoginMethod.Social -> method.provider
        }

        return Data(
            name = actionName,
            params = mapOf(
                "method" to methodName,
            ),
        )
    }

    override val facebook: Data
        get() {
        // This repeats the Firebase method mapping, so a change to one should be made in both;
        // action is not read, so LOG_IN also produces fb_mobile_complete_registration.
        val registrationMethod = when (method) {
            AnalyticsFacade.LoginMethod.Email -> "email"
            is AnalyticsFacade.LoginMethod.Social -> method.provider
        }

        return Data(
            name = "fb_mobile_complete_registration",
            params = mapOf(
                "fb_registration_method" to registrationMethod,
            ),
        )
    }
}
