/*
 * Names the six states a call can be in.
 */
package com.valnezo.pnp.ui.conversation.call

internal enum class CallState { IDLE, CONNECTING, IN_CALL, ERROR, MATHS_QUESTION, RATING }
