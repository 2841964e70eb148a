package com.valnezo.pnp.data.profile

import com.valnezo.pnp.Database

class UpdateProfileInStoreImpl(private val database: Database) :
    UpdateProfileInStore {
    override suspend operator fun invoke(dto: ProfileDto) {
        with(dto) {
            // Overwrites every listed column of the row matching userId, not just the changed
            // ones.
            database.profileQueries.updateProfile(
                id = userId,
                firstname = firstName,
                lastname = lastName,
                birthdate = birthday,
                email = email,
                marketingPushEnabled = marketingPushAccepted,
                marketingMailEnabled = marketingEmailAccepted,
                language = contactLanguage,
                gamificationInterface = gamificationInterface?.toLong(),
                termsOfUseAccepted = termsOfUseAccepted,
                anonymous =  accesses?.contains(UserRole.ANONYMOUS)
            )
        }
    }
}
