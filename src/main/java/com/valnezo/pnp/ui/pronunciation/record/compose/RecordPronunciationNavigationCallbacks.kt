/*
 * Groups the navigation actions the record screen can trigger; each defaults to a no-op.
 */
package com.valnezo.pnp.ui.pronunciation.record.compose

data class RecordPronunciationNavigationCallbacks(
    val onSubmittedSuccess: () -> Unit = {},
    val onRequireLogin: () -> Unit = {},
    val onNavigateUp: () -> Unit = {},
)
