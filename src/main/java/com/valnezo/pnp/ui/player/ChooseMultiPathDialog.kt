/*
 * Lets the user pick one of two titled paths or cancel. navigate passes both titles as navigation
 * arguments, and onViewCreated puts them on the two buttons. Each button stores a MultiPathResult
 * in the previous back stack entry's SavedStateHandle under "CHOOSE_MULTI_PATH_RESULT" and then
 * navigates up, so the calling destination reads the choice from its own handle.
 */
package com.valnezo.pnp.ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogChooseMultiPathBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe

class ChooseMultiPathDialog : DialogFragment() {

    private val binding by binding(DialogChooseMultiPathBinding::bind)

    override fun onStart() {
        super.onStart()
        // The dimension is converted to pixels and truncated to an int; the height wraps the
        // content.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_choose_multi_path, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only taps outside the dialog are blocked from closing it; a back press is not affected
        // by this call and closes it without storing a result.
        dialog?.setCanceledOnTouchOutside(false)

        binding.toolbar.title = getString(R.string.share_video_lbl)

        binding.leftPath.text = getLeftPath()
        binding.leftPath.setOnClickListener {
            goBackWithResult(MultiPathResult.LEFT)
        }

        binding.rightPath.text = getRightPath()
        binding.rightPath.setOnClickListener {
            goBackWithResult(MultiPathResult.RIGHT)
        }

        binding.cancel.setOnClickListener {
            goBackWithResult(MultiPathResult.CANCEL)
        }
    }

    /**
     * If there is no previous entry, the result is dropped but navigateUp still runs; an enum can
     * be stored because it is Serializable.
     */
    private fun goBackWithResult(result: MultiPathResult) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("CHOOSE_MULTI_PATH_RESULT", result)
        findNavController().navigateUp()
    }

    enum class MultiPathResult {
        CANCEL,
        RIGHT,
        LEFT
    }

    companion object {

        private const val LEFT_PATH_TITLE = "KEY_LEFT_PATH_TITLE"
        private const val RIGHT_PATH_TITLE = "KEY_RIGHT_PATH_TITLE"

        /**
         * The titles travel as navigation arguments under the two keys below and are read back by
         * getLeftPath and getRightPath.
         */
        fun navigate(source: Fragment, leftPath: String, rightPath: String) {
            source.findNavController().navigateSafe(
                R.id.chooseMultiPathDialog,
                bundleOf(
                    LEFT_PATH_TITLE to leftPath,
                    RIGHT_PATH_TITLE to rightPath
                )
            )
        }

        /**
         * Returns null when the title is absent, while requireArguments throws
         * IllegalStateException when the dialog has no arguments bundle.
         */
        private fun DialogFragment.getLeftPath(): String? =
            requireArguments().getString(LEFT_PATH_TITLE)

        private fun DialogFragment.getRightPath(): String? =
            requireArguments().getString(RIGHT_PATH_TITLE)
    }
}
