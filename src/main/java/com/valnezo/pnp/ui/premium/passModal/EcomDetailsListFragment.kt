/*
 * Shows a pass-purchase modal. It narrows the shared product flow to the codes given in the
 * arguments, or to codes derived from the launching deep link. Then it renders either a pass
 * picker (a card row, a choice arrow and a non-swipeable ViewPager2) or, for the christmas-in-July
 * entry, premium lists. The asset event from EcomDetailsListViewModel starts product collection,
 * and each product emission re-runs setView. Tapping a card moves the arrow, pages the pager and
 * changes passSelected, which the get-now button then buys; each purchase path stores analytics on
 * MainActivity.onPurchaseFinishedAnalytics before calling viewModel.purchase.
 */
package com.valnezo.pnp.ui.premium.passModal

import android.os.Build
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.databinding.FragmentEcomDetailsListBinding
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.premium.findCallToken
import com.valnezo.pnp.ui.premium.findGiftPass
import com.valnezo.pnp.ui.premium.findMagicSub
import com.valnezo.pnp.ui.premium.findUltimatePass
import com.valnezo.pnp.ui.premium.findVideoSub
import com.valnezo.pnp.ui.premium.findVideoToken
import com.valnezo.pnp.ui.premium.setPrice
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.views.PopupWindowText
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ugm.sdk.pnp.catalog.v1.ProductDetails
import ugm.sdk.pnp.catalog.v1.PurchaseCode
import kotlinx.coroutines.flow.collectLatest

/**
 * Result key set to true on the previous back-stack entry's SavedStateHandle after a successful
 * purchase, so the screen that opened this modal can read it when it resumes.
 */
const val OPEN_E_COMMERCE_FOR_RESULTS: String = "OPEN_E_COMMERCE_FOR_RESULTS"

/**
 * One modal visit; products can be re-rendered on every flow emission, so the boolean guards below
 * keep each view-item analytics event to one per view.
 */
class EcomDetailsListFragment : BaseTrackableFragment(R.layout.fragment_ecom_details_list) {
    /**
     * Deep link type captured on the first render and written into the saved-state bundle; when
     * onCreate restores it, render keeps the restored value instead of recomputing it.
     */
    private var saveStateDeepLinkType: DeepLinkType? = null
    private val binding by binding(FragmentEcomDetailsListBinding::bind)
    /**
     * Koin's sharedViewModel scopes this to the activity, so the instance and the refresh it
     * starts in init outlive this fragment.
     */
    private val viewModel: EcomDetailsListViewModel by sharedViewModel()

    /**
     * Built with the fragment so the method reference binds to this instance; it is attached to
     * ecomDetailsList in onViewCreated.
     */
    private val adapter = EcomDetailsAdapter(::onBuyClick)

    /**
     * Guards the list-level analytics event; reset in onViewCreated so it fires once per view, not
     * once per product emission.
     */
    private var listItemAlreadyTriggered = false
    /**
     * Per-product view-item guards with the same once-per-view rule: firstPassTriggered covers the
     * top gift or ultimate card, christmasPassTriggered the bottom gift card.
     */
    private var firstPassTriggered = false
    private var videoTokenTriggered = false
    private var callTokenTriggered = false
    private var christmasPassTriggered = false

    override val analyticScreenName: String
        get() = getString(R.string.pass_modal_screen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider lambda is evaluated when state is saved, not at registration, so the value
        // render assigns later is the one persisted.
        savedStateRegistry.registerSavedStateProvider(
            ECOM_DETAILS_SAVED_STATE_KEY
        ) {
            bundleOf(
                KEY_ECOM_DETAILS_PACKAGE_NAME to saveStateDeepLinkType,
            )
        }
        // Null on a fresh start; consumeRestoredStateForKey also removes the entry, so a second
        // call for the same key returns null.
        val state =
            savedStateRegistry.consumeRestoredStateForKey(ECOM_DETAILS_SAVED_STATE_KEY)

        saveStateDeepLinkType = state?.getSerializableCompat<DeepLinkType>(KEY_ECOM_DETAILS_PACKAGE_NAME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpToolbar()
        popupWindowText = PopupWindowText(requireContext())
        // The guards are reset here rather than in onCreate, so a recreated view logs its
        // view-item events again.
        listItemAlreadyTriggered = false
        firstPassTriggered = false
        videoTokenTriggered = false
        callTokenTriggered = false
        christmasPassTriggered = false
        binding.ecomDetailsList.adapter = adapter

        // Assets are requested first because product collection only starts once the asset event
        // arrives, and rendering needs both.
        viewModel.getAssetUrls()

        // Each asset event launches its own collector in the view lifecycle scope;
        // launchWhenStarted suspends it while the view is below STARTED.
        viewModel.assets.onEachEvent(this) { urls ->
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Each emission re-renders the whole modal; return@collect only ends handling of
                // the current emission, and the next one is processed normally.
                viewModel.observeProducts().collect { products ->
                    filterProductCodes(products)
                        .also {
                            if (!havePrices(it)) {
                                showError()
                                return@collect
                            }
                        }
                        .also {
                            // The christmas-in-July path skips both the empty check and render's
                            // deep-link bookkeeping, and passes even an empty list to setView.
                            if (!getChristmasInJuly()) {
                                // Empty when no requested code matches a valid product; for
                                // example, a deep link path with no mapped codes yields no codes,
                                // so the modal closes itself.
                                if (it.isEmpty()) {
                                    findNavController().navigateUp()
                                    return@collect
                                }
                                render(it, urls)
                            } else {
                                it.setView(urls)
                            }
                        }
                }
            }
        }

        // The flag is written before navigating up, so the previous entry's handle already holds
        // it when that screen comes back.
        viewModel.billingPurchaseSuccess().onEachEvent(this) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "OPEN_E_COMMERCE_FOR_RESULTS",
                true
            )

