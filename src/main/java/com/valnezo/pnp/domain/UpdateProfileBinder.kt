/*
 * Binds all eleven parameters of a full profile update, in the order the statement's placeholders
 * expect. Typed values such as the user id, the names, birthday, email and contact language are
 * encoded by the matching adapters on the profile adapter held by the queries object. Boolean
 * flags become 1 or 0. Any null value binds SQL NULL without touching an adapter. Reordering these
 * binds would shift values into the wrong columns.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.Email
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.profile.ContactLanguage
import java.time.LocalDate

private class UpdateProfileBinder(
    private val user_id: UserId?,
    private val first_name: UserName?,
    private val last_name: UserName?,
    private val birthday: LocalDate?,
    private val email: Email?,
    private val marketing_push_accepted: Boolean?,
    private val marketing_email_accepted: Boolean?,
    private val contact_language: ContactLanguage?,
    private val gamification_interface: Long?,
    private val termsOfUseAccepted: Boolean?,
    private val isAnonymous: Boolean?,
    private val queries: ProfileQueriesImpl,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
      statement.bindLong(1, user_id?.let { queries.database.profileAdapter.user_idAdapter.encode(it) })
      statement.bindString(2, first_name?.let { queries.database.profileAdapter.first_nameAdapter.encode(it) })
      statement.bindString(3, last_name?.let { queries.database.profileAdapter.last_nameAdapter.encode(it) })
      statement.bindLong(4, birthday?.let { queries.database.profileAdapter.birthdayAdapter.encode(it) })
      statement.bindString(5, email?.let { queries.database.profileAdapter.emailAdapter.encode(it) })
      statement.bindLong(6, if (marketing_push_accepted == null) null else if (marketing_push_accepted) 1L else 0L)
      statement.bindLong(7, if (marketing_email_accepted == null) null else if (marketing_email_accepted) 1L else 0L)
      statement.bindString(8, contact_language?.let { queries.database.profileAdapter.contact_languageAdapter.encode(it) })
      // gamification_interface is already a Long, so it is bound as it is, including when it is
      // null.
      statement.bindLong(9, gamification_interface)
      // The terms flag uses the same encoding as the consent flags: true binds 1L, false binds 0L,
      // and null binds SQL NULL.
      statement.bindLong(10, if (termsOfUseAccepted == null) null else if (termsOfUseAccepted) 1L else 0L)
      // isAnonymous reaches the same 1/0/NULL result through let instead of an explicit null
      // check.
      statement.bindLong(11, isAnonymous?.let { if (it) 1L else 0L })
    }
  }
