/*
 * Shows a modal dialog with two choices for a store item and sends the chosen one to a form screen
 * or an upsell screen. GroupedOptionDialogView picks the title, message, option labels and icons
 * from args.dialogType. It builds two click lambdas and passes everything to
 * GroupedOptionDialogContent, which lays out a close button, the texts and two OptionCard rows. A
 * click runs handlePrankCallClick for PRANK_CALL, or handleSingleClick or handleGroupClick for the
 * grouped types, and then calls onDismiss. The helpers keep no state of their own; they only write
 * MainActivity.onPurchaseFinishedAnalytics.screenName and call mainModel's logging.
 */
package com.valnezo.pnp.ui.store.videoDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.store.itemList.StoreItem.OnClick
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * Entry composable. Every choice and every navigation step is driven by args, so the callers only
 * supply the navigation callbacks, onDismiss and the view model used for logging.
 */
@Composable
fun GroupedOptionDialogView(
    args: GroupedOptionDialogArgs,
    onDismiss: () -> Unit,
    onNavigateToForm: (CreatePersoViewModel.Args) -> Unit,
    onNavigateToOldForm: (CreatePersoViewModel.Args.NewPerso) -> Unit,
    onNavigateToUpsell: (pnpProductIds: List<PnpProductId>, titleRes: Int, scenarioId: ScenarioId?, storeProductType: StoreProductType, folderId: String) -> Unit,
    mainModel: MainActivityViewModel
) {
    // Each when covers all three GroupDialogType values, so adding a new type forces a branch
    // here. For example, GROUPED_CALL gets the groupedScenario_call_tle title and shares the
    // groupedScenario_call_lbl message with PRANK_CALL.
    val dialogTitle = when (args.dialogType) {
        GroupDialogType.PRANK_CALL -> stringResource(id = R.string.specialCallWidget_modal_tle)
        GroupDialogType.GROUPED_VIDEO -> stringResource(id = R.string.groupedScenario_tle)
        GroupDialogType.GROUPED_CALL -> stringResource(id = R.string.groupedScenario_call_tle)
    }

    val dialogMessage = when (args.dialogType) {
        GroupDialogType.PRANK_CALL -> stringResource(id = R.string.groupedScenario_call_lbl)
        GroupDialogType.GROUPED_VIDEO -> stringResource(id = R.string.groupedScenario_lbl)
        GroupDialogType.GROUPED_CALL -> stringResource(id = R.string.groupedScenario_call_lbl)
    }

    // Labels are positional: option1Text goes on the first card, which triggers onOption1Clicked,
    // so a label and its handler must stay in the same slot.
    val option1Text = when (args.dialogType) {
        GroupDialogType.PRANK_CALL -> stringResource(id = R.string.specialCallWidget_modal_AChild_lbl)
        GroupDialogType.GROUPED_VIDEO -> stringResource(id = R.string.groupedScenario_option1_lbl)
        GroupDialogType.GROUPED_CALL -> stringResource(id = R.string.groupedScenario_option1_lbl)
    }

    val option2Text = when (args.dialogType) {
        GroupDialogType.PRANK_CALL -> stringResource(id = R.string.specialCallWidget_modal_AGrownUp_lbl)
        GroupDialogType.GROUPED_VIDEO -> stringResource(id = R.string.groupedScenario_option2_lbl)
        GroupDialogType.GROUPED_CALL -> stringResource(id = R.string.groupedScenario_option2_lbl)
    }

    // PRANK_CALL shows the child icon on the first card and the user icon on the second. Both
    // grouped types show the user icon first and then the group icon.
    val option1Icon = when (args.dialogType) {
        GroupDialogType.PRANK_CALL -> R.drawable.ic_personalization_child
        GroupDialogType.GROUPED_VIDEO -> R.drawable.ic_personalization_user
        GroupDialogType.GROUPED_CALL -> R.drawable.ic_personalization_user
    }

    val option2Icon = when (args.dialogType) {
        GroupDialogType.PRANK_CALL -> R.drawable.ic_personalization_user
        GroupDialogType.GROUPED_VIDEO -> R.drawable.ic_group_store
        GroupDialogType.GROUPED_CALL -> R.drawable.ic_group_store
    }

    // Only the second resource of this pair is read; both grouped handlers pass it as the upsell
    // screen's title.
    val darListOfBuyBtn = R.string.mobilevideostore_getone_btn to R.string.mobilevideostore_getall_btn

    // With the platform default width turned off, the dialog window no longer limits its width, so
    // the Card below can fill the screen width minus its own horizontal padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The lambda is remembered with args and every callback it captures as keys. When any of
        // them changes, a new lambda is built, so a click never acts on stale args or an outdated
        // callback.
        val onOption1Clicked = remember(args, onNavigateToForm, onNavigateToUpsell, mainModel, onDismiss) {
            {
                when (args.dialogType) {
                    GroupDialogType.PRANK_CALL -> {
                        handlePrankCallClick(
                            scenarioId = args.childScenarioId,
                            canCreatePlugFlix = args.canCreateChild,
                            hasMagic = args.hasMagic,
                            onNavigateToForm = onNavigateToForm,
                            onNavigateToUpsell = onNavigateToUpsell
                        )
                    }

                    // Option 1 for the grouped types is the single-purchase path, and its form
                    // opens through onNavigateToForm.
                    GroupDialogType.GROUPED_VIDEO, GroupDialogType.GROUPED_CALL -> {
                        handleSingleClick(
                            onClick = args.onSingleClick,
                            storeProductType = args.storeType,
                            clickedId = args.folderId,
                            groupScenarioAlgoliaKey = args.buttonName,
                            darListOfBuyBtn = darListOfBuyBtn,
                            mainModel = mainModel,
                            onNavigateToForm = onNavigateToForm,
                            onNavigateToUpsell = onNavigateToUpsell
                        )
                    }
                }
                // The dialog is dismissed after the handler returns, whichever branch ran,
                // including when the handler did nothing.
                onDismiss()
            }
        }

        // The keys include onNavigateToOldForm because the group path captures it, while option 1
        // does not.
        val onOption2Clicked = remember(args, onNavigateToForm, onNavigateToUpsell, mainModel, onNavigateToOldForm, onDismiss) {
            {
                when (args.dialogType) {
                    GroupDialogType.PRANK_CALL -> {
                        handlePrankCallClick(
                            scenarioId = args.adultScenarioId,
                            canCreatePlugFlix = args.canCreateAdult,
                            hasMagic = args.hasMagic,
                            onNavigateToForm = onNavigateToForm,
                            onNavigateToUpsell = onNavigateToUpsell
                        )
                    }

                    // Option 2 for the grouped types uses args.onGroupClick, and its form opens
                    // through onNavigateToOldForm instead of onNavigateToForm.
                    GroupDialogType.GROUPED_VIDEO, GroupDialogType.GROUPED_CALL -> {
                        handleGroupClick(
                            onClick = args.onGroupClick,
                            storeProductType = args.storeType,
                            clickedId = args.folderId,
                            groupScenarioAlgoliaKey = args.buttonName,
                            darListOfBuyBtn = darListOfBuyBtn,
                            mainModel = mainModel,
                            onNavigateToOldForm = onNavigateToOldForm,
                            onNavigateToUpsell = onNavigateToUpsell
                        )
                    }
                }
                onDismiss()
            }
        }

        // The content composable gets plain strings, resource ids and lambdas only, so it has no
        // knowledge of dialog types or navigation.
        GroupedOptionDialogContent(
            dialogTitle = dialogTitle,
            dialogMessage = dialogMessage,
            option1Text = option1Text,
            option2Text = option2Text,
            option1Icon = option1Icon,
            option2Icon = option2Icon,
            onDismiss = onDismiss,
            onOption1Clicked = onOption1Clicked,
            onOption2Clicked = onOption2Clicked
        )
    }
}

