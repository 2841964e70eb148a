/*
 * Koin definition that creates ObserveRecipients with its database dependency fetched from the
 * requesting scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.recipient.ObserveRecipients
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveRecipientsFactory : Function2<Scope, DefinitionParameters, ObserveRecipients> {
    /**
     * Built anew on each invoke.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ObserveRecipients = ObserveRecipients(
        database = p1.get()
    )
}
