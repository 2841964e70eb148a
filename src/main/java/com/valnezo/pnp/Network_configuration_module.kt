/*
 * Registers Koin factories, so each lookup builds a fresh instance, for image and network settings
 * taken from pnpEnv, plus fixed client version and platform strings.
 */
package com.valnezo.pnp

import com.valnezo.pnp.network.ClientPlatform
import com.valnezo.pnp.network.ClientVersion
import com.valnezo.pnp.network.NetworkConfiguration
import com.valnezo.pnp.ui.ImageUrlEnvironment
import org.koin.dsl.module

val networkConfigurationModule = module {

    factory { ImageUrlEnvironment(pnpEnv.pnpEnvMedia) }

    // The API host is pnpEnvApi with a fixed suffix, so "x" becomes "x.service.example".
    factory { NetworkConfiguration(
        pnpEnv.pnpEnvApi + ".service.example",
        pnpEnv.pnpEnvPusher
    ) }
    factory<ClientVersion> { ClientVersionImpl("8.0.28 (15311)") }
    factory<ClientPlatform> { ClientPlatformImpl("android_google_prod") }


}
