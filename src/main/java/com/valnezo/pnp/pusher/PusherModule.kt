package com.valnezo.pnp.pusher

import com.pusher.client.Pusher
import com.valnezo.pnp.data.journey.ObserveJourneyUpdate
import com.valnezo.pnp.data.magicLink.MagicLinkRelay
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.network.NetworkConfiguration
import com.valnezo.pnp.repositories.PersoRepository
import org.koin.dsl.module

private var pusherKey = ""

fun setPusherKey(key: String) {
    pusherKey = key
}

val pusherModule = module {
    // The key is read only when the Pusher single is first resolved. setPusherKey must run before
    // that, and later calls leave the existing instance unchanged.
    single<Pusher> { createPusher(pusherKey) }
    single { PusherChannelHub(get()) }
    factory<ObserveFlatteningCompleted> {
        ObserveFlatteningCompletedImpl(
            get<PusherChannelHub>(),
            get<NetworkConfiguration>(),
            get<PersoRepository>(),
            get<GetPersoItem>()
        )
    }
    factory<ObserveListFlatteningCompleted> {
        ObserveListFlatteningCompletedImpl(
            get<PusherChannelHub>(),
            get<NetworkConfiguration>(),
            get<GetPersoItem>(),
            get<PersoRepository>()
        )
    }
    factory<ObserveVerdictUpdateStatus> { ObserveVerdictUpdateStatusImpl(get(), get()) }
    factory<ObserveJourneyUpdate> { ObserveJourneyUpdateImpl(get()) }
    single<MagicLinkRelay> { MagicLinkRelayImpl(get()) }
}

/**
 * The connection opens as soon as the single is first built.
 */
private fun createPusher(key: String) =
    Pusher(key).apply {
        connect()
    }
