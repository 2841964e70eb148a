/*
 * Updates drawer item visibility each time a logged-in flag is emitted. A logged-out flag updates
 * visibility at once, without loading the profile. A logged-in flag first loads the profile and
 * stores its accesses on the fragment's main model. The user then counts as inactive if the role
 * list contains ANONYMOUS. Each update also passes the current recording setting and the language.
 */
package com.valnezo.pnp.ui.main

import com.natpryce.Success
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.data.pronunciation.IsRecordingNamePronunciationEnabled
import kotlinx.coroutines.flow.FlowCollector

class DrawerLoginCollector(
    private val profile: GetProfile,
    private val fragment: MainParentFragment,
    private val isRecordEnabled: IsRecordingNamePronunciationEnabled,
    private val language: String
) : FlowCollector<Boolean> {
    override suspend fun emit(isLoggedIn: Boolean) {
        // Logged-out users skip the profile load, so inactive is always passed as false here.
        if (isLoggedIn.not()) {
            updateVisibility(isLoggedIn, false)
        } else {
            val result = profile()
            // the drawer is only updated when the profile could be loaded
            if (result is Success) {
                // The accesses are saved on the shared model before getUserRolesList is called on
                // it.
                fragment.mainModel.userRoles = result.value.accesses
                updateVisibility(
                    isLoggedIn, fragment.mainModel.getUserRolesList().contains(
                        UserRole.ANONYMOUS
                    )
                )
            }
        }
    }

    /**
     * isRecordEnabled is queried on every call, so each emission uses the recording setting
     * current at that moment.
     */
    private suspend fun updateVisibility(
        isLoggedIn: Boolean,
        isInactiveUser: Boolean
    ) {
        fragment.drawerDelegate.setItemsVisibility(
            isLoggedIn,
            isRecordEnabled(),
            isInactiveUser,
            language
        )
    }
}
