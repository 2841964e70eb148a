/*
 * Attaches four headers to every request: language, client platform, client version and device
 * install id. Each value is read again on every call. Because addHeader appends rather than
 * replaces, a header of the same name that is already on the request stays alongside the new one.
 */
package com.valnezo.pnp.network.wire

import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.network.ClientPlatform
import com.valnezo.pnp.network.ClientVersion
import okhttp3.Interceptor
import okhttp3.Response

class OkHttpMetadataInterceptor(
    private val localeManager: LocaleManager,
    private val clientPlatform: ClientPlatform,
    private val clientVersion: ClientVersion,
    private val installIdProvider: () -> String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain
            .request()
            .newBuilder()
            .addHeader("accept-language", localeManager.getLanguage())
            .addHeader("x-pnp-client-platform", clientPlatform())
            .addHeader("x-pnp-client-version", clientVersion())
            .addHeader("x-pnp-device-install-id", installIdProvider())
            .build()

        return chain.proceed(request)
    }
}
