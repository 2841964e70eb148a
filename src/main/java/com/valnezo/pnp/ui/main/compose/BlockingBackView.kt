/*
 * Draws a full-screen white cover whose pointer handler listens to every pointer event, plus a
 * preview function for the IDE.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun BlockingBackView() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .pointerInput(Unit) {
                // Block any tap events from reaching underlying layers
                awaitPointerEventScope {
                    // The loop never exits, so the handler lives as long as the Box, and the Unit
                    // key keeps recomposition from restarting it.
                    while (true) {
                        // The Initial pass sees each event before any descendants do, and the
                        // event is awaited here but not consumed.
                        awaitPointerEvent(PointerEventPass.Initial)
                    }
                }
            }
    )
}
@Preview
@Composable
fun BlockingBackViewPreview() {
    BlockingBackView()
}
