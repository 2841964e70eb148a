/*
 * Keeps the user's profile in memory as a StateFlow, filled from the backend on demand, and backs
 * the parental code up to local storage so a code missing on the backend can be restored. The
 * suspend methods that call the backend run under one shared mutex, so fetches and updates don't
 * interleave. The plain setters change the flow directly without the lock. A null value means no
 * profile is loaded, which observers read as needing login.
 */
package com.valnezo.pnp.repositories

import com.natpryce.Result
import com.natpryce.Success
import com.natpryce.valueOrNull
import com.valnezo.pnp.Email
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UpdateEmail
import com.valnezo.pnp.data.profile.UpdateProfile
import com.valnezo.pnp.data.profile.toDto
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ugm.sdk.pnp.user.v1.User

class ProfileRepository(
    private val getProfile: Lazy<GetProfile>,
    private val updateProfile: Lazy<UpdateProfile>,
    private val updateEmail: Lazy<UpdateEmail>,
    private val parentalCodeStorage: ParentalCodeStorage,
) {

    /**
     * Null until a fetch or update fills it, and reset to null by clearProfile.
     */
    private val _profile: MutableStateFlow<ProfileDto?> = MutableStateFlow(null)
    private val profile: StateFlow<ProfileDto?> = _profile.asStateFlow()
    /**
     * Kotlin's Mutex is not reentrant, so a locked method calling another locked method here would
     * suspend forever.
     */
    val mutex = Mutex()

    fun getProfile(): StateFlow<ProfileDto?> {
        return profile
    }

    fun update(user: User) {
        _profile.value = user.toDto()
    }

    fun updateParentalCode(code: ParentalCode) {
        // With no profile loaded the flow stays null, but the code is still saved locally.
        _profile.value = _profile.value?.copy(parentalCode = code)
        // Back up the code to local storage on update
        parentalCodeStorage.save(code)
    }

    fun deleteParentalCode() {
        _profile.value = _profile.value?.copy(parentalCode = null)
        parentalCodeStorage.clear()
    }

    suspend fun getAndObserveProfile(): StateFlow<ProfileDto?> {
        getOrFetchProfile()
        return profile
    }

    suspend fun updateProfile(
        profile: ProfileDto,
        updateBE: Boolean = false,
    ) = mutex.withLock {
        // The backend result is ignored, so local state is replaced even if the request fails.
        if (updateBE) { updateProfile.value(profile).valueOrNull() }
        // The stored parental code always overrides the one in the given profile.
        _profile.value = profile.copy(
            parentalCode = parentalCodeStorage.get(),
        )
    }

    suspend fun updateEmail(
        email: Email,
    ) = mutex.withLock {
        // The email changes locally only after the backend succeeds, and not at all when no
        // profile is loaded.
        if (updateEmail.value(email) is Success) {
            _profile.value = _profile.value?.copy(email = email)
        }
    }

    fun updateTrialExpires(trial: Instant) {
        // When no profile is loaded, this returns before assigning.
        _profile.value = _profile.value?.copy(trialExpires = trial) ?: return
    }

    fun clearProfile() {
        _profile.value = null
    }

    /**
     * A cached profile is returned without a network call. A failed fetch leaves null, so the next
     * call retries.
     */
    suspend fun getOrFetchProfile(): ProfileDto? = mutex.withLock {
        // if value exists locally, return from local
        _profile.value ?: run {
            val fetchedProfile = getProfile.value()
                .valueOrNull()
                ?.let {
                    // It is possible that the parentalCode in backend is null because it is not set.
                    // In that case, we backup with a local value.
                    it.copy(parentalCode = it.parentalCode ?: parentalCodeStorage.get())
                }
            _profile.value = fetchedProfile
            fetchedProfile
        }
    }

    /**
     * Unlike getOrFetchProfile, this doesn't restore the parental code from storage. A failure
     * keeps the current profile.
     */
    suspend fun refreshProfile() = mutex.withLock {
        val result = getProfile.value()
        if (result is Success) {
            _profile.value = result.value
        }
    }

    /**
     * The result is returned but never stored in the flow.
     */
    suspend fun getRefreshedProfile(token: Token? = null): Result<ProfileDto, UserError> = mutex.withLock {
        getProfile.value(token)
    }

    /**
     * Returns the relevant state of viewing kids corner content depending on the profile info.
     */
    fun observeKidsCornerState(): Flow<Access> {
        // For example, a loaded profile with a null parental code emits NEED_SET_CODE.
        return _profile.map { profile -> profile.mapToState() }
    }

    /**
     * Fills the code from storage only when the profile has none. It does nothing when no profile
     * is loaded.
     */
    fun refreshParentalCode() {
        _profile.value = _profile.value?.copy(
            parentalCode = _profile.value?.parentalCode ?: parentalCodeStorage.get(),
        )
    }

    private fun ProfileDto?.mapToState(): Access = when {
        this == null -> Access.NEED_LOGIN
        this.parentalCode == null -> Access.NEED_SET_CODE
        else -> Access.CAN_SHOW_CONTENT
    }
}
