/*
 * Models display text as plain, fully bold or built by a custom span builder. Each variant exposes
 * raw as a plain String and styled as the CharSequence to show.
 */
package com.valnezo.pnp.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.text.buildSpannedString

sealed class StyledText {
    abstract val raw: String
    abstract val styled: CharSequence

    data class Normal(
            override val raw: String
    ) : StyledText() {
        override val styled: String = raw
    }

    data class Bold(
            override val raw: String
    ) : StyledText() {
        /**
         * A new SpannedString is built on each read, and the bold span covers all of raw: for "Hi"
         * it runs from 0 to 2.
         */
        override val styled: SpannedString get() = buildSpannedString {
            val start = length
            append(raw)
            setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    data class Custom(
            val builder: SpannableStringBuilder.() -> Unit
    ) : StyledText() {
        /**
         * Runs builder again on every read and keeps only the characters, dropping the spans.
         */
        override val raw: String get() = styled.toString()
        override val styled: SpannedString get() = buildSpannedString(builder)
    }

}
