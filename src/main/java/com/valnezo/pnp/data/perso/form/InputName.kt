package com.valnezo.pnp.data.perso.form

import java.io.Serializable

/**
 * Name of a form input; Serializable so it can be kept in a Bundle and inside serialized form DTOs.
 */
data class InputName(val value: String) : Serializable
