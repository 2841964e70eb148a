/*
 * A stateless mapper that puts the three nullable phone fields into a SelectLatestPhoneNumber in
 * the same order, matching the mapper shape of PersoQueriesImplSelectLatestPhoneNumber1.
 */
package com.valnezo.pnp.domain

import com.valnezo.pnp.persistence.perso.SelectLatestPhoneNumber

internal object PersoQueriesImplSelectLatestPhoneNumber2 : Function3<String?, String?, String?,
    SelectLatestPhoneNumber> {
  public override operator fun invoke(
    countryCode: String?,
    code: String?,
    phoneNumber: String?,
  ): SelectLatestPhoneNumber = SelectLatestPhoneNumber(
    countryCode,
    code,
    phoneNumber,
  )
}
