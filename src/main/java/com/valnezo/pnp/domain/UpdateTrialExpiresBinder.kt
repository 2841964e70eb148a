/*
 * Binds one nullable trial-expiry Instant as parameter 1 of a SQLDelight statement, encoding it to
 * a long through the profile adapter's trialExpiresAdapter; null binds SQL NULL.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import java.time.Instant

public class UpdateTrialExpiresBinder(
  public val trialExpires: Instant?,
  private val queries: ProfileQueriesImpl,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, 
    if (trialExpires != null) queries.database.profileAdapter.trialExpiresAdapter.encode(trialExpires) else
    null
    )
  }
}
