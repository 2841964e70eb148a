/*
 * Builds one Android View per form question by matching the question's type, and gives each view a
 * binder that links its input name to the parent view model's form state owner and the fragment's
 * view lifecycle scope. createView is the entry point: it picks a creator by type, then sets the
 * view id from a registry keyed by input name. Dependent selects also collect the whole view
 * state, so they can follow the current value of another question. The parent view model comes
 * from the parent fragment, so that fragment must exist and be a CreatePersoFragment when the
 * factory is constructed.
 */
package com.valnezo.pnp.ui.parent.create_perso

import android.content.Context
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistry

import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.OptionValue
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
import com.valnezo.pnp.ui.parent.create_perso.view.CheckboxQuestionView
import com.valnezo.pnp.ui.parent.create_perso.view.DateQuestionView
import com.valnezo.pnp.ui.parent.create_perso.view.FirstNameQuestionView
import com.valnezo.pnp.ui.parent.create_perso.view.GenderPickerQuestionView
import com.valnezo.pnp.ui.parent.create_perso.view.PhoneInputQuestionView
import com.valnezo.pnp.ui.parent.create_perso.view.PhotoPickerQuestionView
import com.valnezo.pnp.ui.parent.create_perso.view.RadioChoiceQuestionView
import com.valnezo.pnp.ui.parent.create_perso.view.SelectCountryQuestionView
import com.valnezo.pnp.ui.parent.create_perso.view.SelectListQuestionView
import com.valnezo.pnp.ui.parent.create_perso.view.TextInputQuestionView
import com.valnezo.pnp.ui.parent.perso.ChooseRecipientView

import kotlinx.coroutines.flow.collect

/**
 * Only checkbox views receive showRecipientsLink; the saved-state registry is used only to build
 * the id registry.
 */
