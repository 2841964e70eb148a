/*
 * Binds VerifyPhoneNumber to a new VerifyPhoneNumberImpl per resolution, backed by the anonymous
 * executor.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.data.perso.call.VerifyPhoneNumber
import com.valnezo.pnp.network.perso.call.VerifyPhoneNumberImpl
import org.koin.dsl.module

val VerifyPhoneNumberFactory = module {
    factory<VerifyPhoneNumber> { VerifyPhoneNumberImpl(get<AnonymousExecutor>()) }
}
