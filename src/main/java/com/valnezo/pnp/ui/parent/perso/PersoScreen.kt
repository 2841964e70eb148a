/*
 * Two fixed perso screen values, KIDS_CORNER and MY_CREATIONS.
 */
package com.valnezo.pnp.ui.parent.perso

enum class PersoScreen {
    KIDS_CORNER, MY_CREATIONS
}
