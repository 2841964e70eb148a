/*
 * Lets InputState hold an optional chosen option with null as empty; decode wraps the raw string
 * in an OptionValue and encode unwraps it.
 */
package com.valnezo.pnp.createPerso

import com.valnezo.pnp.data.perso.form.OptionValue
import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.Validation

object OptionValueCodec : Codec<OptionValue?> {
    override val validation: (QuestionValidationDto) -> Validation<OptionValue?> = ::defaultValidation

    override val emptyValue: OptionValue? = null

    override fun hasValue(value: OptionValue?): Boolean = value != null

    override fun decode(raw: String): OptionValue? = parseOptional(raw) { OptionValue(it) }

    /**
     * A null value encodes to null, which asSavedState stores and restoreFrom then skips, keeping
     * the current value.
     */
    override fun encode(value: OptionValue?): String? = value?.value
}
