/*
 * Shows an upsell offer as a full-height bottom sheet whose content is built from server-sent
 * widget descriptions. A caller opens it through a companion navigate overload, which stores the
 * requested product ids, scenario and store type in the fragment arguments. onViewCreated
 * subscribes to PremiumViewModel state, and render turns each state's products into grouped lists,
 * then adds one widget per WidgetDto whose product is among the requested ids. Purchase buttons
 * call viewModel.purchase, and a success event from either view model closes the sheet with
 * navigateUp. A muted, looping preview video is initialized once, when a state first carries a
 * URL, and is restarted in onResume.
 */
package com.valnezo.pnp.ui.premium.passModal

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.billing.BillingHelper
import com.valnezo.pnp.databinding.UpsellBottomsheetDialogBinding
import com.valnezo.pnp.findAttributeByName
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromName
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.maybeShowDisclaimer
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.playAudio
import com.valnezo.pnp.ui.helpers.pwScreenViewEvent
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.premium.TermsWebViewActivity
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem
import com.valnezo.pnp.ui.premium.premiumPage.PremiumPageViewState
import com.valnezo.pnp.ui.premium.premiumPage.PremiumType
import com.valnezo.pnp.ui.premium.premiumPage.PremiumViewModel
import com.valnezo.pnp.ui.views.widgets.PremiumAboutPnpWidget
import com.valnezo.pnp.ui.views.widgets.PremiumGetMagicPassWidget
import com.valnezo.pnp.ui.views.widgets.PremiumSingleProductWidget
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade
import java.io.Serializable
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * The layout is inflated by the fragment constructor from upsell_bottomsheet_dialog. productCodes
 * and scenarioId call requireArguments, so the arguments written by navigate must be present
 * before render or a purchase button runs.
 */
class UpsellBottomSheetDialog : BottomSheetDialogFragment(R.layout.upsell_bottomsheet_dialog) {

