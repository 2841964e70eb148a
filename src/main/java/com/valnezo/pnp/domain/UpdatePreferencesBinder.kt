/*
 * Binds the three preference columns of an update in a fixed order: push consent, then email
 * consent, then contact language.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.data.profile.ContactLanguage

private class UpdatePreferencesBinder(
    private val marketing_push_accepted: Boolean?,
    private val marketing_email_accepted: Boolean?,
    private val contact_language: ContactLanguage?,
    private val queries: ProfileQueriesImpl,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
      // The indices must match the placeholder order in the SQL. Each flag maps true to 1, false
      // to 0 and null to SQL NULL.
      statement.bindLong(1, if (marketing_push_accepted == null) null else if (marketing_push_accepted) 1L else 0L)
      statement.bindLong(2, if (marketing_email_accepted == null) null else if (marketing_email_accepted) 1L else 0L)
      // The language goes through contact_languageAdapter only when it is not null. Otherwise
      // index 3 binds SQL NULL.
      statement.bindString(3, contact_language?.let { queries.database.profileAdapter.contact_languageAdapter.encode(it) })
    }
  }
