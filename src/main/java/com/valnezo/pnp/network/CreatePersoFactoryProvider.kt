/*
 * Registers a Koin factory, so every request for CreatePerso.Factory builds a new
 * CreatePersoImpl.Factory from the container's executor, non-cancellable task and LocaleManager.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.network.perso.form.CreatePersoImpl
import org.koin.dsl.module

val CreatePersoFactoryProvider = module {
    factory<CreatePerso.Factory> {
        CreatePersoImpl.Factory(
            get<AuthenticatedExecutor>(),
            get<NonCancellableTask>(),
            get<LocaleManager>()
        )
    }
}
