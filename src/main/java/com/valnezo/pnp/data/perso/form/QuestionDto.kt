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
                       val showCondition: Condition

) : Serializable
