/*
 * Supplies the platform string that ChannelFactory passes to GrpcMetadataInterceptor.
 */
package com.valnezo.pnp.network

fun interface ClientPlatform {
    operator fun invoke(): String
}
