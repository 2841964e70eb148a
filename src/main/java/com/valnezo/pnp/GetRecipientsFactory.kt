/*
 * Koin definition that constructs GetRecipients from a FetchRecipients and a database, both
 * resolved from the scope passed as p1.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.data.recipient.GetRecipients
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetRecipientsFactory : Function2<Scope, DefinitionParameters, GetRecipients> {
    /**
     * Named arguments keep this wiring independent of the constructor's parameter order.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetRecipients = GetRecipients(
        fetchRecipients = p1.get(),
        database = p1.get()
    )
}
