/*
 * Enum of three states; declaration order fixes the ordinals, with INITIALIZED at 0.
 */
package com.valnezo.pnp.data.perso

enum class VerdictUpdateStatus {
    INITIALIZED,
    COMPLETED,
    ANSWERED
}
