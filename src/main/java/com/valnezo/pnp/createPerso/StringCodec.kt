package com.valnezo.pnp.createPerso

object StringCodec : Codec<String> {
    override val validation = ::textInputValidation

    /**
     * Empty text counts as no value, matching emptyValue, so clear() leaves hasValue false.
     */
    override fun hasValue(typed: String): Boolean = typed.isNotEmpty()

    override fun decode(raw: String): String = raw

    override fun encode(typed: String): String = typed

    override val emptyValue: String = ""
}