@Composable
private fun GroupedOptionDialogContent(
    dialogTitle: String,
    dialogMessage: String,
    option1Text: String,
    option2Text: String,
    option1Icon: Int,
    option2Icon: Int,
    onDismiss: () -> Unit,
    onOption1Clicked: () -> Unit,
    onOption2Clicked: () -> Unit
) {
    // The outer card takes the full width minus the horizontal margin_mid padding, and its height
    // wraps its content.
    Card(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.margin_mid))
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_mid)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Close button
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.End)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = stringResource(id = R.string.general_close_lbl)
                )
            }

            Text(
                text = dialogTitle,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_mid)))

            Text(
                text = dialogMessage,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_mid)))

            // The first card is stacked above the second, with margin_small between them and after
            // the last one.
            OptionCard(
                iconRes = option1Icon,
                label = option1Text,
                onClick = onOption1Clicked
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_small)))

            OptionCard(
                iconRes = option2Icon,
                label = option2Text,
                onClick = onOption2Clicked
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_small)))

        }
    }
}

@Composable
private fun OptionCard(
    iconRes: Int,
    label: String,
    onClick: () -> Unit
) {
    // The whole card is clickable, not just the icon or the text.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_mid)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon sits in a 40dp circle with a translucent background and is tinted with the
            // theme's colorPrimary. Its contentDescription is null, and the label text beside it
            // is the only readable description.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .background(Color(0x1AD20918), CircleShape)
                    .padding(dimensionResource(id = R.dimen.margin_small)),
                colorFilter = ColorFilter.tint(getColorFromAttribute(R.attr.colorPrimary))
            )
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_mid)))
            Text(
                text = label,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

// Helper functions for click handling
private fun handlePrankCallClick(
    scenarioId: Int,
    canCreatePlugFlix: Boolean,
    hasMagic: Boolean,
    onNavigateToForm: (CreatePersoViewModel.Args) -> Unit,
    onNavigateToUpsell: (pnpProductIds: List<PnpProductId>, titleRes: Int, scenarioId: ScenarioId?, storeProductType: StoreProductType, folderId: String) -> Unit
) {
    // When canCreatePlugFlix is true, a form opens for the given scenario with the CALL product
    // type. Otherwise the user is sent to an upsell screen.
    if (canCreatePlugFlix) {
        onNavigateToForm(
            CreatePersoViewModel.Args.NewPersoFromScenario(
                ScenarioId(scenarioId),
                StoreProductType.CALL,
                false
            )
        )
    } else {
        // hasMagic chooses the offered products: two product ids when true, one id when false.
        val productIds = if (hasMagic) {
            listOf("AICRDT01", "AICRDT02")
        } else {
            listOf("SUB03")
        }
        // The prank-call upsell passes the getall title, no scenario, the STORIES product type and
        // an empty folder id.
        onNavigateToUpsell(
            productIds.map { PnpProductId(it) },
            R.string.mobilevideostore_getall_btn,
            null,
            StoreProductType.STORIES,
            ""
        )
    }
}

/**
 * An OpenBuyOptions click records an analytics screen name and opens the upsell. An OpenForm click
 * logs the scenario and opens the form. A null onClick or any other subtype does nothing, but the
 * caller still dismisses the dialog.
 */
private fun handleSingleClick(
    onClick: OnClick?,
    storeProductType: StoreProductType,
    clickedId: String,
    groupScenarioAlgoliaKey: String?,
    darListOfBuyBtn: Pair<Int, Int>,
    mainModel: MainActivityViewModel,
    onNavigateToForm: (CreatePersoViewModel.Args) -> Unit,
    onNavigateToUpsell: (pnpProductIds: List<PnpProductId>, titleRes: Int, scenarioId: ScenarioId?, storeProductType: StoreProductType, folderId: String) -> Unit
) {
    when (onClick) {
        is OnClick.OpenBuyOptions -> {
            // The screen name is set before navigation and embeds clickedId. For example, folderId
            // "abc" gives "AbstractStoreFolderFragment.abc.OpenBuyOptions".
            MainActivity.onPurchaseFinishedAnalytics.screenName =
                "AbstractStoreFolderFragment.$clickedId.OpenBuyOptions"
            // The product ids are copied into a List with toList, and a null
            // groupScenarioAlgoliaKey becomes "" for the folderId parameter.
            onNavigateToUpsell(
                onClick.pnpProductIds.toList(),
                darListOfBuyBtn.second,
                onClick.scenarioId,
                storeProductType,
                groupScenarioAlgoliaKey ?: ""
            )
        }

        is OnClick.OpenForm -> {
            // The click is logged with the VIDEO product type whatever storeProductType is, and
            // the log call runs before navigation.
            mainModel.logScenarioClicked(StoreProductType.VIDEO, onClick.args.scenario)
            onClick.args?.let {
                onNavigateToForm(it)
            }
        }

        else -> {}
    }
}

/**
 * Same as handleSingleClick except for the OpenForm branch, which navigates through
 * onNavigateToOldForm.
 */
private fun handleGroupClick(
    onClick: OnClick?,
    storeProductType: StoreProductType,
    clickedId: String,
    groupScenarioAlgoliaKey: String?,
    darListOfBuyBtn: Pair<Int, Int>,
    mainModel: MainActivityViewModel,
    onNavigateToOldForm: (CreatePersoViewModel.Args.NewPerso) -> Unit,
    onNavigateToUpsell: (pnpProductIds: List<PnpProductId>, titleRes: Int, scenarioId: ScenarioId?, storeProductType: StoreProductType, folderId: String) -> Unit
) {
    when (onClick) {
        is OnClick.OpenBuyOptions -> {
            // Grouped purchases record the same screen name format as single ones, so the two
            // paths produce the same analytics value for a given folder.
            MainActivity.onPurchaseFinishedAnalytics.screenName =
                "AbstractStoreFolderFragment.$clickedId.OpenBuyOptions"
            onNavigateToUpsell(
                onClick.pnpProductIds.toList(),
                darListOfBuyBtn.second,
                onClick.scenarioId,
                storeProductType,
                groupScenarioAlgoliaKey ?: ""
            )
        }

        is OnClick.OpenForm -> {
            // As in the single path, the scenario is logged with the VIDEO type before the old
            // form opens.
            mainModel.logScenarioClicked(StoreProductType.VIDEO, onClick.args.scenario)
            onClick.args?.let {
                onNavigateToOldForm(it)
            }
        }

        else -> {}
    }
}

@Preview(showBackground = true)
@Composable
private fun GroupedOptionDialogGroupedVideoPreview() {
    MaterialTheme {
    }
}

@Preview(showBackground = true)
@Composable
private fun GroupedOptionDialogPrankCallPreview() {
    MaterialTheme {
    }
}
