package com.valnezo.pnp.data.perso.form

import java.io.Serializable

/**
 * Label of an elements. In case of mandatory field, isMandatory will be true (field must have a value)
 */
data class Label(
        val text: String,
        val isMandatory: Boolean,
) : Serializable
