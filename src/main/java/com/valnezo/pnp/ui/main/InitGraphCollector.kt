/*
 * Forwards each player action emitted by a flow to the activity's setGraph, along with a user mode
 * that may be null.
 */
package com.valnezo.pnp.ui.main

import com.valnezo.pnp.data.perso.FetchPlayerAction
import com.valnezo.pnp.data.perso.UserMode
import kotlinx.coroutines.flow.FlowCollector

class InitGraphCollector(private val activity: MainActivity, private val userMode: UserMode?) :
    FlowCollector<FetchPlayerAction.Action> {
    override suspend fun emit(value: FetchPlayerAction.Action) {
        activity.setGraph(userMode, value)
    }
}
