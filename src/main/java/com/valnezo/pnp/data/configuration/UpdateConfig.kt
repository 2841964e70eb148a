/*
 * Contract for a suspending config update that returns a string result.
 */
package com.valnezo.pnp.data.configuration

interface UpdateConfig {

    suspend operator fun invoke(): String
}
