/*
 * Shows a modal card listing partner scenario options, each with a create button, and reports the
 * chosen option or a dismissal through PartnerScenarioOptionModalCallbacks.
 * PartnerScenarioOptionModalScreen decides which options appear. For the partner "chp" it asks the
 * view model for the CHP config and builds options from the ids that config delivers. For any
 * other partner it builds fixed store options from this file's id constants. The title is picked
 * separately from the product and page type, and PartnerScenarioOptionModalContent only renders
 * the list it is handed, so the preview can drive it without a view model.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valnezo.pnp.FormId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.configuration.chp.ChpConfig
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageNavigation
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageViewModel
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton

import kotlinx.coroutines.launch

/**
 * Paired _PROD and _RC scenario and form ids for the store options; the typed wrappers below are
 * built from the _PROD values.
 */
private const val STB_CALL_SCENARIO_ID_PROD = 241
private const val STB_CALL_SCENARIO_ID_RC = 251
private const val STB_CALL_GROUP_SCENARIO_ID_PROD = 245
private const val STB_CALL_GROUP_SCENARIO_ID_RC = 255
private const val STB_CALL_FORM_ID_PROD = 177
private const val STB_CALL_FORM_ID_RC = 176
private const val STB_CALL_GROUP_FORM_ID_PROD = 183
private const val STB_CALL_GROUP_FORM_ID_RC = 182
private const val STB_VIDEO_SCENARIO_ID_PROD = 244
private const val STB_VIDEO_SCENARIO_ID_RC = 254
private const val STB_VIDEO_GROUP_SCENARIO_ID_PROD = 249
private const val STB_VIDEO_GROUP_SCENARIO_ID_RC = 259
private const val STB_VIDEO_FORM_ID_PROD = 178
private const val STB_VIDEO_FORM_ID_RC = 177
private const val STB_VIDEO_GROUP_FORM_ID_PROD = 181
private const val STB_VIDEO_GROUP_FORM_ID_RC = 180

/**
 * Wrappers are created once when the file is first loaded and shared by every call to
 * getStbCallScenarioList and getStbVideoScenarioList.
 */
private val stbCallScenarioId = ScenarioId(STB_CALL_SCENARIO_ID_PROD)
private val stbCallGroupScenarioId = ScenarioId(STB_CALL_GROUP_SCENARIO_ID_PROD)
private val stbCallFormId = FormId(STB_CALL_FORM_ID_PROD)
private val stbCallGroupFormId = FormId(STB_CALL_GROUP_FORM_ID_PROD)
private val stbVideoScenarioId = ScenarioId(STB_VIDEO_SCENARIO_ID_PROD)
private val stbVideoGroupScenarioId = ScenarioId(STB_VIDEO_GROUP_SCENARIO_ID_PROD)
private val stbVideoFormId = FormId(STB_VIDEO_FORM_ID_PROD)
private val stbVideoGroupFormId = FormId(STB_VIDEO_GROUP_FORM_ID_PROD)

/**
 * Entry composable that loads the option list, keeps it in local state and hands it with the
 * chosen title and the caller's callbacks to PartnerScenarioOptionModalContent.
 */
@Composable
fun PartnerScenarioOptionModalScreen(
    partner: String,
    productType: StoreProductType?,
    chpPageType: PartnerLandingPageNavigation.ChpPageType?,
    viewModel:
    PartnerLandingPageViewModel,
    callbacks: PartnerScenarioOptionModalCallbacks
) {
    // The list starts empty, so only the header shows until the effect fills it; remember keeps
    // the current list across recompositions.
    val list = remember { mutableStateOf(listOf<PartnerScenarioModel>()) }
    val scope = rememberCoroutineScope()
    // Only a change of partner restarts this effect; a new productType or chpPageType alone keeps
    // the current list until the next config event.
    LaunchedEffect(partner) {
        // Exact, case-sensitive match; any other partner string takes the store path.
        if (partner == "chp") {
            // Only requests the config, so the list stays empty here until the view model delivers
            // it through chpConfig.
            viewModel.getChpConfig()
        } else {
            // Store options need no network data, so the list is filled at once from the file
            // constants.
            list.value = getStbScenarioList(productType)
        }

        // This subscription is set up after the branch for every partner value. Each delivered
        // config replaces the list with options built for the current chpPageType. The first
        // lambda launches the block it is given in the composition's coroutine scope.
        viewModel.chpConfig.onEachEvent({ scope.launch { it() } }) {
            list.value = getChpScenarioList(chpPageType, it)
        }
    }

    // The title is recomputed on each recomposition from the inputs alone and does not wait for
    // the list.
    PartnerScenarioOptionModalContent(titleResId = getTitleResId(productType, chpPageType), models = list.value, callbacks = callbacks)
}

