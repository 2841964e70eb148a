/*
 * Extension helpers that turn local image locations into Uri strings and back, and that fill
 * TextViews with resource or plain text, a trailing icon, or joined spans.
 */
package com.valnezo.pnp.ui.helpers

import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.exhaustive

fun ImageLocationLocal(uri: Uri): ImageLocation.Local = ImageLocation.Local(uri.toString())

fun ImageLocation.Local.getUri(): Uri = Uri.parse(location)

fun TextView.setText(value: TextViewValue, changeVisibilityBasedOnValue: Boolean = false) {
    if (changeVisibilityBasedOnValue) {
        // Visibility changes only when asked: Hidden makes the view GONE, while Resource and
        // String make it VISIBLE before their text is set.
        visibility = when (value) {
            is TextViewValue.Resource, is TextViewValue.String -> View.VISIBLE
            TextViewValue.Hidden -> View.GONE
        }
    }
    when (value) {
        is TextViewValue.Resource -> {
            setText(value.value)
        }
        is TextViewValue.String -> {
            setText(value.value)
        }
        // Hidden leaves the current text as it is; calling exhaustive turns the when into an
        // expression, so every TextViewValue case must be covered.
        TextViewValue.Hidden -> {}
    }.exhaustive
}

fun TextView.addTextWithIconEnd(@StringRes stringRes: Int, @DrawableRes drawableRes: Int) {
    // Two spaces are appended: the last one is replaced by the icon span, and the first keeps a
    // gap between text and icon.
    val text = context.getString(stringRes) + "  "
    val spannableString = SpannableStringBuilder(text)
    // ImageSpan.ALIGN_CENTER exists only from API 29 (Q), so older versions fall back to bottom
    // alignment.
    val span = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ImageSpan(context, drawableRes, ImageSpan.ALIGN_CENTER)

    } else {
        ImageSpan(context, drawableRes, ImageSpan.ALIGN_BOTTOM)
    }
    // Spans just the final character, e.g. for "Edit  " (length 6) the range is 5 to 6.
    spannableString.setSpan(span, text.length -1 , text.length , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
    setText(spannableString)
}

operator
/**
 * SpannableStringBuilder(this) copies this text and its spans, and other is appended to that copy,
 * so neither operand is changed.
 */
fun Spannable.plus(other: Spannable): Spannable = SpannableStringBuilder(this).append(other)
