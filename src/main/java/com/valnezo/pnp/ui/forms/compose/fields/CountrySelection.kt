/*
 * Pairs a country id with an area code, compared by value as a data class.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import com.valnezo.pnp.CountryId

data class CountrySelection(
    val countryId: CountryId,
    val areaCode: String,
)
