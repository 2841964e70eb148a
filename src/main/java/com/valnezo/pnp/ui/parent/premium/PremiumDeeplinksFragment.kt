/*
 * Renders the premium store screen chosen by a deep link or navigation flags, and starts purchases
 * through the billing repository. onViewCreated collects the black-friday flag and, inside it, the
 * product flow. Each product emission refreshes the legal terms and routes to the pre-season,
 * Christmas Eve, video-to-magic or premium layout according to the deep link type. That type is
 * worked out once by the companion's getDeepLinkType from arguments or the activity intent's URI,
 * cached in saveStateDeepLinkType and kept across recreation, because the non-pre-season layouts
 * clear the intent's URI after rendering. The premium layouts build their rows through
 * createPremiumList, which groups products by purchase code.
 */
package com.valnezo.pnp.ui.parent.premium

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.parent.store.ecom_details.PreSeasonItem
import com.valnezo.pnp.ui.parent.store.ecom_details.PreSeasonItemType
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.IsBlackFridayEnabled
import com.valnezo.pnp.databinding.FragmentPreSeasonBinding
import com.valnezo.pnp.databinding.FragmentPremiumDeeplinksBinding
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.addStrikeThru
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.capitalizeAllWords
import com.valnezo.pnp.ui.getSerialized
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.openWebPage
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.showError
import com.valnezo.pnp.ui.common.setText
import com.valnezo.pnp.ui.parent.store.ecom_details.PreSeasonListAdapter
import com.valnezo.pnp.ui.parent.store.ecom_details.PremiumListDelegate
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import ugm.sdk.pnp.catalog.v1.ProductDetails
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

/**
 * Key under which a successful purchase sets true in the previous back-stack entry's saved state;
 * the handler below writes the same text as a literal.
 */
const val OPEN_E_COMMERCE_FOR_RESULTS = "OPEN_E_COMMERCE_FOR_RESULTS"

/**
 * Builds the fixed pre-season feature list in display order. Three GROUP rows split the PRODUCT
 * rows into sections, and only the first section is highlighted. Ids skip 4 and 16. Each icon is
 * looked up in assetUrls by a fixed key.
 */
