/*
 * Renders one purchase page whose variant is chosen from the launching deep link or the navigation
 * arguments: preseason, black friday, Christmas Eve, or a premium product list. onViewCreated
 * requests assets and, on every assets event, restarts a collector of the product flow. Each
 * product list resolves a DeepLinkType and calls one set…View method, which toggles the included
 * layouts, fills their adapters and wires buy buttons to mainModel.purchase. The resolved type is
 * kept in saveStateDeepLinkType and written to saved state, so it outlives the intent data that
 * most views clear once drawn. The companion reads arguments, maps deep link paths and offers
 * navigation entry points.
 */
package com.valnezo.pnp.ui.premium.deeplinks

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.configuration.GetBlackFridayDiscount
import com.valnezo.pnp.databinding.FragmentBlackFridayViewBinding
import com.valnezo.pnp.databinding.FragmentChristmasEveBinding
import com.valnezo.pnp.databinding.FragmentPreSeasonBinding
import com.valnezo.pnp.databinding.FragmentPremiumDeeplinksBinding
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.addStrikeThru
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.helpers.toPixelValue
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.premium.findGiftPass
import com.valnezo.pnp.ui.premium.findMagicSub
import com.valnezo.pnp.ui.premium.findUltimatePass
import com.valnezo.pnp.ui.premium.findVideoSub
import com.valnezo.pnp.ui.premium.findVideoToken
import com.valnezo.pnp.ui.premium.getPreSeasonNewSectionList
import com.valnezo.pnp.ui.premium.setFeaturedInLogoList
import com.valnezo.pnp.ui.premium.setPrice
import com.valnezo.pnp.ui.premium.passModal.PassModalDetailsAdapter
import com.valnezo.pnp.ui.premium.passModal.PremiumListDelegate
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem
import com.valnezo.pnp.ui.premium.premiumPage.PremiumPageAdapter
import com.valnezo.pnp.ui.premium.preseason.BlackFridayBonusType
import com.valnezo.pnp.ui.premium.preseason.BonusType
import com.valnezo.pnp.ui.premium.preseason.PreSeasonBonusListAdapter
import com.valnezo.pnp.ui.premium.preseason.PreSeasonFaqListAdapter
import com.valnezo.pnp.ui.premium.preseason.PreSeasonNewListAdapter
import com.valnezo.pnp.ui.premium.preseason.PreseasonBonusItem
import com.valnezo.pnp.ui.premium.preseason.PreseasonCommentItem
import com.valnezo.pnp.ui.premium.preseason.PreseasonCommentListAdapter
import com.valnezo.pnp.ui.premium.preseason.PreseasonFaqItem
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.helpers.setText
import java.io.Serializable
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ugm.sdk.pnp.catalog.v1.ProductDetails

/**
 * Key under which PremiumPurchaseSucceededHandler writes true into the previous back stack entry's
 * saved state handle after a successful purchase, so the screen underneath can read it.
 */
const val OPEN_E_COMMERCE_FOR_RESULTS = "OPEN_E_COMMERCE_FOR_RESULTS"

class PremiumDeeplinksFragment : Fragment(R.layout.fragment_premium_deeplinks) {

    /**
     * Page variants. getDeepLinkType maps intent path segments and argument flags onto them;
     * PREMIUM, PREMIUM_VU and PREMIUM_DOWNLOAD all render the premium list and differ only in the
     * codes getCodesFromDeeplink returns. Kotlin enums are Serializable, which lets the saved
     * state bundle hold one.
     */
    enum class DeepLinkType {
        PRESEASON,
        PREMIUM,
        CHRISTMAS_EVE,
        PREMIUM_VU,
        PREMIUM_DOWNLOAD,
        TOKEN_TO_MAGIC,
        CHRISTMAS_IN_JULY,
        BLACK_FRIDAY
    }

