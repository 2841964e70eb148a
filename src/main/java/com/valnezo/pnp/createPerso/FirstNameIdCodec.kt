/*
 * Maps raw strings to nullable NamePronunciationCode values and back for Codec, with null as
 * empty; unlike CountryIdCodec, numeric text is not filtered out.
 */
package com.valnezo.pnp.createPerso

import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.Validation

object FirstNameIdCodec : Codec<NamePronunciationCode?> {
    override fun decode(raw: String): NamePronunciationCode? = parseOptional(raw) { NamePronunciationCode(it) }
    override fun encode(value: NamePronunciationCode?): String? = encodeOptional(value) { it.value }

    override fun hasValue(id: NamePronunciationCode?): Boolean = id != null

    override val emptyValue: NamePronunciationCode? = null

    /**
     * Ignores the question's validation settings and always uses noOpValidation.
     */
    override val validation: (QuestionValidationDto) -> Validation<NamePronunciationCode?> = { noOpValidation() }
}
