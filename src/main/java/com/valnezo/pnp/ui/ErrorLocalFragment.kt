/*
 * Shows or hides this fragment's whole view from the error screen state supplied by the injected
 * state owner, and asks that owner to retry everything when the retry button is tapped.
 */
package com.valnezo.pnp.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentErrorLocalBinding
import com.valnezo.pnp.error.ErrorScreenState
import com.valnezo.pnp.error.ErrorScreenStateOwner
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject

class ErrorLocalFragment : Fragment(R.layout.fragment_error_local) {

    private val binding: FragmentErrorLocalBinding by binding(FragmentErrorLocalBinding::bind)

    private val errorHandlingExecutor: ErrorScreenStateOwner by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.retryButton.setOnClickListener {
            errorHandlingExecutor.retryAll()
        }


        // Collection follows the view lifecycle, pausing below STARTED and ending when the view is
        // destroyed, so requireView in render has a view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            errorHandlingExecutor.observeState().collect {
                render(it)
            }

        }
    }

    internal fun render(it: ErrorScreenState) {
        // Toggles the root view itself.
        requireView().isVisible = it.showRetryError
    }

}
