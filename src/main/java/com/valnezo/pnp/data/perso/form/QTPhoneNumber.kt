/*
 * Phone-number question variant with a nullable area-code input name, shaped like QTCountry.
 */
package com.valnezo.pnp.data.perso.form

data class QTPhoneNumber(val areaCodeInput: InputName?) : QuestionType()
