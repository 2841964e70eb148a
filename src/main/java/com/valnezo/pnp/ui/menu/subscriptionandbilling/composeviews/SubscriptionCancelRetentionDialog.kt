/*
 * Shows a modal dialog that asks the user to keep auto-renewal. It stacks a collage of three
 * remote images, a title, a subtitle, a list of four benefit rows, a closing line and one button.
 * The public composable builds the card and delegates the image collage and the benefit list to
 * two private composables. Image URLs are looked up by key in the passed AssetUrls, and the
 * benefit rows come from a file-level list. No state is kept here, so the caller decides when the
 * dialog is composed and must react to both callbacks.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling.composeviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cake
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Celebration
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

/**
 * Keys into AssetUrls, one for each hero image slot; each lookup is null-safe, so a missing entry
 * hands a null URL to the image composable.
 */
private const val RETENTION_HERO_CENTER = "subscription_cancel_hero_center"
private const val RETENTION_HERO_LEFT = "subscription_cancel_hero_left"
private const val RETENTION_HERO_RIGHT = "subscription_cancel_hero_right"

/**
 * Each entry becomes one row in RetentionBenefitsList, in this order, pairing a decorative icon
 * with a string resource.
 */
private val retentionBenefits = listOf(
    RetentionBenefit(Icons.Filled.Call, R.string.autoRenewal_modal_list1_lbl),
    RetentionBenefit(Icons.Filled.Cake, R.string.autoRenewal_modal_list2_lbl),
    RetentionBenefit(Icons.Filled.Celebration, R.string.autoRenewal_modal_list3_lbl),
    RetentionBenefit(Icons.Filled.Headphones, R.string.autoRenewal_modal_list4_lbl),
)

/**
 * Tapping outside the dialog or pressing back calls onDismiss, while the button calls only
 * onTurnOffRenewalClicked, so the caller must close the dialog itself after that action if needed.
 */
@Composable
fun SubscriptionCancelRetentionDialog(
    assetsUrls: AssetUrls,
    onTurnOffRenewalClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Turning off the platform default width lets the card's own fillMaxWidth fraction decide the
    // width instead of the platform's narrower dialog cap.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        // The card takes 92% of the available width, so on a 360dp-wide window it is about 331dp
        // wide; the vertical padding keeps it off the top and bottom edges when content is tall.
        Card(
            modifier = Modifier
                .fillMaxWidth(0.92f)
                .padding(vertical = dimensionResource(id = R.dimen.margin_mid)),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_mid)),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            // Scrolling is applied before padding, so the padding scrolls with the content and
            // long text on short screens stays reachable.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(dimensionResource(id = R.dimen.margin_large)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The collage comes first so the images head the card above the texts.
                RetentionHeroCollage(assetsUrls = assetsUrls)
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_large)))
                Text(
                    text = stringResource(id = R.string.autoRenewal_modal_header_tle),
                    color = getColorFromAttribute(R.attr.text_strong),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_small)))
                Text(
                    text = stringResource(id = R.string.autoRenewal_modal_subheader_lbl),
                    color = getColorFromAttribute(R.attr.text_weaker),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_mid)))
                // The benefit rows sit between the subheader and the closing line, with the larger
                // top and bottom spacers separating them as a block.
                RetentionBenefitsList()
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_large)))
                Text(
                    text = stringResource(id = R.string.autoRenewal_modal_bottom_lbl),
                    color = getColorFromAttribute(R.attr.text_strong),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_large)))
                // The button is the only action inside the card; nothing else in the dialog reacts
                // to taps.
                PrimaryButton(
                    text = stringResource(id = R.string.autoRenewal_modal_btn),
                    onClick = onTurnOffRenewalClicked,
                )
            }
        }
    }
}

@Composable
private fun RetentionHeroCollage(
    assetsUrls: AssetUrls,
) {
    // Context is read once here and passed to all three images rather than looked up by each one.
    val context = LocalContext.current
    // One shape is shared so all three images get the same corner radius.
    val imageShape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_small))
    // Two side images in a row, with the larger center image drawn on top of them
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The row fills the width and spreads its two 100dp images to the far edges, so the gap
        // between them is the width minus 200dp; the 150dp center image overlaps them only when
        // that width is under 350dp, for example by 25dp on each side at 300dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ResizableAsyncImage(
                imageUrl = assetsUrls.get(RETENTION_HERO_LEFT)?.value,
                modifier = Modifier
                    .width(100.dp)
                    .height(110.dp)
                    .clip(imageShape),
                contentScale = ContentScale.Crop,
                context = context,
            )
            ResizableAsyncImage(
                imageUrl = assetsUrls.get(RETENTION_HERO_RIGHT)?.value,
                modifier = Modifier
                    .width(100.dp)
                    .height(110.dp)
                    .clip(imageShape),
                contentScale = ContentScale.Crop,
                context = context,
            )
        }
        // Because it comes after the row in the Box, it is drawn above the side images. It is
        // 130dp tall against their 110dp, and all are vertically centered, so it sticks out 10dp
        // above and below them.
        ResizableAsyncImage(
            imageUrl = assetsUrls.get(RETENTION_HERO_CENTER)?.value,
            modifier = Modifier
                .width(150.dp)
                .height(130.dp)
                .clip(imageShape),
            contentScale = ContentScale.Crop,
            context = context,
        )
    }
}

@Composable
private fun RetentionBenefitsList() {
    // Clipping comes before the background so the tinted fill has rounded corners, and the padding
    // comes after the background so the fill also covers the padded area around the rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.margin_mid)))
            .background(getColorFromAttribute(R.attr.background_secondary))
            .padding(dimensionResource(id = R.dimen.margin_mid)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_mid)),
    ) {
        // One row is emitted for each entry in retentionBenefits, so adding an entry adds a row
        // with no other change.
        retentionBenefits.forEach { benefit ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed 40dp circle behind a 20dp icon leaves a 10dp ring of tint around the
                // icon on every side.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.pnpGreen10)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon has no content description, so accessibility services skip it and
                    // only the row text is announced.
                    Icon(
                        imageVector = benefit.icon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colorResource(R.color.pnpGreen),
                    )
                }
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_mid)))
                Text(
                    text = stringResource(id = benefit.textRes),
                    color = getColorFromAttribute(R.attr.text_strong),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * The preview uses an AssetUrls built from an empty list and no-op callbacks, so the layout can
 * render without real assets or actions.
 */
@Preview
@Composable
private fun SubscriptionCancelRetentionDialogPreview() {
    PnpTheme {
        SubscriptionCancelRetentionDialog(
            assetsUrls = AssetUrls(listOf()),
            onTurnOffRenewalClicked = {},
            onDismiss = {},
        )
    }
}
