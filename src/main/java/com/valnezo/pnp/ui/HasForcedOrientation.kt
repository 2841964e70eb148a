package com.valnezo.pnp.ui

/**
 * Implemented by screens that require a fixed screen orientation.
 */
interface HasForcedOrientation {

    /**
     * Non-null, so every implementing screen must pick portrait or landscape.
     */
    val orientation: ForcedScreenOrientation

}
