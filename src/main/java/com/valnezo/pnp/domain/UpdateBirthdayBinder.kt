/*
 * Binds a birthday as the single parameter of an update statement.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import java.time.LocalDate

private class UpdateBirthdayBinder(
    private val birthday: LocalDate?,
    private val queries: ProfileQueriesImpl,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
      // birthdayAdapter encodes the date to a Long. A null birthday skips the adapter and binds
      // SQL NULL at index 1.
      statement.bindLong(1, birthday?.let { queries.database.profileAdapter.birthdayAdapter.encode(it) })
    }
  }
