/*
 * Dialog button callback that ignores the dialog and opens the help center.
 */
package com.valnezo.pnp.ui.main

import com.afollestad.materialdialogs.MaterialDialog
import com.valnezo.pnp.ui.showHelpCenter

class HelpCenterContinueAction(private val fragment: MainParentFragment) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        fragment.showHelpCenter()
    }
}