@Composable
private fun PartnerScenarioOptionModalContent(
    @StringRes titleResId: Int,
    models: List<PartnerScenarioModel>,
    callbacks: PartnerScenarioOptionModalCallbacks
) {
    // Plain white card spanning the full width that holds the header and one row per option.
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            ModalHeader(titleRes = titleResId, onDismiss = callbacks.onDismiss)
            // Each row's click closure captures its own model, so onItemClicked receives the
            // tapped option.
            models.forEachIndexed { index, item ->
                ScenarioItem(item, {
                    callbacks.onItemClicked(item)
                })
                // Dividers go only between rows: with two options index 0 gets one and index 1
                // none, and an empty list draws none.
                if (index < models.lastIndex) {
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = colorResource(id = R.color.grey)
                    )
                }
            }
        }
    }
}

@Composable
private fun ModalHeader(@StringRes titleRes: Int, onDismiss: () -> Unit) {
    // The title spans the full width and is centred, while the close icon is overlaid at the top
    // end of the same box instead of taking its own column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = getColorFromAttribute(R.attr.colorAccentVariant)),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.margin_button_horizontal),
                    vertical = dimensionResource(R.dimen.alert_dialogs_margin)
                ),
            color = getColorFromAttribute(R.attr.colorOnPrimary),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.geo_slab_703_md_bt_medium, FontWeight.Medium))
        )

        // Tapping the icon only calls onDismiss; closing the modal is left to the caller.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = dimensionResource(R.dimen.alert_dialogs_margin),
                    end = dimensionResource(R.dimen.margin_small)
                )
                .clickable { onDismiss() },
            colorFilter = ColorFilter.tint(getColorFromAttribute(R.attr.colorOnPrimary))
        )
    }
}

@Composable
private fun ScenarioItem(model: PartnerScenarioModel, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_mid)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the text column all width the button leaves, so long titles wrap
        // instead of pushing the button off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(R.dimen.padding_medium)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = model.title),
                fontSize = 18.sp
            )
            // The spacer and subtitle are drawn only when a subtitle resource is set; the walk-up
            // single option has none.
            model.subTitle?.let {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))
                Text(text = stringResource(id = it))
            }
        }
        // Every row shows the same button label, and only the button, not the whole row, triggers
        // onClick.
        PrimaryButton(
            text = stringResource(id = R.string.mobilevideocalldetail_create_btn),
            onClick = onClick
        )
    }
}

@StringRes
private fun getTitleResId(storeProductType: StoreProductType?, chpPageType: PartnerLandingPageNavigation.ChpPageType?): Int {
    // CALL takes precedence over the page type: CALL with CHP_WALKUP still yields the call title,
    // and only a non-CALL product with CHP_WALKUP yields the walk-up title. Every other pair,
    // nulls included, gets the video title.
    return if (storeProductType == StoreProductType.CALL) {
        R.string.pages_santamall_calllandingpage_greenwindow_title
    } else if (chpPageType == PartnerLandingPageNavigation.ChpPageType.CHP_WALKUP) {
        R.string.chp_walkup_optionmodal_tle
    } else {
        R.string.pages_santamall_videolandingpage_greenwindow_title
    }
}

private fun getChpScenarioList(chpPageType: PartnerLandingPageNavigation.ChpPageType?, chpConfig: ChpConfig): List<PartnerScenarioModel> {
    // CHP_CALL and CHP_WALKUP pick their own lists; any other page type, including null, falls to
    // the video scenario list.
    return when (chpPageType) {
        PartnerLandingPageNavigation.ChpPageType.CHP_CALL -> {
            getChpCallScenarioList(chpConfig.chpSantaVisitSingleScenarioID, chpConfig.chpSantaVisitPluralScenarioID)
        }
        PartnerLandingPageNavigation.ChpPageType.CHP_WALKUP -> {
            getChpVideoRecipientsFormList(chpConfig.chpSingleRecipientFormId, chpConfig.chpGroupRecipientFormId)
        }
        else -> {
            getChpVideoScenarioList(chpConfig.chpSantaVisit2SingleScenarioID, chpConfig.chpSantaVisit2PluralScenarioID)
        }
    }
}

/**
 * Only CALL picks the call list; VIDEO, null and any other type get the video list.
 */
private fun getStbScenarioList(storeProductType: StoreProductType?): List<PartnerScenarioModel> {
    return if (storeProductType == StoreProductType.CALL) {
        getStbCallScenarioList()
    } else {
        getStbVideoScenarioList()
    }
}

/**
 * CHP call options carry their scenario ids from the config, with FormId(0) in the form slot and
 * CALL as product type.
 */
