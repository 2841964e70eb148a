/*
 * Extension helpers that connect app types to Android views. They convert local image locations to
 * and from a Uri, apply a TextViewValue to a TextView, append an inline icon after resource text
 * through an ImageSpan, and join Spannables. Each function stands alone and they share no state.
 */
package com.valnezo.pnp.ui.helpers

import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.exhaustive

inline val ImageLocation.Local.uri: Uri
    get() = Uri.parse(location)

inline fun ImageLocationLocal(uri: Uri) = ImageLocation.Local(uri.toString())

fun TextView.setText(value: TextViewValue, shouldHide: Boolean = false) {
    // Visibility is changed only when shouldHide is true; otherwise Hidden leaves both the view's
    // current text and its visibility as they are.
    if (shouldHide) {
        when (value) {
            is TextViewValue.Resource,
            is TextViewValue.String,
            -> visibility = View.VISIBLE
            TextViewValue.Hidden -> visibility = View.GONE
        }
    }

    when (value) {
        is TextViewValue.Resource -> setText(value.value)
        is TextViewValue.String -> text = value.value
        TextViewValue.Hidden -> {

        }
    }.exhaustive
}

fun TextView.addTextWithIconEnd(
    @StringRes text: Int,
    @DrawableRes icon: Int
) {
    var value = context.getString(text)
    // The span covers only the last of the two spaces, so the icon replaces it while the first
    // space stays as a gap after the text.
    value += "  "

    val spannable =
        SpannableStringBuilder(value)
    spannable.setSpan(
        ImageSpan(
            context,
            icon,
            ImageSpan.ALIGN_CENTER
        ), value.length - 1, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannable
}

operator fun Spannable.plus(other: Spannable): Spannable {
    // Builds a new builder from this and appends to it, so neither operand is modified.
    return SpannableStringBuilder(this).append(other)
}
