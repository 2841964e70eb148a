/*
 * Shows or hides this fragment's whole view according to the shared error state. The retry button
 * asks the injected ErrorScreenStateOwner to retry all failed work, and each state it emits is
 * passed to render.
 */
package com.valnezo.pnp.ui.common

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentErrorLocalBinding
import com.valnezo.pnp.error.ErrorScreenState
import com.valnezo.pnp.error.ErrorScreenStateOwner
import com.valnezo.pnp.ui.binding
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject

class ErrorLocalFragment : Fragment(R.layout.fragment_error_local) {

    private val binding by binding(FragmentErrorLocalBinding::bind)

    private val errorHandlingExecutor: ErrorScreenStateOwner by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.retryButton.setOnClickListener {
            errorHandlingExecutor.retryAll()
        }

        // Tied to the view lifecycle and paused below STARTED, so render only runs while the view
        // exists and is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            errorHandlingExecutor.observeState()
                .collect {
                    render(it)
                }
        }
    }

    private fun render(state: ErrorScreenState) {
        // This toggles the root view itself, so a false showRetryError hides the retry button
        // along with everything else.
        requireView().isVisible = state.showRetryError
    }

}
