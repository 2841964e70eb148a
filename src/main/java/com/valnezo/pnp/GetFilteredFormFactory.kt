/*
 * Koin definition that supplies GetFilteredForm through its GetFilteredFormImpl implementation,
 * wired with three dependencies resolved from the scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.perso.form.GetFilteredForm
import com.valnezo.pnp.data.perso.form.GetFilteredFormImpl
import com.valnezo.pnp.data.perso.form.GetForm
import com.valnezo.pnp.data.recipient.GetRecipients
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetFilteredFormFactory : Function2<Scope, DefinitionParameters, GetFilteredForm> {
    /**
     * The declared result is the interface, so callers that resolve GetFilteredForm receive this
     * implementation without naming it.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetFilteredForm = GetFilteredFormImpl(
        getForm = p1.get(),
        getRecipients = p1.get(),
        isUserLoggedIn = p1.get()
    )
}
