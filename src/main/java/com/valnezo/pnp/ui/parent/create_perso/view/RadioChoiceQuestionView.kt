/*
 * Shows a single-choice question as a row or column of checkable cards, one per option, and keeps
 * the checked card in step with a binder value. A click goes through setSelectedOptionIndex, which
 * sends the option value to the binder and stores the index, and then updateViews redraws the
 * checks. Values arriving through doOnValue set the index and the checks directly, without sending
 * anything back to the binder. Clicking the already checked card clears the selection and sends
 * null. Errors reported by the binder are shown through setError.
 */
package com.valnezo.pnp.ui.parent.create_perso.view

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.data.perso.form.OptionValue
import com.valnezo.pnp.ui.parent.create_perso.QuestionViewStateBinder

class RadioChoiceQuestionView(
    context: Context,
    private val options: List<OptionAppearance>,
    label: Label?,
    private val layoutOrientation: Int,
    private val binder: QuestionViewStateBinder<OptionValue?>,
) : BaseQuestionView(context, {}, label, binder) {

    private val layout: LinearLayout
    private val optionViews: List<RadioChoiceOptionView>
    // Position in options of the checked card, or null when no card is checked.
    private var selectedOptionIndex: Int? = null

    data class OptionAppearance(
        val value: OptionValue,
        val text: String,
        val icon: ImageUrl?,
        @StyleRes val theme: Int = R.style.ThemeOverlay_NorthPole_GenderPicker,
    )

    init {
        layout = LinearLayout(context)
        layout.orientation = layoutOrientation
        layout.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_form)
        /**
         * Dividers appear only between cards, never before the first card or after the last.
         */
        layout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        addView(layout)

        binder.doOnError {
            setError(it)
        }

        /**
         * Built after the layout is added, because createOptionView appends each card to it; a
         * card's index equals its option's position in options.
         */
        optionViews = options.mapIndexed { index, option ->
            createOptionView(index, option)
        }

        binder.doOnValue { value ->
            value?.let {
                // A value that matches no option leaves the index null.
                selectedOptionIndex = options.indexOfFirst { it.value == value }.takeIf { it >= 0 }
                for ((index, optionView) in optionViews.withIndex()) {
                    // A non-null value checks the matching card and unchecks the others.
                    // A value matching no option gives -1 and checks nothing.
                    val selectedIndex = options.indexOfFirst { it.value == value }
                    if (index == selectedIndex) {
                        optionView.isChecked = true
                    } else {
                        optionView.isChecked = false
                    }
                }
            } ?: run {
                // A null value clears both the stored index and every check.
                selectedOptionIndex = null
                cleanViewChecks()
            }
        }
    }

    private fun cleanViewChecks() {
        optionViews.forEach {
            it.isChecked = false
        }
    }

    private fun createOptionView(index: Int, option: OptionAppearance): RadioChoiceOptionView {
        //Override theme for specific options
        val theme = when (option.text) {
            context.getString(R.string.generic_nice_lbl) -> R.style.ThemeOverlay_NorthPole_OptionPicker_Nice
            context.getString(R.string.video_verdict_almost_txt) -> R.style.ThemeOverlay_NorthPole_OptionPicker_AlmostNice
            context.getString(R.string.verdict_noverdict_lbl) -> R.style.ThemeOverlay_NorthPole_OptionPicker_DontShowTheVerdict
            else -> option.theme
        }

        val optionView = RadioChoiceOptionView(
            ContextThemeWrapper(context, theme),
        )

        setupClickListener(optionView, index)

        // setup assigns the weighted layout params before addView, so the layout keeps them.
        optionView.setup(option, layoutOrientation)
        layout.addView(optionView)
        return optionView
    }

    private fun setSelectedOptionIndex(selectedOptionIndex: Int?) {
        // A null index sends a null value to the binder.
        val selectedOption = selectedOptionIndex?.let { options[it].value }
        binder.onValueChanged(selectedOption)

        this.selectedOptionIndex = selectedOptionIndex
    }

    private fun setupClickListener(optionView: MaterialCardView, index: Int) {
        optionView.setOnClickListener {
            // Same index toggles off, any other index selects; with 1 checked, clicking 1 gives
            // null and clicking 2 gives 2.
            selectedOptionIndex?.let {
                if (it == index) {
                    setSelectedOptionIndex(null)
                } else {
                    setSelectedOptionIndex(index)
                }
            } ?: run {
                setSelectedOptionIndex(index)
            }

            updateViews()
        }
    }

    private fun updateViews() {
        // A card is checked only when its index equals the stored one, so a null index unchecks
        // all.
        optionViews.forEachIndexed { i, view ->
            view.isChecked = selectedOptionIndex == i
        }
    }
}
