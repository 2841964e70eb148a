/*
 * Pairs plain text with its displayed form. Normal shows the text unchanged, Bold wraps all of it
 * in one bold span, and Custom runs a builder lambda to produce spans.
 */
package com.valnezo.pnp.ui.helpers

import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.text.bold
import androidx.core.text.buildSpannedString

sealed class StyledText {

    abstract val raw: String

    abstract val styled: CharSequence

    data class Normal(override val raw: String) : StyledText() {
        override val styled = raw
    }

    data class Bold(override val raw: String) : StyledText() {

        /**
         * A getter, so a new spanned string is built on each access.
         */
        override val styled: SpannedString
            get() = buildSpannedString {
                bold { append(raw) }
            }
    }

    data class Custom(val builder: SpannableStringBuilder.() -> Unit) : StyledText() {

        override val styled: SpannedString
            get() = buildSpannedString(builder)

        /**
         * Builds the styled text and keeps only its characters, dropping the spans.
         */
        override val raw: String
            get() = styled.toString()

    }
}
