/*
 * Names the three push services a token can belong to.
 */
package com.valnezo.pnp

enum class ServiceType {
    GOOGLE,
    HUAWEI,
    AMAZON,
}
