/*
 * Koin definition that creates StoreSantaMessagesList with one database dependency drawn from the
 * requesting scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.StoreSantaMessagesList
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StoreSantaMessagesListFactory : Function2<Scope, DefinitionParameters, StoreSantaMessagesList> {
    /**
     * Built anew on each invoke.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): StoreSantaMessagesList = StoreSantaMessagesList(
        database = p1.get()
    )
}
