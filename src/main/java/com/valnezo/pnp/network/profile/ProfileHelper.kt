/*
 * Converts between the gRPC user message and the app's profile types. toDto builds a ProfileDto
 * and delegates the access strings to toUserRole and the locale string to toCommunicationLanguage.
 * toLocale maps a ContactLanguage back to the locale string that UpdateProfileImpl sends in update
 * requests.
 */
package com.valnezo.pnp.network.profile

import com.valnezo.pnp.Email
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.profile.ContactLanguage
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.toLocalDate
import ugm.sdk.pnp.user.v1.UserProto

/**
 * Empty first name, last name and email strings become null rather than empty values. An unset
 * date of birth also becomes null.
 */
internal fun UserProto.User.toDto() : ProfileDto {
        return ProfileDto(
            userId = UserId(this.id),
            firstName = this.firstName?.takeIf { it.isNotEmpty() }?.let { UserName(it) },
            lastName = this.lastName?.takeIf { it.isNotEmpty() }?.let { UserName(it) },
            email = this.currentEmail?.takeIf { it.isNotEmpty() }?.let { Email(it) },
            birthday = if (hasDateOfBirth()) dateOfBirth.toLocalDate() else null,
            marketingEmailAccepted = marketingEmailAccepted,
            marketingPushAccepted = marketingPushAccepted,
            contactLanguage = preferredCommunicationLocale.toCommunicationLanguage(),
            gamificationInterface = gamificationInterface,
            termsOfUseAccepted = termsOfUseAccepted,
            accesses = this.accessesList.toUserRole()
        )
}

/**
 * Each access string maps to exactly one role, in the same order and keeping duplicates. Any
 * unrecognised string becomes UserRole.USER, so the output list is always the same size as the
 * input.
 */
internal fun List<String>.toUserRole() = map {
    when (it) {
        "ACCESS_ZENDESK_TICKET_CREATION" -> UserRole.ZENDESK_TICKET_CREATION
        "ROLE_ANONYMOUS" -> UserRole.ANONYMOUS
        "ACCESS_ACTIVITIES_MP" -> UserRole.ACTIVITIES
        else -> UserRole.USER
    }
}

internal fun String.toCommunicationLanguage(): ContactLanguage {
    // Matching is exact and case-sensitive, so "FR" or "fr-FR" falls through to the EN default.
    return when (this) {
        "fr" -> ContactLanguage.FR
        "en" -> ContactLanguage.EN
        "es" -> ContactLanguage.ES
        "it" -> ContactLanguage.IT
        else -> ContactLanguage.EN
    }
}

internal fun ContactLanguage.toLocale(): String {
    // For the four listed languages this reverses toCommunicationLanguage exactly; any
    // ContactLanguage not listed here is sent as "en".
    return when (this) {
        ContactLanguage.EN -> "en"
        ContactLanguage.FR -> "fr"
        ContactLanguage.ES -> "es"
        ContactLanguage.IT -> "it"
        else -> "en"
    }
}
