/*
 * Converts optional date-time values to and from form text, and links them to the date-time picker
 * checks.
 */
package com.valnezo.pnp.createPerso

import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.Validation
import java.time.LocalDateTime
import java.time.OffsetDateTime

object LocalDateTimeCodec: Codec<LocalDateTime?> {
    override fun decode(raw: String): LocalDateTime? {
        // A string with an offset keeps its wall-clock time and drops the offset. If that parse
        // fails, the string is read as a plain local date-time, and a failure there is thrown.
        return parseOptional(raw) { dateTime ->
            dateTime.runCatching {
               OffsetDateTime.parse(dateTime).toLocalDateTime()
            }.getOrElse {
                LocalDateTime.parse(dateTime)
            }
        }
    }

    override fun encode(value: LocalDateTime?): String? {
        return encodeOptional(value)
    }

    override fun hasValue(value: LocalDateTime?): Boolean = value != null
    override val emptyValue: LocalDateTime? = null

    override val validation: (QuestionValidationDto) -> Validation<LocalDateTime?> = {
        dateTimePickerValidation(it) { LocalDateTime.now() }
    }
}
