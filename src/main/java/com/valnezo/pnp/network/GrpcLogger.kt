/*
 * Receives the logging interceptor's lines: short lines through log, message bodies through
 * logDetails.
 */
package com.valnezo.pnp.network

interface GrpcLogger {
    fun log(message: String)
    fun logDetails(message: String)
}
