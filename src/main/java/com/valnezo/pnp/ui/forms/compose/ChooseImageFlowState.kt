package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.MutableState
import com.microsoft.clarity.Clarity
import com.valnezo.pnp.data.perso.form.InputName
import timber.log.Timber

/**
 * Manages the image selection flow in Compose.
 *
 * Instead of managing launchers directly, it accepts the already-registered launch functions:
 * - [launchCamera] for taking a photo
 * - [launchPicker] for picking an image
 */
class ChooseImageFlowState(
    private val launchCamera: () -> Unit,
    private val launchPicker: () -> Unit,
    pendingFlowInputName: MutableState<InputName?>
) {
    /**
     * Owned by the caller; writes here update that shared state.
     */
    private val pendingFlowInputNameState = pendingFlowInputName

    val pendingFlowInputName: InputName?
        get() = pendingFlowInputNameState.value

    fun startWithCamera(inputName: InputName) {
        Timber.tag("ChooseImageFlowCompose").d("Starting with camera for $inputName")
        // Pause Clarity while another activity takes over
        Clarity.pause()
        // Recorded before launching, so the input name is already set when the other activity
        // returns.
        pendingFlowInputNameState.value = inputName
        launchCamera()
    }

    fun startWithFilePicker(inputName: InputName) {
        Timber.tag("ChooseImageFlowCompose").d("Starting with file picker for $inputName")
        // Pause Clarity while another activity takes over
        Clarity.pause()
        pendingFlowInputNameState.value = inputName
        launchPicker()
    }

    /**
     * Clears the input name of the pending flow, if any.
     */
    fun finishPendingFlow() {
        // Writes only when a flow is pending, so calling this with nothing pending changes no
        // state.
        pendingFlowInputNameState.value?.let {
            pendingFlowInputNameState.value = null
        }
    }
}
