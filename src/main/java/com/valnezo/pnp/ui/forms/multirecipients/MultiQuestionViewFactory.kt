/*
 * Builds the Android view for each question on a multi-recipient form page. createView picks a
 * builder by question type, and each builder wraps the question's input name in a
 * QuestionViewStateBinder. Every binder shares the parent view model's formStateOwner and the
 * fragment's view lifecycle scope. After building, createView gives each view an id from a
 * ViewIdRegistry over the saved state registry. Dependent choice lists also follow the parent view
 * model's state stream, so that the parent question's answer reaches them.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.QTAiPrompt
import com.valnezo.pnp.data.perso.form.QTAiTitle
import com.valnezo.pnp.data.perso.form.QTDateKinder
import com.valnezo.pnp.data.perso.form.QTKinderPhone
import com.valnezo.pnp.data.perso.form.QTTextArea
import com.valnezo.pnp.data.perso.form.OptionValue
import com.valnezo.pnp.data.perso.form.PageDto
import com.valnezo.pnp.data.perso.form.QTCheckboxChoice
import com.valnezo.pnp.data.perso.form.QTChoiceDependent
import com.valnezo.pnp.data.perso.form.QTCountry
import com.valnezo.pnp.data.perso.form.QTDate
import com.valnezo.pnp.data.perso.form.QTFirstName
import com.valnezo.pnp.data.perso.form.QTGender
import com.valnezo.pnp.data.perso.form.QTPhoneNumber
import com.valnezo.pnp.data.perso.form.QTPicture
import com.valnezo.pnp.data.perso.form.QTRadioChoice
import com.valnezo.pnp.data.perso.form.QTRecipient
import com.valnezo.pnp.data.perso.form.QTSelectChoice
import com.valnezo.pnp.data.perso.form.QTText
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientView
import com.valnezo.pnp.ui.forms.ChooseImageFlow
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.forms.ViewIdRegistry
import com.valnezo.pnp.ui.forms.view.AiTitleQuestionView
import com.valnezo.pnp.ui.forms.view.CheckboxQuestionView
import com.valnezo.pnp.ui.forms.view.TextAreaQuestionView
import com.valnezo.pnp.ui.forms.view.DateQuestionView
import com.valnezo.pnp.ui.forms.view.FirstNameQuestionView
import com.valnezo.pnp.ui.forms.view.GenderPickerQuestionView
import com.valnezo.pnp.ui.forms.view.PhoneInputQuestionView
import com.valnezo.pnp.ui.forms.view.PhotoPickerQuestionView
import com.valnezo.pnp.ui.forms.view.RadioChoiceQuestionView
import com.valnezo.pnp.ui.forms.view.SelectCountryQuestionView
import com.valnezo.pnp.ui.forms.view.SelectListQuestionView
import com.valnezo.pnp.ui.forms.view.TextInputQuestionView

/**
 * showRecipientsLink goes only to checkbox views and showPhoneNumberMessage only to QTPhoneNumber
 * views; repeatPageDto must be a RecipientPageDto whenever a QTSelectChoice question is built.
 */
