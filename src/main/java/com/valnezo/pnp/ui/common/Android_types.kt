/*
 * Holds extension helpers that connect app types to Android views. They convert
 * ImageLocation.Local to and from a Uri, append an icon to the end of a TextView's text, and apply
 * a TextViewValue to a TextView's text and visibility.
 */
package com.valnezo.pnp.ui.common

import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.exhaustive

fun ImageLocationLocal(uri: Uri) = ImageLocation.Local(uri.toString())

val ImageLocation.Local.uri: Uri
    get() = Uri.parse(location)

fun TextView.addTextWithIconEnd(@StringRes stringRes: Int, @DrawableRes iconRes: Int) {
    // The two trailing spaces leave room for the icon. The span covers only the last character, so
    // the image replaces the second space and the first space separates it from the text.
    val str = context.getString(stringRes) + "  "
    val spannable = SpannableStringBuilder(str);

    // The three-argument ImageSpan constructor is used on every release, but ALIGN_CENTER is
    // picked only from Q (API 29) on; older releases align to the bottom.
    spannable.setSpan(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ImageSpan(
                context,
                iconRes,
                DynamicDrawableSpan.ALIGN_CENTER
            )
        else ImageSpan(context, iconRes, DynamicDrawableSpan.ALIGN_BOTTOM),
        str.length - 1,
        str.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    );
    text = spannable
}


fun TextView.setText(value: TextViewValue) {
    // Hidden only collapses the view and leaves its previous text in place.
    visibility = when (value) {
        is TextViewValue.Resource, is TextViewValue.String -> View.VISIBLE
        TextViewValue.Hidden -> View.GONE
    }
    when (value) {
        is TextViewValue.Resource -> setText(value.value)
        is TextViewValue.String -> setText(value.value)
        TextViewValue.Hidden -> Unit
    }.exhaustive
}
