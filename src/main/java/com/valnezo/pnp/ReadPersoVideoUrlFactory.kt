/*
 * Builds a ReadPersoVideoUrl around the Database that the passed Koin scope resolves, returning a
 * new instance on each call.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.form.ReadPersoVideoUrl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReadPersoVideoUrlFactory : Function2<Scope, DefinitionParameters, ReadPersoVideoUrl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReadPersoVideoUrl {
        return ReadPersoVideoUrl(scope.get<Database>())
    }
}
