/*
 * Shows the store's product detail screen and starts purchases from it. The screen picks one of
 * several layouts: a plain product list, a premium pass layout, a Christmas Eve variant, or a
 * pre-season promo with video. The choice comes from navigation arguments or from the last path
 * segment of the launching intent's deep link. The view model's product flow drives rendering once
 * every product is valid. The first resolved deep link type is kept in saved state because the
 * intent's data is cleared after a special layout is shown. Purchases go through
 * BillingRepository, and a success event sends a result flag back to the previous back stack entry
 * before closing the screen.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.databinding.FragmentEcomDetailsListBinding
import com.valnezo.pnp.databinding.FragmentPreSeasonBinding
import com.valnezo.pnp.databinding.FragmentPremiumECommerceBinding
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.PopupWindowText
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.capitalizeAllWords
import com.valnezo.pnp.ui.getSerialized
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.parent.premium.PremiumItem
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.showError
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.getVideoPlayerFacade
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ugm.sdk.pnp.catalog.v1.ProductDetails
import ugm.sdk.pnp.catalog.v1.PurchaseCode
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import com.valnezo.pnp.ui.parent.store.ecom_details.PreSeasonItemType.GROUP
import com.valnezo.pnp.ui.parent.store.ecom_details.PreSeasonItemType.PRODUCT

/**
 * The layout id and flag go to BaseTrackableFragment. The companion's navigate, preSeason and
 * christmasInJuly functions build the argument bundles that the private getters here read back.
 */
class EcomDetailsListFragment : BaseTrackableFragment(R.layout.fragment_ecom_details_list, true) {

    private val binding by binding(FragmentEcomDetailsListBinding::bind)
    /**
     * Binds the included pre-season layout through the root view of the main binding, so it can
     * only be read once the main binding exists.
     */
    private val preSeasonBinding by binding<FragmentPreSeasonBinding> { FragmentPreSeasonBinding.bind(binding.preSeason.root) }
    private val premiumECommerceBinding by binding<FragmentPremiumECommerceBinding> { FragmentPremiumECommerceBinding.bind(binding.premiumECommerce.root) }

    private val model by viewModel<EcomDetailsListViewModel>()
    /**
     * Built once per fragment instance and reattached to the list each time the view is created.
     * Row buy clicks go to onBuyClick, which passes the scenario id along.
     */
    private val adapter = EcomDetailsAdapter(::onBuyClick)

