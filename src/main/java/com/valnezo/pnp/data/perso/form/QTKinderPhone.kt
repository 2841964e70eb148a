/*
 * QuestionType variant that carries a single prefix string.
 */
package com.valnezo.pnp.data.perso.form

data class QTKinderPhone(
    val prefix: String,
) : QuestionType()
