/*
 * Shows a full-screen error view whose visibility, toolbar title, message and progress indicator
 * follow ErrorScreenState events from the view model. While the error is visible, a back press
 * finishes the host activity. On view creation it builds a RetryTimer in the view lifecycle scope,
 * passes each state to the timer before rendering it, and collects the timer's button states into
 * the retry button through RetryButtonStateCollector. The timer must be assigned before either
 * coroutine starts reading it.
 */
package com.valnezo.pnp.ui.common

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.error.ErrorScreenState
import com.valnezo.pnp.error.ErrorType
import com.valnezo.pnp.databinding.FragmentErrorBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.RetryTimer
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.showHelpCenter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ErrorFragment : Fragment(R.layout.fragment_error) {

	internal val binding by binding(FragmentErrorBinding::bind)
	private val viewModel by viewModel<ErrorViewModel>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// If the drawable is missing, the error is logged and the screen still shows, just without
		// the banner.
		try {
			binding.banner.setImageResource(R.drawable.img_maintenance)
		} catch (e: Resources.NotFoundException) {
			if (Timber.isLoggable(Log.ERROR, null)) {
				Timber.rawLog(Log.ERROR, null, e, "Can not display banner on Error Screen.")
			}
		}
		// The callback is tied to the view lifecycle owner, so it is removed when the view is
		// destroyed.
		exitOnBackPress()
		binding.retryButton.setOnClickListener { viewModel.errorHandlingRetryAll() }
		binding.helpCenter.setOnClickListener { showHelpCenter() }
		val lifecycleScope = viewLifecycleOwner.lifecycleScope
		// A new timer is built for each view, and it must be set before the two launches below
		// read it.
		retryTimer = RetryTimer(lifecycleScope)

		lifecycleScope.launch {
			retryTimer.observe().collect(RetryButtonStateCollector(this@ErrorFragment))
		}

		lifecycleScope.launch {
			// Error observation starts before the screen-state events are collected.
			viewModel.observeErrorHandling()
			viewModel.errorScreenState.onEachEvent(this@ErrorFragment) { state ->
				retryTimer.onStateChanged(state)
				render(state)
			}
		}
	}

	/**
	 * This starts disabled, and render turns it on only while the error is shown; otherwise the
	 * dispatcher passes back presses to other handlers.
	 */
	private val onBackPressedCallback: OnBackPressedCallback =
		object : OnBackPressedCallback(false) {
			override fun handleOnBackPressed() {
				requireActivity().finish()
			}
		}

	private fun exitOnBackPress() {
		requireActivity()
			.onBackPressedDispatcher
			.addCallback(viewLifecycleOwner, onBackPressedCallback)
	}

	internal fun render(state: ErrorScreenState) {
		// When no error is shown, the whole fragment view is hidden and back handling is turned
		// off together.
		onBackPressedCallback.isEnabled = state.errorVisible
		requireView().isVisible = state.errorVisible
		if (state.errorVisible) {
			title(state)?.let {
				binding.toolbar.title = it
			}
			message(state)?.let {
				binding.message.setText(it)
			}
			binding.progress.isVisible = state.loadingVisible
			// This runs on every render that shows the error, so repeated states log repeatedly.
			viewModel.logScreenView(getString(R.string.maintenance_screen), this)
		}
	}

	private fun title(state: ErrorScreenState): String? {
		// Loading takes precedence. For example, loadingVisible with NETWORK gives the retrying
		// title, while the message still shows the offline text.
		if (state.loadingVisible) {
			return getString(R.string.general_retrying_lbl)
		}
		if (!state.errorVisible) return null
		// A null error type returns null, so render keeps the previous toolbar title.
		return when (state.lastErrorType ?: return null) {
			ErrorType.SERVER -> getString(R.string.alert_something_happened_lbl)
			ErrorType.NETWORK -> getString(R.string.generic_no_internet_lbl)
			ErrorType.MAINTENANCE -> getString(R.string.general_maintenance_lbl)
		}
	}

	private fun message(state: ErrorScreenState): Int? {
		// This returns a string resource id rather than text, which render applies through
		// setText.
		return when (state.lastErrorType ?: return null) {
			ErrorType.SERVER -> R.string.generic_connection_error_lbl
			ErrorType.NETWORK -> R.string.alert_offline_txt
			ErrorType.MAINTENANCE -> R.string.general_maintenance_msg_lbl
		}
	}

	/**
	 * Created anew for each view, so it always runs in the current view lifecycle scope.
	 */
	private lateinit var retryTimer: RetryTimer

}