class MultiQuestionViewFactory(
    private val context: Context,
    private val fragment: MultiRecipientPageFragment,
    private val chooseImageFlow: ChooseImageFlow,
    savedStateRegistry: SavedStateRegistry,
    private val showRecipientsLink: Boolean,
    private val showPhoneNumberMessage: Boolean,
    private val repeatPageDto: PageDto
) {

    /**
     * Ids come from the input name through this registry, not from view type, so one question
     * keeps the id it is given here.
     */
    private val idRegistry = ViewIdRegistry(savedStateRegistry)
    /**
     * Runs while the factory is being constructed: requireParentFragment throws if the fragment
     * has no parent, and the cast throws if the parent is not a MultiRecipientMainFragment.
     */
    private val parentViewModelDelegate = with(MultiRecipientMainFragment) { (fragment.requireParentFragment() as MultiRecipientMainFragment).getMultiRecipientViewModel() }
    /**
     * Reads the delegate's value on every access instead of holding the model in a field.
     */
    private val parentViewModel: MultiRecipientViewModel get() = parentViewModelDelegate.value

    /**
     * The when is exhaustive over question types, and QTDateKinder throws IllegalStateException
     * here. Must run while the fragment has a view, because every binder reads viewLifecycleOwner.
     */
    internal fun createView(question: QuestionDto, assetUrls: AssetUrls): View {
        return when (val type = question.type) {
            is QTRecipient -> createRecipientView(question, type)
            is QTSelectChoice -> createSelectInput(question, type)
            is QTCheckboxChoice -> createCheckBoxInput(question, type, assetUrls)
            is QTRadioChoice -> createRadioChoice(question, type)
            is QTPicture -> createPhotoPicker(question)
            is QTDate -> createDateInput(question)
            // Keeps the dependent list in sync with the option chosen in its parent question
            is QTChoiceDependent -> createSelectInput(question, type)
                .bindViewState { selectList, state ->
                    selectList.setSelectedParentOption(
                        state.formState.currentValueOf<OptionValue?>(type.parentName)
                    )
                }
            is QTText -> createTextInput(question)
            is QTFirstName -> createFirsNameQuestion(question, type)
            is QTGender -> createGenderPicker(question, type)
            is QTCountry -> createCountrySelector(question, type)
            is QTPhoneNumber -> createPhoneInput(question, type, showPhoneNumberMessage)
            // The AI story view needs the create-perso model; here the prompt is a plain text area.
            is QTTextArea, is QTAiPrompt -> TextAreaQuestionView(context, question, createBinder(question))
            is QTAiTitle -> AiTitleQuestionView(context, question, createBinder(question))
            // The kinder phone is a plain phone number here; the kinder call date exists only in the Compose form.
            is QTKinderPhone -> PhoneInputQuestionView(context, question, createBinder(question), false, null)
            is QTDateKinder -> error("Question type $type is shown by the Compose form only")
        }.also {
            // Runs after every branch, so the id depends only on the input name, whichever view
            // type was built.
            it.id = idRegistry.get(question.inputName)
        }
    }

    /**
     * The recipient view gets an empty list and null for its last two arguments, so only the group
     * flag and the binder come from the question.
     */
    private fun createRecipientView(dto: QuestionDto, recipient: QTRecipient) =
        ChooseRecipientView(
            context,
            fragment,
            recipient.isGroup,
            createBinder(dto.inputName),
            emptyList(),
            null
        )

    /**
     * The area-code binder exists only when the country type names an areaCodeInput; otherwise the
     * view gets null.
     */
    private fun createCountrySelector(
        dto: QuestionDto,
        country: QTCountry
    ): SelectCountryQuestionView {

        return SelectCountryQuestionView(
            context,
            fragment,
            dto.label,
            dto.placeholder,
            createBinder(dto),
            country.areaCodeInput?.let { createBinder(it) }
        )
    }

    /**
     * The parameter shadows the property of the same name, and createView passes the property. As
     * with the country selector, the area-code binder is null when no areaCodeInput is set.
     */
    private fun createPhoneInput(
        dto: QuestionDto,
        number: QTPhoneNumber,
        showPhoneNumberMessage: Boolean
    ): PhoneInputQuestionView {
        return PhoneInputQuestionView(context, dto, createBinder(dto), showPhoneNumberMessage, number.areaCodeInput?.let { createBinder(it) })
    }

    /**
     * Uses two binders, one for the question's own input and one for idInputName, and also passes
     * the shared parent view model.
     */
    private fun createFirsNameQuestion(dto: QuestionDto, name: QTFirstName): FirstNameQuestionView {
       return  FirstNameQuestionView(
            context,
            fragment,
            dto,
            createBinder(dto),
            createBinder(name.idInputName),
            parentViewModel,
            null
        )
    }

    /**
     * Delegates to the Context.RadioChoice extension at the end of this file, which turns the
     * choice options into appearances.
     */
    private fun createRadioChoice(
        dto: QuestionDto,
        choice: QTRadioChoice
    ): RadioChoiceQuestionView {
        return context.RadioChoice(dto, choice, createBinder(dto))
    }

    /**
     * Chosen by overload on the QTSelectChoice type. The cast throws ClassCastException when
     * repeatPageDto is any other PageDto.
     */
    private fun createSelectInput(
        dto: QuestionDto,
        choice: QTSelectChoice,
    ): SelectListQuestionView {
        return SelectListQuestionView(
            context,
            fragment,
            dto,
            choice,
            createBinder(dto),
            repeatPageDto as RecipientPageDto
        )
    }

    /**
     * The dependent overload needs no page DTO. createView then chains bindViewState onto its
     * result, so the parent option reaches the list.
     */
    private fun createSelectInput(
        dto: QuestionDto,
        dependent: QTChoiceDependent,
    ): SelectListQuestionView {
        return SelectListQuestionView(context, fragment, dto, dependent, createBinder(dto))
    }

    /**
     * The image picking itself goes through the chooseImageFlow passed to this factory.
     */
    private fun createPhotoPicker(dto: QuestionDto): PhotoPickerQuestionView {
        return PhotoPickerQuestionView(context, fragment, dto, chooseImageFlow, createBinder(dto))
    }

    /**
     * The input name is passed separately from the binder, together with the recipients-link flag
     * and the asset URLs from createView.
     */
    private fun createCheckBoxInput(
        dto: QuestionDto,
        choice: QTCheckboxChoice,
        env: AssetUrls
    ): CheckboxQuestionView {
        return CheckboxQuestionView(context, choice, createBinder(dto), dto.inputName, fragment, showRecipientsLink, env)
    }

    private fun createTextInput(dto: QuestionDto): TextInputQuestionView {
        return TextInputQuestionView(context, dto, createBinder(dto))
    }

    private fun createDateInput(dto: QuestionDto): DateQuestionView {
        return DateQuestionView(context, fragment, dto, createBinder(dto))
    }

    /**
     * Launches one coroutine in the view lifecycle scope per call. It collects every state the
     * parent model emits and runs function with this view, pausing below STARTED. It ends with the
     * view lifecycle. Returns the receiver so the call can be chained onto a builder.
     */
    private fun <T> T.bindViewState(function: suspend (T, MultiRecipientsViewState) -> Unit): T {
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            parentViewModel.observeState().collect {
                function(this@bindViewState, it)
            }
        }

        return this
    }

    /**
     * The binder's value type is fixed to OptionValue? because the gender picker is typed as a
     * RadioChoiceQuestionView.
     */
    private fun createGenderPicker(dto: QuestionDto, gender: QTGender): RadioChoiceQuestionView {
        return GenderPickerQuestionView(context, dto.label, gender, createBinder<OptionValue?>(dto))
    }

    /**
     * Shortcut that keys the binder by the question's input name.
     */
    private fun <T> createBinder(dto: QuestionDto): QuestionViewStateBinder<T> {
        return createBinder(dto.inputName)
    }

    /**
     * Every binder shares the same formStateOwner, so views write into one form state keyed by
     * name. viewLifecycleOwner throws if the fragment's view does not exist.
     */
    private fun <T> createBinder(name: InputName): QuestionViewStateBinder<T> {
        return QuestionViewStateBinder(name, parentViewModel.formStateOwner, fragment.viewLifecycleOwner.lifecycleScope)
    }
}

/**
 * Top-level extension, so the receiver Context becomes the view's context.
 */
private fun Context.RadioChoice(
    dto: QuestionDto,
    choice: QTRadioChoice,
    binder: QuestionViewStateBinder<OptionValue?>
) = RadioChoiceQuestionView(
    this,
    choice.options.map {
        // Builds one appearance per option, in option order, from its value, label and icon.
        RadioChoiceQuestionView.OptionAppearance(
            value = it.value,
            it.label,
            it.icon
        )
    },
    dto.label,
    layoutOrientation = 1,
    binder
)
