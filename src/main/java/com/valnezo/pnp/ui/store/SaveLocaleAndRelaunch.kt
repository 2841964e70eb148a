/*
 * Saves the given language as the locale, then relaunches the app.
 */
package com.valnezo.pnp.ui.store

import java.util.Locale

internal suspend fun AbstractStoreFolderFragment.saveLocaleAndRelaunch(language: String) {
    model.saveLocale(Locale(language))
    relaunchApp()
}
