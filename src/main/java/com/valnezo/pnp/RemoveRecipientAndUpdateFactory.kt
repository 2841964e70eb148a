/*
 * Koin definition that builds RemoveRecipientAndUpdate from three dependencies resolved from the
 * requesting scope, mirroring the wiring of CreateRecipientAndUpdate.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.recipient.RemoveRecipient
import com.valnezo.pnp.data.recipient.RemoveRecipientAndUpdate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoveRecipientAndUpdateFactory : Function2<Scope, DefinitionParameters, RemoveRecipientAndUpdate> {
    /**
     * Each get() resolves by the declared type of its named parameter, so a missing definition
     * fails here.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): RemoveRecipientAndUpdate = RemoveRecipientAndUpdate(
        removeRecipient = p1.get(),
        db = p1.get(),
        nonCancellableTask = p1.get()
    )
}
