/*
 * Binds the statement's only parameter: the query's id, encoded through the persoAdapter id
 * adapter, bound as a long at slot 1.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement

public class SelectVideoPersoDetailsExecute(
  private val impl: PersoQueriesImpl,
  private val query: PersoQueriesImpl.SelectVideoPersoDetailsQuery,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, impl.database.persoAdapter.idAdapter.encode(query.id))
  }
}
