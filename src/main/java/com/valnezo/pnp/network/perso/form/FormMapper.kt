/*
 * Turns a protobuf Form into the ordered list of page DTOs the UI renders. map splits pages on
 * repeatPerRecipient, builds static block pages and per-recipient pages, can strip validations,
 * and puts a recipient-choice page first when any page holds a RECIPIENT question. Inside each
 * block, first-name audio questions are paired with their parent and the phone questions are
 * grouped; these are removed from a working list before the rest are mapped by type, and then
 * everything is re-sorted into the block's order. The conditionalValidations map, keyed by input
 * name, is read for show conditions, extra validations and the required flag on labels.
 */
package com.valnezo.pnp.network.perso.form

import com.valnezo.pnp.createPerso.Condition
import com.valnezo.pnp.data.perso.form.BlockPageDto
import com.valnezo.pnp.data.perso.form.ChoiceSection
import com.valnezo.pnp.data.perso.form.ChooseRecipientPageDto
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.Label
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
import com.valnezo.pnp.data.perso.form.QuestionBlock
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.data.perso.form.QuestionType
import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.QuestionValidationType
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.getImageUrl
import com.valnezo.pnp.network.perso.mapValidation
import ugm.sdk.pnp.common.v1.UrlFragment
import ugm.sdk.pnp.form.v1.FormProto.Block
import ugm.sdk.pnp.form.v1.FormProto.Form
import ugm.sdk.pnp.form.v1.FormProto.Page
import ugm.sdk.pnp.form.v1.FormProto.Question
import ugm.sdk.pnp.form.v1.FormProto.Question.Type

/**
 * conditionalValidations holds at most one Block.Validation per input name; a question with no
 * entry is always shown and gets no extra validation.
 */
internal class FormMapper(private val conditionalValidations: Map<InputName, Block.Validation>) {

    internal fun map(response: Form, withValidations: Boolean): List<PageDto> {
        // This searches every page, per-recipient ones included; the RECIPIENT question is kept
        // out of the other pages because mapQuestion returns null for it.
        val dto = response.pageWithRecipientChoiceQuestion()
        return response.pagesList
            .filter { !it.repeatPerRecipient }
            .mapNotNull { it.toBlockPage() }
            .let { pages ->
                if (withValidations) {
                    pages
                } else {
                    // Without validations, each question's validation set is emptied, but show
                    // conditions and the label's required flag stay as computed.
                    pages.blockWithoutValidations()
                }
            }
            .let { staticPages ->
                val multiRenderPages = response.pagesList
                    .filter { it.repeatPerRecipient }
                    .mapNotNull { it.toRecipientPage() }
                    .let { if (withValidations) it else it.recipientWithoutValidations() }
                when {
                    // The order is choice page, then per-recipient pages, then static pages; for
                    // example, a choice page, 2 recipient pages and 3 static pages give 6 pages in
                    // that order.
                    dto != null && multiRenderPages.isNotEmpty() -> listOf(dto) + multiRenderPages + staticPages
                    dto == null && multiRenderPages.isNotEmpty() -> multiRenderPages + staticPages
                    dto != null -> listOf(dto) + staticPages
                    else -> staticPages
                }
            }
    }

    private fun List<BlockPageDto>.blockWithoutValidations(): List<BlockPageDto> {
        return map { it.blockWithoutValidations() }
    }

    private fun List<RecipientPageDto>.recipientWithoutValidations(): List<RecipientPageDto> {
        return map { it.recipientWithoutValidations() }
    }

    private fun BlockPageDto.blockWithoutValidations(): BlockPageDto {
        return copy(blocks = blocks.map { it.withoutValidations() })
    }

    private fun RecipientPageDto.recipientWithoutValidations(): RecipientPageDto {
        return copy(blocks = blocks.map { it.withoutValidations() })
    }

    private fun QuestionBlock.withoutValidations(): QuestionBlock {
        return copy(
            questions = questions.map {
                it.copy(validations = emptySet())
            }
        )
    }

    private fun Page.toBlockPage(): BlockPageDto? {
        // A block whose questions all map to nothing, such as one holding only the RECIPIENT
        // question, is dropped here.
        val blocks = this.blocksList.mapNotNull { block ->
            val questions = block.mapQuestionsToDto()
            if (questions.isNotEmpty()) QuestionBlock(questions) else null
        }
        // A page left with no blocks becomes null, and the caller's mapNotNull removes it.
        return if (blocks.isEmpty()) null else BlockPageDto(icon, label, blocks)
    }

