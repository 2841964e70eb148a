/*
 * Binds UpdateConfig to a new UpdateConfigImpl per resolution, with two executors and Database.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.Database
import com.valnezo.pnp.data.configuration.UpdateConfig
import org.koin.core.qualifier.named
import org.koin.dsl.module

val UpdateConfigFactory = module {
    factory<UpdateConfig> {
        // The qualifier picks the ExecuteWithChannel bound under ClientQualifier.ANONYMOUS, not an
        // unqualified one.
        UpdateConfigImpl(
            get<ExecuteWithChannel>(qualifier = named(ClientQualifier.ANONYMOUS)),
            get<ErrorHandlingExecutor>(),
            get<Database>()
        )
    }
}
