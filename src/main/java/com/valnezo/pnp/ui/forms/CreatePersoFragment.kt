/*
 * Runs a multi-page form that creates or edits a perso or a recipient. The companion's navigate
 * helpers store a serialized CreatePersoViewModel.Args, and sometimes a walkup flag, in the
 * fragment arguments, and the view model is built from those args through Koin. After the view is
 * created, the fragment renders each view model state into the toolbar, a ViewPager2 of
 * CreatePersoPageFragment pages, the navigation buttons and an upsell block. Clicks, back presses
 * and menu actions go back to the view model. Events from before-send and after-send hooks drive
 * dialogs and the final navigation, and origin flags in a private SharedPreferences file decide
 * which user tag is set once a perso is sent.
 */
package com.valnezo.pnp.ui.forms

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.natpryce.Failure
import com.valnezo.pnp.FormId
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.profile.ChangedProperty
import com.valnezo.pnp.data.profile.UpdateAndSaveProfile
import com.valnezo.pnp.databinding.FragmentBaseBinding
import com.valnezo.pnp.databinding.ViewCreatePersoBinding
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.forms.hook.BeforeSendHook
import com.valnezo.pnp.ui.helpers.AndroidString
import com.valnezo.pnp.ui.helpers.ImageLocationLocal
import com.valnezo.pnp.ui.helpers.hideSoftKeyboard
import com.valnezo.pnp.ui.helpers.isSeasonStarted
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.setupHidingKeyboard
import com.valnezo.pnp.ui.helpers.showDialog
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.helpers.showModal
import com.valnezo.pnp.ui.helpers.getTagDate
import com.valnezo.pnp.ui.helpers.currentState
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.MainParentFragment
import com.valnezo.pnp.ui.partnership.otherPartners.ChpWalkupThankYouModaleDialog
import com.valnezo.pnp.ui.store.TrialOverDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

/**
 * Uses the fragment_base layout. The form body is in binding.content, and the optional page menu
 * is binding.menu, which may be null.
 */
class CreatePersoFragment : Fragment(R.layout.fragment_base) {

    private val binding: FragmentBaseBinding by binding(FragmentBaseBinding::bind)

    /**
     * Scoped to the activity, so purchases, analytics, user tags and multi-recipient results are
     * shared with other screens of that activity.
     */
    private val mainModel: MainActivityViewModel by sharedViewModel()

    /**
     * Built lazily by the companion's createPersoViewModel delegate, which reads args from the
     * fragment arguments, so the arguments bundle must exist before first access.
     */
    private val model: CreatePersoViewModel by createPersoViewModel

    /**
     * Tapping a menu entry only tells the view model. The pager moves on the next render, which
     * sets its current item from state.currentPage.
     */
    private val persoAdapter = PersoMenuAdapter {
        model.onPageSelected(it.pageNumber)
    }

