/*
 * Lists the eight product types a PersoDetails can carry.
 */
package com.valnezo.pnp

enum class PersoProductType {
    VIDEO, CALL, VIDEO_CALL, MULTI_DEVICE, MULTI_VIDEO, STORY, CONVERSATION, DRAFT
}
