/*
 * Shows a dialog with two labeled choices plus a cancel button and reports the picked one back to
 * the previous destination. navigate passes both labels in the argument bundle. The leftPath and
 * rightPath extensions read those labels back in onViewCreated, which wires each button to
 * goBackWithResult. That method writes a MultiPathResult into the previous back stack entry's
 * SavedStateHandle under "CHOOSE_MULTI_PATH_RESULT" and then pops the dialog, so the caller must
 * observe that key.
 */
package com.valnezo.pnp.ui.parent.perso

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogChooseMultiPathBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.navigateSafe

class ChooseMultiPathDialog : DialogFragment() {
    companion object {
        private const val RIGHT_PATH_TITLE = "KEY_RIGHT_PATH_TITLE"
        private const val LEFT_PATH_TITLE = "KEY_LEFT_PATH_TITLE"
        /**
         * requireArguments throws if the dialog was created without arguments, so the dialog has
         * to be opened through navigate.
         */
        private val DialogFragment.leftPath: String?
            get() = requireArguments().getString(LEFT_PATH_TITLE)

        private val DialogFragment.rightPath: String?
            get() = requireArguments().getString(RIGHT_PATH_TITLE)

        fun navigate(
            source: Fragment,
            leftPath: String,
            rightPath: String,
        ) {
            // Stores both labels under the private keys that the leftPath and rightPath extensions
            // read.
            source.findNavController()
                .navigateSafe(
                    resId = R.id.chooseMultiPathDialog, args = bundleOf(
                        LEFT_PATH_TITLE to leftPath,
                        RIGHT_PATH_TITLE to rightPath,
                    )
                )
        }
    }

    private val binding: DialogChooseMultiPathBinding by binding(DialogChooseMultiPathBinding::bind)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_choose_multi_path, container, false)
    }

    override fun onStart() {
        super.onStart()
        // getDimension returns pixels, and toInt truncates any fraction. The height wraps its
        // content, and the window only exists once the dialog has started.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, WRAP_CONTENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping outside does not dismiss the dialog. Dismissing it that way would skip
        // goBackWithResult and leave no result.
        dialog?.setCanceledOnTouchOutside(false)

        binding.toolbar.title = getString(R.string.share_video_lbl)
        binding.leftPath.apply {
            text = leftPath
            setOnClickListener {
                goBackWithResult(MultiPathResult.LEFT)
            }
        }

        binding.rightPath.apply {
            text = rightPath
            setOnClickListener {
                goBackWithResult(MultiPathResult.RIGHT)
            }
        }

        binding.cancel.setOnClickListener {
            goBackWithResult(MultiPathResult.CANCEL)
        }
    }

    enum class MultiPathResult {
        CANCEL,
        RIGHT,
        LEFT
    }

    internal fun goBackWithResult(chooseMultiPathResult: MultiPathResult) {
        // The result is set before navigateUp so the previous entry already holds it when it
        // returns. If there is no previous entry, the safe calls drop the value without notice.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "CHOOSE_MULTI_PATH_RESULT",
            chooseMultiPathResult
        )
        findNavController().navigateUp()
    }
}
