/*
 * Shows the dance store as a three-column grid of dance items, with a centered spinner while the
 * state is loading. DanceStoreScreen wraps the caller's click callback in a gate. When the item is
 * not free and the user lacks access, the gate shows an upsell toast instead of forwarding the
 * click, unless the country code is "CA". DanceStoreContent only renders the state and reports
 * each tap with the item, the access flag and the country code, so the gate decides using values
 * read at tap time.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.compose

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.kidsCorner.dancingGame.DanceGameViewState
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.DanceStoreItem
import com.valnezo.pnp.ui.views.compose.ProgressIndicator

@Composable
fun DanceStoreScreen(
    state: DanceGameViewState,
    url: ImageUrl?,
    onItemClick: (DanceStoreItem, Boolean, String) -> Unit
) {
    val context = LocalContext.current
    // Keyed on the context and the callback, so the same wrapper lambda survives recompositions
    // and is rebuilt only when either one changes.
    val onClick = remember(context, onItemClick) {
        { item: DanceStoreItem, hasAccess: Boolean, countryCode: String ->
            // Locked paid items show an upsell message, except for Canada
            if (!item.isFree && !hasAccess) {
                if (countryCode != "CA") {
                    Toast.makeText(
                        context,
                        context.getString(R.string.dancing_upsell_lbl),
                        Toast.LENGTH_SHORT
                    ).show()
                } else onItemClick(item, hasAccess, countryCode)
            } else onItemClick(item, hasAccess, countryCode)
        }
    }

    DanceStoreContent(
        state = state,
        onItemClick = onClick
    )
}

@Composable
fun DanceStoreContent(
    state: DanceGameViewState,
    onItemClick: (DanceStoreItem, Boolean, String) -> Unit
) {
    if (state.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ProgressIndicator()
        }
    } else {
        val hasDanceAccess = state.hasDanceAccess
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize()
        ) {
            // Free items are listed only when the user lacks access. For example, with no access,
            // 4 free and 6 premium items fill 10 cells over 4 rows; with access, only the 6
            // premium items appear, in 2 rows.
            if (!hasDanceAccess) {
                // Both lists share one grid, so item ids must be unique across free and premium
                // items, or the lazy grid rejects the duplicate key.
                items(
                    items = state.freeItemList,
                    key = { it.id }
                ) { item ->
                    ItemStoreDance(
                        item = item,
                        owned = state.hasDanceAccess
                    ) {
                        onItemClick(
                            item,
                            state.hasDanceAccess,
                            state.countryCode
                        )
                    }
                }
            }
            items(
                items = state.premiumItemList,
                key = { it.id }
            ) { item ->
                ItemStoreDance(
                    item = item,
                    owned = state.hasDanceAccess
                ) {
                    onItemClick(
                        item,
                        state.hasDanceAccess,
                        state.countryCode
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun DanceStoreScreenPreview() {
    // Free ids 1 to 4 and premium ids 5 to 10 do not overlap, which keeps the grid keys unique.
    // The stars value is i % 4 + 1, so id 5 gets 2 stars. Ids 1, 2 and 5 are marked new.
    val state = DanceGameViewState(
        isLoading = false,
        hasDanceAccess = false,
        freeItemList = (1..4).map { i ->
            DanceStoreItem(
                """{"id":$i,"stars":${(i % 4 + 1)},"isNew":${i <= 2},"color":"198754"}""",
                true
            )
        }.toMutableList(),
        premiumItemList = (5..10).map { i ->
            DanceStoreItem(
                """{"id":$i,"stars":${(i % 4 + 1)},"isNew":${i == 5},"color":"E63946"}""",
                false
            )
        }.toMutableList()
    )

    DanceStoreContent(
        state = state,
        onItemClick = { _, _, _ -> }
    )
}
