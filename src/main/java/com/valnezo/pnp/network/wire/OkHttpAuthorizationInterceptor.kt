/*
 * Adds a bearer authorization header when the token provider returns a non-empty value. A null
 * token or an empty value sends the request unchanged.
 */
package com.valnezo.pnp.network.wire

import com.valnezo.pnp.Token
import okhttp3.Interceptor
import okhttp3.Response

class OkHttpAuthorizationInterceptor(private val getToken: () -> Token?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = getToken()
            ?.value
            ?.takeIf { it.isNotEmpty() }
            ?.let { token ->
                chain.request().newBuilder().addHeader("authorization", "Bearer $token").build()
            }
            ?: chain.request()
        return chain.proceed(request)
    }
}
