package com.valnezo.pnp

import java.io.Serializable

/**
 * A colour as hex without the leading '#', such as "FF0000".
 */
data class Color(val value: String) : Serializable
