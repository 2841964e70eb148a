/*
 * Binds an email address as the sole parameter of an update statement.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.Email

private class UpdateEmailBinder(
    private val email: Email?,
    private val queries: ProfileQueriesImpl,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
      // emailAdapter encodes the email to a String. A null email binds SQL NULL at index 1 without
      // calling the adapter.
      statement.bindString(1, email?.let { queries.database.profileAdapter.emailAdapter.encode(it) })
    }
  }
