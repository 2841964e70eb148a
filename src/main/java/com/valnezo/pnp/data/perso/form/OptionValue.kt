package com.valnezo.pnp.data.perso.form

import java.io.Serializable

/**
 * Value of one option of a choice question; Serializable like the ChoiceSection that holds it.
 */
data class OptionValue(val value: String) : Serializable
