/*
 * Shows a string resource in a focusable popup of fixed width, anchored below a view; clear
 * dismisses it and releases the binding.
 */
package com.valnezo.pnp.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.StringRes
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ViewPopupWindowBinding

class PopupWindowText(context: Context) {
    private var _binding: ViewPopupWindowBinding? =
        ViewPopupWindowBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * Throws IllegalStateException once clear has run, so show must not follow clear.
     */
    private val binding get() = checkNotNull(_binding)

    private val popupWindow = PopupWindow(
        binding.root,
        context.resources.getDimension(R.dimen.popup_window_width)
            .toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    fun clear() {
        popupWindow.dismiss()
        _binding = null
    }

    fun show(view: View, @StringRes message: Int) {
        binding.details.setText(message)

        // Anchors the popup below the view, shifted 80 pixels left.
        popupWindow.showAsDropDown(view, -80, 0)
    }
}
