/*
 * Holds the id and status parsed from a Pusher status-update event payload.
 */
package com.valnezo.pnp.pusher

data class EventData(val id: Long, val status: String)
