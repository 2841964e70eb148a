/*
 * Ignores the tag list it receives and builds the buyer tags bundle.
 */
package com.valnezo.pnp.ui.main

class UserTagsHandler(private val fragment:MainParentFragment) : (List<String>)->Unit{
    override fun invoke(userTags: List<String>) {
        fragment.buildTagsBundleForBuyer()

    }

}
