/*
 * Declares two client kinds as enum constants: ANONYMOUS and AUTHENTICATED.
 */
package com.valnezo.pnp.network

enum class ClientQualifier { ANONYMOUS, AUTHENTICATED }
