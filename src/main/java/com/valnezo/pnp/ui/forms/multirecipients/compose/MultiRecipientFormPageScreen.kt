/*
 * Renders one page of a multi-recipient form as a vertically scrolling column with one input field
 * for each question in each block of the page. The public screen walks the page's blocks and
 * passes each question to the private field renderer, which picks a field composable by the
 * question's type. Every field reads its value, error and visibility as flows from the form state
 * owner and writes edits back through onInputValueChanged, keyed by the question's input name, so
 * the owner holds all field state across recompositions. Image picking and pronunciation actions
 * are not handled here; they go to the caller's callbacks, with the input name's value passed as
 * the recipient id.
 */
package com.valnezo.pnp.ui.forms.multirecipients.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.data.perso.form.QTDate
import com.valnezo.pnp.data.perso.form.QTFirstName
import com.valnezo.pnp.data.perso.form.QTGender
import com.valnezo.pnp.data.perso.form.QTPicture
import com.valnezo.pnp.data.perso.form.QTRadioChoice
import com.valnezo.pnp.data.perso.form.QTSelectChoice
import com.valnezo.pnp.data.perso.form.QTText
import com.valnezo.pnp.data.perso.form.QTTextArea
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.data.perso.form.QuestionValidationType
import com.valnezo.pnp.ui.forms.compose.fields.FormDatePickerField
import com.valnezo.pnp.ui.forms.compose.fields.FormDropdownField
import com.valnezo.pnp.ui.forms.compose.fields.FormFieldLabel
import com.valnezo.pnp.ui.forms.compose.fields.FormFirstNameField
import com.valnezo.pnp.ui.forms.compose.fields.FormGenderPickerField
import com.valnezo.pnp.ui.forms.compose.fields.FormPhotoPickerField
import com.valnezo.pnp.ui.forms.compose.fields.FormRadioChoiceField
import com.valnezo.pnp.ui.forms.compose.fields.FormTextAreaField
import com.valnezo.pnp.ui.forms.compose.fields.FormTextField
import com.valnezo.pnp.ui.forms.compose.fields.GenderOption
import com.valnezo.pnp.ui.forms.compose.fields.RadioOption
import com.valnezo.pnp.ui.forms.multirecipients.MultiRecipientFormStateOwner
import com.valnezo.pnp.ui.forms.multirecipients.MultiRecipientsViewState
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import java.time.LocalDate

/**
 * Stateless apart from the scroll position: the page layout comes from state.statePageDto, and
 * every callback is passed straight through to each question field unchanged.
 */
@Composable
fun MultiRecipientFormPageScreen(
    state: MultiRecipientsViewState,
    formStateOwner: MultiRecipientFormStateOwner,
    assets: AssetUrls,
    onPickImageFromGallery: (InputName) -> Unit,
    onPickImageFromCamera: (InputName) -> Unit,
    pronunciationStates: Map<String, CheckPronunciationViewState>,
    locale: String,
    onNameTextChange: (recipientId: String, text: String) -> Unit,
    onCheckPreviousPronunciation: (recipientId: String, gender: NamePronunciationCode?, name: String) -> Unit,
    onRetryPronunciation: (recipientId: String) -> Unit,
    onOtherPronunciationOptions: (recipientId: String, name: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the scroll offset survives recompositions caused by field edits or state flow
    // emissions.
    val scrollState = rememberScrollState()
    // The page may be null, for example before it is loaded; the safe calls below then draw only
    // the top spacer.
    val page = state.statePageDto

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(bottom = 16.dp),
    ) {
        Spacer(Modifier.height(16.dp))

        // Questions appear in block order, then question order within each block. Two kinds of
        // hiding apply: the static isHidden flag is filtered out here, and the owner's dynamic
        // visibility is checked inside the field itself.
        page?.blocks?.forEach { block ->
            block.questions
                .filter { !it.isHidden }
                .forEach { question ->
                    MultiRecipientQuestionField(
                        dto = question,
                        formStateOwner = formStateOwner,
                        assets = assets,
                        onPickImageFromGallery = onPickImageFromGallery,
                        onPickImageFromCamera = onPickImageFromCamera,
                        pronunciationStates = pronunciationStates,
                        locale = locale,
                        onNameTextChange = onNameTextChange,
                        onCheckPreviousPronunciation = onCheckPreviousPronunciation,
                        onRetryPronunciation = onRetryPronunciation,
                        onOtherPronunciationOptions = onOtherPronunciationOptions,
                    )
                    // This spacer is added even when the field returns early because the owner
                    // reports it invisible, so such a question still takes up 16 dp.
                    Spacer(Modifier.height(16.dp))
                }
        }
    }
}

