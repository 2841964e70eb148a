/*
 * Koin definition that builds ReadCreateRecipientFormId from a database resolved out of the
 * calling scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.recipient.ReadCreateRecipientFormId
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReadCreateRecipientFormIdFactory : Function2<Scope, DefinitionParameters, ReadCreateRecipientFormId> {
    /**
     * Built anew on each invoke.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ReadCreateRecipientFormId = ReadCreateRecipientFormId(
        database = p1.get()
    )
}