    private fun Page.toRecipientPage(): RecipientPageDto? {
        val blocks = this.blocksList.mapNotNull { block ->
            val questions = block.mapQuestionsToDto()
            if (questions.isNotEmpty()) QuestionBlock(questions) else null
        }
        return if (blocks.isEmpty()) null else RecipientPageDto(icon, label, blocks)
    }

    private fun Block.mapQuestionsToDto(): List<QuestionDto> {
        // This maps each input name to its position in the block, used to restore order after
        // questions are regrouped; for a repeated name, toMap keeps the last index.
        val blockQuestionOrder = this.questionsList
            .mapIndexed { index, question ->
                InputName(question.inputName) to index
            }
            .toMap()

        // The list is a mutable copy so the consume helpers can take out the questions they
        // handle; they must run before mapQuestion, which throws on FIRST_NAME_AUDIO.
        val questions: MutableList<Question> = this.questionsList.toMutableList()

        val firstNameAudios = questions.consumeFirstNameQuestions()
        val phone = questions.consumePhoneAndCountryQuestions()

        // Every DTO's input name comes from a question in this block, so each has a key; for
        // example, phoneNumber(0), name(1), phoneCountryId(2) come out as phone, name, country.
        return (questions.mapNotNull { it.mapQuestion() } + firstNameAudios + phone)
            .sortedBy { question -> blockQuestionOrder[question.inputName] }
    }

    private fun MutableList<Question>.consumeFirstNameQuestions(): List<QuestionDto> {
        // Each audio question claims its parent through parentInputName; if that parent is missing
        // or occurs more than once, no DTO is made for the pair.
        return consumeAll { it.type == Type.FIRST_NAME_AUDIO }
            .mapNotNull { audio ->
                consume { it.inputName == audio.firstNameAudio.parentInputName }
                    ?.FirstName(audio)
            }
    }

    private fun MutableList<Question>.consumePhoneAndCountryQuestions(): List<QuestionDto> {
        // The phoneCountryCode question produces no DTO; only its input name is kept and passed
        // into both the country type and the phone type, and it is null when the question is
        // absent.
        val countryInputName = consume { it.inputName == "phoneCountryCode" }?.inputName?.let(::InputName)
        val country = consume { it.inputName == "phoneCountryId" }?.let { QuestionDto(it, QTCountry(countryInputName)) }
        val phone = consume { it.inputName == "phoneNumber" }?.let { QuestionDto(it, QTPhoneNumber(countryInputName)) }
        return listOfNotNull(country, phone)
    }

    private fun MutableList<Question>.consumeAll(predicate: (Question) -> Boolean): List<Question> {
        // Matching questions are removed from the receiver, so later mapping never sees them.
        val result = filter(predicate)
        removeAll(result)
        return result
    }

    private fun MutableList<Question>.consume(predicate: (Question) -> Boolean): Question? {
        // This gives null on zero or several matches, yet in both cases every match has already
        // been removed.
        return consumeAll(predicate).singleOrNull()
    }

    private fun Form.pageWithRecipientChoiceQuestion(): (ChooseRecipientPageDto)? {
        // This takes the first page, in form order, that holds a RECIPIENT question, and that
        // page's first such question.
        return this.pagesList.firstNotNullOfOrNull { page ->
            val question = page.blocksList.flatMap { block ->
                block.questionsList
            }.firstOrNull { question ->
                question.type == Type.RECIPIENT
            }
            if (question != null) {
                val isGroup: Boolean = question.recipient.type == Question.Recipient.Type.GROUP
                ChooseRecipientPageDto(
                    icon = page.icon,
                    label = page.label,
                    question = QuestionDto(
                        question = question,
                        type = QTRecipient(isGroup)
                    )
                )
            } else {
                null
            }
        }

    }

    /**
     * The DTO is built on the parent question: its input name, label, validations and show
     * condition all come from the parent, and the audio question's input name is carried only
     * inside QTFirstName.
     */
    private fun Question.FirstName(audio: Question): QuestionDto {
        return QuestionDto(
            inputName = InputName(inputName),
            label = label(),
            placeholder = placeHolder,
            type = QTFirstName(InputName(audio.inputName)),
            validations = mapValidations(this, InputName(inputName)),
            showCondition = showCondition(InputName(inputName))
        )
    }

