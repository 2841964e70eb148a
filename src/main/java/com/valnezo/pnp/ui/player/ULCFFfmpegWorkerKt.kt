/*
 * Holds a package-level constant naming an outputs directory.
 */
package com.valnezo.pnp.ui.player

const val OUTPUT_DIR = "outputs"
