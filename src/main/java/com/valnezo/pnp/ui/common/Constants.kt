/*
 * Holds the shared flavor-environment name used for beta builds.
 */
package com.valnezo.pnp.ui.common

object Constants {
	const val FLAVOR_ENVIRONMENT_BETA = "beta"
}
