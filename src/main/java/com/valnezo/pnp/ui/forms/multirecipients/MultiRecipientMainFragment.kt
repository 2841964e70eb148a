/*
 * Shows the multi-recipient form as a full-height bottom sheet that cannot be cancelled. Its
 * ViewPager2 pages are moved by MultiRecipientViewModel state, not by swipes. The arguments
 * written by navigate or modifyRecipient are read back through the companion extension functions,
 * both to build the view model and to initialise it in onViewCreated. Each state emission redraws
 * the pager position, title and next label, and sets which back callback is active. One-shot
 * events from the model close the sheet and hand results to the previous back stack entry's
 * savedStateHandle and, when creating recipients, to
 * MainActivityViewModel.onMultiRecipientsCompleted.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.PageDto
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.databinding.FragmentMultiRecipientMainBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.forms.ChooseImageFlow
import com.valnezo.pnp.ui.helpers.ImageLocationLocal
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.showModal
import com.valnezo.pnp.ui.main.MainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import java.util.HashMap

/**
 * Key under which an edited recipient's single MergingDto is put in the previous entry's
 * savedStateHandle; the fragment writes the same literal string.
 */
const val EDIT_MULTI_RECIPIENT_RESULT = "EDIT_MULTI_RECIPIENT_RESULT"
/**
 * Key for the list of MergingDto built when creating recipients; an empty list is written when the
 * user leaves without finishing.
 */
const val MULTI_RECIPIENT_RESULT = "MULTI_RECIPIENT_RESULT"

/**
 * Cancel and outside-touch dismissal are turned off in onCreateDialog, so the sheet closes only
 * through the back callbacks, the close button or the model's events.
 */
class MultiRecipientMainFragment : BottomSheetDialogFragment(R.layout.fragment_multi_recipient_main) {

    private val binding: FragmentMultiRecipientMainBinding by binding(
        FragmentMultiRecipientMainBinding::bind
    )

    /**
     * Built with stateViewModel, so it gets a SavedStateHandle, and with the edit flag and
     * recipient count read from this fragment's arguments.
     */
    private val multiModel: MultiRecipientViewModel by getMultiRecipientViewModel()

    /**
     * Shared with the activity so that onMultiRecipientsCompleted reaches observers outside this
     * sheet.
     */
    private val mainModel: MainActivityViewModel by sharedViewModel()

