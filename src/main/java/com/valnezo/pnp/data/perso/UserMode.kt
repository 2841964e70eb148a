/*
 * The two modes a user can be in: parent or kids.
 */
package com.valnezo.pnp.data.perso

enum class UserMode {
    PARENT,
    KIDS,
}
