/*
 * Reads and writes the one profile row (id = 1) through the ProfileQueries interface. Each read
 * comes as a pair. A generic method builds a Query from fixed SQL and a cursor mapper that decodes
 * columns through database.profileAdapter. A no-argument overload maps that result into the
 * matching row class. Each write runs one UPDATE through the driver, encoding values with the same
 * adapters, then calls notifyQueries with the query lists for every read so observed queries
 * refetch. Those copy-on-write lists are the state shared between the reads and the writes.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.Email
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.Token
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.profile.ContactLanguage
import com.valnezo.pnp.persistence.ProfileQueries
import com.valnezo.pnp.persistence.SelectAuthToken
import com.valnezo.pnp.persistence.SelectContactInfo
import com.valnezo.pnp.persistence.SelectGamificationInterface
import com.valnezo.pnp.persistence.SelectHasMaketingEmailAccepted
import com.valnezo.pnp.persistence.SelectIsAnonymousUser
import com.valnezo.pnp.persistence.SelectIsLoggedInAndHasParentalCode
import com.valnezo.pnp.persistence.SelectParentalCode
import com.valnezo.pnp.persistence.SelectProfile
import com.valnezo.pnp.persistence.SelectTokens
import com.valnezo.pnp.persistence.SelectTrialExpires
import com.valnezo.pnp.persistence.SelectUpsellCode
import com.valnezo.pnp.persistence.SelectUserId
import java.time.Instant
import java.time.LocalDate

/**
 * Single row User Profile
 */
internal class ProfileQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ProfileQueries {
  /**
   * Holds the Query objects built by selectTrialExpires that currently have listeners; a Query
   * adds itself here when observed and removes itself when its last listener goes. The lists below
   * follow the same pattern. Every update method hands all of them to notifyQueries. Copy-on-write
   * lets a notification walk a fixed snapshot while queries attach or detach.
   */
  internal val selectTrialExpires: MutableList<Query<*>> = copyOnWriteList()

  internal val selectHasMaketingEmailAccepted: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAuthToken: MutableList<Query<*>> = copyOnWriteList()

  internal val selectIsAnonymousUser: MutableList<Query<*>> = copyOnWriteList()

  internal val selectTokens: MutableList<Query<*>> = copyOnWriteList()

  internal val selectUpsellCode: MutableList<Query<*>> = copyOnWriteList()

  internal val selectProfile: MutableList<Query<*>> = copyOnWriteList()

  internal val selectUserId: MutableList<Query<*>> = copyOnWriteList()

  internal val selectParentalCode: MutableList<Query<*>> = copyOnWriteList()

  /**
   * selectHasParentalCode has no mapper overload, so only Query<Boolean> instances built by it are
   * kept here.
   */
  internal val selectHasParentalCode: MutableList<Query<*>> = copyOnWriteList()

  internal val selectIsLoggedInAndHasParentalCode: MutableList<Query<*>> = copyOnWriteList()

  internal val selectContactInfo: MutableList<Query<*>> = copyOnWriteList()

  internal val selectGamificationInterface: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Builds the query without running it; the SQL executes only when the caller executes the Query
   * or a listener refetches. The leading integer is an opaque key the driver can use to cache the
   * statement, and it must differ from every other statement key here. The stored Long is decoded
   * to Instant by trialExpiresAdapter; a NULL column passes null to the mapper and skips the
   * adapter. If no row with id 1 exists, there are no rows and the mapper never runs.
   */
  public override fun <T : Any> selectTrialExpires(mapper: (Instant?) -> T): Query<T> = Query(-1_900_523_527, selectTrialExpires, driver, "profile.sq",
      "selectTrialExpires", """
  |SELECT trialExpires
  |FROM profile
  |WHERE id = 1
  """.trimMargin()) { it -> mapper(it.getLong(0)?.let { database.profileAdapter.trialExpiresAdapter.decode(it) }) }

