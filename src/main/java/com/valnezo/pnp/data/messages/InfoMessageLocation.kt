/*
 * Values for an info message's location field: everywhere, catalogs or my creations.
 */
package com.valnezo.pnp.data.messages

enum class InfoMessageLocation {

    EVERYWHERE,

    CATALOGS,

    MY_CREATIONS
}
