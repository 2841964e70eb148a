/*
 * Holds one gender choice: its option value, display text and optional icon.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.data.perso.form.OptionValue

data class GenderOption(
    val value: OptionValue,
    val text: String,
    val icon: ImageUrl?
)