fun createPreSeasonList(assetUrls : AssetUrls) = listOf(
    PreSeasonItem(
        id = 1,
        title = R.string.preseason_exclusive_lbl,
        type = PreSeasonItemType.GROUP,
        highlighted = true
    ),
    PreSeasonItem(
        id = 2,
        encoding = assetUrls["preseason_first_name_2020_icon"],
        title = R.string.pages_preseason_bullet4_lbl,
        description = R.string.pages_preseason_bulletsub4_lbl,
        type = PreSeasonItemType.PRODUCT,
        highlighted = true
    ),
    PreSeasonItem(
        id = 3,
        encoding = assetUrls["preseason_nice_list_2020_icon"],
        title = R.string.pages_preseason_bullet3_lbl,
        description = R.string.pages_preseason_bulletsub3_lbl,
        type = PreSeasonItemType.PRODUCT,
        highlighted = true
    ),
    PreSeasonItem(
        id = 5,
        encoding = assetUrls["preseason_good_deed_2020_icon"],
        title = R.string.pages_preseason_bullet2_lbl,
        description = R.string.pages_preseason_bulletsub2_lbl,
        type = PreSeasonItemType.PRODUCT,
        highlighted = true
    ),
    PreSeasonItem(
        id = 6,
        encoding = assetUrls["preseason_printable_2021_icon"],
        title = R.string.pages_preseason_bullet13_lbl,
        description = R.string.pages_preseason_bulletsub13_lbl,
        type = PreSeasonItemType.PRODUCT,
        highlighted = true
    ),
    PreSeasonItem(
        id = 7,
        title = R.string.preseason_newseason_lbl,
        type = PreSeasonItemType.GROUP
    ),
    PreSeasonItem(
        id = 8,
        encoding = assetUrls["preseason_multi_way_2020_icon"],
        title = R.string.pages_preseason_bullet6_lbl,
        description = R.string.pages_preseason_bulletsub6_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 9,
        encoding = assetUrls["preseason_multi_recipient_2020_icon"],
        title = R.string.pages_preseason_bullet5_lbl,
        description = R.string.pages_preseason_bulletsub5_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 10,
        encoding = assetUrls["preseason_karaoke_2021_icon"],
        title = R.string.pages_preseason_bullet14_lbl,
        description = R.string.pages_preseason_bulletsub14_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 11,
        encoding = assetUrls["preseason_dancegame_2021_icon"],
        title = R.string.pages_preseason_bullet10_lbl,
        description = R.string.pages_preseason_bulletsub10_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 12,
        title = R.string.preseason_basic_lbl,
        type = PreSeasonItemType.GROUP
    ),
    PreSeasonItem(
        id = 13,
        encoding = assetUrls["preseason_unlimited_2020_icon"],
        title = R.string.pages_preseason_bullet11_lbl,
        description = R.string.pages_preseason_bulletsub11_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 14,
        encoding = assetUrls["preseason_reaction_recorder_2020_icon"],
        title = R.string.pages_preseason_bullet8_lbl,
        description = R.string.pages_preseason_bulletsub8_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 15,
        encoding = assetUrls["preseason_multidevice_2020_icon"],
        title = R.string.pages_preseason_bullet15_lbl,
        description = R.string.pages_preseason_bulletsub16_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 17,
        encoding = assetUrls["preseason_multi_way_2020_icon"],
        title = R.string.pages_preseason_bulletsub15_lbl,
        description = R.string.pages_preseason_bulletsub16_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 18,
        encoding = assetUrls["preseason_archived_2020_icon"],
        title = R.string.pages_preseason_bullet9_lbl,
        description = R.string.pages_preseason_bulletsub9_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
    PreSeasonItem(
        id = 19,
        encoding = assetUrls["preseason_hd_1080_2020_icon"],
        title = R.string.pages_preseason_bullet7_lbl,
        description = R.string.pages_preseason_bulletsub7_lbl,
        type = PreSeasonItemType.PRODUCT
    ),
)

class PremiumDeeplinksFragment :
  BaseTrackableFragment(
    R.layout.fragment_premium_deeplinks,
    trackScreenView = true,
  ) {
  private val binding by binding(FragmentPremiumDeeplinksBinding::bind)
  // Binds the included pre-season layout through the main binding's root, so it can only be
  // resolved after the main binding.
  private val preSeasonBinding by binding {
    FragmentPreSeasonBinding.bind(binding.preSeason.root)
  }
  private val model: PremiumDeeplinkViewModel by viewModel()
  private val billingRepository by inject<BillingRepository>()
  private val analyticsFacade: AnalyticsFacade by inject()
  // Caches the deep link type after its first computation, because clearDeepLinkData removes the
  // URI that getDeepLinkType reads.
  private var saveStateDeepLinkType: DeepLinkType? = null

  private val videoFacade: VideoPlayerFacade by lazy(LazyThreadSafetyMode.NONE) {
    getVideoPlayerFacade(FullScreenMode.HORIZONTAL)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The provider runs at save time and stores the current cached type; DeepLinkType is an enum,
    // so it can go into the bundle as a Serializable.
    savedStateRegistry.registerSavedStateProvider("EcomDetails::SavedStateProvider") {

      bundleOf("KEY_ECOM_DETAILS_PACKAGE_NAME" to saveStateDeepLinkType)
    }
    // The bundle is null on a first creation, which leaves the cached type null so it is computed
    // from arguments or the URI later.
    val bundle = savedStateRegistry.consumeRestoredStateForKey("EcomDetails::SavedStateProvider")
    saveStateDeepLinkType = bundle?.getSerializable("KEY_ECOM_DETAILS_PACKAGE_NAME") as DeepLinkType?
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewLifecycleOwner.lifecycleScope.launch {
      setUpToolbar()
      val assetUrls = get<CachingGetAssetUrls>().invoke()
      val isBlackFridayFlow = get<IsBlackFridayEnabled>().invoke()
      // Every black-friday value restarts collection of the products. Every product list then
      // re-renders the chosen layout with that flag, and a null flag is treated as false.
      isBlackFridayFlow.collect { isBlackFridayEnabled ->
        model.observeProducts().collect { productItems ->
          val legalTerm = productItems.firstOrNull {
            it.data.legal_terms.isNotEmpty()
          }?.data?.legal_terms ?: ""
          setLegalTerms(legalTerm)
          // Only the first computation reads the arguments or URI; later emissions and restored
          // instances reuse the cached value.
          val deepLinkType =
            if (saveStateDeepLinkType == null) PremiumDeeplinksFragment.getDeepLinkType(this@PremiumDeeplinksFragment)
              .also { saveStateDeepLinkType = it } else saveStateDeepLinkType
          // A null type means neither the arguments nor the URI matched anything, and then nothing
          // is logged or rendered.
          if (deepLinkType != null) {
            analyticsFacade.logScreenView(deepLinkType.name, this)
            when (deepLinkType) {
              DeepLinkType.PRESEASON -> setPreSeasonView(productItems, assetUrls)
              DeepLinkType.CHRISTMAS_EVE -> setChristmasEveView(productItems, assetUrls, isBlackFridayEnabled ?: false)
              DeepLinkType.TOKEN_TO_MAGIC -> setVideoToMagicView(productItems, assetUrls, isBlackFridayEnabled ?: false)
              else -> setPremiumView(productItems, assetUrls, isBlackFridayEnabled ?: false)
            }
          }
        }
      }
      binding.termOfUse.setOnClickListener {
        openWebPage(requireContext(), getString(R.string.term_of_service_url))
      }
      binding.termOfSale.setOnClickListener {
        openWebPage(requireContext(), getString(R.string.term_of_sale_url))
      }
      binding.privacyPolicy.setOnClickListener {
        openWebPage(requireContext(), getString(R.string.privacy_url))
      }

      billingRepository.purchaseSuccess.onEachEvent(this@PremiumDeeplinksFragment) {
        // Sets the flag on the previous screen's saved state before navigating up, so that screen
        // can read the result once it is visible again.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
          "OPEN_E_COMMERCE_FOR_RESULTS",
          true
        )
        Toast.makeText(requireContext(), R.string.purchase_succeeded_txt, Toast.LENGTH_LONG).show()
        findNavController().navigateUp()
      }
    }
    // When the arguments carry a direct buy code, the purchase starts as soon as the view is
    // created. A Success value is ignored, and a Failure shows the generic error.
    val directBuyCode = directBuyCode
    if (directBuyCode != null) {
      when (val result = billingRepository.buy(requireActivity(), directBuyCode)) {
        is Success -> result.value
        is Failure -> showError()
      }
    }
  }


  private fun initializeVideo(assetUrls: AssetUrls) {
    viewLifecycleOwner.lifecycleScope.launch {
      val lang = Locale.getDefault()
      val language = lang.language
      // Picks the pre-season video asset by device language; for example, a German locale ("de")
      // falls back to video_en_pre_season.
      val id = (
        when (language) {
          "it" -> {
            "video_it_pre_season"
          }

          "fr" -> {
            "video_fr_pre_season"
          }

          "es" -> {
            "video_es_pre_season"
          }

          else -> "video_en_pre_season"
        }
        )
      val url = assetUrls.get(id)
      if (url != null) {
        // The cast assumes the asset is an ImageUrl.Fragment; any other ImageUrl type throws
        // ClassCastException here.
        videoFacade.initialize(get<UrlMapper>().cmsAssetVideoUrl(url as ImageUrl.Fragment))
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start. A missing button name is logged as an empty string, and product codes
    // fall back to ones derived from the deep link.
    analyticsFacade.logEcomProductsViewed(
      productCodes,
      storeType,
      buttonName ?: "",
      scenarioId,
    )
  }

  private fun setPremiumView(
    productItems: List<EcomProduct>,
    assetUrls: AssetUrls,
    isBlackFriday: Boolean,
  ) {
    viewLifecycleOwner.lifecycleScope.launch {
      binding.videoToMagicTitle.visibility = View.GONE
      binding.deeplinkTitle.visibility = View.VISIBLE
      // The title text depends only on the black-friday flag; the banner key below switches on the
      // same flag.
      binding.deeplinkTitle.text = getString(
        if (isBlackFriday)
          R.string.blackfriday_magicpassdeal_lbl
        else
          R.string.premium_banner_logout_lbl
      )
      binding.bannerImage.setImageUrl(
        assetUrls.get(if (isBlackFriday) "black_friday_banner" else "banner_background_premium_narrow")
      )
      renderProducts(productItems, isBlackFriday, false)
      // Runs after rendering, so the URI-based type has already been cached in
      // saveStateDeepLinkType.
      clearDeepLinkData()
    }

  }

  private fun setLegalTerms(legalTerm: String) {
    // Produces "*<terms label>: <legal terms>"; with no terms the label and colon still show.
    binding.subscriptionTerms.text = "*${getString(R.string.subscriptions_terms1_lbl)}: $legalTerm"
  }

  private fun clearDeepLinkData() {
    // After this, getDeepLinkLastPath returns null, so a later getDeepLinkType or productCodes
    // fallback without argument flags finds nothing and gives null or an empty list.
    requireActivity().intent.data = null
  }


  private fun setVideoToMagicView(
    productItems: List<EcomProduct>,
    assetUrls: AssetUrls,
    isBlackFriday: Boolean,
  ) {
    viewLifecycleOwner.lifecycleScope.launch {
      binding.videoToMagicTitle.visibility = View.VISIBLE
      binding.deeplinkTitle.visibility = View.GONE
      // The text is set even though this title is hidden in this layout.
      binding.deeplinkTitle.text = getString(
        if (isBlackFriday)
          R.string.blackfriday_magicpassdeal_lbl
        else
          R.string.premium_banner_logout_lbl
      )
      binding.bannerImage.setImageUrl(
        assetUrls.get(if (isBlackFriday) "black_friday_banner" else "premium_token_banner")
      )
      // Passing true leaves the monthly magic pass out of the list built by createPremiumList.
      renderProducts(productItems, isBlackFriday, true)
      clearDeepLinkData()
    }
  }

  private fun renderProducts(
    productItems: List<EcomProduct>,
    isBlackFriday: Boolean,
    isVideoToMagicFlow: Boolean,
  ) {
    setPremiumList(productItems, isBlackFriday, isVideoToMagicFlow)
    // The single-video card is rendered from the same product list, independently of the list
    // above.
    setSingleVideoProduct(productItems)
  }

  private fun setChristmasEveView(
    productItems: List<EcomProduct>,
    assetUrls: AssetUrls,
    isBlackFriday: Boolean,
  ) {
    viewLifecycleOwner.lifecycleScope.launch {
      binding.videoToMagicTitle.visibility = View.GONE
      binding.deeplinkTitle.visibility = View.VISIBLE
      binding.deeplinkTitle.text = getString(R.string.christmas_eve_logout_lbl)
      // Christmas Eve uses a red title with its shadow removed, and keeps whatever banner image is
      // already set.
      binding.deeplinkTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.pnpRed))
      binding.deeplinkTitle.setShadowLayer(0f, 0f, 0f, 0)
      renderProducts(productItems, isBlackFriday, false)
      clearDeepLinkData()
    }
  }

  private fun setPreSeasonView(
    productItems: List<EcomProduct>,
    assetUrls: AssetUrls,
  ) {
    // Re-reads the deep link type instead of using the cached value; this layout does not clear
    // the URI, so the type can still be computed.
    preSeasonBinding.preSeasonLayout.visibility =
      if (getDeepLinkType(this@PremiumDeeplinksFragment) == DeepLinkType.PRESEASON) View.VISIBLE else View.GONE
    preSeasonBinding.title.text =
      capitalizeAllWords(getString(R.string.pages_preseason_tle))
    binding.premiumListLayout.visibility = View.GONE
    // The video preview is attached only for the pre-season type; initializeVideo still loads the
    // URL in every case.
    if (getDeepLinkType(this@PremiumDeeplinksFragment) == DeepLinkType.PRESEASON)
      videoFacade.onPreviewFragmentViewCreated(this, preSeasonBinding.videoPlayer)
    val backgroundImage = assetUrls.get("banner_background_preseason_v2_narrow")
    initializeVideo(assetUrls)
    preSeasonBinding.backgroundImage.setImageUrl(backgroundImage)
    setPreSeasonList(assetUrls)

    // Because && binds tighter than ||, a product qualifies when it is SUB03 or PAS04 and its
    // status is not UNAVAILABLE.
    val preSeasonBuyEnabled = productItems.filter {
      it.data.purchase_code?.pnp_code == "SUB03" &&
        it.status != ProductDetails.Status.UNAVAILABLE ||
        it.data.purchase_code?.pnp_code == "PAS04" &&
        it.status != ProductDetails.Status.UNAVAILABLE
    }
    // When no product qualifies, the top button is hidden but the bottom one stays visible and is
    // only disabled.
    preSeasonBinding.preSeasonBuyTop.visibility =
      if (preSeasonBuyEnabled.isNotEmpty()) View.VISIBLE else View.GONE
    preSeasonBinding.preSeasonBuyBottom.isEnabled = preSeasonBuyEnabled.isNotEmpty()
    // Both buttons buy SUB03, even when only PAS04 made them active.
    preSeasonBinding.preSeasonBuyTop.setOnClickListener {
      onBuyClick(PnpProductId("SUB03"))
    }
    preSeasonBinding.preSeasonBuyBottom.setOnClickListener {

      onBuyClick(PnpProductId("SUB03"))
    }
  }

  private fun setPreSeasonList(assetUrls: AssetUrls) {
    // A fresh adapter is created on each product emission, replacing the previous one.
    val adapter = PreSeasonListAdapter()
    preSeasonBinding.informationList.adapter = adapter
    adapter.submitList(createPreSeasonList(assetUrls))
  }

  private fun onBuyClick(productId: PnpProductId) {
    // Unlike the other buy calls in this screen, this one passes the scenario id from the
    // arguments.
    billingRepository.buy(requireActivity(), productId, scenarioId)
  }

  private fun setUpToolbar() {
    binding.toolbar.setup(this)
    // The toolbar title is set only when the arguments carry a title resource id.
    toolbarTitleResId?.let { binding.toolbar.setTitle(getString(it)) }
  }

  private fun setPremiumList(
    productItems: List<EcomProduct>,
    isBlackFriday: Boolean,
    isVideoToMagicFlow: Boolean,
  ) {
    // Each adapter click buys the clicked product id with no scenario id; the adapter also
    // receives the black-friday flag.
    val listAdapter = PremiumPageAdapter({ productId ->
      billingRepository.buy(requireActivity(), productId)
    }, isBlackFriday)
    binding.premiumList.adapter = listAdapter
    val premiumList = createPremiumList(isVideoToMagicFlow, productItems)
    // With a single item the list keeps whatever layout manager it already has; only two or more
    // items get the horizontal, width-ratio layout.
    if (premiumList.count() > 1) {
      setListMarginRatio(binding.premiumList)
    }

    listAdapter.submitList(premiumList)
  }

  private fun setListMarginRatio(recyclerView: RecyclerView) {
    // LinearLayoutManager's constructor calls setOrientation, so the override below makes the list
    // horizontal from the start and ignores any orientation asked for later.
    recyclerView.layoutManager =
      object : LinearLayoutManager(this.context) {
        override fun setOrientation(orientation: Int) {
          super.setOrientation(HORIZONTAL)
        }

        // RecyclerView calls this to check child params, so the width is overwritten before each
        // child is laid out; returning true accepts the params as they are. For example, a width
        // of 1000 px and a ratio of 0.8 give 800 px items.
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
          val value = TypedValue()
          // The ratio resource is resolved with references followed and read with getFloat, so it
          // has to be stored as a float value.
          requireContext().resources.getValue(
            R.dimen.store_group_margin_ratio,
            value, true,
          )
          val marginRatio = value.getFloat()
          // Each item takes a fixed share of the list width
          lp.width = (width * marginRatio).toInt()
          return true
        }
      }
  }

  private fun createPremiumList(
    isVideoToMagicFlow: Boolean,
    productItems: List<EcomProduct>,
    singleVideoOnly: Boolean = false,
  ): List<PremiumItem> {
    // Each pass slot takes the first product whose purchase code matches one of its codes,
    // ignoring case; a null purchase code never matches.
    val videoPassItem = productItems.firstOrNull {
      it.data.purchase_code?.pnp_code.equals("VID01", true)
    }
    // If both SUB02 and SUB10 are present, whichever comes first in productItems fills this slot.
    val magicPassItem =
      productItems.firstOrNull {
        it.data.purchase_code?.pnp_code.equals(
          "SUB02",
          true,
        ) || it.data.purchase_code?.pnp_code.equals("SUB10", true)
      }

    val magicAnnualPassItem = productItems.firstOrNull {
      it.data.purchase_code?.pnp_code.equals(
        "SUB03",
        true,
      ) || it.data.purchase_code?.pnp_code.equals(
        "PAS04",
        true,
      ) || it.data.purchase_code?.pnp_code.equals(
        "SUB11",
        true,
      ) || it.data.purchase_code?.pnp_code.equals("SUB12", true)
    }

    val ultimateMagicPassItem =
      productItems.firstOrNull {
        it.data.purchase_code?.pnp_code.equals(
          "PAS06",
          true,
        ) || it.data.purchase_code?.pnp_code.equals(
          "PAS07",
          true,
        ) || it.data.purchase_code?.pnp_code.equals("PAS08", true)
      }
    // In the video-to-magic flow the monthly magic pass slot is left null, and the last delegate
    // argument is null in both branches.
    val premiumListDelegate = if (isVideoToMagicFlow) {
      PremiumListDelegate(
        null,
        magicAnnualPassItem,
        ultimateMagicPassItem,
        videoPassItem,
        null,
      )
    } else {
      PremiumListDelegate(
        magicPassItem,
        magicAnnualPassItem,
        ultimateMagicPassItem,
        videoPassItem,
        null,
      )
    }
    val premiumList = mutableListOf<PremiumItem>()
    // The single-video mode takes only the delegate's single video pass list. Otherwise the rows
    // follow a fixed order: video pass, magic pass, then ultimate.
    if (singleVideoOnly) {
      premiumList.addAll(premiumListDelegate.singleVideoPass)
    } else {
      premiumList.addAll(premiumListDelegate.videoPassList)
      premiumList.addAll(premiumListDelegate.magicPassList)
      premiumList.addAll(premiumListDelegate.magicPassUltimateList)
    }
    return premiumList
  }

  private fun setSingleVideoProduct(productItems: List<EcomProduct>) {
    // Only the first item is used, and the cast throws if that item is not a PremiumItem.Product.
    val singleVideo = createPremiumList(false, productItems, true).firstOrNull()
      ?.let { it as PremiumItem.Product }
    if (singleVideo != null) {
      binding.singleProduct.visibility = View.VISIBLE
      binding.oneVideoTitle.setText(singleVideo.title)
      binding.oneVideoDescription.setText(singleVideo.message)
      binding.oneVideoPrice.setText(singleVideo.price)
      setPriceBeforeDiscount(binding.onePriceBeforeDiscount, singleVideo)
      binding.oneVideoBuy.isEnabled = singleVideo.passEnabled
      binding.oneVideoBuy.setOnClickListener {
        // Buys the product's own code without a scenario id.
        billingRepository.buy(requireActivity(), singleVideo.code)
      }
    } else {
      binding.singleProduct.visibility = View.GONE
    }
  }

  private fun setPriceBeforeDiscount(textView: TextView, singleVideo: PremiumItem.Product) {
    // The strike-through is applied whether or not there is a previous price; the view is hidden
    // when that price is null or empty.
    textView.addStrikeThru()
    textView.text = singleVideo.priceBeforeDiscount
    textView.visibility = if (singleVideo.priceBeforeDiscount.isNullOrEmpty()) View.GONE
    else View.VISIBLE
  }

  companion object {
    private const val PRE_SEASON = "PRE_SEASON"
    private const val BUTTON_NAME = "BUTTON_NAME"
    private const val STORE_TYPE = "KEY_STORE_TYPE"
    private const val SCENARIO_ID = "KEY_SCENARIO_ID"
    private const val PNP_PRODUCT_IDS = "KEY_PNP_PRODUCT_IDS"
    private const val TOOLBAR_TITLE_RES_ID = "TOOLBAR_TITLE_RES_ID"
    private const val CHRISTMAS_IN_JULY = "CHRISTMAS_IN_JULY"
    private const val DIRECT_BUY_CODE = "directBuyCode"

    /**
     * requireArguments throws when the fragment has no arguments; a missing key reads as false.
     */
    private val PremiumDeeplinksFragment.preseason: Boolean
      get() = requireArguments().getBoolean(PRE_SEASON)

    private val PremiumDeeplinksFragment.christmasInJuly: Boolean
      get() = requireArguments().getBoolean(CHRISTMAS_IN_JULY)

    /**
     * Navigates with the flag that preseason reads, so getDeepLinkType returns PRESEASON whatever
     * URI is present.
     */
    fun preSeason(source: Fragment) {
      source.findNavController().navigateSafe(
        R.id.ecomDetailsListFragment,
        bundleOf(
          PRE_SEASON to true,
          BUTTON_NAME to "PreSeason",
        ),
      )
    }

    /**
     * The flag that christmasInJuly reads makes getDeepLinkType return PREMIUM, not CHRISTMAS_EVE.
     */
    fun christmasInJuly(source: Fragment) {
      source.findNavController().navigateSafe(
        R.id.ecomDetailsListFragment,
        bundleOf(
          CHRISTMAS_IN_JULY to true,
          BUTTON_NAME to "ChristmasInJuly",
        ),
      )
    }

    /**
     * The name is stored as a String, and String is Serializable, so getSerializable returns it
     * for the cast.
     */
    private val PremiumDeeplinksFragment.buttonName
      get() = requireArguments().getSerializable(
        BUTTON_NAME,
      ) as String?

    val PremiumDeeplinksFragment.directBuyCode: PnpProductId?
      get() = arguments?.getString(DIRECT_BUY_CODE)?.let { PnpProductId(it) }

    private val PremiumDeeplinksFragment.storeType
      get() =
        requireArguments().getSerializable(
          STORE_TYPE,
        ) as StoreProductType?

    private val PremiumDeeplinksFragment.scenarioId
      get() = requireArguments().getSerializable(
        SCENARIO_ID,
      ) as ScenarioId?

    private val PremiumDeeplinksFragment.productCodes
      get() = requireArguments().getSerialized<List<PnpProductId>>(PNP_PRODUCT_IDS)
        ?: getCodesFromDeeplink(this)

    private val PremiumDeeplinksFragment.toolbarTitleResId
      get() = requireArguments().getSerialized<Int>(
        TOOLBAR_TITLE_RES_ID,
      )

    /**
     * Maps the deep link to fixed product codes. PREMIUM_VU gives four codes, PREMIUM_DOWNLOAD or
     * a last path segment of "what" gives PAS09, and anything else gives an empty list.
     */
    private fun getCodesFromDeeplink(fragment: PremiumDeeplinksFragment): List<PnpProductId> {
      val pnpProductIds = when {
        getDeepLinkType(fragment) == DeepLinkType.PREMIUM_VU -> listOf("VID01", "PAS03", "SUB03", "PAS06")
        getDeepLinkType(fragment) == DeepLinkType.PREMIUM_DOWNLOAD -> listOf("PAS09")
        getDeepLinkLastPath(fragment) == "what" -> listOf("PAS09")
        else -> listOf()
      }
      return pnpProductIds.map { PnpProductId(it) }
    }

    private fun getDeepLinkLastPath(fragment: PremiumDeeplinksFragment): String? {
      // Reads the hosting activity's intent URI, which is null once clearDeepLinkData has run.
      val uri = fragment.requireActivity().intent.data
      return uri?.lastPathSegment
    }

    private fun getDeepLinkType(fragment: PremiumDeeplinksFragment): DeepLinkType? {
      // Argument flags are checked before the URI, so a navigation flag wins over any deep link
      // present.
      if (fragment.preseason) {
        return DeepLinkType.PRESEASON
      } else if (fragment.christmasInJuly) {
        return DeepLinkType.PREMIUM
      }
      val lastPathSegment = getDeepLinkLastPath(fragment)

      val deepLinkType = when {
        // Matching is exact and case-sensitive on the last path segment; for example,
        // ".../premium-vu" gives PREMIUM_VU, while "Premium" gives null.
        lastPathSegment == null -> null
        // Four localized spellings all select the pre-season screen.
        lastPathSegment.equals("pre-saison") || lastPathSegment.equals("pretemporada") || lastPathSegment.equals(
          "pre-stagione"
        ) || lastPathSegment.equals("pre-season") -> DeepLinkType.PRESEASON

        // Both "premium25" and "premium" select PREMIUM.
        lastPathSegment.equals("premium25") -> DeepLinkType.PREMIUM
        lastPathSegment.equals("christmas-eve") -> DeepLinkType.CHRISTMAS_EVE
        lastPathSegment.equals("premium") -> DeepLinkType.PREMIUM
        lastPathSegment.equals("premium-vu") -> DeepLinkType.PREMIUM_VU
        lastPathSegment.equals("premium-download") -> DeepLinkType.PREMIUM_DOWNLOAD
        lastPathSegment.equals("videotomagic") -> DeepLinkType.TOKEN_TO_MAGIC
        else -> null
      }
      return deepLinkType
    }
  }
}
