/*
 * Turns billing store values into display text. A free-trial period code is mapped to an entry of
 * the trial_period string array. A premium product's price is formatted, and yearly products are
 * wrapped in one of two yearly templates.
 */
package com.valnezo.pnp.billing

import android.content.Context
import com.afollestad.materialdialogs.utils.MDUtil
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem

object BillingHelper {

    private const val GOOGLE_FREE_TRAIL_7_DAYS = "P7D"
    private const val GOOGLE_FREE_TRAIL_3_DAYS = "P3D"
    private const val GOOGLE_FREE_TRAIL_ONE_WEEK = "P1W"

    private const val AMAZON_FREE_TRAIL_7_DAYS = "Weekly"

    fun freeTrialPeriod(context: Context, freeTrialPeriodValue: String?): String =
        when (freeTrialPeriodValue) {
            // Three codes share the seven-day entry. The array index comes from the
            // FreeTrialPeriod ordinal, so the enum order must match the array order. Null or
            // unknown codes give an empty string.
            AMAZON_FREE_TRAIL_7_DAYS,
            GOOGLE_FREE_TRAIL_ONE_WEEK,
            GOOGLE_FREE_TRAIL_7_DAYS -> with(MDUtil) { context.getStringArray(R.array.trial_period) }.get(FreeTrialPeriod.SEVEN_DAYS.ordinal)

            GOOGLE_FREE_TRAIL_3_DAYS -> with(MDUtil) { context.getStringArray(R.array.trial_period) }.get(FreeTrialPeriod.THREE_DAYS.ordinal)
            else -> ""
        }

    fun PremiumItem.Product.getPrice(context: Context): String =
        when {
            getPriceString(context).isEmpty() -> ""
            // For a yearly product, the template depends on whether priceBeforeDiscount has text.
            // An empty price string returns empty before either template is tried.
            isYearly && priceBeforeDiscount?.isNotEmpty() == true -> String.format(
                context.getString(R.string.price_year_1_lbl),
                getPriceString(context)
            )

            isYearly && priceBeforeDiscount.isNullOrEmpty() -> {
                String.format(
                    context.getString(R.string.premium_pricePerYear_lbl),
                    getPriceString(context)
                )
            }

            else -> getPriceString(context)
        }

    private fun PremiumItem.Product.getPriceString(context: Context) = when (price) {
        is TextViewValue.String -> price.value.orEmpty()
        is TextViewValue.Resource -> context.getString(price.value)
        else -> ""
    }

    /**
     * Order matters: ordinals 0 and 1 are used as indexes into the trial_period array.
     */
    enum class FreeTrialPeriod {
        THREE_DAYS, SEVEN_DAYS
    }
}
