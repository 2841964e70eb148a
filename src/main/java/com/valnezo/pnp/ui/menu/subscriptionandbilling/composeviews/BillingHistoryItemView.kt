/*
 * Renders one billing-history entry as a full-width block: title and price on the first row, date
 * and order ID on the second, then a small gap and a thin divider. Each row splits its width
 * between two Text cells, with the right-hand cell end-aligned so that price and order ID line up
 * on the right edge. The default argument gives the preview sample data.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling.composeviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.menu.subscriptionandbilling.billinghistory.BillingHistoryItem
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Composable
@Preview
fun BillingHistoryItemView(
    item: BillingHistoryItem = BillingHistoryItem(
        title = "Sample Title",
        price = "$9.99",
        date = "2023-10-01",
        orderId = "1234567890",
        false
    )
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The size modifier makes a small_margin square, but in a Column only its height adds
        // space above the first row.
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.margin_mid),
                    end = dimensionResource(id = R.dimen.margin_mid)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // With weight(1f) on both cells, each gets half of the row's width after the
            // margin_mid padding, so a long title wraps inside its half instead of pushing the
            // price off the row.
            Text(
                text = item.title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge
                    .copy(fontWeight =  FontWeight.Bold)
            )
            // End alignment within its half places the price flush against the row's right padding
            // edge.
            Text(
                text = item.price,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium
                    .copy(textAlign = TextAlign.End)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.margin_mid),
                    end = dimensionResource(id = R.dimen.margin_mid)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The second row mirrors the first: date on the left half, order ID end-aligned on the
            // right half.
            Text(
                text = item.date,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = item.orderId,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium
                    .copy(textAlign = TextAlign.End)
            )
        }
        // Bottom gap matching the top one, so the text sits evenly between the previous divider
        // and this item's divider.
        Spacer(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.margin_small))
        )
        // A 1dp full-width strip whose background comes from the theme's stroke_weak attribute; it
        // is drawn at the bottom of every item, so stacked items are separated by it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(getColorFromAttribute(R.attr.stroke_weak))
        )
    }
}