    private val analyticsFacade by inject<AnalyticsFacade>()
    private val billingRepository by inject<BillingRepository>()
    private val videoFacade by lazy(LazyThreadSafetyMode.NONE) { getVideoPlayerFacade(FullScreenMode.HORIZONTAL) }
    /**
     * The deep link type used for the first render. It survives recreation through the saved state
     * provider registered in onCreate, because getDeepLinkType can no longer see the link once
     * clearDeepLinkData has nulled the intent data.
     */
    private var saveStateDeepLinkType: DeepLinkType? = null
    private lateinit var popupWindowText: PopupWindowText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is registered before the restored value is read, so each state save writes
        // whatever value the field holds at that moment. On a first creation nothing was saved,
        // consumeRestoredStateForKey returns null, and the field stays null until render fills it.
        savedStateRegistry.run {
            registerSavedStateProvider(
                "EcomDetails::SavedStateProvider"
            ) {
                Bundle().apply {
                    putSerializable(
                        "KEY_ECOM_DETAILS_PACKAGE_NAME",
                        saveStateDeepLinkType
                    )
                }
            }
            saveStateDeepLinkType =
                consumeRestoredStateForKey("EcomDetails::SavedStateProvider")
                    ?.getSerializable("KEY_ECOM_DETAILS_PACKAGE_NAME") as DeepLinkType?
        }
    }

    override fun getOverrideTrackingName(): String {
        // Appends the deep link type's string form to the class name, so each variant is tracked
        // under its own screen name. Without a deep link only the class name remains.
        return EcomDetailsListFragment::class.java.simpleName + (getDeepLinkType() ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // popupWindowText is set in onViewCreated, so this relies on a view having been created
        // before it is destroyed.
        popupWindowText.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The pre-season block is hidden unless the current type is PRESEASON. Other layouts are
        // shown later from render, once products with prices arrive.
        preSeasonBinding.preSeasonLayout.visibility =
            if (getDeepLinkType() == DeepLinkType.PRESEASON) View.VISIBLE else View.GONE
        preSeasonBinding.title.text = getString(R.string.pages_preseason_tle).capitalizeAllWords()
        if (getDeepLinkType() == DeepLinkType.PRESEASON) {
            videoFacade.onPreviewFragmentViewCreated(this, preSeasonBinding.videoPlayer)
        }
        setUpToolbar()
        // Created before the product collection starts, because premium list tooltips call
        // popupWindowText.show.
        popupWindowText = PopupWindowText(requireContext())
        binding.ecomDetailsList.adapter = adapter
        // Collects only while the view is at least started. Emissions that still contain an
        // invalid product are skipped. An empty list passes havePrices, because all() is true on
        // an empty list.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            model.observeProducts().collect { products ->
                if (products.havePrices()) {
                    render(products)
                }
            }
        }
        // On a successful purchase, the previous screen gets a true flag under
        // "OPEN_E_COMMERCE_FOR_RESULTS" in its savedStateHandle, then this screen pops itself.
        billingRepository.purchaseSuccess.onEachEvent(this) {
            val prevBackStackEntry = findNavController().previousBackStackEntry
            prevBackStackEntry?.savedStateHandle?.set("OPEN_E_COMMERCE_FOR_RESULTS", true)
            Toast.makeText(
                requireContext(),
                getString(R.string.purchase_succeeded_txt),
                Toast.LENGTH_LONG
            ).show()
            findNavController().navigateUp()
        }
        // A direct buy code starts the purchase as soon as the screen opens
        directBuyCode?.let { productId ->
            when (billingRepository.buy(requireActivity(), productId)) {
                is Success -> Unit
                is Failure -> showError()
            }
        }
    }

    /**
     * Logs the product view on every start, not once per screen. A missing button name is sent as
     * an empty string.
     */
    override fun onStart() {
        super.onStart()
        analyticsFacade.logEcomProductsViewed(
            productsCodes = getProductCodes(),
            storeType = getStoreType(),
            buttonName = getButtonName() ?: "",
            scenarioId = getScenarioId()
        )
    }

    /**
     * The first render pins the deep link type it resolves. Later emissions and recreated
     * instances reuse the pinned value, even after the intent data has been cleared.
     */
    private fun render(products: List<EcomProduct>) {
        if (saveStateDeepLinkType == null) {
            saveStateDeepLinkType = getDeepLinkType()
            setView(products, getDeepLinkType())
        } else {
            setView(products, saveStateDeepLinkType)
        }
    }

    private fun getDeepLinkLastPath(): String? {
        // Reads the launching activity's intent, so the link belongs to the activity, not to this
        // fragment's arguments. For example, a URI ending in "/premium" yields "premium".
        return requireActivity().intent.data?.lastPathSegment
    }

    /**
     * The PRE_SEASON argument wins over any deep link. Otherwise several localized path spellings
     * map to PRESEASON, and unknown or missing paths give null, which setView treats as the plain
     * product list.
     */
    private fun getDeepLinkType(): DeepLinkType? {
        if (getPreseason()) {
            return DeepLinkType.PRESEASON
        }
        val deepLink = getDeepLinkLastPath() ?: return null
        return when (deepLink) {
            "premium" -> DeepLinkType.PREMIUM
            "christmas-eve" -> DeepLinkType.CHRISTMAS_EVE
            "premium-download" -> DeepLinkType.PREMIUM_DOWNLOAD
            "premium-vu" -> DeepLinkType.PREMIUM_VU
            "pretemporada", "pre-saison", "pre-season", "pre-stagione" -> DeepLinkType.PRESEASON
            else -> null
        }
    }

    /**
     * The christmas-in-July argument overrides any deep link type and always uses the premium
     * layout. Every branch sorts RECOMMENDED products first. Since the sort is stable and true
     * sorts above false, [A normal, B recommended, C normal] becomes [B, A, C].
     */
    private fun setView(products: List<EcomProduct>, deepLinkType: DeepLinkType?) {
        if (getChristmasInJuly()) {
            val sortedPremiumList = products.sortedByDescending { item ->
                item.status == ProductDetails.Status.RECOMMENDED
            }
            setPremiumView(sortedPremiumList)
            return
        }
        when (deepLinkType) {
            DeepLinkType.PRESEASON -> setPreSeasonView(products)
            DeepLinkType.PREMIUM -> {
                val sortedPremiumList = products.sortedByDescending { item ->
                    item.status == ProductDetails.Status.RECOMMENDED
                }
                setPremiumView(sortedPremiumList)
            }
            DeepLinkType.CHRISTMAS_EVE -> {
                val sortedPremiumList = products.sortedByDescending { item ->
                    item.status == ProductDetails.Status.RECOMMENDED
                }
                setChristmasEveView(sortedPremiumList)
            }
            else -> {
                // Only the plain list branch logs a screen view here, under the name from
                // getOverrideTrackingName.
                analyticsFacade.logScreenView(getOverrideTrackingName(), this)
                val sortedProducts = products.sortedByDescending { item ->
                    item.status == ProductDetails.Status.RECOMMENDED
                }
                // Keeps only the products that were requested through the arguments or the deep
                // link. Each kept product then expands into adapter rows through toItems.
                val filterList = filterExist(sortedProducts, getProductCodes())
                val childList = arrayListOf<EcomDetailsAdapter.Item>()
                filterList.forEach {
                    childList.addAll(it.toItems())
                }
                adapter.submitList(childList)
            }
        }
    }

    /**
     * A product stays when some requested id's value equals its purchase code's pnp_code and it is
     * valid. The result keeps the order of list, not of items. For example, list [X, Y] with
     * requested codes [Y, X] still gives [X, Y].
     */
    private fun filterExist(list: List<EcomProduct>, items: List<PnpProductId>): List<EcomProduct> {
        return list.filter { item ->
            items.any { ucmObject ->
                ucmObject.value == item.data.purchase_code?.pnp_code && item.isValid
            }
        }
    }

    /**
     * Used as a gate so nothing renders until every product reports isValid. A single invalid
     * product holds back the whole emission.
     */
    private fun List<EcomProduct>.havePrices(): Boolean {
        return all { it.isValid }
    }

    /**
     * Fills the single list, then the multi-item list, then clears the intent's deep link so a
     * later getDeepLinkType no longer sees it. The render has already pinned the type.
     */
    private fun setPremiumView(products: List<EcomProduct>) {
        viewLifecycleOwner.lifecycleScope.launch {
            premiumECommerceBinding.premiumLayout.visibility = View.VISIBLE
            setPremiumSingleList(products)
            setPremiumList(products)
            clearDeepLinkData()
        }
    }

    /**
     * Each delegate slot takes the first product, in the list's order, whose code matches and
     * whose status isn't UNAVAILABLE. Codes are compared without case, except CLL01. The call pass
     * slot is filled only when includeLayout is true. Single mode returns the single call pass
     * items (only with includeLayout) followed by the single video pass items. Otherwise it
     * returns the video pass, magic pass and magic pass ultimate lists in that order.
     */
    private fun createPremiumList(
        products: List<EcomProduct>,
        includeLayout: Boolean = false,
        singleMode: Boolean = false
    ): List<PremiumItem> {
        val premiumList = PremiumListDelegate(
            subscriptionDetails = products.firstOrNull {
                (it.data.purchase_code?.pnp_code.equals("SUB02", ignoreCase = true) ||
                    it.data.purchase_code?.pnp_code.equals("SUB10", ignoreCase = true)) &&
                    it.status != ProductDetails.Status.UNAVAILABLE
            },
            subscriptionPassDetails = products.firstOrNull {
                (it.data.purchase_code?.pnp_code.equals("SUB03", ignoreCase = true) ||
                    it.data.purchase_code?.pnp_code.equals("PAS04", ignoreCase = true) ||
                    it.data.purchase_code?.pnp_code.equals("SUB11", ignoreCase = true) ||
                    it.data.purchase_code?.pnp_code.equals("SUB12", ignoreCase = true)) &&
                    it.status != ProductDetails.Status.UNAVAILABLE
            },
            pascallPassSuperb = products.firstOrNull {
                (it.data.purchase_code?.pnp_code.equals("PAS06", ignoreCase = true) ||
                    it.data.purchase_code?.pnp_code.equals("PAS07", ignoreCase = true) ||
                    it.data.purchase_code?.pnp_code.equals("PAS08", ignoreCase = true)) &&
                    it.status != ProductDetails.Status.UNAVAILABLE
            },
            videoPassDetails = products.firstOrNull {
                it.data.purchase_code?.pnp_code.equals(
                    "VID01",
                    ignoreCase = true
                ) && it.status != ProductDetails.Status.UNAVAILABLE
            },
            callPassDetails = if (includeLayout) products.firstOrNull {
                it.data.purchase_code?.pnp_code == "CLL01" && it.status != ProductDetails.Status.UNAVAILABLE
            } else null
        )
        val listPremium = arrayListOf<PremiumItem>()
        if (singleMode) {
            if (includeLayout) listPremium.addAll(premiumList.singleCallPass)
            listPremium.addAll(premiumList.singleVideoPass)
        } else {
            listPremium.addAll(premiumList.videoPassList)
            listPremium.addAll(premiumList.magicPassList)
            listPremium.addAll(premiumList.magicPassUltimateList)
        }
        return listPremium
    }

    private fun setPremiumList(
        products: List<EcomProduct>,
        includeLayout: Boolean = false
    ) {
        // Purchases here go straight to billingRepository.buy without a scenario id, unlike
        // onBuyClick. The second callback shows a tooltip anchored to the tapped view.
        val adapter = PremiumAdapter(
            { billingRepository.buy(requireActivity(), it) },
            { view, message -> popupWindowText.show(view, message) }
        )
        premiumECommerceBinding.premiumList.adapter = adapter
        val premiumList = createPremiumList(products, includeLayout)
        // The width ratio is applied only when more than one card will show. A single card keeps
        // the list's existing layout manager.
        if (premiumList.size > 1) {
            setListMarginRatio(premiumECommerceBinding.premiumList)
        }
        adapter.submitList(premiumList)
    }

    private fun setPremiumSingleList(
        products: List<EcomProduct>,
        includeLayout: Boolean = false
    ) {
        // Gets only the buy callback, so items in the single list have no tooltip handler passed
        // in.
        val adapter = PremiumAdapter(
            { billingRepository.buy(requireActivity(), it) }
        )
        premiumECommerceBinding.premiumSingleList.adapter = adapter
        val premiumList = createPremiumList(products, includeLayout, singleMode = true)
        if (premiumList.size > 1) {
            setListMarginRatio(premiumECommerceBinding.premiumSingleList)
        }
        adapter.submitList(premiumList)
    }

    /**
     * Installs a horizontal layout manager that sizes each child to a fixed share of the
     * RecyclerView's width. With a 1000 px wide list and a dimen ratio of 0.8, each card would be
     * 800 px wide.
     */
    private fun setListMarginRatio(view: RecyclerView) {
        view.layoutManager = object : LinearLayoutManager(context) {
            // Called for each child's layout params. It sets the width on the params in place and
            // returns true, so the params are accepted as they are rather than regenerated.
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                val ratio = TypedValue().also {
                    requireContext().resources.getValue(
                        R.dimen.store_group_margin_ratio,
                        it,
                        true
                    )
                }.float
                lp.width = (width * ratio).toInt()
                return true
            }

            // Ignores the requested orientation, so the constructor's vertical default and any
            // later call still end up HORIZONTAL.
            override fun setOrientation(orientation: Int) {
                super.setOrientation(HORIZONTAL)
            }
        }
    }

    /**
     * Same as the premium view but with a Christmas Eve title and includeLayout set, so the CLL01
     * call pass is picked up for both lists.
     */
    private fun setChristmasEveView(products: List<EcomProduct>) {
        viewLifecycleOwner.lifecycleScope.launch {
            premiumECommerceBinding.premiumTitle.text = getString(R.string.christmas_eve_logout_lbl)
            premiumECommerceBinding.premiumLayout.visibility = View.VISIBLE
            setPremiumSingleList(products, true)
            setPremiumList(products, true)
            clearDeepLinkData()
        }
    }

    /**
     * Loads the asset URLs in a coroutine, then sets up the video, background image and feature
     * list. Both buy buttons always buy SUB03. They are only shown (top) or enabled (bottom) when
     * SUB03 or PAS04 is present and not UNAVAILABLE.
     */
    private fun setPreSeasonView(products: List<EcomProduct>) {
        viewLifecycleOwner.lifecycleScope.launch {
            // inject returns a Lazy, so value gives the CachingGetAssetUrls instance, which is
            // then invoked to get the AssetUrls.
            val urls = inject<CachingGetAssetUrls>().value()
            val urlV2 =
                urls.get("banner_background_preseason_v2_narrow")
            initializeVideo(urls)
            preSeasonBinding.backgroundImage.setImageUrl(urlV2)
            setPreSeasonList(urls)
            val premiumList = products.filter { item ->
                item.data.purchase_code?.pnp_code
                    .let { it == "SUB03" || it == "PAS04" } && item.status != ProductDetails.Status.UNAVAILABLE
            }

            preSeasonBinding.preSeasonBuyTop.isVisible = premiumList.isNotEmpty()
            preSeasonBinding.preSeasonBuyBottom.isEnabled = premiumList.isNotEmpty()
            preSeasonBinding.preSeasonBuyTop.setOnClickListener { onBuyClick(PnpProductId("SUB03")) }
            preSeasonBinding.preSeasonBuyBottom.setOnClickListener { onBuyClick(PnpProductId("SUB03")) }
        }
        // This call sits outside the launched block, so it does not wait for the asset URLs to
        // load.
        clearDeepLinkData()
    }

    private fun clearDeepLinkData() {
        // Nulls the activity's intent data, so later getDeepLinkLastPath calls return null. Only
        // the PRE_SEASON argument can still produce a type after this.
        requireActivity().intent.data = null
    }

    private fun initializeVideo(urls: AssetUrls) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The asset key follows the device language. For example, "fr" selects
            // "video_fr_pre_season", and any language without its own key falls back to the
            // English key.
            val lang = Locale.getDefault().language
            val videoField: String = when (lang) {
                "fr" -> "video_fr_pre_season"
                "it" -> "video_it_pre_season"
                "es" -> "video_es_pre_season"
                else -> "video_en_pre_season"
            }
            val video = urls.get(videoField)
            // If the assets hold no entry for that key, the video facade is never initialized.
            video?.let {
                videoFacade.initialize(
                    getKoin().get<UrlMapper>().cmsAssetVideoUrl(it as ImageUrl.Fragment)
                )
            }
        }
    }

    private fun setPreSeasonList(urls: AssetUrls) {
        // A fresh adapter is built on each call, and its rows come from the fixed
        // createPreSeasonList with URLs from these assets.
        val adapter = PreSeasonListAdapter()
        preSeasonBinding.informationList.adapter = adapter
        adapter.submitList(createPreSeasonList(urls))
    }

    private fun setUpToolbar() {
        binding.toolbar.setup(this)
        // The title is only overwritten when a title resource id was passed in the arguments. Deep
        // link and pre-season entries don't pass one.
        getToolbarTitleResId()?.let { binding.toolbar.title = getString(it) }
    }

    /**
     * Subscriptions get a Header, one Feature per description, then a Footer. Other products get
     * no Footer. A subscription with three descriptions gives 5 rows, while a one-time product
     * with three gives 4.
     */
    private fun EcomProduct.toItems(): List<EcomDetailsAdapter.Item> =
        if (data.purchase_code?.type == PurchaseCode.Type.SUBSCRIPTION) {
            listOf<EcomDetailsAdapter.Item>(
                EcomDetailsAdapter.Item.Header(this)
            ) + features(this) + EcomDetailsAdapter.Item.Footer(this)
        } else {
            listOf<EcomDetailsAdapter.Item>(
                EcomDetailsAdapter.Item.Header(this)
            ) + features(this)
        }

    /**
     * Maps each entry of product_descriptions to a Feature row in the same order. No descriptions
     * means no Feature rows.
     */
    private fun features(product: EcomProduct): List<EcomDetailsAdapter.Item.Feature> =
        product.data.product_descriptions.map { description ->
            EcomDetailsAdapter.Item.Feature(
                label = description,
            )
        }

    private fun onBuyClick(code: PnpProductId) {
        // The scenario id from the arguments (or null) goes with the purchase, so it can be tied
        // back to the flow that opened the store.
        billingRepository.buy(requireActivity(), code, getScenarioId())
    }

    companion object {
        private const val PNP_PRODUCT_IDS = "KEY_PNP_PRODUCT_IDS"
        private const val TOOLBAR_TITLE_RES_ID = "TOOLBAR_TITLE_RES_ID"
        private const val SCENARIO_ID = "KEY_SCENARIO_ID"
        private const val STORE_TYPE = "KEY_STORE_TYPE"
        private const val PRE_SEASON = "PRE_SEASON"
        private const val CHRISTMAS_IN_JULY = "CHRISTMAS_IN_JULY"
        private const val BUTTON_NAME = "BUTTON_NAME"
        private const val DIRECT_BUY_CODE = "directBuyCode"

        /**
         * Codes passed explicitly through navigate take precedence. Otherwise they are derived
         * from the deep link.
         */
        private fun EcomDetailsListFragment.getProductCodes(): List<PnpProductId> =
            requireArguments().getSerialized(PNP_PRODUCT_IDS) ?: getCodesFromDeeplink()

        /**
         * Maps deep link types, or the raw "what" path, to fixed product code lists. A link with
         * no mapping gives an empty list, and filterExist then shows nothing.
         */
        private fun EcomDetailsListFragment.getCodesFromDeeplink(): List<PnpProductId> {
            val codes = when {
                getDeepLinkType() == DeepLinkType.PREMIUM_VU -> listOf("VID01", "PAS03", "SUB03", "PAS06")
                getDeepLinkType() == DeepLinkType.PREMIUM_DOWNLOAD -> listOf("PAS09")
                getDeepLinkLastPath() == "what" -> listOf("PAS09")
                else -> emptyList()
            }
            return codes.map { PnpProductId(it) }
        }

        /**
         * getBoolean returns false when the key is missing, so only preSeason navigation sets
         * this.
         */
        private fun EcomDetailsListFragment.getPreseason(): Boolean =
            requireArguments().getBoolean(PRE_SEASON)

        private fun EcomDetailsListFragment.getChristmasInJuly(): Boolean =
            requireArguments().getBoolean(CHRISTMAS_IN_JULY)

        /**
         * Read with getSerializable and cast. bundleOf stores a String through putString, and
         * getSerializable still returns that same object.
         */
        private fun EcomDetailsListFragment.getButtonName(): String? =
            requireArguments().getSerializable(BUTTON_NAME) as String?

        private fun EcomDetailsListFragment.getToolbarTitleResId(): Int? =
            requireArguments().getSerialized(TOOLBAR_TITLE_RES_ID)

        /**
         * Nullable because navigate defaults scenarioId to null, and the other entry points don't
         * set it at all.
         */
        private fun EcomDetailsListFragment.getScenarioId(): ScenarioId? =
            requireArguments().getSerializable(SCENARIO_ID) as ScenarioId?

        private fun EcomDetailsListFragment.getStoreType(): StoreProductType? =
            requireArguments().getSerializable(STORE_TYPE) as StoreProductType?

        val EcomDetailsListFragment.directBuyCode: PnpProductId?
            get() = arguments?.getString(DIRECT_BUY_CODE)?.let { PnpProductId(it) }

        /**
         * Maps a store type to the toolbar title used by the first navigate overload. CALL and
         * VIDEO_CALL share one title.
         */
        private fun titleFor(storeType: StoreProductType): Int = when (storeType) {
            StoreProductType.VIDEO -> R.string.general_unlock_videos_lbl
            StoreProductType.CALL, StoreProductType.VIDEO_CALL -> R.string.general_unlock_calls_lbl
        }

        /**
         * Sets only the pre-season flag and a button name for analytics. With no product ids,
         * getProductCodes falls back to the deep link.
         */
        fun preSeason(source: Fragment) {
            source.findNavController().navigateSafe(
                R.id.ecomDetailsListFragment,
                bundleOf(PRE_SEASON to true, BUTTON_NAME to "PreSeason")
            )
        }

        /**
         * The christmas-in-July flag makes setView use the premium layout whatever deep link is
         * present.
         */
        fun christmasInJuly(source: Fragment) {
            source.findNavController().navigateSafe(
                R.id.ecomDetailsListFragment,
                bundleOf(CHRISTMAS_IN_JULY to true, BUTTON_NAME to "ChristmasInJuly")
            )
        }

        /**
         * Derives the toolbar title from the store type and leaves scenarioId null.
         */
        fun navigate(
            source: Fragment,
            products: Collection<PnpProductId>,
            storeType: StoreProductType,
            buttonName: String
        ) {
            navigate(
                source = source,
                products = products,
                titleResId = titleFor(storeType),
                storeType = storeType,
                buttonName = buttonName
            )
        }

        /**
         * Copies the products into an ArrayList, which bundleOf stores as a Serializable for
         * getSerialized to read back under the same key.
         */
        fun navigate(
            source: Fragment,
            products: Collection<PnpProductId>,
            titleResId: Int,
            scenarioId: ScenarioId? = null,
            storeType: StoreProductType? = null,
            buttonName: String
        ) {
            source.findNavController().navigateSafe(
                R.id.ecomDetailsListFragment,
                bundleOf(
                    PNP_PRODUCT_IDS to ArrayList(products),
                    TOOLBAR_TITLE_RES_ID to titleResId,
                    SCENARIO_ID to scenarioId,
                    STORE_TYPE to storeType,
                    BUTTON_NAME to buttonName
                )
            )
        }
    }
}

