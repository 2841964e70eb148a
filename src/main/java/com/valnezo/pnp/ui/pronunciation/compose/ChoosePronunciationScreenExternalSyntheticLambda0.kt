/*
 * Holds five Pronunciation values so the screen content can be run again later with a Composer and
 * change flags, which are passed through unchanged.
 */
package com.valnezo.pnp.ui.pronunciation.compose

import androidx.compose.runtime.Composer
import com.valnezo.pnp.data.pronunciation.Pronunciation

/**
 * Composable restart lambda that holds five pronunciations and forwards them to the screen content.
 */
class ChoosePronunciationScreenExternalSyntheticLambda0(
    val pronunciation1: Pronunciation,
    val pronunciation2: Pronunciation,
    val pronunciation3: Pronunciation,
    val pronunciation4: Pronunciation,
    val pronunciation5: Pronunciation
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The five values are forwarded in constructor order.
        return choosePronunciationScreenContentLambda(
            pronunciation1, pronunciation2,
            pronunciation3, pronunciation4, pronunciation5,
            composer, changed
        )
    }
}
