/*
 * Shows a fixed-width modal asking the user to log in, opened through the companion's navigate,
 * which stores two flags in the arguments bundle. Once the view exists, it asks the
 * activity-shared KinderPagesViewModel for asset URLs, then observes its assets map and picks one
 * image key by the showCarousel flag. The close button pops the back stack. The call-to-action
 * picks one of two login destinations by the from_player flag. onStart sizes the dialog window
 * each time the dialog starts.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.graphics.Color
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
import com.valnezo.pnp.databinding.DialogKinderModalBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class KinderModalDialog : DialogFragment() {

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so this dialog shares state
     * with other fragments of that activity that obtain it the same way.
     */
    private val viewModel by sharedViewModel<KinderPagesViewModel>()
    private val binding by binding(DialogKinderModalBinding::bind)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_kinder_modal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view asks for the URLs again.
        viewModel.getCachingAssetsUrls()
        setObservers()
        setUpListeners()
    }

    private fun setUpListeners() {

        binding.kinderModalClose.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.kinderModalCta.setOnClickListener{
            // With from_player true the destination is ToLoginBackToPlayer, otherwise
            // ToLoginRemoveBack.
            findNavController().navigateSafe(if (from_player) R.id.ToLoginBackToPlayer else R.id.ToLoginRemoveBack)
        }
    }

    private fun setObservers() {

        viewModel.assets.onEachEvent(this) { cache ->
            binding.kinderModalImg.setImageUrl(
                cache[if (showCarousel) "kinder_login_prompt_end_video_image" else "kinder_login_prompt_image1"],
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val resources = requireContext().resources
        // getDimension returns pixels as a float, and toInt truncates it, so 320.7 becomes 320.
        val dialogWidth = resources.getDimension(R.dimen.width_dialog).toInt()
        val dialog = dialog
        if (dialog != null) {
            val width = dialogWidth
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            val window = dialog.window
            window?.setLayout(width, height)
            window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    companion object {

        private const val key_show_carousel = "show_carousel"
        private const val key_from_player = "from_player_kinder"

        /**
         * requireArguments throws if the dialog was created without arguments, and getBoolean
         * yields false when the key is absent.
         */
        private val KinderModalDialog.showCarousel: Boolean
            get() = requireArguments().getBoolean(key_show_carousel)

        private val KinderModalDialog.from_player: Boolean
            get() = requireArguments().getBoolean(key_from_player)

        fun navigate(fragment: Fragment, showCarousel: Boolean, from_player: Boolean = false){
            fragment.findNavController().navigateSafe(
                R.id.kinderModaleFragment,
                bundleOf(
                    key_show_carousel to showCarousel,
                    key_from_player to from_player,
                )
            )
        }
    }
}
