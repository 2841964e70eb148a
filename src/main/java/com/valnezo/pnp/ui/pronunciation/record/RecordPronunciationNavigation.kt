/*
 * Navigates to the "recordPronunciation" destination with the recipient name and an optional
 * locale in the argument bundle. It also lets a fragment watch a Boolean stored under SUBMITTED in
 * its current back-stack entry's saved state. The NAME, LOCALE and SUBMITTED keys are the names
 * both sides must share.
 */
package com.valnezo.pnp.ui.pronunciation.record

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ui.helpers.navigateSafe

object RecordPronunciationNavigation {

    const val NAME = "argumentName"
    const val LOCALE = "locale"
    const val SUBMITTED = "eventPronunciationSubmitted"

    fun navigate(
        navController: NavController,
        name: RecipientName,
        locale: String? = null,
    ) {
        navController.navigateSafe(
            "recordPronunciation",
            bundleOf(
                NAME to name,
                LOCALE to locale
            )
        )
    }

    fun setOnSubmittedCallback(fragment: Fragment, callback: (Boolean) -> Unit) {
        // The `!!` throws if the controller has no current entry, so call this only once the
        // fragment is shown by the graph.
        val entry = fragment.findNavController().currentBackStackEntry!!
        // Passing false as the initial value means the observer first receives false if nothing
        // has been stored yet.
        entry.savedStateHandle.getLiveData(SUBMITTED, false)
            .observe(fragment.viewLifecycleOwner) {
                callback(it!!)
            }
    }
}
