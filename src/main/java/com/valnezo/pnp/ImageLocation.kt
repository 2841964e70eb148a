/*
 * A Serializable closed choice between a remote url string and a local location string.
 */
package com.valnezo.pnp

import java.io.Serializable

sealed class ImageLocation : Serializable {
    data class Remote(val url: String) : ImageLocation()
    data class Local(val location: String) : ImageLocation()
}
