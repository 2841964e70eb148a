/*
 * Pairs a step card's optional title and image URL; both are nullable.
 */
package com.valnezo.pnp.ui.home

data class StepCardInfo(
    val title: String?,
    val imageUrl: String?
)
