/*
 * Gates entry to the kids corner. It collects access states while the view is started. Once
 * content may be shown, it navigates straight to the kids corner; otherwise it shows the prompt
 * for what is missing, with buttons to log in or to create a parental code.
 */
package com.valnezo.pnp.ui.parent

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.ObserveKidsCornerAccess
import com.valnezo.pnp.databinding.FragmentKidsAccessBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.menu.profile.BasicParentalDialogType
import com.valnezo.pnp.ui.menu.profile.ParentalCodeDialog
import com.valnezo.pnp.ui.navigateSafe
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.android.ext.android.inject

class KidsAccessFragment : BaseTrackableFragment(R.layout.fragment_kids_access) {

    private val binding: FragmentKidsAccessBinding by binding(FragmentKidsAccessBinding::bind)
    private val observeKidsCornerAccess: ObserveKidsCornerAccess by inject()

    /**
     * Each state shows at most one warning and its button; any value other than NEED_LOGIN and
     * NEED_SET_CODE hides all four views.
     */
    private fun render(result: ObserveKidsCornerAccess.Access) {

        // Navigating returns early, so the warning views keep their previous visibility.
        if (result == ObserveKidsCornerAccess.Access.CAN_SHOW_CONTENT) {
            findNavController().navigateSafe(R.id.parentSectionToKidsCorner)
            return
        }

        binding.loginWarning.isVisible = result == ObserveKidsCornerAccess.Access.NEED_LOGIN
        binding.login.isVisible = result == ObserveKidsCornerAccess.Access.NEED_LOGIN
        binding.parentalCodeWarning.isVisible = result == ObserveKidsCornerAccess.Access.NEED_SET_CODE
        binding.createParentalCode.isVisible = result == ObserveKidsCornerAccess.Access.NEED_SET_CODE

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)

        binding.login.setOnClickListener {
            findNavController().navigateSafe(R.id.login)
        }

        binding.createParentalCode.setOnClickListener {
            ParentalCodeDialog.navigate(this, BasicParentalDialogType.PARENT_TO_KIDS)
        }

        // launchWhenStarted suspends collection while the view is below STARTED, and the view
        // lifecycle scope ends it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // distinctUntilChanged drops repeated equal states, so a repeat neither navigates nor
            // re-renders.
            observeKidsCornerAccess()
                .distinctUntilChanged()
                .collect {
                    render(it)
                }
        }
    }
}
