/*
 * Binds a new access token and refresh token as the two parameters of an update statement.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.Token

private class UpdateTokensBinder(
    private val token: Token?,
    private val refresh_token: Token?,
    private val queries: ProfileQueriesImpl,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
      // Each token is encoded by its own adapter. A null token binds SQL NULL without calling the
      // adapter. The access token takes index 1 and the refresh token index 2.
      statement.bindString(1, token?.let { queries.database.profileAdapter.tokenAdapter.encode(it) })
      statement.bindString(2, refresh_token?.let { queries.database.profileAdapter.refresh_tokenAdapter.encode(it) })
    }
  }
