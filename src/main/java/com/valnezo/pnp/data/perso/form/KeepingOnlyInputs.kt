/*
 * Narrows a form to the questions whose input names match a set of names. Non-matching questions
 * are marked hidden rather than removed, and any visible page left with no matching question is
 * dropped. The repeated form's blocks are hidden in the same way but are never dropped.
 */
package com.valnezo.pnp.data.perso.form

fun FormDto.keepingOnlyInputs(inputs: Set<String>): FormDto {
    // An empty set applies no filter, so the form is returned unchanged.
    if (inputs.isEmpty()) return this
    val filteredVisiblePages = visiblePages.map { it.hideNonMatching(inputs) }.filter { it.hasMatch(inputs) }

    return copy(
        visiblePages = filteredVisiblePages,
        formToRepeat = formToRepeat?.copy(
            blocks = formToRepeat.blocks.hideNonMatching(inputs)
        )
    )
}

/**
 * Because contains already covers equals, a question matches when any input is a case-insensitive
 * substring of its name; for example, "name" matches "toFirstName".
 */
private fun QuestionDto.matches(inputs: Set<String>): Boolean =
    inputs.any { input ->
        inputName.value.equals(input, ignoreCase = true) ||
            inputName.value.contains(input, ignoreCase = true)
    }

private fun QuestionDto.hiddenUnlessMatch(inputs: Set<String>): QuestionDto =
    if (matches(inputs)) {
        this
    } else {
        copy(isHidden = true)
    }

private fun List<QuestionBlock>.hideNonMatching(inputs: Set<String>): List<QuestionBlock> =
    map { block ->
        block.copy(
            questions = block.questions.map { question ->
                question.hiddenUnlessMatch(inputs)
            }
        )
    }

/**
 * Recipient-choice pages have no blocks to hide, so they pass through unchanged.
 */
private fun PageDto.hideNonMatching(inputs: Set<String>): PageDto = when (this) {
    is BlockPageDto -> copy(blocks = blocks.hideNonMatching(inputs))
    is RecipientPageDto -> copy(blocks = blocks.hideNonMatching(inputs))
    is ChooseRecipientPageDto -> this
}

/**
 * Recipient-choice pages never match, so the filter in keepingOnlyInputs always drops them from
 * visible pages.
 */
private fun PageDto.hasMatch(inputs: Set<String>): Boolean = when (this) {
    is BlockPageDto -> blocks.any { block -> block.questions.any { it.matches(inputs) } }
    is RecipientPageDto -> blocks.any { block -> block.questions.any { it.matches(inputs) } }
    is ChooseRecipientPageDto -> false
}
