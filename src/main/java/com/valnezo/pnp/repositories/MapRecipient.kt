/*
 * Converts a server Recipient into RecipientDto, building its certificate image path.
 */
package com.valnezo.pnp.repositories

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.recipient.RecipientDto
import java.time.ZoneOffset
import ugm.sdk.pnp.recipient.v1.Recipient

/**
 * Birth date is read in UTC, so the LocalDate does not shift with the device zone.
 */
fun Recipient.mapToDto(
    environment: String,
    certificateName: String,
    userId: Long,
    singleFormId: FormId,
    groupFormId: FormId
) =
    RecipientDto(
        id = RecipientId(id.toLong()),
        name = RecipientName(name),
        picture = ImageUrl(image_url),
        birthdayVideoAllowed = create_birthday_video,
        birthday = birth_date?.atZone(ZoneOffset.UTC)?.toLocalDate(),
        isGroup = type == Recipient.Type.GROUP,
        certificateUrl = createPath(
            environment = environment,
            recipientLocale = locale,
            certificateName = certificateName,
            userId = userId,
            recipientId = id
        ),
    )

private fun createPath(
    environment: String,
    recipientLocale: String,
    certificateName: String,
    userId: Long,
    recipientId: Int
): ImageUrl {
    // Segments join in order, e.g. prod/en/cert/7/3.png.
    return ImageUrl("https://cdn.image-compositions.example/${environment}/${recipientLocale}/${certificateName}/${userId}/${recipientId}.png")
}
