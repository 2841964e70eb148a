package com.valnezo.pnp.ui.store.videoDetails

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetViewArgs
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.themes.PnpColors

/**
 * One line of icon plus text; the icon is always tinted green.
 */
@Composable
private fun PersonalizationItemRow(text: String, @DrawableRes iconRes: Int) {
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon is decorative, so accessibility services read only the text.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(PnpColors.green)
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Full-width rounded card with a green icon beside a bold title and an optional subtitle.
 */
@Composable
private fun TagFeatureDescriptionItem(
    title: String,
    subtitle: String,
    iconName: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.bg_video_details_desc),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(dimensionResource(R.dimen.margin_mid)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Icon
        Icon(
            painter = painterResource(iconName.getImgResFromString()),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.pnpGreen)
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.margin_small)))
        // Texts
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            // A blank subtitle drops both the text and its 4dp spacer, leaving no empty gap under
            // the title.
            if (subtitle.isNotBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = subtitle,
                    color = PnpColors.textWeak,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Routes a store item click to an upsell sheet, the group option dialog, the kinder landing page
 * or the creation form, depending on the click type.
 */
private fun onItemClicked(
    onClick: StoreItem.OnClick,
    groupOnClick: StoreItem.OnClick?,
    buttonName: String,
    folderId: StoreFolderId,
    storeType: StoreProductType,
    kinderBundleScenarioId: ScenarioId,
    viewModel: VideoDetailsViewModel,
    openUpsell: (UpsellBottomSheetViewArgs) -> Unit,
    openForm: (CreatePersoViewModel.Args) -> Unit,
    openKinderLandingPage: (Boolean) -> Unit,
    showGroupOptionDialog: (GroupedOptionDialogArgs)->Unit
){
    when (onClick) {
        is StoreItem.OnClick.OpenBuyOptionsWithoutId -> {
            // The screen name is set before the upsell opens so purchase analytics carry this
            // folder id; no scenario is passed because this click has none.
            MainActivity.onPurchaseFinishedAnalytics.setScreenName("AbstractStoreFolderFragment.${folderId}.OpenBuyOptionsWithoutId")
            openUpsell(
                UpsellBottomSheetViewArgs(
                    pnpProductIds = onClick.pnpProductIds,
                    scenarioId = null,
                    false,
                    null,
                )
            )
        }
        is StoreItem.OnClick.OpenForm -> {
            // A grouped option takes precedence: the user picks from the group dialog first, and
            // the form or landing page is never opened directly here.
            if (groupOnClick != null) {
                showGroupOptionDialog(
                    GroupedOptionDialogArgs.forGroupedScenario(
                        item = onClick,
                        option = groupOnClick,
                        type = storeType,
                        buttonName = buttonName,
                        position = folderId.value
                    )
                )
            } else {

                // The kinder bundle scenario opens its landing page instead of the form, and this
                // branch skips logScenarioClicked, so those clicks are not logged as scenario
                // clicks.
                if (onClick.args.scenario == kinderBundleScenarioId) {
                    openKinderLandingPage(true)
                } else {
                    viewModel.logScenarioClicked(storeType, onClick.args.scenario)
                    openForm(onClick.args)
                }
            }
        }
        is StoreItem.OnClick.OpenBuyOptions->{
            // Same as the OpenBuyOptionsWithoutId branch, but the click's scenarioId is forwarded
            // to the upsell.
            MainActivity.onPurchaseFinishedAnalytics.setScreenName("AbstractStoreFolderFragment.${folderId}.OpenBuyOptions")
            openUpsell(
                UpsellBottomSheetViewArgs(
                    pnpProductIds = onClick.pnpProductIds,
                    scenarioId = onClick.scenarioId,
                    false,
                    null,
                )
            )
        }
    }
}
