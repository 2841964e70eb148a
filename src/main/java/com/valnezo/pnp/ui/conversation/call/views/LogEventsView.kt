/*
 * Shows log lines in a white panel covering the bottom 60% of the screen, with a copy button
 * pinned to the panel's top-right corner. The scrolling list and the copy button both read the
 * same logEvents list, so the copied text matches what is shown. A preview function supplies
 * sample lines so the panel can be rendered on its own.
 */
package com.valnezo.pnp.ui.conversation.call.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R

@Composable
fun LogEventsView(
    logEvents: List<String>,
) {
    // Read during composition so that the click handler below can capture it and use it later.
    val clipboardManager = LocalClipboardManager.current

    // The outer box fills the parent and aligns its child to the bottom centre, which places the
    // panel at the bottom and leaves the area above it uncovered.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // fillMaxHeight(0.6f) takes 60% of the outer box's height, so an 800 dp screen gives a 480
        // dp panel; only this inner box gets the white background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .background(color = Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // The IconButton is a later sibling in the same Box, so it is drawn on top of this
            // list and can overlap the right end of the top lines.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.margin_large),
                        vertical = dimensionResource(id = R.dimen.margin_large)
                    ),
            ) {
                // The heading is a list item itself, so it scrolls away with the entries.
                item {
                    Text(text = "Log Events")
                }
                // No key is given, so rows are tracked by position; an empty list shows only the
                // heading.
                items(logEvents) { event: String ->

                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Text(
                            text = event,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp)
                        )
                    }
                }
            }
            // On click, the entries are joined with newlines, so ["a", "b"] becomes "a\nb", and
            // placed on the clipboard as plain text.
            IconButton(
                onClick = {
                    val text = logEvents.joinToString(separator = "\n") { it }
                    clipboardManager.setText(AnnotatedString(text))
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.icons8_copy),
                        contentDescription = "Copy",
                        modifier = Modifier.size(24.dp),
                        tint = Color.Black,
                    )
                },
            )

        }
    }
}

/**
 * The preview calls this with no arguments, so the default value of list supplies the sample
 * lines.
 */
@Preview
@Composable
fun LogEventViewPreview(
    list: List<String> = listOf(
        "[12:00:00] [INFO] Conversation started",
        "[12:00:05] [INFO] User message: Hello, how are you?",
        "[12:00:10] [INFO] Santa response: Ho ho ho! I'm doing great, thank you!",
        "[12:00:15] [ERROR] Network error occurred",
        "[12:00:20] [INFO] Retrying connection...",
        "[12:00:25] [INFO] Connection re-established",
        "[12:00:30] [INFO] User message: What's your favorite gift to give?",
        "[12:00:35] [INFO] Santa response: I love giving joy and happiness to children all around the world!",
    )
) {
    LogEventsView(
        logEvents = list
    )
}
