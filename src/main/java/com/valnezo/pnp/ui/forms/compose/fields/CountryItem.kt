/*
 * Holds one country's id, name and area code; private, so usable only in this file.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import com.valnezo.pnp.CountryId

private data class CountryItem(
    val countryId: CountryId,
    val name: String,
    val areaCode: String,
)