    /**
     * Steps back one page. render enables it only while state.backEnabled is true.
     */
    private val previousPageCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            model.onBackClick()
        }

    }

    /**
     * Asks before leaving. render enables it only on the first page when the form has dirty
     * fields.
     */
    private val exitCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            askForExit()
        }

    }

    /**
     * Ends a pending image-choosing flow. render enables it while chooseImageFlow has a pending
     * input name.
     */
    private val finishPendingCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            chooseImageFlow.finishPendingFlowExt()
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not happen on two threads
     * at once.
     */
    val chooseImageFlow: ChooseImageFlow by lazy(LazyThreadSafetyMode.NONE) {
        ChooseImageFlow(this, savedStateRegistry)
    }

    private val saveButtonDelegate = SaveButtonDelegate()

    /**
     * Adds a save action only for recipient forms (NewRecipient or EditRecipient args). Perso
     * forms get no menu item from it.
     */
    internal inner class SaveButtonDelegate {

        // Holds the collector for the current save item, so rebuilding the menu cancels the old
        // collector instead of stacking another one.
        private var saveVisibilityJob: Job? = null

        fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
            if (args !is CreatePersoViewModel.Args.EditRecipient && args !is CreatePersoViewModel.Args.NewRecipient) return

            inflater.inflate(R.menu.menu_form_edit_recipient, menu)
            val saveItem = menu.findItem(R.id.menu_item_save)

            saveVisibilityJob?.cancel()
            // Runs on the view lifecycle scope, so collection stops with the view. Item visibility
            // follows state.saveVisible.
            saveVisibilityJob = viewLifecycleOwner.lifecycleScope.launch {
                model.observeState().collect { state ->
                    saveItem.isVisible = state.saveVisible
                }
            }

            // Hides the keyboard before submitting. Returning true marks the click as handled.
            saveItem.setOnMenuItemClickListener {
                hideSoftKeyboard(requireActivity())
                model.onSendNowClick()
                true
            }
        }
    }

    private val isUserLoggedIn: IsUserLoggedIn by inject()

    /**
     * Added in onViewCreated and active only while the view is at least RESUMED.
     * onMenuItemSelected returns false because the save item has its own click listener.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            saveButtonDelegate.onCreateOptionsMenu(menu, menuInflater)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return false
        }
    }

    /**
     * During a configuration change the origin flags are kept, so the recreated fragment still
     * sees them. Otherwise the three flags are set to false and the video tag to empty, which
     * makes setUserTags in a later form fall through to its early return.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity?.isChangingConfigurations == true) return
        sharedPreferences.edit {
            putBoolean(IS_FROM_CHP, false).apply()
        }
        sharedPreferences.edit {
            putBoolean(IS_FROM_STB, false).apply()
        }
        sharedPreferences.edit {
            putBoolean(IS_FROM_MUMABLUE, false).apply()
        }
        sharedPreferences.edit {
            putString(KINDER_VIDEO_TAG, "").apply()
        }
    }

    /**
     * Looked up from the content root on every read, not taken from the binding.
     */
    private val termsError: TextView
        get() = binding.content.root.findViewById(R.id.termsError)

    private val termsCheckbox: CheckBox
        get() = binding.content.root.findViewById(R.id.termsCheckbox)

    /**
     * Wires the toolbar, events, menu, back callbacks and listeners before the first state is
     * rendered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewStateRestored(savedInstanceState)

        // Inside FormActivity this fragment does not set up the toolbar. The up listener is
        // attached either way, and the view model answers with askForExit or exitNow.
        if (requireActivity() !is FormActivity) {
            binding.toolbar.setup(this)
        }
        binding.toolbar.setOnUpClickListener {
            model.onUpClick()
        }
        // askForExit shows a confirmation dialog. exitNow leaves without asking.
        model.askForExit.onEachEvent(this@CreatePersoFragment) {
            askForExit()
        }
        model.exitNow.onEachEvent(this@CreatePersoFragment) {
            findNavController().navigateUp()
        }

        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // The dispatcher gives a back press to the most recently added enabled callback. So
        // finishPendingCallBack takes priority over exitCallback, and exitCallback over
        // previousPageCallback. All three are removed with the view lifecycle.
        val dispatcher = requireActivity().onBackPressedDispatcher

        dispatcher.addCallback(viewLifecycleOwner, previousPageCallback)
        dispatcher.addCallback(viewLifecycleOwner, exitCallback)
        dispatcher.addCallback(viewLifecycleOwner, finishPendingCallBack)

        // Renders each new state into the content binding. render is suspend because
        // showRecipientsLink checks the login state.
        model.onEachState(this) { render(binding.content, it) }

        model.bindToBeforeSendHooks()
        model.bindToAfterSendHooks()

        model.errorEvent.onEachEvent(this@CreatePersoFragment) { showError(it) }

        // Multi-recipient results come from another screen through the activity-scoped model and
        // are passed on to this form's view model.
        mainModel.onMultiRecipientsCompleted.onEachEvent(this@CreatePersoFragment) { model.onMultiRecipientCompleted(recipients = it) }
        model.showTermsErrorFromOtherPages.onEachEvent(this@CreatePersoFragment) {
            Toast.makeText(requireContext(), R.string.signup_terms_required_lbl, Toast.LENGTH_LONG).show()
        }

        // Keeps one page on each side of the current page created.
        binding.content.pager.offscreenPageLimit = 1
        setupListeners(binding.content, model)

        setupHidingKeyboard(view, requireActivity())

        // Skipped when the layout has no page menu.
        binding.menu?.adapter = persoAdapter

        // The event is a pair whose first item is the product id. Purchase analytics are recorded
        // before the purchase starts, and the pair is passed to purchase unchanged.
        model.buyEvent.onEachEvent(this@CreatePersoFragment) {
            MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData("upgrade_onUpsellPurchaseStarted", productId = it.first)
            mainModel.purchase(requireActivity(), it.first, it.second)
        }

        // The view model decides what to buy and replies through buyEvent.
        binding.content.upgrade.setOnClickListener {
            model.onUpsellPurchaseStarted()
        }
    }

    /**
     * Listens to every before-send hook. For a token warning the hook waits on the user's choice
     * in showConsumeTokenWarning. NavigateToAuthentication opens the auth graph, and ShowError
     * shows the given error.
     */
    private fun CreatePersoViewModel.bindToBeforeSendHooks() {
        for (hook in beforeSendHooks) {
            hook.eventBus.onEachEvent(this@CreatePersoFragment) { event ->
                when (event) {
                    BeforeSendHook.Event.NavigateToAuthentication -> {
                        findNavController().navigateSafe(R.id.auth_navigation)
                    }
                    is BeforeSendHook.Event.WarnWillConsumeToken -> showConsumeTokenWarning(hook, event.productName)
                    is BeforeSendHook.Event.ShowError -> showError(event.error)
                }.exhaustive
            }
        }
    }

    /**
     * Each after-send event is an OnSentAction. It is handled in a coroutine on the view lifecycle
     * scope because the profile update suspends.
     */
    private fun CreatePersoViewModel.bindToAfterSendHooks() {
        for (hook in afterSendHooks) {
            hook.eventBus.onEachEvent(this@CreatePersoFragment) { event ->
                viewLifecycleOwner.lifecycleScope.launch {
                    val state: CreatePersoViewState = currentState()
                    // When marketing email was accepted, the profile is updated before the sent
                    // action runs. A failed update shows its error, and the sent action still runs,
                    // since the perso has been sent.
                    if (state.marketAccepted) {
                        // UpdateAndSaveProfile is fetched from Koin here rather than held as an
                        // injected field.
                        val updatedProfile = getKoin().get<UpdateAndSaveProfile>()
                        val result = updatedProfile(ChangedProperty.MarketingEmail(true))
                        if (result is Failure) {
                            showError(result.reason)
                        }
                        handleOnSentAction(event)
                    } else {
                        handleOnSentAction(event)
                    }
                }
            }
        }
    }

    /**
     * Only the positive click lets the hook go on and use the token. The negative click cancels
     * the whole submission in the view model. The message includes the product name.
     */
    private fun showConsumeTokenWarning(hook: BeforeSendHook, productName: String) {
        showDialog(
            R.string.purchaseone_confirm_tle,
            R.string.reaction_recorder_confirmation_btn2,
            AndroidString(R.string.purchaseone_confirm_txt, productName),
            R.string.purchaseone_confirm_tle,
            onNegativeClick = {
                model.cancelPersoSubmission()
            },
            onPositiveClick = {
                hook.onUserAction(BeforeSendHook.UserAction.ConsumeTokenConfirmed)
            }
        )
    }

    /**
     * ShowPerso sets the user tag, then opens the main screen for that product type. With the
     * walkup flag, Up opens the walkup thank-you dialog with the phone number, or an empty string
     * when it is null. Without the flag, Up pops back. ShowError shows a generic fill-fields
     * message.
     */
    private fun handleOnSentAction(action: OnSentAction) = when (action) {
        is OnSentAction.ShowPerso -> {
            setUserTags(action.persoDetails.persoProductType)
            MainParentFragment.navigate(
                this,
                action.persoDetails.persoProductType
            )
        }
        OnSentAction.BackToMain -> MainParentFragment.navigate(this)
        is OnSentAction.Up -> if (fromWalkup) {
            val type = action.phoneNumber
            ChpWalkupThankYouModaleDialog.navigate(this, type ?: "")
        } else {
            findNavController().navigateUp()
        }
        is OnSentAction.ShowTrialUpsell -> TrialOverDialog.navigate(this)
        OnSentAction.ShowError -> showError(R.string.error_fill_fields_lbl)
    }

    /**
     * Redraws the whole screen from one state. The local fromWalkup hides the argument-backed
     * property inside this method and is true when the title is the recipient label. In that case
     * the toolbar shows a product name from perso args. For example, NewPerso with productType
     * CALL shows create_call_lbl, and recipient args show an empty title. A step-1-of-1 title also
     * shows nothing.
     */
    private suspend fun render(
        content: ViewCreatePersoBinding,
        state: CreatePersoViewState,
    ) {
        val fromWalkup = (state.title == AndroidString(R.string.item_recipient_lbl))
        binding.toolbar.setTitle(
            when (state.title) {
                AndroidString(R.string.item_recipient_lbl) -> {
                   when(val args = args) {
                       is CreatePersoViewModel.Args.NewPerso -> {
                           getToolbarName(args.productType)
                       }
                       is CreatePersoViewModel.Args.EditPerso -> {
                           getToolbarName(args.productType)
                       }
                       is CreatePersoViewModel.Args.NewPersoFromScenario -> {
                           getToolbarName(args.productType)
                       }
                       else -> ""
                   }
                }
                AndroidString(R.string.formstep_generic_lbl, 1, 1) -> ""
                else -> state.title?.formatWith(requireContext()) ?: ""
            }
        )

        previousPageCallback.isEnabled = state.backEnabled
        // For example, on page 0 with dirty fields, exitCallback is on and takes the back press.
        // On page 2 it is off, so back steps one page if backEnabled is true.
        exitCallback.isEnabled = (state.currentPage == 0) && state.formState.hasDirtyFields
        // Updated only when a state is rendered, so a flow that starts between renders is seen at
        // the next state.
        finishPendingCallBack.isEnabled = chooseImageFlow.pendingFlowInputName != null

        content.buttons.isVisible = state.navigationVisible
        // Next stays enabled on every page except the last, where it follows nextEnabled. For
        // example, isLastPage false and nextEnabled false still give enabled true.
        content.nextButton.isEnabled = state.nextEnabled || !state.isLastPage
        content.nextButton.setText(state.nextLabel)

        // Shown while the form loads or recipient data is being fetched.
        binding.progressBar.isVisible = state.form is Loading || state.isFetchingRecipientData

        content.submitProgressBar.isVisible = state.isSubmitting

        content.pager.setCurrentItem(state.currentPage)
        content.pager.isVisible = state.form is Loaded

        // The adapter is built once, from the first loaded state, and later values of these flags
        // do not rebuild it. A missing redirect id becomes ScenarioId(0), and hasRecipients takes
        // the title-based local.
        if (state.form is Loaded && content.pager.adapter == null) {
            content.pager.adapter = createAdapter(
                pageCount = state.form.data.pageCount,
                showRecipientsLink = showRecipientsLink(),
                hasRecipients = fromWalkup,
                showMarket = state.showMarketEmail,
                showFakeQuestion = state.showFakeQuestion,
                showCallDisclaimer = state.showCallDisclaimer,
                scenarioRedirect = state.idToRedirectTo ?: ScenarioId(0),
            )
        }

        persoAdapter.submitList(state.pageListItems)
        // Swiping is off, so pages change only through the buttons, the page menu and
        // state.currentPage.
        content.pager.isUserInputEnabled = false

        content.upSellLayout.isVisible = state.upsellVisible

        // Logs a view-item event on each rendered state while the upsell is visible, using an
        // empty product id when none is set.
        if (state.upsellVisible) {
            mainModel.logViewItem(state.upsellProduct ?: PnpProductId(""))
        }
    }

    /**
     * Does nothing unless isSeasonStarted(true) is true. The origin flags are checked in order,
     * and the first one set wins. The first flag gives getTagDate() followed by a call tag for
     * CALL or a video tag for any other type. The second flag gives an undated call or video tag,
     * and the third a single fixed tag. Otherwise the stored video tag is used, and if it is null
     * or empty no tag is set.
     */
    private fun setUserTags(type: PersoProductType) {
        if (!isSeasonStarted(true)) return
        val tag = if (sharedPreferences.getBoolean(IS_FROM_CHP, false)) {
            when (type) {
                PersoProductType.CALL -> "${getTagDate()}$CHP_CALL_TAG"
                PersoProductType.VIDEO -> "${getTagDate()}$CHP_VIDEO_TAG"
                else -> "${getTagDate()}$CHP_VIDEO_TAG"
            }
        } else if (sharedPreferences.getBoolean(IS_FROM_STB, false)) {
            when (type) {
                PersoProductType.CALL -> STB_CALL_TAG
                else -> STB_VIDEO_TAG
            }
        } else if (sharedPreferences.getBoolean(IS_FROM_MUMABLUE, false)) {
            MUMABLUE_TAG
        } else {
            if (sharedPreferences.getString(KINDER_VIDEO_TAG, "").isNullOrEmpty()) return
            // Safe to force-unwrap because the line above returned on null or empty.
            sharedPreferences.getString(KINDER_VIDEO_TAG, "")!!
        }
        mainModel.setUserTagWithoutDate(tag)
    }

    /**
     * Ends any pending image flow before the dialog opens. Positive navigates up only if the
     * fragment is still added, because findNavController on a detached fragment throws.
     */
    private fun askForExit() {
        chooseImageFlow.finishPendingFlowExt()
        showModal {
            title(R.string.form_quit_alert_btn)
            message(R.string.form_quit_lbl)
            positiveButton {
                if (isAdded) {
                    findNavController().navigateUp()
                }
            }
            negativeButton()
        }
    }

    /**
     * Only perso forms (NewPerso or EditPerso) show the link, and only for a logged-in user.
     * Recipient forms, NewPersoFromScenario and null args never show it.
     */
    private suspend fun showRecipientsLink(): Boolean {
        return when (args) {
            is CreatePersoViewModel.Args.NewRecipient -> false
            is CreatePersoViewModel.Args.EditRecipient -> false
            is CreatePersoViewModel.Args.NewPerso -> isUserLoggedIn()
            is CreatePersoViewModel.Args.EditPerso -> isUserLoggedIn()
            else -> false
        }
    }

    /**
     * The page callback also fires for pages set by render's setCurrentItem, so the view model
     * hears about every page change. Next passes the activity's reservation id and allows a
     * recipient without accepted terms only when the walkup argument is set.
     */
    private fun setupListeners(
        content: ViewCreatePersoBinding,
        model: CreatePersoViewModel,
    ) {
        content.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                model.onPageSelected(position)
            }
        })

        content.backButton.setOnClickListener {
            model.onBackClick()
        }

        content.nextButton.setOnClickListener {
            model.onNextClick(mainModel.chpReservationId, allowRecipientWithoutTerms = fromWalkup)
        }
    }
    /**
     * Covers every StoreProductType. Stories, conversation and draft reuse the video title.
     */
    private fun getToolbarName(productType: StoreProductType) = when (productType) {
        StoreProductType.VIDEO -> getString(R.string.video_store_tle)
        StoreProductType.CALL -> getString(R.string.create_call_lbl)
        StoreProductType.VIDEO_CALL -> getString(R.string.mobile_videocall_tle)
        StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> getString(R.string.video_store_tle)
    }

    /**
     * The adapter is owned by this fragment, so pages are child fragments whose state the adapter
     * saves. Every page gets the same flags except showConsents, which depends on position.
     */
    private fun createAdapter(
        pageCount: Int,
        showRecipientsLink: Boolean,
        hasRecipients: Boolean,
        showMarket: Boolean,
        showFakeQuestion: Boolean,
        showCallDisclaimer: Boolean,
        scenarioRedirect: ScenarioId
    ) = object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return pageCount
        }
        // itemCount is pageCount, so the last position is pageCount - 1.
        private fun isLast(position: Int) = position == itemCount - 1
        override fun createFragment(position: Int): CreatePersoPageFragment {

            return CreatePersoPageFragment.PageFragment(
                page = position,
                showConsents = showConsent(position),
                showMarketEmail = showMarket,
                showFakeQuestion = showFakeQuestion,
                showRecipientsLink = showRecipientsLink,
                isFromEdit = args is CreatePersoViewModel.Args.EditRecipient,
                hasRecipients = hasRecipients,
                scenarioToRedirect = scenarioRedirect,
                showCallDisclaimer = showCallDisclaimer,
                args = args
            )
        }

        // Consents appear only on the last page, and only for perso args or when the walkup
        // argument is set. For example, with pageCount 3 and NewPerso, positions 0 and 1 give
        // false and position 2 gives true. With EditRecipient and no walkup flag, every page gives
        // false.
        private fun showConsent(position: Int): Boolean {
            return if (isLast(position)) {
                args is CreatePersoViewModel.Args.NewPerso ||
                        args is CreatePersoViewModel.Args.EditPerso ||
                        args is CreatePersoViewModel.Args.NewPersoFromScenario ||
                fromWalkup
            } else {
                false
            }
        }
    }

    /**
     * Hands results to chooseImageFlow. The chosen image is wrapped as a local image location and
     * tied to the input that started the flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        chooseImageFlow.onActivityResult(requestCode, resultCode, data) { image, inputName ->
            model.onImageChosen(ImageLocationLocal(image), inputName)
        }
    }

    /**
     * Looked up again on each access with requireContext, so it must only be read while attached,
     * as it is in onDestroy. Android returns the same instance for the same file name within a
     * process.
     */
    private val sharedPreferences: SharedPreferences get() {
        return requireContext().getSharedPreferences(
            PREFERENCES_FILE_KEY,
            Context.MODE_PRIVATE,
        )
    }

    /**
     * Holds the argument and preference keys, the tag values, the argument-reading extensions and
     * the navigate overloads that write those arguments.
     */
    companion object {
        private const val KEY_ARGS = "KEY_ARGS"
        private const val FROM_WALKUP = "from_walkup"
        const val IS_FROM_CHP = "isFromChp"
        const val IS_FROM_STB = "isFromStb"
        const val IS_FROM_MUMABLUE = "isFromMumaBlue"
        const val KINDER_VIDEO_TAG = "kinderVideoTag"
        private const val CHP_CALL_TAG = "CHP_call"
        private const val CHP_VIDEO_TAG = "CHP_video"
        private const val STB_CALL_TAG = "2022STB_call"
        private const val STB_VIDEO_TAG = "2022STB_video"
        private const val MUMABLUE_TAG = "2022_Mumablue"
        private const val PREFERENCES_FILE_KEY = "com.valnezo.pnp.utilPREFERENCE_FILE_KEY"

        /**
         * On API 33 and above this uses the typed getSerializable. Older versions cast, which
         * gives null if the stored value is not an Args. requireArguments throws when there is no
         * bundle.
         */
        @Suppress("DEPRECATION")
        private val CreatePersoFragment.args: CreatePersoViewModel.Args?
            get() {
                return if (Build.VERSION.SDK_INT >= 33) {
                    requireArguments().getSerializable(KEY_ARGS, CreatePersoViewModel.Args::class.java)
                } else {
                    requireArguments().getSerializable(KEY_ARGS) as? CreatePersoViewModel.Args
                }
            }

        /**
         * A missing key reads as false, so every navigation that does not pass the flag opens a
         * non-walkup form.
         */
        val CreatePersoFragment.fromWalkup: Boolean
            get() {
                return requireArguments().getBoolean(FROM_WALKUP)
            }

        /**
         * Koin's stateViewModel scopes the model to this fragment and receives args as its
         * parameter.
         */
        val CreatePersoFragment.createPersoViewModel: Lazy<CreatePersoViewModel>
            get() = stateViewModel {
                parametersOf(args)
            }

        /**
         * A non-null recipientId edits that recipient, and null creates a new one. A null formId
         * becomes FormId(0) in both cases.
         */
        fun navigate(
            source: Fragment,
            formId: FormId?,
            recipientId: RecipientId?
        ) {
            val args =
                if (recipientId != null) {
                    CreatePersoViewModel.Args.EditRecipient(formId ?: FormId(0), recipientId)
                } else {
                    CreatePersoViewModel.Args.NewRecipient(formId ?: FormId(0))
                }
            navigate(
                from = source,
                actionId = R.id.dynamicForm,
                args = args,
            )
        }

        /**
         * Makes the same recipient choice and also writes the walkup flag.
         */
        fun navigate(
            source: Fragment,
            formId: FormId?,
            recipientId: RecipientId?,
            fromWalkup: Boolean
        ) {
            val args =
                if (recipientId != null) {
                    CreatePersoViewModel.Args.EditRecipient(formId ?: FormId(0), recipientId)
                } else {
                    CreatePersoViewModel.Args.NewRecipient(formId ?: FormId(0))
                }
            navigate(
                from = source,
                actionId = R.id.dynamicForm,
                args = args,
                fromWalkup
                )
        }

        /**
         * Pops prepareNewPersoFragment inclusively, so going back from the form skips that screen.
         */
        fun navigate(
            source: Fragment,
            args: CreatePersoViewModel.Args.NewPerso,
        ) {
            navigate(
                from = source,
                actionId = R.id.dynamicForm,
                args = args,
                navOptions = NavOptions.Builder().setPopUpTo(R.id.prepareNewPersoFragment, true).build()
            )
        }

        /**
         * Goes through the popFormToStore action instead of dynamicForm, with no NavOptions.
         */
        fun navigatePopUp(
            source: Fragment,
            args: CreatePersoViewModel.Args.NewPerso,
        ) {
            navigate(from = source, actionId = R.id.popFormToStore, args = args)
        }

        fun navigate(
            source: Fragment,
            args: CreatePersoViewModel.Args.NewPersoFromScenario,
        ) {
            navigate(
                from = source,
                actionId = R.id.dynamicForm,
                args = args,
                navOptions = NavOptions.Builder().setPopUpTo(R.id.prepareNewPersoFragment, true).build()
            )
        }

        fun navigatePopUp(
            source: Fragment,
            args: CreatePersoViewModel.Args.NewPersoFromScenario,
        ) {
            navigate(from = source, actionId = R.id.popFormToStore, args = args)
        }

        /**
         * Builds EditPerso args. Note that the PersoId parameter is named scenarioId.
         */
        fun navigate(
            source: Fragment,
            formId: FormId,
            scenarioId: PersoId,
            productType: StoreProductType,
            persoLocale: String,
        ) {
            navigate(
                from = source,
                actionId = R.id.dynamicForm,
                args = CreatePersoViewModel.Args.EditPerso(
                    formId,
                    scenarioId,
                    productType,
                    persoLocale,
                ),
                navOptions = NavOptions.Builder().setPopUpTo(R.id.prepareNewPersoFragment, true).build(),
            )
        }

        /**
         * Like the other helpers below, this stores the Args under KEY_ARGS and navigates with
         * navigateSafe. The read side expects it back as a Serializable.
         */
        private fun navigate(
            from: Fragment,
            @IdRes actionId: Int,
            args: CreatePersoViewModel.Args,
        ) {
            from.findNavController().navigateSafe(
                resId = actionId,
                args = bundleOf(KEY_ARGS to args),
            )
        }

        private fun navigate(
            from: Fragment,
            @IdRes actionId: Int,
            args: CreatePersoViewModel.Args,
            navOptions: NavOptions,
        ) {
            from.findNavController().navigateSafe(
                resId = actionId,
                args = bundleOf(KEY_ARGS to args),
                navOptions = navOptions,
            )
        }

        private fun navigate(
            from: Fragment,
            @IdRes actionId: Int,
            args: CreatePersoViewModel.Args,
            fromWalkup: Boolean
        ) {
            from.findNavController().navigateSafe(
                resId = actionId,
                args = bundleOf(KEY_ARGS to args, FROM_WALKUP to fromWalkup)
            )
        }
    }

    interface onBackPressedListener {
        fun onBackPressed()
    }
}
