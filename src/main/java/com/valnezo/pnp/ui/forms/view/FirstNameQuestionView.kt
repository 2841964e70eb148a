/*
 * Takes a first name in a form, sends debounced typing to both the name binder and a
 * pronunciation-check view model, and shows the check result. On construction it ties audio player
 * release to the view's destruction. Then, in the fragment's lifecycle scope, it reads the
 * selected language from the parent view model and starts waiting for a pronunciation chosen on
 * the choice screen. Next it wires the binder's error and value callbacks and collects model state
 * while started. Only after all that does it install listeners that use the language code. Each
 * collected state may update the pronunciation code binder before being rendered.
 */
package com.valnezo.pnp.ui.forms.view

import android.content.Context
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.databinding.FormFirstNameInputBinding
import com.valnezo.pnp.koinmodules.CheckPronunciationViewModelQualifier
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.forms.multirecipients.MultiRecipientViewModel
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.DebouncedTextWatcher
import com.valnezo.pnp.ui.helpers.setTextIfDifferent
import com.valnezo.pnp.ui.helpers.showLowVolumeMessageWhenNeeded
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class FirstNameQuestionView(
    context: Context,
    private val fragment: Fragment,
    question: QuestionDto,
    private val nameBinder: QuestionViewStateBinder<String>,
    internal val nameCodeBinder: QuestionViewStateBinder<NamePronunciationCode>,
    private val parentViewModel: BaseViewModel,
    private val actionScroll: ((View) -> Unit)?
) : BaseQuestionView<FormFirstNameInputBinding>(
    context,
    FormFirstNameInputBinding::inflate,
    question.label,
    nameBinder
) {
    /**
     * The qualifier is keyed by the question's input name, so each name question gets its own
     * check view model.
     */
    internal val model by fragment.viewModel<CheckPronunciationViewModel>(
        qualifier = CheckPronunciationViewModelQualifier(question.inputName)
    )
    private val audioPlayer = AndroidAudioPlayer()
    /**
     * The callback's id is handed to the choice screen, and awaitValue suspends until that screen
     * delivers a Pronunciation.
     */
    private val callback = fragment.getKoin().get<CallbackManager>().getCallback<Pronunciation>(
        fragment = fragment,
        inputName = question.inputName
    )

    init {
        // Uses the view lifecycle, so the player is released when the fragment's view is
        // destroyed, not the fragment itself.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) audioPlayer.release()
        })
        fragment.lifecycleScope.launch {
            // Requires the parent to be a CreatePersoViewModel or a MultiRecipientViewModel; any
            // other type fails the cast.
            val selectedLanguage = if (parentViewModel is CreatePersoViewModel) {
                parentViewModel.getSelectedLanguage()
            } else {
                (parentViewModel as MultiRecipientViewModel).getSelectedLanguage()
            }
            val languageCode = selectedLanguage.languageCode

            // Launches its own coroutine and returns at once, so setup continues without waiting
            // for a choice.
            awaitValueFromPronunciationChoiceScreen()
            with(nameBinder) {
                doOnError(::setError)
                doOnValue(binding.firstNameInput::setTextIfDifferent)
            }
            binding.firstNameInput.hint = question.placeholder
            // launchWhenStarted pauses collection while the view is below STARTED.
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                model.observeState().collect {
                    // A null code leaves the binder's previous code unchanged.
                    it.code?.let(nameCodeBinder::onValueChanged)
                    render(it)
                }
            }
            // Text typed before this point is not forwarded, because the watcher is only added
            // here.
            setupListeners(languageCode)
        }
    }

    private fun awaitValueFromPronunciationChoiceScreen() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // awaitValue is called once, so this coroutine handles a single chosen pronunciation.
            model.onAlternativePronunciationChosen(callback.awaitValue())
        }
    }

    private fun setupListeners(locale: String) {
        binding.retry.setOnClickListener {
            model.onRetryClick()
        }
        binding.play.setOnClickListener {
            fragment.showLowVolumeMessageWhenNeeded(R.string.general_warning_low_volume)
            // Toggles playback: if playing, reset and show the speaker icon; otherwise play and
            // show the stop icon.
            if (audioPlayer.isAudioPlaying()) {
                audioPlayer.reset()
                binding.play.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.btn_speaker
                    )
                )
            } else {

                audioPlayer.play()
                binding.play.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.btn_stop
                    )
                )
            }
        }

        binding.firstNameInput.addTextChangedListener(
            DebouncedTextWatcher(fragment.viewLifecycleOwner.lifecycleScope) {
                nameBinder.onValueChanged(it)
                model.onNameTextChange(it, locale)
                // The stored code is rechecked against each new text until the model sets
                // wasPreviousAlternativeCodeChecked.
                if (!model.wasPreviousAlternativeCodeChecked) {
                    model.checkPreviousPronunciation(nameCodeBinder.value, it, locale)
                }
            })

        binding.otherOptionsButton.setOnClickListener { navigateToOtherOptionsScreen(locale) }
        binding.otherOptions.setOnClickListener { navigateToOtherOptionsScreen(locale) }
    }

    /**
     * Sends the current input text and callback id, so the chosen pronunciation returns through
     * the callback awaited in awaitValueFromPronunciationChoiceScreen.
     */
    private fun navigateToOtherOptionsScreen(locale: String) {
        ChoosePronunciationFragment.navigate(
            fragment,
            RecipientName(binding.firstNameInput.text.toString()),
            callback.id,
            locale = locale
        )
    }

    /**
     * Each group's visibility follows its own flag, so several groups can show at once.
     */
    internal fun render(state: CheckPronunciationViewState) {
        binding.playerGroup.visibility =
            if (state.showMatchedName) View.VISIBLE else View.GONE
        binding.noMatchGroup.visibility =
            if (state.showNoMatches) View.VISIBLE else View.GONE
        binding.errorGroup.visibility =
            if (state.showError) View.VISIBLE else View.GONE
        binding.progressBar.visibility =
            if (state.isPending) View.VISIBLE else View.GONE

        binding.pronunciation.setText(state.chosenName)
        state.notMatchedName?.let(::setErrorTextReplacingName)
        // The player's URL is replaced only when the state carries a non-null one.
        state.audioUrl?.let(audioPlayer::setUrl)

        // Set again on every render; when playback ends, the icon returns to the speaker and is
        // tinted with pnpRed.
        audioPlayer.setOnCompletionListener {
            binding.play.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.btn_speaker
                )
            )
            binding.play.setColorFilter(
                ContextCompat.getColor(
                    context, R.color.pnpRed
                )
            )
        }

    }

    /**
     * The name is formatted into the resource string and then parsed as legacy-mode HTML, so
     * markup in the string shows as styled text.
     */
    private fun setErrorTextReplacingName(name: String) {
        binding.noMatch.text = Html.fromHtml(
            context.getString(
                R.string.form_pronunciation_sorry_txt,
                name
            ), Html.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Returns the scroll action the caller supplied, which may be null.
     */
    override val scrollToFirstError: ((View) -> Unit)?
        get() = actionScroll
}
