/*
 * Renders one Compose input for each form question, choosing the widget from the question's type
 * and wiring it to a shared CreatePersoFormStateOwner. Each field reads its value and error as
 * flows keyed by the question's input name, and sends edits back through onInputValueChanged or a
 * more specific owner method, so the owner holds all form state and these composables hold none.
 * QuestionField applies visibility and the global enabled flag before dispatching. Some fields
 * also read other inputs, such as a parent choice, a name id or an area code. Actions the owner
 * cannot complete alone, such as picking photos, choosing recipients or checking pronunciations,
 * go to callbacks from the caller.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.natpryce.valueOrNull
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.call.CountryDto
import com.valnezo.pnp.data.perso.call.GetCountries
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.data.perso.form.QTAiStory
import com.valnezo.pnp.data.perso.form.QTAiTitle
import com.valnezo.pnp.data.perso.form.QTCheckboxChoice
import com.valnezo.pnp.data.perso.form.QTChoiceDependent
import com.valnezo.pnp.data.perso.form.QTCountry
import com.valnezo.pnp.data.perso.form.QTDate
import com.valnezo.pnp.data.perso.form.QTDateKinder
import com.valnezo.pnp.data.perso.form.QTFirstName
import com.valnezo.pnp.data.perso.form.QTGender
import com.valnezo.pnp.data.perso.form.QTParagraph
import com.valnezo.pnp.data.perso.form.QTPhoneKinder
import com.valnezo.pnp.data.perso.form.QTPhoneNumber
import com.valnezo.pnp.data.perso.form.QTPhoto
import com.valnezo.pnp.data.perso.form.QTRadioChoice
import com.valnezo.pnp.data.perso.form.QTRecipient
import com.valnezo.pnp.data.perso.form.QTSelectChoice
import com.valnezo.pnp.data.perso.form.QTText
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.data.perso.form.QuestionValidationType
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import com.valnezo.pnp.ui.forms.CreatePersoFormStateOwner
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.compose.fields.FormAiStoryField
import com.valnezo.pnp.ui.forms.compose.fields.FormAiTitleField
import com.valnezo.pnp.ui.forms.compose.fields.FormCheckboxField
import com.valnezo.pnp.ui.forms.compose.fields.FormCountryField
import com.valnezo.pnp.ui.forms.compose.fields.FormDatePickerField
import com.valnezo.pnp.ui.forms.compose.fields.FormDropdownField
import com.valnezo.pnp.ui.forms.compose.fields.FormFieldLabel
import com.valnezo.pnp.ui.forms.compose.fields.FormFirstNameField
import com.valnezo.pnp.ui.forms.compose.fields.FormGenderPickerField
import com.valnezo.pnp.ui.forms.compose.fields.FormMultiRecipientField
import com.valnezo.pnp.ui.forms.compose.fields.FormPhoneInputField
import com.valnezo.pnp.ui.forms.compose.fields.FormPhotoPickerField
import com.valnezo.pnp.ui.forms.compose.fields.FormRadioChoiceField
import com.valnezo.pnp.ui.forms.compose.fields.FormRecipientField
import com.valnezo.pnp.ui.forms.compose.fields.FormTextAreaField
import com.valnezo.pnp.ui.forms.compose.fields.FormTextField
import com.valnezo.pnp.ui.forms.compose.fields.GenderOption
import com.valnezo.pnp.ui.forms.compose.fields.RadioOption
import com.valnezo.pnp.ui.forms.view.compose.KinderDateSelectView
import com.valnezo.pnp.ui.forms.view.compose.kinderCallDates
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState

import java.time.LocalDate

import kotlinx.coroutines.delay

import org.koin.compose.koinInject

/**
 * Wait between attempts while the country list keeps coming back empty or failed. CountryField
 * retries at this pace for as long as it stays composed.
 */
private const val COUNTRY_RETRY_DELAY_MS = 5000L

