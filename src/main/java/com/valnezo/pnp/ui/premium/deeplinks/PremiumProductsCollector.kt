/*
 * For each product list, shows the first non-empty legal terms, resolves the page type once and
 * renders the matching variant of PremiumDeeplinksFragment, logging a screen view for most
 * variants. It shares saveStateDeepLinkType with the fragment, so the type it stores also governs
 * later redraws.
 */
package com.valnezo.pnp.ui.premium.deeplinks

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.premium.deeplinks.PremiumDeeplinksFragment.DeepLinkType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PremiumProductsCollector(
    private val fragment: PremiumDeeplinksFragment,
    private val scope: CoroutineScope,
    private val assets: AssetUrls,
    private val isBlackFridayEnabled: Boolean
) : FlowCollector<List<EcomProduct>> {

    override suspend fun emit(value: List<EcomProduct>) {
        // First product with non-empty legal terms; with none, an empty string is passed on.
        val freeTrialProduct = value.firstOrNull { it.data_.legal_terms.isNotEmpty() }
        val finalLegalTerms: String = freeTrialProduct?.data_?.legal_terms ?: ""
        fragment.setLegalTerms(finalLegalTerms)

        // Resolved on the first emission and stored on the fragment; getDeepLinkType is evaluated
        // twice, once to store and once to return.
        val deepLinkType = fragment.saveStateDeepLinkType ?: run {
            fragment.saveStateDeepLinkType = PremiumDeeplinksFragment.getDeepLinkType(fragment)
            PremiumDeeplinksFragment.getDeepLinkType(fragment)
        }

        when (deepLinkType) {
            // An unknown deep link path gives null: only the toolbar is set and no page is drawn.
            null -> fragment.setUpToolbar()
            DeepLinkType.PRESEASON -> {
                fragment.setUpToolbar(fragment.getString(R.string.pre_season_offer_txt))
                fragment.viewModel.logScreenView(fragment.getString(R.string.pre_season_deeplink_screen), scope)
                fragment.setPreSeasonView(value, assets)
            }
            DeepLinkType.BLACK_FRIDAY -> {
                fragment.setUpToolbar(fragment.getString(R.string.pages_preSeason_offerNoLongerAvailable))
                fragment.viewModel.logScreenView(fragment.getString(R.string.black_friday_deeplink_screen), scope)
                fragment.setBlackFridayView(value, assets)
            }
            // The three premium types share one path and log the premium page screen.
            DeepLinkType.PREMIUM_DOWNLOAD, DeepLinkType.PREMIUM, DeepLinkType.PREMIUM_VU -> {
                fragment.setUpToolbar()
                fragment.viewModel.logScreenView(fragment.getString(R.string.premium_page_screen), scope)
                fragment.setPremiumView(value, assets, isBlackFridayEnabled)
            }
            DeepLinkType.CHRISTMAS_EVE -> {
                fragment.setUpToolbar()
                fragment.viewModel.logScreenView(fragment.getString(R.string.christmas_eve_deeplink_screen), scope)
                fragment.viewModel.isXmasEvePlanB()
                fragment.setChristmasEveView(value)
            }
            DeepLinkType.TOKEN_TO_MAGIC -> {
                fragment.setUpToolbar()
                // Logged through mainModel with the enum name, and rendered with the full product
                // list.
                fragment.mainModel.logScreenView(deepLinkType.name, scope)
                fragment.setVideoToMagicView(value, assets, isBlackFridayEnabled)
            }
            DeepLinkType.CHRISTMAS_IN_JULY -> {
                fragment.setUpToolbar()
                // Drops the first SUB02 or SUB10 product; no screen view is logged for this page.
                val videoPassRemovedFromValue = fragment.removeVideoPass(value)
                fragment.setChristmasInJulyView(videoPassRemovedFromValue, assets, isBlackFridayEnabled)
            }

            else -> {}
        }
    }
}
