package com.valnezo.pnp

import java.io.Serializable

/**
 * Country code of the profile; numeric values are rejected
 */
data class CountryId(val value: String) : Serializable {
    /**
     * Rejects any value that parses as an Int, such as "250", while "FR" passes.
     */
    init {
        val intValue = value.toIntOrNull()
        require(intValue == null) { "Numeric country code $value" }
    }
}
