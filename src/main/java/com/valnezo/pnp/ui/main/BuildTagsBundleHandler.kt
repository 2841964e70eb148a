/*
 * Sets up tagging according to login state. For a logged-in user it requests the profile and tags,
 * then registers the terms-of-use check and the buyer-bundle handler for their events. Otherwise
 * it builds the visitor bundle right away.
 */
package com.valnezo.pnp.ui.main

import com.valnezo.pnp.ui.helpers.onEachEvent

class BuildTagsBundleHandler(private val fragment: MainParentFragment) : (Boolean) -> Unit {
    override fun invoke(loggedIn: Boolean) {
        if (loggedIn)
            fragment.apply {
                // Trigger loading of profile and tags before observing them
                viewModel.getUserProfile()
                viewModel.getUserTags()
                viewModel.userProfile.onEachEvent(this, TermsOfUseCheck(fragment))
                viewModel.userTags.onEachEvent(this, UserTagsHandler(fragment))
            }
        else
            fragment.buildTagsBundleForVisitor()



    }
}
