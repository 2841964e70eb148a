/*
 * Base dialog for editing one profile text value. navigate stores the starting value in the
 * fragment arguments, and defaultValue reads it back. onCreateView inflates the layout, and
 * onViewCreated fills the title, hint and field and wires the buttons. onStart sets the window
 * width. Subclasses supply the check and save logic in onChangeClicked.
 */
package com.valnezo.pnp.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogChangeProfilePropertyBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe

abstract class AbstractChangeProfilePropertyDialog(@StringRes private val title: Int) : DialogFragment() {

    /**
     * Binds to the view that onCreateView inflates from the same layout, so it is usable from
     * onViewCreated on.
     */
    val binding by binding(DialogChangeProfilePropertyBinding::bind)

    abstract fun onChangeClicked()

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.title = getString(title)
        binding.newValueLayout.hint = getString(title)
        // Filled before the watcher below is attached, so the prefilled value does not enable the
        // change button.
        binding.newValue.setText(defaultValue)

        binding.newValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // p3 is the number of characters just inserted; once any typing adds text, the
                // button is enabled, and no code here disables it again.
                if (p3 > 0) {
                    binding.change.isEnabled = true
                }
            }
        })

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.change.setOnClickListener {
            // Validation and saving are left to the subclass; this class does not dismiss on
            // change.
            onChangeClicked()
        }
    }

    /**
     * Sets width of dialog fragment as a Dialog fragment
     */
    override fun onStart() {
        super.onStart()
        // Fixed width from a dimension resource, with height wrapping the content; the dialog's
        // window is set here, in onStart.
        dialog?.window?.setLayout(
            requireContext().resources.getDimension(R.dimen.width_dialog).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_change_profile_property, container, false)

    companion object {
        private const val DEFAULT = "keyDefault"

        // requireArguments throws if the dialog was opened without arguments, so it must be
        // reached through navigate; a missing key yields null.
        val AbstractChangeProfilePropertyDialog.defaultValue
            get() = requireArguments().getString(DEFAULT)

        fun navigate(source : Fragment,@IdRes destId : Int,defaultValue: String){
            // Stores defaultValue under DEFAULT so the opened dialog can read it back through the
            // defaultValue property.
            source.findNavController().navigateSafe(destId,bundleOf(DEFAULT to defaultValue))
        }
    }
}
