package com.valnezo.pnp.ui.myCreations.calls

/**
 * The key's string value is the constant's own name.
 */
const val KEY_CALL_TYPE = "KEY_CALL_TYPE"
