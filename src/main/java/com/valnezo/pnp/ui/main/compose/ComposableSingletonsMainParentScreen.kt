/*
 * Keeps one reusable lambda drawing the auto-mirrored chat icon, which flips in right-to-left
 * layouts, labelled "Chatbot" for accessibility.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsMainParentScreen {
    internal val chatbotIconLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Chat, "Chatbot")
    }
}
