/*
 * Contract for a suspending lookup of the current UserMode.
 */
package com.valnezo.pnp.data.perso

interface ReadUserMode {
    suspend operator fun invoke(): UserMode
}
