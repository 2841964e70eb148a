/*
 * Mirrors every emitted pending-upload state into a Compose MutableState, so composables reading
 * it recompose with the latest value.
 */
package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.runtime.MutableState
import com.valnezo.pnp.upload.ObservePendingUploadsState
import kotlinx.coroutines.flow.FlowCollector

private class UploadStateCollector(
    private val uploadState: MutableState<ObservePendingUploadsState.UploadState>,
) : FlowCollector<ObservePendingUploadsState.UploadState> {

    override suspend fun emit(value: ObservePendingUploadsState.UploadState) {
        // There is no filtering: each value replaces the last.
        uploadState.value = value
    }
}
