/*
 * Provides the first-name question of a form and checks how the typed name is pronounced.
 * Debounced typing goes to nameBinder and to a view model scoped by the question's input name. The
 * model's state is rendered, and any code it carries is written to nameCodeBinder. A callback
 * keyed by the same input name brings back a pronunciation picked on another screen and hands it
 * to the model. The audio player is released when the fragment's view is destroyed.
 */
package com.valnezo.pnp.ui.parent.create_perso.view

import android.content.Context
import android.text.Html
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.databinding.FormFirstNameInputBinding
import com.valnezo.pnp.ui.AndroidAudioPlayer
import com.valnezo.pnp.ui.CallbackManager
import com.valnezo.pnp.ui.CheckPronunciationViewModelQualifier
import com.valnezo.pnp.ui.DebouncedTextWatcher
import com.valnezo.pnp.ui.parent.create_perso.QuestionViewStateBinder
import com.valnezo.pnp.ui.parent.recipents.CheckPronunciationViewModel
import com.valnezo.pnp.ui.parent.recipents.CheckPronunciationViewState
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationFragment
import com.valnezo.pnp.ui.setTextIfDifferent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class FirstNameQuestionView(
    context: Context,
    private val fragment: Fragment,
    question: QuestionDto,
    private val nameBinder: QuestionViewStateBinder<String>,
    internal val nameCodeBinder: QuestionViewStateBinder<NamePronunciationCode?>
) : BaseQuestionView<FormFirstNameInputBinding>(
    context,
    FormFirstNameInputBinding::inflate,
    question.label,
    nameBinder
) {

    /**
     * The qualifier built from question.inputName lets each question in the fragment get its own
     * model instance.
     */
    internal val model: CheckPronunciationViewModel by fragment.viewModel(
        CheckPronunciationViewModelQualifier(question.inputName)
    )
    internal val audioPlayer = AndroidAudioPlayer()
    /**
     * Its id goes to the choice screen in navigateToOtherOptionsScreen, so the picked
     * pronunciation comes back to this view.
     */
    private val callback = fragment.get<CallbackManager>().getCallback<Pronunciation>(fragment, question.inputName)

    init {
        // The wait runs in the view lifecycle scope, so a pending result is dropped when the view
        // is destroyed.
        awaitValueFromPronunciationChoiceScreen()

        nameBinder.doOnError(::setError)
        nameBinder.doOnValue(binding.firstNameInput::setTextIfDifferent)
        binding.firstNameInput.hint = question.placeholder

        // Collection pauses while the view is below STARTED, so bindings are not updated off
        // screen.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            model.observeState().collect { state ->
                state.code?.also {
                    nameCodeBinder.onValueChanged(it)
                }
                render(state)
            }
        }
        setupListeners()
        // Tied to the view lifecycle, not the fragment, so the player is freed each time the view
        // is torn down.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) audioPlayer.release()
        })
    }

    // Receives the pronunciation picked on the choice screen
    private fun awaitValueFromPronunciationChoiceScreen() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val pronunciation = callback.awaitValue()
            model.onAlternativePronunciationChosen(pronunciation)
        }
    }

    internal fun navigateToOtherOptionsScreen() {
        ChoosePronunciationFragment.navigate(
            fragment,
            RecipientName(binding.firstNameInput.text.toString()),
            callback.id
        )
    }

    internal fun render(state: CheckPronunciationViewState) {
        binding.playerGroup.isVisible = state.showMatchedName
        binding.noMatchGroup.isVisible = state.showNoMatches
        binding.errorGroup.isVisible = state.showError
        binding.progressBar.isVisible = state.isPending
        binding.pronunciation.text = state.chosenName
        // A null name or URL keeps the text or audio source set by an earlier state.
        state.notMatchedName?.also(::setErrorTextReplacingName)
        state.audioUrl?.also(audioPlayer::setUrl)
        // Set again on every render; once playback ends, the play button goes back to the red
        // speaker icon.
        audioPlayer.setOnCompletionListener {
            binding.play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_speaker))
            binding.play.setColorFilter(ContextCompat.getColor(context, R.color.pnpRed))
        }
    }

    private fun setErrorTextReplacingName(notMatchedName: String) {
        // The name is placed into the resource string, and the result is parsed as HTML so any
        // markup in the resource shows as styled text.
        val formatted = context.getString(R.string.form_pronunciation_sorry_txt, notMatchedName)
        binding.noMatch.text = Html.fromHtml(formatted, Html.FROM_HTML_MODE_LEGACY)
    }

    private fun setupListeners() {
        binding.retry.setOnClickListener {
            model.onRetryClick()
        }

        binding.play.setOnClickListener {
            // Toggles playback: if audio is playing, reset stops it and the speaker icon returns;
            // otherwise playback starts and the stop icon is shown.
            if (audioPlayer.isAudioPlaying()) {
                audioPlayer.reset()
                binding.play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_speaker))
            } else {
                audioPlayer.play()
                binding.play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.btn_stop))
            }
        }

        binding.firstNameInput.addTextChangedListener(
            DebouncedTextWatcher(fragment.viewLifecycleOwner.lifecycleScope) {
                // The binder is updated before the model, so the form value already matches the
                // text when the model reacts.
                nameBinder.onValueChanged(it)
                model.onNameTextChange(it)
                // While the model's flag is false, the code saved earlier is checked against the
                // new text.
                if (!model.wasPreviousAlternativeCodeChecked) {
                    model.checkPreviousPronunciation(nameCodeBinder.value, it)
                }
            }
        )

        binding.otherOptionsButton.setOnClickListener { navigateToOtherOptionsScreen() }
        binding.otherOptions.setOnClickListener { navigateToOtherOptionsScreen() }
    }
}
