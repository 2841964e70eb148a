/*
 * Builds a premium purchase page from server-described widgets and store products, and plays a
 * muted looping preview video at its top. A state flow from the page view model drives render,
 * which sorts the products into purchase slots, sets the legal-terms line, and appends one widget
 * per known widget name to the premiumWidgets container. Each widget's buttons call back into the
 * view model to start a purchase. A billing success event from the shared activity view model
 * leaves the page. A shake event starts a timed snowfall-and-sound sequence. Legal links open a
 * separate web view activity.
 */
package com.valnezo.pnp.ui.premium.premiumPage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.billing.BillingHelper
import com.valnezo.pnp.databinding.FragmentPremiumPageBinding
import com.valnezo.pnp.findAttributeByName
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromName
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.common.VideoPlayerDialog
import com.valnezo.pnp.ui.helpers.maybeShowDisclaimer
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.playAudio
import com.valnezo.pnp.ui.helpers.pwScreenViewEvent
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.premium.TermsWebViewActivity
import com.valnezo.pnp.ui.premium.passModal.PremiumListDelegate
import com.valnezo.pnp.ui.views.widgets.PremiumAboutPnpWidget
import com.valnezo.pnp.ui.views.widgets.PremiumGetMagicPassWidget
import com.valnezo.pnp.ui.views.widgets.PremiumSingleProductWidget
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.getVideoPlayerFacade
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PremiumPageFragment : BaseTrackableFragment(R.layout.fragment_premium_page) {

    internal val binding by binding(FragmentPremiumPageBinding::bind)
    /**
     * The view model gets the page type and the last path segment of the hosting activity's intent
     * data; the segment is null when the activity was started without a data URI.
     */
    internal val viewModel: PremiumViewModel by viewModel { parametersOf(PremiumType.PREMIUM_PAGE, requireActivity().intent.data?.lastPathSegment) }

    /**
     * Shared with the hosting activity, so billing results and shake events reach this fragment
     * even though they are produced outside it.
     */
    internal val mainViewModel: MainActivityViewModel by sharedViewModel()

    /**
     * Guards the one-time player setup in render, because render runs again on every state
     * emission. onResume also reads it, to resume playback only after setup has happened.
     */
    private var playerInitialized = false

    /**
     * Created on first access without synchronization. That first access is onViewCreated on the
     * main thread, which binds the facade to the videoPlayer view before any state is rendered.
     */
    private val videoFacade by lazy(LazyThreadSafetyMode.NONE) { getVideoPlayerFacade(FullScreenMode.HORIZONTAL) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)
        maybeShowDisclaimer()
        videoFacade.onPreviewFragmentViewCreated(this, binding.videoPlayer)

        // Subscribes before any click can happen, so widgets are added as soon as the first state
        // with products arrives.
        viewModel.onEachState(this) {
            render(binding, it)
        }

        // A successful purchase pops this page off the back stack rather than refreshing it.
        mainViewModel.billingPurchaseSuccess().onEachEvent(this) {
            findNavController().navigateUp()
        }

        mainViewModel.onShakeDetected.onEachEvent(this) {

            // Runs in the view lifecycle scope, so the delays and sounds are cancelled if the view
            // is destroyed mid-sequence and the binding is never touched afterwards.
            viewLifecycleOwner.lifecycleScope.launch {

                binding.snowFall.isVisible = true
                binding.snowFall.restartFalling()
                playAudio(R.raw.pnp_sleigh_bells)
                // Leaves 2000 ms between the two sounds, then lets the snow fall for a further
                // 9000 ms, so one shake gives about 11 seconds of effect.
                kotlinx.coroutines.delay(2000)
                playAudio(R.raw.pnp_santa_laugh)
                kotlinx.coroutines.delay(9000)

                binding.snowFall.stopFalling()

                // The shake event is cleared only after the whole sequence finishes, not when it
                // starts.
                mainViewModel.onShakeDetected.clear()

            }
        }

        // Each of the three legal links resolves its URL from string resources at click time and
        // opens it in the terms web view.
        binding.termOfUse.setOnClickListener {
            val url = getString(R.string.term_of_service_url)
            openWebView(url)
        }
        binding.termOfSale.setOnClickListener {
            val url = getString(R.string.term_of_sale_url)
            openWebView(url)
        }
        binding.privacyPolicy.setOnClickListener {
            val url = getString(R.string.privacy_url)
            openWebView(url)
        }
    }

    /**
     * Fills the two-offer widget. The top slot is the magic pass offer and the bottom slot is the
     * unique offer. Either offer may be null, and every label and flag is read from the widget's
     * named fields and attributes.
     */
    private fun addMagicWidget(
        binding: FragmentPremiumPageBinding,
        widgetDto: WidgetDto,
        magicPassOffer: PremiumItem.Product?,
        magicPassUniqueOffer: PremiumItem.Product?
    ) {
        val premiumWidget = PremiumGetMagicPassWidget(requireContext(), null)
        val title = widgetDto.findByName("title")
        val subTitle = widgetDto.findByName("subtitle")
        // Attribute values are turned into booleans with toBoolean, which yields true only for the
        // text "true" in any case. Any other text gives false.
        val showProduct1MostPopular = widgetDto.findAttributeByName("show_product_1_most_popular").toBoolean()
        val showProduct2MostPopular = widgetDto.findAttributeByName("show_product_2_most_popular").toBoolean()
        val productTitle1 = widgetDto.findByName("product_1_title")
        val productSubTitle1 = widgetDto.findByName("product_1_subtitle")
        val productTitle2 = widgetDto.findByName("product_2_title")
        val productSubTitle2 = widgetDto.findByName("product_2_subtitle")
        val productContent1 = widgetDto.findByName("product_1_discount_value")
        val productContent2 = widgetDto.findByName("product_2_discount_value")
        val product1ShowDiscount = widgetDto.findAttributeByName("show_product_1_discount").toBoolean()
        val product1ShowOldPrice = widgetDto.findAttributeByName("show_product_1_old_price").toBoolean()
        val product2ShowOldPrice = widgetDto.findAttributeByName("show_product_2_old_price").toBoolean()
        val product2ShowDiscount = widgetDto.findAttributeByName("show_product_2_discount").toBoolean()
        val showProduct2 = widgetDto.findAttributeByName("show_product_2").toBoolean()
        // The label falls back to the owned label in two cases: when the offer is null, and when
        // the billing helper returns null for its price. So a missing offer shows the owned label
        // instead of a price.
        val magicPlusPrice = magicPassUniqueOffer?.let { with(BillingHelper) { it.getPrice(requireContext()) } ?: getString(R.string.purchase_owned_lbl) }
            ?: getString(R.string.purchase_owned_lbl)
        val magicPlusPriceOldPrice = magicPassUniqueOffer?.priceBeforeDiscount ?: ""
        val magicPrice = magicPassOffer?.let { with(BillingHelper) { it.getPrice(requireContext()) } ?: getString(R.string.purchase_owned_lbl) }
            ?: getString(R.string.purchase_owned_lbl)
        val magicPricePriceLabelOldPrice = magicPassOffer?.priceBeforeDiscount ?: ""
        val benefits = magicPassOffer?.productDescription ?: emptyList()
        // The two buttons are enabled by different rules. The top button only needs the offer to
        // be present, while the bottom one also needs its passEnabled flag to be true.
        val hasMagicPass = magicPassOffer != null
        val hasMagicPlusPass = magicPassUniqueOffer?.passEnabled ?: false
        // The yearly label puts the offer's pre-discount price into a formatted resource string.
        // It does not use the current store price.
        val yearlyPrice = String.format(getString(R.string.price_year_2_lbl), magicPassOffer?.priceBeforeDiscount)
        premiumWidget.populateWidget(
            title = title,
            subtitle = subTitle,
            topMostPopular = showProduct1MostPopular,
            bottomMostPopular = showProduct2MostPopular,
            topTitle = productTitle1,
            topSubtitle = productSubTitle1,
            bottomTitle = productTitle2,
            bottomSubtitle = productSubTitle2,
            topOldPrice = magicPricePriceLabelOldPrice,
            topDiscountValue = productContent1,
            bottomOldPrice = magicPlusPriceOldPrice,
            bottomDiscountValue = productContent2,
            showTopOldPrice = product1ShowOldPrice,
            showTopDiscount = product1ShowDiscount,
            showBottomOldPrice = product2ShowOldPrice,
            showBottomDiscount = product2ShowDiscount,
            topCtaText = magicPrice,
            bottomCtaText = magicPlusPrice,
            showOr = showProduct2,
            magicDetailsList = benefits,
            topCtaEnabled = hasMagicPass,
            bottomCtaEnabled = hasMagicPlusPass,
            topPriceAfter = yearlyPrice,
            topCtaAction = {
                magicPassOffer?.run { viewModel.purchase(requireActivity(), pnpProductId, "getMagicPass") }
            },
            bottomCtaAction = {
                magicPassUniqueOffer?.run {
                    viewModel.purchase(requireActivity(), pnpProductId, "getMagicPassPlus")
                }
            }
        )
        // Full width, content height, with the same large vertical form margin above and below.
        // getDimension returns pixels as a float and toInt truncates, so 24.75 px becomes 24.
        premiumWidget.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(
                0,
                resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
                0,
                resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
            )
        }
        // Widgets are appended in the order render visits them, so the page order follows the
        // widget list.
        binding.premiumWidgets.addView(premiumWidget)
    }

    /**
     * Fills a one-product widget. The product must be non-null; render supplies it from the
     * matching slot list.
     */
    private fun addSingleWidget(
        binding: FragmentPremiumPageBinding,
        widgetDto: WidgetDto,
        product: PremiumItem.Product
    ) {
        val premiumWidget = PremiumSingleProductWidget(requireContext(), null)
        val title = widgetDto.findByName("title")
        val backgroundUrl = widgetDto.getAssetFromName("asset_URL")
        val description = widgetDto.findByName("subtitle")
        val description1 = widgetDto.findByName("description1")
        val description2 = widgetDto.findByName("description2")
        val showPriceBeforeDiscount = widgetDto.findAttributeByName("show_discount_price").toBoolean()
        val showBadgeDiscountPercentage = widgetDto.findAttributeByName("show_discount_percent").toBoolean()
        val priceLabelBeforeDiscount = widgetDto.findByName("discount_price")

        val showTag = widgetDto.findAttributeByName("show_tag").toBoolean()
        // When passEnabled is false, the button shows the owned label and is disabled. When it is
        // true, it shows the billing helper's price and is enabled.
        val priceStr = if (product.passEnabled) with(BillingHelper) { product.getPrice(requireContext()) } else getString(R.string.purchase_owned_lbl)
        // A missing pre-discount price becomes an empty old-price label rather than null.
        val priceLabel = product.priceBeforeDiscount ?: ""
        val hasProductUnlocked = product.passEnabled

        premiumWidget.populate(
            icon = backgroundUrl,
            title = title,
            subtitle = description,
            description1 = description1,
            description2 = description2,
            oldPrice = priceLabel,
            showOldPrice = showPriceBeforeDiscount,
            discount = priceLabelBeforeDiscount,
            showDiscount = showBadgeDiscountPercentage,
            ctaText = priceStr,
            showIncludedInMp = showTag,
            ctaEnabled = hasProductUnlocked,
            ctaAction = {
                viewModel.purchase(requireActivity(), product.pnpProductId, "getSingleProduct")
            }
        )
        premiumWidget.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(
                0,
                resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
                0,
                resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
            )
        }
        binding.premiumWidgets.addView(premiumWidget)
    }

    /**
     * Fills the informational widget, which has no product and no purchase action. It only copies
     * named texts and asset URLs: three top features, four featured-in logos and two quotes.
     */
    private fun addAboutPnpWidget(
        binding: FragmentPremiumPageBinding,
        widgetDto: WidgetDto
    ) {
        val aboutPnpWidget = PremiumAboutPnpWidget(requireContext(), null)
        val title = widgetDto.findByName("title")
        val subTitle = widgetDto.findByName("subtitle")

        val topLeftLogoUrl = widgetDto.getAssetFromName("top_left_asset_url")
        val topMiddleLogoUrl = widgetDto.getAssetFromName("top_middle_asset_url")
        val topRightLogoUrl = widgetDto.getAssetFromName("top_right_asset_url")
        val featuredIn1 = widgetDto.getAssetFromName("featured_in1_asset_url")
        val featuredIn2 = widgetDto.getAssetFromName("featured_in2_asset_url")
        val featuredIn3 = widgetDto.getAssetFromName("featured_in3_asset_url")
        val featuredIn4 = widgetDto.getAssetFromName("featured_in4_asset_url")

        val topLeftTitle = widgetDto.findByName("top_left_title")
        val topLeftDescription = widgetDto.findByName("top_left_description")
        val topMiddleTitle = widgetDto.findByName("top_middle_title")
        val topMiddleDescription = widgetDto.findByName("top_middle_description")
        val topRightTitle = widgetDto.findByName("top_right_title")
        val topRightDescription = widgetDto.findByName("top_right_description")

        val name1 = widgetDto.findByName("comment1_name")
        val name2 = widgetDto.findByName("comment2_name")
        val quote1 = widgetDto.findByName("comment1_content")
        val quote2 = widgetDto.findByName("comment2_content")

        aboutPnpWidget.populate(
            title = title,
            subtitle = subTitle,
            topLeftIcon = topLeftLogoUrl,
            topLeftTitle = topLeftTitle,
            topLeftSubtitle = topLeftDescription,
            topMiddleIcon = topMiddleLogoUrl,
            topMiddleTitle = topMiddleTitle,
            topMiddleSubtitle = topMiddleDescription,
            topRightIcon = topRightLogoUrl,
            topRightTitle = topRightTitle,
            topRightSubtitle = topRightDescription,
            featuredIn1Icon = featuredIn1,
            featuredIn2Icon = featuredIn2,
            featuredIn3Icon = featuredIn3,
            featuredIn4Icon = featuredIn4,
            comment1Name = name1,
            comment2Name = name2,
            comment1Content = quote1,
            comment2Content = quote2
        )
        aboutPnpWidget.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(
                0,
                resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
                0,
                resources.getDimension(R.dimen.margin_vertical_form_large).toInt(),
            )
        }
        binding.premiumWidgets.addView(aboutPnpWidget)
    }

    /**
     * Widgets are only added when products exist. A state with an empty product list adds nothing,
     * even if it carries widget definitions. Widget names not listed in the when branch are
     * skipped.
     */
    private fun render(binding: FragmentPremiumPageBinding, state: PremiumPageViewState) {
        if (state.products.isNotEmpty()) {
            val premiumList = createPremiumList(state.products)
            // Uses the legal terms of the first product that has any. If no product has them, the
            // line reads as the label followed by a colon and nothing else.
            val legalTerms = state.products.firstOrNull { it.data_.legal_terms.isNotEmpty() }?.data_?.legal_terms ?: ""
            setLegalTerms(legalTerms)

            if (state.widgetList.isNotEmpty()) {
                // Single-product widget names take the first entry of their slot list. The magic
                // pass widget takes firstOrNull of its two lists, so a missing offer becomes a
                // null slot that addMagicWidget handles.
                state.widgetList.forEach { widgetDto ->
                    when (widgetDto.name) {
                        "single_premium_call" -> addSingleWidget(binding, widgetDto, premiumList.singleCallPass.first())
                        "single_premium_video" -> addSingleWidget(binding, widgetDto, premiumList.singleVideoPass.first())
                        "single_premium_download" -> addSingleWidget(binding, widgetDto, premiumList.singleDownloadPass.first())
                        "premium_get_magic_pass" -> addMagicWidget(
                            binding, widgetDto,
                            premiumList.magicPassList.firstOrNull(), premiumList.magicPassUltimateList.firstOrNull()
                        )
                        "about_pnp" -> addAboutPnpWidget(binding, widgetDto)
                    }
                }
            }
        }

        // Sets looping and mute before handing the URL to the facade. The flag stops later states
        // from restarting the video.
        if (state.videoUrl != null && !playerInitialized) {
            videoFacade.playOnRepeat()
            videoFacade.mute()
            videoFacade.initialize(state.videoUrl)
            playerInitialized = true
        }
        // The teaser click handler is replaced on each render that has asset URLs; the latest
        // state's URLs are the ones used.
        if (state.assetsUrls != null) {
            binding.watchTeaser.setOnClickListener {
                getVideo(state.assetsUrls)
            }
        }
    }

    /**
     * Stops and releases the player while the view still exists, before the base class tears the
     * view down.
     */
    override fun onDestroyView() {
        binding.videoPlayer.player?.playWhenReady = false
        binding.videoPlayer.player?.release()
        super.onDestroyView()
    }

    /**
     * Picks the preview video by device language: French, Italian and Spanish have their own keys.
     * Any other language, for example "de", falls back to the English key.
     */
    private fun getVideo(assetUrls: AssetUrls) {
        val key =
            when (Locale.getDefault().language) {
                "fr" -> "premium_page_video_preview_FR"
                "it" -> "premium_page_video_preview_IT"
                "es" -> "premium_page_video_preview_ES"
                else -> "premium_page_video_preview_EN"
            }
        // A missing key means the click does nothing.
        val videoUrl = assetUrls[key]
        if (videoUrl != null) {
            // Navigates only while this page is the current destination, so a click that lands
            // after another screen has opened has no effect.
            findNavController().currentDestination?.let { entry ->
                if (entry.id == R.id.premiumPageFragment) {
                    // Assumes the asset entry is an ImageUrl.Full; any other subtype makes this
                    // cast throw ClassCastException.
                    VideoPlayerDialog.navigate(this, VideoUrl((videoUrl as ImageUrl.Full).value), null, VideoType.VIDEO, null)
                }
            }
        }
    }

    /**
     * The target activity receives the address through the "url" extra.
     */
    private fun openWebView(url: String) {
        val intent = Intent(context, TermsWebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Read through getString on every access, so it needs the fragment to be attached.
     */
    override val analyticScreenName: String get() = getString(R.string.premium_page_screen)

    /**
     * Every resume scrolls back to the top and sends a screen-view event. Once the page is
     * started, it also resumes the preview video after a 100 ms delay, but only if render has
     * already set up the player.
     */
    override fun onResume() {
        super.onResume()
        onTabClick()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pwScreenViewEvent("premium")
            if (playerInitialized) {
                kotlinx.coroutines.delay(100)
                videoFacade.play()
            }
        }
    }

    /**
     * Public, and also called on each resume. It needs the view to exist, since it goes through
     * the binding.
     */
    fun onTabClick() {
        binding.premiumListLayout.fullScroll(View.FOCUS_UP)
    }

    /**
     * The result reads as an asterisk, the localized label, a colon and space, then the given
     * text.
     */
    private fun setLegalTerms(text: String) {
        binding.subscriptionTerms.text = "*" + getString(R.string.subscriptions_terms1_lbl) + ": " + text
    }

    /**
     * Sorts products into the slots of a PremiumListDelegate. Each slot takes the first product
     * whose purchase code matches one of its listed codes, or null if none matches. A null
     * purchase code never matches. The video pass slot is always null.
     */
    private fun createPremiumList(
        premiumItems: List<EcomProduct>
    ): PremiumListDelegate {

        val singleCall = premiumItems.firstOrNull { it.data_.purchase_code?.pnp_code.equals("CLL01", true) }
        val singleVideo = premiumItems.firstOrNull { it.data_.purchase_code?.pnp_code.equals("VID01", true) }
        val singleDownload = premiumItems.firstOrNull { it.data_.purchase_code?.pnp_code.equals("SUB02", true) || it.data_.purchase_code?.pnp_code.equals("SUB10", true) }
        // This slot compares without ignoreCase, unlike the others, so only an exact-case code
        // matches it.
        val unlimitedDownload = premiumItems.firstOrNull { it.data_.purchase_code?.pnp_code.equals("PAS13") }
        val magicPassList = premiumItems.firstOrNull { it.data_.purchase_code?.pnp_code.equals("SUB03", true) || it.data_.purchase_code?.pnp_code.equals("PAS04", true) || it.data_.purchase_code?.pnp_code.equals("SUB11", true) || it.data_.purchase_code?.pnp_code.equals("SUB12", true)}
        val magicPassUltimateList = premiumItems.firstOrNull { it.data_.purchase_code?.pnp_code.equals("PAS06", true) || it.data_.purchase_code?.pnp_code.equals("PAS07", true) || it.data_.purchase_code?.pnp_code.equals("PAS08", true) }
        val magicPassUltimateAnniversary = premiumItems.firstOrNull { it.data_.purchase_code?.pnp_code.equals("PAS09", true) }
        val gam01 = premiumItems.firstOrNull { it.data_.purchase_code?.pnp_code.equals("GAM01", true) }

        // The unlimited download product fills the christmasEveProduct parameter, and the GAM01
        // product fills singleDanceProduct.
        return PremiumListDelegate(
            videoPassProduct = null,
            singleDownloadProduct = singleDownload,
            singleVideoProduct = singleVideo,
            singleCallProduct = singleCall,
            magicPassProduct = magicPassList,
            christmasEveProduct = unlimitedDownload,
            magicPassUltimateProduct = magicPassUltimateList,
            singleDanceProduct = gam01
        )
    }
}
