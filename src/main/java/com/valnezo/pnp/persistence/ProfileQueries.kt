/*
 * Declares every read and write on the profile row through SQLDelight's Query and Transacter. Most
 * selects come in pairs: a generic form whose mapper lambda receives the selected columns in order
 * and builds any non-null T, and a no-argument form returning a matching row type such as
 * SelectProfile. Each returned Query runs only when executed and can tell its listeners when the
 * data changes. Because this extends Transacter, callers can wrap several updates in one
 * transaction block so they apply together.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.valnezo.pnp.Email
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.Token
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.profile.ContactLanguage
import java.time.Instant
import java.time.LocalDate

interface ProfileQueries : Transacter {
  /**
   * The mapper receives neither token, refresh_token, upsellCode nor trialExpires; selectTokens,
   * selectUpsellCode and selectTrialExpires read those.
   */
  fun <T : Any> selectProfile(mapper: (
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
  ) -> T): Query<T>

  fun selectProfile(): Query<SelectProfile>

  fun <T : Any> selectAuthToken(mapper: (
    token: Token?
  ) -> T): Query<T>

  fun selectAuthToken(): Query<SelectAuthToken>

  fun <T : Any> selectGamificationInterface(mapper: (
    gamification_interface: Long?
  ) -> T): Query<T>

  fun selectGamificationInterface(): Query<SelectGamificationInterface>

  fun <T : Any> selectUserId(mapper: (
    user_id: UserId?
  ) -> T): Query<T>

  fun selectUserId(): Query<SelectUserId>

  fun <T : Any> selectContactInfo(mapper: (
    first_name: UserName?,
    email: Email?
  ) -> T): Query<T>

  fun selectContactInfo(): Query<SelectContactInfo>

  /**
   * Unlike the others, this has no mapper form and yields a non-null Boolean rather than a raw
   * column value.
   */
  fun selectHasParentalCode(): Query<Boolean>

  fun <T : Any> selectParentalCode(mapper: (
    parental_code: ParentalCode?
  ) -> T): Query<T>

  fun selectParentalCode(): Query<SelectParentalCode>

  fun <T : Any> selectIsAnonymousUser(mapper: (
    isAnonymous: Boolean?
  ) -> T): Query<T>

  fun selectIsAnonymousUser(): Query<SelectIsAnonymousUser>

  /**
   * Both mapper arguments are non-null Booleans, so they are derived values, not nullable columns.
   */
  fun <T : Any> selectIsLoggedInAndHasParentalCode(mapper: (
    loggedIn: Boolean,
    hasParentalCode: Boolean
  ) -> T): Query<T>

  fun selectIsLoggedInAndHasParentalCode(): Query<SelectIsLoggedInAndHasParentalCode>

  fun <T : Any> selectHasMaketingEmailAccepted(mapper: (
    marketing_email_accepted: Boolean?
  ) -> T): Query<T>

  fun selectHasMaketingEmailAccepted(): Query<SelectHasMaketingEmailAccepted>

  fun <T : Any> selectUpsellCode(mapper: (
    upsellCode: PnpProductId?
  ) -> T): Query<T>

  fun selectUpsellCode(): Query<SelectUpsellCode>

  fun <T : Any> selectTrialExpires(mapper: (
    trialExpires: Instant?
  ) -> T): Query<T>

  fun selectTrialExpires(): Query<SelectTrialExpires>

  /**
   * Returns user_id together with both tokens, so one read gives a caller both the credentials and
   * the account they belong to.
   */
  fun <T : Any> selectTokens(mapper: (
    token: Token?,
    refresh_token: Token?,
    user_id: UserId?
  ) -> T): Query<T>

  fun selectTokens(): Query<SelectTokens>

  /**
   * Leaves tokens, parental code, upsell code and trial expiry untouched. contactLanguage must be
   * non-null here, as in updateTokensAndProfile, updateContactLanguage and updatePreferences.
   */
  fun updateProfile(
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
  )

  /**
   * The parameter order, with firstName, then email, then lastName, differs from updateProfile, so
   * positional callers must follow this order exactly.
   */
  fun updateTokensAndProfile(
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
  )

  /**
   * Takes a nullable code, separately from deleteParentalCode, which takes no argument.
   */
  fun updateParentalCode(parentalCode: ParentalCode?)

  fun deleteParentalCode()

  fun updateFirstName(firstName: UserName?)

  fun updateLastName(lastName: UserName?)

  fun updateBirthday(birthday: LocalDate?)

  fun updateEmail(email: Email?)

  fun updateMarketingPush(marketing_push_accepted: Boolean?)

  fun updateMarketingEmail(marketing_email_accepted: Boolean?)

  fun updateContactLanguage(contactLanguage: ContactLanguage)

  fun updateTokens(
    token: Token?,
    refresh_token: Token?
  )

  fun clearProfile()

  /**
   * Sets both marketing flags and the contact language in a single call. The language must be
   * non-null even when only a flag changes.
   */
  fun updatePreferences(
    marketingPush: Boolean?,
    marketingEmail: Boolean?,
    contactLanguage: ContactLanguage
  )

  fun updateUpsellCode(upsellCode: PnpProductId?)

  fun updateTrialExpires(trialExpires: Instant?)
}
