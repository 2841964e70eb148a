/*
 * Immutable state emitted by SingingLessonsViewModel, replaced via copy when the lesson list
 * arrives.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.singing_lessons

import com.valnezo.pnp.ui.parent.perso.kids_corner.bed_time_stories.SingingItem

data class SingingLessonsViewState(
    val isLoading: Boolean = false,
    val itemList: List<SingingItem> = emptyList()
)