/**
 * Same key that the purchase success handler writes into the previous back stack entry's
 * savedStateHandle.
 */
const val OPEN_E_COMMERCE_FOR_RESULTS = "OPEN_E_COMMERCE_FOR_RESULTS"

/**
 * Builds the fixed pre-season feature list in display order. Each GROUP entry is a section title
 * followed by its PRODUCT entries, and each product pairs a title and message resource with an
 * icon looked up by key in the assets. The ids are unique within the list.
 */
fun createPreSeasonList(urls: AssetUrls): List<PreSeasonItem> = listOf(
    PreSeasonItem(
        id = 1,
        title = R.string.preseason_exclusive_lbl,
        type = GROUP,
    ),
    PreSeasonItem(
        id = 2,
        title = R.string.pages_preseason_bullet4_lbl,
        message = R.string.pages_preseason_bulletsub4_lbl,
        imageUrl = urls["preseason_first_name_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 3,
        title = R.string.pages_preseason_bullet3_lbl,
        message = R.string.pages_preseason_bulletsub3_lbl,
        imageUrl = urls["preseason_nice_list_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 5,
        title = R.string.pages_preseason_bullet2_lbl,
        message = R.string.pages_preseason_bulletsub2_lbl,
        imageUrl = urls["preseason_good_deed_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 6,
        title = R.string.pages_preseason_bullet13_lbl,
        message = R.string.pages_preseason_bulletsub13_lbl,
        imageUrl = urls["preseason_printable_2021_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 7,
        title = R.string.preseason_newseason_lbl,
        type = GROUP,
    ),
    PreSeasonItem(
        id = 8,
        title = R.string.pages_preseason_bullet6_lbl,
        message = R.string.pages_preseason_bulletsub6_lbl,
        imageUrl = urls["preseason_multi_way_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 9,
        title = R.string.pages_preseason_bullet5_lbl,
        message = R.string.pages_preseason_bulletsub5_lbl,
        imageUrl = urls["preseason_multi_recipient_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 10,
        title = R.string.pages_preseason_bullet14_lbl,
        message = R.string.pages_preseason_bulletsub14_lbl,
        imageUrl = urls["preseason_karaoke_2021_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 11,
        title = R.string.pages_preseason_bullet10_lbl,
        message = R.string.pages_preseason_bulletsub10_lbl,
        imageUrl = urls["preseason_dancegame_2021_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 12,
        title = R.string.preseason_basic_lbl,
        type = GROUP,
    ),
    PreSeasonItem(
        id = 13,
        title = R.string.pages_preseason_bullet11_lbl,
        message = R.string.pages_preseason_bulletsub11_lbl,
        imageUrl = urls["preseason_unlimited_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 14,
        title = R.string.pages_preseason_bullet8_lbl,
        message = R.string.pages_preseason_bulletsub8_lbl,
        imageUrl = urls["preseason_reaction_recorder_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 15,
        title = R.string.pages_preseason_bullet15_lbl,
        message = R.string.pages_preseason_bulletsub16_lbl,
        imageUrl = urls["preseason_multidevice_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 17,
        title = R.string.pages_preseason_bulletsub15_lbl,
        message = R.string.pages_preseason_bulletsub16_lbl,
        imageUrl = urls["preseason_multi_way_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 18,
        title = R.string.pages_preseason_bullet9_lbl,
        message = R.string.pages_preseason_bulletsub9_lbl,
        imageUrl = urls["preseason_archived_2020_icon"],
        type = PRODUCT,
    ),
    PreSeasonItem(
        id = 19,
        title = R.string.pages_preseason_bullet7_lbl,
        message = R.string.pages_preseason_bulletsub7_lbl,
        imageUrl = urls["preseason_hd_1080_2020_icon"],
        type = PRODUCT,
    ),
)
