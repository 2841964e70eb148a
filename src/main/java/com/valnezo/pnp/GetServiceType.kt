package com.valnezo.pnp

/**
 * Get the application service type.
 */
interface GetServiceType {
    /**
     * The operator invoke lets callers write getServiceType() like a plain function call.
     */
    operator fun invoke(): ServiceType
}