/**
 * Chooses and wires one field composable for a question by its type. Every branch subscribes to
 * the owner's flows for this input name, and every edit is written back as an InputValue under the
 * same name.
 */
@Composable
private fun MultiRecipientQuestionField(
    dto: QuestionDto,
    formStateOwner: MultiRecipientFormStateOwner,
    assets: AssetUrls,
    onPickImageFromGallery: (InputName) -> Unit,
    onPickImageFromCamera: (InputName) -> Unit,
    pronunciationStates: Map<String, CheckPronunciationViewState>,
    locale: String,
    onNameTextChange: (recipientId: String, text: String) -> Unit,
    onCheckPreviousPronunciation: (recipientId: String, gender: NamePronunciationCode?, name: String) -> Unit,
    onRetryPronunciation: (recipientId: String) -> Unit,
    onOtherPronunciationOptions: (recipientId: String, name: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val inputName = dto.inputName
    // The initial value true makes the field render on the first frame, before the visibility flow
    // has emitted.
    val isVisible by formStateOwner.visibilityOf(inputName).collectAsState(true)

    // Questions hidden by the form state render nothing.
    if (!isVisible) return

    // The smart-cast type is bound here so branches can read type-specific data such as sections,
    // options or the linked id input.
    when (val type = dto.type) {
        is QTText -> {
            // Kept as a State rather than delegated, and read through .value when the field is
            // built; the empty string stands in until the flow emits.
            val value = formStateOwner.valueOf(inputName).collectAsState("")
            val err by formStateOwner.errorMessageOf(inputName).collectAsState(ErrorMessage.NoError)

            FormTextField(
                value = value.value,
                onValueChange = { formStateOwner.onInputValueChanged(inputName, InputValue(it)) },
                label = dto.label,
                placeholder = dto.placeholder,
                supportingTextError = err,
                enabled = true,
                modifier = modifier,
                maxInputCharacters = dto.maxCharacters,
            )
        }

        is QTTextArea -> {
            val value = formStateOwner.valueOf(inputName).collectAsState("")
            val err by formStateOwner.errorMessageOf(inputName).collectAsState(ErrorMessage.NoError)

            FormTextAreaField(
                value = value.value,
                onValueChange = { formStateOwner.onInputValueChanged(inputName, InputValue(it)) },
                label = dto.label,
                placeholder = dto.placeholder,
                supportingTextError = err,
                enabled = true,
                modifier = modifier,
                maxInputCharacters = dto.maxCharacters,
            )
        }

        is QTFirstName -> {
            val nameValue = formStateOwner.valueOf(inputName).collectAsState("")
            val err by formStateOwner.errorMessageOf(inputName).collectAsState(ErrorMessage.NoError)
            // A first-name question is tied to a second input, idInputName, which stores the
            // pronunciation code chosen for the name. It starts as null until that input has a
            // value.
            val nameId = formStateOwner.valueOf(type.idInputName).collectAsState(null)

            // The callback lambdas capture the State objects, so a click reads the current name
            // and id when it happens, not the values from when the lambda was created. The same
            // input name value serves as the recipient id and as the key into pronunciationStates.
            FormFirstNameField(
                name = nameValue.value,
                onNameChanged = { formStateOwner.onInputValueChanged(inputName, InputValue(it)) },
                onSelectName = { pronunciationCode ->
                    pronunciationCode?.let {
                        // Only a non-null code is written. Selecting nothing leaves any id stored
                        // earlier in place, while editing the name text does not clear it.
                        formStateOwner.onInputValueChanged(
                            type.idInputName,
                            InputValue(it)
                        )
                    }
                },
                label = dto.label,
                placeholder = dto.placeholder,
                supportingTextError = err,
                enabled = true,
                maxInputCharacters = dto.maxCharacters,
                pronunciationState = pronunciationStates[inputName.value],
                onSpeakRequested = { text ->
                    onNameTextChange(inputName.value, text)
                },
                onPreviousPronunciation = {
                    onCheckPreviousPronunciation(inputName.value, nameId.value, nameValue.value)
                },
                onRetryPronunciation = {
                    onRetryPronunciation(inputName.value)
                },
                onOtherOption = {
                    onOtherPronunciationOptions(inputName.value, nameValue.value)
                },
                modifier = modifier,
            )
        }

        is QTSelectChoice -> {
            // A null initial value means no option is shown as selected until the owner's flow
            // emits.
            val selected = formStateOwner.valueOf(inputName).collectAsState(null)
            val err by formStateOwner.errorMessageOf(inputName).collectAsState(ErrorMessage.NoError)

            FormDropdownField(
                state = selected.value,
                onValueChanged = { formStateOwner.onInputValueChanged(inputName, InputValue(it)) },
                label = dto.label,
                placeholder = dto.placeholder,
                sections = type.sections,
                supportingTextError = err,
                enabled = true,
                modifier = modifier,
            )
        }

        is QTRadioChoice -> {
            val selected = formStateOwner.valueOf(inputName).collectAsState(null)
            val err by formStateOwner.errorMessageOf(inputName).collectAsState(ErrorMessage.NoError)

            // The option DTOs are rebuilt into RadioOption objects on every recomposition of this
            // branch. Value, label and icon are copied in the order they appear in the question.
            val radioOptions = type.options.map { RadioOption(it.value, it.label, it.icon) }

            FormRadioChoiceField(
                state = selected.value,
                onValueChanged = { formStateOwner.onInputValueChanged(inputName, InputValue(it)) },
                label = dto.label,
                radioOptions = radioOptions,
                supportingTextError = err,
                enabled = true,
                modifier = modifier,
            )
        }

        is QTGender -> {
            val selected = formStateOwner.valueOf(inputName).collectAsState(null)
            val err by formStateOwner.errorMessageOf(inputName).collectAsState(ErrorMessage.NoError)

            // Exactly two choices are offered, always boy first and girl second, taken from the
            // question's type rather than from an option list.
            val genderOptions = listOf(
                GenderOption(type.boyValue, type.boyLabel, type.boyIcon),
                GenderOption(type.girlValue, type.girlLabel, type.girlIcon),
            )

            FormGenderPickerField(
                state = selected.value,
                onGenderChanged = { formStateOwner.onInputValueChanged(inputName, InputValue(it)) },
                label = dto.label,
                genderOptions = genderOptions,
                supportingTextError = err,
                enabled = true,
                modifier = modifier,
            )
        }

        is QTDate -> {
            val selected = formStateOwner.valueOf(inputName).collectAsState(null)
            val err by formStateOwner.errorMessageOf(inputName).collectAsState(ErrorMessage.NoError)

            // Any QVPastDate validation on the question limits the picker to dates strictly before
            // today.
            val hasMaxBeforeToday =
                dto.validations.any { it.type == QuestionValidationType.QVPastDate }
            // Computed on each recomposition from the system clock and default time zone. For
            // example, if the device date is the 10th, the latest date that can be picked is the
            // 9th; without the validation there is no upper limit.
            val maxDate = if (hasMaxBeforeToday) LocalDate.now().minusDays(1) else null

            FormDatePickerField(
                state = selected.value,
                onDateChanged = { formStateOwner.onInputValueChanged(inputName, InputValue(it)) },
                label = dto.label,
                placeholder = dto.placeholder,
                supportingTextError = err,
                enabled = true,
                modifier = modifier,
                maxAllowedDate = maxDate,
            )
        }

        is QTPicture -> {
            // Gallery and camera picks are handed to the caller with this input name, so the
            // picked image must be stored by that code. Removing the image is the only change made
            // here, writing a null InputValue.
            val selected = formStateOwner.valueOf(inputName).collectAsState(null)
            val err by formStateOwner.errorMessageOf(inputName).collectAsState(ErrorMessage.NoError)

            FormPhotoPickerField(
                state = selected.value,
                onPickImageFromGallery = onPickImageFromGallery,
                onTakePhoto = onPickImageFromCamera,
                onRemoveImage = { formStateOwner.onInputValueChanged(inputName, InputValue(null)) },
                inputName = inputName,
                label = dto.label,
                placeholder = dto.placeholder,
                supportingTextError = err,
                enabled = true,
                modifier = modifier,
            )
        }

        else -> {
            // Any other question type shows only its label, if one exists. No value or error is
            // collected, so such questions cannot be edited on this page.
            dto.label?.let { FormFieldLabel(it) }
        }
    }
}
