/*
 * Lists the three outcomes a parental code dialog can end with.
 */
package com.valnezo.pnp.ui.menu.profile.compose

enum class ParentalCodeDialogResult {
    SAVE,
    CANCEL,
    REMOVE
}
