/*
 * Lets InputState hold an optional recipient id with null as empty, encoding it from its value.
 */
package com.valnezo.pnp.createPerso

import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.Validation

object RecipientIdCodec : Codec<RecipientId?> {
    override fun encode(value: RecipientId?): String? = encodeOptional(value) { it.value }

    /**
     * The lambda ignores the dto, so every rule given for this input becomes noOpValidation.
     */
    override val validation: (QuestionValidationDto) -> Validation<RecipientId?> = { noOpValidation() }

    override val emptyValue: RecipientId? = null

    override fun hasValue(value: RecipientId?): Boolean = value != null

    /**
     * The raw text must be a decimal Long: "42" becomes RecipientId(42), while other text makes
     * toLong throw.
     */
    override fun decode(raw: String): RecipientId? = parseOptional(raw) { RecipientId(it.toLong()) }
}
