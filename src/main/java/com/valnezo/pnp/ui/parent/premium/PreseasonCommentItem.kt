/*
 * Holds one preseason comment: its text and the author's display name.
 */
package com.valnezo.pnp.ui.parent.premium

data class PreseasonCommentItem(
    val content: String,
    val userName: String
)
