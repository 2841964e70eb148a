/*
 * Displays a generated title in a text view painted with a gradient shader that is recomputed for
 * every text change made here. A value from the binder is typed out character by character only
 * when the field is empty; otherwise it replaces the text at once. Every text change, including
 * each animated prefix, is sent back to the binder through the text-changed listener.
 */
package com.valnezo.pnp.ui.forms.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.databinding.FormAiTitleTextBinding
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
@SuppressLint("ViewConstructor")
class AiTitleQuestionView(
    context: Context,
    question: QuestionDto,
    binder: QuestionViewStateBinder<String>,
    private val actionScroll: ((View) -> Unit)? = null
) : BaseQuestionView<FormAiTitleTextBinding>(
    context,
    FormAiTitleTextBinding::inflate,
    question.label, binder
) {

    override val scrollToFirstError: ((View) -> Unit)?
        get() = actionScroll

    private var typingJob: Job? = null

    init {
        binder.doOnError(::setError)
        binder.doOnValue { viewState ->
            if (binding.textView.text.toString() != viewState) {
                binding.textView.visibility = View.VISIBLE
                typeWriterEffect(viewState, binding.textView)
            }
        }

        binding.textView.hint = question.placeholder
        // Setting text in code also fires this listener, so the binder receives every intermediate
        // prefix. A null text becomes an empty string.
        binding.textView.doOnTextChanged { text, _, _, _ -> binder.onValueChanged(text?.toString() ?: "") }

    }

    /**
     * The gradient runs from x 0 to the measured text width and from y 0 to the text size. For
     * example, text measuring 120 px spreads the two colors across those 120 px, and CLAMP repeats
     * the end colors beyond that.
     */
    fun applyGradientBg(textView: TextView) {
        val width = textView.paint.measureText(textView.text.toString())
        val textShader = LinearGradient(
            0f, 0f, width, textView.textSize, intArrayOf(
                Color.parseColor("#4F46E5"),
                Color.parseColor("#E546AF")
            ),
            null, Shader.TileMode.CLAMP
        )
        textView.paint.shader = textShader
    }


    private fun typeWriterEffect(text: String, textView: TextView) {
        typingJob?.cancel()
        // Only animate when the field is still empty; otherwise show the new text at once
        if (textView.text.isNotEmpty()) {
            textView.text = text
            // The shader is rebuilt after setting the text because its width depends on the
            // current text.
            applyGradientBg(textView)
            return
        }
        // At 30 ms per character, a ten-character title takes about 300 ms to appear.
        val delayBetweenCharactersInMillis = 30L
        var currentIndex = 0
        val formattedText = text
        // Without a lifecycle owner nothing is launched and the empty field stays empty.
        typingJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            while (currentIndex < formattedText.length) {
                val currentText = formattedText.substring(0, currentIndex + 1)
                textView.text = currentText
                applyGradientBg(textView)

                currentIndex++
                delay(delayBetweenCharactersInMillis)
            }
        }

    }


}
