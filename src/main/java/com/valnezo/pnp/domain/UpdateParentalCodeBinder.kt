/*
 * Binds a parental code as the only parameter of an update statement.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.ParentalCode

private class UpdateParentalCodeBinder(
    private val parental_code: ParentalCode?,
    private val queries: ProfileQueriesImpl,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
      // parental_codeAdapter encodes the code to a String. A null code skips encoding and binds
      // SQL NULL at index 1.
      statement.bindString(1, parental_code?.let { queries.database.profileAdapter.parental_codeAdapter.encode(it) })
    }
  }
