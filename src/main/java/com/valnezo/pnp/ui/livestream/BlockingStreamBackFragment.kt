/*
 * Blocks leaving this screen behind a random arithmetic check: a correct typed answer navigates
 * up, while a back press finishes the host activity.
 */
package com.valnezo.pnp.ui.livestream

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentBlockingStreamBackBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding

class BlockingStreamBackFragment : BaseTrackableFragment(R.layout.fragment_blocking_stream_back) {

    private val binding:FragmentBlockingStreamBackBinding by binding {  FragmentBlockingStreamBackBinding.bind(it) }
    override val analyticScreenName: String
        get() = "keep_magic_safe"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press closes the whole activity instead of returning to the stream
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            requireActivity().finish()
        }

        // Leaving this screen requires solving a small random calculation
        val firstFactor = (0..10).random()
        val secondFactor = (0..10).random()
        val addend = (0..20).random()
        // Example: factors 3 and 4 with addend 5 give 17, so the answer ranges from 0 to 120.
        val response = firstFactor * secondFactor + addend
        binding.calculationTxt.text = "$addend + ($firstFactor x $secondFactor)"

        binding.validateCalculationCta.setOnClickListener {
            // The answer is compared as text, so input such as "017" or " 17" counts as wrong.
            if(binding.calculationTxtValue.text.toString() == response.toString())
            {
                findNavController().navigateUp()
            }
            else{
                // Empty or whitespace-only input asks for a result, and any other mismatch is
                // reported as wrong.
                binding.calculationTxtLayout.error = if (binding.calculationTxtValue.text.toString().isBlank()) "Please enter a result"
                else if (binding.calculationTxtValue.text.toString().isBlank()) "Please enter a result"
                else "The calculation is wrong"
            }
        }
    }
}
