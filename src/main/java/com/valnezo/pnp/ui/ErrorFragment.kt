/*
 * Shows a full-screen error view driven by states from an ErrorScreenStateOwner. onViewCreated
 * wires the buttons and starts two collectors. One collects the owner's state flow and passes each
 * state to RetryTimer and then to render. The other collects the timer's flow and sets the retry
 * button's enabled flag and text. render shows or hides the whole view, picks the title and
 * message from the last error type, and turns on back handling only while the error is visible.
 */
package com.valnezo.pnp.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentErrorBinding
import com.valnezo.pnp.error.ErrorScreenState
import com.valnezo.pnp.error.ErrorScreenStateOwner
import com.valnezo.pnp.error.ErrorType.MAINTENANCE
import com.valnezo.pnp.error.ErrorType.NETWORK
import com.valnezo.pnp.error.ErrorType.SERVER
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.getKoin
import timber.log.Timber

class ErrorFragment : Fragment(R.layout.fragment_error) {

    internal val binding by binding(FragmentErrorBinding::bind)
    internal val errorHandlingExecutor by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ErrorScreenStateOwner>()
    }
    /**
     * The timer is bound to the view lifecycle scope, so its first access must come after the view
     * exists; here that access happens inside onViewCreated's collectors.
     */
    internal val retryTimer by lazy(LazyThreadSafetyMode.NONE) {
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        RetryTimer(lifecycleScope)
    }

    /**
     * Starts disabled; render enables it only while the error is visible, so Back finishes the
     * activity only in that case.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    private fun exitOnBackPress() {
        // Registering with the view lifecycle owner removes the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * A null result leaves the message view's current text unchanged.
     */
    @StringRes
    private fun message(state: ErrorScreenState): Int? =
        when (state.lastErrorType) {
            null -> null
            SERVER -> R.string.generic_connection_error_lbl
            NETWORK -> R.string.alert_offline_txt
            MAINTENANCE -> R.string.general_maintenance_msg_lbl
        }

    internal fun render(state: ErrorScreenState) {
        // These two run before the early return, so a hidden state still hides the view and
        // releases Back.
        onBackPressedCallback.isEnabled = state.errorVisible
        requireView().visibility = if (state.errorVisible) View.VISIBLE else View.GONE

        if ("prod" == "beta") {
            state.errorMessage?.let { msg -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        }

        if (!state.errorVisible) return

        title(state)?.let {
            binding.toolbar.title = it
        }
        message(state)?.let {
            binding.message.setText(it)
        }
        binding.progress.visibility = if (state.loadingVisible) View.VISIBLE else View.GONE
    }

    private fun title(state: ErrorScreenState): String? {
        // Loading takes precedence, so a NETWORK error that is being retried shows the retrying
        // title rather than the no-internet one.
        val stringRes = if (state.loadingVisible) R.string.general_retrying_lbl else {
            if (!state.errorVisible) return null
            when (state.lastErrorType) {
                null -> return null
                SERVER -> R.string.alert_something_happened_lbl
                NETWORK -> R.string.generic_no_internet_lbl
                MAINTENANCE -> R.string.general_maintenance_lbl
            }
        }
        return getString(stringRes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing drawable is logged instead of crashing view setup.
        try {
            binding.banner.setImageResource(R.drawable.img_maintenance)
        } catch (ex: Resources.NotFoundException) {
            Timber.e(ex, "Can not display banner on Error Screen.")
        }

        exitOnBackPress()

        // Respond on clicking retry button.
        binding.retryButton.setOnClickListener { errorHandlingExecutor.retryAll() }
        binding.helpCenter.setOnClickListener {
            showHelpCenter()
        }

        // launchWhenStarted suspends collection while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Waits until RetryTimer::observe Flow emits state and sets the state to the button.
            retryTimer.observe().collect { timerState ->
                binding.retryButton.isEnabled = timerState.isEnabled
                binding.retryButton.text = timerState.text.formatWith(binding.retryButton.context)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Waits until ErrorHandlingExecutor::observeState Flow emits state and propagates to subscribers like
            // RetryTimer and ErrorFragment.
            errorHandlingExecutor.observeState().collect { state ->
                retryTimer.onStateChanged(state)
                render(state)
            }
        }
    }
}
