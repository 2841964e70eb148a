/*
 * Two option values for the place-call dialog, MODIFY and RESCHEDULE_AND_PLACE_NOW.
 */
package com.valnezo.pnp.ui.parent.perso

enum class PlaceCallDialogOptions {
    MODIFY, RESCHEDULE_AND_PLACE_NOW
}
