/*
 * Fills a MaterialDialog with a fixed title and message. The positive button leads to login and
 * the negative button continues to the help center.
 */
package com.valnezo.pnp.ui.main

import com.afollestad.materialdialogs.MaterialDialog
import com.valnezo.pnp.R

class HelpCenterDialogHandler(private val fragment:MainParentFragment) : (MaterialDialog)->Unit{
   override fun invoke(dialog: MaterialDialog) {
        dialog.title(text = "***")
        dialog.message(R.string.help_center_dialog_not_logged_in)
        dialog.positiveButton(R.string.login_log_in_lbl, click = HelpCenterLoginAction(fragment))
        dialog.negativeButton(R.string.help_center_dialog_continue_to_help_center_lbl, click = HelpCenterContinueAction(fragment))
    }
}
