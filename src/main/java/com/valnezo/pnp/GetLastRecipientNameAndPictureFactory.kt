/*
 * Koin definition that builds GetLastRecipientNameAndPicture from a database and a GetRecipients,
 * both taken from the requesting scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.recipient.GetLastRecipientNameAndPicture
import com.valnezo.pnp.data.recipient.GetRecipients
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetLastRecipientNameAndPictureFactory : Function2<Scope, DefinitionParameters, GetLastRecipientNameAndPicture> {
    /**
     * Both get() calls are typed by the named constructor parameters they fill.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetLastRecipientNameAndPicture = GetLastRecipientNameAndPicture(
        database = p1.get(),
        getRecipients = p1.get()
    )
}
