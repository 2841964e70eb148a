/*
 * Selects which of the two email variants a share sends.
 */
package com.valnezo.pnp.data.perso.email

enum class ShareEmailType {
    GROWN_UP, KID
}
