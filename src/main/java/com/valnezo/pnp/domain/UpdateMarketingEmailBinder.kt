/*
 * Binds the marketing email consent flag as the single update parameter, with no adapter involved.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement

private class UpdateMarketingEmailBinder(
    private val marketing_email_accepted: Boolean?,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
      // The flag is stored as an integer: true binds 1, false binds 0, and null binds SQL NULL.
      statement.bindLong(1, if (marketing_email_accepted == null) null else if (marketing_email_accepted) 1L else 0L)
    }
  }
