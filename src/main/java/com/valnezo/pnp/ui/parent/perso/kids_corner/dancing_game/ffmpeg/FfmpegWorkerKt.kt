/*
 * Declares a package-level constant naming an outputs directory.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.ffmpeg

const val OUTPUT_DIR = "outputs"
