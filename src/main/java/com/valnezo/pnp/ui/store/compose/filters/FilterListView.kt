/*
 * Renders a horizontally scrolling row of filter chips, one per StoreItem.Filter, each showing its
 * label and selected state and passing the tapped filter to onFilterClick. The row keeps only its
 * scroll position; selection lives in the caller's list, so a chip's look changes only when the
 * caller passes an updated list. A preview builds four sample filters with the first selected.
 */
package com.valnezo.pnp.ui.store.compose.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.ui.store.itemList.StoreItem

@Composable
fun FilterListView(
    filters: List<StoreItem.Filter>,
    onFilterClick: (StoreItem.Filter) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the scroll offset survives recomposition when the filters list is replaced
    // after a click.
    val listState = rememberLazyListState()

    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        itemsIndexed(
            filters,
            key = { _: Int, domain ->
                domain.name
            },
        ) { _, item ->
            FilterChip(
                label = item.label,
                selected = item.isSelected,
                onClick = { onFilterClick(item) },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun FilterListViewPreview() {
    val filters = listOf(
        StoreItem.Filter(name = "all", label = "All Videos", isSelected = true),
        StoreItem.Filter(name = "birthday", label = "Birthday", isSelected = false),
        StoreItem.Filter(name = "christmas_eve", label = "Christmas Eve", isSelected = false),
        StoreItem.Filter(name = "love", label = "Love", isSelected = false),
    )
    Column(
        modifier = Modifier.padding(vertical = 200.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FilterListView(
            filters = filters,
            onFilterClick = {},
        )
    }
}
