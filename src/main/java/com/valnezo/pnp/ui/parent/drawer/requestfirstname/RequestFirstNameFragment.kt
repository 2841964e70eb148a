/*
 * Shows an explanation first and, once the user taps the acknowledge button, swaps it for a
 * first-name input. Each edit and the IME Next action go to RequestFirstNameViewModel. The
 * fragment then reacts to the model's state stream to pick the visible group, and to its two event
 * buses to show the error label and to navigate. On navigation it hands
 * ChoosePronunciationFragment the typed text as a RecipientName, plus the id of a CallbackManager
 * callback.
 */
package com.valnezo.pnp.ui.parent.drawer.requestfirstname

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.databinding.FragmentRequestFirstNameBinding
import com.valnezo.pnp.ui.CallbackManager
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationFragment

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class RequestFirstNameFragment : Fragment(R.layout.fragment_request_first_name) {

    private val binding by binding(FragmentRequestFirstNameBinding::bind)

    private val model: RequestFirstNameViewModel by viewModel()

    /**
     * Built lazily on first access, which is only inside the navigation handler, so getCallback
     * receives model.firstName as the property holds it at that moment.
     */
    private val callback: CallbackManager.Callback<Pronunciation> by lazy {
        getKoin().get<CallbackManager>().getCallback(this, model.firstName)
    }

    /**
     * Keeps the two groups mutually exclusive: false shows only the explanation, true shows only
     * the name field.
     */
    private fun showFirstNameInput(requestFirstName: Boolean) {
        binding.explanationGroup.isVisible = !requestFirstName
        binding.firstNameGroup.isVisible = requestFirstName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setup(this@RequestFirstNameFragment)
            toolbar.title = getString(R.string.resquest_name_lbl)
        }
        binding.gotIt.setOnClickListener {
            this.model.showRequestFirstName()
        }

        // Only IME Next triggers validation; returning false for any other action leaves it to the
        // default handling.
        binding.firstName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                model.onNextClick()
                true
            } else false
        }

        binding.firstName.addTextChangedListener(object : TextWatcher {
            // Runs on every keystroke, so the stored name and the error label follow the field as
            // the user types.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                model.onFirstNameTextChange(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                //Do nothing
            }

        })

        onEachState(model) {
            showFirstNameInput(it.isRequestFirstName)
        }

        model.showFirstNameErrorMessage.onEachEvent(this) {
            binding.firstNameInputLayout.error = if (it) {
                getString(R.string.forgot_firstname_lbl)
            } else {
                null
            }
        }

        // Reads the text straight from the field, not from the view state; after each text change
        // both hold the same string.
        model.navigateToPronunciation.onEachEvent(this) {

            ChoosePronunciationFragment.navigate(
                this,
                RecipientName(binding.firstName.text.toString()),
                this.callback.id
            )
        }
    }
}
