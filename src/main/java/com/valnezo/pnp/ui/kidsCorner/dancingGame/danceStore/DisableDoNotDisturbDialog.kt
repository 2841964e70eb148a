/*
 * Shows a dialog built from the dialog_disable_do_not_disturb layout whose only wired behaviour is
 * a close control that dismisses it. onCreateView inflates the layout, then onViewCreated reaches
 * the close view through the binding.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogDisableDoNotDisturbBinding
import com.valnezo.pnp.ui.binding

class DisableDoNotDisturbDialog : DialogFragment() {
    private val binding by binding(DialogDisableDoNotDisturbBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing attachToRoot as false lets the fragment framework attach the returned view
        // itself.
        return inflater.inflate(R.layout.dialog_disable_do_not_disturb, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.close.setOnClickListener {
            dismiss()
        }
    }
}
