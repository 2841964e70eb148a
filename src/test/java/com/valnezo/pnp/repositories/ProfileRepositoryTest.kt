/*
 * The first test drives Koin's ProfileRepository through login, setting a code, reloading the
 * profile and deleting the code. It reads the kids-corner state each time as the first value of
 * its flow. The second test builds UpdateAndSaveProfile by hand, with server calls that always
 * fail and a fake task, and takes only its second dependency from Koin. It checks that the failure
 * comes back unchanged.
 */
package com.valnezo.pnp.repositories

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.ChangedProperty
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UpdateAndSaveProfile
import com.valnezo.pnp.data.profile.UpdateProfile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The kids corner asks for a login, then for a parental code; the code survives a profile reload
 * through the app's ParentalCodeStorage.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `kids corner access follows the profile and the stored parental code`() = runBlocking {
        val repository = GlobalContext.get().get<ProfileRepository>()
        // Reads only the current state and does not wait for later changes.
        suspend fun access() = repository.observeKidsCornerState().first()
        val profile = ProfileDto(firstName = null, lastName = null, email = null)

        // With no profile stored, a login is needed.
        assertEquals(Access.NEED_LOGIN, access())
        repository.updateProfile(profile)
        assertEquals(Access.NEED_SET_CODE, access())

        repository.updateParentalCode(ParentalCode("1234"))
        repository.clearProfile()
        // The reloaded profile carries no code, so CAN_SHOW_CONTENT shows that the code was
        // restored from storage after clearProfile.
        repository.updateProfile(profile)
        assertEquals(Access.CAN_SHOW_CONTENT, access())
        assertEquals(ParentalCode("1234"), repository.getProfile().value?.parentalCode)

        repository.deleteParentalCode()
        repository.updateProfile(profile)
        // After deleting the code, a reload no longer finds one.
        assertEquals(Access.NEED_SET_CODE, access())
    }

    @Test
    fun `a profile change the server refuses is reported as failed`() = runBlocking {
        // All three overloads return this one instance, so the assertion checks that the failure
        // passes through as given.
        val refused = Failure(UserError.RequestError("refused"))
        val updateAndSave = UpdateAndSaveProfile(object : UpdateProfile {
            override suspend fun invoke(dto: ProfileDto) = refused
            override suspend fun invoke(value: String) = refused
            override suspend fun invoke(value: Boolean) = refused
        }, GlobalContext.get().get(), object : GetProfile {
            // Getting the profile always succeeds, so the only failure can come from the update.
            override suspend fun invoke(token: Token?) = Success(ProfileDto(firstName = null, lastName = null, email = null))
        }, NonCancellableTask.fake)

        assertEquals(refused, updateAndSave(ChangedProperty.FirstName("Bea")))
    }
}
