/*
 * Shows a scrollable list of legal documents under a top bar with a back arrow, and leaves all
 * navigation to the caller. termItems pairs each Terms value with its title resource. TermsScreen
 * turns each pair into a TermItem row, and a tap on a row reports that row's Terms value through
 * onTermClick. The back arrow calls onNavigateUp.
 */
package com.valnezo.pnp.ui.menu.terms.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.menu.terms.Terms
import com.valnezo.pnp.ui.themes.PnpTheme

/**
 * The list order sets the row order on screen, so an entry added here appears in that position
 * with no other change.
 */
private val termItems = listOf(
    Terms.TERMS_OF_USE to R.string.generic_terms_of_use_tle,
    Terms.TERMS_OF_SALE to R.string.generic_terms_of_sale_tle,
    Terms.PRIVACY_POLICY to R.string.generic_privacy_tle,
    Terms.NOTICE_AT_COLLECTION to R.string.footer_noticeatcollection_lbl,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TermsScreen(
    onNavigateUp: () -> Unit,
    onTermClick: (Terms) -> Unit
) {
    // The bar title reuses the terms-of-use string, so it shows the same text as the first row.
    Scaffold(topBar = {
        TopAppBar(
            title = {
                Text(text = stringResource(R.string.generic_terms_of_use_tle))
            },
            navigationIcon = {
                IconButton(
                    onClick = onNavigateUp,
                    content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                )
            }
        )
    }) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            items(termItems) { item ->
                val term = item.first
                // stringResource resolves inside composition, so the titles follow the current
                // locale and configuration.
                val title = stringResource(item.second)
                // The lambda captures this row's term, so the caller learns which entry was tapped
                // and decides where to go.
                TermItem(title, onClick = { onTermClick(term) })
                // A divider follows every row, including the last one.
                HorizontalDivider()
            }
        }
    }
}

@Composable
private fun TermItem(title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole 16.dp padded area responds to taps, not just
    // the icon and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every row shows the same globe icon, and the null contentDescription leaves the title
        // text to describe the row.
        Icon(
            painter = painterResource(R.drawable.ic_globe_america),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = title,
            fontSize = 18.sp,
            modifier = Modifier.padding(start = 16.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TermsScreenPreview() {
    // The preview passes no-op callbacks, so taps in the preview do nothing.
    PnpTheme {
        TermsScreen(onNavigateUp = {}, onTermClick = {})
    }
}
