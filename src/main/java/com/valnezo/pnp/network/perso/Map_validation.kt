/*
 * Converts a protobuf form question validation into a QuestionValidationDto, keeping its error
 * message and always attaching Condition.Always.
 */
package com.valnezo.pnp.network.perso

import com.valnezo.pnp.createPerso.Condition
import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.QuestionValidationType
import ugm.sdk.pnp.form.v1.FormProto

fun mapValidation(validation: FormProto.Question.Validation): QuestionValidationDto {
    // Only the two length rules carry validation.value as their limit, while NOT_EMPTY and
    // PAST_DATE map to objects. UNRECOGNIZED, which protobuf uses for a numeric value outside the
    // enum, throws IllegalStateException.
    val type = when (validation.type) {
        FormProto.Question.Validation.Type.MAX_LENGTH -> QuestionValidationType.QVMaxLength(validation.value)
        FormProto.Question.Validation.Type.MIN_LENGTH -> QuestionValidationType.QVMinLength(validation.value)
        FormProto.Question.Validation.Type.NOT_EMPTY -> QuestionValidationType.QVNonEmpty
        FormProto.Question.Validation.Type.PAST_DATE -> QuestionValidationType.QVPastDate
        FormProto.Question.Validation.Type.UNRECOGNIZED -> error("Incorrect validator type $validation")
    }
    return QuestionValidationDto(
        errorMessage = validation.message,
        condition = Condition.Always,
        type = type
    )
}
