/*
 * Holds a user's profile, with every field nullable so that a partly known profile can still be
 * represented.
 */
package com.valnezo.pnp.data.profile

import com.valnezo.pnp.Email
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import java.time.LocalDate

/**
 * Only firstName, lastName and email lack defaults and must be passed, even as null; the var
 * fields can be reassigned after construction.
 */
data class ProfileDto(
    val userId: UserId? = null,
    var firstName: UserName?,
    var lastName: UserName?,
    val email: Email?,
    var birthday: LocalDate? = null,
    val marketingPushAccepted: Boolean? = null,
    val marketingEmailAccepted: Boolean? = null,
    val contactLanguage: ContactLanguage? = null,
    val parentalCode: ParentalCode? = null,
    val gamificationInterface: Int? = null,
    val termsOfUseAccepted: Boolean? = null,
    val accesses: List<UserRole>? = null,
    val credits: Int? = null,
    val trialExpires: kotlin.time.Instant? = null,
)
