/*
 * Plain text codec: raw and encoded forms equal the value itself, and an empty string counts as no
 * value.
 */
package com.valnezo.pnp.createPerso

object StringCodec : Codec<String> {
    override val validation = ::textInputValidation

    override fun hasValue(value: String): Boolean = value.isNotEmpty()

    override fun decode(raw: String): String = raw

    override fun encode(value: String): String = value

    override val emptyValue: String = ""
}
