/*
 * Like CountryDto, but holding one nullable areaCode instead of a list.
 */
package com.valnezo.pnp.data.perso.call

import com.valnezo.pnp.CountryId

data class SelectedCountryDto(val areaCode: String?, val countryCode: CountryId, val name: String)