internal class QuestionViewFactory(
    private val context: Context,
    private val fragment: CreatePersoPageFragment,
    private val chooseImageFlow: ChooseImageFlow,
    savedStateRegistry: SavedStateRegistry,
    private val showRecipientsLink: Boolean,
) {
    /**
     * Gives each input name a view id; it is built from the saved-state registry passed to the
     * constructor.
     */
    private val idRegistry = ViewIdRegistry(savedStateRegistry)

    internal fun createView(question: QuestionDto): View {
        // This when is an expression with no else branch, so the compiler requires every question
        // type to be covered; a new type needs its own branch here.
        val view = when (val type = question.type) {
            is QTRecipient -> createRecipientView(question, type)
            is QTSelectChoice -> createSelectInput(question, type)
            is QTCheckboxChoice -> createCheckBoxInput(question, type)
            is QTRadioChoice -> createRadioChoice(question, type)
            is QTPicture -> createPhotoPicker(question)
            is QTDate -> createDateInput(question)
            // Treat as regular select
            is QTChoiceDependent -> {
                // The smart cast picks the QTChoiceDependent overload of createSelectInput. On
                // each emitted state, the current value of the question named parentName is read
                // and passed to the view. For example, choosing an option in the parent question
                // updates the form state, and this select then receives that option.
                createSelectInput(question, type).bindViewState { selectView, newState ->
                    val parentName = type.parentName
                    val parentValue = newState.formState.currentValueOf<OptionValue>(parentName)
                    selectView.setSelectedParentOption(parentValue)
                }
            }
            is QTText -> createTextInput(question)
            is QTFirstName -> createFirsNameQuestion(question, type)
            is QTGender -> createGenderPicker(question, type)
            is QTCountry -> createCountrySelector(question,type)
            is QTPhoneNumber -> createPhoneInput(question, type)
        }

        // Setting the id here covers every branch. Android saves and restores view hierarchy state
        // by view id, so each question view needs its own id.
        view.id = idRegistry.get(question.inputName)
        return view
    }

    /**
     * This uses the InputName overload of createBinder, since the recipient view receives only the
     * input name.
     */
    private fun createRecipientView(
        dto: QuestionDto,
        recipient: QTRecipient
    ): ChooseRecipientView = ChooseRecipientView(
        context = context,
        fragment = fragment,
        recipient.isGroup,
        createBinder(dto.inputName),
    )

    private fun createCheckBoxInput(
        dto: QuestionDto,
        choice: QTCheckboxChoice
    ) = CheckboxQuestionView(
        context = context,
        dto = choice,
        binder = createBinder(dto),
        inputName = dto.inputName,
        fragment = fragment,
        showRecipients = showRecipientsLink,
    )

    private fun createSelectInput(
        dto: QuestionDto,
        choice: QTSelectChoice
    ) = SelectListQuestionView(
        context = context,
        fragment = fragment,
        dto = dto,
        selectChoiceDto = choice,
        binder = createBinder(dto),
    )

    /**
     * Kotlin chooses between the two createSelectInput overloads by the static type of the second
     * argument.
     */
    private fun createSelectInput(
        dto: QuestionDto,
        dependent: QTChoiceDependent
    ) = SelectListQuestionView(
        context = context,
        fragment = fragment,
        dto = dto,
        selectChoiceDto = dependent,
        binder = createBinder(dto),
    )

    /**
     * Delegates to the top-level RadioChoice function below, which maps the options into their
     * display form.
     */
    private fun createRadioChoice(
        dto: QuestionDto,
        choice: QTRadioChoice,
    ) = RadioChoice(
        context,
        dto,
        choice,
        binder = createBinder(dto),
    )

    private fun createPhotoPicker(dto: QuestionDto): PhotoPickerQuestionView =
        PhotoPickerQuestionView(
            context,
            fragment = fragment,
            dto,
            chooseImageFlow,
            binder = createBinder(dto)
        )

    private fun createDateInput(dto: QuestionDto): DateQuestionView = DateQuestionView(
        context = context,
        fragment = fragment,
        dto = dto,
        binder = createBinder(dto)
    )

    private fun createTextInput(dto: QuestionDto): TextInputQuestionView =
        TextInputQuestionView(context, dto, binder = createBinder(dto))

    /**
     * Two binders are created: one for this question's own input and one for name.idInputName, so
     * the view can write a second value to a separate form entry.
     */
    private fun createFirsNameQuestion(dto: QuestionDto, name: QTFirstName): FirstNameQuestionView =
        FirstNameQuestionView(
            context,
            fragment = fragment,
            dto,
            binder = createBinder(dto),
            genderBinder = createBinder(name.idInputName)
        )

    private fun createGenderPicker(
        dto: QuestionDto,
        gender: QTGender,
    ): RadioChoiceQuestionView {
        // GenderPickerQuestionView is returned where a RadioChoiceQuestionView is declared, so it
        // must be a subtype of that view.
        return GenderPickerQuestionView(
            context,
            dto.label, gender,
            binder = createBinder(dto)
        )
    }

    /**
     * codeBinder is null when the country type has no areaCodeInput; otherwise the function
     * reference calls the InputName overload of createBinder.
     */
    private fun createCountrySelector(dto: QuestionDto, country: QTCountry): SelectCountryQuestionView = SelectCountryQuestionView(
        context,
        fragment = fragment,
        dto.label,
        dto.placeholder,
        binder = createBinder(dto),
        codeBinder = country.areaCodeInput?.let(::createBinder)
    )

    private fun createPhoneInput(
        dto: QuestionDto, number: QTPhoneNumber
    ): PhoneInputQuestionView = PhoneInputQuestionView(
        context,
        dto,
        binder = createBinder(dto),
        areaCodeBinder = number.areaCodeInput?.let(::createBinder),
    )

    /**
     * launchWhenStarted suspends the collection while the view lifecycle is below STARTED and
     * cancels it when that lifecycle is destroyed. The receiver is returned so the call can be
     * chained onto a creator.
     */
    private fun <T> T.bindViewState(render: suspend T.(CreatePersoViewState) -> Unit): T {
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            parentViewModel.observeState().collect {
                render(it)
            }
        }
        return this
    }

    private fun <T> createBinder(dto: QuestionDto): QuestionViewStateBinder<T> = createBinder<T>(dto.inputName)

    /**
     * The type parameter T is inferred from the binder parameter of each view's constructor. All
     * binders share the same form state owner, so views communicate through it and not with each
     * other.
     */
    private fun <T> createBinder(inputName: InputName): QuestionViewStateBinder<T> {
        return QuestionViewStateBinder(
            inputName,
            parentViewModel.formStateOwner,
            fragment.viewLifecycleOwner.lifecycleScope,
        )
    }

    /**
     * The delegate is created during construction, which calls requireParentFragment at that time.
     * It throws if the fragment has no parent, and the cast fails if the parent is not a
     * CreatePersoFragment.
     */
    private val parentViewModel: CreatePersoViewModel by CreatePersoFragment.getCreatePersoViewModel(
        fragment.requireParentFragment() as CreatePersoFragment
    )
}

/**
 * Named like a class but defined as a plain function. It copies the value, label and icon of each
 * option, keeping their order, into the options of a RadioChoiceQuestionView.
 */
internal fun RadioChoice(
    context: Context,
    dto: QuestionDto,
    choice: QTRadioChoice,
    binder: QuestionViewStateBinder<OptionValue>,
) = RadioChoiceQuestionView(
    context,
    options = choice.options.map {
        RadioChoiceQuestionView.OptionAppearance(
            it.value,
            it.label,
            icon = it.icon
        )
    },
    label = dto.label,
    type = 1,
    binder = binder,
)
