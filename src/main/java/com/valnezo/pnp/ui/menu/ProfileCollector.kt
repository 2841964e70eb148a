/*
 * Turns each profile emitted by the repository flow into a state update on the view model's store.
 * It rewrites only the profile-derived fields, so fields such as isCheckingHelpCenter keep their
 * current values.
 */
package com.valnezo.pnp.ui.menu

import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UserRole
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileCollector(
    private val model: MyAccountViewModel,
    private val isRecordingEnabled: Boolean,
) : FlowCollector<ProfileDto?> {
    override suspend fun emit(value: ProfileDto?) {
        val profile = value
        model.stateStore.setState {
            copy(
                profileDto = profile,
                isLoggedIn = profile != null,
                name = "${profile?.firstName?.value ?: ""} ${profile?.lastName?.value ?: ""}",
                email = profile?.email?.value,
                isRecordingEnabled = isRecordingEnabled,
                isAnonymous = profile?.accesses?.contains(UserRole.ANONYMOUS),
                language = model.localeManager.language,
                kidsCornerAccess = model.mapToState(value),
            )
        }
    }
}
