/*
 * Holds the pixel width and height parsed from a MELT profile.
 */
package com.valnezo.pnp.ui.player.worker.metrics

data class MeltProfile(val width: Int, val height: Int)
