/*
 * Exposes the current language from the locale manager, read afresh on every access.
 */
package com.valnezo.pnp.ui.kidsCorner.bedTimeStories

import androidx.lifecycle.ViewModel

import com.valnezo.pnp.data.configuration.language.LocaleManager

class BedTimeStoriesViewModel(private val localeManager: LocaleManager) : ViewModel() {
    val localLanguage: String
        get() = localeManager.language
}