/**
 * Renders the Compose field matching the question type.
 *
 * Per-field state: each field collects its own input value / error message via collectAsState.
 */
@Composable
fun QuestionField(
    question: QuestionDto,
    formStateOwner: CreatePersoFormStateOwner,
    recipientPage: RecipientPageDto?,
    assets: AssetUrls,
    availableLanguages: List<LocaleInfoDto>,
    args: CreatePersoViewModel.Args,
    onPickImageFromGallery: (InputName) -> Unit,
    onPickImageFromCamera: (InputName) -> Unit,
    onRecipientSelected: (RecipientId) -> Unit,
    recipientState: ChooseRecipientViewState?,
    localeInfo: LocaleInfoDto?,
    onRecipientLoadMore: () -> Boolean,
    onLanguageClick: () -> Unit,
    multiRecipientData: List<MergingDto>,
    onOpenMultiRecipientForm: (Int) -> Unit,
    onEditMultiRecipient: (Int, MergingDto) -> Unit,
    onEraseMultiRecipientConfirmed: () -> Unit,
    pronunciationStates: Map<String, CheckPronunciationViewState>,
    locale: String,
    onNameTextChange: (String, String) -> Unit,
    onCheckPreviousPronunciation: (String, NamePronunciationCode?, String) -> Unit,
    onRetryPronunciation: (String) -> Unit,
    onOtherPronunciationOptions: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    isReadOnly: Boolean = false,
    isLoading: Boolean = false,
    onGenerateClick: () -> Unit = {},
    showLabel: Boolean = true,
) {
    // The initial value true shows the field until the owner's visibility flow first emits, so a
    // field never starts out hidden.
    val isVisible = formStateOwner.visibilityOf(question.inputName).collectAsState(true)
    // One enabled flag for the whole form, passed to every field that takes one. The AI story, AI
    // title and read-only widgets ignore it.
    val enabled = formStateOwner.isEnabled().collectAsState(true)
    // Both flows are collected before this early return, so a hidden field keeps observing its
    // visibility and recomposes in place once it becomes visible again.
    if (!isVisible.value) return

    // Each branch passes the matching type subclass along with the question, so a field can read
    // its own data, such as sections, options, from/to dates or linked input names.
    when (val type = question.type) {
        is QTText -> TextInputField(question, formStateOwner, enabled.value, modifier)
        is QTParagraph -> TextAreaInputField(question, formStateOwner, enabled.value, modifier)
        is QTAiStory -> AiStoryField(question, formStateOwner, isReadOnly, isLoading, onGenerateClick, modifier)
        is QTAiTitle -> AiTitleFieldComposable(question, formStateOwner, modifier)
        is QTSelectChoice -> {
            // Select questions share one type, so only this exact input name picks the
            // multi-recipient widget instead of the plain dropdown.
            if (question.inputName.value == "multiRecipientQuestion") {
                // Only this branch receives the multi-recipient list and its open, edit and erase
                // callbacks. Every other select question never sees them.
                MultiRecipientSelectField(question, type, formStateOwner, multiRecipientData, enabled.value, onOpenMultiRecipientForm, onEditMultiRecipient, onEraseMultiRecipientConfirmed, modifier)
            } else {
                // Plain dropdown: the chosen value is written straight to the owner under the
                // question's input name.
                SelectChoiceField(question, type, formStateOwner, enabled.value, modifier)
            }
        }
        is QTChoiceDependent -> DependentChoiceField(question, type, formStateOwner, enabled.value, modifier)
        is QTRadioChoice -> RadioChoiceField(question, type, formStateOwner, enabled.value, modifier)
        is QTCheckboxChoice -> CheckboxChoiceField(question, type, formStateOwner, enabled.value, modifier)
        is QTPhoto -> PhotoPickerField(question, formStateOwner, onPickImageFromGallery, onPickImageFromCamera, enabled.value, modifier)
        is QTDate -> DatePickerField(question, formStateOwner, enabled.value, modifier)
        is QTDateKinder -> KinderDatePickerField(question, type, formStateOwner, enabled.value, modifier)
        is QTGender -> GenderPickerField(question, type, formStateOwner, enabled.value, modifier)
        is QTFirstName -> FirstNameField(question, type, formStateOwner, enabled.value, pronunciationStates[question.inputName.value], locale, { newText -> onNameTextChange(question.inputName.value, newText) }, { code, text -> onCheckPreviousPronunciation(question.inputName.value, code, text) }, { onRetryPronunciation(question.inputName.value) }, { text -> onOtherPronunciationOptions(question.inputName.value, text) }, modifier)
        is QTCountry -> CountryField(question, type, formStateOwner, enabled.value, modifier)
        is QTPhoneNumber -> PhoneNumberField(question, type, formStateOwner, enabled.value, modifier)
        is QTPhoneKinder -> KinderPhoneField(question, formStateOwner, enabled.value, modifier)
        is QTRecipient -> RecipientField(question, type, formStateOwner, recipientState, localeInfo, availableLanguages, onRecipientSelected, onRecipientLoadMore, onLanguageClick, showLabel, enabled.value, modifier)
    }
}

