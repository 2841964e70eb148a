/*
 * Shows the premium purchase screen by pairing a black-friday flag event with the product stream
 * from PremiumViewModel. Each product list it receives waits for an assets event before it sets
 * the title, background, sorted pass list and pre-season list. A purchase-success event from the
 * activity-scoped view model closes the screen, and a shake event plays a timed snowfall and sound
 * sequence. The teaser button picks a language-specific asset key, asks the view model for a
 * playable URL, and opens the player only while this screen is still the current destination.
 */
package com.valnezo.pnp.ui.premium.premium_page

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.databinding.FragmentPremiumPageBinding
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.common.VideoPlayerDialog
import com.valnezo.pnp.ui.helpers.maybeShowDisclaimer
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.playAudio
import com.valnezo.pnp.ui.helpers.pwScreenViewEvent
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.premium.getPreSeasonNewSectionList
import com.valnezo.pnp.ui.premium.TermsWebViewActivity
import com.valnezo.pnp.ui.premium.pass_modal.PremiumListDelegate
import com.valnezo.pnp.ui.premium.preseason.PreSeasonNewListAdapter
import com.valnezo.pnp.ui.setImageUrl
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale
import ugm.sdk.pnp.catalog.v1.ProductDetails

class PremiumPageFragment : BaseTrackableFragment(R.layout.fragment_premium_page) {
    private val binding by binding { FragmentPremiumPageBinding.bind(it) }
    /**
     * The view model is resolved on first use, and NONE skips synchronization, so it must only be
     * touched from the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<PremiumViewModel>() }
    /**
     * Scoped to the host activity, so billing results and shake events raised outside this screen
     * reach it.
     */
    private val mainViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<MainActivityViewModel>() }

    @Suppress("ComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        maybeShowDisclaimer()

        viewModel.isBlackFridayEnabled()

        // Products are collected only after a black-friday event arrives, and each such event
        // starts its own collector that captures that flag for every list it renders.
        viewModel.isBlackFridayActive().onEachEvent(this) { isBlackFridayActive ->
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {

                viewModel.observeProducts().collect { products ->
                    this@PremiumPageFragment.renderProducts(products, isBlackFridayActive)

                    // The terms come from the first product with non-empty terms; with none, the
                    // label ends in an empty ": " suffix.
                    val legalTerms = products.firstOrNull {
                        it.data_.legal_terms.isNotEmpty()
                    }?.data_?.legal_terms.orEmpty()
                    setLegalTerms(legalTerms)
                }
            }
        }

        mainViewModel.billingPurchaseSuccess().onEachEvent(this) {
            findNavController().navigateUp()
        }

        mainViewModel.onShakeDetected.onEachEvent(this) {
            // Runs in the view's lifecycle scope so the sequence is cancelled with the view:
            // bells, 2 s pause, laugh, 9 s pause, then the snow stops, about 11 s in all.
            viewLifecycleOwner.lifecycleScope.launch {
                binding.snowFall.isVisible = true
                binding.snowFall.restartFalling()
                playAudio(R.raw.pnp_sleigh_bells)
                delay(2000)
                playAudio(R.raw.pnp_santa_laugh)
                delay(9000)
                binding.snowFall.stopFalling()

                // The shake event is cleared only after the whole sequence has run.
                mainViewModel.onShakeDetected.clear()
            }
        }

        // All three legal links open the same in-app web activity, each with its own URL string
        // resource.
        binding.termOfUse.setOnClickListener {
            openWebView(getString(R.string.term_of_service_url))
        }

        binding.termOfSale.setOnClickListener {
            openWebView(getString(R.string.term_of_sale_url))
        }

        binding.privacyPolicy.setOnClickListener {
            openWebView(getString(R.string.privacy_url))
        }

        binding.closePremiumPage.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun openWebView(link: String) {
        val intent = Intent(context, TermsWebViewActivity::class.java)
        // The target URL travels under the "url" extra key.
        intent.putExtra("url", link)
        startActivity(intent)
    }

    override fun getAnalyticScreenName(): String = getString(R.string.premium_page_screen)

    override fun onResume() {
        super.onResume()
        // Every resume scrolls the list back to the top before the screen-view event is sent.
        onTabClick()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pwScreenViewEvent("premium")
        }
    }

    private fun getVideo(list: AssetUrls) {
        // Maps the device language to an asset key; any unlisted language, for example "de", falls
        // back to the English preview.
        val videoUrl = when (Locale.getDefault().language) {
            "en" -> "premium_page_video_preview_EN"
            "es" -> "premium_page_video_preview_ES"
            "fr" -> "premium_page_video_preview_FR"
            "it" -> "premium_page_video_preview_IT"
            else -> "premium_page_video_preview_EN"
        }
        val url = list[videoUrl]
        if (url != null) {

            // The cast requires the asset to be an ImageUrl.Full; any other subtype throws a
            // ClassCastException here.
            viewModel.getCmsAssetVideoUrl(url as ImageUrl.Full)

            viewModel.videoUrl.onEachEvent(this) {
                val navDestinationCurrent = findNavController().currentDestination
                // Guards against opening the player once the user has navigated away, for example
                // after a purchase popped this screen.
                if (navDestinationCurrent != null && navDestinationCurrent.id == R.id.premiumPageFragment) {
                    VideoPlayerDialog.navigate(this, it, display = VideoType.VIDEO)
                }
            }
        }
    }

    fun onTabClick() {
        binding.premiumListLayout.fullScroll(View.FOCUS_UP)
    }

    private fun setLegalTerms(legalTerms: String) {
        // Produces text such as "*<terms label>: <legal terms>".
        binding.subscriptionTerms.text = "*" + getString(R.string.subscriptions_terms1_lbl) + ": $legalTerms"
    }

    fun renderProducts(products: List<EcomProduct>, isBlackFridayEnabled: Boolean) {

        viewModel.logViewItemList(products)

        viewModel.cachingAssetsUrls

        viewModel.assets.onEachEvent(this) { assets ->

            binding.watchTeaser.setOnClickListener {
                getVideo(assets)
            }
            binding.premiumPageBg.setImageUrl(assets["premium_background"], true)

            // Both the title style and the product order are derived from view-model strings
            // through tabStyle.
            val premiumStyle = tabStyle(viewModel.premiumTabStyle)
            val premiumOrder = tabStyle(viewModel.premiumProductOrder)
            binding.premiumTitle.text = getString(
                when (premiumStyle) {
                    PremiumTabStyle.CHRISTMAS_EVE -> R.string.pages_premium_header_christmaseve_lbl
                    else -> R.string.pages_premium_header_default_lbl
                },
            )
            // Booleans sort false before true, so descending puts RECOMMENDED products first; the
            // sort is stable, so the rest keep their order. This decides which product wins when
            // several match the same group below.
            val products = products.sortedByDescending {
                it.status == ProductDetails.Status.RECOMMENDED
            }
            setPremiumList(products, assets, premiumOrder, isBlackFridayEnabled)
            // Pre-season new
            setPreseasonNewList(assets)
        }
    }

    /**
     * Any value containing the case-sensitive substring "christmasEve", such as
     * "xmas_christmasEve", selects the Christmas Eve style; every other value, including an empty
     * one, gives DEFAULT.
     */
    private fun tabStyle(style: String): PremiumTabStyle {
        return if (style.contains("christmasEve")) {
            PremiumTabStyle.CHRISTMAS_EVE
        } else {
            PremiumTabStyle.DEFAULT
        }
    }

    private fun setPremiumList(products: List<EcomProduct>, assets: AssetUrls, order: PremiumTabStyle, isBlackFridayEnabled: Boolean) {
        // Each button click forwards the product id and button name to the view model, together
        // with the hosting activity, to start the purchase.
        val adapter = PremiumPageAdapter({ productId, buttonName ->
            viewModel.purchase(requireActivity(), productId, buttonName)
        }, assets, isBlackFridayEnabled)
        // A fresh adapter is attached on every render, so a new assets event rebuilds the list
        // from scratch.
        binding.premiumList.adapter = adapter
        adapter.submitList(createPremiumList(products, order))
    }

    private fun setPreseasonNewList(assets: AssetUrls) {
        val adapter = PreSeasonNewListAdapter(assets)
        binding.newList.adapter = adapter
        // The pre-season items are built from the context on each render and do not depend on the
        // products.
        adapter.submitList(getPreSeasonNewSectionList(requireContext()))
    }

    private fun createPremiumList(allProducts: List<EcomProduct>, order: PremiumTabStyle): List<PremiumItem> {
        // Arguments are positional: each slot takes the first product whose pnp_code matches one
        // of its codes, or null when none match. For example, if both SUB02 and SUB10 exist, the
        // one that comes first after the sort is used.
        val delegate = PremiumListDelegate(
            allProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals("SUB02", true) ||
                    it.data_.purchase_code?.pnp_code.equals("SUB10", true)
            },
            allProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals("SUB03", true) ||
                    it.data_.purchase_code?.pnp_code.equals("PAS04", true) ||
                    it.data_.purchase_code?.pnp_code.equals("SUB11", true) ||
                    it.data_.purchase_code?.pnp_code.equals("SUB12", true)
            },
            allProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals("PAS06", true) ||
                    it.data_.purchase_code?.pnp_code.equals("PAS07", true) ||
                    it.data_.purchase_code?.pnp_code.equals("PAS08", true)
            },
            allProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals("PAS13")
            },
            allProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals("VID01", true)
            },
            allProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals("CLL01", true)
            },
            allProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals("PAS09", true)
            },
            allProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals("GAM01", true)
            },
            false,
        )

        val list = mutableListOf<PremiumItem>()

        // The two orders differ only in whether the Christmas Eve pass comes before or after the
        // ultimate magic pass list.
        when (order) {
            PremiumTabStyle.DEFAULT -> {
                list.addAll(delegate.videoPassList)
                list.addAll(delegate.magicPassList)
                list.addAll(delegate.magicPassUltimateList)
                list.addAll(delegate.christmasEvePass)
                list.addAll(delegate.singleVideoPass)
                list.addAll(delegate.singleCallPass)
                list.addAll(delegate.singleDownloadPass)
            }
            PremiumTabStyle.CHRISTMAS_EVE -> {
                list.addAll(delegate.videoPassList)
                list.addAll(delegate.magicPassList)
                list.addAll(delegate.christmasEvePass)
                list.addAll(delegate.magicPassUltimateList)
                list.addAll(delegate.singleVideoPass)
                list.addAll(delegate.singleCallPass)
                list.addAll(delegate.singleDownloadPass)
            }
        }
        return list
    }
}
