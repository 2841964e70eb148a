/*
 * Holds one radio choice: the option value, its display text and an optional icon.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.data.perso.form.OptionValue

data class RadioOption(
    val value: OptionValue,
    val text: String,
    val icon: ImageUrl?
)
