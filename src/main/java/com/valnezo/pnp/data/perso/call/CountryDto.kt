/*
 * Country record whose areaCodes list may itself hold null entries.
 */
package com.valnezo.pnp.data.perso.call

import com.valnezo.pnp.CountryId

data class CountryDto(val areaCodes: List<String?>, val countryCode: CountryId, val name: String)
