/*
 * Builds the Koin module for the realtime layer. Koin creates one connected Pusher client the
 * first time it is requested, and every observer and relay built here shares that client. Because
 * that first request reads the key, setPusherKey must run before anything resolves Pusher. Later
 * key changes do not reach the client that already exists.
 */
package com.valnezo.pnp.pusher

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.valnezo.pnp.data.journey.ObserveJourneyUpdate
import com.valnezo.pnp.data.magicLink.MagicLinkRelay
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.network.NetworkConfiguration
import org.koin.dsl.module

private var pusherKey = ""

fun setPusherKey(key: String) {
    pusherKey = key
}

val pusherModule = module {
    // The key and connection options are read only here, when Koin first builds this single.
    single<Pusher> { createPusher(pusherKey) }
    single { PusherChannelHub(get()) }
    // Factories make a new observer for each injection, but each one shares the single Pusher.
    factory<ObserveFlatteningCompleted> {
        ObserveFlatteningCompletedImpl(
            get<Pusher>(),
            get<NetworkConfiguration>(),
            get<GetPersoItem>()
        )
    }
    factory<ObserveListFlatteningCompleted> {
        ObserveListFlatteningCompletedImpl(
            get<Pusher>(),
            get<NetworkConfiguration>(),
            get<GetPersoItem>()
        )
    }
    factory<ObserveVerdictUpdateStatus> { ObserveVerdictUpdateStatusImpl(get(), get()) }
    factory<ObserveJourneyUpdate> { ObserveJourneyUpdateImpl(get()) }
    single<MagicLinkRelay> { MagicLinkRelayImpl(get()) }
}

private fun createPusher(key: String) =
    Pusher(key, pusherOptions()).apply {
        // Connects at once, so the socket is open before any observer subscribes.
        connect()
    }

/**
 * The endpoint is Pusher's own unless the system properties pnp.pusher.host / pnp.pusher.port /
 * pnp.pusher.tls name another one (the backend setting).
 */
private fun pusherOptions() = PusherOptions().apply {
    System.getProperty("pnp.pusher.host")?.let { host ->
        setHost(host)
        // The port and TLS settings apply only when a host is set. A port that is not numeric
        // makes toInt throw while the client is being built.
        System.getProperty("pnp.pusher.port")?.toInt()?.let { port ->
            setWsPort(port)
            setWssPort(port)
        }
        // TLS stays on unless pnp.pusher.tls is set to a value other than "true", compared without
        // case.
        setUseTLS(System.getProperty("pnp.pusher.tls")?.toBoolean() ?: true)
    }
}
