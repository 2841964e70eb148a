/*
 * Converts an SDK User into a ProfileDto, turning its access strings into UserRole values and its
 * locale code into a ContactLanguage; toLocale turns a ContactLanguage back into a code.
 */
package com.valnezo.pnp.data.profile

import com.valnezo.pnp.Email
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import java.time.ZoneOffset
import ugm.sdk.pnp.user.v1.User

/**
 * Empty name and email strings become null rather than wrapped values, and the birthday is taken
 * as the UTC calendar date.
 */
internal fun User.toDto() = ProfileDto(
    userId = UserId(id),
    firstName = if (first_name.isEmpty()) null else UserName(first_name),
    lastName = if (last_name.isEmpty()) null else UserName(last_name),
    email = if (current_email.isEmpty()) null else Email(current_email),
    birthday = date_of_birth?.atZone(ZoneOffset.UTC)?.toLocalDate(),
    marketingPushAccepted = marketing_push_accepted,
    marketingEmailAccepted = marketing_email_accepted,
    contactLanguage = preferred_communication_locale.toCommunicationLanguage(),
    gamificationInterface = gamification_interface,
    termsOfUseAccepted = terms_of_use_accepted,
    accesses = accesses.toUserRole()
)

internal fun List<String>.toUserRole() = this.map {
    when(it) {
        "ROLE_ANONYMOUS" -> UserRole.ANONYMOUS
        "ACCESS_ACTIVITIES_MP" -> UserRole.ACTIVITIES
        "ACCESS_FREE_USER" -> UserRole.ACCESS_FREE_USER
        "ACCESS_MAGIC_PASS" -> UserRole.ACCESS_MAGIC_PASS
        else -> {
            // Any unlisted access string falls back to USER, and the result keeps one role per
            // input, duplicates included.
            UserRole.USER
        }
    }
}

/**
 * Unknown codes fall back to EN; for example "de" gives EN.
 */
internal fun String.toCommunicationLanguage(): ContactLanguage = when(this) {
    "en" -> ContactLanguage.EN
    "es" -> ContactLanguage.ES
    "fr" -> ContactLanguage.FR
    "it" -> ContactLanguage.IT
    else -> ContactLanguage.EN
}

/**
 * Lowercases the enum name, so FR gives "fr", which toCommunicationLanguage maps back to FR.
 */
fun ContactLanguage.toLocale() = name.lowercase()
