/*
 * Pairs a push token string with the service type it belongs to.
 */
package com.valnezo.pnp

data class PushServiceToken(val value: String,val service: ServiceType)
