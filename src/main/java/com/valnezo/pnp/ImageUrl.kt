package com.valnezo.pnp

import java.io.Serializable

sealed class ImageUrl : Serializable {
    data class Fragment(val value: String) : ImageUrl()
    data class Full(val value: String) : ImageUrl()

    companion object {
        val EMPTY = Full("")

        /**
         * These helpers only wrap the input and never validate or prefix it.
         */
        fun fromFragment(fragment: String) = ImageUrl.Fragment(fragment)
        fun fromFullPath(path: String) = ImageUrl.Full(path)
    }
}
