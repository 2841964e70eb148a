/*
 * Kinds of journey step, carried in JourneyStepItem.kind.
 */
package com.valnezo.pnp.ui.home

enum class JourneyStepKind {
    VIDEO,
    VIDEO_CALL,
    STORY,
    CALL,
    CONVERSATION,
}
