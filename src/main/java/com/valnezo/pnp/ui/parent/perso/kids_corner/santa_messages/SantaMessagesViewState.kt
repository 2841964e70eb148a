/*
 * Holds the movie list as a Loadable, starting at Loading, and a free-user flag that defaults to
 * true.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.santa_messages

import com.valnezo.pnp.Loadable
import com.valnezo.pnp.Loading
import com.valnezo.pnp.data.perso.PersoDto

data class SantaMessagesViewState(
    val movies: Loadable<List<PersoDto>> = Loading,
    val isFreeUser: Boolean = true
)
