/*
 * Holds the state of one My Creations page: how far the creation list has loaded, plus the user
 * and locale data used to render it.
 */
package com.valnezo.pnp.ui.myCreations

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.data.perso.PersoDto

data class MyCreationsPageViewState(
    val persoListState: PersoListState = PersoListState.Loading,
    val isDeleting: Boolean = false,
    val isFreeUser: Boolean = true,
    val localeList: List<LocaleInfoDto> = emptyList(),
    val assetUrls: AssetUrls? = null,
) {

    /**
     * Loading and AnonymousUser both show no list. Only Loaded carries the list of creations,
     * which may be empty.
     */
    sealed class PersoListState {
        object Loading : PersoListState()
        object AnonymousUser : PersoListState()
        data class Loaded(val list: List<PersoDto>) : PersoListState()
    }
}
