/*
 * Pairs a piece of shown text with the URL it links to.
 */
package com.valnezo.pnp.ui.helpers.composeHelpers

public data class LinkEntry(
    public val substring: String,
    public val url: String
)
