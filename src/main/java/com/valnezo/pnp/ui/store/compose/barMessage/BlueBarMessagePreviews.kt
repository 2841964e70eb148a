/*
 * Builds four sample BlueBarMessage values that differ in icon name, devices list and the
 * isHardcoded flag, and renders each one through BlueBarMessageView as a separate Compose preview.
 * Every preview passes empty click handlers, so only the layout is exercised.
 */
package com.valnezo.pnp.ui.store.compose.barMessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.BlueBarMessage
import ugm.sdk.pnp.promotion.v1.BarMessage

/**
 * Has both a non-blank icon name and one devices entry.
 */
private val sampleBarMessageWithIcon = BlueBarMessage(
    barMessage = BarMessage(
        iconName = "fa-bell-sparkles",
        text = "Your Magic Pass expires soon!",
        devices = listOf("magic_pass_annual")
    ),
    isHardcoded = false
)

/**
 * Same shape as the sample with an icon, but the icon name is blank.
 */
private val sampleBarMessageNoIcon = BlueBarMessage(
    barMessage = BarMessage(
        iconName = "",
        text = "Special offer available for a limited time",
        devices = listOf("magic_pass_monthly")
    ),
    isHardcoded = false
)

/**
 * Leaves out devices, so BarMessage's default for it applies; unlike the other samples it is not
 * private.
 */
val sampleBarMessageNoUpgrade = BlueBarMessage(
    barMessage = BarMessage(
        iconName = "fa-gift",
        text = "Welcome back! Enjoy your experience"
    ),
    isHardcoded = false
)

/**
 * The only sample with isHardcoded set to true; its icon name and text are both blank.
 */
private val sampleHardcodedBarMessage = BlueBarMessage(
    barMessage = BarMessage(
        iconName = "",
        text = ""
    ),
    isHardcoded = true
)

// ==================================================
// PREVIEWS FOR BLUE BAR MESSAGE
// ==================================================

@Preview(showBackground = true)
@Composable
private fun BlueBarMessageWithIconPreview() {
    // The empty lambdas mean a tap does nothing in the preview.
    BlueBarMessageView(
        blueBarMessage = sampleBarMessageWithIcon,
        onUpgradeClick = {},
        onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun BlueBarMessageNoIconPreview() {
    BlueBarMessageView(
        blueBarMessage = sampleBarMessageNoIcon,
        onUpgradeClick = {},
        onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun BlueBarMessageNoUpgradePreview() {
    BlueBarMessageView(
        blueBarMessage = sampleBarMessageNoUpgrade,
        onUpgradeClick = {},
        onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun BlueBarMessageHardcodedPreview() {
    BlueBarMessageView(
        blueBarMessage = sampleHardcodedBarMessage,
        onUpgradeClick = {},
        onClick = {}
    )
}
