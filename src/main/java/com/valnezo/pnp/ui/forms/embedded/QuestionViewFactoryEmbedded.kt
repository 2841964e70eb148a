/*
 * Builds one Android view for each form question, choosing the view class from the question's type
 * and passing it the shared fragment, callbacks and scroll-to-error action. Each view gets one or
 * more binders, keyed by input name, that connect it to the form state of a CreatePersoViewModel
 * taken from the fragment. Binders and state observers run in the fragment's view lifecycle scope,
 * so views must be built while the fragment has a view. After a view is built, createView gives it
 * an id from a ViewIdRegistry backed by the supplied saved-state registry.
 */
package com.valnezo.pnp.ui.forms.embedded

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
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
import com.valnezo.pnp.ui.forms.ChooseImageFlow
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.forms.ViewIdRegistry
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
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class QuestionViewFactoryEmbedded(
    private val context: Context,
    private val fragment: Fragment,
    private val chooseImageFlow: ChooseImageFlow,
    savedStateRegistry: SavedStateRegistry,
    private val scrollToError: ((View) -> Unit)? = null,
) {

    /**
     * The saved-state registry is only needed to build this registry, which is why the constructor
     * parameter is not kept as a field.
     */
    private val idRegistry = ViewIdRegistry(savedStateRegistry)

    /**
     * The view model is looked up on first use, not when the factory is constructed. NONE means
     * there is no locking, so it must only be touched from one thread.
     */
    private val parentViewModel: CreatePersoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        fragment.getStateViewModel<CreatePersoViewModel>()
    }

    /**
     * Picks a builder by question type and then gives the result its id. For example, a
     * QTChoiceDependent question becomes a SelectListQuestionView. On every parent state emission,
     * that view also receives the current OptionValue of the question named by parentName.
     * QTDateKinder always throws IllegalStateException through error().
     */
    internal fun createView(
        question: QuestionDto,
        assetUrls: AssetUrls,
        availableLanguages: List<LocaleInfoDto>,
        args: CreatePersoViewModel.Args
    ): View {
        val result = when (question.type) {
            is QTRecipient -> createRecipientView(
                question = question,
                type = question.type,
                availableLanguages = availableLanguages,
                args = args,
            )
            is QTSelectChoice -> createSelectInput(question = question, type = question.type)
            is QTCheckboxChoice -> createCheckBoxInput(
                question = question,
                type = question.type,
                assetUrls = assetUrls,
            )
            is QTRadioChoice -> createRadioChoice(question = question, type = question.type)
            is QTPicture -> createPhotoPicker(question = question)
            is QTDate -> createDateInput(question = question)
            is QTChoiceDependent -> createSelectInput(
                question = question,
                type = question.type
            ).bindViewState { selectList, state ->
                selectList.setSelectedParentOption(state.formState.currentValueOf<OptionValue?>(question.type.parentName))
            }
            is QTText -> createTextInput(question = question)
            is QTFirstName -> {
                createFirsNameQuestion(question = question, type = question.type)
            }
            is QTGender -> {
                createGenderPicker(question, question.type)
            }
            is QTCountry -> {
                createCountrySelector(question, question.type)
            }
            is QTPhoneNumber -> {
                createPhoneInput(question, question.type)
            }
            is QTTextArea -> TextAreaQuestionView(context, question, createBinder(question), scrollToError)
            is QTAiTitle -> AiTitleQuestionView(context, question, createBinder(question), scrollToError)
            is QTAiPrompt -> AiStoryQuestionView(context, question, createBinder(question), scrollToError, parentViewModel)
                .bindViewState { view, state -> view.setupGeneratingView(state) }
            // The kinder phone is a plain phone number here; the kinder call date exists only in the Compose form.
            is QTKinderPhone -> PhoneInputQuestionView(context, question, createBinder(question), false, null, scrollToError)
            is QTDateKinder -> error("Question type ${question.type} is shown by the Compose form only")
        }
        // The id is set here, after the when, so no branch has to set it. It comes from the
        // registry, keyed by the question's input name.
        result.id = idRegistry[question.inputName]
        return result
    }

    /**
     * isGroup comes from the recipient type. The binder is keyed by the question's input name, the
     * same key createBinder(question) would use.
     */
    private fun createRecipientView(
        question: QuestionDto,
        type: QTRecipient,
        availableLanguages: List<LocaleInfoDto>,
        args: CreatePersoViewModel.Args,
    ): ChooseRecipientViewEmbedded {
        return ChooseRecipientViewEmbedded(
            context = context,
            fragment = fragment,
            isGroup = type.isGroup,
            binder = createBinder(question.inputName),
            availableLanguages = availableLanguages,
            args = args,
        )
    }

    /**
     * Binds two inputs: the country id under the question's own input name, and the area code
     * under type.areaCodeInput. When areaCodeInput is null, no area-code binder is passed.
     */
    private fun createCountrySelector(
        question: QuestionDto,
        type : QTCountry,
    ): SelectCountryQuestionView {
        return SelectCountryQuestionView(
            context = context,
            fragment = fragment,
            label = question.label,
            placeholder = question.placeholder,
            countryIdBinder = createBinder(question),
            areaCodeBinder = type.areaCodeInput?.let { createBinder(it) },
            actionScroll = scrollToError,
        )
    }

    /**
     * Warnings are turned off here. The area-code binder exists only when the type names an
     * areaCodeInput, unlike the QTKinderPhone branch, which always passes null.
     */
    private fun createPhoneInput(
        question: QuestionDto,
        type: QTPhoneNumber,
    ) : PhoneInputQuestionView {
        return PhoneInputQuestionView(
            context = context,
            question = question,
            binder = createBinder(question),
            showWarning = false,
            areaCodeBinder = type.areaCodeInput?.let {
                createBinder(it)
            },
            actionScroll = scrollToError,
        )
    }

    /**
     * Two binders are used: the typed name under the question's input name, and a second one under
     * type.idInputName. The view also gets the parent view model directly.
     */
    private fun createFirsNameQuestion(
        question: QuestionDto,
        type: QTFirstName
    ) : FirstNameQuestionView {
        return FirstNameQuestionView(
            context = context,
            fragment = fragment,
            question = question,
            nameBinder = createBinder(question),
            nameCodeBinder = createBinder(type.idInputName),
            parentViewModel = parentViewModel,
            actionScroll = scrollToError,
        )
    }

    /**
     * The binder's type parameter is inferred as OptionValue? from the parameter type of
     * RadioChoice.
     */
    private fun createRadioChoice(
        question: QuestionDto,
        type: QTRadioChoice,
    ) = RadioChoice(
        context = context,
        dto = question, choice = type,
        viewStateBinder = createBinder(question),
    )

    /**
     * This overload and the next differ only in the type parameter. The smart-cast type in
     * createView's when chooses between them at compile time.
     */
    private fun createSelectInput(
        question: QuestionDto,
        type: QTSelectChoice,
    ): SelectListQuestionView = SelectListQuestionView(
        context = context,
        fragment = fragment,
        question = question,
        dto = type,
        binder = createBinder(question),
        scrollToFirstError = scrollToError,
    )

    private fun createSelectInput(
        question: QuestionDto,
        type: QTChoiceDependent,
    ) = SelectListQuestionView(
        context = context,
        fragment = fragment,
        question = question,
        dto = type,
        binder = createBinder(question),
        scrollToFirstError = scrollToError,
    )

    /**
     * Reuses the constructor's chooseImageFlow, so every photo question built by this factory
     * shares one image-choosing flow.
     */
    private fun createPhotoPicker(question: QuestionDto): PhotoPickerQuestionView {
        return PhotoPickerQuestionView(
            context = context,
            fragment = fragment,
            question = question,
            chooseImageFlow = chooseImageFlow,
            binder = createBinder(question),
            actionScroll = scrollToError,
        )
    }

    /**
     * The recipients link is always turned off. The input name is passed separately from the
     * binder.
     */
    private fun createCheckBoxInput(
        question: QuestionDto,
        type: QTCheckboxChoice,
        assetUrls: AssetUrls,
    ): CheckboxQuestionView = CheckboxQuestionView(
        context = context,
        dto = type,
        binder = createBinder(question),
        inputName = question.inputName,
        fragment = fragment,
        showRecipientsLink = false,
        assetUrls = assetUrls,
        actionScroll = scrollToError,
    )

    private fun createTextInput(
        question: QuestionDto
    ) = TextInputQuestionView(
        context = context,
        question = question,
        binder = createBinder(question),
        actionScroll = scrollToError,
    )

    private fun createDateInput(
        question: QuestionDto
    ) = DateQuestionView(
        context = context,
        fragment = fragment,
        question = question,
        binder = createBinder(question),
        actionScroll = scrollToError,
    )

    // Re-renders the receiver with each new parent state while the fragment's view is started.
    private fun <T> T.bindViewState(
        render: suspend (T, CreatePersoViewState) -> Unit,
    ) : T {
        // The coroutine runs in the view lifecycle scope, so collection is cancelled when the
        // fragment's view is destroyed and restarts only for views built after that.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            parentViewModel.observeState().collect {
                render(this@bindViewState, it)
            }
        }
        // Returning the receiver lets this call be chained onto a constructor expression inside
        // the when.
        return this
    }

    private fun createGenderPicker(
        question: QuestionDto,
        type: QTGender,
    ): RadioChoiceQuestionView {
        // The GenderPickerQuestionView is returned as its RadioChoiceQuestionView supertype. It
        // receives the question's label and the QTGender type.
        return GenderPickerQuestionView(
            context = context,
            label = question.label,
            question = type,
            binder = createBinder(question)
        )
    }

    /**
     * T is inferred at each call site from the binder parameter type of the view's constructor.
     * This overload only forwards the question's input name.
     */
    private fun <T> createBinder(
        question: QuestionDto
    ): QuestionViewStateBinder<T> {
        return createBinder(inputname = question.inputName)
    }

    private fun <T> createBinder(
        inputname: InputName
    ) : QuestionViewStateBinder<T> {
        // Every binder shares the parent view model's formStateOwner, so all questions read and
        // write one form state. Binders also get the view lifecycle scope, so work they launch
        // there ends with the view.
        return QuestionViewStateBinder<T>(
            inputName = inputname,
            stateOwner = parentViewModel.formStateOwner,
            scope = fragment.viewLifecycleOwner.lifecycleScope,
        )
    }

}
