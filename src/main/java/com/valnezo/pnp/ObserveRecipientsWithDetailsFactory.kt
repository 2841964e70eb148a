/*
 * Koin definition that assembles ObserveRecipientsWithDetails from a database, a FetchRecipients
 * and an IsFeatureEnabled, each resolved from the scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.data.recipient.ObserveRecipientsWithDetails
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserveRecipientsWithDetailsFactory : Function2<Scope, DefinitionParameters, ObserveRecipientsWithDetails> {
    /**
     * The three get() calls are typed by the constructor parameters they fill, so their order does
     * not matter.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ObserveRecipientsWithDetails = ObserveRecipientsWithDetails(
        database = p1.get(),
        fetchRecipients = p1.get(),
        isFeatureEnabled = p1.get()
    )
}
