/*
 * Four categories for tagging log events: SYSTEM, USER, MIC and INFO.
 */
package com.valnezo.pnp.ui.conversation.call

enum class LogEventType {
    SYSTEM,
    USER,
    MIC,
    INFO
}
