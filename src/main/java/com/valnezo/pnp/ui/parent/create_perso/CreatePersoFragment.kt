/*
 * Runs a multi-page form that creates or edits either a perso or a recipient, depending on the
 * Args it was opened with. User input from the pager, the back and next buttons, the save menu
 * item, back presses and image picking is forwarded to CreatePersoViewModel. The screen is redrawn
 * from each state the model emits, in render. Model events and the event buses of the before-send
 * and after-send hooks are collected to show dialogs and errors and to navigate. The companion
 * navigate functions store the Args in the arguments bundle under KEY_ARGS, and getArgs reads them
 * back to build the view model.
 */
package com.valnezo.pnp.ui.parent.create_perso

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valnezo.pnp.R
import com.valnezo.pnp.FormId
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.databinding.FragmentBaseBinding
import com.valnezo.pnp.databinding.ViewCreatePersoBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.FormActivity
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.hideSoftKeyboard
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.ui.setupHidingKeyboard
import com.valnezo.pnp.ui.showDialog
import com.valnezo.pnp.ui.showError
import com.valnezo.pnp.ui.showModal
import com.valnezo.pnp.ui.common.AndroidString
import com.valnezo.pnp.ui.common.ImageLocationLocal
import com.valnezo.pnp.ui.parent.MainParentFragment
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewModel.Args
import com.valnezo.pnp.ui.parent.create_perso.hook.BeforeSendHook
import com.valnezo.pnp.ui.parent.drawer.recipients.RecipientsFragment
import com.valnezo.pnp.ui.parent.store.TrialOverDialog
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