    /**
     * Root binding of the fragment layout. The three bindings below wrap the roots of included
     * layouts inside it, so every variant lives in one view tree and a variant is chosen by
     * toggling visibility.
     */
    private val binding by binding(FragmentPremiumDeeplinksBinding::bind)
    /**
     * Internal so PreseasonReturningUserCollector can reach the preseason sections and rewrite
     * their constraints.
     */
    internal val preSeasonBinding by binding {
        FragmentPreSeasonBinding.bind(binding.preSeason.root)
    }
    private val blackFridayBinding by binding {
        FragmentBlackFridayViewBinding.bind(binding.blackFriday.root)
    }
    private val christmasEveBinding by binding {
        FragmentChristmasEveBinding.bind(binding.christmasEve.root)
    }
    /**
     * Page-level view model resolved through Koin for this fragment; internal because
     * PremiumProductsCollector and PremiumDeeplinkObserver read products and screen logging from
     * it.
     */
    internal val viewModel: PremiumDeeplinkViewModel by viewModel()
    /**
     * Activity-scoped view model shared with other fragments; purchases, billing success and
     * errors, and the returning-user flag all go through it.
     */
    internal val mainModel: MainActivityViewModel by sharedViewModel()
    /**
     * Built on first access with horizontal full-screen mode. LazyThreadSafetyMode.NONE skips
     * locking, which holds only while every access stays on the main thread, as it does in the
     * lifecycle callbacks here.
     */
    private val videoFacade: VideoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
        getVideoPlayerFacade(FullScreenMode.HORIZONTAL)
    }

    /**
     * Product the Christmas Eve continue button buys. Set when that view is built (magic pass,
     * else magic plus pass) and replaced whenever one of the three pass cards is tapped.
     */
    private var passSelected: EcomProduct? = null
    /**
     * Resolved page type. Restored in onCreate, otherwise set on the first product emission; once
     * set it takes precedence over the intent, so a redraw keeps the same variant after the deep
     * link data has been cleared.
     */
    private var saveStateDeepLinkType: DeepLinkType? = null
    /**
     * Collector of the product flow for the current assets; replaced on each assets event.
     */
    private var productsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider and the restore below must use these same strings, or the saved type is
        // never found.
        val KEY_ECOM_DETAILS = "EcomDetails::SavedStateProvider"
        val KEY_ECOM_DETAILS_PACKAGE_NAME = "KEY_ECOM_DETAILS_PACKAGE_NAME"
        // The lambda runs whenever state is saved, so it stores the type resolved by then, not the
        // value at registration. registerSavedStateProvider throws if the key is already
        // registered, which limits this to one call per fragment instance.
        savedStateRegistry.registerSavedStateProvider(KEY_ECOM_DETAILS) {
            bundleOf(KEY_ECOM_DETAILS_PACKAGE_NAME to saveStateDeepLinkType)
        }

        // Null on a first start, leaving the type unresolved until products arrive.
        // consumeRestoredStateForKey hands the bundle out once and then forgets it.
        val savedStateBundle = savedStateRegistry.consumeRestoredStateForKey(KEY_ECOM_DETAILS)
        // API 33 has the typed getSerializable; older levels use the deprecated call with a safe
        // cast, so anything that is not a DeepLinkType reads as null.
        saveStateDeepLinkType =
            if (Build.VERSION.SDK_INT >= 33) {
                savedStateBundle?.getSerializable(KEY_ECOM_DETAILS_PACKAGE_NAME, DeepLinkType::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedStateBundle?.getSerializable(KEY_ECOM_DETAILS_PACKAGE_NAME) as? DeepLinkType
            }
    }

    /**
     * Title precedence: an argument resource id wins over the title parameter because it is
     * applied after it. With neither, only setup(this) runs. Called on every product emission, so
     * the toolbar is set again on each redraw.
     */
    internal fun setUpToolbar(title: String? = null) {
        binding.toolbar.setup(this)
        title?.let {
            binding.toolbar.setTitle(it)
        }
        getToolbarTitleResId()?.let {
            binding.toolbar.setTitle(getString(it))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The block is tied to the view lifecycle; the legal link listeners and the
        // billing-success subscription are set from inside it, after getAssets is called.
        viewLifecycleOwner.lifecycleScope.launch {
            // Triggers asset loading; rendering only starts from the assets events handled below,
            // and the same call after a billing success makes the page redraw.
            viewModel.getAssets()

            // Picks the page content from the deeplink type once assets and products are loaded
            viewModel.assets.onEachEvent(this@PremiumDeeplinksFragment) { (urls, isBlackFriday) ->
              // Only the collector of the latest assets renders; the one before it is cancelled.
              productsJob?.cancel()
              // Each emitted product list redraws the whole page for the resolved type, so a
              // change in product status shows up on the next emission.
              productsJob = viewLifecycleOwner.lifecycleScope.launch { viewModel.observeProducts().collect { products ->
                setUpToolbar()
                // Resolution order: saved type, then getDeepLinkType (intent path, then argument
                // flags). Storing it matters because most views clear the intent data: a page
                // opened from a black-friday link with no argument flags would otherwise fall back
                // to PREMIUM on the next emission.
                val deepLinkType = saveStateDeepLinkType ?: getDeepLinkType()
                saveStateDeepLinkType = deepLinkType
                when (deepLinkType) {
                    DeepLinkType.PRESEASON -> setPreSeasonView(products, urls)
                    DeepLinkType.BLACK_FRIDAY -> setBlackFridayView(products, urls)
                    DeepLinkType.CHRISTMAS_EVE -> setChristmasEveView(products)
                    DeepLinkType.CHRISTMAS_IN_JULY -> setChristmasInJulyView(products, urls, isBlackFriday)
                    // Only this branch drops the first SUB02 or SUB10 product before rendering.
                    // Every other value, including null and the two PREMIUM_ variants, falls to
                    // setPremiumView.
                    DeepLinkType.TOKEN_TO_MAGIC -> setVideoToMagicView(removeVideoPass(products), urls, isBlackFriday)
                    else -> setPremiumView(products, urls, isBlackFriday)
                }
              } }
            }
            // The three legal links open fixed URLs taken from string resources.
            binding.termOfUse.setOnClickListener {
                requireContext().openWebPage(getString(R.string.term_of_service_url)
                )
            }
            binding.termOfSale.setOnClickListener {
                requireContext().openWebPage(getString(R.string.term_of_sale_url)
                )
            }
            binding.privacyPolicy.setOnClickListener {
                requireContext().openWebPage(getString(R.string.privacy_url)
                )
            }

            // A completed purchase requests assets again, which restarts the product collector
            // above and redraws the page once the new assets arrive.
            mainModel.billingPurchaseSuccess().onEachEvent(this@PremiumDeeplinksFragment) {
                viewModel.getAssets()
            }
        }

        // Runs for every page type, so the facade is always attached to the preseason player view,
        // even when that layout stays hidden.
        videoFacade.onPreviewFragmentViewCreated(this, preSeasonBinding.videoPlayer)

        // A direct buy code in the arguments starts the purchase right away
        getDirectBuyCode()?.let { directBuyCode ->
            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                "PremiumDeeplinksFragment",
                getDeepLinkLastPath() + ".DirectBuyCode",
                getScenarioId(),
                directBuyCode
            )

            // The purchase starts at once, before assets or products load. The name is the deep
            // link path plus .DirectBuyCode; with no intent data, Kotlin's nullable string
            // concatenation gives null.DirectBuyCode.
            mainModel.purchase(
                requireActivity(),
                directBuyCode,
                getDeepLinkLastPath() + ".DirectBuyCode"
            )
            // Registered only on the direct-buy path, so errors from the buttons on this page are
            // not shown by this subscription.
            mainModel.billingError.onEachEvent(this) {
                showError()
            }
        }

    }

    /**
     * Removes only the first product whose id is SUB02 or SUB10, matching on id rather than
     * purchase code, and returns a new list without touching the input. Example: [SUB02, SUB03,
     * SUB10] becomes [SUB03, SUB10].
     */
    internal fun removeVideoPass(products: List<EcomProduct>): List<EcomProduct> {
        val mutableProducts = products.toMutableList()
        products.firstOrNull { it.id.value == "SUB02" || it.id.value == "SUB10" }?.let {
            mutableProducts.remove(it)
        }
        return mutableProducts.toList()
    }

    /**
     * Shows the black friday layout over the preseason and premium list layouts, derives price and
     * availability from the SUB03 and PAS04 products, fills the shared sections and wires the buy
     * button.
     */
    internal fun setBlackFridayView(products: List<EcomProduct>, urls: AssetUrls) {
        preSeasonBinding.preSeasonLayout.visibility = View.GONE
        binding.premiumListLayout.visibility = View.GONE
        blackFridayBinding.blackFridayLayout.visibility = View.VISIBLE
        // Keeps SUB03 when available, recommended or owned, and PAS04 only when available or
        // recommended; input order is kept, so firstOrNull is whichever came first in products.
        val productsList = products.filter {
            if (it.data_.purchase_code?.pnp_code == "SUB03" && (it.status == ProductDetails.Status.AVAILABLE || it.status == ProductDetails.Status.RECOMMENDED || it.status == ProductDetails.Status.OWNED)) {
                true
            } else it.data_.purchase_code?.pnp_code == "PAS04" && (it.status == ProductDetails.Status.AVAILABLE || it.status == ProductDetails.Status.RECOMMENDED)
        }
        // Stricter than the filter above: an owned SUB03 counts for the list but not here.
        // Example: only an owned SUB03 gives a one-item list, a disabled button, hidden discount
        // and the already-owned label instead of a price.
        val available = products.any {
            (it.data_.purchase_code?.pnp_code == "SUB03" && (it.status == ProductDetails.Status.AVAILABLE || it.status == ProductDetails.Status.RECOMMENDED)) || (it.data_.purchase_code?.pnp_code == "PAS04" && (it.status == ProductDetails.Status.AVAILABLE || it.status == ProductDetails.Status.RECOMMENDED))
        }
        blackFridayBinding.stickyCta.isEnabled = available

        blackFridayBinding.BlackFridayPriceBeforeDiscount.addStrikeThru()
        // Struck-through old price from the first listed product, which may be the owned SUB03
        // even when nothing is available.
        blackFridayBinding.BlackFridayPriceBeforeDiscount.text =
            productsList.firstOrNull()?.priceBeforeDiscount

        blackFridayBinding.discountLayout.isVisible = available
        blackFridayBinding.limitedTimeOfferText.isVisible = available
        // Available shows the localized price; otherwise the already-owned label, drawn at a
        // smaller size below.
        blackFridayBinding.blackFridayPrice.text = if (available) {
            productsList.firstOrNull()?.priceLocalized
        } else {
            getString(R.string.purchase_alreadyOwned_lbl)
        }
        if (!available) {
            blackFridayBinding.blackFridayPrice.textSize = 16.toPixelValue(requireContext())
        }

        // Feature list from the first product's descriptions; when nothing matched, a null list is
        // submitted and the list shows nothing.
        val listAdapter = PassModalDetailsAdapter(showDark = true)
        blackFridayBinding.magicFeatureList.adapter = listAdapter
        listAdapter.submitList(productsList.firstOrNull()?.data_?.product_descriptions)

        setupImagesViews(blackFridayBinding, urls)
        // The black friday flag routes the FAQ entries into this layout's list rather than the
        // preseason one.
        setFaqList(true)
        blackFridayBinding.starryBackground.setImageUrl(urls.get("black_friday_2023_starry_background_mobile"))
        blackFridayBinding.blackFridayTagImg.setImageUrl(urls.get("black_friday_2023_priceTag"))

        // Resolved from Koin at call time on every redraw; the returned rate is shown unchanged in
        // the percent view.
        val getBFDiscount: GetBlackFridayDiscount = get()
        val discountRate = getBFDiscount.invoke()
        blackFridayBinding.blackFridayDiscountPercent.setText(discountRate)

        // Null preseason binding, so only the black friday list receives the adapter.
        setPreseasonNewList(
            urls = urls,
            binding = null,
            blackFridayBinding = blackFridayBinding
        )


        setPreseasonCommentsList(true)
        setFeaturedInLogoList(this, urls, blackFridayBinding.featuredLogoList)

        // Always buys SUB03, whichever product the list shows, with the button text as name and
        // PreSeason_getMagicPassBtn2 as analytics name.
        blackFridayBinding.stickyCta.setOnClickListener {
            onBuyClick(
                productId = PnpProductId("SUB03"),
                scenarioID = "getMagicPassBtn2",
                buttonName = blackFridayBinding.stickyCta.text.toString()
            )
        }

        // The show/hide toggle only appears when the first product has at least one description.
        blackFridayBinding.showMpDetails.isVisible =
            productsList.firstOrNull()?.data_?.product_descriptions?.isNotEmpty() == true
        blackFridayBinding.showMpDetails.setOnClickListener {
            showMagicPassFeatures(isBlackFriday = true)
        }
        // From here on getDeepLinkType falls back to the argument flags; saveStateDeepLinkType
        // keeps the page on this variant.
        clearDeepLinkData()
    }


    /**
     * Nulls the activity intent's data, so afterwards getDeepLinkLastPath returns null and
     * getDeepLinkType reads only the argument flags, for this and any other code reading that
     * intent.
     */
    private fun clearDeepLinkData() {
        requireActivity().intent.data = null
    }

    /**
     * Shows the preseason layout, starts its muted video and fills its sections; unlike the other
     * views it does not clear the intent data.
     */
    internal fun setPreSeasonView(products: List<EcomProduct>, urls: AssetUrls) {
        preSeasonBinding.preSeasonLayout.visibility = View.VISIBLE
        binding.premiumListLayout.visibility = View.GONE
        // Hides the bonuses list for returning users, in a separate coroutine that waits for
        // STARTED.
        setPreseasonOnReturningUser()
        initializeVideo(urls)
        videoFacade.play()
        videoFacade.mute()
        setupImagesViews(preSeasonBinding, urls)
        setPreSeasonBonusList(false, urls)
        setPreseasonCommentsList(false)
        setPreseasonNewList(
            urls = urls,
            binding = preSeasonBinding,
            blackFridayBinding = null
        )
        setFaqList()
        // Each tap calls mute and swaps the label by comparing its current text with the turn-on
        // string.
        preSeasonBinding.soundControlLayout.setOnClickListener {
            videoFacade.mute()
            if (preSeasonBinding.turnOnTxt.text == getString(R.string.pages_preSeason_turnOnSound)) {
                preSeasonBinding.turnOnTxt.text = getString(R.string.pages_preseason_turnoffsound)
            } else {
                preSeasonBinding.turnOnTxt.text = getString(R.string.pages_preSeason_turnOnSound)
            }
        }

        // Unlike black friday, an owned SUB03 is excluded here. Example: owned SUB03 plus
        // available PAS04 keeps just PAS04 and leaves the button enabled; owned SUB03 alone gives
        // an empty list and a disabled button.
        val productsList = products.filter {
            if (it.data_.purchase_code?.pnp_code == "SUB03" && (it.status == ProductDetails.Status.AVAILABLE || it.status == ProductDetails.Status.RECOMMENDED)) {
                true
            } else it.data_.purchase_code?.pnp_code == "PAS04" && (it.status == ProductDetails.Status.AVAILABLE || it.status == ProductDetails.Status.RECOMMENDED)
        }

        // Feature list from the first kept product; a null submission when the list is empty shows
        // nothing.
        val adapter = PassModalDetailsAdapter(showDark = true)
        preSeasonBinding.magicFeatureList.adapter = adapter
        adapter.submitList(productsList.firstOrNull()?.data_?.product_descriptions)

        // Title and toggle both need a non-empty description list on the first kept product.
        preSeasonBinding.magicFeaturesListTitle.isVisible =
            productsList.firstOrNull()?.data_?.product_descriptions?.isNotEmpty() == true
        preSeasonBinding.showMpDetails.isVisible =
            productsList.firstOrNull()?.data_?.product_descriptions?.isNotEmpty() == true
        preSeasonBinding.showMpDetails.setOnClickListener {
            showMagicPassFeatures()
        }
        setFeaturedInLogoList(this, urls, preSeasonBinding.featuredLogoList)
        preSeasonBinding.kidsSafeBackgroundImg.setOnClickListener {
            requireContext().openWebPage("https://www.kidsafeseal.com/certifiedproducts/portablenorthpole.html")
        }

        // Enabled only when the filter kept something, while the click always buys SUB03 with the
        // getMagicPass analytics name.
        preSeasonBinding.stickyCta.isEnabled = productsList.isNotEmpty()
        preSeasonBinding.stickyCta.setOnClickListener {
            onBuyClick(
                productId = PnpProductId("SUB03"),
                scenarioID = "getMagicPass",
                buttonName = preSeasonBinding.stickyCta.text.toString()
            )
        }

    }

    /**
     * Strikes through the old price and hides the view when there is none, null or empty.
     */
    private fun setPriceBeforeDiscount(
        priceBeforeDiscount: TextView,
        mainProduct: PremiumItem.Product
    ) {
        priceBeforeDiscount.addStrikeThru()
        priceBeforeDiscount.text = mainProduct.priceBeforeDiscount
        priceBeforeDiscount.isVisible = mainProduct.priceBeforeDiscount.isNullOrEmpty().not()
    }

    /**
     * Fills the standalone single-video card from the single video pass list, or hides the card
     * when that list is empty.
     */
    private fun setSingleVideoProduct(products: List<EcomProduct>) {
        val productList = createPremiumList(
            token = false,
            products,
            singleVideo = true
        )
        // The first item must be a PremiumItem.Product or null; any other subtype makes this cast
        // throw.
        val premiumSubVideo = productList.firstOrNull() as PremiumItem.Product?
        if (premiumSubVideo != null) {
            binding.singleProduct.visibility = View.VISIBLE
            binding.oneVideoTitle.setText(premiumSubVideo.title)
            binding.oneVideoDescription.setText(premiumSubVideo.message)
            binding.oneVideoPrice.setText(premiumSubVideo.price)
            setPriceBeforeDiscount(binding.onePriceBeforeDiscount, premiumSubVideo)
            // passEnabled from the delegate gates the buy button; the button text is passed as the
            // purchase name.
            binding.oneVideoBuy.isEnabled = premiumSubVideo.passEnabled
            binding.oneVideoBuy.setOnClickListener {
                mainModel.purchase(
                    requireActivity(),
                    premiumSubVideo.code,
                    binding.oneVideoBuy.text.toString()
                )
            }
        } else {
            binding.singleProduct.visibility = View.GONE
        }
    }

    /**
     * Loads the six illustration images from fixed asset keys; the overload below repeats the same
     * keys for the black friday binding.
     */
    private fun setupImagesViews(
        binding: FragmentPreSeasonBinding,
        urls: AssetUrls
    ) {
        binding.childrenImg.setImageUrl(urls.get("2023_pre_season_hospital"))
        binding.kidsSafeBackgroundImg.setImageUrl(urls.get("2023_pre_season_testimonies"))
        binding.uniqueVideoImg.setImageUrl(urls.get("2023_pre_season_magicPass_1"))
        binding.uniqueCallImg.setImageUrl(urls.get("2023_pre_season_magicPass_2"))
        binding.uniqueVideoCallImg.setImageUrl(urls.get("2023_pre_season_magicPass_3"))
        binding.uniqueScenariosImg.setImageUrl(urls.get("2023_pre_season_magicPass_4"))
    }

    // Overloading the original from Pre-Season
    private fun setupImagesViews(
        binding: FragmentBlackFridayViewBinding,
        urls: AssetUrls
    ) {
        binding.childrenImg.setImageUrl(urls.get("2023_pre_season_hospital"))
        binding.kidsSafeBackgroundImg.setImageUrl(urls.get("2023_pre_season_testimonies"))
        binding.uniqueVideoImg.setImageUrl(urls.get("2023_pre_season_magicPass_1"))
        binding.uniqueCallImg.setImageUrl(urls.get("2023_pre_season_magicPass_2"))
        binding.uniqueVideoCallImg.setImageUrl(urls.get("2023_pre_season_magicPass_3"))
        binding.uniqueScenariosImg.setImageUrl(urls.get("2023_pre_season_magicPass_4"))
    }

    private fun initializeVideo(
        urls: AssetUrls
    ) {
        // Picks a localized video asset key by the device's language code; unlisted languages fall
        // back to English. Example: de gives video_en_pre_season.
        val videoResId = when (Locale.getDefault().language) {
            "fr" -> "video_fr_pre_season"
            "en" -> "video_en_pre_season"
            "it" -> "video_it_pre_season"
            "es" -> "video_es_pre_season"
            else -> "video_en_pre_season"
        }

        urls.get(videoResId)?.let {
            // Only runs when the asset exists, and the cast throws if it is not an ImageUrl.Full.
            // The facade is initialised from viewModel.videoUrl events rather than from the asset
            // itself.
            viewModel.getCmsAssetVideoUrl(it as ImageUrl.Full)
            viewModel.videoUrl.onEachEvent(this) { videoUrl ->
                videoFacade.initialize(videoUrl)
            }
        }

    }

    /**
     * Four fixed FAQ entries from string resources, shown in the black friday list or the
     * preseason list depending on the flag.
     */
    private fun setFaqList(isBlackFriday: Boolean = false) {
        val adapter = PreSeasonFaqListAdapter()
        if (isBlackFriday) {
            blackFridayBinding.faqList.adapter = adapter
        } else {
            preSeasonBinding.faqList.adapter = adapter
        }
        adapter.submitList(
            mutableListOf(
                PreseasonFaqItem(
                    getString(R.string.pages_preSeason_faqSection_question1),
                    getString(R.string.pages_preSeason_faqSection_answer1)
                ),
                PreseasonFaqItem(
                    getString(R.string.pages_preSeason_faqSection_question2),
                    getString(R.string.pages_preSeason_faqSection_answer2)
                ),
                PreseasonFaqItem(
                    getString(R.string.pages_preSeason_faqSection_question3),
                    getString(R.string.pages_preSeason_faqSection_answer3)
                ),
                PreseasonFaqItem(
                    getString(R.string.pages_preSeason_faqSection_question4),
                    getString(R.string.pages_preSeason_faqSection_answer4)
                ),
            )
        )
    }

    private fun setPreseasonOnReturningUser() {
        // launchWhenStarted suspends the collection while the view is below STARTED; a true flag
        // hides the bonus list.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            mainModel.isReturningUser().collect { isReturningUser ->
                preSeasonBinding.bonusesList.isVisible = !isReturningUser
            }
        }

    }

    /**
     * Null bindings are skipped by the safe calls; the items come from getPreSeasonNewSectionList
     * on the context.
     */
    private fun setPreseasonNewList(
        urls: AssetUrls,
        binding: FragmentPreSeasonBinding?,
        blackFridayBinding: FragmentBlackFridayViewBinding?
    ) {
        val adapter = PreSeasonNewListAdapter(urls)
        binding?.newList?.adapter = adapter
        blackFridayBinding?.newList?.adapter = adapter
        adapter.submitList(requireContext().getPreSeasonNewSectionList())
    }

    /**
     * The same two testimonials for either layout, laid out as a horizontal row.
     */
    private fun setPreseasonCommentsList(
        isBlackFriday: Boolean
    ) {
        val adapter = PreseasonCommentListAdapter()

        if (isBlackFriday) {
            blackFridayBinding.commentsList.adapter = adapter
            blackFridayBinding.commentsList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        } else {
            preSeasonBinding.commentsList.adapter = adapter
            preSeasonBinding.commentsList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        adapter.submitList(
            mutableListOf(
                PreseasonCommentItem(
                    getString(R.string.pages_home_reviewsSection_testimonial1_content),
                    getString(R.string.pages_home_reviewsSection_testimonial1_userName)
                ),
                PreseasonCommentItem(
                    getString(R.string.pages_home_reviewsSection_testimonial2_content),
                    getString(R.string.pages_home_reviewsSection_testimonial2_userName)
                )
            )
        )
    }

    /**
     * The adapter always lands in the preseason bonus list; the flag picks three preseason bonuses
     * or eight black friday features and is also passed to the adapter.
     */
    private fun setPreSeasonBonusList(isBlackFriday: Boolean, urls: AssetUrls) {
        val adapter = PreSeasonBonusListAdapter(isBlackFriday, urls)
        preSeasonBinding.bonusesList.adapter = adapter
        adapter.submitList(
            if (!isBlackFriday) {
                mutableListOf(
                    PreseasonBonusItem(
                        getString(R.string.pages_preSeason_bonuses_item1_title),
                        getString(R.string.pages_preSeason_bonuses_item1_content),
                        BonusType.FIRST_NAME
                    ),
                    PreseasonBonusItem(
                        getString(R.string.pages_preSeason_bonuses_item2_title),
                        getString(R.string.pages_preSeason_bonuses_item2_content),
                        BonusType.NICE_LIST,
                    ),
                    PreseasonBonusItem(
                        getString(R.string.pages_preSeason_bonuses_item3_title),
                        getString(R.string.pages_preSeason_bonuses_item3_content),
                        BonusType.EXTRA_SURPRISE
                    )
                )
            } else {
                // Black friday items use the four-argument constructor with null content and a
                // BlackFridayBonusType instead of a BonusType.
                mutableListOf(
                    PreseasonBonusItem(
                        getString(R.string.pages_blackFriday_feature1),
                        null,
                        null,
                        BlackFridayBonusType.UNLIMITED_ACCESS
                    ),
                    PreseasonBonusItem(
                        getString(R.string.pages_blackFriday_feature2),
                        null,
                        null,
                        BlackFridayBonusType.REACTION_RECORDER
                    ),
                    PreseasonBonusItem(
                        getString(R.string.pages_blackFriday_feature3),
                        null,
                        null,
                        BlackFridayBonusType.INTERACTIVE_GIFT_TAG
                    ),

                    PreseasonBonusItem(
                        getString(R.string.pages_blackFriday_feature4),
                        null,
                        null,
                        BlackFridayBonusType.HD_DOWNLOAD
                    ),
                    PreseasonBonusItem(
                        getString(R.string.pages_blackFriday_feature5),
                        null,
                        null,
                        BlackFridayBonusType.INTERACTIVE_VIDEO
                    ),
                    PreseasonBonusItem(
                        getString(R.string.pages_blackFriday_feature6),
                        null,
                        null,
                        BlackFridayBonusType.MULTI_RECIPIENT_VIDEO
                    ),
                    PreseasonBonusItem(
                        getString(R.string.pages_blackFriday_feature7),
                        null,
                        null,
                        BlackFridayBonusType.LIVE_CALL_VIDEO
                    ),
                    PreseasonBonusItem(
                        getString(R.string.pages_blackFriday_feature8),
                        null,
                        null,
                        BlackFridayBonusType.WORLD_CUP_VIDEO
                    ),
                )
            }
        )
    }

    /**
     * Toggles the feature list: if it is visible, hide list and title and show the show-features
     * label, otherwise the reverse. The flag only picks which layout is toggled.
     */
    private fun showMagicPassFeatures(isBlackFriday: Boolean = false) {
        if (isBlackFriday) {
            if (blackFridayBinding.magicFeatureList.isVisible) {
                blackFridayBinding.apply {
                    showMpDetails.text =
                        getString(R.string.pages_preSeason_magicPass_showFeatures)
                    // Inside apply, binding resolves to the fragment's root binding, so the
                    // transition animates the whole page.
                    TransitionManager.beginDelayedTransition(binding.root)
                    magicFeaturesListTitle.visibility = View.GONE
                    magicFeatureList.visibility = View.GONE
                }
            } else {
                blackFridayBinding.apply {
                    showMpDetails.text =
                        getString(R.string.pages_preseason_aboutpnp_hidemagicpassfeatures)
                    TransitionManager.beginDelayedTransition(binding.root)
                    magicFeaturesListTitle.visibility = View.VISIBLE
                    magicFeatureList.visibility = View.VISIBLE
                }
            }
        } else {
            if (preSeasonBinding.magicFeatureList.isVisible) {
                preSeasonBinding.apply {
                    showMpDetails.text = getString(R.string.pages_preSeason_magicPass_showFeatures)
                    TransitionManager.beginDelayedTransition(binding.root)
                    magicFeaturesListTitle.visibility = View.GONE
                    magicFeatureList.visibility = View.GONE
                }
            } else {
                preSeasonBinding.apply {
                    showMpDetails.text =
                        getString(R.string.pages_preseason_aboutpnp_hidemagicpassfeatures)
                    TransitionManager.beginDelayedTransition(binding.root)
                    magicFeaturesListTitle.visibility = View.VISIBLE
                    magicFeatureList.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * A null product hides the magic pass card and disables continue; an owned one shows the owned
     * label and disables continue; otherwise setPrice fills the price, free-trial and old-price
     * views.
     */
    private fun populateMagicPass(mainProduct: EcomProduct?) {
        if (mainProduct == null) {
            christmasEveBinding.magicPassLayout.visibility = View.GONE
            christmasEveBinding.continueBtn.isEnabled = false
        }
        mainProduct?.let { product ->
            christmasEveBinding.priceBeforeDiscount.isVisible = product.priceBeforeDiscount != null
            if (product.status == ProductDetails.Status.OWNED) {
                christmasEveBinding.magicPassPrice.text =
                    requireContext().getString(R.string.purchase_owned_lbl)
                christmasEveBinding.continueBtn.isEnabled = false
            } else {
                setPrice(
                    product,
                    christmasEveBinding.magicPassPrice,
                    christmasEveBinding.freeTrail,
                    isOnMainOffer = true,
                    requireContext(),
                    christmasEveBinding.priceBeforeDiscount
                )
            }
            christmasEveBinding.MagicPassTitle.text = product.data_.title
            // The length label is the literal 1 followed by the year label.
            christmasEveBinding.MagicPassLength.text =
                "1 " + getString(R.string.sub_year_lbl)
        }
    }

    /**
     * Premium list page: banner and title depend on isBlackFridayView, then the full product list
     * is rendered and the intent data cleared.
     */
    internal fun setPremiumView(
        products: List<EcomProduct>,
        urls: AssetUrls,
        isBlackFridayView: Boolean
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.apply {
                videoToMagicTitle.isVisible = false
                deeplinkTitle.isVisible = true
                deeplinkTitle.text =
                    getString(if (isBlackFridayView) R.string.blackfriday_magicpassdeal_lbl else R.string.premium_banner_logout_lbl)
                // Asset keys: black_friday_banner with the flag, banner_background_premium_narrow
                // without.
                bannerImage.setImageUrl(urls.get(if (isBlackFridayView) "black_friday_banner" else "banner_background_premium_narrow"))
            }
            // singleVideo false, so the carousel lists video, magic and ultimate pass items.
            renderProducts(products, urls, isBlackFridayView = isBlackFridayView, singleVideo = false)
            clearDeepLinkData()
        }
    }

    /**
     * Christmas in July page: fixed banner and title with the subtitle shown; the black friday
     * flag only reaches the product rendering.
     */
    internal fun setChristmasInJulyView(
        products: List<EcomProduct>,
        urls: AssetUrls,
        isBlackFridayView: Boolean
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.apply {
                videoToMagicTitle.isVisible = false
                bannerImage.setImageUrl(urls.get("banner_xmas_july"))
                deeplinkTitle.isVisible = true
                deeplinkSubtitle.isVisible = true
                deeplinkTitle.text =
                    getString(R.string.pages_christmasInJuly_title)
            }
            renderProducts(products, urls, isBlackFridayView, false)
            clearDeepLinkData()
        }
    }

    /**
     * Video-to-magic page: its own title replaces deeplinkTitle, whose text is still set but
     * hidden, and products render in single-video mode.
     */
    internal fun setVideoToMagicView(
        products: List<EcomProduct>,
        urls: AssetUrls,
        isBlackFridayView: Boolean
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.apply {
                videoToMagicTitle.visibility = View.VISIBLE
                deeplinkTitle.visibility = View.GONE
                deeplinkTitle.text =
                    getString(if (isBlackFridayView) R.string.blackfriday_magicpassdeal_lbl else R.string.premium_banner_logout_lbl)
                bannerImage.setImageUrl(urls.get(if (isBlackFridayView) "black_friday_banner" else "premium_token_banner"))
            }
            renderProducts(products, urls, isBlackFridayView = isBlackFridayView, singleVideo = true)
            clearDeepLinkData()
        }
    }

    /**
     * Requests the plan B flag and builds the Christmas Eve page on each isXmasPlanB event, so the
     * card layout depends on the value the view model reports.
     */
    internal fun setChristmasEveView(
        products: List<EcomProduct>,
    ) {
        viewModel.isXmasEvePlanB()
        viewModel.isXmasPlanB.onEachEvent(this) { isPlanB ->
            preSeasonBinding.preSeasonLayout.visibility = View.GONE
            binding.premiumListLayout.visibility = View.GONE
            blackFridayBinding.blackFridayLayout.visibility = View.GONE
            christmasEveBinding.christmasEveLayout.visibility = View.VISIBLE
            val giftPass = products.findGiftPass()
            val magicPass = products.findMagicSub()
            val magicPlusPass = products.findUltimatePass()
            val premiumVideo = products.findVideoToken()
            // Both the magic plus pass and the video token are required; without either the
            // Christmas Eve layout is hidden too, and since the others were hidden just above, no
            // variant shows.
            if (magicPlusPass == null || premiumVideo == null) {
                christmasEveBinding.christmasEveLayout.visibility = View.GONE
                return@onEachEvent
            }
            // Default selection is the magic pass; only when it is missing does the magic plus
            // pass become selected, and only then is its card highlighted.
            passSelected = magicPass ?: magicPlusPass.also {
                christmasEveBinding.magicPlusPass.setBackgroundResource(R.drawable.bg_red_rounded_light_red_inside)
            }

            val eveDetailsAdapter = ChristmasEveItemListAdapter()
            christmasEveBinding.christmasEveTitle.text =
                getString(R.string.pages_christmasEve_magicPass_title)
            christmasEveBinding.christmasEveTitleMagicIcon.isVisible = true
            christmasEveBinding.christmasEveTitleMagicPlusIcon.isVisible = false
            christmasEveBinding.christmasEveList.adapter = eveDetailsAdapter

            eveDetailsAdapter.submitList(passSelected?.getDetailsList())

            // The analytics name is path.buttonText, or just the text without a path. The path is
            // read at click time, after clearDeepLinkData has run at the end of this block, so
            // normally only the text remains.
            christmasEveBinding.continueBtn.setOnClickListener { view ->
                MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                    buttonName = "${if (getDeepLinkLastPath() == null) "" else getDeepLinkLastPath() + "."}${(view as Button).text}",
                    scenarioId = getScenarioId(),
                    productId = PnpProductId(passSelected?.data_?.purchase_code?.pnp_code ?: "TODO")
                )
                mainModel.purchase(
                    requireActivity(),
                    PnpProductId(passSelected?.data_?.purchase_code?.pnp_code ?: "TODO"),
                    christmasEveBinding.continueBtn.text.toString()
                )
            }

            // Disables the video token button unless both passes report OWNED, a null magic pass
            // counting as not owned; nothing here enables it again.
            if (magicPlusPass.status != ProductDetails.Status.OWNED || magicPass?.status != ProductDetails.Status.OWNED) {
                christmasEveBinding.videoTokenBtn.isEnabled = false
            }
            // Card layout: with a gift pass, plan B puts the premium video in the middle card and
            // the gift pass at the bottom, otherwise the reverse. Without one, plan B hides the
            // bottom card and shows the video in the middle; otherwise the middle card is hidden
            // and the video sits at the bottom.
            if (giftPass != null) {
                populateGiftPass(if (isPlanB) premiumVideo else giftPass)
                setBottomProduct(if (isPlanB) giftPass else premiumVideo, isPlanB = isPlanB)
            } else {
                if (isPlanB) {
                    christmasEveBinding.videoTokenLayout.visibility = View.GONE
                    populateGiftPass(premiumVideo)
                } else {
                    christmasEveBinding.giftPass.visibility = View.GONE
                    setBottomProduct(premiumVideo, isPlanB = false)
                }
            }

            setChristmasEveCommentList()
            // Filled after the cards are arranged; populateMagicPass may still hide its card and
            // disable continue.
            populateMagicPass(magicPass)
            populateMagicPlusPass(magicPlusPass)

            // Tapping the middle card highlights it, greys the two pass cards and selects the
            // premium video in plan B or the gift pass otherwise.
            christmasEveBinding.giftPass.setOnClickListener {
                if (passSelected != giftPass || passSelected != premiumVideo) {
                    christmasEveBinding.giftPass.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_red_rounded_light_red_inside
                    )
                    christmasEveBinding.magicPass.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_grey_border_rounded_white_inside
                    )
                    christmasEveBinding.magicPlusPass.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_grey_border_rounded_white_inside
                    )

                    // giftPass!! is reached only outside plan B, and there a null gift pass has
                    // already hidden this card.
                    passSelected = if (isPlanB) premiumVideo else giftPass!!
                    christmasEveBinding.christmasEveTitle.text = getString(
                        if (isPlanB) R.string.pages_christmasEve_onePremiumVideo_title
                        else R.string.pages_christmasEve_configThumbnail_title
                    )
                    christmasEveBinding.christmasEveTitleMagicIcon.isVisible = false
                    christmasEveBinding.christmasEveTitleMagicPlusIcon.isVisible = false

                    eveDetailsAdapter.submitList(passSelected?.getDetailsList())
                    // Continue stays enabled only when none of magic plus, gift pass and premium
                    // video is owned.
                    christmasEveBinding.continueBtn.isEnabled =
                        magicPlusPass.status != ProductDetails.Status.OWNED && giftPass?.status != ProductDetails.Status.OWNED && premiumVideo.status != ProductDetails.Status.OWNED
                }
            }

            christmasEveBinding.magicPass.setOnClickListener {
                if (passSelected != magicPass) {
                    christmasEveBinding.magicPass.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_red_rounded_light_red_inside
                    )
                    christmasEveBinding.magicPlusPass.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_grey_border_rounded_white_inside
                    )
                    christmasEveBinding.giftPass.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_grey_border_rounded_white_inside
                    )

                    passSelected = magicPass
                    christmasEveBinding.christmasEveTitle.text =
                        getString(R.string.pages_christmasEve_magicPass_title)
                    christmasEveBinding.christmasEveTitleMagicIcon.isVisible = true
                    christmasEveBinding.christmasEveTitleMagicPlusIcon.isVisible = false
                    eveDetailsAdapter.submitList(passSelected?.getDetailsList())
                    // Enabled unless both the magic pass and the magic plus pass are owned.
                    christmasEveBinding.continueBtn.isEnabled =
                        magicPass?.status != ProductDetails.Status.OWNED || magicPlusPass.status != ProductDetails.Status.OWNED
                }
            }

            christmasEveBinding.magicPlusPass.setOnClickListener {
                if (passSelected != magicPlusPass) {
                    // Selecting magic plus shows both title icons and keeps the magic pass title
                    // string.
                    christmasEveBinding.magicPlusPass.setBackgroundResource(R.drawable.bg_red_rounded_light_red_inside)
                    christmasEveBinding.magicPass.setBackgroundResource(R.drawable.bg_grey_border_rounded_white_inside)
                    christmasEveBinding.giftPass.setBackgroundResource(R.drawable.bg_grey_border_rounded_white_inside)
                    passSelected = magicPlusPass
                    christmasEveBinding.christmasEveTitle.text =
                        getString(R.string.pages_christmasEve_magicPass_title)
                    christmasEveBinding.christmasEveTitleMagicIcon.isVisible = true
                    christmasEveBinding.christmasEveTitleMagicPlusIcon.isVisible = true

                    eveDetailsAdapter.submitList(passSelected?.getDetailsList())
                    // Enabled only while the magic plus pass itself is not owned.
                    christmasEveBinding.continueBtn.isEnabled =
                        magicPlusPass.status != ProductDetails.Status.OWNED
                }
            }

            // The Christmas Eve layout has its own legal links, wired the same way as the root
            // ones.
            christmasEveBinding.apply {
                termOfUse.setOnClickListener {
                    requireContext().openWebPage(getString(R.string.term_of_service_url)
                    )
                }
                termOfSale.setOnClickListener {
                    requireContext().openWebPage(getString(R.string.term_of_sale_url)
                    )
                }
                privacyPolicy.setOnClickListener {
                    requireContext().openWebPage(getString(R.string.privacy_url)
                    )
                }
            }
            // Cleared at the end of every plan B event, after the cards and click handlers are
            // set.
            clearDeepLinkData()
        }
    }

    /**
     * Bottom card: in plan B it shows the product's own title and first description, otherwise
     * fixed premium video strings; the price always comes from the product. A missing purchase
     * code buys an empty product id.
     */
    private fun setBottomProduct(
        product: EcomProduct,
        isPlanB: Boolean,
    ) {
        christmasEveBinding.videoTokenTitle.text = when (isPlanB) {
            true -> product.data_.title
            false -> getString(R.string.pages_christmasEve_onePremiumVideo_title)
        }

        christmasEveBinding.videoTokenDescription.text = when (isPlanB) {
            true -> product.data_.product_descriptions.firstOrNull()?.text
            false -> getString(R.string.pages_christmasEve_onePremiumVideo_details)
        }

        christmasEveBinding.videoTokenPrice.text = product.priceLocalized

        christmasEveBinding.videoTokenBtn.setOnClickListener {
            mainModel.purchase(
                requireActivity(),
                PnpProductId(product.data_.purchase_code?.pnp_code ?: ""),
                christmasEveBinding.videoTokenBtn.text.toString()
            )
        }
    }

    /**
     * The same two testimonials as the preseason and black friday lists, shown on the Christmas
     * Eve layout.
     */
    private fun setChristmasEveCommentList() {
        val adapter = PreseasonCommentListAdapter()
        christmasEveBinding.commentsList.adapter = adapter
        christmasEveBinding.commentsList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        adapter.submitList(
            mutableListOf(
                PreseasonCommentItem(
                    getString(R.string.pages_home_reviewsSection_testimonial1_content),
                    getString(R.string.pages_home_reviewsSection_testimonial1_userName)
                ),
                PreseasonCommentItem(
                    getString(R.string.pages_home_reviewsSection_testimonial2_content),
                    getString(R.string.pages_home_reviewsSection_testimonial2_userName)
                )
            )
        )
    }

    /**
     * Middle card. Shares the free-trial and old-price views with the other cards;
     * populateMagicPlusPass runs last in setChristmasEveView, so when its product is not owned its
     * setPrice call has the final say on them.
     */
    private fun populateGiftPass(secondaryProduct: EcomProduct) {
        christmasEveBinding.VideoPassTitle.text = secondaryProduct.data_.title
        if (secondaryProduct.status == ProductDetails.Status.OWNED) {
            christmasEveBinding.VideoPassprice.text =
                requireContext().getString(R.string.purchase_owned_lbl)
        } else {
            setPrice(
                secondaryProduct,
                christmasEveBinding.VideoPassprice,
                christmasEveBinding.freeTrail,
                isOnMainOffer = false,
                requireContext(),
                christmasEveBinding.priceBeforeDiscount
            )
        }
        // Fixed length label: the literal 1 and the year label.
        christmasEveBinding.VideoPassLength.text = "1 " + getString(R.string.sub_year_lbl)
    }

    /**
     * Top card for the magic plus pass; owned shows the owned label, otherwise setPrice fills the
     * shared free-trial and old-price views.
     */
    private fun populateMagicPlusPass(mainProduct: EcomProduct) {
        christmasEveBinding.MagicPlusPassTitle.text = mainProduct.data_.title
        if (mainProduct.status == ProductDetails.Status.OWNED) {
            christmasEveBinding.magicPlusPassPrice.text =
                requireContext().getString(R.string.purchase_owned_lbl)
        } else {
            setPrice(
                mainProduct,
                christmasEveBinding.magicPlusPassPrice,
                christmasEveBinding.freeTrail,
                isOnMainOffer = false,
                requireContext(),
                christmasEveBinding.priceBeforeDiscount
            )
        }
        // Literal 10, then the year label with an s appended.
        christmasEveBinding.magicPlusPassLength.text =
            "10 " + getString(R.string.sub_year_lbl) + "s"
    }

    /**
     * Maps the purchase code to the detail flags: SUB11, SUB12 and SUB03 are magic pass, VID01
     * sets no flag, PAS13 is magic plus, and anything else, including a missing code, counts as
     * gift tag.
     */
    private fun EcomProduct.getDetailsList(): List<ChristmasEveDetailItem> {

        return when (data_.purchase_code?.pnp_code) {
            "SUB11", "SUB12", "SUB03" -> getChristmasEveDetailsList(
                isMagicPass = true,
                isMagicPlusPass = false,
                isGiftTag = false
            )

            "VID01" -> getChristmasEveDetailsList(
                isMagicPass = false,
                isMagicPlusPass = false,
                isGiftTag = false
            )

            "PAS13" -> getChristmasEveDetailsList(
                isMagicPass = false,
                isMagicPlusPass = true,
                isGiftTag = false
            )

            else -> getChristmasEveDetailsList(
                isMagicPass = false,
                isMagicPlusPass = false,
                isGiftTag = true
            )
        }
    }

    /**
     * Always nine rows; the flags only change availability. Row 1 is always available, row 2 needs
     * any flag, rows 3 to 8 need magic pass or gift tag, row 9 needs magic plus. Example: PAS13
     * gives rows 1, 2 and 9; VID01 gives row 1 only.
     */
    private fun getChristmasEveDetailsList(
        isMagicPass: Boolean,
        isMagicPlusPass: Boolean,
        isGiftTag: Boolean
    ): List<ChristmasEveDetailItem> {
        return listOf(
            ChristmasEveDetailItem(
                title = getString(R.string.pages_christmasEve_giftTag_feature1),
                content = getString(R.string.pages_christmasEve_giftTag_feature1_details),
                isAvailable = true
            ),
            ChristmasEveDetailItem(
                title = getString(R.string.pages_christmasEve_giftTag_feature2),
                content = getString(R.string.pages_christmasEve_giftTag_feature1_details),
                isAvailable = isMagicPass || isMagicPlusPass || isGiftTag
            ),
            ChristmasEveDetailItem(
                title = getString(R.string.pages_christmasEve_magicPass_feature1),
                content = getString(R.string.pages_christmasEve_magicPass_feature1_details),
                isAvailable = isMagicPass || isGiftTag
            ),
            ChristmasEveDetailItem(
                title = getString(R.string.pages_christmasEve_magicPass_feature2),
                content = getString(R.string.pages_christmasEve_magicPass_feature2_details),
                isAvailable = isMagicPass || isGiftTag
            ),
            ChristmasEveDetailItem(
                title = getString(R.string.pages_christmasEve_magicPass_feature3),
                content = getString(R.string.pages_christmasEve_magicPass_feature3_details),
                isAvailable = isMagicPass || isGiftTag
            ),
            ChristmasEveDetailItem(
                title = getString(R.string.pages_christmasEve_magicPass_feature4),
                content = "",
                isAvailable = isMagicPass || isGiftTag
            ),
            ChristmasEveDetailItem(
                title = getString(R.string.pages_christmasEve_magicPass_feature5),
                content = getString(R.string.pages_christmasEve_magicPass_feature5_details),
                isAvailable = isMagicPass || isGiftTag
            ),
            ChristmasEveDetailItem(
                title = getString(R.string.pages_christmasEve_magicPass_feature6),
                content = getString(R.string.pages_christmasEve_magicPass_feature6_details),
                isAvailable = isMagicPass || isGiftTag
            ),
            ChristmasEveDetailItem(
                title = getString(R.string.pages_christmasEve_magicPassPlus_feature1),
                content = getString(R.string.pages_christmasEve_magicPassPlus_feature1_details),
                isAvailable = isMagicPlusPass
            )
        )
    }

    //region PREMIUM LIST
    private fun renderProducts(
        products: List<EcomProduct>,
        urls: AssetUrls,
        isBlackFridayView: Boolean,
        singleVideo: Boolean
    ) {
        // Fills the carousel first, then the separate single-video card; both read the same
        // product list.
        setPremiumList(products, urls, isBlackFridayView, singleVideo)
        setSingleVideoProduct(products)
    }

    private fun setPremiumList(
        products: List<EcomProduct>,
        urls: AssetUrls,
        isBlackFridayView: Boolean,
        singleVideo: Boolean
    ) {
        // Each item's buy button calls mainModel.purchase with its product code and button name.
        val adapter =
            PremiumPageAdapter(
                { code: PnpProductId,
                  buttonName: String ->
                    mainModel.purchase(
                        requireActivity(),
                        code,
                        buttonName
                    )
                },
                urls, isBlackFridayView
            )
        binding.premiumList.adapter = adapter
        val premiumProducts = createPremiumList(singleVideo, products)
        // Two or more items get the horizontal fixed-ratio layout manager; with zero or one the
        // list keeps whatever layout manager it already has.
        if (premiumProducts.size > 1) {
            setListMarginRatio(binding.premiumList)
        }
        adapter.submitList(premiumProducts)
    }

    /**
     * Starts the purchase with the scenario id from the arguments, then records analytics named
     * PreSeason_ plus scenarioID, for example PreSeason_getMagicPass.
     */
    private fun onBuyClick(
        productId: PnpProductId,
        scenarioID: String,
        buttonName: String
    ) {
        mainModel.purchase(
            requireActivity(),
            productId,
            buttonName,
            getScenarioId()
        )
        MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
            "PremiumDeeplinksFragment",
            "PreSeason_$scenarioID",
            getScenarioId(),
            productId
        )
    }

    /**
     * Builds carousel items through PremiumListDelegate. token true leaves the video subscription
     * out of the delegate; singleVideo keeps only the single video pass list, otherwise the video
     * pass, magic pass and ultimate lists are joined in that order.
     */
    private fun createPremiumList(token: Boolean, products: List<EcomProduct>, singleVideo: Boolean = false): MutableList<PremiumItem> {
        val delegate =
            PremiumListDelegate(
                videoPassProduct = if (token) null else products.findVideoSub(),
                magicPassProduct = products.findMagicSub(),
                magicPassUltimateProduct = products.findUltimatePass(),
                christmasEveProduct = null,
                singleVideoProduct = products.findVideoToken(), singleCallProduct = null
            )

        return mutableListOf<PremiumItem>().apply {
            if (singleVideo) {
                addAll(delegate.singleVideoPass)
            } else {
                addAll(delegate.videoPassList)
                addAll(delegate.magicPassList)
                addAll(delegate.magicPassUltimateList)
            }
        }
    }

    // Item width is a ratio of the list width, taken from the dimen resource
    private fun setListMarginRatio(recyclerView: RecyclerView) {
        // RecyclerView checks each child's layout params through this hook, so it rewrites every
        // item width to the list width times the ratio from store_group_margin_ratio. Example: a
        // 1000 px list with ratio 0.8 gives 800 px items. Returning true accepts the params.
        recyclerView.layoutManager =
            object : LinearLayoutManager(context) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    val typedValue = TypedValue()
                    // resolveRefs true follows resource references; the value is read again on
                    // every check.
                    requireContext().resources.getValue(
                        R.dimen.store_group_margin_ratio,
                        typedValue,
                        true
                    )
                    val multiplier = typedValue.float

                    lp.width = (width * multiplier).toInt()

                    return true
                }

                override fun setOrientation(orientation: Int) {
                    // Any orientation request, including the one the superclass constructor makes,
                    // becomes HORIZONTAL.
                    super.setOrientation(HORIZONTAL)
                }
            }
    }
    //endregion

    internal fun setLegalTerms(formattedPrice: String) {
        // Called by PremiumProductsCollector with the first non-empty legal terms; the text is an
        // asterisk, the terms label, a colon and the value.
        binding.subscriptionTerms.text =
            "*" + getString(R.string.subscriptions_terms1_lbl) + ": $formattedPrice"
    }


    override fun onStart() {
        super.onStart()
    }


    /**
     * Argument keys, argument readers, deep link mapping and navigation entry points. The readers
     * are extensions, so each call needs a fragment instance.
     */
    companion object {
        private const val TOOLBAR_TITLE_RES_ID = "TOOLBAR_TITLE_RES_ID"

        private const val PNP_PRODUCT_IDS = "KEY_PNP_PRODUCT_IDS"
        private const val SCENARIO_ID = "KEY_SCENARIO_ID"
        private const val STORE_TYPE = "KEY_STORE_TYPE"
        /**
         * Read with getString, unlike the serializable keys above.
         */
        private const val DIRECT_BUY_CODE = "directBuyCode"
        private const val BUTTON_NAME = "BUTTON_NAME"
        private const val PRE_SEASON = "PRE_SEASON"
        private const val CHRISTMAS_IN_JULY = "CHRISTMAS_IN_JULY"
        private const val CHRISTMAS_EVE = "CHRISTMAS_EVE"

        /**
         * requireArguments throws when the fragment has no argument bundle; getToolbarTitleResId
         * and getDirectBuyCode return null instead.
         */
        private fun PremiumDeeplinksFragment.getButtonName(): String? {
            val bundle = requireArguments()
            // API 33 uses the typed overload; older levels cast safely, so a value of another type
            // reads as null.
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(BUTTON_NAME, String::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(BUTTON_NAME) as? String
            }
        }

        /**
         * Product ids from the arguments, else from the deep link. The cast is unchecked: the list
         * elements are not verified to be PnpProductId.
         */
        private fun PremiumDeeplinksFragment.getProductCodes(): List<PnpProductId> {
            val bundle = requireArguments()
            val serializable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(PNP_PRODUCT_IDS, Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(PNP_PRODUCT_IDS)
            }
            @Suppress("UNCHECKED_CAST")
            return serializable as List<PnpProductId>? ?: getCodesFromDeeplink()
        }

        private fun PremiumDeeplinksFragment.getScenarioId(): ScenarioId? {
            val bundle = requireArguments()
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(SCENARIO_ID, ScenarioId::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(SCENARIO_ID) as? ScenarioId
            }
        }

        private fun PremiumDeeplinksFragment.getStoreType(): StoreProductType? {
            val bundle = requireArguments()
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(STORE_TYPE, StoreProductType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(STORE_TYPE) as? StoreProductType
            }
        }

        /**
         * javaObjectType gives the boxed Integer class that the typed getSerializable needs.
         */
        private fun PremiumDeeplinksFragment.getToolbarTitleResId(): Int? {
            val bundle = arguments ?: return null
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(TOOLBAR_TITLE_RES_ID, Int::class.javaObjectType)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(TOOLBAR_TITLE_RES_ID) as? Int
            }
        }

        /**
         * Null when there are no arguments or no direct buy code.
         */
        fun PremiumDeeplinksFragment.getDirectBuyCode(): PnpProductId? =
            arguments?.getString(DIRECT_BUY_CODE)?.let {
                PnpProductId(
                    it
                )
            }

        /**
         * getBoolean gives false when the key is absent.
         */
        private fun PremiumDeeplinksFragment.getChristmasInJuly(): Boolean =
            requireArguments().getBoolean(CHRISTMAS_IN_JULY)

        internal fun PremiumDeeplinksFragment.getPreseason(): Boolean =
            requireArguments().getBoolean(PRE_SEASON)

        private fun PremiumDeeplinksFragment.getChristmasEve(): Boolean =
            requireArguments().getBoolean(CHRISTMAS_EVE)

        /**
         * Last path segment of the activity intent data; null when no data is set or after
         * clearDeepLinkData.
         */
        private fun PremiumDeeplinksFragment.getDeepLinkLastPath() =
            requireActivity().intent.data?.lastPathSegment

        /**
         * With intent data, the path alone decides, and an unknown path returns null without
         * consulting the argument flags. Example: a pre-saison path gives PRESEASON, a what path
         * gives null. Without data, the flags are checked in the order preseason, Christmas in
         * July, Christmas Eve, else PREMIUM.
         */
        internal fun PremiumDeeplinksFragment.getDeepLinkType(): DeepLinkType? {
            val data = requireActivity().intent.data
            if (data != null) {
                return when (getDeepLinkLastPath()) {
                    "premium25", "premium" -> DeepLinkType.PREMIUM
                    "pretemporada", "pre-season", "pre-saison", "pre-stagione" -> DeepLinkType.PRESEASON
                    "premium-vu" -> DeepLinkType.PREMIUM_VU
                    "black-friday" -> DeepLinkType.BLACK_FRIDAY
                    "premium-download" -> DeepLinkType.PREMIUM_DOWNLOAD
                    "videotomagic" -> DeepLinkType.TOKEN_TO_MAGIC
                    "christmas-eve" -> DeepLinkType.CHRISTMAS_EVE
                    "christmasinjuly" -> DeepLinkType.CHRISTMAS_IN_JULY
                    else -> null
                }
            }

            return when {
                getPreseason() -> {
                    DeepLinkType.PRESEASON
                }
                getChristmasInJuly() -> {
                    DeepLinkType.CHRISTMAS_IN_JULY
                }
                getChristmasEve() -> {
                    DeepLinkType.CHRISTMAS_EVE
                }

                else -> {
                    DeepLinkType.PREMIUM
                }
            }
        }

        /**
         * Opens the page with no arguments, so without intent data it shows the premium list.
         */
        fun navigate(source: Fragment) {
            source.findNavController()
                .navigateSafe(R.id.premiumDeeplinksFragment)
        }

        /**
         * Sets the Christmas in July flag, which getDeepLinkType checks only after the preseason
         * flag.
         */
        fun christmasInJuly(source: Fragment) {
            source.findNavController()
                .navigateSafe(
                    resId = R.id.premiumDeeplinksFragment,
                    args = bundleOf(
                        CHRISTMAS_IN_JULY to true,
                        BUTTON_NAME to "ChristmasInJuly"
                    )
                )

        }

        fun preSeason(source: Fragment) {
            source.findNavController()
                .navigateSafe(
                    resId = R.id.premiumDeeplinksFragment,
                    args = bundleOf(
                        PRE_SEASON to true,
                        BUTTON_NAME to "PreSeason"
                    )
                )
        }

        /**
         * Uses the same button name as preSeason.
         */
        fun christmasEve(source: Fragment) {
            source.findNavController()
                .navigateSafe(
                    resId = R.id.premiumDeeplinksFragment,
                    args = bundleOf(
                        CHRISTMAS_EVE to true,
                        BUTTON_NAME to "PreSeason"
                    )
                )
        }

        /**
         * Maps the page to fixed product codes: PREMIUM_VU gives four, PREMIUM_DOWNLOAD and the
         * what path give PAS09, anything else none. The what path maps to a null type in
         * getDeepLinkType, so it needs its own branch.
         */
        private fun PremiumDeeplinksFragment.getCodesFromDeeplink(): List<PnpProductId> {
            val codes: List<String> = when {
                getDeepLinkType() == DeepLinkType.PREMIUM_VU -> {
                    listOf("VID01", "PAS03", "SUB03", "PAS06")
                }
                getDeepLinkType() == DeepLinkType.PREMIUM_DOWNLOAD -> {
                    listOf("PAS09")
                }
                getDeepLinkLastPath() == "what" -> {
                    listOf("PAS09")
                }
                else -> emptyList()
            }
            return codes.map { PnpProductId(it) }
        }
    }
}
