/*
 * Two recipient kinds, SINGLE or GROUP, recorded in a journey's info.
 */
package com.valnezo.pnp.data.journey

enum class JourneyRecipientType {
    SINGLE, GROUP
}