/**
 * Date question with an optional past-only limit and a soft warning for recent dates. The widget
 * shows the warning text without blocking the choice.
 */
@Composable
private fun DatePickerField(dto: QuestionDto, owner: CreatePersoFormStateOwner, enabled: Boolean, modifier: Modifier = Modifier) {
    // The context is captured here so the warningFor lambda can load a localized string outside
    // composition.
    val context = LocalContext.current
    // Null until the owner emits, so the picker starts with no date chosen.
    val valueState = owner.valueOf(dto.inputName).collectAsState(null)
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // Questions validated as past dates only allow dates up to yesterday
    val maxDate = if (dto.validations.any { it.type == QuestionValidationType.QVPastDate }) {
        // Recomputed on every recomposition, so the limit moves forward if the screen stays open
        // past midnight.
        LocalDate.now().minusDays(1)
    } else {
        // Without a past-date validation the picker has no upper bound.
        null
    }
    // The picker itself writes each chosen date to the owner. Validation errors come back only
    // through errorMessageOf.
    FormDatePickerField(
        value = valueState.value,
        onValueChange = { owner.onInputValueChanged(dto.inputName, InputValue(it)) },
        label = dto.label,
        placeholder = dto.placeholder,
        errorMessage = errorState.value,
        enabled = enabled,
        modifier = modifier,
        maxDate = maxDate,
        warningFor = { date: LocalDate ->
            if (date.isAfter(LocalDate.now().minusYears(1))) {
                // Example: a date six months ago is after today minus one year, so this warning
                // appears. A date two years ago falls to the null branch.
                context.getString(R.string.form_birthdayLess1YearOld_lbl)
            } else {
                // Null means no warning for dates at least one year before today.
                null
            }
        },
    )
}

/**
 * Date picker limited to the call dates between the question's from and to values. The label and
 * error are drawn here rather than by the select view.
 */
