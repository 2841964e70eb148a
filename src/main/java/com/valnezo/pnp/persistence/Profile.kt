/*
 * Holds one profile row as an immutable data class, where only id is non-null. The nested Adapter
 * groups the SQLDelight ColumnAdapters that turn each wrapped domain type into a stored String or
 * Long and back. Token, UserName, Email, ContactLanguage, ParentalCode and PnpProductId are stored
 * as String; LocalDate, UserId and Instant are stored as Long. The Boolean fields and
 * gamification_interface need no adapter because they are already column types.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.Email
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.Token
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.profile.ContactLanguage
import java.time.Instant
import java.time.LocalDate

data class Profile(
    val id: Long,
    val token: Token?,
    val refresh_token: Token?,
    val first_name: UserName?,
    val last_name: UserName?,
    val email: Email?,
    val birthday: LocalDate?,
    val marketing_push_accepted: Boolean?,
    val marketing_email_accepted: Boolean?,
    val contact_language: ContactLanguage?,
    val parental_code: ParentalCode?,
    val user_id: UserId?,
    val upsellCode: PnpProductId?,
    val trialExpires: Instant?,
    val gamification_interface: Long?,
    val termsOfUseAccepted: Boolean?,
    val isAnonymous: Boolean?
) {
  /**
   * trimMargin removes everything up to and including each line's leading '|' and drops the blank
   * first and last lines. The result starts with "Profile [", lists each of the 17 fields on its
   * own indented line and ends with "]".
   */
  override fun toString(): String =
      """
  |Profile [
  |  id: $id
  |  token: $token
  |  refresh_token: $refresh_token
  |  first_name: $first_name
  |  last_name: $last_name
  |  email: $email
  |  birthday: $birthday
  |  marketing_push_accepted: $marketing_push_accepted
  |  marketing_email_accepted: $marketing_email_accepted
  |  contact_language: $contact_language
  |  parental_code: $parental_code
  |  user_id: $user_id
  |  upsellCode: $upsellCode
  |  trialExpires: $trialExpires
  |  gamification_interface: $gamification_interface
  |  termsOfUseAccepted: $termsOfUseAccepted
  |  isAnonymous: $isAnonymous
  |]
  """.trimMargin()

  /**
   * token and refresh_token take separate adapters even though both hold Token, so each column can
   * be encoded differently. The Long layout for birthday and trialExpires is set entirely by
   * whichever adapter is passed in.
   */
  class Adapter(
      val tokenAdapter: ColumnAdapter<Token, String>,
      val refresh_tokenAdapter: ColumnAdapter<Token, String>,
      val first_nameAdapter: ColumnAdapter<UserName, String>,
      val last_nameAdapter: ColumnAdapter<UserName, String>,
      val emailAdapter: ColumnAdapter<Email, String>,
      val birthdayAdapter: ColumnAdapter<LocalDate, Long>,
      val contact_languageAdapter: ColumnAdapter<ContactLanguage, String>,
      val parental_codeAdapter: ColumnAdapter<ParentalCode, String>,
      val user_idAdapter: ColumnAdapter<UserId, Long>,
      val upsellCodeAdapter: ColumnAdapter<PnpProductId, String>,
      val trialExpiresAdapter: ColumnAdapter<Instant, Long>
  )
}
