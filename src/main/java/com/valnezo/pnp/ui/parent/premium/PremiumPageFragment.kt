/*
 * Shows the premium store page: onViewCreated collects the tab style, the Black Friday flag and
 * the product list, then hands the products to renderProducts, which fills three RecyclerViews
 * with PremiumPageAdapter instances. createPremiumList picks products by purchase code and builds
 * each list's rows through PremiumListDelegate, choosing the row set from the isSingle, isDownload
 * and isChristmasEve flags. Every adapter's buy callback passes the product id and the host
 * activity to BillingRepository. While resumed, the fragment registers itself in the parent's
 * listOfFragments and posts screen_view events to InAppManager; onPause cancels that job and
 * unregisters.
 */
package com.valnezo.pnp.ui.parent.premium

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.natpryce.Success
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.configuration.GetPremiumTabStyle
import com.valnezo.pnp.data.configuration.IsBlackFridayEnabled
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.databinding.FragmentPremiumPageBinding
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.VideoPlayerDialog
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.filterPas09
import com.valnezo.pnp.ui.getOwnedProducts
import com.valnezo.pnp.ui.getTagNameWithDate
import com.valnezo.pnp.ui.openWebPage
import com.valnezo.pnp.ui.parent.MainParentFragment
import com.valnezo.pnp.ui.parent.store.ecom_details.PremiumListDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ugm.sdk.pnp.catalog.v1.ProductDetails

/**
 * Must be a child of MainParentFragment: onResume and onPause cast parentFragment to it unchecked,
 * so any other parent makes the cast throw.
 */
class PremiumPageFragment : BaseTrackableFragment(R.layout.fragment_premium_page) {
    private val binding by binding(FragmentPremiumPageBinding::bind)
    internal val model by viewModel<PremiumViewModel>()
    private val billingRepository: BillingRepository by inject()
    /**
     * Holds the screen_view collection started in onResume so that onPause can cancel it; it is
     * null while the fragment is paused.
     */
    private var screenViewJob: Job? = null

    internal fun renderProducts(
        products: List<EcomProduct>,
        isBlackFridayEnabled: Boolean,
        isChristmasEve: Boolean
    ) {
        // Launched in the view lifecycle scope, so the rendering is dropped if the view is
        // destroyed before it runs.
        viewLifecycleOwner.lifecycleScope.launch {

            // A Boolean key sorts false before true, so descending order puts RECOMMENDED products
            // first; the sort is stable, so [A, R, B] becomes [R, A, B].
            val orderedProducts = products.sortedByDescending {
                it.status == ProductDetails.Status.RECOMMENDED
            }

            // All three lists get the same ordered products, and each keeps only its own rows in
            // createPremiumList.
            setPremiumSingleList(orderedProducts, isChristmasEve)
            setPremiumList(orderedProducts, isBlackFridayEnabled, isChristmasEve)
            setMorePremiumList(orderedProducts, isChristmasEve)
        }
    }

    /**
     * The Christmas Eve variant swaps the title, shows the teaser button and then renders the same
     * lists with isChristmasEve set to true.
     */
    internal fun setChristmasEveView(
        products: List<EcomProduct>,
        isBlackFridayEnabled: Boolean
    ) {
        binding.premiumTitle.setText(R.string.landingpages_christmaseve7_lbl)
        binding.watchTeaser.visibility = View.VISIBLE
        binding.watchTeaser.setOnClickListener {
            // getVideo is called on each click, so the clip follows the language current at that
            // moment.
            VideoPlayerDialog.navigate(
                this,
                getVideo(), null, VideoType.VIDEO, null
            )
        }

        val isChristmasEve = true
        renderProducts(products, isBlackFridayEnabled, isChristmasEve)
    }

    internal fun setLegalTerms(legalTerms: String) {
        // For example, terms "X" become "*" + label + ": X"; an empty string still shows the
        // asterisk, the label and the colon.
        val legal = "*" + getString(R.string.subscriptions_terms1_lbl) + ": " + legalTerms
        binding.subscriptionTerms.text = legal
    }

