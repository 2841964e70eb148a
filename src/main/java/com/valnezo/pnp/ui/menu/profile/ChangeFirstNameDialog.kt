/*
 * A dialog for editing the profile's first name. It checks that the field isn't blank, then passes
 * the text to ChangeFirstNameViewModel and listens on that view model's success and error event
 * buses. On success it pushes the new name into the EditProfileViewModel shared with the host,
 * then closes. On error it shows the reported UserError.
 */
package com.valnezo.pnp.ui.menu.profile

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.valnezo.pnp.R
import com.valnezo.pnp.data.profile.ChangedProperty
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.profile.AbstractChangeProfilePropertyDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeFirstNameDialog : AbstractChangeProfilePropertyDialog(R.string.general_first_name_hint) {
    private val viewModel: ChangeFirstNameViewModel by viewModel()
    private val mainViewModel: EditProfileViewModel by sharedViewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new filter array is built from the existing filters plus a 17-character LengthFilter,
        // so any filters already on the field stay in place.
        setMaxLength(binding.newValue, 17)
        viewModel.logScreenView("change_name", this)
    }

    private fun setMaxLength(text: EditText, maxLength: Int) {
        val filters = text.filters
        text.filters = filters + InputFilter.LengthFilter(maxLength)
    }

    /**
     * If validation fails, nothing is sent and the error stays on the input layout.
     */
    override fun onChangeClicked() {
        if (isFormFilled()) sendChangeFirstNameRequest()
    }

    private fun isFormFilled(): Boolean {
        var result = true

        // isBlank treats whitespace-only input such as "   " as empty.
        if (binding.newValue.text.toString().isBlank()) {
            binding.newValueLayout.error = getString(R.string.signup_firstname_required_lbl)
            result = false
        }

        return result
    }

    private fun sendChangeFirstNameRequest() {
        viewModel.sendChangeFirstNameRequest(ChangedProperty.FirstName(binding.newValue.text.toString()))

        // The listeners are attached right after the request is launched, on this dialog's
        // lifecycle. On success the name is read again from the field.
        viewModel.hasSuccessfullyUpdateFirstName.onEachEvent(this) {
            mainViewModel.updateFirstNameState(binding.newValue.text.toString())
            dismiss()
        }

        viewModel.errorEvent.onEachEvent(this) {
            showError(it)
        }
    }

    companion object {
        /**
         * Opens this dialog through the base class, using its destination id and the current name.
         */
        fun navigate(source: Fragment, name: String) {
            AbstractChangeProfilePropertyDialog.navigate(source, R.id.changeFirstNameDialog, name)
        }
    }
}
