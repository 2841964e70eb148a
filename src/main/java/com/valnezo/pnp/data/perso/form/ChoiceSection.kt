package com.valnezo.pnp.data.perso.form

import java.io.Serializable

/**
 * Options must be Serializable too, or serializing the section fails.
 */
data class ChoiceSection(
    val label: String?,
    val options: List<Option>,
    /**
     * If this choice depends on another one, the selected value is captured here.
     */
    val parentValue: OptionValue? = null,
) : Serializable {
    data class Option(val label: String, val value: OptionValue) : Serializable
}
