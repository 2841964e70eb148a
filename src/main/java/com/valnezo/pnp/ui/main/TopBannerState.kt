/*
 * Top banner content: an error with optional text, or a welcome for a name.
 */
package com.valnezo.pnp.ui.main

sealed class TopBannerState {
    data class Error(val text: String? = null) : TopBannerState()
    data class Welcome(val name: String, val isNewUser: Boolean) : TopBannerState()
}
