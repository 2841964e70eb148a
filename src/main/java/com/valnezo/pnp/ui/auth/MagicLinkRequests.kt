/*
 * Records a requested magic-link email, then later checks and consumes it.
 */
package com.valnezo.pnp.ui.auth

interface MagicLinkRequests {
    fun record(email: String)
    fun consume(email: String?): Boolean
}
