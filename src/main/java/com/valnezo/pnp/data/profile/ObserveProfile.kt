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
     * mapToOne fails the flow when the profile row is missing, unlike the OrNull queries
     * elsewhere; each read runs on Dispatchers.IO.
     */
    operator fun invoke(): Flow<ProfileDto> = database.profileQueries.selectProfile().asFlow().mapToOne(Dispatchers.IO).map {
        toDto(it)
    }


    /**
     * Copies every field unchanged except termsOfUseAccepted, where a null stored value becomes
     * false.
     */
    fun toDto(profile: SelectProfile): ProfileDto =
        profile.let {
            ProfileDto(
                user_id = it.user_id ,
                first_name = it.first_name,
                last_name = it.last_name,
                email = it.email,
                birthday = it.birthday,
                marketing_push_accepted = it.marketing_push_accepted,
                marketing_email_accepted = it.marketing_email_accepted,
                contact_language = it.contact_language,
                parental_code = it.parental_code,
                termsOfUseAccepted = it.termsOfUseAccepted ?: false,

                )
        }
}
