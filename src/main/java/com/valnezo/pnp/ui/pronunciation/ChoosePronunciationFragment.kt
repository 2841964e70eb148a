/*
 * A screen where the user looks up pronunciations for a recipient name, picks one, and hands the
 * chosen code back to the caller before navigating up. The companion's navigate() packs the
 * navigation arguments, and its extension properties read them back. Debounced text from the name
 * input goes to ChoosePronunciationViewModel. The view model's state is rendered into the list
 * adapter and into the items list used by the alternatives modal. View-model events drive error
 * display, returning a value through CallbackManager, navigation to recording, and the upsell
 * dialog.
 */
package com.valnezo.pnp.ui.pronunciation

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.valnezo.pnp.databinding.FragmentChoosePronunciationBinding
import com.valnezo.pnp.databinding.ViewRecordingSubmittedBinding
import com.valnezo.pnp.databinding.ViewRequestNewPronunciationBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.DebouncedTextWatcher
import com.valnezo.pnp.ui.helpers.Item
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.setupHidingKeyboard
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.helpers.showLowVolumeMessageWhenNeeded
import com.valnezo.pnp.ui.helpers.showSelectModal
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationFragment
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChoosePronunciationFragment : Fragment(R.layout.fragment_choose_pronunciation) {
    companion object {
        private const val NAME = "name"
        private const val CALLBACK_ID = "callbackId"
        private const val FROM_NAVIGATION_DRAWER = "fromNavigationDrawer"

        private const val LOCALE = "locale"

        /**
         * Arguments are stored under the private keys above and read back by the extension
         * properties below. fromNavigationDrawer defaults to false and locale to null.
         */
        fun navigate(
            source: Fragment,
            name: RecipientName,
            callbackId: CallbackManager.Identifier,
            fromNavigationDrawer:Boolean = false,
            locale: String? = null,
        ) {
            source.findNavController().navigateSafe(
                R.id.pronunciation,
                bundleOf(
                    NAME to name,
                    CALLBACK_ID to callbackId,
                    FROM_NAVIGATION_DRAWER to fromNavigationDrawer,
                    LOCALE to locale,
                ),
            )
        }

        /***
         * Parses the arguments of this fragment to retrieve the Name,
         */
        val ChoosePronunciationFragment.name: RecipientName
            get() {
                val args = requireArguments()
                // From API 33 (TIRAMISU) the typed getSerializable overload is used. Older
                // releases use the untyped one with a safe cast, so a value of the wrong type
                // becomes null.
                val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(NAME, RecipientName::class.java)
                } else {
                    args.getSerializable(NAME) as? RecipientName
                }
                // A missing or mistyped name argument throws a NullPointerException here, so every
                // caller must pass a name.
                return name!!
            }

        val ChoosePronunciationFragment.locale: String?
            get() = arguments?.getString(LOCALE)

        val ChoosePronunciationFragment.callbackId: CallbackManager.Identifier
            get() {
                val args = requireArguments()
                // This reads the identifier the same way as name. A missing value fails in
                // checkNotNull below with an IllegalStateException.
                val callbackId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(CALLBACK_ID, CallbackManager.Identifier::class.java)
                } else {
                    args.getSerializable(CALLBACK_ID) as? CallbackManager.Identifier
                }
                return checkNotNull(callbackId) {
                    "No name passed as an argument!"
                }
            }

        /**
         * Both a missing arguments bundle and an absent key give false.
         */
        val ChoosePronunciationFragment.fromNavigationDrawer: Boolean
            get() = arguments?.getBoolean(FROM_NAVIGATION_DRAWER) ?: false
    }

    private val binding by binding(FragmentChoosePronunciationBinding::bind)
    private val recordingSubmittedBinding by binding(ViewRecordingSubmittedBinding::bind)
    private val requestNewBinding by binding(ViewRequestNewPronunciationBinding::bind)

    /**
     * The player belongs to the fragment rather than its view. It is released in onDestroy, so it
     * outlives any view recreation.
     */
    private val audioPlayer = AndroidAudioPlayer()
    /**
     * render refills this one list instance in place, so showAlternativesDialog always passes the
     * latest alternatives to showSelectModal.
     */
    private val items = mutableListOf<Item<out NamePronunciationCode>>()
    private val viewModel: ChoosePronunciationViewModel by viewModel()
    private val callbackManager: CallbackManager by inject()

    /**
     * Because the adapter is built lazily, callbackId and fromNavigationDrawer read the arguments
     * only on first use. The same adapter instance is reused across view recreations.
     */
    private val adapter by lazy {
        ItemPronunciationAdapter(
            audioPlayer = audioPlayer,
            onAlternativeClick = ::showAlternativesDialog,
            onUseItClick = {
                callbackManager.sendValue(callbackId, it)
                findNavController().navigateUp()
            },
            onPlayClick = {
                showLowVolumeMessageWhenNeeded(R.string.general_warning_low_volume)
            },
            fromDrawer = fromNavigationDrawer,
        )
    }

    fun showAlternativesDialog() {
        showSelectModal(
            items,
            titleRes = R.string.chooseoption_actionwindow_lbl,
            callback = viewModel::onAlternativeChosen,
        )
    }

    /**
     * This callback is enabled from the start. It is added with viewLifecycleOwner, so it is
     * removed when the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.navigateBackWithoutSelection()
        }
    }

    override fun onDestroy() {
        audioPlayer.release()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(binding) {
            toolbar.apply {
                setup(this@ChoosePronunciationFragment)
                // The toolbar's up button and the system back press both call
                // navigateBackWithoutSelection.
                setOnUpClickListener { viewModel.navigateBackWithoutSelection() }
            }

            requireActivity()
                .onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, backPressedCallback)

            setupHidingKeyboard()
            pronunciationItems.setAdapter(adapter)
            viewModel.onEachState(this@ChoosePronunciationFragment, ::render)
            viewModel.showError.onEachEvent(this@ChoosePronunciationFragment) { showError(it) }

            // Every goBack event delivers its value to the caller through callbackId before
            // navigating up.
            viewModel.goBack.onEachEvent(this@ChoosePronunciationFragment) {
                callbackManager.sendValue(callbackId, it)
                findNavController().navigateUp()
            }
            setupRecordingView()

            // The watcher gets the view's lifecycleScope, which is cancelled when the view is
            // destroyed.
            nameInput.addTextChangedListener(
                DebouncedTextWatcher(
                    scope = viewLifecycleOwner.lifecycleScope,
                ) {
                    viewModel.onNameChanged(it)
                },
            )

            // Setting the text only on first creation keeps a restored input intact. setText also
            // fires the watcher, which forwards the initial name to onNameChanged.
            if (savedInstanceState == null) {
                nameInput.setText(name.value)
            }
        }
    }

    private fun setupRecordingView() {
        with(viewModel) {
            requestNewDelegate.navigateToRecording.onEachEvent(this@ChoosePronunciationFragment) {
                RecordPronunciationFragment.navigate(this@ChoosePronunciationFragment, name, locale)
            }
            requestNewDelegate.navigateToUpsell.onEachEvent(this@ChoosePronunciationFragment) { screen ->
                requestNewDelegate.navigateToUpsell.clear()

                // Each upsell event starts a coroutine that first awaits loadUpsellCodes and then
                // subscribes to upsellCodes to open the dialog.
                viewLifecycleOwner.lifecycleScope.launch {
                    loadUpsellCodes()
                    upsellCodes.onEachEvent(this@ChoosePronunciationFragment) { upsellProductIds: Collection<PnpProductId> ->
                        MainActivity.onPurchaseFinishedAnalytics.screenName = "ChoosePronunciationFragment" +
                                if (fromNavigationDrawer) {
                                    "_fromSideMenu"
                                } else {
                                    ""
                                }
                        UpsellBottomSheetDialog.navigate(
                            this@ChoosePronunciationFragment,
                            upsellProductIds,
                            R.string.all_video_mobile_btn,
                            buttonName = screen,
                        )
                    }
                }
            }
            // The enabled flag is requested first, then consumed as an event. A true event wires
            // up the request-new controls, and a false one hides them.
            isRecordingNamePronunciationEnabled()
            isRecordingEnabled.onEachEvent(this@ChoosePronunciationFragment) { enabled ->
                if (enabled) {
                    binding.divider.isVisible = true
                    // After a recording is submitted, the request layout is hidden and the
                    // submitted layout is shown; an unsubmitted result reverses this.
                    RecordPronunciationFragment.setOnSubmittedCallback(this@ChoosePronunciationFragment) { submitted ->
                        requestNewBinding.requestNameLayout.isVisible = !submitted
                        recordingSubmittedBinding.recordingSubmittedLayout.isVisible = submitted
                    }
                    requestNewBinding.requestNewName.setOnClickListener {
                        // The button's current label text is passed on as the request argument.
                        viewModel.requestNewDelegate.onRequestNameClick((it as Button).text.toString())
                    }
                    // The request button starts in the checkbox's current state and then follows
                    // it, so the user must confirm that no listed option matches before
                    // requesting.
                    requestNewBinding.requestNewName.isEnabled = requestNewBinding.confirmNoneMatch.isChecked
                    requestNewBinding.confirmNoneMatch.setOnCheckedChangeListener { _, isChecked ->
                        requestNewBinding.requestNewName.isEnabled = isChecked
                    }
                } else {
                    requestNewBinding.requestNameLayout.isGone = true
                }
            }
        }
    }

    /**
     * This is called for every view state. It toggles the two progress indicators, submits the
     * pronunciation list, and refreshes the alternatives backing the modal.
     */
    private fun render(state: ChoosePronunciationViewState) {
        with(binding) {
            progressBar.isVisible = state.isLoading
            requestNewBinding.overlayProgress.isVisible = state.isFetchingPermission
        }

        adapter.submitList(state.pronunciations)

        items.replace(state.alternatives)
    }

    /**
     * Clearing and refilling in place keeps the list reference that showAlternativesDialog passes
     * to showSelectModal. An empty newItems list leaves it empty.
     */
    private fun MutableList<Item<out NamePronunciationCode>>.replace(newItems: List<Item<out NamePronunciationCode>>) {
        clear()
        addAll(newItems)
    }
}
