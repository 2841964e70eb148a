/*
 * Pairs an expression's display text with its integer result value.
 */
package com.valnezo.pnp.ui.blockingback.compose

data class Calculation(val displayText: String, val result: Int)
