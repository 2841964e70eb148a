/*
 * Defines the argument keys for the choose-pronunciation dialog. Its navigate function bundles
 * name, locale, callback identifier and the kinder flag under those keys for the
 * "choosePronunciationDialog" route. The dialog reads its arguments with these same constants, so
 * renaming a key changes both sides together.
 */
package com.valnezo.pnp.ui.pronunciation

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.navigateSafe

object ChoosePronunciationDialogNavigation {
    const val KEY_NAME = "key_name"
    const val KEY_LOCALE = "key_locale"
    const val KEY_FROM_KINDER = "key_from_kinder"
    const val CALLBACK_ID = "callbackId"

    fun navigate(
        navHostController: NavHostController,
        name: String,
        locale: String,
        callbackId: CallbackManager.Identifier,
        fromKinder: Boolean = false,
    ) {
        navigateSafe(
            navHostController,
            "choosePronunciationDialog",
            bundleOf(
                KEY_NAME to name,
                KEY_LOCALE to locale,
                CALLBACK_ID to callbackId,
                KEY_FROM_KINDER to fromKinder,
            ),
        )
    }
}
