/*
 * Binds a contact language as the only parameter of an update statement, encoding it through
 * contact_languageAdapter on the profile adapter.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.data.profile.ContactLanguage

private class UpdateContactLanguageBinder(
    private val contact_language: ContactLanguage?,
    private val queries: ProfileQueriesImpl,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
      // A null language skips the adapter and binds SQL NULL at index 1.
      statement.bindString(1, contact_language?.let { queries.database.profileAdapter.contact_languageAdapter.encode(it) })
    }
  }
