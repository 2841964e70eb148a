/*
 * Pairs an optional catalog BarMessage with a flag marking it as hardcoded.
 */
package com.valnezo.pnp

import ugm.sdk.pnp.catalog.v1.BarMessage

data class BlueBarMessage(val barMessage: BarMessage?, val isHardcoded: Boolean)
