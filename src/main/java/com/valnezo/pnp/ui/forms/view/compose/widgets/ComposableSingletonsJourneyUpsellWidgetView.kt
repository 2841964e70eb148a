/*
 * Android Studio previews that render JourneyUpsellWidgetView from journeyPreviewWidget(), with
 * and without journeyPreviewData(), passing an empty lambda as the third argument.
 */
package com.valnezo.pnp.ui.forms.view.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun JourneyUpsellWidgetPreview() {
    // The first two previews make the same call, so they show identical output.
    JourneyUpsellWidgetView(journeyPreviewWidget(), journeyPreviewData(), {})
}

@Composable
@Preview
private fun JourneyUpsellWidgetAltPreview() {
    JourneyUpsellWidgetView(journeyPreviewWidget(), journeyPreviewData(), {})
}

// Widget shown without any journey data
@Composable
@Preview
private fun JourneyUpsellWidgetNoJourneyPreview() {
    // Passing null for the data exercises the widget's nullable journey parameter.
    JourneyUpsellWidgetView(journeyPreviewWidget(), null, {})
}
