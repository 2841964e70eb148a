/*
 * Kinds of request failure; SERVER and MAINTENANCE count toward lastServerErrorTime.
 */
package com.valnezo.pnp.error

enum class ErrorType {
    SERVER,
    NETWORK,
    MAINTENANCE,
}
