/*
 * Shows an explanation step that, once acknowledged, switches to a first-name input and then opens
 * pronunciation selection for the typed name. User actions (button tap, each text change, the
 * keyboard's next action) go straight to the view model. The fragment reacts to three streams from
 * it: the state stream toggles which group is visible, one event sets or clears the input error,
 * and another event triggers navigation.
 */
package com.valnezo.pnp.ui.menu.requestfirstname

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.databinding.FragmentRequestFirstNameBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class RequestFirstNameFragment : BaseTrackableFragment(R.layout.fragment_request_first_name) {

    private val binding by binding(FragmentRequestFirstNameBinding::bind)
    private val model by viewModel<RequestFirstNameViewModel>()
    /**
     * Lazy, so it is created on first access, which here is the navigation handler; the key is
     * whatever model.firstName holds at that moment.
     */
    private val callback by lazy {
        get<CallbackManager>().getCallback<Pronunciation>(this, model.firstName)
    }

    override val analyticScreenName: String get() = getString(R.string.choose_pronounce_name_screen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setup(this@RequestFirstNameFragment)
            toolbar.setTitle(getString(R.string.resquest_name_lbl))

            gotIt.setOnClickListener {
                model.showRequestFirstName()
            }

            // Only IME_ACTION_NEXT is consumed and sent to validation; other actions return false
            // so the editor's default handling still runs.
            firstName.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    model.onNextClick()
                    return@setOnEditorActionListener true
                }
                false
            }

            firstName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Every keystroke reaches the view model, so the error appears or clears as soon
                // as the text turns blank or non-blank.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    model.onFirstNameTextChange(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        // The initial state has isRequestFirstName false, so the explanation group shows first.
        onEachState(model) {
            showFirstNameInput(it.isRequestFirstName)
        }

        model.showFirstNameErrorMessage.onEachEvent(this) {
            if (it) {
                binding.firstNameInputLayout.error = getString(R.string.forgot_firstname_lbl)
            } else {
                binding.firstNameInputLayout.error = null
            }
        }

        model.navigateToPronunciation.onEachEvent(this) {
            // The name is read from the EditText itself; callback.id lets the pronunciation screen
            // deliver its Pronunciation result back.
            ChoosePronunciationFragment.Companion.navigate(this@RequestFirstNameFragment, RecipientName(binding.firstName.text.toString()), callback.id, true)
        }
    }

    private fun showFirstNameInput(isRequestFirstName: Boolean) {
        // The two groups are always shown in opposition, so exactly one is visible.
        binding.explanationGroup.isVisible = !isRequestFirstName
        binding.firstNameGroup.isVisible = isRequestFirstName
    }
}
