/*
 * Functional interface returning a Boolean through invoke, so a lambda can implement it.
 */
package com.valnezo.pnp.network

fun interface IsNetworkConnected {
    operator fun invoke(): Boolean
}
