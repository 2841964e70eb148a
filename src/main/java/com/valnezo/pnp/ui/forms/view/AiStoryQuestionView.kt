/*
 * Displays a generated story in a text view, revealing each value pushed through the binder with a
 * character-by-character typewriter animation. While no value has arrived, a generating layout is
 * shown. setupGeneratingView later toggles that layout and a failure layout from the parent view
 * model's state. The retry button asks the same view model to generate again. At most one
 * animation job is kept, and each new value cancels the previous one before starting its own.
 */
package com.valnezo.pnp.ui.forms.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.microsoft.clarity.Clarity
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.databinding.FormAiStoryTextBinding
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
@SuppressLint("ViewConstructor")
class AiStoryQuestionView(
    context: Context,
    question: QuestionDto,
    binder: QuestionViewStateBinder<String>,
    private val actionScroll: ((View) -> Unit)? = null,
    private val parentViewModel: CreatePersoViewModel,
) : BaseQuestionView<FormAiStoryTextBinding>(
    context,
    FormAiStoryTextBinding::inflate,
    question.label, binder
) {

    override val scrollToFirstError: ((View) -> Unit)?
        get() = actionScroll

    private var typeWriterJob: Job? = null

    init {
        binder.doOnError(::setError)

        binder.doOnValue { viewState ->
            if (binding.textView.text.toString() != viewState) {
                // Any new value hides the generating layout, even if setupGeneratingView has not
                // been called with a finished state yet.
                binding.generatingLayout.visibility = View.GONE
                binding.textView.visibility = View.VISIBLE
                // A blank value wipes the old story at once instead of leaving it visible while
                // blank characters are typed.
                if (viewState.isEmptyOrBlank()) {
                    binding.textView.setText("")
                }
                typeWriterEffect(viewState, binding.textView)
            }

        }

        Clarity.maskView(binding.textView)

        // The view starts in the generating state until a value or a view-model state changes it.
        binding.generatingLayout.visibility = View.VISIBLE
        binding.textView.hint = question.placeholder
        binding.tryRegenerating.setOnClickListener {
            parentViewModel.generateSystemInputData()
        }


    }

    /**
     * The two flags are applied independently, so both layouts can be visible, or both hidden, at
     * the same time.
     */
    fun setupGeneratingView(state: CreatePersoViewState) {
        binding.generatingLayout.visibility = if (state.isGeneratingData) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.generationFailedLayout.visibility = if (state.generationFailed) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    /**
     * Each tick renders a longer prefix of the HTML string. For example, "a\nb" becomes "a<br>b",
     * which takes six passes with prefixes "a", "a<", and so on up to the full string, about 1 ms
     * apart.
     */
    private fun typeWriterEffect(text: String, textView: TextView) {
        val delayBetweenCharactersInMillis = 1L
        var currentIndex = 0
        // Line breaks become HTML breaks so they survive the HTML rendering
        val formattedText = text.replace("\n", "<br>")
        typeWriterJob?.cancel()
        // If the view has no lifecycle owner yet, nothing is launched, the job stays null and the
        // text is not updated.
        typeWriterJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            while (currentIndex < formattedText.length) {
                val currentText = formattedText.substring(0, currentIndex + 1)
                textView.text = HtmlCompat.fromHtml(
                    currentText,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                currentIndex++
                delay(delayBetweenCharactersInMillis)
            }
        }

    }


}
