/*
 * Names the two outcomes of a question dialog: save or cancel.
 */
package com.valnezo.pnp.ui.kidsCorner.compose

enum class QuestionDialogResults {
    SAVE, CANCEL
}
