package com.valnezo.pnp.ui.player.worker

/**
 * Thrown when rendering the SVG overlay at [svgUrl] would lose content, for the given reason.
 */
internal class LostOverlayException(
    val svgUrl: String,
    reason: String = "it drew blank although it carries an <image>",
) : IllegalStateException("SVG overlay $svgUrl would lose content: $reason")
