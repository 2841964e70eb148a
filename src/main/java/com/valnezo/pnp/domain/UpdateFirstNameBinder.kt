/*
 * Binds a first name as the single parameter of an update statement.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.UserName

private class UpdateFirstNameBinder(
    private val first_name: UserName?,
    private val queries: ProfileQueriesImpl,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
      // first_nameAdapter turns the UserName into a String. A null name bypasses it and binds SQL
      // NULL at index 1.
      statement.bindString(1, first_name?.let { queries.database.profileAdapter.first_nameAdapter.encode(it) })
    }
  }
