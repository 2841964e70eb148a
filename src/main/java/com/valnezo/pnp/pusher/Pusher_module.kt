/*
 * Koin module with one shared Pusher client, connected when first resolved, and per-injection
 * factories for the observers that use it.
 */
package com.valnezo.pnp.pusher

import com.pusher.client.Pusher
import org.koin.dsl.module

private var PUSHER_KEY: String = ""

fun getPusherModule() = module {
    // The key is read when this single is first resolved, so setPusherKey must run before that,
    // and later calls do not change the client.
    single<Pusher> { createPusher(PUSHER_KEY) }

    factory<ObserveFlatteningCompleted> { ObserveFlatteningCompletedImpl(get(), get(), get()) }
    factory<ObserveListFlatteningCompleted> {
        ObserveListFlatteningCompletedImpl(
            get(),
            get(),
            get()
        )
    }
    factory<ObserveVerdictUpdateStatus> { ObserveVerdictUpdateStatusImpl(get(), get()) }
}

private fun createPusher(key: String): Pusher {
    val pusher = Pusher(key)
    pusher.connect()

    return pusher
}

fun setPusherKey(key: String) {
    PUSHER_KEY = key
}
