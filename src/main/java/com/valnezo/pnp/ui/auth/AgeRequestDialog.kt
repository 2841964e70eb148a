/*
 * Age gate shown as a dialog that cannot be cancelled. The user picks an age range from a dropdown
 * filled from a string array. Picking "0–13" shows the not-eligible text and disables OK. OK
 * navigates to login, and Cancel dismisses.
 */
package com.valnezo.pnp.ui.auth

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogAgeRequestBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe

class AgeRequestDialog : DialogFragment() {

    val binding by binding(DialogAgeRequestBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_age_request, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside taps cannot close the dialog, so it ends only through OK or
        // Cancel.
        isCancelable = false
        binding.ok.setOnClickListener {
            findNavController().navigateSafe(R.id.login)
        }
        binding.cancel.setOnClickListener { dismiss() }
        val ages = resources.getStringArray(R.array.age_array)
        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.dropdown_menu_age_request, ages)
        binding.ageEditText.setAdapter(arrayAdapter)
        // Each pick recomputes both views from the chosen item, compared with "0–13" ignoring
        // case, so moving to another entry re-enables OK.
        binding.ageEditText.setOnItemClickListener { _, _, position, _ ->
            binding.notEligibleText.visibility = if ((binding.ageEditText.adapter.getItem(position) as String).equals("0–13", true)) View.VISIBLE else View.GONE
            binding.ok.isEnabled = !(binding.ageEditText.adapter.getItem(position) as String).equals("0–13", true)
            // The colour reads the enabled flag just set above, so it must stay after that line.
            binding.ok.setTextColor(if (binding.ok.isEnabled) resources.getColor(R.color.pnpRed, null) else resources.getColor(R.color.middleGray, null))
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart. It gets a fixed width from a dimension resource, wraps its
        // height and has its decor background made transparent.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        val window = dialog?.window
        window?.setLayout(width,  ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT);
    }

}
