/*
 * Saves a profile locally; UpdateAndSaveProfile calls it only after the remote update succeeds.
 */
package com.valnezo.pnp.data.profile

interface UpdateProfileInStore {
    suspend operator fun invoke(dto: ProfileDto)
}
