package com.valnezo.pnp.ui.scheduleCall

/**
 * The key's string value is the same as its constant name.
 */
const val VERDICT_UPDATE_CALL = "VERDICT_UPDATE_CALL"
