/*
 * Shows a disclaimer dialog whose only button dismisses it. Its window gets a fixed width from a
 * dimension resource and a height that wraps the content.
 */
package com.valnezo.pnp.ui.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogDisclaimerModaleBinding
import com.valnezo.pnp.ui.binding

class DisclaimerModaleDialog : DialogFragment() {

    private val binding by binding(DialogDisclaimerModaleBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_disclaimer_modale, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ctaDisclaimerModale.setOnClickListener {
           dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // getDimension returns pixels as a float, and toInt truncates it.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        // This runs in onStart because the dialog window exists by then. The null-safe calls skip
        // sizing when there is no dialog.
        dialog?.window?.apply {
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // This clears the default window background, so only the inflated layout is drawn.
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
