/*
 * Shows a single-choice question as a tappable input that opens a modal of options grouped by
 * section. Tapping builds the list from sections that pass sectionFiltering and writes the picked
 * option's value to the binder. Values from the binder come back through setSelectedItem as the
 * option's label. setSelectedParentOption narrows the sections and drops a selection that is no
 * longer offered.
 */
package com.valnezo.pnp.ui.parent.create_perso.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.Fragment
import com.valnezo.pnp.data.perso.form.ChoiceSection
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.data.perso.form.OptionValue
import com.valnezo.pnp.data.perso.form.QTChoiceDependent
import com.valnezo.pnp.data.perso.form.QTSelectChoice
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.databinding.FormSelectBinding
import com.valnezo.pnp.ui.Item
import com.valnezo.pnp.ui.parent.create_perso.QuestionViewStateBinder
import com.valnezo.pnp.ui.showSelectModal

internal class SelectListQuestionView private constructor(
    context: Context,
    private val fragment: Fragment,
    label: Label,
    private val placeholder: String,
    private val sections: List<ChoiceSection>,
    private val binder: QuestionViewStateBinder<OptionValue>
) : BaseQuestionView<FormSelectBinding>(context, FormSelectBinding::inflate, label, binder) {

    /**
     * Decides which sections appear in the modal and count as available; it accepts every section
     * until setSelectedParentOption replaces it.
     */
    private var sectionFiltering: (ChoiceSection) -> Boolean = { true }

    constructor(
        context: Context,
        fragment: Fragment,
        question: QuestionDto,
        dto: QTSelectChoice,
        binder: QuestionViewStateBinder<OptionValue>
    ) : this(
        context,
        fragment,
        question.label,
        question.placeholder,
        dto.sections,
        binder
    )

    constructor(
        context: Context,
        fragment: Fragment,
        question: QuestionDto,
        dto: QTChoiceDependent,
        binder: QuestionViewStateBinder<OptionValue>
    ) : this(
        context,
        fragment,
        question.label,
        question.placeholder,
        dto.sections,
        binder
    )

    init {
        binder.doOnError(::setError)
        binder.doOnValue(::setSelectedItem)
        binding.selectInput.hint = placeholder
        binding.selectInput.setOnClickListener { showDialog() }
    }

    private fun clearSelectionIfNotAvailable() {
        val availableOptions = sections.filter(sectionFiltering).flatMap { it.options }
        // Checks only the filtered sections, so a value that belongs to a section now hidden is
        // reset to null in the binder.
        if (availableOptions.none { it.value == binder.value }) {
            binder.onValueChanged(null)
        }
    }

    private fun getChoiceItems() = sections
        .filter(sectionFiltering)
        .flatMap { section ->
            section.options.map<ChoiceSection.Option, Item<ChoiceSection.Option>> {
                Item.Selectable(it, it.label)
            }.let {
                // A labelled section gets a header before its options, e.g. section A with options
                // x and y gives [Label A, x, y], while an unlabelled section adds only its
                // options.
                val label = section.label
                if (label != null) {
                    listOf(Item.Label(label)) + it
                } else {
                    it
                }
            }
        }

    private fun setSelectedItem(value: OptionValue?) {
        if (value == null) {
            binding.selectInput.setText("")
            return
        }
        // Searches all sections and ignores the filter; a value with no matching option leaves the
        // text unchanged.
        val options = sections.flatMap { it.options }
        options.firstOrNull { it.value == value }?.label?.let {
            binding.selectInput.text = SpannableStringBuilder(it)
        }
    }

    private fun showDialog() {
        showSelectModal(
            fragment,
            getChoiceItems(),
            placeholder,
        ) {
            binder.onValueChanged(it.value)
        }
    }

    // Shows only the section bound to the given parent value; hidden when no single section matches.
    fun setSelectedParentOption(value: OptionValue?) {
        // Zero matches and several matches both give null, which hides the view and leaves the
        // modal list empty.
        val selectedSection = sections.singleOrNull { it.parentValue == value }
        visibility = if (selectedSection == null) View.GONE else View.VISIBLE
        sectionFiltering = { it == selectedSection }
        clearSelectionIfNotAvailable()
    }
}
