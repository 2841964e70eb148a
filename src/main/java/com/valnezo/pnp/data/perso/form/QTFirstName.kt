/*
 * First-name question variant holding one required, non-null input name.
 */
package com.valnezo.pnp.data.perso.form

data class QTFirstName(
        val idInputName: InputName
) : QuestionType()
