/*
 * Carries one user's profile values and prints them as a labelled multi-line block. Every field is
 * nullable, so a partly filled record can still be built.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.Email
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.profile.ContactLanguage
import java.time.LocalDate

data class SelectProfile(
    val user_id: UserId?,
    val first_name: UserName?,
    val last_name: UserName?,
    val birthday: LocalDate?,
    val email: Email?,
    val marketing_push_accepted: Boolean?,
    val marketing_email_accepted: Boolean?,
    val contact_language: ContactLanguage?,
    val parental_code: ParentalCode?,
    val gamification_interface: Long?,
    val termsOfUseAccepted: Boolean?,
    val isAnonymous: Boolean?
) {
    /**
     * trimMargin removes everything up to and including each leading '|', so the labels sit two
     * spaces in under the header. The labels repeat the property names exactly, in both snake_case
     * and camelCase.
     */
    override fun toString(): String = """
  |SelectProfile [
  |  user_id: $user_id
  |  first_name: $first_name
  |  last_name: $last_name
  |  birthday: $birthday
  |  email: $email
  |  marketing_push_accepted: $marketing_push_accepted
  |  marketing_email_accepted: $marketing_email_accepted
  |  contact_language: $contact_language
  |  parental_code: $parental_code
  |  gamification_interface: $gamification_interface
  |  termsOfUseAccepted: $termsOfUseAccepted
  |  isAnonymous: $isAnonymous
  |]
  """.trimMargin()
}
