package com.valnezo.pnp.createPerso

import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.Validation

/**
 * Converts between raw string values and typed values of a form input.
 */
interface Codec<T> {
    fun decode(raw: String): T
    /**
     * Null means no raw value is stored, as BooleanCodec returns for false.
     */
    fun encode(value: T): String?
    val emptyValue: T
    fun hasValue(value: T): Boolean
    val validation: (QuestionValidationDto) -> Validation<T>
}
