package com.valnezo.pnp.data.perso.form

import com.valnezo.pnp.createPerso.Condition

import java.io.Serializable

/**
 * Java serialization fails unless the runtime objects behind validations and showCondition are
 * serializable too; label may be null, placeholder may not.
 */
data class QuestionDto(val label: Label?,
                       val inputName: InputName,
                       val placeholder: String,
                       val type: QuestionType,
                       val validations: Iterable<QuestionValidationDto>,
                       val showCondition: Condition,
                       val isHidden: Boolean = false,
) : Serializable {
    /** The QVMaxLength limit of the question, 0 when it has none. */
    val maxCharacters: Int
        get() = validations.firstNotNullOfOrNull { (it.type as? QuestionValidationType.QVMaxLength)?.length } ?: 0

    /** The error text of that limit, empty when there is none. */
    val maxCharacterString: String
        get() = validations.firstOrNull { it.type is QuestionValidationType.QVMaxLength }?.errorMessage.orEmpty()
}
