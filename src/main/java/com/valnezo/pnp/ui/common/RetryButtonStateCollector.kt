/*
 * Applies each non-null RetryTimer button state to the error fragment's retry button, setting its
 * enabled flag and its label formatted with the button's context.
 */
package com.valnezo.pnp.ui.common

import com.valnezo.pnp.ui.helpers.RetryTimer
import kotlinx.coroutines.flow.FlowCollector

internal class RetryButtonStateCollector(private val fragment: ErrorFragment) :
	FlowCollector<RetryTimer.ButtonState?> {
	override suspend fun emit(value: RetryTimer.ButtonState?) {
		value?.let { state ->
			fragment.binding.retryButton.isEnabled = state.isEnabled
			fragment.binding.retryButton.text = state.text.formatWith(fragment.binding.retryButton.context)
		}
	}

}
