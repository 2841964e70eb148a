/*
 * Converts a server recipient message into the app's RecipientDto and wraps the id and name in
 * their value types. The optional picture fragment and birth date are checked with has* calls, so
 * unset fields become null instead of default values. The certificate URL is built by createPath.
 */
package com.valnezo.pnp.network.recipents

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.recipient.RecipientDto
import com.valnezo.pnp.getImageUrl
import com.valnezo.pnp.toLocalDate
import ugm.sdk.pnp.common.v1.UrlFragment
import ugm.sdk.pnp.recipient.v1.RecipientProto

/**
 * The picture fragment is decoded and turned into a URL before hasImageUrlFragment is checked, and
 * takeIf then drops the result when the field is unset. isGroup is true only for the GROUP type.
 */
fun RecipientProto.Recipient.mapToDto(
    environment: String,
    certificateName: String,
    userId: Long
): RecipientDto = RecipientDto(
    id = RecipientId(id.toLong()),
    name = RecipientName(name),
    picture = imageUrlFragment.toByteArray()
        .let { UrlFragment.ADAPTER.decode(it) }
        .getImageUrl()
        .takeIf { hasImageUrlFragment() },
    birthdayVideoAllowed = createBirthdayVideo,
    birthday = birthDate.toLocalDate().takeIf { hasBirthDate() },
    isGroup = type == RecipientProto.Recipient.Type.GROUP,
    certificateUrl = createPath(environment, locale, certificateName, userId, id)
)

/**
 * Example: "env", "en", "cert", 42, 7 gives ".../env/en/cert/42/7.png"; the host is the
 * pnp.api.baseUrl setting when set.
 */
private fun createPath(
    environment: String,
    locale: String,
    certificateName: String,
    userId: Long,
    recipientId: Int
): ImageUrl.Full = ImageUrl.fromFullPath((System.getProperty("pnp.api.baseUrl") ?: "https://cdn-image-compositions.example") + "/$environment/$locale/$certificateName/$userId/$recipientId.png")
