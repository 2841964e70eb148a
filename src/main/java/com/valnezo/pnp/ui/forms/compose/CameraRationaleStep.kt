/*
 * Pairs each camera-rationale step with the string resources for its dialog title, message and
 * positive button; all three steps share one title resource and differ in their message resource.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.annotation.StringRes
import com.valnezo.pnp.R

private enum class CameraRationaleStep(
    @param:StringRes val titleRes: Int,
    @param:StringRes val messageRes: Int,
    @param:StringRes val positiveRes: Int
) {
    FIRST_ASK(
        titleRes = R.string.android_access_permission1_lbl,
        messageRes = R.string.android_access_camera1_lbl,
        positiveRes = R.string.reaction_ok_lbl
    ),
    SECOND_ASK(
        titleRes = R.string.android_access_permission1_lbl,
        messageRes = R.string.android_access_camera2_lbl,
        positiveRes = R.string.reaction_ok_lbl
    ),
    /**
     * Only this step uses a different positive-button resource from the one that both earlier
     * steps share.
     */
    SETTINGS(
        titleRes = R.string.android_access_permission1_lbl,
        messageRes = R.string.android_access_camera3_lbl,
        positiveRes = R.string.android_access_settings_lbl
    )
}
