/*
 * Declares one top-level string constant whose value matches its own name.
 */
package com.valnezo.pnp.ui.parent.perso

const val KEY_CALL_TYPE = "KEY_CALL_TYPE"
