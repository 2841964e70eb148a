/*
 * Bundles the story item list with a loading flag, defaulting to an empty list and not loading.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.mrs_claus_bedtime_stories

data class MrsClausStoriesViewState(
        val itemList: MutableList<MrsClausStoriesItem> = mutableListOf(),
        val isLoading: Boolean = false,

        )
