package com.valnezo.pnp.ui.player

import androidx.annotation.StringRes

/**
 * Share text: a string resource, with an optional child name.
 */
data class ShareCopy(
    @StringRes val res: Int,
    val childName: String? = null,
)
