/*
 * Values for an info message's type field: warning or info.
 */
package com.valnezo.pnp.data.messages

enum class InfoMessageType {

    WARNING,

    INFO
}
