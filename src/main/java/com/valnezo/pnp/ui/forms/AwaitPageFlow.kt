/*
 * Adapts a stream of view states into a stream of form loading states by wrapping the downstream
 * collector in AwaitPageFlowCollector, which forwards each state's form.
 */
package com.valnezo.pnp.ui.forms

import com.valnezo.pnp.Loadable
import com.valnezo.pnp.data.perso.form.FormDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AwaitPageFlow(private val flow: Flow<CreatePersoViewState>) : Flow<Loadable<FormDto>> {
    override suspend fun collect(collector: FlowCollector<Loadable<FormDto>>) {
        flow.collect(AwaitPageFlowCollector<CreatePersoViewState>(collector))
    }
}