  /**
   * Lets callers get the row class without supplying a mapper, by wrapping the decoded value in
   * SelectTrialExpires.
   */
  public override fun selectTrialExpires(): Query<SelectTrialExpires> = selectTrialExpires { trialExpires -> SelectTrialExpires(
    trialExpires)
  }

  /**
   * Flags are stored as integers, and only exactly 1 reads as true. A stored 0 or 2 both read as
   * false, and NULL reads as null rather than false. The write methods only ever store 1, 0 or
   * NULL, so the three states round-trip.
   */
  public override fun <T : Any> selectHasMaketingEmailAccepted(mapper: (Boolean?) -> T): Query<T> =
      Query(-483_230_552, selectHasMaketingEmailAccepted, driver, "profile.sq",
      "selectHasMaketingEmailAccepted", """
  |SELECT marketing_email_accepted
  |FROM profile
  |WHERE id = 1
  """.trimMargin()) { it -> mapper(it.getLong(0)?.let { it == 1L }) }

  /**
   * A null flag means the column was never written or was reset by clearProfile.
   */
  public override fun selectHasMaketingEmailAccepted(): Query<SelectHasMaketingEmailAccepted> =
      selectHasMaketingEmailAccepted { marketing_email_accepted ->
    SelectHasMaketingEmailAccepted(
      marketing_email_accepted
    )
  }

  /**
   * Reads only the access token, decoded with tokenAdapter. selectIsLoggedInAndHasParentalCode
   * treats a NULL here as not logged in, which clearProfile and updateTokens(null, …) both
   * produce.
   */
  public override fun <T : Any> selectAuthToken(mapper: (Token?) -> T): Query<T> = Query(-476_462_506, selectAuthToken, driver, "profile.sq",
      "selectAuthToken", """
  |SELECT token
  |FROM profile
  |WHERE id = 1
  """.trimMargin()) { it -> mapper(it.getString(0)?.let { database.profileAdapter.tokenAdapter.decode(it) }) }

  /**
   * Wraps the nullable token in SelectAuthToken.
   */
  public override fun selectAuthToken(): Query<SelectAuthToken> = selectAuthToken { token ->
    SelectAuthToken(
      token
    )
  }

  /**
   * Uses the same 1-is-true rule as the other flags; the value is null after clearProfile.
   */
  public override fun <T : Any> selectIsAnonymousUser(mapper: (Boolean?) -> T): Query<T> =
      Query(502_172_211, selectIsAnonymousUser, driver, "profile.sq", "selectIsAnonymousUser", """
  |SELECT isAnonymous
  |FROM profile
  |WHERE id = 1
  """.trimMargin()) { it -> mapper(it.getLong(0)?.let { it == 1L }) }

  /**
   * Wraps the nullable flag in SelectIsAnonymousUser.
   */
  public override fun selectIsAnonymousUser(): Query<SelectIsAnonymousUser> =
      selectIsAnonymousUser { isAnonymous -> SelectIsAnonymousUser(
    isAnonymous
  ) }

  /**
   * Reads three columns in one statement, so token, refresh token and user id describe the same
   * row state. Each column has its own adapter: refresh_token goes through refresh_tokenAdapter,
   * not tokenAdapter, and user_id is read with getLong before user_idAdapter decodes it. The
   * cursor indexes 0–2 must follow the SELECT list order.
   */
  public override fun <T : Any> selectTokens(mapper: (Token?, Token?, UserId?) -> T): Query<T> =
      Query(-702_311_787, selectTokens, driver, "profile.sq", "selectTokens", """
  |SELECT token, refresh_token, user_id
  |FROM profile
  |WHERE id = 1
  """.trimMargin()) { it -> mapper(
    it.getString(0)?.let { database.profileAdapter.tokenAdapter.decode(it) },
    it.getString(1)?.let { database.profileAdapter.refresh_tokenAdapter.decode(it) },
    it.getLong(2)?.let { database.profileAdapter.user_idAdapter.decode(it) }
  ) }

