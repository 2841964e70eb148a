/*
 * Sends the user to the chooseFormLanguageDialog destination with the language list, current
 * selection, form args and kinder flag packed into one bundle under the KEY_ constants below,
 * which the receiving dialog must read back with the same keys.
 */
package com.valnezo.pnp.ui.forms

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.ui.helpers.navigateSafe

object ChooseFormLanguageDialogNavigation {
  /**
   * fromKinder defaults to false, so callers outside the kinder flow can leave it out.
   */
  fun navigate(
    source: Fragment,
    availableLanguages: List<LocaleInfoDto>,
    selectedLanguage: String,
    args: CreatePersoViewModel.Args,
    fromKinder: Boolean = false
  ) {
    val navController = source.findNavController()
    navController.navigateSafe(
      "chooseFormLanguageDialog",
      bundleOf(
        KEY_AVAILABLE_LANGUAGES to availableLanguages,
        KEY_SELECTED_LANGUAGE to selectedLanguage,
        KEY_ARGS to args,
        KEY_FROM_KINDER to fromKinder
      )
    )
  }

  const val KEY_AVAILABLE_LANGUAGES = "AVAILABLE_LANGUAGES"
  const val KEY_SELECTED_LANGUAGE = "SELECTED_LANGUAGE"
  const val KEY_ARGS = "ARGS"
  const val KEY_FROM_KINDER = "FROM_KINDER"
}
