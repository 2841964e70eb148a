/*
 * Helpers for premium screens: they write product prices into text views, fill a logo list with
 * asset URLs chosen by the device language, pick products from a list by purchase code, and build
 * the "new this season" items. setPrice writes the price via getPrice and, only when a second view
 * is passed, also writes the struck-through pre-discount price. Each lookup returns the first
 * product whose code matches, ignoring case, or null when none does.
 */
package com.valnezo.pnp.ui.premium

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.helpers.addStrikeThru
import com.valnezo.pnp.ui.premium.preseason.FeaturedInLogoAdapter
import com.valnezo.pnp.ui.premium.preseason.NewType
import com.valnezo.pnp.ui.premium.preseason.PreseasonNewItem
import kotlinx.coroutines.launch
import java.util.Locale

@SuppressLint("SetTextI18n")
fun setPrice(
    item: EcomProduct,
    price: TextView,
    isYearly: Boolean = false,
    context: Context,
    priceBeforeDiscount: TextView?
) {
    // The free-trial period is always null here, so a yearly price gets the "price / year label"
    // form.
    price.text = item.getPrice(context, null, isYearly)
    if (priceBeforeDiscount != null) {
        setPriceBeforeDiscount(context, priceBeforeDiscount, item)
    }
}

@SuppressLint("SetTextI18n")
private fun setPriceBeforeDiscount(context: Context, priceBeforeDiscount: TextView, item: EcomProduct) {
    // The view is hidden when the value is null or empty, but its text and strike-through are
    // still applied.
    priceBeforeDiscount.isVisible = item.getPriceBeforeDiscount().isNullOrEmpty().not()
    priceBeforeDiscount.text = item.getPriceBeforeDiscount()
    priceBeforeDiscount.addStrikeThru()
}

fun EcomProduct.getPrice(
    context: Context,
    freeTrialPeriod: String?,
    isYearly: Boolean
): String {
    val price = getPriceLocalized()

    // The trial case must come first, because isYearly alone would also match it. Example: yearly
    // with trial "7 days" uses the price_year_2_lbl template; yearly with no trial turns "9,99 €"
    // into "9,99 € / " plus the year label; a non-yearly price is returned unchanged, and the
    // trial is ignored.
    return when {
        isYearly && freeTrialPeriod.isNullOrEmpty().not() ->
            String.format(context.getString(R.string.price_year_2_lbl), price)
        isYearly -> String.format("%s / " + context.getString(R.string.sub_year_lbl), price)
        else -> price
    }
}

fun setFeaturedInLogoList(
    fragment: Fragment,
    assetUrls: AssetUrls,
    recycler: RecyclerView
) {
    val adapter = FeaturedInLogoAdapter()
    recycler.adapter = adapter
    // The job runs in the view lifecycle scope, so it is cancelled when the fragment's view is
    // destroyed. Reading viewLifecycleOwner requires the view to exist, so call this only after
    // the view has been created.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        // The list depends on the default locale's language: "it" gets three entries, "fr" and
        // "es" get four each, and any other language falls back to the four English keys.
        adapter.submitList(
            when (Locale.getDefault().language) {
                "it" -> {
                    mutableListOf(
                        assetUrls.get("black_friday_2023_IT_media_icon_1"),
                        assetUrls.get("black_friday_2023_IT_media_icon_2"),
                        assetUrls.get("black_friday_2023_IT_media_icon_3"),
                    )
                }
                "fr" -> {
                    mutableListOf(
                        assetUrls.get("black_friday_2023_FR_media_icon_1"),
                        assetUrls.get("black_friday_2023_FR_media_icon_2"),
                        assetUrls.get("black_friday_2023_FR_media_icon_3"),
                        assetUrls.get("black_friday_2023_FR_media_icon_4")
                    )
                }
                "es" -> {
                    mutableListOf(
                        assetUrls.get("black_friday_2023_ES_media_icon_1"),
                        assetUrls.get("black_friday_2023_ES_media_icon_2"),
                        assetUrls.get("black_friday_2023_ES_media_icon_3"),
                        assetUrls.get("black_friday_2023_ES_media_icon_4")
                    )
                }
                else -> {
                    mutableListOf(
                        assetUrls.get("black_friday_2023_EN_media_icon_1"),
                        assetUrls.get("black_friday_2023_EN_media_icon_2"),
                        assetUrls.get("black_friday_2023_EN_media_icon_3"),
                        assetUrls.get("black_friday_2023_EN_media_icon_4")
                    )
                }
            }
        )
    }
}

fun List<EcomProduct>.findGiftPass() =
    this.firstOrNull {
        // The safe call gives null when purchase_code is null, and a null never equals a non-null
        // code, so products without a code never match.
        it.data_.purchase_code?.pnp_code.equals("PAS13", true)
    }
fun List<EcomProduct>.findMagicSub() =
    this.firstOrNull {
        // let runs on a possibly null code. Each nullable equals returns false for null, so
        // missing codes fall through every comparison.
        it.data_.purchase_code?.pnp_code.let {
            it.equals("SUB03", true) || it.equals("PAS04", true) ||
                    it.equals("SUB11", true) || it.equals("SUB12", true)
        }
    }
fun List<EcomProduct>.findUltimatePass() =
    this.firstOrNull {
        it.data_.purchase_code?.pnp_code.let {
            it.equals("PAS06", true) || it.equals("PAS07", true) || it.equals("PAS08", true)
        }
    }
fun List<EcomProduct>.findVideoToken() =
    this.firstOrNull {
        it.data_.purchase_code?.pnp_code.equals("VID01", true)
    }
fun List<EcomProduct>.findCallToken() =
    this.firstOrNull {
        it.data_.purchase_code?.pnp_code.equals("CLL01", true)
    }
fun List<EcomProduct>.findVideoSub() =
    this.firstOrNull {
        it.data_.purchase_code?.pnp_code.let {
            it.equals("SUB02", true) || it.equals("SUB10", true)
        }
    }

/**
 * Each call builds a new mutable list of four items in fixed order, pairing title and content
 * resources with a NewType.
 */
fun Context.getPreSeasonNewSectionList() = mutableListOf(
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
    )
)
