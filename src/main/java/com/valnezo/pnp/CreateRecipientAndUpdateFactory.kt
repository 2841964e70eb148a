/*
 * Koin definition that builds a CreateRecipientAndUpdate from three dependencies resolved out of
 * the requesting scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.data.recipient.CreateRecipientAndUpdate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreateRecipientAndUpdateFactory : Function2<Scope, DefinitionParameters, CreateRecipientAndUpdate> {
    /**
     * Each get() takes its type from the named constructor parameter it fills, so the argument
     * order does not matter.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): CreateRecipientAndUpdate = CreateRecipientAndUpdate(
        createRecipient = p1.get(),
        db = p1.get(),
        nonCancellableTask = p1.get()
    )
}
