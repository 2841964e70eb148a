/*
 * Names the three outcomes of a recover dialog: submit, cancel or recover.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

enum class RecoverDialogResult {
    SUBMIT, CANCEL, RECOVER
}
