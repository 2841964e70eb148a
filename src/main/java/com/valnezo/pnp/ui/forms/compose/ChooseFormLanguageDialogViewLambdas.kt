/*
 * Supplies a composable that renders ChooseFormLanguageContent with three fixed locales, the
 * string "en" and two empty callbacks as sample input.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.Composable
import com.valnezo.pnp.LocaleInfoDto

internal val chooseFormLanguageContentPreview: @Composable () -> Unit = {
  ChooseFormLanguageContent(
      listOf(
          LocaleInfoDto(false, "en", ""),
          LocaleInfoDto(false, "fr", ""),
          LocaleInfoDto(false, "es", ""),
      ),
      "en",
      {},
      {},
  )
}
