/*
 * Maps every ProfileDto field it stores onto one profile update query in the database.
 */
package com.valnezo.pnp.data.profile

import com.valnezo.pnp.Database

class UpdateProfileInStoreImpl(private val database: Database) :
    UpdateProfileInStore {
    override suspend operator fun invoke(dto: ProfileDto) {
        with(dto) {
            database.profileQueries.updateProfile(
                userId = userId,
                firstName = firstName,
                lastName = lastName,
                birthday = birthday,
                email = email,
                marketingPush = marketingPushAccepted,
                marketingEmail = marketingEmailAccepted,
                contactLanguage = contactLanguage ?: ContactLanguage.EN,
                gamificationInterface = gamificationInterface?.toLong(),
                termsOfUseAccepted = termsOfUseAccepted,
                isAnonymous = accesses?.contains(UserRole.ANONYMOUS)
            )
        }
    }
}