private fun getChpCallScenarioList(
    chpSantaVisitSingleScenarioID: ScenarioId,
    chpSantaVisitPluralScenarioID: ScenarioId
): List<PartnerScenarioModel> {
    return listOf(
        PartnerScenarioModel(
            R.string.pages_santamall_calllandingpage_scenario1_title,
            R.string.pages_santamall_calllandingpage_scenario1_subtitle,
            FormId(0),
            chpSantaVisitSingleScenarioID,
            StoreProductType.CALL
        ),
        PartnerScenarioModel(
            R.string.pages_santamall_calllandingpage_scenario2_title,
            R.string.pages_santamall_calllandingpage_scenario2_subtitle,
            FormId(0),
            chpSantaVisitPluralScenarioID,
            StoreProductType.CALL
        )
    )
}

/**
 * Same layout as the call list, but with video strings and VIDEO, taking the SantaVisit2 ids
 * passed in by getChpScenarioList.
 */
private fun getChpVideoScenarioList(
    chpSantaVisitSingleScenarioID: ScenarioId,
    chpSantaVisitPluralScenarioID: ScenarioId
): List<PartnerScenarioModel> {
    return listOf(
        PartnerScenarioModel(
            R.string.pages_santamall_videolandingpage_scenario1_title,
            R.string.pages_santamall_videolandingpage_scenario1_subtitle,
            FormId(0),
            chpSantaVisitSingleScenarioID,
            StoreProductType.VIDEO
        ),
        PartnerScenarioModel(
            R.string.pages_santamall_videolandingpage_scenario2_title,
            R.string.pages_santamall_videolandingpage_scenario2_subtitle,
            FormId(0),
            chpSantaVisitPluralScenarioID,
            StoreProductType.VIDEO
        )
    )
}

/**
 * Walk-up options carry the form ids from the config and ScenarioId(0), the reverse of the call
 * and video lists. The single option has no subtitle, while the group option uses a second label
 * as its subtitle.
 */
private fun getChpVideoRecipientsFormList(chpSingleRecipientFormId: FormId, chpGroupRecipientFormId: FormId): List<PartnerScenarioModel> {
    return listOf(
        PartnerScenarioModel(
            R.string.chp_walkup_optionmodal_single_lbl,
            null,
            chpSingleRecipientFormId,
            ScenarioId(0),
            StoreProductType.VIDEO
        ),
        PartnerScenarioModel(
            R.string.chp_walkup_optionmodal_group1_lbl,
            R.string.chp_walkup_optionmodal_group2_lbl,
            chpGroupRecipientFormId,
            ScenarioId(0),
            StoreProductType.VIDEO
        )
    )
}

/**
 * Store call options pair each scenario id with a form id, unlike the CHP lists, which fill only
 * one of the two.
 */
private fun getStbCallScenarioList(): List<PartnerScenarioModel> {
    return listOf(
        PartnerScenarioModel(R.string.pages_santamall_calllandingpage_scenario1_title, R.string.pages_santamall_calllandingpage_scenario1_subtitle, stbCallFormId, stbCallScenarioId, StoreProductType.CALL),
        PartnerScenarioModel(R.string.pages_santamall_calllandingpage_scenario2_title, R.string.pages_santamall_calllandingpage_scenario2_subtitle, stbCallGroupFormId, stbCallGroupScenarioId, StoreProductType.CALL)
    )
}

/**
 * Video counterpart of the store call list, built from the video wrappers.
 */
private fun getStbVideoScenarioList(): List<PartnerScenarioModel> {
    return listOf(
        PartnerScenarioModel(R.string.pages_santamall_videolandingpage_scenario1_title, R.string.pages_santamall_videolandingpage_scenario1_subtitle, stbVideoFormId, stbVideoScenarioId, StoreProductType.VIDEO),
        PartnerScenarioModel(R.string.pages_santamall_videolandingpage_scenario2_title, R.string.pages_santamall_videolandingpage_scenario2_subtitle, stbVideoGroupFormId, stbVideoGroupScenarioId, StoreProductType.VIDEO)
    )
}

/**
 * Calls the content composable directly with two fixed video options and no-op callbacks, so no
 * view model or config loading is needed to render it.
 */
@Preview(showBackground = true)
@Composable
private fun PartnerScenarioOptionModalScreenPreview() {
    val models = listOf(
        PartnerScenarioModel(
            R.string.pages_santamall_videolandingpage_scenario1_title,
            R.string.pages_santamall_videolandingpage_scenario1_subtitle,
            FormId(0),
            ScenarioId(1),
            StoreProductType.VIDEO
        ),
        PartnerScenarioModel(
            R.string.pages_santamall_videolandingpage_scenario2_title,
            R.string.pages_santamall_videolandingpage_scenario2_subtitle,
            FormId(0),
            ScenarioId(2),
            StoreProductType.VIDEO
        )
    )

    PartnerScenarioOptionModalContent(
        titleResId = R.string.pages_santamall_videolandingpage_greenwindow_title,
        models = models,
        callbacks = PartnerScenarioOptionModalCallbacks(onItemClicked = {}, onDismiss = {})
    )
}
