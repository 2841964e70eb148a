/*
 * A reusable, focusable popup that shows one string resource under an anchor view, with a fixed
 * width taken from dimens. clear dismisses it and drops the binding, so show must not be called
 * after clear.
 */
package com.valnezo.pnp.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.StringRes
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ViewPopupWindowBinding

class PopupWindowText(context: Context) {
    private var _binding: ViewPopupWindowBinding? = ViewPopupWindowBinding.inflate(LayoutInflater.from(context),null,false)
    private val binding get() = _binding!!
    private var popupWindow = PopupWindow(binding.root,context.resources.getDimension(R.dimen.popup_window_width).toInt(),ViewGroup.LayoutParams.WRAP_CONTENT,true )

    fun show(view:View, @StringRes textRes : Int) {
        binding.details.setText(textRes)
        // The popup is shifted 80 px left of the anchor's left edge.
        popupWindow.showAsDropDown(view, -80, 0);

    }

    fun clear() {
        popupWindow.dismiss()
        _binding = null
    }
}
