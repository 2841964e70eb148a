/*
 * Maps recipient DTOs onto the recipient queries, giving UpsertList the insert, update and
 * delete-the-rest steps for syncing stored recipients.
 */
package com.valnezo.pnp.data.recipient

import com.valnezo.pnp.Database
import com.valnezo.pnp.UpsertList

internal class UpsertRecipients(
    val database: Database,
) : UpsertList<RecipientDto>(database) {
    override fun insert(dto: RecipientDto) {
        database.recipientQueries.insertRecipient(
            dto.id,
            dto.name,
            dto.picture,
            dto.birthdayVideoAllowed,
            dto.birthday,
            dto.isGroup,
            dto.certificateUrl,
        )
    }

    override fun update(dto: RecipientDto): Boolean {
        // Matches the row by id and rewrites only these four fields; isGroup and certificateUrl
        // keep their inserted values.
        database.recipientQueries.updateRecipient(
            name = dto.name,
            picture = dto.picture,
            birthdayVideoAllowed = dto.birthdayVideoAllowed,
            birthday = dto.birthday,
            id = dto.id,
        )
        return true
    }

    override fun deleteExcept(dtos: Collection<RecipientDto>) {
        // Removes every stored recipient whose id is absent from dtos.
        database.recipientQueries.deleteRecipientExcept(dtos.map { it.id })
    }
}
