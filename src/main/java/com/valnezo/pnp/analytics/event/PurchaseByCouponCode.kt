/*
 * Turns a purchase made with a coupon code into an analytics event that carries the user id and
 * the code.
 */
package com.valnezo.pnp.analytics.event

import com.valnezo.pnp.UserId
import com.valnezo.pnp.analytics.AnalyticsEvent

class PurchaseByCouponCode(
    private val couponCode: String,
    private val userId: UserId,
) : AnalyticsEvent {
    /**
     * Always builds the data here, though the return type allows null.
     */
    override fun getAppsFlyer(): AnalyticsEvent.Data? {
        return AnalyticsEvent.Data(
            "af_purchase",
            mapOf(
                "af_customer_user_id" to userId.value,
                "af_coupon_code" to couponCode
            )
        )
    }
}
