/*
 * Shows a safety notice dialog whose description is a localized message with a video link filled
 * in, and dismisses it when OK is tapped. The view is inflated in onCreateView, filled in
 * onViewCreated, and the window is widened in onStart.
 */
package com.valnezo.pnp.ui.menu.safetyNotice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogSafetyNoticeBinding
import com.valnezo.pnp.ui.binding

class SafetyNoticeFragment : DialogFragment() {

    private val binding by binding(DialogSafetyNoticeBinding::bind)

    override fun onStart() {
        super.onStart()
        // Makes the window full width each time the fragment starts; the safe calls skip this when
        // there is no dialog or window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_safety_notice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The string resource needs a format placeholder for the link, because String.format
        // ignores any extra argument.
        val message =
            String.format(getString(R.string.fraudmessage_lbl), "https://www.youtube.com/watch?v=ehAJjNAAN7I")
        binding.safetyNoticeDescription.text = message
        binding.okSafetyNotice.setOnClickListener {
            dismiss()
        }
    }

}
