package com.valnezo.pnp.data.profile

import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.UserError

class UpdateAndSaveProfile(
    private val updateProfile: UpdateProfile,
    private val updateProfileInStore: UpdateProfileInStore,
    private val getProfile: GetProfile,
    private val nonCancellableTask: NonCancellableTask
) {
    // Returns the profile as loaded before the update, or the update's failure when it fails.
    suspend operator fun invoke(property: ChangedProperty): Result<ProfileDto, UserError> =
        nonCancellableTask.run {
            val result = getProfile()
            // If loading fails, no update is attempted and that failure is returned unchanged.
            if (result is Success) {
                val initialDto = result.value
                val updateResult = updateProfile(updateInDto(initialDto, property))
                // The local store is written only after the remote update succeeds; a failed
                // update leaves the stored profile untouched and its failure is returned.
                if (updateResult is Failure) return@run updateResult
                updateProfileInStore(updateInDto(initialDto, property))
            }
            result
        }

    /**
     * Each property replaces exactly one field of the loaded profile. Email and name strings are
     * wrapped in their value types here.
     */
    private fun updateInDto(initialDto: ProfileDto, property: ChangedProperty) = when (property) {
        is ChangedProperty.Birthday -> initialDto.copy(birthday = property.value)
        is ChangedProperty.Email -> initialDto.copy(email = Email(property.value))
        is ChangedProperty.FirstName -> initialDto.copy(firstName = UserName(property.value))
        is ChangedProperty.Language -> initialDto.copy(contactLanguage = property.value)
        is ChangedProperty.LastName -> initialDto.copy(lastName = UserName(property.value))
        is ChangedProperty.MarketingEmail -> initialDto.copy(marketingEmailAccepted = property.value)
        is ChangedProperty.MarketingPush -> initialDto.copy(marketingPushAccepted = property.value)
    }
}
