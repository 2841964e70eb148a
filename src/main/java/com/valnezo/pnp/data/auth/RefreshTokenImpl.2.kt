package com.valnezo.pnp.data.auth

import com.valnezo.pnp.LockingRunner
import com.valnezo.pnp.Runner
import com.natpryce.Result
import org.koin.core.module.Module

internal fun Module.refreshTokenDefinition() {
    // Registered as single, so every resolution of this runner type shares one instance.
    single<Runner<Result<TokensDto, Unit>>> { LockingRunner<Result<TokensDto, Unit>>() }
    factory<RefreshToken> { RefreshTokenImpl(get(), get(), get(), get(), get()) }
}
