/*
 * A select-input form question whose choices come from sections of options. Tapping the input
 * opens a modal list built by getChoiceItems, the picked option goes to the binder, and the
 * binder's value callback shows its label through setSelectedItem. setSelectedParentOption narrows
 * the list to the one section whose parentValue matches and clears a selection that is no longer
 * offered. In multi-recipient mode, picking an option navigates to MultiRecipientMainFragment, and
 * the recipients come back through the navigation back stack's SavedStateHandle, where they are
 * mirrored into multirecipientData, the binder and the adapter.
 */
package com.valnezo.pnp.ui.forms.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.MultiRecipient
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.ChoiceSection
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.data.perso.form.OptionValue
import com.valnezo.pnp.data.perso.form.QTChoiceDependent
import com.valnezo.pnp.data.perso.form.QTSelectChoice
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.databinding.FormSelectBinding
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.forms.multirecipients.MultiRecipientMainFragment
import com.valnezo.pnp.ui.helpers.Item
import com.valnezo.pnp.ui.helpers.showModal
import com.valnezo.pnp.ui.helpers.showSelectModal

/**
 * Reached only through the two secondary constructors, which take the label, placeholder and
 * sections from the question and its choice type.
 */
class SelectListQuestionView private constructor(
    context: Context,
    private val fragment: Fragment,
    label: Label?,
    private val placeholder: String,
    private val sections: List<ChoiceSection>,
    private val binder: QuestionViewStateBinder<OptionValue?>,
    private val repeatPageDto: RecipientPageDto? = null,
    private val isMultiRecipient: Boolean = false,
    override val scrollToFirstError: ((View) -> Unit)? = null,
) : BaseQuestionView<FormSelectBinding>(
    context,
    FormSelectBinding::inflate,
    label,
    binder
) {

    /**
     * Multi-recipient mode is on only when the question's input name equals
     * multiRecipientQuestion.
     */
    constructor(
        context: Context,
        fragment: Fragment,
        question: QuestionDto,
        dto: QTSelectChoice,
        binder: QuestionViewStateBinder<OptionValue?>,
        repeatPageDto: RecipientPageDto? = null,
        scrollToFirstError: ((View) -> Unit)? = null,
    ) : this(
        context = context,
        fragment = fragment,
        label = question.label,
        placeholder = question.placeholder,
        sections = dto.sections,
        binder = binder,
        repeatPageDto = repeatPageDto,
        isMultiRecipient = question.inputName.value == "multiRecipientQuestion",
        scrollToFirstError = scrollToFirstError
    )

    /**
     * Choice-dependent questions never use multi-recipient mode and have no repeat page; their
     * options are narrowed through setSelectedParentOption.
     */
    constructor(
        context: Context,
        fragment: Fragment,
        question: QuestionDto,
        dto: QTChoiceDependent,
        binder: QuestionViewStateBinder<OptionValue?>,
        scrollToFirstError: ((View) -> Unit)? = null,
    ) : this(
        context = context,
        fragment = fragment,
        label = question.label,
        placeholder = question.placeholder,
        sections = dto.sections,
        binder = binder,
        scrollToFirstError = scrollToFirstError
    )

    /**
     * Row taps report an adapter position that onMultiRecipientClick uses as an index into
     * multirecipientData, so the submitted rows must keep that list's order.
     */
    private val adapter = MultiRecipientAdapter(::onMultiRecipientClick)

    /**
     * Replaced whole by each navigation result and by setSelectedItem, and edited in place by
     * position.
     */
    private var multirecipientData: MutableList<MergingDto> = mutableListOf()


    init {
        binder.doOnError(::setError)
        binder.doOnValue(::setSelectedItem)
        binding.selectInput.setHint(placeholder)
        binding.selectInput.setOnClickListener {
            // Recipients are already entered, so the user is asked before a new pick starts the
            // flow again.
            if (isMultiRecipient && multirecipientData.isNotEmpty())
                askMultiErase()
            else if (isMultiRecipient)
                showDialog(true)
            else showDialog(false)
        }

        if (isMultiRecipient) {
            binding.multiRecipientList.adapter = adapter
            // The !! requires a current back stack entry when the view is built; results are read
            // from the entry that is current at that moment.
            val currentBackStackEntry = fragment.findNavController().currentBackStackEntry!!
            val savedStateHandle = currentBackStackEntry.savedStateHandle
            savedStateHandle.getLiveData<MutableList<MergingDto>>("MULTI_RECIPIENT_RESULT")
                .observe(fragment.viewLifecycleOwner) {
                    // An empty result also clears the selected text, so no choice is shown without
                    // recipients.
                    if (it.isEmpty())
                        setSelectedItem(null)
                    multirecipientData = it
                    // The binder's recipients are cleared and then refilled, so a result replaces
                    // them rather than appending.
                    binder.removeMultiRecipient()
                    binder.addMultiRecipientData(it)
                    binding.multiRecipientList.visibility =
                        if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    adapter.submitList(
                        it.map {
                            MultiRecipient(
                                it.recipientData.getValue("toFirstName"),
                                it.recipientData
                            )
                        }.toMutableList()
                    )
                }
            val backStackEntry = fragment.findNavController().currentBackStackEntry!!
            val savedState = backStackEntry.savedStateHandle
            savedState.getLiveData<MergingDto>("EDIT_MULTI_RECIPIENT_RESULT")
                .observe(fragment.viewLifecycleOwner) {
                    // After handling, the key is set back to null, so a null here means the edit
                    // was already consumed.
                    if (it == null) return@observe
                    // The returned MergingDto must carry its position, which indexes both the
                    // local list and the binder.
                    multirecipientData[it.position!!] = it
                    binder.editMultiRecipientData(it, it.position!!)
                    adapter.submitList(
                        multirecipientData.map {
                            MultiRecipient(
                                it.recipientData.getValue("toFirstName"),
                                it.recipientData
                            )
                        }.toMutableList()
                    )
                    adapter.notifyItemChanged(it.position!!)
                    // Clearing the key keeps the same edit from being applied again when the
                    // observer fires anew.
                    savedState["EDIT_MULTI_RECIPIENT_RESULT"] = null
                }
        }
    }

    fun getAdapter() = adapter

    /**
     * HashMap makes a copy of the row's map, so the edit screen does not change the stored data
     * until a result returns.
     */
    private fun onMultiRecipientClick(position: Int) {
        MultiRecipientMainFragment.modifyRecipient(
            fragment,
            repeatPageDto,
            position,
            HashMap(multirecipientData[position].recipientData),
            multirecipientData[position].recipientId
        )
    }

    /**
     * Starts out accepting every section until setSelectedParentOption narrows it.
     */
    private var sectionFiltering: (ChoiceSection) -> Boolean = { true }

    fun setSelectedParentOption(parentOption: OptionValue?) {
        // Only a single matching section is shown; none or several hide the view
        val section = sections.singleOrNull { it.parentValue == parentOption }
        // When no single section matches, the filter compares against null and matches nothing, so
        // the list is empty and the next step clears any value.
        setVisibility(if (section != null) VISIBLE else GONE)
        sectionFiltering = { it == section }
        clearSelectionIfNotAvailable()
    }

    private fun clearSelectionIfNotAvailable() {
        val options = sections.filter(sectionFiltering).flatMap { it.options }
        // For example, after switching parent, a value that exists only in the old section is
        // reset to null.
        if (options.none { it.value == binder.value })
            binder.onValueChanged(null)
        // else keep current selection
    }

    private fun showDialog(isMultiRecipient: Boolean) {
        fragment.showSelectModal(getChoiceItems(), placeholder) {
            binder.onValueChanged(it.value)
            // Option values must parse as integers, or toInt throws NumberFormatException; any
            // value other than 5 opens the recipient flow.
            if (isMultiRecipient && it.value.value.toInt() != 5)
                MultiRecipientMainFragment.navigate(fragment, it.value.value.toInt(), repeatPageDto)
        }
    }

    private fun askMultiErase() {
        fragment.showModal{
            message(R.string.multi_recipient_erase_existing_lbl)
            positiveButton {
                // The button can fire after the fragment is detached, and the list is shown only
                // while it is still added.
                if (fragment.isAdded) {
                    showDialog(true)
                }
            }
            negativeButton()
        }
    }

    private fun setSelectedItem(value: OptionValue?) {
        // A null value empties the text but leaves the recipient rows as they are.
        if (value == null) {
            binding.selectInput.setText("")
            return
        }
        // Searches all sections, not only the filtered ones; an unknown value leaves the text
        // unchanged.
        sections.flatMap { it.options }
            .find { it.value == value }
            ?.label?.let {
                binding.selectInput.setText(SpannableStringBuilder(it))
            }

        // Reads the recipients back from the binder so that a restored value also restores its
        // recipient rows.
        multirecipientData = binder.getMultiRecipientsList()
        binding.multiRecipientList.visibility =
            if (multirecipientData.isNotEmpty()) View.VISIBLE else View.GONE
        adapter.submitList(
            multirecipientData.map { MultiRecipient(it.recipientData.getValue("toFirstName"), it.recipientData) }
                .toMutableList()
        )
    }

    /**
     * Each section contributes its label as a header, if it has one, followed by its options; a
     * labelled section with two options yields three items.
     */
    private fun getChoiceItems(): List<Item<out ChoiceSection.Option>> {
        return sections
            .filter(sectionFiltering)
            .flatMap { section ->
                val items: List<Item<ChoiceSection.Option>> =
                    section.options.map { Item.Selectable(it, it.label) }
                section.label
                    ?.let { listOf(Item.Label(it)) + items }
                    ?: items
            }
    }
}
