/*
 * Maps tag strings to Material icons and returns null for any other string.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallSplit
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.Headset
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * This is the composable variant; it has no case for chat-conversation, so that key returns null
 * here.
 */
@Composable
fun String.iconToImageVector(): ImageVector? {

    return when (this) {
        // TAGS
        "store-tag-interactive" -> {
            Icons.AutoMirrored.Filled.CallSplit
        }

        "audio-story" -> {
            Icons.Outlined.Headset
        }

        "store-tag-group" -> {
            Icons.Filled.Groups
        }

        "store-tag-group-call" -> {
            Icons.Filled.Call
        }

        else -> null // No matching icon
    }


}


/**
 * This is the non-composable variant, so it can be called outside composition; it covers the same
 * keys and also maps chat-conversation to the outlined forum icon.
 */
fun String.iconToImageVectorStore(): ImageVector? {

    return when (this) {
        // TAGS
        "store-tag-interactive" -> {
            Icons.AutoMirrored.Filled.CallSplit
        }

        "audio-story" -> {
            Icons.Outlined.Headset
        }

        "chat-conversation" -> {
            Icons.Outlined.Forum
        }

        "store-tag-group" -> {
            Icons.Filled.Groups
        }

        "store-tag-group-call" -> {
            Icons.Filled.Call
        }

        else -> null // No matching icon
    }


}
