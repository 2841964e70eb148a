/*
 * Screen state: a loading flag and the singing items shown, defaulting to false and empty.
 */
package com.valnezo.pnp.ui.kidsCorner.singingLessons

import com.valnezo.pnp.ui.parent.perso.kidsCorner.bedTimeStories.SingingItem

data class SingingLessonsViewState(
    val isLoading : Boolean = false,
    val itemList: List<SingingItem> = listOf(),
)
