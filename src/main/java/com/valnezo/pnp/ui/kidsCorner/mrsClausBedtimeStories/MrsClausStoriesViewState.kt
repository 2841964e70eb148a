/*
 * Immutable screen state: the story items to show and a loading flag.
 */
package com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories

data class MrsClausStoriesViewState(
    val itemList: List<MrsClausStoriesItem> = mutableListOf(),
    val isLoading: Boolean = false,
) {

}
