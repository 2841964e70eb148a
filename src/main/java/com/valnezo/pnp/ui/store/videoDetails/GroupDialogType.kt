/*
 * Names three kinds of dialog for callers to switch on.
 */
package com.valnezo.pnp.ui.store.videoDetails

enum class GroupDialogType {
    PRANK_CALL,
    GROUPED_VIDEO,
    GROUPED_CALL
}
