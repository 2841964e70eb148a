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
    // Each factory builds a new instance on every lookup.
    factory { ImageUrlEnvironment(pnpEnv.pnpEnvMedia) }
    factory {
        // Arguments are positional: gRPC base URL, pusher as given, then API base URL. Both hosts
        // get the domain suffix appended; the system properties pnp.grpc.baseUrl and
        // pnp.api.baseUrl (scheme, host and port) replace them when set.
        NetworkConfiguration(
            System.getProperty("pnp.grpc.baseUrl") ?: ("https://" + pnpEnv.pnpEnvApiGrpc + ".service-host.example:443"),
            pnpEnv.pnpEnvPusher,
            System.getProperty("pnp.api.baseUrl") ?: ("https://" + pnpEnv.pnpEnvApi + ".service-host.example")
        )
    }
    factory<ClientVersion> { ClientVersionImpl("10.6.1 (159604)") }
    factory<ClientPlatform> { ClientPlatformImpl("android_google_prod") }
}
