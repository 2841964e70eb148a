/*
 * Country question variant holding only a nullable area-code input name.
 */
package com.valnezo.pnp.data.perso.form

data class QTCountry(val areaCodeInput: InputName?) : QuestionType()
