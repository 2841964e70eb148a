/*
 * Names four turn phases of a voice exchange; a new view state starts at IDLE.
 */
package com.valnezo.pnp.ui.conversation.call

enum class InteractionState {
    IDLE, LISTENING_TO_USER, PROCESSING, ASSISTANT_SPEAKING
}