            Toast.makeText(
                requireContext(),
                R.string.purchase_succeeded_txt,
                Toast.LENGTH_LONG
            ).show()

            findNavController().navigateUp()
        }

        // A direct-buy argument skips the picker: the purchase starts as soon as the view is
        // created, and again on each view recreation while the argument is present.
        val directBuyCode = getDirectBuyCode()
        if (directBuyCode != null) {
            // Analytics are stored before the purchase so they are in place when it finishes;
            // example: deep link path premium gives the button name premium.directBuyCode, and no
            // deep link gives directBuyCode.
            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                screenName = "EcomDetailsListFragment",
                buttonName = "${getDeepLinkLastPath()?.let { "$it." }.orEmpty()}$DIRECT_BUY_CODE",
                scenarioId = getScenarioId(),
                productId = directBuyCode
            )
            viewModel.purchase(
                requireActivity(),
                directBuyCode,
                "deeplink_direct_buy"
            )
            // The billing error observer is registered only when a direct-buy code is present.
            viewModel.billingError.onEachEvent(this) {
                showError()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Keeps only valid products whose code appears in getProductCodes, in the order the product
     * flow delivers them.
     */
    private fun filterProductCodes(products: List<EcomProduct>) =
        products.filterExist(getProductCodes())

    private fun render(
        products: List<EcomProduct>,
        assets: AssetUrls
    ) {
        // The deep link type is taken only when nothing was restored or set by an earlier render;
        // both branches then render the same way.
        if (saveStateDeepLinkType == null) {
            saveStateDeepLinkType = getDeepLinkType()
            products.setView(assets)
        } else {
            products.setView(assets)
        }
    }

    /**
     * True when every product is valid or carries the PAS13 code; an empty list counts as priced
     * because all is true on an empty list.
     */
    private fun havePrices(list: List<EcomProduct>): Boolean {
        return list.all { it.isValid || it.data_.purchase_code?.pnp_code == "PAS13" }
    }

    /**
     * Rebuilds the modal from one product emission; each call replaces the click listeners and
     * creates a new pager adapter.
     */
    private fun List<EcomProduct>.setView(
        assets: AssetUrls
    ) {
        // Swiping is disabled, so the pager moves only through card taps handled in
        // setPassesLayouts.
        binding.viewPagerPass.isUserInputEnabled = false

        if (getChristmasInJuly()) {
            // compareByDescending orders by purchase code type, highest ordinal first; products
            // without a purchase code compare as null, which lands last in descending order.
            setPremiumView(
                products = this.sortedWith(
                    compareByDescending { it.data_.purchase_code?.type })
            )
        } else {
            val callPass = this.findCallToken()
            val videoPass = this.findVideoToken()
            val magicSubPass = this.findMagicSub()
            // With no ultimate pass nothing below runs, including making modaleLayout visible.
            val magicUltimatePass = this.findUltimatePass() ?: return
            val videoSubPass = this.findGiftPass()

            // listOfNotNull drops missing products, so the list event names only the products
            // found, in this fixed order.
            val listItemProducts = listOfNotNull(
                callPass,
                videoPass,
                magicSubPass,
                magicUltimatePass,
                videoSubPass
            )
            if (!listItemAlreadyTriggered) {
                viewModel.logViewItemList(listItemProducts)
                listItemAlreadyTriggered = true
            }
            binding.modaleLayout.isVisible = true

            // Initial card: when coming from getAll or with no gift pass, the magic card if a
            // magic sub exists, otherwise the ultimate card; in every other case the gift card.
            // Example: fromGetAll false with all three products picks videoPass.
            viewSelected =
                if (getFromGetAll() || videoSubPass == null) if (magicSubPass == null) binding.magicPlusPass else binding.magicPass
                else binding.videoPass

            // The same decision as viewSelected, so the highlighted card and the product the
            // get-now button buys start out matched.
            passSelected =
                if (getFromGetAll() || videoSubPass == null) if (magicSubPass == null) magicUltimatePass else magicSubPass
                else videoSubPass

            with(binding) {
                privacyPolicy.text =
                    getString(R.string.footer_privacypolicy_lbl).capitalizeWords()
                termOfUse.setOnClickListener { requireContext().openWebPage(getString(R.string.term_of_service_url)) }
                termOfSale.setOnClickListener { requireContext().openWebPage(getString(R.string.term_of_sale_url)) }
                privacyPolicy.setOnClickListener { requireContext().openWebPage(getString(R.string.privacy_url)) }
            }
            // The card listeners capture this emission's products, so the next render rebinds them
            // to fresh data.
            setPagerListener(
                videoSubPass,
                magicSubPass,
                magicUltimatePass
            )
            setUpCallLayout(callPass, assets)
            setupPremiumVideoLayout(videoPass, assets)

            // Four layouts. From getAll with a gift pass, the gift pass fills the bottom card.
            // Without getAll, it takes the top card. With no gift pass, the row shrinks to the
            // ultimate card alone or to magic plus ultimate, and the choice arrow is re-anchored
            // under the initial card.
            if (getFromGetAll() && videoSubPass != null) {
                populateGiftPassBottom(assets, videoSubPass)
                if (!christmasPassTriggered) {
                    viewModel.logViewItem(videoSubPass)
                    christmasPassTriggered = true
                }
            } else {
                if (!getFromGetAll() && videoSubPass != null) {
                    populateGiftPass(videoSubPass)
                    if (!firstPassTriggered) {
                        viewModel.logViewItem(videoSubPass)
                        firstPassTriggered = true
                    }
                    binding.christmasEvePassLayout.isVisible = false
                    // Without a magic sub its card has no product behind it, so it is hidden.
                    binding.magicPass.isVisible = magicSubPass != null
                } else if (magicSubPass == null) {
                    binding.videoPass.isVisible = false
                    binding.christmasEvePassLayout.isVisible = false
                    binding.magicPass.isVisible = false
                    if (!firstPassTriggered) {
                        viewModel.logViewItem(magicUltimatePass)
                        firstPassTriggered = true
                    }

                    // Clearing both sides first removes any start or end anchor, whichever view it
                    // pointed to, so the arrow ends up centred under magicPlusPass alone.
                    val set = ConstraintSet()
                    set.clone(binding.modaleLayout)
                    set.clear(binding.choiceArrow.id, ConstraintSet.START)
                    set.clear(binding.choiceArrow.id, ConstraintSet.END)
                    set.connect(
                        binding.choiceArrow.id,
                        ConstraintSet.START,
                        binding.magicPlusPass.id,
                        ConstraintSet.START
                    )
                    set.connect(
                        binding.choiceArrow.id,
                        ConstraintSet.END,
                        binding.magicPlusPass.id,
                        ConstraintSet.END
                    )
                    set.applyTo(binding.modaleLayout)

                    binding.magicPass.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_red_rounded_light_red_inside,
                    )
                } else {
                    binding.videoPass.isGone = true
                    binding.christmasEvePassLayout.isGone = true
                    if (!firstPassTriggered) {
                        viewModel.logViewItem(magicUltimatePass)
                        firstPassTriggered = true
                    }
                    // Constraint layout only element: choice arrow
                    val set = ConstraintSet()
                    set.clone(binding.modaleLayout)
                    set.clear(binding.choiceArrow.id, ConstraintSet.START)
                    set.clear(binding.choiceArrow.id, ConstraintSet.END)
                    set.connect(
                        binding.choiceArrow.id,
                        ConstraintSet.START,
                        binding.magicPass.id,
                        ConstraintSet.START
                    )
                    set.connect(
                        binding.choiceArrow.id,
                        ConstraintSet.END,
                        binding.magicPass.id,
                        ConstraintSet.END
                    )
                    set.applyTo(binding.modaleLayout)

                    // magicPass gets the selected background because it is the initial
                    // viewSelected in this case.
                    binding.magicPass.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_red_rounded_light_red_inside,
                    )
                }
            }

            // Pager pages follow the visible cards in left-to-right order. Example: gift, magic
            // and ultimate give three pages; magic and ultimate give two; ultimate alone gives
            // one. getPagerPositionFromView relies on these sizes.
            val list = if (!getFromGetAll() && videoSubPass != null) {
                listOfNotNull(
                    videoSubPass,
                    magicSubPass,
                    magicUltimatePass
                ).toMutableList()
            } else {
                if (magicSubPass == null) {
                    mutableListOf(
                        magicUltimatePass
                    )
                } else {
                    mutableListOf(
                        magicSubPass,
                        magicUltimatePass
                    )
                }
            }

            // A new adapter per render; the field is kept so getPagerPositionFromView can read
            // itemCount.
            viewPagerAdapter = PassModalAdapter(
                this@EcomDetailsListFragment,
                list
            )

            binding.viewPagerPass.adapter = viewPagerAdapter

            binding.viewPagerPass.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

            // The magic card is filled only when its product exists; the ultimate card is always
            // filled, since the method returned earlier without it.
            magicSubPass?.let(::populateMagicPass)
            populateMagicPlusPass(magicUltimatePass)
            binding.getNowPass.setOnClickListener { view: View ->

                MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                    buttonName = "${getDeepLinkLastPath()?.let { "$it." }.orEmpty()}${(view as Button).text}",
                    scenarioId = getScenarioId(),
                    productId = PnpProductId(passSelected.data_.purchase_code?.pnp_code ?: "TODO")
                )
                viewModel.purchase(
                    requireActivity(),
                    PnpProductId(passSelected.data_.purchase_code?.pnp_code ?: "TODO"),
                    getString(R.string.geenric_subscribe_lbl),
                    scenarioId = getScenarioId()
                )
            }
        }
    }

    /**
     * Shows the call token row, with the raw priceLocalized text instead of going through setPrice
     * as the pass cards do.
     */
    private fun populateCallToken(
        assets: AssetUrls,
        product: EcomProduct
    ) {
        binding.callTokenLayout.isVisible = true
        binding.callTokenImg.isVisible = true
        binding.callTokenImgSource.setImageUrl(assets.get("pass_modal_5"))

        binding.callTokenTitle.text =
            product.data_.title
        binding.callTokenDesc.text =
            product.data_.title
        binding.callTokenPrice.text =
            product.priceLocalized


        binding.getCallTokenBtn.setOnClickListener {

            // The button text goes into screenName for analytics and is passed to purchase as the
            // button name.
            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                screenName = (it as Button).text.toString(),
                scenarioId = getScenarioId(),
                productId = PnpProductId(product.data_.purchase_code?.pnp_code ?: "TODO")
            )
            viewModel.purchase(
                requireActivity(),
                PnpProductId(product.data_.purchase_code?.pnp_code ?: "TODO"),
                it.text.toString(),
                scenarioId = getScenarioId()
            )
        }
    }

    /**
     * Bottom gift card, used only on the getAll path. Its button name gets a prefix; example: a
     * button reading Get becomes christmas_eve_pass_premium_page.Get.
     */
    private fun populateGiftPassBottom(
        assets: AssetUrls,
        product: EcomProduct
    ) {
        binding.christmasEvePassLayout.isVisible = true
        binding.christmasEvePassImgSource.setImageUrl(assets.get("pass_modal_7"))

        binding.christmasEvePassTitle.text =
            product.data_.title
        binding.christmasEvePassPrice.text =
            product.priceLocalized

        binding.getchristmasEvePassBtn.setOnClickListener {

            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                buttonName = "christmas_eve_pass_premium_page." + (it as Button).text.toString(),
                scenarioId = getScenarioId(),
                productId = PnpProductId(product.data_.purchase_code?.pnp_code ?: "TODO")
            )
            viewModel.purchase(
                requireActivity(),
                PnpProductId(product.data_.purchase_code?.pnp_code ?: "TODO"),
                "christmas_eve_pass_premium_page." + it.text.toString(),
                scenarioId = getScenarioId()
            )
        }
    }

    private fun populateMagicPass(product: EcomProduct) {
        // The crossed-out price line shows only when priceBeforeDiscount exists.
        binding.priceBeforeDiscount.isVisible =
            product.priceBeforeDiscount != null

        // An owned product shows the owned label instead of a price, and setPrice is skipped.
        if (product.status == ProductDetails.Status.OWNED) {
            binding.magicPassPrice.text = requireContext().getString(R.string.purchase_owned_lbl)
        } else {
            setPrice(
                product,
                binding.magicPassPrice,
                binding.freeTrail,
                true,
                requireContext(),
                binding.priceBeforeDiscount
            )
        }

        binding.MagicPassTitle.text =
            product.data_.title
        binding.MagicPassLength.text = "1 " + getString(R.string.sub_year_lbl)
    }

    /**
     * Same pattern as the call token row, but the button name is prefixed with video_premium_page.
     */
    private fun populateVideoToken(
        assets: AssetUrls,
        product: EcomProduct
    ) {
        binding.videoTokenLayout.isVisible = true
        binding.videoTokenImgSource.setImageUrl(assets.get("pass_modal_3"))
        binding.videoTokenTitle.text =
            product.data_.title
        binding.videoTokenPrice.text =
            product.priceLocalized

        binding.getVideoTokenBtn.setOnClickListener {
            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                buttonName = "video_premium_page." + (it as Button).text.toString(),
                scenarioId = getScenarioId(),
                productId = PnpProductId(product.data_.purchase_code?.pnp_code ?: "TODO")
            )
            viewModel.purchase(
                requireActivity(),
                PnpProductId(product.data_.purchase_code?.pnp_code ?: "TODO"),
                "video_premium_page." + it.text.toString(),
                scenarioId = getScenarioId()
            )
        }
    }

    /**
     * Hides the row when no call token was found; an earlier render may have left it visible.
     */
    private fun setUpCallLayout(
        callPass: EcomProduct?,
        assets: AssetUrls
    ) {
        if (callPass != null) {
            populateCallToken(assets, callPass)
            if (!callTokenTriggered) {
                viewModel.logViewItem(callPass)
                callTokenTriggered = true
            }
        } else {
            binding.callTokenLayout.isVisible = false
        }
    }

    /**
     * Mirrors setUpCallLayout for the video token row, with its own once-per-view guard.
     */
    private fun setupPremiumVideoLayout(
        videoPass: EcomProduct?,
        assets: AssetUrls
    ) {
        if (videoPass != null) {
            populateVideoToken(assets, videoPass)
            if (!videoTokenTriggered) {
                viewModel.logViewItem(videoPass)
                videoTokenTriggered = true
            }
        } else {
            binding.videoTokenLayout.isVisible = false
        }
    }

    /**
     * Title-cases the first letter of each space-separated word in the default locale; example:
     * privacy policy becomes Privacy Policy. Consecutive spaces survive as empty words.
     */
    private fun String.capitalizeWords(): String =
        split(" ").joinToString(" ") { word ->
            word.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            }
        }

    /**
     * All three cards share one handler; the products passed here are the ones from the render
     * that registered it.
     */
    private fun setPagerListener(
        videoSubPass: EcomProduct?,
        magicSubPass: EcomProduct?,
        magicUltimatePass: EcomProduct
    ) {
        binding.videoPass.setOnClickListener {
            setPassesLayouts(
                it as ConstraintLayout,
                videoSubPass,
                magicSubPass,
                magicUltimatePass
            )
        }
        binding.magicPass.setOnClickListener {
            setPassesLayouts(
                it as ConstraintLayout,
                videoSubPass,
                magicSubPass,
                magicUltimatePass
            )
        }
        binding.magicPlusPass.setOnClickListener {
            setPassesLayouts(
                it as ConstraintLayout,
                videoSubPass,
                magicSubPass,
                magicUltimatePass
            )
        }
    }

    private fun setPassesLayouts(
        view: ConstraintLayout,
        videoSubPass: EcomProduct?,
        magicSubPass: EcomProduct?,
        magicUltimatePass: EcomProduct
    ) {
        // Tapping the card already selected does nothing, so no duplicate view-item event is
        // logged.
        if (viewSelected != view) {
            view.setBackgroundResource(R.drawable.bg_red_rounded_light_red_inside)

            viewSelected.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_grey_border_rounded_white_inside
            )

            // beginDelayedTransition must come before the constraint change so the arrow's move is
            // animated.
            TransitionManager.beginDelayedTransition(binding.modaleLayout)
            val set = ConstraintSet()
            set.clone(binding.modaleLayout)
            set.clear(binding.choiceArrow.id, ConstraintSet.START)
            set.clear(binding.choiceArrow.id, ConstraintSet.END)
            set.connect(binding.choiceArrow.id, ConstraintSet.START, view.id, ConstraintSet.START)
            set.connect(binding.choiceArrow.id, ConstraintSet.END, view.id, ConstraintSet.END)
            set.applyTo(binding.modaleLayout)

            // Posted, so the page change runs on a later message-loop turn, after this click
            // handling has finished.
            binding.viewPagerPass.post {
                binding.viewPagerPass.setCurrentItem(getPagerPositionFromView(view), true)
            }

            viewSelected = view
            // viewSelected and passSelected change together, keeping the get-now button in step
            // with the highlighted card.
            passSelected = getPassSelectedFromView(view, videoSubPass, magicSubPass, magicUltimatePass)

            viewModel.logViewItem(passSelected)
        }
    }

    /**
     * Maps a card to its page. The video card is always page 0. With two or fewer pages the video
     * card is absent, so magic is 0 and the ultimate card is 1. Example: three pages put the
     * ultimate card at 2.
     */
    private fun getPagerPositionFromView(view: View) =
        if (view == binding.videoPass) 0 else if (view == binding.magicPass) {
            if (viewPagerAdapter!!.itemCount <= 2) 0
            else 1
        } else {
            if (viewPagerAdapter!!.itemCount <= 2) 1 else 2
        }

    /**
     * Precondition: the video and magic cards are tapped only while their products exist,
     * otherwise the !! operator throws a NullPointerException.
     */
    private fun getPassSelectedFromView(
        view: View,
        videoSubPass: EcomProduct?,
        magicSubPass: EcomProduct?,
        magicUltimatePass: EcomProduct
    ) : EcomProduct =
        if (view == binding.videoPass) videoSubPass!!
        else if (view == binding.magicPass) magicSubPass!!
        else magicUltimatePass


    /**
     * Fills the top gift card; it hands setPrice the same freeTrail and priceBeforeDiscount views
     * that populateMagicPass uses, and populateMagicPass runs later in setView.
     */
    private fun populateGiftPass(product: EcomProduct) {
        binding.VideoPassTitle.text =
            product.data_.title
        if (product.status == ProductDetails.Status.OWNED) {
            binding.VideoPassprice.text = requireContext().getString(R.string.purchase_owned_lbl)
        } else {
            setPrice(product, binding.VideoPassprice, binding.freeTrail, false, requireContext(), binding.priceBeforeDiscount)
        }
        binding.VideoPassLength.text = "1 " + getString(R.string.sub_year_lbl)
    }

    /**
     * Passes null for the discount view, so this card never drives the crossed-out price line.
     */
    private fun populateMagicPlusPass(product: EcomProduct) {
        binding.MagicPlusPassTitle.text =
            product.data_.title
        if (product.status == ProductDetails.Status.OWNED) {
            binding.magicPlusPassPrice.text = requireContext().getString(R.string.purchase_owned_lbl)
        } else {
            setPrice(product, binding.magicPlusPassPrice, binding.freeTrail, false, requireContext(), null)
        }
        // Example: if sub_year_lbl reads year, the text becomes 10 years.
        binding.magicPlusPassLength.text =
            "10" + " " + getString(R.string.sub_year_lbl) + "s"
    }

    private fun toItems(
        product: EcomProduct
    ): List<EcomDetailsAdapter.Item> {
        return if (product.data_.purchase_code?.type == PurchaseCode.Type.SUBSCRIPTION) {
            listOf(EcomDetailsAdapter.Item.Header(product)) + features(product) + EcomDetailsAdapter.Item.Footer(product)
        } else {
            listOf(EcomDetailsAdapter.Item.Header(product)) + features(product)
        }
    }

    private fun features(
        product: EcomProduct
    ): List<EcomDetailsAdapter.Item.Feature> =
        product.data_.product_descriptions.map {
            EcomDetailsAdapter.Item.Feature(it)
        }

    /**
     * Builds the lists in the view lifecycle scope and clears the intent data only after both are
     * done; from then on getDeepLinkLastPath returns null, so later button names carry no path
     * prefix.
     */
    private fun setPremiumView(products: List<EcomProduct>) {
        viewLifecycleOwner.lifecycleScope.launch {
            setPremiumSingleList(products)
            setPremiumList(products)
            clearDeepLinkData()
        }
    }

    private fun clearDeepLinkData() {
        requireActivity().intent.data = null
    }

    private fun setPremiumSingleList(products: List<EcomProduct>, christmasInJuly: Boolean = false) {
        val mAdapter =
            PremiumAdapter({ code, buttonName ->
                MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                    screenName = "upsell_pass_get",
                    scenarioId = getScenarioId(),
                    productId = code
                )
                viewModel.purchase(requireActivity(), code, buttonName, scenarioId = getScenarioId())
            })

        mAdapter.submitList(createPremiumList(products, christmasInJuly, true))
    }

    private fun setPremiumList(products: List<EcomProduct>, christmasInJuly: Boolean = false) {
        val mAdapter =
            PremiumAdapter({ code, buttonName ->
                MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                    buttonName = "pass_get",
                    scenarioId = getScenarioId(),
                    productId = code
                )
                viewModel.purchase(requireActivity(), code, buttonName, scenarioId = getScenarioId())
            }) { view: View, text: Int ->
                popupWindowText.apply {
                    show(view, text)
                }
            }

        mAdapter.submitList(createPremiumList(products, christmasInJuly))
    }

    private fun createPremiumList(
        products: List<EcomProduct>,
        christmasInJuly: Boolean = false,
        singlePass: Boolean = false
    ): List<PremiumItem> {
        // Any finder may return null. singleCallProduct is looked up only when christmasInJuly is
        // true, and unavailable products are skipped.
        val delegate = PremiumListDelegate(
            videoPassProduct = products.findVideoSub(),
            magicPassProduct = products.findMagicSub(),
            magicPassUltimateProduct = products.findUltimatePass(),
            christmasEveProduct = products.findGiftPass(),
            singleVideoProduct = products.findVideoToken(),
            singleCallProduct = if (christmasInJuly) products.firstOrNull {
                it.data_.purchase_code?.pnp_code == "CLL01" && it.status != ProductDetails.Status.UNAVAILABLE
            } else null
        )
        return buildList {
            // singlePass = true builds the single-pass list, and the call pass is added before the video
            // pass. singlePass = false builds the three full sections.
            if (singlePass) {
                if (christmasInJuly) {
                    addAll(delegate.singleCallPass)
                }
                addAll(delegate.singleVideoPass)
            } else {
                addAll(delegate.videoPassList)
                addAll(delegate.magicPassList)
                addAll(delegate.magicPassUltimateList)
            }
        }
    }

    /**
     * Keeps a product when its purchase code matches any requested code, ignoring case, and the
     * product is valid. Order follows the products, duplicate codes add nothing, and products
     * without a purchase code drop out.
     */
    private fun List<EcomProduct>.filterExist(codes: List<PnpProductId>) = mapNotNull { ecommerceItem ->
        codes.find {
            it.value.equals(
                ecommerceItem.data_.purchase_code?.pnp_code,
                ignoreCase = true
            ) && ecommerceItem.isValid
        }?.let { ecommerceItem }
    }

    /**
     * Set in setView before any click listener that reads it can fire; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var passSelected: EcomProduct
    private lateinit var viewSelected: ConstraintLayout
    /**
     * Null until the first non-christmas render; card taps that use it with !! can only come after
     * that render has assigned it.
     */
    private var viewPagerAdapter: PassModalAdapter? = null
    /**
     * Created in onViewCreated and cleared in onDestroyView, so it lives exactly as long as the
     * view.
     */
    private lateinit var popupWindowText: PopupWindowText

    private fun setUpToolbar() {
        binding.toolbar.setup(this)
        // The title is set only when the argument exists; the christmas and preseason bundles
        // carry none.
        getToolbarTitleResId()?.let {
            binding.toolbar.setTitle(getString(it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        popupWindowText.clear()
    }

    /**
     * Buy callback for the ecomDetailsList adapter; the scenario id is passed positionally as
     * purchase's fourth argument.
     */
    private fun onBuyClick(id: PnpProductId, buttonName: String) {
        MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
            screenName = "item_premium_header",
            scenarioId = getScenarioId(),
            productId = id
        )
        viewModel.purchase(requireActivity(), id, buttonName, getScenarioId())
    }

    // Sorts recommended products before the others
    private class RecommendedFirst : Comparator<EcomProduct> {
        override fun compare(a: EcomProduct, b: EcomProduct): Int {
            return compareValuesBy(
                b,
                a,
                { it.status == ProductDetails.Status.RECOMMENDED }
            )
        }
    }

    private suspend fun collectProducts(assets: AssetUrls) {
        viewModel.observeProducts().collectLatest { products ->
            if (havePrices(products)) {
                render(filterProductCodes(products), assets)
            }
        }
    }

    private class PageChangeCallback : ViewPager2.OnPageChangeCallback()
    private class AdapterBuyClick(
        private val receiver: EcomDetailsListFragment
    ) : (PnpProductId, String) -> Unit by receiver::onBuyClick

    /**
     * Argument keys and typed readers. Readers built on requireArguments throw
     * IllegalStateException when the fragment has no arguments; getDirectBuyCode and getFromGetAll
     * return null or false instead.
     */
    companion object {
        private const val PNP_PRODUCT_IDS = "KEY_PNP_PRODUCT_IDS"
        private const val TOOLBAR_TITLE_RES_ID = "TOOLBAR_TITLE_RES_ID"
        private const val SCENARIO_ID = "KEY_SCENARIO_ID"
        private const val STORE_TYPE = "KEY_STORE_TYPE"
        private const val CHRISTMAS_IN_JULY = "CHRISTMAS_IN_JULY"
        private const val BUTTON_NAME = "BUTTON_NAME"
        private const val PRE_SEASON = "PRE_SEASON"
        private const val FROM_GET_ALL = "fromGetAll"
        private const val DIRECT_BUY_CODE = "directBuyCode"

        fun EcomDetailsListFragment.getDirectBuyCode(): PnpProductId? =
            arguments?.getString(DIRECT_BUY_CODE)?.let {
                PnpProductId(it)
            }

        /**
         * An explicit product list wins; without one, the codes come from the deep link path.
         */
        private fun EcomDetailsListFragment.getProductCodes(): List<PnpProductId> =
            requireArguments().getSerializableCompat<ArrayList<PnpProductId>>(PNP_PRODUCT_IDS)
                ?: getCodesFromDeeplink()

        private fun EcomDetailsListFragment.getToolbarTitleResId() =
            requireArguments().getSerializableCompat<Int>(TOOLBAR_TITLE_RES_ID)

        private fun EcomDetailsListFragment.getScenarioId() =
            requireArguments().getSerializableCompat<ScenarioId>(SCENARIO_ID)

        private fun EcomDetailsListFragment.getStoreType() =
            requireArguments().getSerializableCompat<StoreProductType>(STORE_TYPE)

        /**
         * getBoolean returns false when the key is absent, as in every bundle except
         * christmasInJuly's.
         */
        private fun EcomDetailsListFragment.getChristmasInJuly() =
            requireArguments().getBoolean(CHRISTMAS_IN_JULY)

        private fun EcomDetailsListFragment.getPreseason() =
            requireArguments().getBoolean(PRE_SEASON)

        private fun EcomDetailsListFragment.getFromGetAll() =
            arguments?.getBoolean(FROM_GET_ALL) ?: false

        private fun EcomDetailsListFragment.getButtonName() =
            requireArguments().getSerializableCompat<String>(BUTTON_NAME)

        fun navigate(
            source: Fragment,
            products: Collection<PnpProductId>,
            storeType: StoreProductType,
            buttonName: String
        ) {
            // Example: StoreProductType.CALL gives the general_unlock_calls_lbl title.
            navigate(source, products, storeType.titleFor(), storeType = storeType, buttonName = buttonName)
        }

        /**
         * The bundle has no product ids, so getProductCodes falls back to the deep-link codes.
         */
        fun christmasInJuly(source: Fragment) {
            source.findNavController().navigateSafe(
                R.id.ecomDetailsListFragment,
                bundleOf(
                    CHRISTMAS_IN_JULY to true,
                    BUTTON_NAME to "ChristmasInJuly"
                )
            )
        }

        fun preSeason(source: Fragment) {
            source.findNavController().navigateSafe(
                R.id.ecomDetailsListFragment,
                bundleOf(
                    PRE_SEASON to true,
                    BUTTON_NAME to "PreSeason"
                )
            )
        }

        fun navigate(
            source: Fragment,
            products: Collection<PnpProductId>,
            @StringRes
            toolbarTitleResId: Int,
            analyticsId: ScenarioId? = null,
            storeType: StoreProductType? = null,
            buttonName: String
        ) {
            // products is copied into an ArrayList because that is the serializable type
            // getProductCodes reads back.
            source.findNavController().navigateSafe(
                R.id.ecomDetailsListFragment,
                bundleOf(
                    PNP_PRODUCT_IDS to ArrayList(products),
                    TOOLBAR_TITLE_RES_ID to toolbarTitleResId,
                    SCENARIO_ID to analyticsId,
                    STORE_TYPE to storeType,
                    BUTTON_NAME to buttonName
                )
            )
        }

        /**
         * Adds fromGetAll, which moves the gift pass to the bottom card and makes magic or
         * ultimate the initial card in setView.
         */
        fun navigate(
            source: Fragment,
            products: Collection<PnpProductId>,
            @StringRes
            toolbarTitleResId: Int,
            analyticsId: ScenarioId? = null,
            storeType: StoreProductType? = null,
            fromGetAll: Boolean,
            buttonName: String
        ) {
            source.findNavController().navigateSafe(
                R.id.ecomDetailsListFragment,
                bundleOf(
                    PNP_PRODUCT_IDS to ArrayList(products),
                    TOOLBAR_TITLE_RES_ID to toolbarTitleResId,
                    SCENARIO_ID to analyticsId,
                    STORE_TYPE to storeType,
                    FROM_GET_ALL to fromGetAll,
                    BUTTON_NAME to buttonName
                )
            )
        }

        @StringRes
        private fun StoreProductType.titleFor() = when (this) {
            StoreProductType.VIDEO, StoreProductType.STORIES, StoreProductType.DRAFT -> R.string.general_unlock_videos_lbl
            StoreProductType.CALL, StoreProductType.VIDEO_CALL, StoreProductType.CONVERSATION -> R.string.general_unlock_calls_lbl
        }

        /**
         * Null when the activity has no intent URI, or after clearDeepLinkData has run.
         */
        private fun EcomDetailsListFragment.getDeepLinkLastPath() =
            requireActivity().intent.data?.lastPathSegment

        /**
         * The preseason argument takes precedence over the path. Example: path pre-saison gives
         * PRESEASON; an unknown path gives null.
         */
        private fun EcomDetailsListFragment.getDeepLinkType(): DeepLinkType? =
            when {
                getPreseason() -> DeepLinkType.PRESEASON
                else -> when (getDeepLinkLastPath()) {
                    "premium" -> DeepLinkType.PREMIUM
                    "premium-download" -> DeepLinkType.PREMIUM_DOWNLOAD
                    "pretemporada", "pre-saison", "pre-season", "pre-stagione" -> DeepLinkType.PRESEASON
                    "premium-vu" -> DeepLinkType.PREMIUM_VU
                    "christmas-eve" -> DeepLinkType.CHRISTMAS_EVE
                    else -> null
                }
            }

        /**
         * Example: premium-vu gives four codes, premium-download and the path what each give one
         * code, and any other path gives an empty list, which makes the non-christmas flow
         * navigate up.
         */
        private fun EcomDetailsListFragment.getCodesFromDeeplink(): List<PnpProductId> =
            when (getDeepLinkType()) {
                DeepLinkType.PREMIUM_VU -> listOf("VID01", "PAS03", "SUB03", "PAS06")
                DeepLinkType.PREMIUM_DOWNLOAD -> listOf("PAS09")
                else -> when (getDeepLinkLastPath()) {
                    "what" -> listOf("PAS09")
                    else -> emptyList()
                }
            }.map(::PnpProductId)
    }
}

/**
 * Keys for the savedStateRegistry entry registered and consumed in onCreate.
 */
private const val ECOM_DETAILS_SAVED_STATE_KEY = "EcomDetails::SavedStateProvider"
private const val KEY_ECOM_DETAILS_PACKAGE_NAME = "KEY_ECOM_DETAILS_PACKAGE_NAME"

// Typed lookup on API 33+, checked cast on older versions.
@Suppress("DEPRECATION")
private inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        // javaObjectType turns a reified Int into the boxed Integer class, which the typed lookup
        // needs to match the stored value.
        getSerializable(key, T::class.javaObjectType)
    } else {
        getSerializable(key) as? T
    }
