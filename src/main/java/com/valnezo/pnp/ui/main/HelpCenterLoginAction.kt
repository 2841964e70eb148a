/*
 * Dialog button callback that ignores the dialog and moves the fragment's nav controller to the
 * login destination through navigateSafe.
 */
package com.valnezo.pnp.ui.main

import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.navigateSafe

class HelpCenterLoginAction(private val fragment: MainParentFragment) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        fragment
            .findNavController()
            .navigateSafe(R.id.login)
    }
}
