/*
 * Koin definition that wires LoadMoreData with a GetRecipients and a database resolved from the
 * calling scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.recipient.GetRecipients
import com.valnezo.pnp.data.recipient.LoadMoreData
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoadMoreDataFactory : Function2<Scope, DefinitionParameters, LoadMoreData> {
    /**
     * Each get() fails if the scope holds no definition for that type.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoadMoreData = LoadMoreData(
        getRecipients = p1.get(),
        database = p1.get()
    )
}
