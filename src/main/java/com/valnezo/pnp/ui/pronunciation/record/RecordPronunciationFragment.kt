/*
 * Records a spoken pronunciation of a recipient name. The name and locale come from the navigation
 * arguments and are passed to a view model, which owns the recording state. The fragment asks for
 * the audio-recording permission when it is created, forwards each button tap to the model, and
 * redraws every control from each state the model emits. After a successful submit, it sets a flag
 * on the previous back stack entry and pops itself. Companion helpers build the arguments for
 * navigating here and let the calling screen observe that flag.
 */
package com.valnezo.pnp.ui.pronunciation.record

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.databinding.FragmentRecordPronunciationBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.showLowVolumeMessageWhenNeeded
import com.valnezo.pnp.ui.permissionFlow.PermissionsFlow
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

class RecordPronunciationFragment : Fragment(R.layout.fragment_record_pronunciation) {
    private val binding by binding(FragmentRecordPronunciationBinding::bind)

    /**
     * The model's parameters are read from the arguments, so creating it throws if the arguments
     * lack a name.
     */
    private val model: RecordPronunciationViewModel by stateViewModel {
        parametersOf(getName(), getLocale())
    }

    /**
     * Granting the permission tells the model it may record, and refusing it pops this screen.
     */
    private val permissionsFlow = PermissionsFlow(
        this,
        arrayOf("android.permission.RECORD_AUDIO"),
        {
            model.onPermissionGranted()
        },
        { findNavController().navigateUp() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsFlow.checkPermissions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        binding.nameInput.setText(getName().value)

        // The callback must run before navigateUp, because after popping, previousBackStackEntry
        // would name a different entry.
        model.submittedSuccess.onEachEvent(this) {
            notifySubmittedCallback()
            findNavController().navigateUp()
        }

        model.requireLogin.onEachEvent(this) {
            findNavController().navigateSafe(R.id.auth_navigation)
        }

        onEachState(model) { state ->
            render(binding, state)
        }

        binding.start.setOnClickListener {
            model.onStartClick()
        }

        binding.stop.setOnClickListener {
            model.onStop()
        }

        binding.listen.setOnClickListener {
            model.onListenClick()
            // The low-volume message is shown after playback is requested.
            showLowVolumeMessageWhenNeeded(R.string.low_volume_lbl)
        }

        binding.confirmAudioCorrect.setOnCheckedChangeListener { _, isChecked ->
            model.onConfirmAudioCorrect(isChecked)
        }

        binding.startOver.setOnClickListener {
            model.onStartOverClick()
        }

        binding.submit.setOnClickListener {
            model.onSubmitClick()
        }
    }

    /**
     * Every view is set from the state on each emission, so the screen always matches the latest
     * state.
     */
    private fun render(binding: FragmentRecordPronunciationBinding, state: RecordPronunciationViewState) {
        binding.status.setText(state.statusText)

        binding.time.isVisible = state.areTimeAndProgressVisible
        binding.time.text = state.timeText()

        binding.recordingProgress.isVisible = state.areTimeAndProgressVisible
        binding.recordingProgress.progress = state.progressPercent()

        binding.start.isVisible = state.isStartVisible
        binding.stop.isVisible = state.isStopVisible

        val recordingDoneControls = setOf(
            binding.listen, binding.confirmAudioCorrect, binding.submit, binding.startOver
        )
        recordingDoneControls.forEach {
            it.isVisible = state.areRecordingDoneControlsDisplayed
        }

        // Only Recorded carries the confirmation flag, and other states leave the checkbox as it
        // was. Setting isChecked fires the change listener only when the value differs, so the
        // model then gets back its own value.
        if (state is RecordPronunciationViewState.Recorded) {
            binding.confirmAudioCorrect.isChecked = state.confirmedAudioCorrect
        }
        binding.submit.isEnabled = state.submitEnabled

        binding.progressIndicator.isVisible =
            state is RecordPronunciationViewState.Recorded && state.isSubmitting
    }

    /**
     * Makes the stop button's model call each time the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        model.onStop()
    }

    companion object {
        private const val NAME = "argumentName"
        private const val LOCALE = "locale"
        private const val SUBMITTED = "eventPronunciationSubmitted"

        fun RecordPronunciationFragment.getName(): RecipientName {
            val arguments = requireArguments()
            // API 33 and later use the typed lookup. Older versions cast safely, so a missing or
            // wrong value becomes null and the !! throws.
            val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable(NAME, RecipientName::class.java)
            } else {
                arguments.getSerializable(NAME) as? RecipientName
            }
            return name!!
        }

        fun RecordPronunciationFragment.getLocale(): String? =
            requireArguments().getString(LOCALE)

        /**
         * A null locale is still put in the bundle, so getLocale returns null.
         */
        fun navigate(source: Fragment, name: RecipientName, locale: String? = null) {
            source.findNavController().navigateSafe(R.id.recordPronunciation,
                bundleOf(NAME to name, LOCALE to locale)
            )
        }

        /**
         * Returns null and sets nothing when there is no previous entry.
         */
        fun Fragment.notifySubmittedCallback(): Unit? =
            findNavController().previousBackStackEntry?.savedStateHandle?.set(SUBMITTED, true)

        /**
         * Call this from the screen that navigates here, while it is the current entry and after
         * its view exists, because viewLifecycleOwner throws before that. With the default of
         * false, the callback first receives false.
         */
        fun setOnSubmittedCallback(fragment: Fragment, callback: (Boolean) -> Unit) {
            val currentBackStackEntry = fragment.findNavController().currentBackStackEntry!!
            val savedStateHandle = currentBackStackEntry.savedStateHandle
            val liveData = savedStateHandle.getLiveData<Boolean>(SUBMITTED, false)
            liveData.observe(fragment.viewLifecycleOwner) { callback.invoke(it) }
        }
    }
}
