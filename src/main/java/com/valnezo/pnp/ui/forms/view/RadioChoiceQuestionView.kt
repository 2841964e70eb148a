/*
 * Renders a single-choice question as a LinearLayout of checkable option cards separated by
 * dividers. A click toggles selectedOptionIndex, whose setter reports the matching OptionValue to
 * the binder, and updateViews then rechecks the cards from that index. Values pushed by the binder
 * flow the other way through doOnValue, which checks the matching card or clears every card on
 * null. Errors reach setError, and scrollToFirstError exposes the optional scroll action. The
 * inner layout is added before the cards are built, because createOptionView adds each card to it.
 */
package com.valnezo.pnp.ui.forms.view

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.data.perso.form.OptionValue
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder

class RadioChoiceQuestionView(
    context: Context,
    private val options: List<OptionAppearance>,
    label: Label?,
    private val layoutOrientation: Int,
    private val binder: QuestionViewStateBinder<OptionValue?>,
    private val actionScroll: ((View) -> Unit)? = null,
) : BaseQuestionView<Unit>(context, { }, label, binder) {

    // theme applies only when the text matches none of the verdict labels checked in
    // createOptionView.
    data class OptionAppearance(
        val value: OptionValue,
        val text: String,
        val icon: ImageUrl?,
        @StyleRes val theme: Int = R.style.ThemeOverlay_NorthPole_GenderPicker,
    )

    private val layout = LinearLayout(context)

    private val optionViews: List<RadioChoiceOptionView>

    // The setter reports the value before storing the index, so index 2 sends options[2].value to
    // the binder and null sends null.
    private var selectedOptionIndex: Int? = null
        set(value) {
            binder.onValueChanged(value?.let(options::get)?.value)
            field = value
        }
    init {
        layout.orientation = layoutOrientation
        layout.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_form)
        layout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        addView(layout)
        binder.doOnError(
            this::setError,
        )
        // optionViews must be assigned before doOnValue is registered, since its callback reads
        // the list; mapIndexed passes (index, option) in the order createOptionView expects.
        optionViews = options.mapIndexed(this::createOptionView)
        // Options are matched by equality of OptionValue; a value that matches no option gives
        // indexOfFirst -1 and changes no card.
        binder.doOnValue { value ->
            if (value != null) {
                // Only the matching option gets checked; the others keep their state
                optionViews.forEachIndexed { index, optionView ->
                    if (options.indexOfFirst { it.value == value } == index) {
                        optionView.isChecked = true
                    }
                }
            } else {
                cleanViewChecks()
            }
        }
    }

    // May be null when no scroll action was passed in.
    override val scrollToFirstError: ((View) -> Unit)?
        get() = actionScroll

    private fun cleanViewChecks() {
        optionViews.forEach { it.isChecked = false }
    }

    private fun createOptionView(
        i: Int,
        option: OptionAppearance,
    ): RadioChoiceOptionView {
        // Verdict options get their own color theme, matched by their label
        val colorTheme = when {
            option.text == context.getString(R.string.generic_nice_lbl) -> R.style.ThemeOverlay_NorthPole_OptionPicker_Nice
            option.text == context.getString(R.string.video_verdict_almost_txt) -> R.style.ThemeOverlay_NorthPole_OptionPicker_AlmostNice
            option.text == context.getString(R.string.verdict_noverdict_lbl) ->
                R.style.ThemeOverlay_NorthPole_OptionPicker_DontShowTheVerdict
            else -> option.theme
        }

        // Wrapping the context applies the theme overlay to this card alone, not to the rest of
        // the question.
        val optionView = RadioChoiceOptionView(
            context = ContextThemeWrapper(
                context, colorTheme,
            ),
        )
        setupClickListener(optionView, i)
        optionView.setup(option, layoutOrientation)
        layout.addView(optionView)
        return optionView
    }

    private fun setupClickListener(
        optionView: MaterialCardView,
        i: Int,
    ) {
        optionView.setOnClickListener {
            // Toggles: with option 1 selected, tapping 1 clears the selection to null, while
            // tapping 0 selects 0.
            selectedOptionIndex = if (selectedOptionIndex != i) {
                i
            } else {
                null
            }
            // Runs after the setter, so at most one card is checked, the one at the new index, or
            // none after a deselect.
            updateViews()
        }
    }

    private fun updateViews() {
        optionViews.forEachIndexed { index, view ->
            view.isChecked = selectedOptionIndex == index
        }
    }
}
