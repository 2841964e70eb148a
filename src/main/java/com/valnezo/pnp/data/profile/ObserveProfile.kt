/*
 * Streams the stored profile as a ProfileDto, re-running the query on each profile change and
 * converting each row through toDto.
 */
package com.valnezo.pnp.data.profile

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOne
import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.SelectProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveProfile internal constructor(private val database: Database) {

    /**
     * mapToOne runs the query on Dispatchers.IO and expects a row to exist, so collecting fails
     * while the profile table is empty.
     */
    operator fun invoke(): Flow<ProfileDto> = database.profileQueries.selectProfile().asFlow().mapToOne(Dispatchers.IO).map {
        toDto(it)
    }


    /**
     * Copies columns one-to-one; the only default it applies is for termsOfUseAccepted, where a
     * null column becomes false.
     */
    fun toDto(profile: SelectProfile): ProfileDto =
        profile.let {
            ProfileDto(
                userId = it.user_id ,
                firstName = it.first_name,
                lastName = it.last_name,
                email = it.email,
                birthday = it.birthday,
                marketingPushAccepted = it.marketing_push_accepted,
                marketingEmailAccepted = it.marketing_email_accepted,
                contactLanguage = it.contact_language,
                parentalCode = it.parental_code,
                termsOfUseAccepted = it.termsOfUseAccepted ?: false,

                )
        }
}
