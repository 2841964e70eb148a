/*
 * Binds a last name as the single parameter of an update statement.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.UserName

private class UpdateLastNameBinder(
    private val last_name: UserName?,
    private val queries: ProfileQueriesImpl,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
      // last_nameAdapter turns the UserName into a String. A null name bypasses it and binds SQL
      // NULL at index 1.
      statement.bindString(1, last_name?.let { queries.database.profileAdapter.last_nameAdapter.encode(it) })
    }
  }
