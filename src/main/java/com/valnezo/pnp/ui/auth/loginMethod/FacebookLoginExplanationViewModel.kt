/*
 * Exposes LocaleManager's current language to the explanation dialog and reads it again on every
 * access.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import androidx.lifecycle.ViewModel
import com.valnezo.pnp.data.configuration.language.LocaleManager

class FacebookLoginExplanationViewModel(private val localeManager: LocaleManager) : ViewModel() {

    val localLanguage: String
        get() = localeManager.getLanguage()
}
