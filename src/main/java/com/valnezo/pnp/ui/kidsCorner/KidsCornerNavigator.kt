/*
 * Reads the current kids-corner access state once, then navigates. If login or a code setup is
 * needed, it goes to the access screen; otherwise an optional destination key picks a game or
 * story screen.
 */
package com.valnezo.pnp.ui.kidsCorner

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.ObserveKidsCornerAccess
import com.valnezo.pnp.ui.helpers.navigateSafe
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class KidsCornerNavigator(private val fragment: Fragment) {

    private val observeKidsCornerAccess: ObserveKidsCornerAccess by fragment.inject()

    /**
     * Both getters are evaluated on each use, so the view lifecycle owner and controller are
     * looked up at navigate time; reading viewLifecycleOwner while the fragment has no view
     * throws.
     */
    private val lifecycleScope get() = fragment.viewLifecycleOwner.lifecycleScope
    private val navController get() = fragment.findNavController()

    fun navigate(precisedDestination: String = "") {
        lifecycleScope.launch {
            // first() takes only the current access value and stops collecting, so later changes
            // don't navigate again.
            val access = observeKidsCornerAccess().first()
            val id =  when (access) {
                ObserveKidsCornerAccess.Access.NEED_LOGIN,
                ObserveKidsCornerAccess.Access.NEED_SET_CODE -> R.id.kidsCornerAccess
                // For example "memorygame" leads to memoryGame, while the default empty key or any
                // unknown key falls back to parentSectionToKidsCorner.
                ObserveKidsCornerAccess.Access.CAN_SHOW_CONTENT -> when(precisedDestination) {
                    "dancegame" -> R.id.danceGame
                    "memorygame" -> R.id.memoryGame
                    "bedtimestory" -> R.id.bedTimeStoriesFragment
                    else -> R.id.parentSectionToKidsCorner
                }
            }
            navController.navigateSafe(id)
        }
    }
}
