/*
 * Helpers for the premium screens: they fill a logo list from localized asset keys, pick a product
 * out of an EcomProduct list by its purchase code, format price and free-trial labels into
 * TextViews, and build the fixed list of pre-season new items. Price display runs setPrice, then
 * BillingHelper.freeTrialPeriod, then getPrice, and reaches setPriceBeforeDiscount only when there
 * is no trial. The finders match purchase codes ignoring case and return the first match in list
 * order, or null.
 */
package com.valnezo.pnp.ui.premium

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.billing.BillingHelper
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.helpers.addStrikeThru
import com.valnezo.pnp.ui.premium.preseason.FeaturedInLogoAdapter
import com.valnezo.pnp.ui.premium.preseason.NewType
import com.valnezo.pnp.ui.premium.preseason.PreseasonNewItem
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Must be called while the fragment has a view, because viewLifecycleOwner is read here; the
 * coroutine is cancelled along with that view.
 */
fun setFeaturedInLogoList(fragment: Fragment, assetUrls: AssetUrls, recycler: RecyclerView) {

    val adapter = FeaturedInLogoAdapter()
    recycler.adapter = adapter
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        // Logos depend on the device language, English is the fallback
        adapter.submitList(
            when (Locale.getDefault().language) {
                "it" -> mutableListOf(
                    assetUrls["black_friday_2023_IT_media_icon_1"],
                    assetUrls["black_friday_2023_IT_media_icon_2"],
                    assetUrls["black_friday_2023_IT_media_icon_3"],
                )
                "fr" -> mutableListOf(
                    assetUrls["black_friday_2023_FR_media_icon_1"],
                    assetUrls["black_friday_2023_FR_media_icon_2"],
                    assetUrls["black_friday_2023_FR_media_icon_3"],
                    assetUrls["black_friday_2023_FR_media_icon_4"],
                )
                "es" -> mutableListOf(
                    assetUrls["black_friday_2023_ES_media_icon_1"],
                    assetUrls["black_friday_2023_ES_media_icon_2"],
                    assetUrls["black_friday_2023_ES_media_icon_3"],
                    assetUrls["black_friday_2023_ES_media_icon_4"],
                )
                else -> mutableListOf(
                    assetUrls["black_friday_2023_EN_media_icon_1"],
                    assetUrls["black_friday_2023_EN_media_icon_2"],
                    assetUrls["black_friday_2023_EN_media_icon_3"],
                    assetUrls["black_friday_2023_EN_media_icon_4"],
                )
            }
        )
    }
}

/**
 * A null purchase_code yields a null code, and the nullable equals then returns false, so products
 * without a code are skipped.
 */
inline fun List<EcomProduct>.findGiftPass() =
    find { it.data_.purchase_code?.pnp_code.equals("PAS13", ignoreCase = true) }

inline fun List<EcomProduct>.findMagicSub() =
    find {
        // let runs even when the code is null, and equals against null is false for every listed
        // code. Any of the four codes counts as a match.
        it.data_.purchase_code?.pnp_code.let { code ->
            listOf("SUB03", "PAS04", "SUB11", "SUB12").any { it.equals(code, ignoreCase = true) }
        }
    }

inline fun List<EcomProduct>.findUltimatePass() =
    find {
        it.data_.purchase_code?.pnp_code.let { code ->
            listOf("PAS06", "PAS07", "PAS08").any { it.equals(code, ignoreCase = true) }
        }
    }

inline fun List<EcomProduct>.findVideoToken() =
    find { it.data_.purchase_code?.pnp_code.equals("VID01", ignoreCase = true) }

inline fun List<EcomProduct>.findCallToken() =
    find { it.data_.purchase_code?.pnp_code.equals("CLL01", ignoreCase = true) }

inline fun List<EcomProduct>.findVideoSub() =
    find {
        it.data_.purchase_code?.pnp_code.let { code ->
            listOf("SUB02", "SUB10").any { it.equals(code, ignoreCase = true) }
        }
    }

/**
 * Isolates the trial decision: with a trial, the trial label and price are shown and
 * priceBeforeDiscount is left as it was; without one, only the price text is set and the
 * crossed-out old price is updated. isOnMainOffer becomes getPrice's monthly flag.
 */
fun setPrice(
    item: EcomProduct,
    price: TextView,
    freeTrail: TextView,
    isOnMainOffer: Boolean = false,
    context: Context,
    priceBeforeDiscount: TextView?
) {

    // Computed once and used both as the label and as getPrice's trial test, so the two agree on
    // whether a trial exists.
    val freeTrialPeriod = BillingHelper.freeTrialPeriod(context, item.freeTrialPeriod)

    val priceText = item.getPrice(context, freeTrialPeriod, isOnMainOffer)

    if (freeTrialPeriod.isNotEmpty()) {
        freeTrail.text = freeTrialPeriod
        freeTrail.visibility = View.VISIBLE
        price.visibility = View.VISIBLE
        price.text = priceText
    } else {
        price.text = priceText
        priceBeforeDiscount?.let { p ->
            setPriceBeforeDiscount(context, p, item)
        }
    }
}

private fun setPriceBeforeDiscount(
    context: Context,
    priceBeforeDiscount: TextView,
    product: EcomProduct
) {
    // Text and strike-through are applied either way; only visibility depends on whether an old
    // price exists.
    priceBeforeDiscount.visibility =
        if (product.priceBeforeDiscount.isNullOrEmpty()) View.GONE else View.VISIBLE
    priceBeforeDiscount.text = product.priceBeforeDiscount

    priceBeforeDiscount.addStrikeThru()
}

fun EcomProduct.getPrice(
    context: Context,
    freeTrialPeriod: String?,
    monthly: Boolean
): String {
    // Worked cases: monthly with a trial gives price_year_2_lbl filled with priceLocalized;
    // monthly without a trial gives e.g. "9.99 / " plus sub_year_lbl; not monthly gives
    // priceLocalized, or "" when it is null. The trial is ignored when monthly is false.
    if (monthly && !freeTrialPeriod.isNullOrEmpty()) {
        return String.format(context.getString(R.string.price_year_2_lbl), priceLocalized)
    }

    return if (monthly) {
        String.format("%s / " + context.getString(R.string.sub_year_lbl), priceLocalized)
    } else priceLocalized.orEmpty()
}


/**
 * Builds four items in a fixed display order, each title and content pair tied to its NewType;
 * strings are resolved from this Context's resources on every call.
 */
fun Context.getPreSeasonNewSectionList(): List<PreseasonNewItem> {
    return mutableListOf(
        PreseasonNewItem(
            getString(R.string.pages_preSeason_newThisSeason_item1_title),
            getString(R.string.pages_preSeason_newThisSeason_item1_content),
            NewType.GIFT_TAG
        ),
        PreseasonNewItem(
            getString(R.string.pages_preSeason_newThisSeason_item2_title),
            getString(R.string.pages_preSeason_newThisSeason_item2_content),
            NewType.VIDEO_CALL
        ),
        PreseasonNewItem(
            getString(R.string.pages_preSeason_newThisSeason_item3_title),
            getString(R.string.pages_preSeason_newThisSeason_item3_content),
            NewType.LIVE_CALL
        ),
        PreseasonNewItem(
            getString(R.string.pages_preSeason_newThisSeason_item4_title),
            getString(R.string.pages_preSeason_newThisSeason_item4_content),
            NewType.CUSTOMER
        ),
    )
}
