/*
 * Registers Koin factories for the image URL environment, network configuration, client version
 * and client platform, so each lookup builds a new instance. Hosts come from pnpEnv values, and a
 * fixed domain suffix is appended to the gRPC and API ones.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.clientVersionPlatform.ClientPlatformImpl
import com.valnezo.pnp.clientVersionPlatform.ClientVersionImpl
import com.valnezo.pnp.network.ClientPlatform
import com.valnezo.pnp.network.ClientVersion
import com.valnezo.pnp.network.NetworkConfiguration
import com.valnezo.pnp.pnpEnv
import com.valnezo.pnp.ui.ImageUrlEnvironment
import org.koin.dsl.module

val networkConfigurationModule = module {
    factory { ImageUrlEnvironment(pnpEnv.pnpEnvMedia) }
    factory {
        NetworkConfiguration(
            pnpEnv.pnpEnvApiGrpc + ".app-service.example",
            pnpEnv.pnpEnvPusher,
            pnpEnv.pnpEnvApi + ".app-service.example",
            false,
        )
    }
    factory<ClientVersion> {
        ClientVersionImpl(
            "13.0.8 (178268)"
        )
    }
    factory<ClientPlatform> {
        ClientPlatformImpl("android_google_prod")
    }
}
