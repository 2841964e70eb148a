/*
 * Shared key string for a navigation argument, matched by its exact value.
 */
package com.valnezo.pnp.ui.navigation

const val CAN_GO_BACK = "CanGoBack"
