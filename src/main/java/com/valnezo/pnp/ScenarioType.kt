/*
 * Enumerates three scenario kinds: AI call, bedtime story and conversation.
 */
package com.valnezo.pnp

enum class ScenarioType {
    AI_CALL,
    BEDTIME_STORY,
    CONVERSATION,
}
