/*
 * Converts a form question's wire validation rule into a QuestionValidationDto whose condition is
 * always Condition.Always and whose type is chosen by matching validation.type.
 */
@file:JvmName("MapValidationKt")

package com.valnezo.pnp.network.perso

import com.valnezo.pnp.createPerso.Condition
import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.QuestionValidationType
import ugm.sdk.pnp.form.v1.Question

/**
 * The when lists the Type entries with no else branch, so adding an entry to that enum stops this
 * compiling until it gets a branch here.
 */
fun mapValidation(validation: Question.Validation): QuestionValidationDto {
    return QuestionValidationDto(
        errorMessage = validation.message,
        condition = Condition.Always,
        type = when (validation.type) {
            // The length rules take validation.value_ as their limit and moderation takes
            // moderation_type, while not-empty and past-date carry no value.
            Question.Validation.Type.MODERATION_TYPE -> QuestionValidationType.QVModerationType(validation.moderation_type)
            Question.Validation.Type.NOT_EMPTY -> QuestionValidationType.QVNonEmpty
            Question.Validation.Type.MAX_LENGTH -> QuestionValidationType.QVMaxLength(validation.value_)
            Question.Validation.Type.MIN_LENGTH -> QuestionValidationType.QVMinLength(validation.value_)
            Question.Validation.Type.PAST_DATE -> QuestionValidationType.QVPastDate
            // An unspecified type is treated as a non-empty check
            Question.Validation.Type.TYPE_UNSPECIFIED -> QuestionValidationType.QVNonEmpty
        }
    )
}
