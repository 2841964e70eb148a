package com.valnezo.pnp.ui.parent.schedule_call

/**
 * The value equals the constant's name; both sides of the exchange must use this constant.
 */
const val VERDICT_UPDATE_CALL = "VERDICT_UPDATE_CALL"
