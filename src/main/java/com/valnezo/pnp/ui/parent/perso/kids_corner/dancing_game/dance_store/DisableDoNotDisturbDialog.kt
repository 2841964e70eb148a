/*
 * Shows a dialog inflated from its own layout, where the only wired behaviour is a close control
 * that dismisses it. The view binding is read only after onCreateView has inflated that layout.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_store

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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_disable_do_not_disturb, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // No result is passed back to the caller; the close control only dismisses the dialog.
        binding.close.setOnClickListener {
            dismiss()
        }
    }

}
