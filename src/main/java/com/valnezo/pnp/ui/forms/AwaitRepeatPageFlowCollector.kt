/*
 * Passes on only the form loading state of each received view state to the wrapped collector,
 * without filtering any emission.
 */
package com.valnezo.pnp.ui.forms

import com.valnezo.pnp.Loadable
import com.valnezo.pnp.data.perso.form.FormDto

import kotlinx.coroutines.flow.FlowCollector

class AwaitRepeatPageFlowCollector<T>(private val collector: FlowCollector<Loadable<FormDto>>) :
        FlowCollector<CreatePersoViewState> {
    override suspend fun emit(value: CreatePersoViewState) {
        collector.emit(value.form)
    }
}