    /**
     * single() requires exactly one section; option 0 is taken as male and option 1 as female by
     * position, and each image fragment is decoded from bytes with UrlFragment.ADAPTER.
     */
    private fun Question.Gender(): QTGender {
        val section = choice.sectionsList.single()
        val male = section.optionsList[0]
        val female = section.optionsList[1]
        return QTGender(
            OptionValue(male.value),
            male.label,
            male.imageUrlFragment.toByteArray().let(UrlFragment.ADAPTER::decode).getImageUrl(),
            OptionValue(female.value),
            female.label,
            female.imageUrlFragment.toByteArray().let(UrlFragment.ADAPTER::decode).getImageUrl()
        )
    }

    private fun Question.mapQuestion(): QuestionDto? {
        return QuestionDto(
            question = this,
            type = when (this.type) {
                Type.CHOICE -> Choice()
                Type.CHOICE_DEPENDENT -> ChoiceDependent()
                Type.DATE -> QTDate
                // FIRST_NAME_AUDIO questions are consumed in mapQuestionsToDto before this runs,
                // so reaching this branch throws.
                Type.FIRST_NAME_AUDIO -> error("FIRST_NAME_AUDIO should be handled at a higher level.")
                Type.PICTURE -> QTPicture
                Type.TEXT -> QTText
                // The early return skips building a DTO, so the recipient question never shows up
                // in a block.
                Type.RECIPIENT -> return null
                Type.LOCATION -> error("Unrecognized question type $this")
                Type.UNRECOGNIZED -> error("Unrecognized question type $this")
                // Group-name questions take the same widget choice path as ordinary choices.
                Type.GROUP_NAME -> Choice()
            }
        )
    }

    /**
     * This factory, named like the constructor, is used by every path except FirstName;
     * validations and show condition are both looked up by the question's input name.
     */
    private fun QuestionDto(
        question: Question,
        type: QuestionType
    ) = QuestionDto(
        inputName = InputName(question.inputName),
        label = question.label(),
        placeholder = question.placeHolder,
        type = type,
        validations = mapValidations(question, InputName(question.inputName)),
        showCondition = showCondition(InputName(question.inputName))
    )

    /**
     * A question with no conditional rule is always shown.
     */
    private fun showCondition(inputName: InputName): Condition {
        val validation = conditionalValidations[inputName] ?: return Condition.Always
        val antecedentInput = InputName(validation.antecedentInput)
        return when (validation.type) {
            Block.Validation.Type.REQUIRED_IF_EMPTY -> Condition.IfEmpty(antecedentInput)
            Block.Validation.Type.REQUIRED_IF_NOT_EMPTY -> Condition.IfNotEmpty(antecedentInput)
            // Both value-based rules show the field only when the antecedent holds one of the
            // listed values.
            Block.Validation.Type.REQUIRED_IF_VALUE,
            Block.Validation.Type.OPTIONAL_IF_VALUE -> Condition.IfHasValue(
                antecedentInput,
                validation.antecedentValuesList
            )

            // The EMPTY_IF rules never hide the field; serverConditionalValidation turns them into
            // a QVEmpty validation instead.
            Block.Validation.Type.EMPTY_IF_EMPTY,
            Block.Validation.Type.EMPTY_IF_NOT_EMPTY -> Condition.Always

            Block.Validation.Type.UNRECOGNIZED -> error("Unrecognized validation type!")
        }
    }

    private fun Question.Choice(): QuestionType {
        // options counts options across all sections, while the image check below looks only at
        // the first option of section 0.
        val options = choice.sectionsList.sumOf { it.optionsCount }

        // The gender check comes before any count check; after it, the first matching branch wins,
        // so 1 option is a checkbox and 3 options are radios only if the first option has an
        // image, otherwise a select, while 6 options are always a select.
        return if (inputName == "gender") Gender()
        else when {
            options == 1 -> CheckboxChoice()
            this.inputName == "behavior" -> SelectChoice()
            !choice.getSections(0).optionsList.first().hasImageUrlFragment() -> SelectChoice()
            options in 2..4 -> RadioChoice()
            else -> if (options > 4) {
                SelectChoice()
            } else {
                error("Incorrect choice options count $options!")
            }
        }
    }

    private fun Question.ChoiceDependent(): QTChoiceDependent {
        return QTChoiceDependent(
            parentName = InputName(choice.parentInputName),
            sections = choice.sectionsList.map { it.toDto() }
        )
    }

    private fun mapValidations(
        question: Question,
        inputName: InputName
    ): List<QuestionValidationDto> {
        val mapValidations = question.validationsList.map { mapValidation(it) }

        // A conditional rule is added after the question's own validations.
        return conditionalValidations[inputName]?.let { conditionalValidation ->
            mapValidations + serverConditionalValidation(conditionalValidation)
        } ?: mapValidations
    }