    private fun setListMarginRatio(view: RecyclerView) {
        val linearLayout = object : LinearLayoutManager(context) {
            // Sizes each item to a fraction of the list width
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                // RecyclerView calls checkLayoutParams for each child; width is overwritten and
                // true returned, so every item becomes list width times the float dimen, e.g. 1000
                // px at 0.8 gives 800 px.
                val outValue = TypedValue()
                requireContext().resources.getValue(
                    R.dimen.store_group_margin_ratio, outValue, true
                )
                // toInt truncates, and width is the layout manager's current width, which is 0
                // before the first layout pass.
                lp.width = (this.width * outValue.float).toInt()
                return true
            }

            // The requested orientation is ignored. The vertical default set by the
            // LinearLayoutManager(context) constructor also goes through this override, so the
            // list always scrolls horizontally.
            override fun setOrientation(orientation: Int) {
                super.setOrientation(RecyclerView.HORIZONTAL)
            }
        }
        view.layoutManager = linearLayout
    }

    /**
     * Uses the download and dance pass rows; unlike the main list it gets no Black Friday flag and
     * keeps the layout manager set on the view.
     */
    private fun setMorePremiumList(products: List<EcomProduct>, isChristmasEve: Boolean) {
        val premiumAdapter = PremiumPageAdapter(
            buy = { productId: PnpProductId ->
                billingRepository.buy(
                    requireActivity(),
                    productId
                )
            },
            isChristmasEve = isChristmasEve,
        )
        // A fresh adapter is created on each render, so every emission replaces the whole list
        // instead of diffing against the previous one.
        binding.morePremiumList.adapter = premiumAdapter
        premiumAdapter.submitList(createPremiumList(products, isSingle = false, isDownload = true, isChristmasEve = isChristmasEve))
    }

    private fun setPremiumList(products: List<EcomProduct>, isBlackFridayEnabled: Boolean, isChristmasEve: Boolean) {
        val premiumAdapter = PremiumPageAdapter(
            buy = { productId: PnpProductId ->
                billingRepository.buy(
                    requireActivity(),
                    productId
                )
            },
            isBlackfriday = isBlackFridayEnabled,
            isChristmasEve = isChristmasEve
        )
        binding.premiumList.adapter = premiumAdapter
        val createdPremiumList = createPremiumList(products, isSingle = false, isDownload = false, isChristmasEve = isChristmasEve)
        // The ratio-based horizontal layout is set only when there are two or more rows; a single
        // row keeps whatever layout manager premiumList already has.
        if (createdPremiumList.size > 1)
            setListMarginRatio(binding.premiumList)
        premiumAdapter.submitList(createdPremiumList)
    }

    private fun setPremiumSingleList(products: List<EcomProduct>, isChristmasEve: Boolean) {
        val premiumAdapter = PremiumPageAdapter({ productId ->
            billingRepository.buy(
                requireActivity(),
                productId
            )
        }, isChristmasEve = isChristmasEve)

        if (isChristmasEve) {
            // On Christmas Eve the single passes wrap into centred rows instead of a scrolling
            // strip.
            val flexboxLayoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP).apply {
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            binding.premiumSingleList.layoutManager = flexboxLayoutManager
            binding.premiumSingleList.adapter = premiumAdapter
        } else {
            // Same fraction-of-width sizing as setListMarginRatio, but it reads
            // premium_single_list_ratio.
            binding.premiumSingleList.layoutManager = object : LinearLayoutManager(context) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    val outValue = TypedValue()
                    binding.root.context.resources.getValue(
                        R.dimen.premium_single_list_ratio, outValue, true
                    )
                    lp.width = (this.width * outValue.float).toInt()
                    return true
                }

                override fun setOrientation(orientation: Int) {
                    super.setOrientation(RecyclerView.HORIZONTAL)
                }
            }
            binding.premiumSingleList.adapter = premiumAdapter
        }

        val list = createPremiumList(
            products,
            isSingle = true,
            isDownload = false,
            isChristmasEve = isChristmasEve
        )

        // The get-one label appears only when there are single-pass rows and the Christmas Eve
        // style is off.
        binding.getOne.isVisible = list.isNotEmpty() && !isChristmasEve

        premiumAdapter.submitList(list)
    }

    /**
     * Picks the teaser clip by language code: "es", "fr" and "it" have their own clips, and any
     * other code gets the default one.
     */
    private fun getVideo(): VideoUrl {
        return when (val language = get<LocaleManager>().getLanguage()) {
            "es" -> {
                VideoUrl("https://assets.example/rc/default/bru9/kemcyvzzu/d242070b62d51b3c4c8bb3363c313c81.mp4")
            }
            "fr" -> {
                VideoUrl("https://assets.example/rc/default/s45l/wh8kx4dlu/d9705654ce0e5eadc3c9e7018b5dfec2.mp4")
            }
            "it" -> {
                VideoUrl("https://assets.example/rc/default/1rm7/to1nnr8q4/daadd069cf61a82dbddb62fa6665b65e.mp4")
            }
            else -> {
                VideoUrl("https://assets.example/rc/default/4lrm/xbrpjg5fm/aad01d378f4ea6d0b24bd31faba49623.mp4")
            }
        }
    }

    private fun createPremiumList(
        list: List<EcomProduct>,
        isSingle: Boolean = false,
        isDownload: Boolean = false,
        isChristmasEve: Boolean
    ): List<PremiumItem> {

        // find returns the first match or null. Codes are compared ignoring case, and a null
        // purchase_code gives false, so those products are skipped.
        val oneCallPass = list.find {
            it.data.purchase_code?.pnp_code.equals("CLL01", true)
        }

        val oneVideoPass = list.find {
            it.data.purchase_code?.pnp_code.equals("VID01", true)
        }

        val familyMonthly = list.find {
            // When several codes in a group are present, the product that comes first in the
            // ordered list wins, e.g. with both SUB02 and SUB10 the earlier one is used.
            listOf("SUB02", "SUB10").any {
                    subCode -> it.data.purchase_code?.pnp_code.equals(subCode, true)
            }
        }

        val vipMonthly = list.find {
            listOf("SUB03","PAS04","SUB11","SUB12").any {
                    subCode -> it.data.purchase_code?.pnp_code.equals(subCode, true)
            }
        }

        val duoPack = list.find {
            listOf("PAS06","PAS07","PAS08").any {
                    subCode -> it.data.purchase_code?.pnp_code.equals(subCode, true)
            }
        }

        val ultimatePack = list.find {
            it.data.purchase_code?.pnp_code.equals("PAS09", true)
        }

        val danceMonthlyPass = list.find {
            it.data.purchase_code?.pnp_code.equals("GAM01", true)
        }

        // Christmas Eve leaves out the family monthly product and also gives the delegate the
        // current language and a context.
        val adapterList: PremiumListDelegate = if (isChristmasEve) {
            PremiumListDelegate(
                familyMonthly = null,
                vipMonthly = vipMonthly,
                duoPack = duoPack,
                oneVideoPass = oneVideoPass,
                oneCallPass = oneCallPass,
                ultimatePack = ultimatePack,
                danceMonthlyPass = danceMonthlyPass,
                isChristmasEve = isChristmasEve,
                language = get<LocaleManager>().getLanguage(),
                context = requireContext()
            )
        } else {
            PremiumListDelegate(
                familyMonthly = familyMonthly,
                vipMonthly = vipMonthly,
                duoPack = duoPack,
                oneVideoPass = oneVideoPass,
                oneCallPass = oneCallPass,
                ultimatePack = ultimatePack,
                danceMonthlyPass = danceMonthlyPass,
                isChristmasEve = isChristmasEve,
            )
        }

        return mutableListOf<PremiumItem>().apply {
            // isSingle takes priority over isDownload. For example, isSingle false with isDownload
            // true gives the download rows then the dance rows, and both false gives the video,
            // magic and ultimate pass lists.
            if (isSingle && isChristmasEve) {
                addAll(adapterList.singleVideoPass)
            } else if (isSingle && !isChristmasEve) {
                addAll(adapterList.singleVideoPass)
                addAll(adapterList.singleCallPass)
            } else if (isDownload) {
                addAll(adapterList.singleDownloadPass)
                addAll(adapterList.singleDancePass)
            } else {
                addAll(adapterList.videoPassList)
                addAll(adapterList.magicPassList)
                addAll(adapterList.magicPassUltimateList)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops posting screen_view events while paused; onResume starts a new job.
        screenViewJob?.cancel()
        screenViewJob = null
        (parentFragment as MainParentFragment).listOfFragments.remove(this)
    }

    override fun onResume() {
        super.onResume()
        // Each resume scrolls the page back to the top.
        onTabClick()
        screenViewJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels the inner login collection when new products arrive, so
            // product_owned always reflects the latest list; every login-state emission posts one
            // event.
            get<ObserveEcomProducts>()().collectLatest { products ->
                get<ObserveIsUserLoggedIn>()().collect { isLogged ->

                    val userTags = get<GetUserTags>()()

                    // If reading the user tags fails, no event is posted for that emission.
                    if (userTags is Success) {
                        // Logged in with the dated buyer tag gives isBuyer. Logged in without it
                        // gives isUser. Logged out gives isVisitor.
                        val userType =
                            if (isLogged && userTags.value.contains(getTagNameWithDate("isBuyer"))) {
                                getTagNameWithDate("isBuyer")
                            } else if (isLogged && !userTags.value.contains(getTagNameWithDate("isBuyer"))) {
                                getTagNameWithDate("isUser")
                            } else {
                                getTagNameWithDate("isVisitor")
                            }

                        // product_owned is the filtered owned-product string, or an empty string
                        // when the filter returns null.
                        val tags = TagsBundle.Builder()
                            .putString("platform", "google")
                            .putString("user_type", userType)
                            .putString("product_owned", filterPas09(getOwnedProducts(products)).orEmpty())
                            .putString("screen_name", "premium")
                            .build()
                        InAppManager.getInstance().postEvent("screen_view", tags)
                    }
                }
            }
        }
        (parentFragment as MainParentFragment).listOfFragments.add(this)
    }

    /**
     * Public so it can be called from outside this fragment; it is also run on every resume.
     */
    fun onTabClick() {
        binding.premiumListLayout.fullScroll(View.FOCUS_UP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors are nested, so the outer flow's next value is taken only after the inner
        // collect returns, and each product emission re-renders every list.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            get<GetPremiumTabStyle>()().collect { style ->
                get<IsBlackFridayEnabled>()().collect { isBlackFridayEnabled ->
                    model.observeProducts().collect { products ->
                        if (style != "christmasEve") {
                            // A null Black Friday flag counts as false, and any style other than
                            // "christmasEve" gets the standard view.
                            renderProducts(products, isBlackFridayEnabled ?: false, isChristmasEve = false)
                        } else {
                            setChristmasEveView(products, isBlackFridayEnabled ?: false)
                        }
                        // Uses the legal terms of the first product that has any, or an empty
                        // string when none does.
                        val legal = products.firstOrNull {
                            it.data.legal_terms.isNotEmpty()
                        }?.data?.legal_terms ?: ""
                        setLegalTerms(legal)
                    }
                }
            }
        }

        // Each of the three links opens a URL read from a string resource.
        binding.termOfUse.setOnClickListener {
            openWebPage(requireContext(), getString(R.string.term_of_service_url))
        }
        binding.termOfSale.setOnClickListener {
            openWebPage(requireContext(), getString(R.string.term_of_sale_url))
        }
        binding.privacyPolicy.setOnClickListener {
            openWebPage(requireContext(), getString(R.string.privacy_url))
        }
    }
}
