/*
 * Opens the Kinder completion modal by route name and passes the block and email-input flags in a
 * bundle. The two overloads serve fragment callers and NavHostController callers with identical
 * arguments.
 */
package com.valnezo.pnp.ui.partnership.kinder

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.ui.helpers.navigateSafe

object KinderCompleteDialogNavigation {

    /**
     * The key's value is "FROM_MY_CREATION", not the constant's name, so a reader must use this
     * constant or that exact string.
     */
    const val KEY_SHOULD_BLOCK = "FROM_MY_CREATION"
    const val KEY_SHOW_EMAIL_INPUT = "SHOW_EMAIL_INPUT"

    fun navigate(
        fragment: Fragment,
        shouldBlock: Boolean,
        showEmailInput: Boolean = false,
    ) {
        // When showEmailInput is omitted, an explicit false still goes into the bundle.
        fragment.findNavController().navigateSafe(
            "kinderCompleteModal",
            bundleOf(
                KEY_SHOULD_BLOCK to shouldBlock,
                KEY_SHOW_EMAIL_INPUT to showEmailInput,
            )
        )
    }

    fun navigate(
        navHostController: NavHostController,
        shouldBlock: Boolean,
        showEmailInput: Boolean = false,
    ) {
        navHostController.navigateSafe(
            "kinderCompleteModal",
            bundleOf(
                KEY_SHOULD_BLOCK to shouldBlock,
                KEY_SHOW_EMAIL_INPUT to showEmailInput,
            )
        )
    }
}
