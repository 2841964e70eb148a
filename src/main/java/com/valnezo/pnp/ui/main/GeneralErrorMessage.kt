/*
 * Fills a material dialog with the general error message, as a dialog-setup callback.
 */
package com.valnezo.pnp.ui.main

import com.afollestad.materialdialogs.MaterialDialog
import com.valnezo.pnp.R

object GeneralErrorMessage : (MaterialDialog) -> Unit {
    override fun invoke(showModal: MaterialDialog) {
        showModal.message(R.string.error_general_lbl)
    }
}
