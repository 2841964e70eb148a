/*
 * A landing screen that, once a disabled-config lookup returns, shows either an inactive view with
 * one redirect button or an embedded multi-page perso form run by CreatePersoViewModel. In the
 * active path, setupKinderActiveUi wires the observers, send hooks and listeners, then renderForm
 * runs on every form state and rebuilds the question views in binding.content only when the page
 * changes. KinderPagesViewModel supplies the assets, the video URL and the navigation events.
 * Arguments from the companion navigate functions choose the bundle or single scenario, the titles
 * and the form language. Mutable fields such as currentPage, canShowMarketCheckbox and
 * shouldShowKinderCtaButton carry state between these callbacks.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.HasMarketingEmailAccepted
import com.valnezo.pnp.data.configuration.GetCountryCode
import com.valnezo.pnp.data.configuration.ObserveKinderBundleScenarioId
import com.valnezo.pnp.data.configuration.ObserveKinderSingleScenarioId
import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.data.perso.form.QuestionBlock
import com.valnezo.pnp.data.profile.IsAnonymousUser
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.databinding.FragmentKinderLandingPageBinding
import com.valnezo.pnp.persistence.SelectKinderDisabledConfig
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.common.VideoPlayerDialog
import com.valnezo.pnp.ui.forms.ChooseImageFlow
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import com.valnezo.pnp.ui.forms.OnSentAction
import com.valnezo.pnp.ui.forms.embedded.QuestionViewFactoryEmbedded
import com.valnezo.pnp.ui.forms.hook.BeforeSendHook
import com.valnezo.pnp.ui.forms.view.DateQuestionView
import com.valnezo.pnp.ui.helpers.ImageLocationLocal
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.MainParentFragment
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class KinderLandingPageFragment :
    BaseTrackableFragment(R.layout.fragment_kinder_landing_page) {
    internal val binding by binding(FragmentKinderLandingPageBinding::bind)
    /**
     * Lazy with no synchronisation. It registers with savedStateRegistry on first access, and the
     * question views, back handling and activity results all share this one instance.
     */
    val chooseImageFlow by lazy(LazyThreadSafetyMode.NONE) {
        ChooseImageFlow(this, savedStateRegistry)
    }
    /**
     * Created enabled, but renderForm turns it on only while chooseImageFlow has a pending input
     * name. While it is on, Back finishes that image flow instead of leaving the screen. It is
     * registered only in addCallBacks.
     */
    private val finishPendingCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            chooseImageFlow.finishPendingFlowExt()
        }
    }

    /**
     * The args getter runs once, when the view model is created. The scenario id it reads at that
     * moment fixes which form is loaded.
     */
    internal val createPersoViewModel by stateViewModel<CreatePersoViewModel> {
        parametersOf(
            args
        )
    }
    /**
     * Calls requireView(), so the first access must come after onViewCreated. In practice that
     * first access happens inside createBlockViews.
     */
    private val questionFactory by lazy(LazyThreadSafetyMode.NONE) {
        QuestionViewFactoryEmbedded(
            requireView().context,
            this,
            chooseImageFlow,
            savedStateRegistry
        )
    }

    private val viewModel: KinderPagesViewModel by viewModel()
    internal val mainModel: MainActivityViewModel by sharedViewModel()

    /**
     * Resolved from Koin on every access, not cached.
     */
    internal val observeKinderBundleScenarioId: ObserveKinderBundleScenarioId
        get() = getKoin().get()

    private val observeKinderSingleScenarioId: ObserveKinderSingleScenarioId
        get() = getKoin().get()

    var videoUrl: VideoUrl? = null


    /**
     * Null when the fragment has no arguments. Every check uses "== true" or "!= true", so null
     * acts like false. Both companion navigate functions always pass true.
     */
    internal val showBundle: Boolean?
        get() = arguments?.getBoolean(
            SHOW_BUNDLE_SCENARIO
        )

    private val fromStore: Boolean
        get() = arguments?.getBoolean(
            FROM_STORE
        ) ?: false

    /**
     * Passed as formLanguage in args. It stays null unless a caller supplies a locale.
     */
    private val locale: String?
        get() = arguments?.getString(
            LOCALE
        )


    /**
     * The page index last drawn into binding.content. renderForm compares it with
     * state.currentPage to decide whether to rebuild the views.
     */
    private var currentPage = 0


    /**
     * Set to true by the showModaleRedirectionBtn event and never reset here. It decides whether
     * the redirect CTA comes back after a send error.
     */
    private var shouldShowKinderCtaButton = false
    /**
     * Stays false until setupUi runs, and is handed to createBlockViews on each rebuild.
     */
    private var canShowMarketCheckbox = false
    /**
     * Visibility depends on both viewModel.isAnonymous and a fresh IsAnonymousUser lookup.
     * Example: logged-in user with showBundle true gives content card and form title shown, store
     * button hidden, logged-in strings. Same user with showBundle null gives content card and form
     * title hidden, store button shown, anonymous strings. The title strings follow showBundle
     * alone, not the user's actual anonymity.
     */
    private fun setupUi(binding: FragmentKinderLandingPageBinding) {
        binding.magicMakingLayout.isVisible = false
        binding.magicMakingBackground.isVisible = false
        val isAnonymous = getKoin().get<IsAnonymousUser>().invoke()
        val optinInfo = getKoin().get<HasMarketingEmailAccepted>().invoke()
        val marketingEmail = optinInfo?.marketing_email_accepted
        binding.contentCard.isVisible =
            viewModel.isAnonymous || (showBundle == true || isAnonymous == true)
        binding.redirectToStoreBtn.isVisible =
            (!viewModel.isAnonymous && (showBundle != true && isAnonymous != true))

        binding.kinderFormTitle.isVisible =
            viewModel.isAnonymous || showBundle == true
        binding.kinderLandingPageTitle.text = getString(
            if (showBundle != true) {
                R.string.kinder_anonymous_form_page_tle
            } else {
                R.string.kinder_loggedin_form_page_tle
            }
        )
        binding.kinderFormTitle.text = getString(
            if (showBundle != true) {
                R.string.kinder_anonymous_form_header_lbl
            } else {
                R.string.kinder_loggedin_form_header_lbl
            }
        )

        // A null opt-in result (no optinInfo or no field) also allows the checkbox. Only an
        // explicit true hides it.
        canShowMarketCheckbox = marketingEmail != true
    }

    override val analyticScreenName: String get() {
        // A null query parameter makes the safe call yield null, and "!= false" then picks the
        // plain name, just as a blank value does. Example: adventNumber=7 gives the kinder_screen
        // string followed by "kinder-adv=7".
        return if (requireActivity().intent.data?.getQueryParameter("adventNumber")
                ?.isEmptyOrBlank() != false
        ) {
            getString(R.string.kinder_screen)
        } else {
            getString(R.string.kinder_screen) + "kinder-adv=" + requireActivity().intent.data?.getQueryParameter(
                "adventNumber"
            )
        }
    }

    /**
     * Looks the checkbox up inside the generated form content. It returns null while the current
     * page has no view with that id.
     */
    private fun getTermsCheckbox() = binding.content.findViewById<CheckBox>(R.id.termsCheckbox)

    /**
     * Rebuilt on every read. A null scenario id from the config observer falls back to
     * ScenarioId(0), and the product type is always VIDEO with no token consumed.
     */
    private val args: CreatePersoViewModel.Args.NewPersoFromScenario
        get() {
            val id = if (showBundle == true) {
                observeKinderBundleScenarioId() ?: ScenarioId(0)
            } else {
                observeKinderSingleScenarioId() ?: ScenarioId(0)
            }
            return CreatePersoViewModel.Args.NewPersoFromScenario(
                scenario = id,
                productType = StoreProductType.VIDEO,
                creatingPersoWillConsumeToken = false,
                formLanguage = locale
            )
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setup(this)
        // Uses the view's lifecycle scope. A null config sets up neither the active nor the
        // inactive UI.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getKinderDisabledConfig()?.let {
                if (it.kinderFormActive) {
                    setupKinderActiveUi()
                } else {
                    setupKinderInactiveUi(it)
                }
            }
        }

    }


    /**
     * Each block must hold at least one question, because last() throws NoSuchElementException on
     * an empty list. The last view of every block gets a 16dp bottom padding (32px at density
     * 2.0), and every view gets a 28dp bottom margin, except date questions, which get 0.
     */
    private fun createBlockViews(
        blocks: List<QuestionBlock>,
        showConsent: Boolean,
        canShowMarketingCheckBox: Boolean,
        urls: AssetUrls,
        languages: List<LocaleInfoDto>,
        args: CreatePersoViewModel.Args
    ) {
        for (block in blocks) {
            val views = block.questions.map { questionDto ->
                questionFactory.createView(
                    questionDto,
                    urls,
                    languages,
                    args
                )
            }
            views.last().setPadding(
                views.last().paddingLeft, views.last().paddingTop, views.last().paddingRight, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f, requireView().context.resources.displayMetrics
                ).toInt()
            )
            views.forEach {
                binding.content.addView(
                    it,
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            if (it is DateQuestionView) 0f else 28f,
                            requireView().context.resources.displayMetrics
                        ).toInt()
                    }
                )

            }
        }
        // Runs only after all views of the page are added. Each call starts a new country-code
        // collection in the view lifecycle scope, which ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            getKoin().get<GetCountryCode>().invoke().collect(
                CreateBlockViewsCollector(this@KinderLandingPageFragment, canShowMarketingCheckBox, showConsent)
            )
        }
    }

    /**
     * Shown when form sending starts. The errorEvent observer undoes it if sending fails.
     */
    private fun setLoadingView() {
        binding.magicMakingLayout.isVisible = true
        binding.magicMakingBackground.isVisible = true
        binding.kinderCta.isVisible = false
        binding.kinderCtaRedirect.isVisible = false
    }

    /**
     * Hides the whole active container. The button opens a new perso from the config's redirect
     * scenario, with no form language given.
     */
    private fun setupKinderInactiveUi(config: SelectKinderDisabledConfig) {
        binding.magicMakingLayout.isVisible = false
        binding.magicMakingBackground.isVisible = false
        binding.kinderLandingPageTitle.text = getString(
            R.string.kinder_inactive_view_tle
        )
        binding.activeContainer.isVisible = false
        binding.kinderDisabledCta.isVisible = true
        binding.kinderDisabledCta.setOnClickListener {
            CreatePersoFragment.navigate(
                this@KinderLandingPageFragment,
                args = CreatePersoViewModel.Args.NewPersoFromScenario(
                    config.kinderInactiveRedirectScenarioId,
                    StoreProductType.VIDEO,
                    creatingPersoWillConsumeToken = false
                )
            )
        }

    }

    /**
     * FOCUS_BEFORE_DESCENDANTS plus requestFocus on touch lets a tap outside a field move focus to
     * the container. Returning false lets the touch still reach the children.
     */
    private fun setupKinderActiveUi() {
        binding.kinderDisabledCta.isVisible = false
        binding.kinderContainer.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.kinderContainer.isFocusable = true
        binding.kinderContainer.isFocusableInTouchMode = true
        binding.kinderContainer.setOnTouchListener { v, _ ->
            v.requestFocus()
            false
        }
        // Observers and hooks are bound before renderForm is attached, and canRefreshUi is set
        // last. onResume therefore re-runs setupUi only after this setup has finished.
        viewModel.initModel()
        mainModel.isInKinderFlow = true
        viewModel.getCachingAssetsUrls()
        bindToBeforeSendHooks(createPersoViewModel)
        bindToAfterSendHooks(createPersoViewModel)
        setObservers()
        addCallBacks()
        createPersoViewModel.onEachState(this) {
            renderForm(binding, it)
        }
        setListeners()
        viewModel.onModelInitFinished.onEachEvent(this) {
            setupUi(binding)
            // Cleared once handled. Any later refresh of the labels comes from onResume.
            viewModel.onModelInitFinished.clear()
        }
        mainModel.redirectToKinder.clear()
        canRefreshUi = true
    }

    /**
     * Stays false in the inactive path, so onResume never runs setupUi there.
     */
    private var canRefreshUi = false
    private fun bindToBeforeSendHooks(model: CreatePersoViewModel) {
        // Subscribes to every before-send hook. Authentication requests open the auth graph,
        // errors are shown, and every other event is ignored. .exhaustive makes the when an
        // expression.
        model.beforeSendHooks.forEach { hook ->
            hook.eventBus.onEachEvent(this) { event ->
                when (event) {
                    BeforeSendHook.Event.NavigateToAuthentication -> {
                        findNavController().navigateSafe(R.id.auth_navigation)
                    }

                    is BeforeSendHook.Event.ShowError -> {
                        showError(event.error)
                    }

                    else -> Unit
                }.exhaustive
            }
        }
    }


    private fun renderForm(binding: FragmentKinderLandingPageBinding, state: CreatePersoViewState) {
        // Re-evaluated on every state, so the Back override follows the image-picking flow as it
        // starts and ends.
        finishPendingCallBack.isEnabled = chooseImageFlow.pendingFlowInputName != null
        binding.progressBar.isVisible = state.form is Loading || state.isFetchingRecipientData
        binding.content.isVisible = state.form is Loaded

        if (state.form is Loaded) {
            // Example: with 3 pages the CTA is hidden on page 0 and shown on pages 1 and 2. With 1
            // page it is always shown.
            val pageCount = state.form.data.pageCount
            val shouldShowKinderCta =
                (pageCount > 1 && state.currentPage != 0) || pageCount == 1
            binding.kinderCta.isVisible = shouldShowKinderCta
            // Disabled only on the last page, when next is not enabled and showBundle is true.
            // Outside the bundle scenario it stays clickable.
            binding.kinderCta.isEnabled =
                !state.isLastPage || state.nextEnabled || showBundle != true

            binding.kinderMarketingCheckboxLayout.isVisible =
                state.showMarketEmail && shouldShowKinderCta && showBundle == true
            viewLifecycleOwner.lifecycleScope.launch {
                val urls = getKoin().get<CachingGetAssetUrls>().invoke()
                // Checked after the suspending asset fetch. It rebuilds when the content is empty
                // or the page index moved, then records the new page so that later states for the
                // same page keep the existing views.
                if (binding.content.childCount == 0 || state.currentPage != currentPage) {
                    binding.content.removeAllViews()

                    createBlockViews(
                        state.form.data.pageAt(
                            state.currentPage
                        ).blocks,
                        shouldShowKinderCta,

                        canShowMarketCheckbox,
                        urls,
                        createPersoViewModel.getAvailableLanguages(),
                        args = args
                    )
                    currentPage = state.currentPage
                }
            }
        }

    }

    private fun bindToAfterSendHooks(model: CreatePersoViewModel) {
        // Only ShowPerso is handled. It hides the loading overlay and runs the after-send work
        // with SetUserTags in the view lifecycle scope.
        model.afterSendHooks.forEach { hook ->
            hook.eventBus.onEachEvent(this) { event ->
                when (event) {
                    is OnSentAction.ShowPerso -> {
                        binding.magicMakingLayout.isVisible = false
                        binding.magicMakingBackground.isVisible = false
                        val setUserTagUseCase= getKoin().get<SetUserTags>()
                        viewLifecycleOwner.lifecycleScope.launch {
                            runAfterSendHooks(setUserTagUseCase, event)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Starts a new country-code collection on every call, bound to the view lifecycle.
     */
    internal fun showCompleteDialog(details: PersoDetails) {
        viewLifecycleOwner.lifecycleScope.launch {
            getKoin().get<GetCountryCode>().invoke().collect(ShowCompleteDialogCollector(this@KinderLandingPageFragment, details))
        }
    }

    /**
     * Chosen from the device default locale, while the video and carousel keys use
     * viewModel.localLanguage. The two can differ.
     */
    private val pnpLogoAssetName: String
        get() = when (Locale.getDefault().language) {
            "fr" -> "pnp_logo_fr"
            "it" -> "pnp_logo_it"
            "es" -> "pnp_logo_es"
            else -> "pnp_logo_en"
        }

    private fun setObservers() {
        // Each asset event sets the logos and header image, then asks the view model for the video
        // URL, which comes back through the videoUrl event.
        viewModel.assets.onEachEvent(this) {
            binding.otherLogo.setImageUrl(it["kinder_logo"])
            binding.pnpLogo.setImageUrl(
                it[pnpLogoAssetName]
            )
            binding.kinderLandingPageTopImg.setImageUrl(
                it["kinder_header_background"]
            )
            setVideoUrl(asset = it)
        }
        viewModel.redirectToMyCreation.onEachEvent(this) {
            // When the screen was opened from the store, no navigation happens here.
            if (!fromStore) {
                MainParentFragment.navigate(this, PersoProductType.VIDEO)
            }
        }
        viewModel.showModaleRedirectionBtn.onEachEvent(this) {
            shouldShowKinderCtaButton = true
        }
        viewModel.onConnectedAsAnonymous.onEachEvent(this@KinderLandingPageFragment) {
            // Appends ANONYMOUS to a copy of the list, or starts a new list, and does not check
            // for an existing entry.
            if (mainModel.userRoles == null) {
                mainModel.userRoles = mutableListOf(UserRole.ANONYMOUS)
            } else {
                mainModel.userRoles = mainModel.userRoles!!.toMutableList().apply { add(UserRole.ANONYMOUS) }
            }
        }

        createPersoViewModel.startedSendingForm.onEachEvent(this) {
            setLoadingView()
        }

        viewModel.videoUrl.onEachEvent(this) {
            videoUrl = it
        }
        // Reverses setLoadingView. The redirect CTA returns only if showModaleRedirectionBtn fired
        // earlier.
        createPersoViewModel.errorEvent.onEachEvent(this) {
            showError(it)
            binding.magicMakingLayout.isVisible = false
            binding.magicMakingBackground.isVisible = false
            binding.kinderCta.isVisible = true
            binding.kinderCtaRedirect.isVisible = shouldShowKinderCtaButton
        }

    }

    private fun setListeners() {
        binding.kinderCta.setOnClickListener {
            // Terms errors block progress only outside the bundle scenario.
            createPersoViewModel.onNextClick(
                blockOnTermsError = showBundle != true,
            )
        }
        binding.kinderCtaRedirect.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                reloadKinderBundleForm()
            }

        }
        // Clears the flow flag before popping, so the main model no longer reports being in this
        // flow.
        binding.redirectToStoreBtn.setOnClickListener {
            this.mainModel.isInKinderFlow = false
            findNavController().popBackStack()

        }
        binding.findOutMoreLayout.setOnClickListener { onClick() }
    }

    private fun addCallBacks() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            finishPendingCallBack
        )
    }

    private fun setVideoUrl(asset: AssetUrls) {
        asset[getVideoAssetKey()]?.let {
            // Assumes the asset is an ImageUrl.Full. Any other subtype throws ClassCastException.
            // A missing key does nothing.
            viewModel.getCmsAssetVideoUrl(it as ImageUrl.Full)
        }
    }

    /**
     * Any language other than fr, it or es falls back to the EN key.
     */
    private fun getVideoAssetKey(): String {
        return when (viewModel.localLanguage) {
            "fr" -> "what_is_kinder_2023_FR"
            "it" -> "what_is_kinder_2023_IT"
            "es" -> "what_is_kinder_2023_ES"
            else -> "what_is_kinder_2023_EN"
        }
    }

    override fun onResume() {
        super.onResume()
        // canRefreshUi keeps the visibility and labels from being recomputed before
        // setupKinderActiveUi has run. The refresh picks up changes to anonymity or opt-in made on
        // other screens.
        if (canRefreshUi && isVisible && isAdded) {
            setupUi(binding)
        }

    }

    private fun onClick() {
        // Opens the player only while this fragment is the current destination, so a tap arriving
        // after navigation starts is ignored. videoUrl may still be null if no videoUrl event has
        // arrived.
        if (findNavController().currentDestination?.id == R.id.kinderLandingPageFragment) {
            VideoPlayerDialog.navigate(
                this,
                videoUrl,
                null,
                null,
                null
            )
        }
    }


    /**
     * Returns five entries per language, any of which is null when the key is missing. Unlike the
     * logos, es uses the EN keys.
     */
    private fun getCarouselList(asset: AssetUrls): List<ImageUrl?> {
        return when (viewModel.localLanguage) {
            "fr" -> {
                listOf(
                    asset["kinder_carrousel_1_FR"],
                    asset["kinder_carrousel_2_FR"],
                    asset["kinder_carrousel_3_FR"],
                    asset["kinder_carrousel_4_FR"],
                    asset["kinder_carrousel_5_FR"]
                )
            }

            "it" -> {
                listOf(
                    asset["kinder_carrousel_1_IT"],
                    asset["kinder_carrousel_2_IT"],
                    asset["kinder_carrousel_3_IT"],
                    asset["kinder_carrousel_4_IT"],
                    asset["kinder_carrousel_5_IT"]
                )
            }

            else -> {
                listOf(
                    asset["kinder_carrousel_1_EN"],
                    asset["kinder_carrousel_2_EN"],
                    asset["kinder_carrousel_3_EN"],
                    asset["kinder_carrousel_4_EN"],
                    asset["kinder_carrousel_5_EN"]
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the result to chooseImageFlow. When it yields an image, the local URI and its
        // input name go to the form view model. super is not called.
        chooseImageFlow.onActivityResult(
            requestCode,
            resultCode,
            data
        ) { uri, inputName ->
            createPersoViewModel.onImageChosen(
                ImageLocationLocal(uri),
                inputName
            )
        }
    }

    /**
     * Both navigate functions always set the bundle flag to true. They differ only in the
     * navigation action id used.
     */
    companion object {
        private const val SHOW_BUNDLE_SCENARIO = "showBundleScenario"
        private const val FROM_STORE = "fromStore"
        private const val LOCALE = "locale"
        fun navigate(source: Fragment, fromStore: Boolean = false, locale: String? = null) =
            source.findNavController().navigateSafe(
                R.id.kinderLandingPageFragment,
                bundleOf(SHOW_BUNDLE_SCENARIO to true, FROM_STORE to fromStore, LOCALE to locale)
            )

        fun navigatePopToStore(
            source: Fragment,
            fromStore: Boolean = false,
            locale: String? = null
        ) =
            source.findNavController().navigateSafe(
                R.id.kinder_popup_to_parentCorner,
                bundleOf(SHOW_BUNDLE_SCENARIO to true, FROM_STORE to fromStore, LOCALE to locale)
            )
    }


}
