/*
 * Lets InputState hold an optional date: null is the empty value, so clear sets null and hasValue
 * reports false.
 */
package com.valnezo.pnp.createPerso

import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.Validation
import java.time.LocalDate

object LocalDateCodec : Codec<LocalDate?> {
    override val validation: (QuestionValidationDto) -> Validation<LocalDate?> =
        { datePickerValidation(it, LocalDate::now) }

    override val emptyValue: LocalDate? = null

    override fun hasValue(value: LocalDate?): Boolean = value != null

    override fun decode(raw: String): LocalDate? = parseOptional(raw, LocalDate::parse)

    override fun encode(value: LocalDate?): String? = encodeOptional(value)
}
