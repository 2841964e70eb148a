package com.valnezo.pnp.ui.premium.preseason

/**
 * Data class, so two comments with the same content and user name compare equal.
 */
data class PreseasonCommentItem (
    val content : String,
    val userName : String
)
