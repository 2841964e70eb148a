/*
 * Maps raw strings to nullable CountryId values and back for Codec, treating null as empty and
 * using default validation.
 */
package com.valnezo.pnp.createPerso

import com.valnezo.pnp.CountryId
import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.Validation

object CountryIdCodec : Codec<CountryId?> {
    /**
     * Text that parses as Int, such as "42", decodes to null, while "99999999999" overflows Int
     * and so still goes to CountryId.
     */
    override fun decode(raw: String): CountryId? = if (raw.isNumeric()) null else parseOptional(raw, ::CountryId)
    override fun encode(value: CountryId?): String? = encodeOptional(value) { it.value }

    private fun String.isNumeric(): Boolean = this.toIntOrNull() != null

    override fun hasValue(id: CountryId?): Boolean = id != null

    override val emptyValue: CountryId? = null

    override val validation: (QuestionValidationDto) -> Validation<CountryId?> = ::defaultValidation
}