    /**
     * Lowest-priority handler: used when neither of the other two is enabled, and the view model
     * decides which page is previous.
     */
    private val previousPageCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            multiModel.onBackClick()
        }
    }
    /**
     * render enables this only while currentPage is 0, so back on the first page asks for
     * confirmation instead of changing page.
     */
    private val exitCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            askForExit()
        }
    }

    /**
     * render enables this while chooseImageFlow has a pending input, so back first ends that image
     * pick.
     */
    private val finishPendingCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            chooseImageFlow.finishPendingFlowExt()
        }
    }

    /**
     * Lazy without synchronisation, so it must only be touched from the main thread, where all
     * callers here run.
     */
    internal val chooseImageFlow by lazy(LazyThreadSafetyMode.NONE) { ChooseImageFlow(this, savedStateRegistry) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // The dispatcher runs the last added enabled callback first, so finishPendingCallBack
        // takes precedence while enabled, then exitCallback while enabled on the first page,
        // then previousPageCallback. All three are tied to the view
        // lifecycle and removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.apply {
            addCallback(viewLifecycleOwner, previousPageCallback)
            addCallback(viewLifecycleOwner, exitCallback)
            addCallback(viewLifecycleOwner, finishPendingCallBack)
        }
        // The !! throws if the arguments hold no PageDto; fill data and the edit id are null when
        // the sheet was opened through navigate.
        multiModel.initModel(getPageDto()!!, getDataForFill(), getRecipientIdEdit())
        multiModel.onEachState(this) { state ->
            render(binding, state)
        }
        binding.closeMulti.setOnClickListener { askForExit() }
        // Keeps one page on each side alive, so the neighbour's fragment already exists when the
        // model moves the pager to it.
        binding.pager.offscreenPageLimit = 1

        // An exit requested by the model goes through the same confirmation dialog as the close
        // button.
        multiModel.askForExit.onEachEvent(this) {
            askForExit()
        }

        // Leaves without confirmation; when creating recipients an empty list is published on both
        // channels, and in edit mode nothing is written.
        multiModel.exitNow.onEachEvent(this) {
            if (!isEditRecipient()) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set("MULTI_RECIPIENT_RESULT", arrayListOf<MergingDto>())
                mainModel.onMultiRecipientsCompleted.postEvent(arrayListOf())
            }
            findNavController().navigateUp()
        }

        // In edit mode only the first MergingDto is returned, and first() throws on an empty list;
        // its position is overwritten with the position argument before it is handed back.
        multiModel.closeAndMerge.onEachEvent(this) {
            if (isEditRecipient()) {
                it.first().position = getPosition()
                findNavController().previousBackStackEntry?.savedStateHandle?.set("EDIT_MULTI_RECIPIENT_RESULT", it.first())
                findNavController().navigateUp()
            } else {
                findNavController().previousBackStackEntry?.savedStateHandle?.set("MULTI_RECIPIENT_RESULT", it)
                mainModel.onMultiRecipientsCompleted.postEvent(it)
                findNavController().navigateUp()
            }
        }
        setupListeners(binding, multiModel)
    }

    /**
     * Any pending image pick is ended before the dialog opens; the isAdded check stops navigation
     * if the fragment was removed while the dialog was showing.
     */
    private fun askForExit() {
        chooseImageFlow.finishPendingFlowExt()
        showModal {
            title(R.string.form_quit_alert_btn)
            message(R.string.form_quit_lbl)
            positiveButton {
                if (isAdded) {
                    if (!isEditRecipient()) {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("MULTI_RECIPIENT_RESULT", arrayListOf<MergingDto>())
                        mainModel.onMultiRecipientsCompleted.postEvent(arrayListOf())
                    }
                    findNavController().navigateUp()
                }
            }
            negativeButton()
        }
    }

    /**
     * setStyle must run before super.onCreateDialog, because the style is applied when the dialog
     * is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        // Behaviour is set on show, once the sheet view exists: expanded, not hideable and not
        // draggable, so it cannot be swiped away.
        dialog.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.behavior.isHideable = false
            bottomSheetDialog.behavior.isDraggable = false
            setupFullHeight(bottomSheetDialog)
        }
        // With the sheet not hideable, neither back nor an outside tap dismisses the dialog; back
        // is left to the dispatcher callbacks.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Gives the sheet the full window height: if heightPixels is 2000, the sheet container is 2000
     * px tall. The !! throws if design_bottom_sheet is not found.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The cast throws if the fragment's context is not an Activity.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun render(binding: FragmentMultiRecipientMainBinding, state: MultiRecipientsViewState) {
        // The adapter is made once, after state first reports a non-zero page count; later changes
        // to numberPage or hasRecipientToChoose do not rebuild it.
        if (binding.pager.adapter == null && state.numberPage != 0) {
            binding.pager.adapter = createAdapter(state.hasRecipientToChoose, state.numberPage)
        }
        finishPendingCallBack.isEnabled = chooseImageFlow.pendingFlowInputName != null
        // Back leaves the form only from the first page; later pages go back one page.
        exitCallback.isEnabled = state.currentPage == 0
        binding.nextButton.setText(state.getNextLabel())
        // Swiping is off, so the page changes only through currentItem below; a changed value
        // fires onPageSelected back into the model.
        binding.pager.isUserInputEnabled = false
        binding.pager.currentItem = state.currentPage
        // The child form title formats in the recipient count from the arguments; other titles
        // take no format arguments.
        binding.title.text =
            if (state.title == R.string.multi_recipient_child_form_lbl) {
                getString(state.title, getNumberRecipient())
            } else {
                getString(state.title)
            }
    }

    private fun createAdapter(hasRecipients: Boolean, pageCount: Int): FragmentStateAdapter {
        return object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return pageCount
            }

            private fun isLast(position: Int): Boolean {
                return position == (itemCount - 1)
            }

            override fun createFragment(position: Int): BaseTrackableFragment {
                // With a chooser, position 0 is ChooseMultiRecipientFragment and the page
                // fragments get position + 1. For example, with a pageCount of 3, pager positions
                // 1 and 2 become page indexes 2 and 3. Without a chooser the index equals the
                // pager position.
                return if (position == 0 && hasRecipients) {
                    ChooseMultiRecipientFragment.chooseMultiRecipientFragment(getNumberRecipient())
                } else {
                    MultiRecipientPageFragment.MultiPageFragment(
                        if (hasRecipients) {
                            position + 1
                        } else {
                            position
                        },
                        hasRecipients
                    )
                }
            }
        }
    }

    private fun setupListeners(
        binding: FragmentMultiRecipientMainBinding,
        model: MultiRecipientViewModel,
    ) {
        // Reports every selected page to the model, including changes made by render.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                model.onPageSelected(position)
            }
        })
        binding.backButton.setOnClickListener { model.onBackClick() }
        binding.nextButton.setOnClickListener { model.onNextClick() }
    }


    /**
     * chooseImageFlow matches the result to its pending request and calls the lambda with the
     * picked image and target input, which go to the model as a local image location.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        chooseImageFlow.onActivityResult(
            requestCode,
            resultCode,
            data
        ) { image: Uri, inputName: InputName ->
            multiModel.onImageChosen(ImageLocationLocal(image), inputName)
        }
    }

    /**
     * Argument keys shared by the navigation helpers that write them and the extension readers
     * that read them.
     */
    companion object {
        private const val KEY_NUMBER_RECIPIENT = "number_recipient"
        private const val KEY_PAGE_DTO = "page_dto"
        private const val KEY_IS_EDIT_RECIPIENT = "edit_recipient"
        private const val KEY_POSITION = "position"
        private const val KEY_DATA_FOR_FILL = "data_for_fill"
        private const val KEY_RECIPIENT_ID_EDIT = "recipient_id_edit"

        fun MultiRecipientMainFragment.getMultiRecipientViewModel(): Lazy<MultiRecipientViewModel> =
            stateViewModel<MultiRecipientViewModel> { parametersOf(isEditRecipient(), getNumberRecipient()) }

        fun MultiRecipientMainFragment.getPageDto() =
            run {
                // From API 33 the typed getSerializable is used; older releases use the untyped
                // call with a safe cast, so a wrong type gives null on both paths.
                if (Build.VERSION.SDK_INT >= 33) {
                    requireArguments().getSerializable(
                        KEY_PAGE_DTO,
                        PageDto::class.java
                    )
                } else {
                    requireArguments().getSerializable(KEY_PAGE_DTO) as? PageDto
                }
            }

        /**
         * Defaults to 0 when there are no arguments, and getInt also returns 0 for an absent key.
         */
        fun MultiRecipientMainFragment.getNumberRecipient() =
            arguments?.getInt(KEY_NUMBER_RECIPIENT) ?: 0

        fun MultiRecipientMainFragment.isEditRecipient() =
            arguments?.getBoolean(KEY_IS_EDIT_RECIPIENT) ?: false

        /**
         * Throws if there are no arguments; only modifyRecipient sets this key, so otherwise it
         * reads 0.
         */
        fun MultiRecipientMainFragment.getPosition() =
            requireArguments().getInt(KEY_POSITION)

        /**
         * The safe cast checks only that the value is a HashMap; the String types of keys and
         * values are not checked.
         */
        fun MultiRecipientMainFragment.getDataForFill() =
            run {
                if (Build.VERSION.SDK_INT >= 33) {
                    requireArguments().getSerializable(
                        KEY_DATA_FOR_FILL,
                        HashMap::class.java
                    )
                } else {
                    requireArguments().getSerializable(KEY_DATA_FOR_FILL)
                }
            } as? HashMap<String, String>

        /**
         * Null when the sheet was opened through navigate, which sets no recipient id.
         */
        fun MultiRecipientMainFragment.getRecipientIdEdit() =
            run {
                if (Build.VERSION.SDK_INT >= 33) {
                    requireArguments().getSerializable(
                        KEY_RECIPIENT_ID_EDIT,
                        RecipientId::class.java
                    )
                } else {
                    requireArguments().getSerializable(KEY_RECIPIENT_ID_EDIT)
                }
            } as? RecipientId

        /**
         * Create mode: the edit flag is absent, so isEditRecipient is false and the results go
         * back as a list.
         */
        fun navigate(fragment: Fragment, numberRecipient: Int, pageDto: RecipientPageDto?) {
            fragment.findNavController().navigateSafe(
                R.id.multiRecipient, bundleOf(
                    KEY_NUMBER_RECIPIENT to numberRecipient,
                    KEY_PAGE_DTO to pageDto
                )
            )
        }

        /**
         * Edit mode: always one recipient, with the position and fill data that are used to
         * prefill the form and return the edited MergingDto.
         */
        fun modifyRecipient(
            fragment: Fragment,
            pageDto: RecipientPageDto?,
            position: Int,
            dataForFill: HashMap<String, String>,
            recipientId: RecipientId?,
        ) {
            fragment.findNavController().navigateSafe(
                R.id.multiRecipient,
                bundleOf(
                    KEY_PAGE_DTO to pageDto,
                    KEY_NUMBER_RECIPIENT to 1,
                    KEY_IS_EDIT_RECIPIENT to true,
                    KEY_POSITION to position,
                    KEY_DATA_FOR_FILL to dataForFill,
                    KEY_RECIPIENT_ID_EDIT to recipientId
                )
            )
        }
    }
}
