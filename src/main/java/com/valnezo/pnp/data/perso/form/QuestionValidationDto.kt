/*
 * Serializable validation rule: its kind, the condition gating it, and its failure message.
 */
package com.valnezo.pnp.data.perso.form

import com.valnezo.pnp.createPerso.Condition
import java.io.Serializable

data class QuestionValidationDto(
    val errorMessage: String,
    val condition: Condition,
    val type: QuestionValidationType,
) : Serializable