@Composable
private fun KinderDatePickerField(
    dto: QuestionDto,
    kinder: QTDateKinder,
    owner: CreatePersoFormStateOwner,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Null until the owner emits, so no date is marked as chosen at first.
    val valueState = owner.valueOf(dto.inputName).collectAsState(null)
    // NoError is the starting value, so no error text is drawn before validation has run.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // Keyed on the range bounds, so the list of dates is rebuilt only when from or to changes, not
    // on every recomposition.
    val kinderDates = remember(kinder.from, kinder.to) {
        // Both bounds are turned into LocalDate values before kinderCallDates builds the
        // selectable list from them.
        kinderCallDates(kinder.from.toLocalDate(), kinder.to.toLocalDate())
    }

    // Top-to-bottom stack: optional label, optional error, then the date selector.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A question with no label simply skips the label row.
        dto.label?.let { label ->
            FormFieldLabel(label = label, modifier = Modifier.padding(horizontal = 16.dp))
        }
        // The error row needs both a HasError state and a non-null message. A HasError with a null
        // message shows nothing.
        val hasError = errorState.value is ErrorMessage.HasError
        // A safe cast keeps NoError, or any other ErrorMessage case, from throwing here.
        val errorMsg = (errorState.value as? ErrorMessage.HasError)?.message
        // Both checks must pass before the red error text row is added.
        if (hasError && errorMsg != null) {
            // The error is drawn in plain red rather than a theme color, between the label and the
            // selector.
            Text(
                text = errorMsg,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = Color.Red,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The select view takes no enabled flag, so the onChange guard below is the only thing
        // that stops edits while the form is disabled.
        KinderDateSelectView(
            value = valueState.value,
            dates = kinderDates,
            onChange = { if (enabled) owner.onInputValueChanged(dto.inputName, InputValue(it)) },
        )
    }
}

/**
 * Country dropdown whose list is loaded through an injected GetCountries call. Choosing a country
 * also sets the linked area-code input.
 */
@Composable
private fun CountryField(dto: QuestionDto, country: QTCountry, owner: CreatePersoFormStateOwner, enabled: Boolean, modifier: Modifier = Modifier) {
    // Null until the owner emits, so no country is selected at first.
    val valueState = owner.valueOf(dto.inputName).collectAsState(null)
    // NoError until the owner emits an error for this input.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // Resolved from Koin at composition. It is also the produceState key, so a different instance
    // starts a new load.
    val getCountries = koinInject<GetCountries>()
    // Starts with an empty list, so the dropdown shows no countries until a non-empty result
    // arrives.
    val countriesState = produceState(initialValue = emptyList<CountryDto>(), getCountries) {
        // Skips the load when a list is already held, so a restart does not fetch again.
        if (value.isNotEmpty()) return@produceState

        // Keeps trying until there is a usable list. The coroutine is cancelled, ending the loop,
        // when the field leaves composition.
        while (true) {
            // A failed call and an empty success are treated the same, because both become an
            // empty list and lead to a retry.
            val result = getCountries().valueOrNull() ?: emptyList()
            // Only a non-empty list is accepted as a loaded result.
            if (result.isNotEmpty()) {
                // Publishing the list recomposes FormCountryField with the countries.
                value = result
                // Ends the producer, so no further calls run once countries are loaded.
                return@produceState
            }
            // Example: if the first call fails, the next attempt runs about 5000 ms later, and so
            // on until a call returns a non-empty list.
            delay(COUNTRY_RETRY_DELAY_MS)
        }
    }
    // The dropdown reports both the country id and its area code. Both go to onCountrySelected
    // with the question's areaCodeInput, so the owner can update the two inputs together.
    FormCountryField(
        value = valueState.value,
        onValueChange = { countryId, areaCode ->
            owner.onCountrySelected(dto.inputName, country.areaCodeInput, countryId, areaCode)
        },
        label = dto.label,
        placeholder = dto.placeholder,
        countries = countriesState.value,
        errorMessage = errorState.value,
        enabled = enabled,
        modifier = modifier,
    )
}

/**
 * Single-line text question, capped at the question's maxCharacters.
 */
@Composable
private fun TextInputField(dto: QuestionDto, owner: CreatePersoFormStateOwner, enabled: Boolean, modifier: Modifier = Modifier) {
    // Starts as an empty string, so the text field never has to handle a null value.
    val valueState = owner.valueOf(dto.inputName).collectAsState("")
    // NoError until the owner emits an error for this input.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // Every keystroke is sent to the owner, and the shown text comes back through the value flow,
    // so the owner stays the single source of the text.
    FormTextField(
        value = valueState.value,
        onValueChange = { owner.onInputValueChanged(dto.inputName, InputValue(it)) },
        label = dto.label,
        placeholder = dto.placeholder,
        errorMessage = errorState.value,
        enabled = enabled,
        modifier = modifier,
        maxLength = dto.maxCharacters,
    )
}

/**
 * Multi-line variant of TextInputField, with the same value, error and length handling.
 */
@Composable
private fun TextAreaInputField(dto: QuestionDto, owner: CreatePersoFormStateOwner, enabled: Boolean, modifier: Modifier = Modifier) {
    // Empty string until the owner emits, like the single-line field.
    val valueState = owner.valueOf(dto.inputName).collectAsState("")
    // NoError until the owner emits an error for this input.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // Edits go to the owner, and the text shown is whatever its value flow emits back.
    FormTextAreaField(
        value = valueState.value,
        onValueChange = { owner.onInputValueChanged(dto.inputName, InputValue(it)) },
        label = dto.label,
        placeholder = dto.placeholder,
        errorMessage = errorState.value,
        enabled = enabled,
        modifier = modifier,
        maxLength = dto.maxCharacters,
    )
}

/**
 * Shows AI-generated story text. Generating it is left to the caller's onGenerateClick, and the
 * read-only and loading flags also come from the caller.
 */
@Composable
private fun AiStoryField(
    dto: QuestionDto,
    owner: CreatePersoFormStateOwner,
    isReadOnly: Boolean,
    isLoading: Boolean,
    onGenerateClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the value is observed. This field has no error display and no onValueChange, so it
    // never writes to the owner itself.
    val valueState = owner.valueOf(dto.inputName).collectAsState("")
    // The generated text reaches the widget only through the owner's value flow for this input.
    FormAiStoryField(
        value = valueState.value,
        label = dto.label,
        isReadOnly = isReadOnly,
        isLoading = isLoading,
        onGenerateClick = onGenerateClick,
        modifier = modifier,
    )
}

/**
 * Display-only title: it reads the owner's value and offers no way to edit it.
 */
@Composable
private fun AiTitleFieldComposable(
    dto: QuestionDto,
    owner: CreatePersoFormStateOwner,
    modifier: Modifier = Modifier,
) {
    // Empty string until a title value is emitted for this input.
    val valueState = owner.valueOf(dto.inputName).collectAsState("")
    // No enabled flag, error or change callback is passed, so this widget only displays the title.
    FormAiTitleField(
        value = valueState.value,
        label = dto.label,
        modifier = modifier,
    )
}

/**
 * Dropdown built from the sections held by the select-choice type.
 */
@Composable
private fun SelectChoiceField(dto: QuestionDto, choice: QTSelectChoice, owner: CreatePersoFormStateOwner, enabled: Boolean, modifier: Modifier = Modifier) {
    // Null until the owner emits, so nothing is chosen at first.
    val valueState = owner.valueOf(dto.inputName).collectAsState(null)
    // NoError until the owner emits an error for this input.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // The value chosen from the sections is written back under the question's input name.
    FormDropdownField(
        value = valueState.value,
        onValueChange = { owner.onInputValueChanged(dto.inputName, InputValue(it)) },
        label = dto.label,
        placeholder = dto.placeholder,
        sections = choice.sections,
        errorMessage = errorState.value,
        enabled = enabled,
        modifier = modifier,
    )
}

/**
 * Select question that also manages a list of extra recipients. The caller owns that list and its
 * open, edit and erase actions.
 */
@Composable
private fun MultiRecipientSelectField(dto: QuestionDto, choice: QTSelectChoice, owner: CreatePersoFormStateOwner, multiRecipientData: List<MergingDto>, enabled: Boolean, onOpenMultiRecipientForm: (Int) -> Unit, onEditMultiRecipient: (Int, MergingDto) -> Unit, onEraseMultiRecipientConfirmed: () -> Unit, modifier: Modifier = Modifier) {
    // Null until the owner emits, so nothing is chosen at first.
    val valueState = owner.valueOf(dto.inputName).collectAsState(null)
    // NoError until the owner emits an error for this input.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // Only the selected value goes through the owner. The recipient list changes only through the
    // caller's callbacks.
    FormMultiRecipientField(
        value = valueState.value,
        onValueChange = { owner.onInputValueChanged(dto.inputName, InputValue(it)) },
        label = dto.label,
        placeholder = dto.placeholder,
        sections = choice.sections,
        multiRecipientData = multiRecipientData,
        errorMessage = errorState.value,
        enabled = enabled,
        onOpenMultiRecipientForm = onOpenMultiRecipientForm,
        onEditMultiRecipient = onEditMultiRecipient,
        onEraseMultiRecipientConfirmed = onEraseMultiRecipientConfirmed,
        modifier = modifier,
    )
}

/**
 * Dropdown whose choices depend on the value of another question, named by the type's parentName.
 */
@Composable
private fun DependentChoiceField(dto: QuestionDto, dependent: QTChoiceDependent, owner: CreatePersoFormStateOwner, enabled: Boolean, modifier: Modifier = Modifier) {
    // Null until the owner emits, so nothing is chosen at first.
    val valueState = owner.valueOf(dto.inputName).collectAsState(null)
    // NoError until the owner emits an error for this input.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // Observing the parent recomposes this field whenever the parent answer changes, so the
    // choices follow it.
    val parentState = owner.valueOf(dependent.parentName).collectAsState(null)
    // The choices come from the current parent value, which is null before the parent's flow
    // emits.
    val sections = dependent.selectableSectionsFor(parentState.value)
    // With no choices for the current parent value, nothing is drawn, not even the label or the
    // error.
    if (sections.isNotEmpty()) {
        // Same dropdown as SelectChoiceField, but fed the sections filtered by the parent value.
        FormDropdownField(
            value = valueState.value,
            onValueChange = { owner.onInputValueChanged(dto.inputName, InputValue(it)) },
            label = dto.label,
            placeholder = dto.placeholder,
            sections = sections,
            errorMessage = errorState.value,
            enabled = enabled,
            modifier = modifier,
        )
    }
}

/**
 * Radio group whose options are copied from the type.
 */
@Composable
private fun RadioChoiceField(dto: QuestionDto, choice: QTRadioChoice, owner: CreatePersoFormStateOwner, enabled: Boolean, modifier: Modifier = Modifier) {
    // Null until the owner emits, so no option is selected at first.
    val valueState = owner.valueOf(dto.inputName).collectAsState(null)
    // NoError until the owner emits an error for this input.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // Each option is mapped to a RadioOption carrying its value, label and icon, in the type's
    // order.
    FormRadioChoiceField(
        value = valueState.value,
        onValueChange = { owner.onInputValueChanged(dto.inputName, InputValue(it)) },
        label = dto.label,
        options = choice.options.map { RadioOption(value = it.value, label = it.label, icon = it.icon) },
        errorMessage = errorState.value,
        enabled = enabled,
        modifier = modifier,
    )
}

/**
 * Single checkbox whose value is a boolean.
 */
@Composable
private fun CheckboxChoiceField(dto: QuestionDto, choice: QTCheckboxChoice, owner: CreatePersoFormStateOwner, enabled: Boolean, modifier: Modifier = Modifier) {
    // Starts unchecked until the owner emits.
    val valueState = owner.valueOf(dto.inputName).collectAsState(false)
    // NoError until the owner emits an error for this input.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // The label comes from the type's single option rather than from the question's own label.
    FormCheckboxField(
        checked = valueState.value,
        onCheckedChange = { owner.onInputValueChanged(dto.inputName, InputValue(it)) },
        label = choice.option.label,
        errorMessage = errorState.value,
        enabled = enabled,
        modifier = modifier,
    )
}

/**
 * Photo input. Gallery and camera picking are left to the caller, who gets the input name to route
 * the chosen image back.
 */
@Composable
private fun PhotoPickerField(dto: QuestionDto, owner: CreatePersoFormStateOwner, onPickImageFromGallery: (InputName) -> Unit, onPickImageFromCamera: (InputName) -> Unit, enabled: Boolean, modifier: Modifier = Modifier) {
    // Null until the owner emits, so no image is shown at first.
    val valueState = owner.valueOf(dto.inputName).collectAsState(null)
    // NoError until the owner emits an error for this input.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // Only clearing is handled here. It writes a null typed as ImageLocation? so the cleared value
    // keeps the image type.
    FormPhotoPickerField(
        value = valueState.value,
        onPickFromGallery = onPickImageFromGallery,
        onUseCamera = onPickImageFromCamera,
        onClearImage = { owner.onInputValueChanged(dto.inputName, InputValue(null as ImageLocation?)) },
        inputName = dto.inputName,
        label = dto.label,
        hint = dto.placeholder,
        errorMessage = errorState.value,
        enabled = enabled,
        modifier = modifier,
    )
}

/**
 * Two-option gender picker built from the boy and girl fields of the type.
 */
@Composable
private fun GenderPickerField(dto: QuestionDto, gender: QTGender, owner: CreatePersoFormStateOwner, enabled: Boolean, modifier: Modifier = Modifier) {
    // Null until the owner emits, so neither option is selected at first.
    val valueState = owner.valueOf(dto.inputName).collectAsState(null)
    // NoError until the owner emits an error for this input.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // Options are always boy first, then girl, each with its own value, label and icon.
    FormGenderPickerField(
        value = valueState.value,
        onValueChange = { owner.onInputValueChanged(dto.inputName, InputValue(it)) },
        label = dto.label,
        options = listOf(
            GenderOption(value = gender.boyValue, label = gender.boyLabel, icon = gender.boyIcon),
            GenderOption(value = gender.girlValue, label = gender.girlLabel, icon = gender.girlIcon),
        ),
        errorMessage = errorState.value,
        enabled = enabled,
        modifier = modifier,
    )
}

/**
 * First-name field that also tracks a name id stored under a second input, idInputName, and
 * exposes pronunciation actions. QuestionField has already bound the question's input name into
 * these callbacks.
 */
@Composable
private fun FirstNameField(
    dto: QuestionDto,
    name: QTFirstName,
    owner: CreatePersoFormStateOwner,
    enabled: Boolean,
    pronunciationState: CheckPronunciationViewState?,
    locale: String,
    onNameTextChange: (String) -> Unit,
    onCheckPronunciation: (NamePronunciationCode?, String) -> Unit,
    onRetryPronunciation: () -> Unit,
    onOtherPronunciationOptions: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Empty string until the owner emits the name text.
    val valueState = owner.valueOf(dto.inputName).collectAsState("")
    // NoError until the owner emits an error for this input.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // The id lives under its own input, so it is read separately from the typed text.
    val idState = owner.valueOf(name.idInputName).collectAsState(null)
    // Text edits go to the owner and also to onTextChanged. The pronunciation lambdas read the
    // state values when clicked, so they always send the latest id and text.
    FormFirstNameField(
        value = valueState.value,
        onValueChange = { owner.onInputValueChanged(dto.inputName, InputValue(it)) },
        onNameIdChanged = { owner.onInputValueChanged(name.idInputName, InputValue(it)) },
        label = dto.label,
        placeholder = dto.placeholder,
        errorMessage = errorState.value,
        enabled = enabled,
        maxLength = dto.maxCharacters,
        pronunciationState = pronunciationState,
        onTextChanged = onNameTextChange,
        onCheckPronunciation = { onCheckPronunciation(idState.value, valueState.value) },
        onRetryPronunciation = onRetryPronunciation,
        onOtherPronunciationOptions = { onOtherPronunciationOptions(valueState.value) },
        modifier = modifier,
    )
}

/**
 * Phone field that can show, and edit, an area code held in a separate input.
 */
@Composable
private fun PhoneNumberField(dto: QuestionDto, number: QTPhoneNumber, owner: CreatePersoFormStateOwner, enabled: Boolean, modifier: Modifier = Modifier) {
    // Empty string until the owner emits the phone number.
    val phoneState = owner.valueOf(dto.inputName).collectAsState("")
    // NoError until the owner emits an error for this input.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // Whether a question has areaCodeInput is fixed per question, so this branch does not switch
    // between collect and remember across recompositions.
    val countryState = number.areaCodeInput?.let { areaCodeInput ->
        owner.valueOf(areaCodeInput).collectAsState("")
    } ?: remember {
        // Fallback when the question has no area code input
        mutableStateOf("")
    }
    // onAreaCodeChanged is null when there is no area-code input, so the widget gets no way to
    // change a code that is not stored anywhere.
    FormPhoneInputField(
        value = phoneState.value,
        onValueChange = { owner.onInputValueChanged(dto.inputName, InputValue(it)) },
        displayAreaCode = countryState.value,
        onAreaCodeChanged = number.areaCodeInput?.let { key ->
            { newValue -> owner.onInputValueChanged(key, InputValue(newValue)) }
        },
        label = dto.label,
        placeholder = dto.placeholder,
        errorMessage = errorState.value,
        enabled = enabled,
        modifier = modifier,
    )
}

/**
 * Phone field whose prefix comes from the owner's current call country instead of a form input.
 */
@Composable
private fun KinderPhoneField(dto: QuestionDto, owner: CreatePersoFormStateOwner, enabled: Boolean, modifier: Modifier = Modifier) {
    // Empty string until the owner emits the phone number.
    val phoneState = owner.valueOf(dto.inputName).collectAsState("")
    // NoError until the owner emits an error for this input.
    val errorState = owner.errorMessageOf(dto.inputName).collectAsState(ErrorMessage.NoError)
    // Seeded with the owner's current call country, so the first frame already shows its dial
    // prefix before the flow emits.
    val countryState = owner.kinderCallCountry().collectAsState(owner.currentKinderCallCountry())
    // onAreaCodeChanged is null, so this field only displays the prefix.
    FormPhoneInputField(
        value = phoneState.value,
        onValueChange = { owner.onInputValueChanged(dto.inputName, InputValue(it)) },
        displayAreaCode = countryState.value.dialPrefix,
        onAreaCodeChanged = null,
        label = dto.label,
        placeholder = dto.placeholder,
        errorMessage = errorState.value,
        enabled = enabled,
        modifier = modifier,
    )
}

/**
 * Recipient chooser. Nothing is drawn while the caller has no recipient state.
 */
@Composable
private fun RecipientField(
    dto: QuestionDto,
    recipient: QTRecipient,
    owner: CreatePersoFormStateOwner,
    state: ChooseRecipientViewState?,
    localeInfo: LocaleInfoDto?,
    availableLanguages: List<LocaleInfoDto>,
    onRecipientSelected: (RecipientId) -> Unit,
    onRecipientLoadMore: () -> Boolean,
    onLanguageClick: () -> Unit,
    showLabel: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The selected recipient id is read from the form, so the selection shown is the one the owner
    // holds.
    val idState = owner.valueOf(dto.inputName).collectAsState(null)
    // Null state means nothing is drawn for this question.
    if (state != null) {
        // On selection the id is stored in the form first, then the caller is notified, so the
        // form value is already set when onRecipientSelected runs.
        FormRecipientField(
            state = state,
            selectedRecipientId = idState.value,
            onRecipientSelected = { id ->
                owner.onInputValueChanged(dto.inputName, InputValue(id))
                onRecipientSelected(id)
            },
            onLoadMore = onRecipientLoadMore,
            localeInfo = localeInfo,
            availableLanguages = availableLanguages,
            onLanguageClick = onLanguageClick,
            showLabel = showLabel,
            enabled = enabled,
            modifier = modifier,
        )
    }
}
