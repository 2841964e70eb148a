/*
 * Maps a nullable profile to a pair of flags and passes that pair downstream, one for one.
 */
package com.valnezo.pnp.ui.home

import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UserRole
import kotlinx.coroutines.flow.FlowCollector

class AccessStateMapper(
    private val collector: FlowCollector<Pair<Boolean, Boolean>>
) : FlowCollector<ProfileDto?> {
    
    override suspend fun emit(value: ProfileDto?) {
        val isAuthenticated = value != null
        // A null profile or a null access list yields false.
        val hasMagicPass = value?.accesses?.contains(UserRole.ACCESS_MAGIC_PASS) == true
        collector.emit(isAuthenticated to hasMagicPass)
    }
}
