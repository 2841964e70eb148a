/*
 * Holds fixed pieces of the chatbot screen's composable content as stored lambda values, so each
 * piece is one shared instance instead of a new lambda on every recomposition. The first two take
 * a LazyItemScope receiver, so they can serve as items in a lazy list. The other lambdas are plain
 * content slots. The last nine each pass one chatbot view state to PreviewChatBotContent, giving
 * one preview per state.
 */
package com.valnezo.pnp.ui.chatbot.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpColors

/**
 * Each value is created once, when the object is first used, and every caller after that reuses
 * it.
 */
internal object `ComposableSingletons$ChatBotUiScreenKt` {
    /**
     * Shows TypingIndicator as one list item; the body does not use the receiver scope.
     */
    internal val `lambda$236924100`: @Composable LazyItemScope.() -> Unit = { TypingIndicator() }

    internal val `lambda$1950132028`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Popular topics",
            modifier = Modifier.padding(top = 8.dp),
            color = PnpColors.textStrong,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * The text is looked up from resources during composition, so it follows the current
     * configuration's locale.
     */
    internal val `lambda$699263804`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.help_center_lbl))
    }

    /**
     * With a null content description, accessibility services treat the icon as decorative; the
     * white tint is fixed whatever the theme.
     */
    internal val `lambda$_2017316489`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Send,
            contentDescription = null,
            tint = Color.White,
        )
    }

    internal val `lambda$620936829`: @Composable () -> Unit = {
        PreviewChatBotContent(sampleActiveState)
    }

    internal val `lambda$880572030`: @Composable () -> Unit = {
        PreviewChatBotContent(sampleNoExchangesState)
    }

    internal val `lambda$1236663022`: @Composable () -> Unit = {
        PreviewChatBotContent(sampleTypingState)
    }

    /**
     * Idle is passed directly rather than through a sample value.
     */
    internal val `lambda$_922070965`: @Composable () -> Unit = {
        PreviewChatBotContent(ChatBotViewState.Idle)
    }

    internal val `lambda$440621030`: @Composable () -> Unit = {
        PreviewChatBotContent(sampleInformationalState)
    }

    internal val `lambda$_317457306`: @Composable () -> Unit = {
        PreviewChatBotContent(sampleResolutionSuggestedState)
    }

    internal val `lambda$223253804`: @Composable () -> Unit = {
        PreviewChatBotContent(sampleResolvedRatingState)
    }

    internal val `lambda$529313985`: @Composable () -> Unit = {
        PreviewChatBotContent(sampleResolvedEmptyRatingState)
    }

    internal val `lambda$1126530561`: @Composable () -> Unit = {
        PreviewChatBotContent(sampleEscalatedState)
    }
}
