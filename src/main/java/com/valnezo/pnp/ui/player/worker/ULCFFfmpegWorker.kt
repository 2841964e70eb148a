package com.valnezo.pnp.ui.player.worker

/**
 * This is top-level, so any file in this package can use it unqualified.
 */
const val OUTPUT_DIR = "outputs"
