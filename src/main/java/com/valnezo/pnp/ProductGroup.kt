/*
 * Enumerates five product groups: video, call, story, conversation and draft.
 */
package com.valnezo.pnp

enum class ProductGroup {
    VIDEO,
    CALL,
    STORY,
    CONVERSATION,
    DRAFT
}
