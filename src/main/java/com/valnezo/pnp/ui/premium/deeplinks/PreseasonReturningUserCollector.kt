/*
 * When the flag is false, reorders the preseason sections by rewriting their top constraints
 * inside their shared ConstraintLayout; true leaves the layout as it is.
 */
package com.valnezo.pnp.ui.premium.deeplinks

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlinx.coroutines.flow.FlowCollector

internal class PreseasonReturningUserCollector(private val fragment: PremiumDeeplinksFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            // Re-chain the section constraints to change their order on screen
            val constraintLayout = fragment.preSeasonBinding.newLayout.parent as ConstraintLayout
            val set = ConstraintSet()
            // Cloning keeps every other constraint, so only these five top links change.
            set.clone(constraintLayout)
            // Resulting order from top to bottom: divider1, about, magic pass features, bonuses,
            // new, comments.
            set.connect(
                fragment.preSeasonBinding.newLayout.id, ConstraintSet.TOP, fragment.preSeasonBinding.bonusesLayout.id, ConstraintSet.BOTTOM, 0
            )
            set.connect(
                fragment.preSeasonBinding.bonusesLayout.id, ConstraintSet.TOP, fragment.preSeasonBinding.magicPassFeaturesLayout.id, ConstraintSet.BOTTOM, 0
            )
            set.connect(
                fragment.preSeasonBinding.magicPassFeaturesLayout.id, ConstraintSet.TOP, fragment.preSeasonBinding.aboutPnpLayout.id, ConstraintSet.BOTTOM, 0
            )
            set.connect(fragment.preSeasonBinding.aboutPnpLayout.id, ConstraintSet.TOP, fragment.preSeasonBinding.divider1.id, ConstraintSet.BOTTOM, 0)
            set.connect(
                fragment.preSeasonBinding.commentsLayout.id, ConstraintSet.TOP, fragment.preSeasonBinding.newLayout.id, ConstraintSet.BOTTOM, 0
            )
            // Applying the same set again on another false emission yields the same layout.
            set.applyTo(constraintLayout)
        }
    }
}
