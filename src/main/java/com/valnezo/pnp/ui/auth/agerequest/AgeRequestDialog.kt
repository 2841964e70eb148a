/*
 * Shows the age request screen in a fragment dialog that the user cannot dismiss, with a
 * ComposeView as its content. The age range the user picks goes to the activity-scoped
 * MainActivityViewModel. OK navigates to the "loginMethod" destination and Cancel dismisses the
 * dialog. onStart sizes the window once it exists, taking its width from a dimension resource and
 * clearing the decor background.
 */
package com.valnezo.pnp.ui.auth.agerequest

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.configuration.ReadLoginAgeLimit
import com.valnezo.pnp.ui.auth.compose.AgeRequestNavigationCallbacks
import com.valnezo.pnp.ui.auth.compose.AgeRequestScreen
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.main.MainActivityViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AgeRequestDialog : DialogFragment() {

    /**
     * Scoped to the host activity, so the age range stored here is still there after the dialog is
     * gone.
     */
    private val mainModel by activityViewModel<MainActivityViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Prevent the dialog from being dismissed by user interaction
        isCancelable = false

        return ComposeView(requireContext()).apply {
            // This ties disposal to the fragment's view lifecycle, so the composition is released
            // in onDestroyView rather than when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val readAgeLimit = getKoinScope().get<ReadLoginAgeLimit>()
                AgeRequestScreen(readAgeLimit, { mainModel.setAgeRange(it) }, buildCallbacks())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val resources = requireContext().resources
        // getDimension returns pixels as a float, and toInt drops the fraction.
        val width = resources.getDimension(R.dimen.width_dialog).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The window is only reachable through the dialog, and the dialog can be null, so the safe
        // calls skip sizing in that case.
        dialog?.window?.apply {
            setLayout(width, height)
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }


    /**
     * Cancel dismisses the dialog itself, while OK only asks the nav controller to move on.
     */
    private fun buildCallbacks() = AgeRequestNavigationCallbacks(
        // Navigate to login method
        onOk = {
            findNavController().navigateSafe("loginMethod")
        },
        // Cancel
        onCancel = {
            dismiss()
        },
    )
}
