/*
 * Builds one Android view per form question by matching the question's type, giving each view a
 * QuestionViewStateBinder bound to the parent CreatePersoViewModel's form state. createView is the
 * only entry point: it picks a per-type helper, sometimes chains bindViewState so the view follows
 * later view-model states, and then assigns the view an id from ViewIdRegistry keyed by the
 * question's input name. Binders and observers run in the page fragment's view lifecycle scope, so
 * views must be created while that fragment's view exists.
 */
package com.valnezo.pnp.ui.forms

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.QTAiPrompt
import com.valnezo.pnp.data.perso.form.QTAiTitle
import com.valnezo.pnp.data.perso.form.QTDateKinder
import com.valnezo.pnp.data.perso.form.QTKinderPhone
import com.valnezo.pnp.data.perso.form.QTTextArea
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
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientView
import com.valnezo.pnp.ui.forms.CreatePersoFragment.Companion.createPersoViewModel
import com.valnezo.pnp.ui.forms.view.AiStoryQuestionView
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
 * showRecipientsLink and showPhoneNumberMessage only reach the checkbox and phone-number views;
 * scrollToFirstError goes to every view except the recipient and gender views.
 */
class QuestionViewFactory(
    private val context: Context,
    private val fragment: CreatePersoPageFragment,
    private val chooseImageFlow: ChooseImageFlow,
    savedStateRegistry: SavedStateRegistry,
    private val showRecipientsLink: Boolean,
    private val showPhoneNumberMessage: Boolean,
    private val scrollToFirstError: (View) -> Unit,
) {
    /**
     * Registers a saved-state provider on construction, so only one factory can use a given
     * registry at a time; the registry rejects a second provider under the same key.
     */
    private val idRegistry = ViewIdRegistry(savedStateRegistry)
    /**
     * The delegate expression runs when the factory is constructed, so the page fragment must
     * already sit under a CreatePersoFragment; requireParentFragment throws otherwise, and any
     * other parent type fails the cast.
     */
    private val parentViewModel: CreatePersoViewModel by
        (fragment.requireParentFragment() as CreatePersoFragment).createPersoViewModel

    /**
     * Each parameter besides question reaches only one branch: dto only the QTSelectChoice view,
     * assets only the checkbox view, and availableLanguages and args only the recipient view. The
     * id from idRegistry is the same for the same inputName, so two questions sharing an input
     * name would get the same view id.
     */
    internal fun createView(
        question: QuestionDto,
        dto: RecipientPageDto?,
        assets: AssetUrls,
        availableLanguages: List<LocaleInfoDto>,
        args: CreatePersoViewModel.Args,
    ): View = when (val type = question.type) {
        is QTRecipient -> createRecipientView(question, type, availableLanguages, args)
        is QTSelectChoice -> createSelectInput(question, type, dto)
        is QTCheckboxChoice -> createCheckBoxInput(question, type, assets)
        is QTRadioChoice -> createRadioChoice(question, type)
        is QTPicture -> createPhotoPicker(question)
        is QTDate -> createDateInput(question)
        is QTChoiceDependent -> createSelectInput(question, type)
            .bindViewState { selectList, state ->
                val value = state.formState.currentValueOf<OptionValue?>(type.parentName)
                // The value is null while the parent question has no answer, and it is re-sent on
                // every state the view model emits.
                selectList.setSelectedParentOption(value)
            }
        is QTText -> createTextInput(question)
        is QTFirstName -> createFirsNameQuestion(question, type)
        is QTGender -> createGenderPicker(question, type)
        is QTCountry -> createCountrySelector(question, type)
        is QTPhoneNumber -> createPhoneInput(question, type, showPhoneNumberMessage)
        is QTTextArea -> TextAreaQuestionView(context, question, createBinder(question), scrollToFirstError)
        is QTAiTitle -> AiTitleQuestionView(context, question, createBinder(question), scrollToFirstError)
        is QTAiPrompt -> AiStoryQuestionView(context, question, createBinder(question), scrollToFirstError, parentViewModel)
            .bindViewState { view, state -> view.setupGeneratingView(state) }
        // The kinder phone is a plain phone number here; the kinder call date exists only in the Compose form.
        is QTKinderPhone -> PhoneInputQuestionView(context, question, createBinder(question), false, null, scrollToFirstError)
        is QTDateKinder -> error("Question type $type is shown by the Compose form only")
    }.also { view ->
        // set an id to view to enable automatic state saving/restoring:
        view.id = idRegistry[question.inputName]
    }

    /**
     * The binder is built from the input name directly; isGroup decides the recipient view's mode.
     */
    private fun createRecipientView(
        dto: QuestionDto,
        recipient: QTRecipient,
        list: List<LocaleInfoDto>,
        args: CreatePersoViewModel.Args,
    ) = ChooseRecipientView(
        context,
        fragment,
        recipient.isGroup,
        createBinder(dto.inputName),
        list,
        args
    )

    /**
     * A second binder exists only when the question has an areaCodeInput; otherwise the view gets
     * null.
     */
    private fun createCountrySelector(dto: QuestionDto, country: QTCountry) = SelectCountryQuestionView(
        context,
        fragment,
        dto.label,
        dto.placeholder,
        createBinder(dto),
        country.areaCodeInput?.let { createBinder(it) },
        scrollToFirstError
    )

    /**
     * Uses the same optional area-code binder as the country selector.
     */
    private fun createPhoneInput(dto: QuestionDto, number: QTPhoneNumber, showMessage: Boolean) = PhoneInputQuestionView(
        context,
        dto,
        createBinder(dto),
        showMessage,
        number.areaCodeInput?.let { createBinder(it) },
        scrollToFirstError,
    )

    /**
     * Two binders are made, one for the question's own input name and one for idInputName, so the
     * view works with two separate form entries.
     */
    private fun createFirsNameQuestion(dto: QuestionDto, name: QTFirstName) = FirstNameQuestionView(
        context,
        fragment,
        dto,
        createBinder(dto),
        createBinder(name.idInputName),
        parentViewModel,
        scrollToFirstError,
    )


    /**
     * Delegates to the top-level RadioChoice function, which maps the options into view
     * appearances.
     */
    private fun createRadioChoice(dto: QuestionDto, choice: QTRadioChoice) =
        RadioChoice(context, dto, choice, createBinder(dto), scrollToFirstError)

    /**
     * This overload is chosen for QTSelectChoice and carries the optional recipient page.
     */
    private fun createSelectInput(
        dto: QuestionDto,
        choice: QTSelectChoice,
        recipientPage: RecipientPageDto?,
    ) = SelectListQuestionView(
        context,
        fragment,
        dto,
        choice,
        createBinder(dto),
        recipientPage,
        scrollToFirstError
    )

    /**
     * The dependent overload has no recipient page; the parent selection reaches it through
     * bindViewState in createView.
     */
    private fun createSelectInput(dto: QuestionDto, dependent: QTChoiceDependent) =
        SelectListQuestionView(
            context,
            fragment,
            dto,
            dependent,
            createBinder(dto),
            scrollToFirstError
        )


    /**
     * Every photo question from this factory shares the one chooseImageFlow.
     */
    private fun createPhotoPicker(dto: QuestionDto) = PhotoPickerQuestionView(
        context,
        fragment,
        dto,
        chooseImageFlow,
        createBinder(dto),
        scrollToFirstError
    )

    /**
     * Gets the input name explicitly alongside its binder, plus the recipients-link flag and asset
     * URLs.
     */
    private fun createCheckBoxInput(dto: QuestionDto, choice: QTCheckboxChoice, urls: AssetUrls) =
        CheckboxQuestionView(
            context,
            choice,
            createBinder(dto),
            dto.inputName,
            fragment,
            showRecipientsLink,
            urls,
            scrollToFirstError
        )

    /**
     * Plain text input with only the shared binder and scroll callback.
     */
    private fun createTextInput(dto: QuestionDto) =
        TextInputQuestionView(context, dto, createBinder(dto), scrollToFirstError)

    /**
     * The fragment is passed so the date view can open its own UI from it.
     */
    private fun createDateInput(dto: QuestionDto) =
        DateQuestionView(context, fragment, dto, createBinder(dto), scrollToFirstError)


    /**
     * Returns the receiver unchanged, which lets it chain inside the when branches of createView.
     */
    private fun <T> T.bindViewState(func: suspend (T, CreatePersoViewState) -> Unit): T =
        apply {
            // launchWhenStarted pauses collection while the view lifecycle is below STARTED and
            // cancels it when the view is destroyed, so updates never reach a destroyed view.
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                parentViewModel.observeState().collect {
                    // The label is needed because inside the coroutine block this is the
                    // CoroutineScope, not the view.
                    func(this@bindViewState, it)
                }
            }
        }

    /**
     * Takes only the label rather than the whole question, and no scroll callback.
     */
    private fun createGenderPicker(dto: QuestionDto, gender: QTGender) = GenderPickerQuestionView(
        context,
        dto.label,
        gender,
        createBinder(dto)
    )

    /**
     * The binder's type T is inferred from the parameter type of the view constructor it is passed
     * to.
     */
    private fun <T> createBinder(dto: QuestionDto): QuestionViewStateBinder<T> = createBinder(dto.inputName)
    /**
     * Every binder from this factory shares one formStateOwner, so values are kept per input name
     * in the view model's form state.
     */
    private fun <T> createBinder(name: InputName): QuestionViewStateBinder<T> = QuestionViewStateBinder(
        name,
        parentViewModel.formStateOwner,
        fragment.viewLifecycleOwner.lifecycleScope
    )
}
