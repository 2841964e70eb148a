/*
 * Turns each profile emitted by the source into a pair of an authenticated flag and a pass-access
 * flag, one pair per profile.
 */
package com.valnezo.pnp.ui.home

import com.valnezo.pnp.data.profile.ProfileDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccessStateFlow(
    private val source: Flow<ProfileDto?>
) : Flow<Pair<Boolean, Boolean>> {
    
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        source.collect(AccessStateMapper(collector))
    }
}