  /**
   * Keeps the SQL column order token, refresh_token, user_id when building SelectTokens.
   */
  public override fun selectTokens(): Query<SelectTokens> = selectTokens { token, refresh_token,
      user_id ->
    SelectTokens(
      token,
      refresh_token,
      user_id
    )
  }

  /**
   * Decodes upsellCode as text with upsellCodeAdapter. Only updateUpsellCode sets this column, and
   * clearProfile resets it.
   */
  public override fun <T : Any> selectUpsellCode(mapper: (PnpProductId?) -> T): Query<T> =
      Query(-500_608_139, selectUpsellCode, driver, "profile.sq", "selectUpsellCode", """
  |SELECT upsellCode
  |FROM profile
  |WHERE id = 1
  """.trimMargin()) { it -> mapper(it.getString(0)?.let { database.profileAdapter.upsellCodeAdapter.decode(it) }) }

  /**
   * Wraps the decoded product id in SelectUpsellCode.
   */
  public override fun selectUpsellCode(): Query<SelectUpsellCode> = selectUpsellCode { upsellCode
      ->
    SelectUpsellCode(
      upsellCode
    )
  }

  /**
   * Reads twelve columns in one pass. Cursor indexes 0–11 follow the SELECT list exactly, so
   * adding or moving a column means changing the SQL, the index and the mapper parameter together.
   * Indexes 5, 6, 10 and 11 are flags using the 1-is-true rule. Index 9, gamification_interface,
   * is passed as a raw Long with no adapter; the rest are decoded through profileAdapter. For
   * example, marketing_push_accepted = 1 with termsOfUseAccepted NULL gives true and null.
   * trialExpires, both tokens and upsellCode are not read here.
   */
  public override fun <T : Any> selectProfile(mapper: (
    userId: UserId?,
    firstName: UserName?,
    lastName: UserName?,
    birthday: LocalDate?,
    email: Email?,
    marketingPushAccepted: Boolean?,
    marketingEmailAccepted: Boolean?,
    contactLanguage: ContactLanguage?,
    parentalCode: ParentalCode?,
    gamificationInterface: Long?,
    termsOfUseAccepted: Boolean?,
    isAnonymous: Boolean?
  ) -> T): Query<T> = Query(537_730_062, selectProfile, driver, "profile.sq", "selectProfile", """
  |SELECT user_id, first_name, last_name, birthday, email, marketing_push_accepted, marketing_email_accepted, contact_language, parental_code,gamification_interface, termsOfUseAccepted, isAnonymous
  |FROM profile
  |WHERE id = 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)?.let { database.profileAdapter.user_idAdapter.decode(it) },
      cursor.getString(1)?.let { database.profileAdapter.first_nameAdapter.decode(it) },
      cursor.getString(2)?.let { database.profileAdapter.last_nameAdapter.decode(it) },
      cursor.getLong(3)?.let { database.profileAdapter.birthdayAdapter.decode(it) },
      cursor.getString(4)?.let { database.profileAdapter.emailAdapter.decode(it) },
      cursor.getLong(5)?.let { it == 1L },
      cursor.getLong(6)?.let { it == 1L },
      cursor.getString(7)?.let { database.profileAdapter.contact_languageAdapter.decode(it) },
      cursor.getString(8)?.let { database.profileAdapter.parental_codeAdapter.decode(it) },
      cursor.getLong(9),
      cursor.getLong(10)?.let { it == 1L },
      cursor.getLong(11)?.let { it == 1L }
    )
  }

  /**
   * Passes all twelve mapper arguments to SelectProfile in the same order as the SELECT list.
   */
  public override fun selectProfile(): Query<SelectProfile> = selectProfile { userId, firstName,
      lastName, birthday, email, marketingPushAccepted, marketingEmailAccepted, contactLanguage,
      parentalCode, gamificationInterface, termsOfUseAccepted, isAnonymous ->
    SelectProfile(
      userId,
      firstName,
      lastName,
      birthday,
      email,
      marketingPushAccepted,
      marketingEmailAccepted,
      contactLanguage,
      parentalCode,
      gamificationInterface,
      termsOfUseAccepted,
      isAnonymous
    )
  }

  /**
   * Reads the user id as a Long and decodes it with user_idAdapter, the same adapter selectTokens
   * and selectProfile use.
   */
  public override fun <T : Any> selectUserId(mapper: (UserId?) -> T): Query<T> = Query(-670_155_967,
      selectUserId, driver, "profile.sq", "selectUserId", """
  |SELECT user_id
  |FROM profile
  |WHERE id = 1
  """.trimMargin()) { it -> mapper(it.getLong(0)?.let { database.profileAdapter.user_idAdapter.decode(it) }) }

  /**
   * Wraps the nullable id in SelectUserId.
   */
  public override fun selectUserId(): Query<SelectUserId> = selectUserId { user_id ->
    SelectUserId(
      user_id
    )
  }

  /**
   * Decodes the stored text with parental_codeAdapter; the value is null after deleteParentalCode
   * or updateParentalCode(null).
   */
  public override fun <T : Any> selectParentalCode(mapper: (ParentalCode?) -> T): Query<T> =
      Query(-756_636_003, selectParentalCode, driver, "profile.sq", "selectParentalCode", """
  |SELECT parental_code
  |FROM profile
  |WHERE id = 1
  """.trimMargin()) { it -> mapper(it.getString(0)?.let { database.profileAdapter.parental_codeAdapter.decode(it) }) }

  /**
   * Wraps the nullable code in SelectParentalCode.
   */
  public override fun selectParentalCode(): Query<SelectParentalCode> = selectParentalCode {
      parental_code -> SelectParentalCode(
    parental_code
  ) }

  /**
   * The SQL computes parental_code NOT NULL, which SQLite evaluates to integer 0 or 1 and never
   * NULL, so getLong(0) is non-null for any returned row. The result is true only for 1. There is
   * no mapper overload, so this returns Query<Boolean> directly.
   */
  public override fun selectHasParentalCode(): Query<Boolean> = Query(-161_435_903,
      selectHasParentalCode, driver, "profile.sq", "selectHasParentalCode", """
  |SELECT parental_code NOT NULL
  |FROM profile
  |WHERE id = 1
  """.trimMargin()) { it -> it.getLong(0)!! == 1L }

  /**
   * Both flags are computed in SQL. loggedIn is true when token is set, and hasParentalCode is
   * true when parental_code is set. The mapper takes non-null Booleans because the NOT NULL tests
   * never yield NULL. Example: clearProfile nulls token but keeps parental_code, so a row that had
   * a code afterwards reads loggedIn = false, hasParentalCode = true.
   */
  public override fun <T : Any> selectIsLoggedInAndHasParentalCode(mapper: (
    loggedIn: Boolean,
    hasParentalCode: Boolean
  ) -> T): Query<T> = Query(1_521_302_769, selectIsLoggedInAndHasParentalCode, driver,
      "profile.sq", "selectIsLoggedInAndHasParentalCode", """
  |SELECT token NOT NULL AS loggedIn, parental_code NOT NULL AS hasParentalCode
  |FROM profile
  |WHERE id = 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!! == 1L,
      cursor.getLong(1)!! == 1L
    )
  }

  /**
   * Wraps both non-null flags in SelectIsLoggedInAndHasParentalCode.
   */
  public override fun selectIsLoggedInAndHasParentalCode(): Query<SelectIsLoggedInAndHasParentalCode>
      = selectIsLoggedInAndHasParentalCode { loggedIn, hasParentalCode ->
    SelectIsLoggedInAndHasParentalCode(
      loggedIn,
      hasParentalCode
    )
  }

  /**
   * Reads first name and email together, each decoded by its own adapter; either can be null
   * independently.
   */
  public override fun <T : Any> selectContactInfo(mapper: (firstName: UserName?, email: Email?) ->
      T): Query<T> = Query(-723_532_589, selectContactInfo, driver, "profile.sq",
      "selectContactInfo", """
  |SELECT first_name, email
  |FROM profile
  |WHERE id = 1
  """.trimMargin()) { it -> mapper(
    it.getString(0)?.let { database.profileAdapter.first_nameAdapter.decode(it) },
    it.getString(1)?.let { database.profileAdapter.emailAdapter.decode(it) }
  ) }

  /**
   * Wraps the two nullable values in SelectContactInfo.
   */
  public override fun selectContactInfo(): Query<SelectContactInfo> = selectContactInfo { first_name,
      email ->
    SelectContactInfo(
      first_name,
      email
    )
  }

  /**
   * Passes gamification_interface as a raw nullable Long with no adapter; updateProfile and
   * updateTokensAndProfile also bind it with no adapter.
   */
  public override fun <T : Any> selectGamificationInterface(mapper: (Long?) -> T): Query<T> =
      Query(-265_830_861, selectGamificationInterface, driver, "profile.sq",
      "selectGamificationInterface", """
  |SELECT gamification_interface
  |FROM profile
  |WHERE id = 1
  """.trimMargin()) { it -> mapper(it.getLong(0)) }

  /**
   * Wraps the raw Long in SelectGamificationInterface.
   */
  public override fun selectGamificationInterface(): Query<SelectGamificationInterface> =
      selectGamificationInterface { gamification_interface ->
    SelectGamificationInterface(
      gamification_interface
    )
  }

  /**
   * Overwrites both token columns together. Passing null for either stores NULL, so a caller that
   * wants to keep the refresh token must pass its current value. No other column changes.
   */
  public override fun updateTokens(token: Token?, refresh_token: Token?) {
    driver.execute(611_567_778, """
        |UPDATE profile
        |SET token = ?, refresh_token = ?
        |WHERE id = 1
        """.trimMargin(), 2) {
          // Bind indexes are 1-based and follow the placeholder order. The count 2 given to
          // execute must equal the number of placeholders.
          bindString(1, token?.let { database.profileAdapter.tokenAdapter.encode(it) })
          bindString(2, refresh_token?.let { database.profileAdapter.refresh_tokenAdapter.encode(it) })
        }
    // Passes this statement's key and a lambda returning all thirteen lists. Outside a transaction
    // the lambda runs at once, and each listed query is told its data changed. Inside a
    // transaction the lambda is stored under this key and run when the transaction completes; a
    // repeat call with the same key in that transaction is skipped. Every write notifies this full
    // set, so even queries that do not read the changed column refetch.
    notifyQueries(611_567_778, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Writes thirteen columns in one statement: both tokens plus every column updateProfile writes.
   * Null arguments store NULL, so it replaces those columns rather than merging with them.
   * contactLanguage is non-null and always encoded. trialExpires, upsellCode and parental_code
   * keep their values.
   */
  public override fun updateTokensAndProfile(
    token: Token?,
    refreshToken: Token?,
    userId: UserId?,
    firstName: UserName?,
    email: Email?,
    lastName: UserName?,
    birthday: LocalDate?,
    marketingPushAccepted: Boolean?,
    marketingEmailAccepted: Boolean?,
    contactLanguage: ContactLanguage,
    gamificationInterface: Long?,
    termsOfUseAccepted: Boolean?,
    isAnonymous: Boolean?
  ) {
    // The count 13 must match both the placeholders in the SET list and the bind calls below.
    driver.execute(-170_067_436,
        """
        |UPDATE profile
        |SET
        |    token = ?,
        |    refresh_token = ?,
        |    user_id = ?,
        |    first_name = ?,
        |    email = ?,
        |    last_name = ?,
        |    birthday = ?,
        |    marketing_push_accepted = ?,
        |    marketing_email_accepted = ?,
        |    contact_language = ?,
        |    gamification_interface = ?,
        |    termsOfUseAccepted = ?,
        |    isAnonymous = ?
        |WHERE id = 1
        """.trimMargin(), 13) {
          // Binds follow this statement's SET order, where email comes before last_name. This
          // differs from updateProfile's SQL, so bind indexes cannot be copied between the two
          // methods.
          bindString(1, token?.let { database.profileAdapter.tokenAdapter.encode(it) })
          bindString(2, refreshToken?.let { database.profileAdapter.refresh_tokenAdapter.encode(it) })
          bindLong(3, userId?.let { database.profileAdapter.user_idAdapter.encode(it) })
          bindString(4, firstName?.let { database.profileAdapter.first_nameAdapter.encode(it) })
          bindString(5, email?.let { database.profileAdapter.emailAdapter.encode(it) })
          bindString(6, lastName?.let { database.profileAdapter.last_nameAdapter.encode(it) })
          bindLong(7, birthday?.let { database.profileAdapter.birthdayAdapter.encode(it) })
          // Encodes each flag as true to 1, false to 0 and null to NULL. The read side turns 1
          // back into true and 0 into false.
          bindLong(8, marketingPushAccepted?.let { if (it) 1L else 0L })
          bindLong(9, marketingEmailAccepted?.let { if (it) 1L else 0L })
          // There is no null check because the parameter is non-null, so this method always stores
          // a language value. Only clearProfile writes NULL here.
          bindString(10, database.profileAdapter.contact_languageAdapter.encode(contactLanguage))
          // Binds the Long as given with no adapter; null stores NULL.
          bindLong(11, gamificationInterface)
          bindLong(12, termsOfUseAccepted?.let { if (it) 1L else 0L })
          bindLong(13, isAnonymous?.let { if (it) 1L else 0L })
        }
    // Notifies the same full set of query lists under this statement's own key.
    notifyQueries(-170_067_436, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Encodes the Instant to a Long with trialExpiresAdapter, the inverse of the decode in
   * selectTrialExpires; null stores NULL.
   */
  public override fun updateTrialExpires(trialExpires: Instant?) {
    driver.execute(557_385_798, """
        |UPDATE profile
        |SET trialExpires = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          // The encoder is skipped for null, so the adapter never sees a null value.
          bindLong(1, trialExpires?.let { database.profileAdapter.trialExpiresAdapter.encode(it) })
        }
    // Notifies all lists, although only selectTrialExpires reads this column.
    notifyQueries(557_385_798, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Stores the product id as text through upsellCodeAdapter, read back by selectUpsellCode with
   * the same adapter.
   */
  public override fun updateUpsellCode(upsellCode: PnpProductId?) {
    driver.execute(-2_111_456_510, """
        |UPDATE profile
        |SET upsellCode = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          bindString(1, upsellCode?.let { database.profileAdapter.upsellCodeAdapter.encode(it) })
        }
    notifyQueries(-2_111_456_510, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Writes the same eleven profile columns as updateTokensAndProfile but leaves both tokens
   * unchanged. The marketingPush and marketingEmail parameters land in marketing_push_accepted and
   * marketing_email_accepted. Null arguments store NULL, and contactLanguage is always written.
   */
  public override fun updateProfile(
    userId: UserId?,
    firstName: UserName?,
    lastName: UserName?,
    birthday: LocalDate?,
    email: Email?,
    marketingPush: Boolean?,
    marketingEmail: Boolean?,
    contactLanguage: ContactLanguage,
    gamificationInterface: Long?,
    termsOfUseAccepted: Boolean?,
    isAnonymous: Boolean?
  ) {
    // The SQL lists birthday before email, and the binds below follow that order; the count 11
    // must equal the placeholders.
    driver.execute(-1_681_676_383,
        """
        |UPDATE profile
        |SET user_id = ?, first_name = ?,last_name = ?, birthday= ?,  email = ?, marketing_push_accepted = ?, marketing_email_accepted = ?, contact_language = ?, gamification_interface = ?, termsOfUseAccepted = ?, isAnonymous = ?
        |WHERE id = 1
        """.trimMargin(), 11) {
          bindLong(1, userId?.let { database.profileAdapter.user_idAdapter.encode(it) })
          bindString(2, firstName?.let { database.profileAdapter.first_nameAdapter.encode(it) })
          bindString(3, lastName?.let { database.profileAdapter.last_nameAdapter.encode(it) })
          bindLong(4, birthday?.let { database.profileAdapter.birthdayAdapter.encode(it) })
          bindString(5, email?.let { database.profileAdapter.emailAdapter.encode(it) })
          bindLong(6, marketingPush?.let { if (it) 1L else 0L })
          bindLong(7, marketingEmail?.let { if (it) 1L else 0L })
          bindString(8, database.profileAdapter.contact_languageAdapter.encode(contactLanguage))
          // Binds gamification_interface with no adapter, like updateTokensAndProfile.
          bindLong(9, gamificationInterface)
          bindLong(10, termsOfUseAccepted?.let { if (it) 1L else 0L })
          bindLong(11, isAnonymous?.let { if (it) 1L else 0L })
        }
    // Notifies all lists under this statement's key.
    notifyQueries(-1_681_676_383, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Updates the two marketing flags and the contact language in one statement, so readers never
   * see only part of the change. Null flags store NULL.
   */
  public override fun updatePreferences(
    marketingPush: Boolean?,
    marketingEmail: Boolean?,
    contactLanguage: ContactLanguage
  ) {
    driver.execute(-1_465_892_624, """
        |UPDATE profile
        |SET marketing_push_accepted = ?, marketing_email_accepted = ?, contact_language = ?
        |WHERE id = 1
        """.trimMargin(), 3) {
          // Binds flag indexes 1 and 2 as 1/0/NULL, matching the 1-is-true read rule.
          bindLong(1, marketingPush?.let { if (it) 1L else 0L })
          bindLong(2, marketingEmail?.let { if (it) 1L else 0L })
          bindString(3, database.profileAdapter.contact_languageAdapter.encode(contactLanguage))
        }
    // Notifies all lists under this statement's key.
    notifyQueries(-1_465_892_624, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Changes only marketing_push_accepted. No single-column read exists for it; selectProfile sees
   * the new value.
   */
  public override fun updateMarketingPush(marketing_push_accepted: Boolean?) {
    driver.execute(-1_412_092_328, """
        |UPDATE profile
        |SET marketing_push_accepted = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          // Stores true as 1, false as 0 and null as NULL.
          bindLong(1, marketing_push_accepted?.let { if (it) 1L else 0L })
        }
    notifyQueries(-1_412_092_328, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Changes only marketing_email_accepted, which selectHasMaketingEmailAccepted and selectProfile
   * read.
   */
  public override fun updateMarketingEmail(marketing_email_accepted: Boolean?) {
    driver.execute(-835_603_426, """
        |UPDATE profile
        |SET marketing_email_accepted = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          // Stores true as 1, false as 0 and null as NULL.
          bindLong(1, marketing_email_accepted?.let { if (it) 1L else 0L })
        }
    notifyQueries(-835_603_426, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * The parameter is non-null, so this method always stores an encoded language and cannot clear
   * the column.
   */
  public override fun updateContactLanguage(contactLanguage: ContactLanguage) {
    driver.execute(1_772_200_336, """
        |UPDATE profile
        |SET contact_language = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          bindString(1, database.profileAdapter.contact_languageAdapter.encode(contactLanguage))
        }
    notifyQueries(1_772_200_336, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Changes only first_name, which both selectContactInfo and selectProfile read.
   */
  public override fun updateFirstName(firstName: UserName?) {
    driver.execute(-45_061_805, """
        |UPDATE profile
        |SET first_name = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          // Encodes with first_nameAdapter, the adapter both readers use to decode.
          bindString(1, firstName?.let { database.profileAdapter.first_nameAdapter.encode(it) })
        }
    notifyQueries(-45_061_805, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Changes only last_name, which is read by selectProfile alone.
   */
  public override fun updateLastName(lastName: UserName?) {
    driver.execute(-1_049_696_439, """
        |UPDATE profile
        |SET last_name = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          // Encodes with last_nameAdapter, the adapter selectProfile uses to decode.
          bindString(1, lastName?.let { database.profileAdapter.last_nameAdapter.encode(it) })
        }
    notifyQueries(-1_049_696_439, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Changes only birthday.
   */
  public override fun updateBirthday(birthday: LocalDate?) {
    driver.execute(1_479_279_493, """
        |UPDATE profile
        |SET birthday = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          // Encodes the LocalDate to a Long with birthdayAdapter, which must stay the inverse of
          // the decode at cursor index 3 in selectProfile.
          bindLong(1, birthday?.let { database.profileAdapter.birthdayAdapter.encode(it) })
        }
    notifyQueries(1_479_279_493, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Changes only email, which both selectContactInfo and selectProfile read.
   */
  public override fun updateEmail(email: Email?) {
    driver.execute(-132_741_228, """
        |UPDATE profile
        |SET email = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          // Encodes with emailAdapter, the adapter both readers use to decode.
          bindString(1, email?.let { database.profileAdapter.emailAdapter.encode(it) })
        }
    notifyQueries(-132_741_228, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Sets or clears the parental code; null gives the same stored result as deleteParentalCode.
   */
  public override fun updateParentalCode(parentalCode: ParentalCode?) {
    driver.execute(1_701_273_322, """
        |UPDATE profile
        |SET parental_code = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          // Encodes with parental_codeAdapter, the adapter selectParentalCode decodes with.
          bindString(1, parentalCode?.let { database.profileAdapter.parental_codeAdapter.encode(it) })
        }
    notifyQueries(1_701_273_322, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Sets parental_code to NULL with zero bound parameters, so no binder block is passed.
   * Afterwards selectHasParentalCode reads false.
   */
  public override fun deleteParentalCode() {
    driver.execute(1_416_063_180, """
        |UPDATE profile
        |SET parental_code = NULL
        |WHERE id = 1
        """.trimMargin(), 0)
    // Notifies all lists, so observers of selectHasParentalCode and
    // selectIsLoggedInAndHasParentalCode refetch.
    notifyQueries(1_416_063_180, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }

  /**
   * Resets fifteen columns to NULL but leaves parental_code and the row itself. Row id 1 still
   * exists, so reads return a row of nulls rather than no row. selectHasParentalCode can still
   * read true afterwards.
   */
  public override fun clearProfile() {
    driver.execute(1_194_771_323, """
        |UPDATE profile
        |SET token = NULL,
        |    refresh_token = NULL,
        |    first_name = NULL,
        |    last_name = NULL,
        |    birthday = NULL,
        |    email = NULL,
        |    marketing_push_accepted = NULL,
        |    marketing_email_accepted = NULL,
        |    contact_language = NULL,
        |    upsellCode = NULL,
        |    user_id = NULL,
        |    trialExpires = NULL,
        |    gamification_interface = NULL,
        |    termsOfUseAccepted = NULL,
        |    isAnonymous = NULL
        |WHERE id = 1
        """.trimMargin(), 0)
    // Notifies every list, so all observed reads refetch and see the nulled columns.
    notifyQueries(1_194_771_323, {database.profileQueries.selectTrialExpires +
        database.profileQueries.selectParentalCode + database.profileQueries.selectContactInfo +
        database.profileQueries.selectTokens + database.profileQueries.selectUserId +
        database.profileQueries.selectUpsellCode +
        database.profileQueries.selectHasMaketingEmailAccepted +
        database.profileQueries.selectAuthToken +
        database.profileQueries.selectGamificationInterface +
        database.profileQueries.selectHasParentalCode +
        database.profileQueries.selectIsAnonymousUser + database.profileQueries.selectProfile +
        database.profileQueries.selectIsLoggedInAndHasParentalCode})
  }
}
