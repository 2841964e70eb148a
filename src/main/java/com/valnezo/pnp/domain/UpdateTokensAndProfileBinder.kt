/*
 * Fills the thirteen parameters of a SQLDelight prepared statement that updates the profile's
 * tokens and fields. As a Function1 over SqlPreparedStatement, an instance serves as the binder
 * when that statement runs. Custom-typed values are encoded through the matching column adapter on
 * the database's profileAdapter. Booleans become 0 or 1 longs. Any null field is bound as SQL NULL
 * without calling an adapter.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.Email
import com.valnezo.pnp.Token
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.profile.ContactLanguage
import java.time.LocalDate

public class UpdateTokensAndProfileBinder(
  public val token: Token?,
  public val refreshToken: Token?,
  public val userId: UserId?,
  public val firstName: UserName?,
  public val email: Email?,
  public val lastName: UserName?,
  public val birthday: LocalDate?,
  public val marketingPushAccepted: Boolean?,
  public val marketingEmailAccepted: Boolean?,
  public val contactLanguage: ContactLanguage?,
  public val gamificationInterface: Long?,
  public val termsOfUseAccepted: Boolean?,
  public val isAnonymous: Boolean?,
  private val queries: ProfileQueriesImpl,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    // Indices are 1-based and must follow the order of the placeholders in the update statement;
    // swapping two binds writes values into the wrong columns without any error.
    statement.bindString(1, 
    if (token != null) queries.database.profileAdapter.tokenAdapter.encode(token) else
    null
    )
    statement.bindString(2, 
    if (refreshToken != null) queries.database.profileAdapter.refresh_tokenAdapter.encode(refreshToken) else
    null
    )
    statement.bindLong(3, 
    if (userId != null) queries.database.profileAdapter.user_idAdapter.encode(userId) else
    null
    )
    statement.bindString(4, 
    if (firstName != null) queries.database.profileAdapter.first_nameAdapter.encode(firstName) else
    null
    )
    statement.bindString(5, 
    if (email != null) queries.database.profileAdapter.emailAdapter.encode(email) else
    null
    )
    statement.bindString(6, 
    if (lastName != null) queries.database.profileAdapter.last_nameAdapter.encode(lastName) else
    null
    )
    statement.bindLong(7, 
    if (birthday != null) queries.database.profileAdapter.birthdayAdapter.encode(birthday) else
    null
    )
    // Booleans are stored as integers: true binds 1, false binds 0, and null stays null, so a
    // missing flag is not written as false.
    statement.bindLong(8, marketingPushAccepted?.run { if (this) 1L else 0L })
    statement.bindLong(9, marketingEmailAccepted?.run { if (this) 1L else 0L })
    statement.bindString(10, 
    if (contactLanguage != null) queries.database.profileAdapter.contact_languageAdapter.encode(contactLanguage) else
    null
    )
    // Already a Long, so it is bound directly with no adapter.
    statement.bindLong(11, gamificationInterface)
    statement.bindLong(12, termsOfUseAccepted?.run { if (this) 1L else 0L })
    statement.bindLong(13, isAnonymous?.run { if (this) 1L else 0L })
  }
}
