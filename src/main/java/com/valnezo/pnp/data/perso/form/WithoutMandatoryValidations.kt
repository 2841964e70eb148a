/*
 * Removes mandatory requirements across a form. Each question in allQuestions, in the visible
 * pages and in the repeated form's blocks has its label's mandatory flag cleared and its non-empty
 * validations filtered out. allQuestions and the pages are mapped separately, so both copies of a
 * question change.
 */
package com.valnezo.pnp.data.perso.form

// Questions whose input name contains this keep their mandatory validations.
private const val MANDATORY_EXCEPTION = "toFirstName"

fun FormDto.withoutMandatoryValidations(): FormDto = copy(
    allQuestions = allQuestions.map { it.withoutMandatory() },
    visiblePages = visiblePages.map { it.withoutMandatory() },
    formToRepeat = formToRepeat?.copy(blocks = formToRepeat.blocks.withoutMandatory()),
)

/**
 * Recipient-choice pages hold one question rather than blocks, so that question is handled
 * directly.
 */
private fun PageDto.withoutMandatory(): PageDto = when (this) {
    is BlockPageDto -> copy(blocks = blocks.withoutMandatory())
    is RecipientPageDto -> copy(blocks = blocks.withoutMandatory())
    is ChooseRecipientPageDto -> copy(question = question.withoutMandatory())
}

private fun List<QuestionBlock>.withoutMandatory(): List<QuestionBlock> =
    map { block -> block.copy(questions = block.questions.map { it.withoutMandatory() }) }

private fun QuestionDto.withoutMandatory(): QuestionDto {
    // This check is case-sensitive, unlike the matching in keepingOnlyInputs.
    if (inputName.value.contains(MANDATORY_EXCEPTION)) return this
    return copy(
        label = label?.copy(isMandatory = false),
        validations = validations.filter { it.type !is QuestionValidationType.QVNonEmpty },
    )
}
