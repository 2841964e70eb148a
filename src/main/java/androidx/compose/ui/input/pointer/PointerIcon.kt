/*
 * Attaches a hover pointer icon to a modifier chain: the composed block reads the icon service
 * from the composition local and, when one is present, installs pointer input that passes the
 * icon, override flag and service to pointerHoverIconInput.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalPointerIconService
import androidx.compose.ui.platform.debugInspectorInfo

@Stable
fun Modifier.pointerHoverIcon(
    icon: PointerIcon,
    overrideDescendants: Boolean = false
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "pointerHoverIcon"
        properties["icon"] = icon
        properties["overrideDescendants"] = overrideDescendants
    }
) {
    val service: PointerIconService? = LocalPointerIconService.current
    if (service == null) {
        Modifier
    } else {
        // Keying on the icon and flag restarts the input block whenever either one changes.
        pointerInput(icon, overrideDescendants) {
            pointerHoverIconInput(
                overrideDescendants = overrideDescendants,
                service = service,
                mainIcon = icon
            )
        }
    }
}
