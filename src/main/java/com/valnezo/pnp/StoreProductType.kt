/*
 * Six store product kinds, including a combined video-call kind.
 */
package com.valnezo.pnp

enum class StoreProductType {
    VIDEO,
    CALL,
    VIDEO_CALL,
    STORIES,
    CONVERSATION,
    DRAFT,
}
