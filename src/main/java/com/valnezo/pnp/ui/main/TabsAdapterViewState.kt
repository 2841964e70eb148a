/*
 * Holds two tab-related flags, both false when not given.
 */
package com.valnezo.pnp.ui.main

data class TabsAdapterViewState(
    val talkToSantaEnabled: Boolean = false,
    val hasDraftItems: Boolean = false
)
