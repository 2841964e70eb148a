/*
 * Binds one nullable upsell product id as parameter 1 of a SQLDelight statement, encoding it to a
 * string through the profile adapter's upsellCodeAdapter; a null id binds SQL NULL.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.PnpProductId

public class UpdateUpsellCodeBinder(
  public val upsellCode: PnpProductId?,
  private val queries: ProfileQueriesImpl,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, 
    if (upsellCode != null) queries.database.profileAdapter.upsellCodeAdapter.encode(upsellCode) else
    null
    )
  }
}
