package com.valnezo.pnp

import java.io.Serializable

sealed class ImageUrl : Serializable {
    abstract val value: String

    data class Fragment(override val value: String) : ImageUrl()
    data class Full(override val value: String) : ImageUrl()

    companion object {
        val EMPTY = Full("")

        /**
         * These helpers only wrap the input and never validate or prefix it.
         */
        fun fromFragment(fragment: String) = ImageUrl.Fragment(fragment)
        fun fromFullPath(path: String) = ImageUrl.Full(path)

        /**
         * A plain address from the server's data (catalog image_url fields) is a full path.
         */
        operator fun invoke(value: String): ImageUrl = Full(value)
    }
}
