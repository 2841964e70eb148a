/*
 * Binds a prepared statement's parameters to set a perso's scheduled call. The call id and time
 * become longs through the perso adapters, then country code, code and phone number go in as
 * strings, and the encoded perso id fills slot 6.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScheduledCallId

import java.time.Instant

class PersoQueriesImplUpdatePersoPhoneCallStatus1(
  val scheduledCallId: ScheduledCallId?,
  val scheduledCallTime: Instant?,
  val scheduledCallCountryCode: String?,
  val scheduledCallCode: String?,
  val scheduledCallPhoneNumber: String?,
  val `database`: PersoQueriesImpl,
  val id: PersoId
) : SqlPreparedStatement.() -> Unit {
  public override operator fun invoke(receiver: SqlPreparedStatement) {
    // A null id or time skips its adapter and binds null.
    receiver.bindLong(1, scheduledCallId?.let { database.database.persoAdapter.scheduledCallIdAdapter.encode(it)
            })
    receiver.bindLong(2, scheduledCallTime?.let { database.database.persoAdapter.scheduledCallTimeAdapter.encode(it)
            })
    receiver.bindString(3, scheduledCallCountryCode)
    receiver.bindString(4, scheduledCallCode)
    receiver.bindString(5, scheduledCallPhoneNumber)
    receiver.bindLong(6, database.database.persoAdapter.idAdapter.encode(id))
  }
}