    private val binding by binding(UpsellBottomsheetDialogBinding::bind)
    /**
     * The view model is built by Koin with two parameters, PremiumType.UPSELL and null. NONE means
     * the lazy value is not synchronized; it is first read in onViewCreated on the main thread.
     */
    private val viewModel: PremiumViewModel by lazy(NONE) {
        getViewModel(
            parameters = {
                parametersOf(
                    PremiumType.UPSELL,
                    null,
                )
            },
        )
    }
    /**
     * This view model comes from the activity scope, so the purchase-success and shake events
     * below are shared with other screens of the same activity.
     */
    private val mainViewModel: MainActivityViewModel by lazy(NONE) { getSharedViewModel() }
    /**
     * The facade is created on first use in onViewCreated, with horizontal full-screen mode.
     */
    private val videoFacade: VideoPlayerFacade by lazy(NONE) {
        getVideoPlayerFacade(
            fullScreenMode = FullScreenMode.HORIZONTAL,
        )
    }
    /**
     * render runs for every state emission, so this flag makes the player start only once.
     * onResume also reads it to decide whether there is anything to resume.
     */
    private var playerInitialized = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)

        maybeShowDisclaimer()

        // The player view is handed to the facade before the state observer is registered, so the
        // view is in place before render can call initialize.
        videoFacade.onPreviewFragmentViewCreated(
            fragment = this,
            view = binding.upsellVideoPlayer,
        )

        // render is called again for every emitted state, not only for the first one.
        viewModel.onEachState(fragment = this) { state ->
            render(binding, state)
        }

        // A purchase completed through the activity-level billing flow also closes the sheet.
        mainViewModel.billingPurchaseSuccess().onEachEvent(this) {
            findNavController().navigateUp()
        }

        // The sequence runs in the view's lifecycle scope and is cancelled if the view is
        // destroyed. Timeline: snowfall and sleigh bells start at 0 ms, the laugh plays at 2000
        // ms, and the snowfall stops at 11000 ms. clear() is called only after the full sequence
        // has run.
        mainViewModel.onShakeDetected.onEachEvent(this) {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.snowFall.isVisible = true
                binding.snowFall.restartFalling()
                playAudio(R.raw.pnp_sleigh_bells)
                delay(2000)
                playAudio(R.raw.pnp_santa_laugh)
                delay(9000)
                binding.snowFall.stopFalling()
                mainViewModel.onShakeDetected.clear()
            }
        }

        // react to premium purchases
        viewModel.billingPurchaseSuccess().onEachEvent(this) {
            // The flag is written to the previous back stack entry so the screen below can read it
            // after this sheet closes. It has to be set before navigateUp, because popping changes
            // which entry is "previous". If there is no previous entry, nothing is stored.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "OPEN_E_COMMERCE_FOR_RESULTS",
                true,
            )
            Toast.makeText(requireContext(), R.string.purchase_succeeded_txt, Toast.LENGTH_LONG)
                .show()
            findNavController().navigateUp()
        }

        // Each of the three legal links opens its URL string resource in TermsWebViewActivity
        // through openWebView.
        binding.termOfUse.setOnClickListener {
            openWebView(getString(R.string.term_of_service_url))
        }

        binding.termOfSale.setOnClickListener {
            openWebView(getString(R.string.term_of_sale_url))
        }

        binding.privacyPolicy.setOnClickListener {
            openWebView(getString(R.string.privacy_url))
        }
    }

    /**
     * Builds the two-offer widget. magicPass drives the top call to action and magicPassPlus
     * drives the bottom one. Either product may be null.
     */
    private fun addMagicWidget(
        binding: UpsellBottomsheetDialogBinding,
        dto: WidgetDto,
        magicPass: PremiumItem.Product?,
        magicPassPlus: PremiumItem.Product?,
    ) {
        val ctx = requireContext()
        val widget = PremiumGetMagicPassWidget(ctx, null)
        val title = dto.findByName("title")
        val subtitle = dto.findByName("subtitle")
        // The flags are read from attributes with toBoolean, so any value other than "true"
        // (ignoring case) gives false.
        val showProduct1Popular =
            dto.findAttributeByName("show_product_1_most_popular").toBoolean()
        val showProduct2Popular =
            dto.findAttributeByName("show_product_2_most_popular").toBoolean()
        val priceProduct1Title = dto.findByName("product_1_title")
        val priceProduct1Subtitle = dto.findByName("product_1_subtitle")
        val priceProduct2Title = dto.findByName("product_2_title")
        val priceProduct2Subtitle = dto.findByName("product_2_subtitle")
        val priceProduct1DiscountValue = dto.findByName("product_1_discount_value")
        val priceProduct2DiscountValue = dto.findByName("product_2_discount_value")
        val showProduct1DiscountPercent =
            dto.findAttributeByName("show_product_1_discount").toBoolean()
        val showProduct1DiscountPrice =
            dto.findAttributeByName("show_product_1_old_price").toBoolean()
        val showProduct2DiscountPrice =
            dto.findAttributeByName("show_product_2_old_price").toBoolean()
        val showProduct2DiscountPercent =
            dto.findAttributeByName("show_product_2_discount").toBoolean()
        val showProductSecond =
            dto.findAttributeByName("show_product_2").toBoolean()
        // The owned label is shown when the product is null or when getPrice returns null.
        // Example: magicPassPlus = null gives getString(R.string.purchase_owned_lbl).
        val priceProduct1 = magicPassPlus?.let {
            with(BillingHelper) { it.getPrice(ctx) } ?: getString(R.string.purchase_owned_lbl)
        } ?: getString(R.string.purchase_owned_lbl)
        // When no pre-discount price is available, an empty string is passed to the widget.
        val priceProduct1DiscountPrice = magicPassPlus?.priceBeforeDiscount ?: ""
        val priceProduct2 = magicPass?.let {
            with(BillingHelper) { it.getPrice(ctx) } ?: getString(R.string.purchase_owned_lbl)
        } ?: getString(R.string.purchase_owned_lbl)
        val priceProduct2DiscountPrice = magicPass?.priceBeforeDiscount ?: ""
        val featureList = magicPass?.productDescription ?: emptyList()
        // The top button is enabled whenever a magicPass product exists. The bottom button is
        // enabled only when passEnabled is true; a null value counts as disabled.
        val magicPassEnabled = magicPass != null
        val magicPassPlusEnabled = magicPassPlus?.passEnabled ?: false

        // This fills the price_year_2_lbl format with magicPass's pre-discount price and is passed
        // as topPriceAfter.
        val priceYearProduct2 = String.format(
            getString(R.string.price_year_2_lbl),
            magicPass?.priceBeforeDiscount,
        )

        // Each action lambda re-checks its product for null because the products are nullable
        // parameters captured by the closures.
        widget.populateWidget(
            title = title,
            subtitle = subtitle,
            topMostPopular = showProduct1Popular,
            bottomMostPopular = showProduct2Popular,
            topTitle = priceProduct1Title,
            topSubtitle = priceProduct1Subtitle,
            bottomTitle = priceProduct2Title,
            bottomSubtitle = priceProduct2Subtitle,
            topOldPrice = priceProduct2DiscountPrice,
            topDiscountValue = priceProduct1DiscountValue,
            bottomOldPrice = priceProduct1DiscountPrice,
            bottomDiscountValue = priceProduct2DiscountValue,
            showTopOldPrice = showProduct1DiscountPrice,
            showTopDiscount = showProduct1DiscountPercent,
            showBottomOldPrice = showProduct2DiscountPrice,
            showBottomDiscount = showProduct2DiscountPercent,
            topCtaText = priceProduct2,
            bottomCtaText = priceProduct1,
            topCtaAction = {
                if (magicPass != null) {
                    // The activity is passed to purchase together with the product id and a button
                    // name that tells the two offers apart.
                    viewModel.purchase(
                        requireActivity(),
                        magicPass.pnpProductId,
                        buttonName = "getMagicPass",
                    )
                }
            },
            bottomCtaAction = {
                if (magicPassPlus != null) {
                    viewModel.purchase(
                        requireActivity(),
                        magicPassPlus.pnpProductId,
                        "getMagicPassPlus",
                    )
                }
            },
            showOr = showProductSecond,
            magicDetailsList = featureList,
            topCtaEnabled = magicPassEnabled,
            bottomCtaEnabled = magicPassPlusEnabled,
            topPriceAfter = priceYearProduct2,
        )
        // Every widget type added here gets the same large vertical margin above and below it, and
        // fills the container's width.
        val layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT,
        )
        layoutParams.setMargins(
            0,
            resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
            0,
            resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
        )
        widget.layoutParams = layoutParams
        // Widgets are appended to premiumWidgets in the order render visits the widget list.
        binding.premiumWidgets.addView(widget)
    }

    /**
     * Builds a widget for one product, with texts, a thumbnail and discount flags taken from the
     * dto.
     */
    private fun addSingleWidget(
        binding: UpsellBottomsheetDialogBinding,
        dto: WidgetDto,
        product: PremiumItem.Product,
    ) {
        val ctx = requireContext()
        val widget = PremiumSingleProductWidget(ctx, null)
        val title = dto.findByName("title")
        val thumbnailUrl = dto.getAssetFromName("asset_URL")
        val textLine1 = dto.findByName("subtitle")
        val textLine2 = dto.findByName("description1")
        val textLine3 = dto.findByName("description2")
        val showDiscountPrice = dto.findAttributeByName("show_discount_price").toBoolean()
        val showDiscountPercentage = dto.findAttributeByName("show_discount_percent").toBoolean()
        val discountPrice = dto.findByName("discount_price")
        val showPromotionTag =
            dto.findAttributeByName("show_tag").toBoolean()
        // The store price is shown only when passEnabled is true. When it is false or null, the
        // owned label is shown, and ctaEnabled below receives the same passEnabled value.
        val price =
            if (product.passEnabled == true) {
                with(BillingHelper) { product.getPrice(ctx) }
            } else {
                getString(R.string.purchase_owned_lbl)
            }
        // This holds the pre-discount price, or an empty string when there is
        // none.
        val oldPrice = product.priceBeforeDiscount ?: ""

        // Before starting the purchase, the action records the widget name, scenario and product
        // id on MainActivity.onPurchaseFinishedAnalytics. It then passes the same scenarioId to
        // purchase.
        widget.populate(
            icon = thumbnailUrl,
            title = title,
            subtitle = textLine1,
            description1 = textLine2,
            description2 = textLine3,
            oldPrice = oldPrice,
            showOldPrice = showDiscountPrice,
            discount = discountPrice,
            showDiscount = showDiscountPercentage,
            ctaText = price,
            showIncludedInMp = showPromotionTag,
            ctaAction = {
                MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                    dto.name,
                    scenarioId = scenarioId,
                    productId = product.pnpProductId,
                )
                viewModel.purchase(
                    requireActivity(),
                    product.pnpProductId,
                    buttonName = "getSingleProduct",
                    scenarioId = scenarioId,
                )
            },
            ctaEnabled = product.passEnabled,
        )
        val layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT,
        )
        layoutParams.setMargins(
            0,
            resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
            0,
            resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
        )
        widget.layoutParams = layoutParams
        binding.premiumWidgets.addView(widget)
    }

    /**
     * Builds the informational widget purely from the dto's texts and asset URLs. It needs no
     * product and has no purchase action.
     */
    private fun addAboutPnpWidget(binding: UpsellBottomsheetDialogBinding, dto: WidgetDto) {
        val ctx = requireContext()
        val widget = PremiumAboutPnpWidget(ctx, null)
        val title = dto.findByName("title")
        val subtitle = dto.findByName("subtitle")
        val imageAddress1 = dto.getAssetFromName("top_left_asset_url")
        val imageAddress2 = dto.getAssetFromName("top_middle_asset_url")
        val imageAddress3 = dto.getAssetFromName("top_right_asset_url")
        val brand1Url = dto.getAssetFromName("featured_in1_asset_url")
        val brand2Url = dto.getAssetFromName("featured_in2_asset_url")
        val brand3Url = dto.getAssetFromName("featured_in3_asset_url")
        val brand4Url = dto.getAssetFromName("featured_in4_asset_url")
        val aboutPnPTitle1 = dto.findByName("top_left_title")
        val aboutPnPDescription1 = dto.findByName("top_left_description")
        val aboutPnPTitle2 = dto.findByName("top_middle_title")
        val aboutPnPDescription2 = dto.findByName("top_middle_description")
        val aboutPnPTitle3 = dto.findByName("top_right_title")
        val aboutPnPDescription3 = dto.findByName("top_right_description")
        val customerCommentDes1 = dto.findByName("comment1_content")
        val customerCommentName1 = dto.findByName("comment1_name")
        val customerCommentDes2 = dto.findByName("comment2_content")
        val customerCommentName2 = dto.findByName("comment2_name")

        widget.populate(
            title = title,
            subtitle = subtitle,
            topLeftIcon = imageAddress1,
            topLeftTitle = aboutPnPTitle1,
            topLeftSubtitle = aboutPnPDescription1,
            topMiddleIcon = imageAddress2,
            topMiddleTitle = aboutPnPTitle2,
            topMiddleSubtitle = aboutPnPDescription2,
            topRightIcon = imageAddress3,
            topRightTitle = aboutPnPTitle3,
            topRightSubtitle = aboutPnPDescription3,
            featuredIn1Icon = brand1Url,
            featuredIn2Icon = brand2Url,
            featuredIn3Icon = brand3Url,
            featuredIn4Icon = brand4Url,
            comment1Name = customerCommentName1,
            comment2Name = customerCommentName2,
            comment1Content = customerCommentDes1,
            comment2Content = customerCommentDes2,
        )
        val layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT,
        )
        layoutParams.setMargins(
            0,
            resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
            0,
            resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
        )
        widget.layoutParams = layoutParams
        binding.premiumWidgets.addView(widget)
    }

    /**
     * Nothing is added unless the state has products. Legal terms come from the first product with
     * non-empty terms, or are empty when none has any. Widgets follow the server order, and
     * unknown names are skipped. Example: widgetList [about_pnp, single_premium_call] with
     * productCodes [CLL01] adds the about widget, then the call widget.
     */
    private fun render(binding: UpsellBottomsheetDialogBinding, state: PremiumPageViewState) {
        // Premium list
        if (state.products.isNotEmpty()) {
            // The grouped list is rebuilt from scratch for each state.
            val premiumItemList = createPremiumList(state.products)

            // setup legal terms only if list is not empty
            val legalTerms = state.products.firstOrNull {
                it.data_.legal_terms.isNotEmpty()
            }?.data_?.legal_terms ?: ""
            setLegalTerms(legalTerms)

            if (state.widgetList.isNotEmpty()) {
                state.widgetList.forEach { widgetDto ->
                    when (widgetDto.name) {
                        "single_premium_call" -> {
                            // A single-product widget is added only when its id was requested
                            // through the arguments. first() expects the matching group to contain
                            // a product.
                            if (productCodes.contains(
                                    PnpProductId("CLL01"),
                                )
                            ) {
                                addSingleWidget(
                                    binding,
                                    widgetDto,
                                    premiumItemList.singleCallPass.first(),
                                )
                            }
                        }

                        "about_pnp" -> addAboutPnpWidget(binding, widgetDto)
                        "single_premium_video" -> {
                            if (productCodes.contains(
                                    PnpProductId("VID01"),
                                )
                            ) {
                                addSingleWidget(
                                    binding,
                                    widgetDto,
                                    premiumItemList.singleVideoPass.first(),
                                )
                            }
                        }

                        "single_premium_download" -> {
                            if (productCodes.contains(
                                    PnpProductId("PAS09"),
                                )
                            ) {
                                addSingleWidget(
                                    binding,
                                    widgetDto,
                                    premiumItemList.singleDownloadPass.first(),
                                )
                            }
                        }

                        "premium_get_magic_pass" -> {
                            // The magic widget accepts missing products: firstOrNull hands null to
                            // addMagicWidget, which shows the owned label and leaves the matching
                            // button disabled.
                            if (containsMagic(productCodes)) {
                                addMagicWidget(
                                    binding,
                                    widgetDto,
                                    premiumItemList.magicPassList.firstOrNull(),
                                    premiumItemList.magicPassUltimateList.firstOrNull(),
                                )
                            }
                        }
                    }
                }
            }
        }

        // Looping and muting are set before initialize loads the URL. After the flag is set, later
        // states with a URL are ignored.
        if (state.videoUrl != null && !playerInitialized) {
            videoFacade.playOnRepeat()
            videoFacade.mute()
            videoFacade.initialize(
                url = state.videoUrl,
            )
            playerInitialized = true
        }
    }

    /**
     * The URL is passed under the "url" extra. context is the fragment's host context at click
     * time.
     */
    private fun openWebView(url: String) {
        val intent = Intent(context, TermsWebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Each resume logs a "premium" screen view. If the player was started earlier, play resumes
     * after a 100 ms delay inside the view's lifecycle scope.
     */
    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {
            pwScreenViewEvent("premium")
            if (playerInitialized) {
                delay(100)
                videoFacade.play()
            }
        }
    }

    /**
     * The cast listener is removed before the superclass runs its own teardown.
     */
    override fun onDestroy() {
        videoFacade.removeCastListener()
        super.onDestroy()
    }

    /**
     * Example: with empty terms the text becomes "*" followed by the subscriptions_terms1_lbl
     * string and ": ", with nothing after it.
     */
    private fun setLegalTerms(legalTerms: String) {
        binding.subscriptionTerms.text =
            "*" +
                getString(R.string.subscriptions_terms1_lbl) +
                ": " +
                legalTerms
    }

    /**
     * The sheet is expanded and resized in the show listener, where the dialog's
     * design_bottom_sheet view is looked up.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                val bottomSheetDialog = this as BottomSheetDialog
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                setupFullHeight(bottomSheetDialog)
            }
        }
    }

    /**
     * The sheet is forced to the full window height and expanded. If the sheet has no layout
     * params, its height is left unchanged.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The height is read from the display metrics of the host Activity's default display.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Returns true when any of the listed magic-pass ids appears in the given list. The parameter
     * shadows the productCodes property.
     */
    private fun containsMagic(productCodes: List<PnpProductId>): Boolean {
        // check for all magic ids in all productCodes
        return (
            productCodes.contains(PnpProductId("SUB03")) ||
                productCodes.contains(
                    PnpProductId("SUB12"),
                ) ||
                productCodes.contains(
                    PnpProductId("SUB11"),
                ) ||
                productCodes.contains(
                    PnpProductId("PAS06"),
                ) ||
                productCodes.contains(
                    PnpProductId("PAS07"),
                ) ||
                productCodes.contains(
                    PnpProductId("PAS06"),
                )
            )
    }

    /**
     * Each group holds the first product whose pnp_code matches one of its codes, compared
     * ignoring case, or null when none matches. Products without a purchase_code never match.
     * render reads singleCallPass, singleVideoPass, singleDownloadPass, magicPassList and
     * magicPassUltimateList from the result.
     */
    private fun createPremiumList(listOfProducts: List<EcomProduct>): PremiumListDelegate {
        return PremiumListDelegate(
            listOfProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals(
                    "SUB02",
                    true,
                ) ||
                    it.data_.purchase_code?.pnp_code.equals(
                        "SUB10",
                        true,
                    )
            },
            listOfProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals(
                    "SUB03",
                    true,
                ) ||
                    it.data_.purchase_code?.pnp_code.equals(
                        "PAS04",
                        true,
                    ) ||
                    it.data_.purchase_code?.pnp_code.equals(
                        "SUB11",
                        true,
                    ) ||
                    it.data_.purchase_code?.pnp_code.equals(
                        "SUB12",
                        true,
                    )
            },
            listOfProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals(
                    "PAS06",
                    true,
                ) ||
                    it.data_.purchase_code?.pnp_code.equals(
                        "PAS07",
                        true,
                    ) ||
                    it.data_.purchase_code?.pnp_code.equals(
                        "PAS08",
                        true,
                    )
            },
            listOfProducts.firstOrNull {
                // This group alone compares case-sensitively, so "pas13" would not match.
                it.data_.purchase_code?.pnp_code.equals(
                    "PAS13",
                )
            },
            listOfProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals(
                    "VID01",
                    true,
                )
            },
            listOfProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals(
                    "CLL01",
                    true,
                )
            },
            listOfProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals(
                    "PAS09",
                    true,
                )
            },
            listOfProducts.firstOrNull {
                it.data_.purchase_code?.pnp_code.equals(
                    "GAM01",
                    true,
                )
            },
            false,
        )
    }

    /**
     * The scenario is read again from the arguments on every access. On older API levels, the as?
     * cast yields null when the key is absent or holds another type.
     */
    private val scenarioId
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(
                SCENARIO_ID,
                ScenarioId::class.java,
            )
        } else {
            requireArguments().getSerializable(SCENARIO_ID) as? ScenarioId
        }

    /**
     * The list is read as a plain Serializable and cast, which is why the unchecked warning is
     * suppressed. If the key is absent, an empty list is returned, so every product check in
     * render fails. Each access deserializes from the arguments again.
     */
    @Suppress("UNCHECKED_CAST")
    private val productCodes: List<PnpProductId>
        get() = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    PNP_PRODUCT_IDS,
                    Serializable::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable(PNP_PRODUCT_IDS)
            } as List<PnpProductId>?
            )
            ?: emptyList()

    /**
     * These are the argument keys written by navigate. PNP_PRODUCT_IDS and SCENARIO_ID are read
     * back by the properties above.
     */
    companion object {
        private const val PNP_PRODUCT_IDS = "KEY_PNP_PRODUCT_IDS"
        private const val TOOLBAR_TITLE_RES_ID = "TOOLBAR_TITLE_RES_ID"
        private const val SCENARIO_ID = "KEY_SCENARIO_ID"
        private const val STORE_TYPE = "KEY_STORE_TYPE"
        private const val BUTTON_NAME = "BUTTON_NAME"

        // Derives the toolbar title from the store type and leaves scenarioId at its default of
        // null.
        fun navigate(
            source: Fragment,
            products: Collection<PnpProductId>,
            storeType: StoreProductType,
            buttonName: String,
        ) {
            navigate(
                source = source,
                products = products,
                toolbarTitleResId = storeType.titleFor(),
                storeType = storeType,
                buttonName = buttonName,
            )
        }

        fun navigate(
            source: Fragment,
            products: Collection<PnpProductId>,
            toolbarTitleResId: Int,
            scenarioId: ScenarioId? = null,
            storeType: StoreProductType? = null,
            buttonName: String,
        ) {
            // The products are copied into an ArrayList, which the Bundle can store as a
            // Serializable that productCodes later casts back to a List.
            source.findNavController().navigateSafe(
                R.id.upsellBottomSheetDialog,
                bundleOf(
                    PNP_PRODUCT_IDS to ArrayList(products),
                    TOOLBAR_TITLE_RES_ID to toolbarTitleResId,
                    SCENARIO_ID to scenarioId,
                    STORE_TYPE to storeType,
                    BUTTON_NAME to buttonName,
                ),
            )
        }

        // The when covers all six listed store types: the three video-like ones map to the
        // unlock-videos label, and the call and conversation types map to the unlock-calls label.
        private fun StoreProductType.titleFor(): Int = when (this) {
            StoreProductType.VIDEO, StoreProductType.STORIES, StoreProductType.DRAFT -> R.string.general_unlock_videos_lbl
            StoreProductType.CALL,
            StoreProductType.VIDEO_CALL,
            StoreProductType.CONVERSATION,
            ->
                R.string.general_unlock_calls_lbl
        }
    }
}
