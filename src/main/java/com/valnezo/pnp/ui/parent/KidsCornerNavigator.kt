/*
 * Sends a fragment to the kids corner area, picking the screen from the current access state.
 * navigate starts a coroutine on the fragment's view lifecycle scope, reads one access value from
 * the injected flow, maps it to a navigation id and then navigates to it.
 */
package com.valnezo.pnp.ui.parent

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.ObserveKidsCornerAccess
import com.valnezo.pnp.ui.navigateSafe
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class KidsCornerNavigator(private val fragment: Fragment) {

    private val observeKidsCornerAccess: ObserveKidsCornerAccess by fragment.inject()

    /**
     * This getter is read on each call, so navigate needs the fragment's view to exist at that
     * moment, and the coroutine is cancelled when that view is destroyed.
     */
    private val lifecycleScope: LifecycleCoroutineScope get() = fragment.viewLifecycleOwner.lifecycleScope
    private val navController: NavController get() = fragment.findNavController()

    fun navigate(precisedDestination: String = "") {
        lifecycleScope.launch {
            // first() waits for the first emitted access state and uses only that one, so later
            // changes do not redirect a navigation already under way.
            val nav = when (observeKidsCornerAccess().first()) {
                ObserveKidsCornerAccess.Access.NEED_LOGIN, ObserveKidsCornerAccess.Access.NEED_SET_CODE -> R.id.kidsCornerAccess
                ObserveKidsCornerAccess.Access.CAN_SHOW_CONTENT -> {
                    // Destination names count only once access is granted; the default empty
                    // string or any unknown name goes to the general kids corner route.
                    when (precisedDestination) {
                        "memorygame" -> R.id.memoryGame
                        "dancegame" -> R.id.danceGame
                        "bedtimestory" -> R.id.bedTimeStoriesFragment
                        else -> R.id.parentSectionToKidsCorner
                    }
                }
            }
            navController.navigateSafe(nav)
        }
    }
}
