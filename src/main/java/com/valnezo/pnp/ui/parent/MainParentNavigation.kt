/*
 * Navigates from the parent fragment to one of eleven destinations chosen by a numeric index. It
 * is a zero-argument action that can be stored and run later. The outer when handles indices 0 to
 * 6, and the nested one handles 7 to 10.
 */
package com.valnezo.pnp.ui.parent

import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.navigateSafe
import kotlin.jvm.internal.Lambda

public class MainParentNavigation(
    val index: Int,
    val fragment: MainParentFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> fragment.findNavController().navigateSafe(R.id.refer5friends)

            1 -> fragment.findNavController().navigateSafe(R.id.request_first_name)
            2 -> fragment.findNavController().navigateSafe(R.id.changeAppLanguageDialog)
            3 -> fragment.findNavController().navigateSafe(R.id.billingHistoryFragment)
            4 -> fragment.findNavController().navigateSafe(R.id.redeemFragment)
            5 -> fragment.findNavController().navigateSafe(R.id.safetyNoticeDialog)
            6 -> fragment.findNavController().navigateSafe(R.id.login)
            else -> {

                // Any index outside 0 to 10 reaches the final branch and throws
                // NullPointerException, so callers may pass only indices in that range.
                when (index) {
                    7 -> fragment.findNavController()
                        .navigateSafe(R.id.action_parentCorner_to_recipients)

                    8 -> fragment.findNavController().navigateSafe(R.id.termsFragment)
                    9 -> fragment.findNavController().navigateSafe(R.id.editProfileFragment)
                    10 -> fragment.findNavController().navigateSafe(R.id.giftsForFriends)
                    else -> throw NullPointerException()
                }
            }
        }
    }
}
