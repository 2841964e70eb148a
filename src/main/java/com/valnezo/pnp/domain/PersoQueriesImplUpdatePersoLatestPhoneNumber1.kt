/*
 * Binds a prepared statement's parameters to update a perso's latest phone number: country code,
 * calling code and base number fill slots 1 to 3, each possibly null, and slot 4 gets the id
 * encoded by the perso id adapter.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.PersoId

class PersoQueriesImplUpdatePersoLatestPhoneNumber1(
  val latestPhoneNumberCountryCode: String?,
  val latestPhoneNumberCountryCallingCode: String?,
  val latestPhoneNumberBaseNumber: String?,
  val `database`: PersoQueriesImpl,
  val id: PersoId
) : SqlPreparedStatement.() -> Unit {
  public override operator fun invoke(receiver: SqlPreparedStatement) {
    receiver.bindString(1, latestPhoneNumberCountryCode)
    receiver.bindString(2, latestPhoneNumberCountryCallingCode)
    receiver.bindString(3, latestPhoneNumberBaseNumber)
    receiver.bindLong(4, database.database.persoAdapter.idAdapter.encode(id))
  }
}
