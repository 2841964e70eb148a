/*
 * Collects where a purchase started and turns it into the purchase_place parameter of a Firebase
 * purchase_v2 event. Callers fill it through thumbnail or setPurchaseFinishedAnalyticsData, read
 * firebase, and reset every field with clear.
 */
package com.valnezo.pnp.analytics

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId

class OnPurchaseFinishedAnalytics : AnalyticsEvent {
    var thumbnail: String = ""
    var screenName: String = ""
    private var buttonName: String = ""
    private var scenarioId: ScenarioId? = null
    private var productId: PnpProductId? = null

    /**
     * If screenName is omitted it keeps its current value, but the other three fields are
     * overwritten with empty or null on each call.
     */
    fun setPurchaseFinishedAnalyticsData(
        screenName: String = this.screenName,
        buttonName: String = "",
        scenarioId: ScenarioId? = null,
        productId: PnpProductId? = null
    ) {
        this.screenName = screenName
        this.buttonName = buttonName
        this.scenarioId = scenarioId
        this.productId = productId
    }

    override val firebase: AnalyticsEvent.Data?
        get() {
            return AnalyticsEvent.Data(
                "purchase_v2",
                mapOf(
                    "purchase_place" to concatenateToString()
                )
            )
        }

    fun concatenateToString(): String {
        // A non-empty thumbnail overrides the screen and button data, and spaces are removed, so
        // "Home Top" with product 5 gives "HomeTop.5".
        return if (thumbnail.isNotEmpty()) "$thumbnail.${productId?.value}".replace(" ", "")
        else {
            // With a scenario, its id goes between the button and the product, as in
            // "shop.buy_7_5". A null productId prints as "null".
            scenarioId?.let {
                "$screenName.${buttonName}_${it.value}_${productId?.value}".replace(
                    " ",
                    ""
                )
            }
                ?: "$screenName.${buttonName}_${productId?.value}".replace(" ", "")
        }
    }

    fun clear() {
        scenarioId = null
        thumbnail = ""
        screenName = ""
        buttonName = ""
        productId = null
    }

    /**
     * Ignores scenarioId and productId.
     */
    fun isSet(): Boolean {
        return thumbnail.isNotEmpty() || screenName.isNotEmpty() || buttonName.isNotEmpty()
    }


}