    /**
     * Every REQUIRED rule and OPTIONAL_IF_VALUE yield a QVNonEmpty check, and the EMPTY rules
     * yield QVEmpty, each guarded by a condition on the antecedent input and carrying the server's
     * message.
     */
    private fun serverConditionalValidation(validation: Block.Validation): QuestionValidationDto {
        val (condition, type) = validation.let {
            val antecedentInput = InputName(it.antecedentInput)
            when (it.type) {
                Block.Validation.Type.REQUIRED_IF_EMPTY -> Condition.IfEmpty(antecedentInput) to QuestionValidationType.QVNonEmpty
                Block.Validation.Type.REQUIRED_IF_NOT_EMPTY -> Condition.IfNotEmpty(antecedentInput) to QuestionValidationType.QVNonEmpty
                Block.Validation.Type.REQUIRED_IF_VALUE,
                Block.Validation.Type.OPTIONAL_IF_VALUE -> Condition.IfHasValue(
                    antecedentInput,
                    it.antecedentValuesList
                ) to QuestionValidationType.QVNonEmpty

                Block.Validation.Type.EMPTY_IF_EMPTY -> Condition.IfEmpty(antecedentInput) to QuestionValidationType.QVEmpty
                Block.Validation.Type.EMPTY_IF_NOT_EMPTY -> Condition.IfNotEmpty(antecedentInput) to QuestionValidationType.QVEmpty
                Block.Validation.Type.UNRECOGNIZED -> error("Unrecognized validation type!")
            }
        }
        return QuestionValidationDto(
            errorMessage = validation.message,
            condition = condition,
            type = type
        )
    }

    private fun Question.CheckboxChoice(): QTCheckboxChoice {
        // A checkbox represents exactly one option, taken from the first section.
        val option = choice.getSections(0).getOptions(0)
        return QTCheckboxChoice(ChoiceSection.Option(
            label = option.label,
            value = OptionValue(option.value),
        ))
    }

    private fun Question.SelectChoice(): QTSelectChoice {
        return QTSelectChoice(choice.sectionsList.map { it.toDto() })
    }

    private fun Question.RadioChoice(): QTRadioChoice {

        // Only section 0 is used; the image URL is decoded in every case but kept only when the
        // option has a fragment, otherwise it is null.
        val options = choice.getSections(0).optionsList.map { option ->
            QTRadioChoice.Option(
                OptionValue(option.value),
                option.label,
                option.imageUrlFragment.toByteArray()
                    .let(UrlFragment.ADAPTER::decode).getImageUrl()
                    .takeIf { option.hasImageUrlFragment() }
            )
        }
        return QTRadioChoice(options)
    }


    private fun Question.label(): Label? {
        // An empty label yields null, so the required flag computed below is only attached to a
        // label that exists.
        return if (label.isEmpty()) null else {
            val hasRequiredValidation =
                validationsList.any { it.type == Question.Validation.Type.NOT_EMPTY }
            // Only REQUIRED_IF rules mark the label; for example, a question without NOT_EMPTY but
            // with REQUIRED_IF_EMPTY is still flagged, while OPTIONAL_IF_VALUE leaves it
            // unflagged.
            val hasConditionValidation = conditionalValidations[InputName(inputName)]?.type.let {
                when (it) {
                    null,
                    Block.Validation.Type.OPTIONAL_IF_VALUE,
                    Block.Validation.Type.EMPTY_IF_EMPTY,
                    Block.Validation.Type.EMPTY_IF_NOT_EMPTY -> false

                    Block.Validation.Type.REQUIRED_IF_NOT_EMPTY,
                    Block.Validation.Type.REQUIRED_IF_EMPTY,
                    Block.Validation.Type.REQUIRED_IF_VALUE -> true
                    Block.Validation.Type.UNRECOGNIZED -> {
                        error("Unknown validation type $it")
                    }
                }
            }
            val hasValidation = hasRequiredValidation || hasConditionValidation
            Label(label, hasValidation)
        }
    }

    /**
     * Empty strings become null for both the section label and the parent value, so an empty
     * parent value means the section does not depend on a parent choice.
     */
    private fun Question.Choice.Section.toDto(): ChoiceSection {
        return ChoiceSection(
            label = label.ifEmpty { null },
            options = optionsList.map { option ->
                ChoiceSection.Option(
                    label = option.label,
                    value = OptionValue(option.value)
                )
            },
            parentValue = parentInputValue.ifEmpty { null }?.let(::OptionValue)
        )
    }

}
