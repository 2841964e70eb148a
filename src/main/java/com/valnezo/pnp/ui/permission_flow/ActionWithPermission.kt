/*
 * Runs an action only when every listed permission is granted to the fragment's context, and
 * otherwise hands over to the permission flow. The permission-result callback repeats the same
 * check.
 */
package com.valnezo.pnp.ui.permission_flow

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class ActionWithPermission(
    private val fragment: Fragment,
    private val permissions: Array<String>,
    private val permissionFlow: PermissionsFlow,
    private val action: () -> Unit
) {

    /**
     * With an empty permissions array, all returns true, so the action always runs.
     */
    private val isGranted
        get() = permissions.all { isGranted(it) }

    private fun isGranted(permission: String) = ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    operator fun invoke() {
        if (isGranted) {
            action()
        } else {
            permissionFlow()
        }
    }

    fun onRequestPermissionsResult() {
        if (isGranted) {
            action()
        } else {
            permissionFlow()
        }
    }
}
