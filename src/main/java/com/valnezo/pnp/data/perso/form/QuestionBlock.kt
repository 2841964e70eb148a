/*
 * Groups a list of QuestionDto questions into one serializable block.
 */
package com.valnezo.pnp.data.perso.form

import java.io.Serializable

data class QuestionBlock(
        val questions: List<QuestionDto>
) : Serializable
