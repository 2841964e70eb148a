package com.valnezo.pnp

import java.io.Serializable

/**
 * The id the server gives an uploaded file.
 */
data class FileId(val value: Int) : Serializable
