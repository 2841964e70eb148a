/*
 * Supplies SendToggleBirthdayVideoRequest as a Koin factory; each injection creates a new
 * SendToggleBirthdayVideoRequestImpl over the authenticated executor.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.recipient.SendToggleBirthdayVideoRequest
import com.valnezo.pnp.network.recipents.SendToggleBirthdayVideoRequestImpl
import org.koin.dsl.module

val SendToggleBirthdayVideoRequestFactory = module {
    factory<SendToggleBirthdayVideoRequest> {
        SendToggleBirthdayVideoRequestImpl(get<AuthenticatedExecutor>())
    }
}