class CreatePersoFragment
 : BaseTrackableFragment(R.layout.fragment_base) {
    private val binding by binding(FragmentBaseBinding::bind)
    // Resolved through the companion's createPersoViewModel, which reads the arguments, so the
    // first access must come after the arguments are set.
    internal val model by createPersoViewModel
    // A tap on a menu item goes to the same model entry point as a pager page change.
    private val persoAdapter = PersoMenuAdapter(onClick = {
        model.onPageSelected(it.pageNumber)
    })
    // Enabled from state.backEnabled in render; it is registered first, so it only gets back
    // presses the other two callbacks leave alone.
    private val previousPageCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            model.onBackClick()
        }
    }
    // Enabled only on page 0 while the form has dirty fields, so leaving with unsaved input asks
    // for confirmation.
    private val exitCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            askForExit()
        }
    }
    // Enabled while the image flow has a pending input name; it is registered last, so it takes
    // priority over the other back callbacks.
    private val finishPendingCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            chooseImageFlow.finishPendingFlowExt()
        }
    }

    // Created on first access without synchronization, so it must only be touched from the main
    // thread; it shares the fragment's saved state registry.
    val chooseImageFlow by lazy(LazyThreadSafetyMode.NONE) { ChooseImageFlow(this, savedStateRegistry) }

    private val saveButtonDelegate = SaveButtonDelegate()
    private val isUserLoggedIn: IsUserLoggedIn by inject(mode = LazyThreadSafetyMode.NONE)

    fun interface onBackPressedListener {
        fun onBackPressed()
    }

    // Ends any pending image flow before showing the modal. The positive button clears the modal's
    // listeners and navigates up only if the fragment is still added. The negative button just
    // dismisses.
    internal fun askForExit(){
        chooseImageFlow.finishPendingFlowExt()
        showModal {
            title(R.string.form_quit_alert_btn)
            message(R.string.form_quit_lbl)
            positiveButton(click = {
                positiveListeners.clear()
                if (isAdded) {
                    findNavController().navigateUp()
                }
            })
            negativeButton()
        }
    }

    // Each hook's bus is collected with this fragment as owner, and every event is turned into
    // navigation by handleOnSentAction.
    private fun bindToAfterSendHooks(model: CreatePersoViewModel) {
        for (hook in model.afterSendHooks) {
            hook.eventBus.onEachEvent(this) {
                handleOnSentAction(it)
            }
        }
    }

    // The trailing exhaustive makes the compiler require a branch for every BeforeSendHook.Event
    // subtype.
    private fun bindToBeforeSendHooks(model: CreatePersoViewModel) {
        for (hook in model.beforeSendHooks) {
            hook.eventBus.onEachEvent(this) { event ->
                when (event) {
                    BeforeSendHook.Event.NavigateToAuthentication -> navigateSafe(findNavController(), R.id.auth_navigation)
                    is BeforeSendHook.Event.WarnWillConsumeToken -> showConsumeTokenWarning(hook, event.productName)
                    is BeforeSendHook.Event.ShowError -> showError(event.error)
                }.exhaustive
            }
        }
    }

    // Builds one page per form page. The consent block appears only on the last page and only for
    // perso args. For example, with pageCount 3 and NewPerso, positions 0 and 1 get no consent and
    // position 2 does; recipient args never get it.
    private fun createAdapter(
        pageCount: Int,
        showRecipientsLink : Boolean): FragmentStateAdapter = object : FragmentStateAdapter(this) {

        private fun isLast(position: Int): Boolean {
            return position == itemCount - 1
        }

        private fun showConsent(position: Int) =
            isLast(position)
                && (getArgs() is Args.NewPerso || getArgs() is Args.EditPerso)

        override fun getItemCount(): Int = pageCount
        override fun createFragment(position: Int): Fragment =
            CreatePersoPageFragment.PageFragment(position, showConsent(position), showRecipientsLink)
    }


    // Looked up on every access and null when no view with that id is in the content hierarchy, so
    // callers use safe calls.
    private val termsCheckbox get() = binding.content.root.findViewById<CheckBox>(R.id.termsCheckbox)
    internal val termsError get() = binding.content.root.findViewById<TextView>(R.id.termsError)


    // Maps each after-send action to a screen change or an error; ShowError always shows the
    // fill-fields message.
    private fun handleOnSentAction(action: OnSentAction) =
        when (action) {
            is OnSentAction.ShowPerso -> MainParentFragment.navigate(this, action.type)
            OnSentAction.BackToMain -> MainParentFragment.navigate(this)
            OnSentAction.Up -> {
                findNavController().navigateUp()
            }
            is OnSentAction.ShowTrialUpsell -> TrialOverDialog.navigate(this)
            OnSentAction.ShowError -> {
                showError(R.string.error_fill_fields_lbl)
            }
        }

    // Because next passes the checkbox state, the model receives null when the checkbox view is
    // not present.
    private fun setupListeners(binding: ViewCreatePersoBinding, model: CreatePersoViewModel) {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                model.onPageSelected(position)
            }
        })

        binding.backButton.setOnClickListener { model.onBackClick() }
        binding.nextButton.setOnClickListener { model.onNextClick(termsCheckbox?.isChecked) }
    }

    // Cancelling tells the model to stop the submission. Confirming goes back to the hook that
    // asked, so that hook can continue with consuming the token.
    internal fun showConsumeTokenWarning(hook: BeforeSendHook, tokenName: String) {
        showDialog(
            R.string.purchaseone_confirm_tle,
            R.string.reaction_recorder_confirmation_btn2,
            AndroidString(R.string.purchaseone_confirm_txt, tokenName),
            R.string.purchaseone_confirm_tle,
            onNegative = { model.cancelPersoSubmission() },
            onPositive = { hook.onUserAction(BeforeSendHook.UserAction.ConsumeTokenConfirmed)},
        )
    }

    // The result is handed to the image flow, which calls back with the chosen image and its
    // input; these are forwarded to the model as a local image location.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        chooseImageFlow.onActivityResult(requestCode, resultCode, data) { image, input ->
            model.onImageChosen(ImageLocationLocal(image), input)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu is called, where the save delegate may add its menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        saveButtonDelegate.onCreateOptionsMenu(menu, inflater)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        chooseImageFlow.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Toolbar setup is skipped when hosted by FormActivity, but the up click still goes to the
        // model in both cases.
        if (requireActivity() !is FormActivity) {
            binding.toolbar.setup(this)
        }
        binding.toolbar.setOnUpClickListener { model.onUpClick() }
        model.askForExit.onEachEvent(this) {
            askForExit()
        }

        model.exitNow.onEachEvent(this) {
            findNavController().navigateUp()
        }

        // The dispatcher tries the most recently added enabled callback first, so the order is
        // pending image flow, then exit confirmation, then previous page. Tying them to
        // viewLifecycleOwner removes them when the view is destroyed.
        requireActivity().onBackPressedDispatcher.apply {
            addCallback(viewLifecycleOwner, previousPageCallback)
            addCallback(viewLifecycleOwner, exitCallback)
            addCallback(viewLifecycleOwner, finishPendingCallBack)
        }

        model.onEachState(this) {
            binding.content.render(it)
        }

        bindToBeforeSendHooks(model)
        bindToAfterSendHooks(model)


        model.errorEvent.onEachEvent(this) {
            showError(it)
        }

        // The inline error is set here when the terms field is on screen, while the toast below
        // covers the case where the user is on another page.
        model.showTermsError.onEachEvent(this) {
            termsError?.setText(R.string.signup_terms_required_lbl)
        }

        model.showTermsErrorFromOtherPages.onEachEvent(this) {
            Toast.makeText(requireContext(), R.string.signup_terms_required_lbl, Toast.LENGTH_LONG).show()

        }

        // Keeps one page on each side of the current page alive in the pager.
        binding.content.pager.offscreenPageLimit = 1
        setupListeners(binding.content, model)
        view.setupHidingKeyboard(requireActivity())

        binding.menu?.adapter = persoAdapter

        // Resolved only when the first buy event arrives.
        val billingRepository : BillingRepository by inject(mode = LazyThreadSafetyMode.NONE)
        model.buyEvent.onEachEvent(this) { product ->
            billingRepository.buy(requireActivity(), product)
        }
        binding.content.upgrade.setOnClickListener {
            model.onUpsellPurchaseStarted()
        }
    }

    // Suspends because showRecipientsLink may check the login state. Back-callback enablement,
    // button state, progress bars, the current page and the menu list are all derived from the
    // state here.
    suspend fun ViewCreatePersoBinding.render(state: CreatePersoViewState) {
        binding.toolbar.setTitle(state.title?.formatWith(requireContext()).orEmpty())
        previousPageCallback.isEnabled = state.backEnabled
        exitCallback.isEnabled = state.currentPage == 0 && state.formState.hasDirtyFields
        // This value comes from the image flow rather than from the view state, so it is refreshed
        // only when a new state is rendered.
        finishPendingCallBack.isEnabled = chooseImageFlow.pendingFlowInputName != null
        buttons.isVisible = state.navigationVisible
        nextButton.isEnabled = state.nextEnabled
        nextButton.text = state.nextLabel
        binding.progressBar.isVisible = state.form is Loading || state.isFetchingRecipientData
        submitProgressBar.isVisible = state.isSubmitting
        pager.currentItem = state.currentPage
        pager.isVisible = state.form is Loaded
        if (state.form is Loaded) {
            // The adapter is created once, on the first Loaded state; later states with a
            // different page count do not rebuild it.
            if (pager.adapter == null) {
                pager.adapter = createAdapter(state.form.data.pageCount, showRecipientsLink())
            }
        }

        persoAdapter.submitList(state.pageListItems)

        // Swiping is disabled, so page changes come only from the model through currentItem.
        pager.isUserInputEnabled = false
        upSellLayout.isVisible = state.upsellVisible
    }

    // Recipient forms never show the link; perso forms show it only when the user is logged in.
    suspend fun showRecipientsLink() = when (getArgs()) {
        is Args.NewRecipient, is Args.EditRecipient -> false
        is Args.NewPerso, is Args.EditPerso -> isUserLoggedIn()
    }

    // Adds the save item only for NewRecipient and EditRecipient args. Item visibility follows
    // state.saveVisible while the view is at least started. A click hides the keyboard, asks the
    // model to send, and returns true to consume the click.
    inner class SaveButtonDelegate  {
        fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
            val isEdit = getArgs() is Args.EditRecipient
            val isAdd = getArgs() is Args.NewRecipient

            if (isEdit || isAdd) {
                inflater.inflate(R.menu.menu_form_edit_recipient, menu)

                val item = menu.findItem(R.id.menu_item_save)
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    model.observeState().collect { state ->
                        item.isVisible = state.saveVisible
                    }
                }
                item.setOnMenuItemClickListener {
                    hideSoftKeyboard(requireActivity())
                    model.onSendNowClick()
                    true
                }
            }
        }
    }

    companion object {
        private const val KEY_ARGS = "KEY_ARGS"
        /**
         * The cast fails if the fragment was opened without Args under KEY_ARGS, and
         * requireArguments throws if there are no arguments at all.
         */
        private fun CreatePersoFragment.getArgs() = requireArguments().getSerializable(KEY_ARGS) as Args

        val CreatePersoFragment.createPersoViewModel: Lazy<CreatePersoViewModel>
            get() = stateViewModel(parameters = { parametersOf(getArgs()) })

        /**
         * A null recipientId means a new recipient, otherwise an edit. A null formId falls back to
         * FormId(0) in both cases.
         */
        fun navigate(source: RecipientsFragment, formId: FormId?, recipientId: RecipientId?) {
            source.navigate(
                id = R.id.dynamicForm,
                args = if (recipientId == null) {
                    Args.NewRecipient(formId = formId ?: FormId(0))
                } else {
                    Args.EditRecipient(
                        id = recipientId,
                        formId = formId ?: FormId(0),
                    )
                },
            )
        }

        /**
         * The pop-up removes prepareNewPersoFragment, inclusive, from the back stack, so leaving
         * the form does not return to it.
         */
        fun navigate(
            source: Fragment,
            args: Args.NewPerso,
        ) {
            source.navigate(
                id = R.id.dynamicForm,
                args = args,
                navOptions = NavOptions.Builder().setPopUpTo(R.id.prepareNewPersoFragment, true).build()
            )
        }

        /**
         * Opens the form in edit mode for an existing perso, with the same back-stack pop as the
         * new-perso entry point.
         */
        fun navigate(
            source: Fragment,
            formId: FormId,
            scenarioId: PersoId,
            productType: StoreProductType,
        ) {
            source.navigate(
                id = R.id.dynamicForm,
                args = Args.EditPerso(
                    formId = formId,
                    productType = productType,
                    scenarioId = scenarioId,
                ),
                navOptions = NavOptions.Builder().setPopUpTo(R.id.prepareNewPersoFragment, true).build()
            )
        }

        /**
         * Both helpers wrap the Args in a bundle under KEY_ARGS, the key getArgs reads.
         */
        private fun Fragment.navigate(
            @IdRes id: Int,
            args: Args,
        ) {
            navigateSafe(findNavController(), id, bundleOf(KEY_ARGS to args))
        }

        private fun Fragment.navigate(
            @IdRes id: Int,
            args: Args,
            navOptions: NavOptions,
        ) {
            navigateSafe(findNavController(), id, bundleOf(KEY_ARGS to args), navOptions)
        }
    }
}
