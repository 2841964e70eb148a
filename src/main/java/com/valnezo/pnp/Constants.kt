/*
 * Holds shared compile-time constants, such as the beta flavor environment name.
 */
package com.valnezo.pnp

object Constants {

    const val FLAVOR_ENVIRONMENT_BETA="beta"
}
