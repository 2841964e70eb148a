package com.valnezo.pnp.data.profile

import com.valnezo.pnp.Email
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import java.time.ZoneOffset
import ugm.sdk.pnp.user.v1.User

/**
 * Empty strings become null, so no empty UserName or Email is built. The birth date is read in UTC
 * so the device zone cannot shift the day.
 */
internal fun User.toDto() = ProfileDto(
    userId = UserId(id),
    userName = if (first_name.isEmpty()) null else UserName(first_name),
    userFamilyName = if (last_name.isEmpty()) null else UserName(last_name),
    email = if (current_email.isEmpty()) null else Email(current_email),
    ageRange = age_range,
    dob = date_of_birth?.atZone(ZoneOffset.UTC)?.toLocalDate(),
    emailOptInState = marketing_email_opt_in_state,
    pushOptInState = marketing_push_opt_in_state,
    preferredCommunicationLocale = preferred_communication_locale.toCommunicationLanguage(),
    allowPasswordChange = null,
    accessRoles = accesses.toUserRole(),
    credits = credits,
    phoneNumber = if (phone_number.isEmpty()) null else phone_number
)

internal fun List<String>.toUserRole() = this.map {
    when(it) {
        "ROLE_ANONYMOUS" -> UserRole.ANONYMOUS
        "ACCESS_ACTIVITIES_MP" -> UserRole.ACTIVITIES
        "ACCESS_FREE_USER" -> UserRole.ACCESS_FREE_USER
        "ACCESS_MAGIC_PASS" -> UserRole.ACCESS_MAGIC_PASS
        else -> {
            // Any string not listed above falls back to USER, so the result always has exactly one
            // role per input entry.
            UserRole.USER
        }
    }
}

/**
 * Unknown or empty codes fall back to EN; matching is case-sensitive, so "FR" also gives EN.
 */
internal fun String.toCommunicationLanguage(): ContactLanguage = when(this) {
    "bg" -> ContactLanguage.BG
    "cs" -> ContactLanguage.CS
    "da" -> ContactLanguage.DA
    "de" -> ContactLanguage.DE
    "el" -> ContactLanguage.EL
    "en" -> ContactLanguage.EN
    "es" -> ContactLanguage.ES
    "fi" -> ContactLanguage.FI
    "fr" -> ContactLanguage.FR
    "hr" -> ContactLanguage.HR
    "hu" -> ContactLanguage.HU
    "it" -> ContactLanguage.IT
    "nl" -> ContactLanguage.NL
    "pl" -> ContactLanguage.PL
    "pt" -> ContactLanguage.PT
    "ro" -> ContactLanguage.RO
    "sk" -> ContactLanguage.SK
    "sl" -> ContactLanguage.SL
    "sv" -> ContactLanguage.SV
    "uk" -> ContactLanguage.UK
    else -> ContactLanguage.EN
}

/**
 * Inverse of toCommunicationLanguage: ContactLanguage.FR gives "fr".
 */
fun ContactLanguage.toLocale() = name.lowercase()
