/*
 * Shows a banner with one info message at a time, picked from a caller-owned queue by the current
 * screen location. The queue is filtered into messages for this location followed by messages
 * meant for everywhere, and a remembered index walks that combined list. INFO messages advance
 * after ten seconds through a keyed effect, while WARNING messages advance only through their
 * close button. Both paths remove the message from the caller's queue, step the index, and hide
 * the banner after the last entry. Changing location resets the index and visibility.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.data.messages.InfoMessageDto
import com.valnezo.pnp.data.messages.InfoMessageLocation
import com.valnezo.pnp.data.messages.InfoMessageType
import com.valnezo.pnp.ui.helpers.getAsColorInt
import kotlinx.coroutines.delay
import java.util.Queue

@Composable
fun ComposeMessageBanner(
    infoMessages: Queue<InfoMessageDto>,
    currentLocation: InfoMessageLocation,
) {
    val everywhereInfoMessages = remember(infoMessages, currentLocation) {
        // Messages tagged EVERYWHERE apply on every screen, so they are collected whatever the
        // current location is.
        infoMessages.filter { it.location == InfoMessageLocation.EVERYWHERE }
    }

    val locationSpecificMessages = remember(infoMessages, currentLocation) {
        when (currentLocation) {
            // When the current location is EVERYWHERE, no location-specific messages are produced,
            // so EVERYWHERE entries are not listed twice in the combined list.
            InfoMessageLocation.EVERYWHERE -> emptyList()
            InfoMessageLocation.CATALOGS -> infoMessages.filter { it.location == InfoMessageLocation.CATALOGS }
            InfoMessageLocation.MY_CREATIONS -> infoMessages.filter { it.location == InfoMessageLocation.MY_CREATIONS }
            InfoMessageLocation.BEDTIME_STORY_AI -> infoMessages.filter { it.location == InfoMessageLocation.BEDTIME_STORY_AI }
            InfoMessageLocation.AI_CONVERSATION -> infoMessages.filter { it.location == InfoMessageLocation.AI_CONVERSATION }
            else -> emptyList()
        }
    }

    // Location-specific messages come first, then the global ones. For example, two CATALOGS
    // messages and one EVERYWHERE message give indices 0 and 1 to the catalog ones and 2 to the
    // global one.
    val messageQueue = remember(locationSpecificMessages, everywhereInfoMessages) {
        locationSpecificMessages + everywhereInfoMessages
    }

    // This is keyed on location only, so moving to another screen restarts at the first message.
    val currentMessageIndex = remember(currentLocation) {
        mutableIntStateOf(0)
    }

    // The banner starts visible only when there is something to show, and this state is re-created
    // when the location or the combined list changes.
    val showMessage = remember(currentLocation, messageQueue) {
        mutableStateOf(messageQueue.isNotEmpty())
    }

    // An index past the end, or an empty list, renders nothing.
    messageQueue.getOrNull(currentMessageIndex.intValue)?.let { infoMessageShown ->
        LaunchedEffect(infoMessageShown, currentMessageIndex.intValue) {
            // Only plain info messages dismiss themselves automatically
            if (infoMessageShown.type != InfoMessageType.INFO) {
                // Non-INFO messages are left on screen with no timer.
                return@LaunchedEffect
            }

            // This waits ten seconds. If the message or index key changes first, the effect is
            // cancelled and the wait never finishes.
            delay(10000)
            // Removing the message from the caller's queue keeps it from being offered again.
            // messageQueue is a separate list, so indices into it stay stable.
            infoMessages.remove(infoMessageShown)
            // With three messages, the index goes from 0 to 1, then to 2. At 2 the check 2 < 2
            // fails, and the banner is hidden instead.
            if (currentMessageIndex.intValue < messageQueue.size - 1) {
                currentMessageIndex.intValue++
            } else {
                // The index stays on the last message, so that message remains composed while the
                // exit animation runs.
                showMessage.value = false
            }
        }

        // Both directions use the banner's own height as the offset, so it slides in from above
        // its top edge and back out the same way.
        AnimatedVisibility(
            visible = showMessage.value,
            enter = slideInVertically(
                initialOffsetY = { -it },
            ),
            exit = slideOutVertically(
                targetOffsetY = { -it },
            ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        (infoMessageShown.backgroundColor.getAsColorInt()?.let { Color(it) }
                            ?: MaterialTheme.colorScheme.primary)
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the text all the leftover width, which keeps the close button at
                // the end of the row.
                Column(modifier = Modifier.weight(1f), 
                    verticalArrangement = Arrangement.Top, 
                    horizontalAlignment = Alignment.Start) {
                    Text(
                        text = infoMessageShown.title,
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(
                        text = infoMessageShown.message,
                        color = Color.White,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                // Only warnings get a close button.
                if (infoMessageShown.type == InfoMessageType.WARNING) {
                    Spacer(Modifier.width(8.dp))

                    // Manual dismissal follows the same remove, advance or hide steps as the INFO
                    // timer.
                    IconButton(
                        content = {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                                tint = Color.White,
                            )
                        },
                        onClick = {
                            infoMessages.remove(infoMessageShown)
                            if (currentMessageIndex.intValue < messageQueue.size - 1) {
                                currentMessageIndex.intValue++
                            } else {
                                showMessage.value = false
                            }
                        },
                    )
                }
            }
        }
    }
}
