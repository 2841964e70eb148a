/*
 * Gives a Context and a Fragment the same one-call way to pass the help center URL constant to
 * openWebPage.
 */
package com.valnezo.pnp.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.valnezo.pnp.ui.helpers.openWebPage

const val HELP_CENTER_URL = "https://help.example"

fun Context.openHelpCenter() {
    openWebPage(HELP_CENTER_URL)
}

fun Fragment.openHelpCenter() {
    // requireContext throws if the fragment is not attached to a context.
    requireContext().openWebPage(HELP_CENTER_URL)
}
