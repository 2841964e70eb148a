/*
 * Checkbox codec: raw "1" decodes to true, while an empty string or "0" decodes to false.
 */
package com.valnezo.pnp.createPerso

object BooleanCodec : Codec<Boolean> {
    override fun decode(raw: String): Boolean {
        return when (raw) {
            "" -> false
            "0" -> false
            "1" -> true
            else -> error("Unknown boolean value $raw")
        }
    }

    /**
     * False encodes to null, so an unchecked box produces no raw value.
     */
    override fun encode(value: Boolean) = if (value) "1" else null

    override val emptyValue: Boolean
        get() = false
    override fun hasValue(value: Boolean) = value

    override val validation = ::checkboxValidation
}
