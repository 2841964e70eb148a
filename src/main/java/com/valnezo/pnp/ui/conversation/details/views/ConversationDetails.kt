/*
 * Renders the details screen for one conversation perso, driven by the state flow of a
 * Koin-injected view model that is keyed by the perso id. Until the state is Loaded with both a
 * perso and a profile, only a progress indicator is shown. After that, the screen shows three
 * parts: a 16:9 preview header, a block with the recipient, title, status and description, and a
 * bottom section with microphone notices and a call-to-action button. Long-running effects listen
 * for deletion, conversation-ended and purchase events, then navigate or refresh, and they pass
 * every new state to the host's options menu. The button goes through handleCtaClick, which either
 * navigates or sets showMicPermissionHandler so that MicrophonePermissionsHandler is composed; its
 * grant or denial result then decides navigation and sets micPermissionAccepted.
 */
package com.valnezo.pnp.ui.conversation.details.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import android.Manifest
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.microsoft.clarity.modifiers.clarityMask
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.ui.conversation.details.ConversationDetailsNavigationCallbacks
import com.valnezo.pnp.ui.conversation.details.ConversationDetailsViewModel
import com.valnezo.pnp.ui.conversation.details.ConversationDetailsViewState
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.permissionFlow.MicrophonePermissionsHandler
import com.valnezo.pnp.ui.permissionFlow.hasMicPermissionBeenAsked
import com.valnezo.pnp.ui.permissionFlow.isMicPermissionGranted
import com.valnezo.pnp.ui.rating.RateExperienceHost
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Slot content with an AnimatedVisibilityScope receiver, so it can be passed straight as the
 * content of an AnimatedVisibility; it draws a white, normal-weight label with margin_small
 * padding on every side.
 */
internal val uniqueLabelLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(dimensionResource(R.dimen.margin_small)),
        text = stringResource(R.string.conversations_unique_lbl),
        style = MaterialTheme.typography.labelLarge.copy(
            color = Color.White,
            fontWeight = FontWeight.W400
        ),
    )
}

/**
 * Slot content for an AnimatedVisibility: a notice about microphone access inside a box with
 * rounded 8dp corners on the tertiary background, with an error-tinted icon at the top left of the
 * text.
 */
internal val microphoneAccessLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = getColorFromAttribute(R.attr.background_tertiary)),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_mid)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                imageVector = Icons.Outlined.ErrorOutline,
                contentDescription = null,
                tint = getColorFromAttribute(R.attr.error)
            )
            // A square spacer of margin_small used as a horizontal gap, because it sits inside a
            // Row between the icon and the text.
            Spacer(
                modifier = Modifier.size(dimensionResource(R.dimen.margin_small))
            )
            Text(
                text = stringResource(R.string.conversations_accessToMicrophone_lbl),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = getColorFromAttribute(R.attr.text_weaker)
                ),
            )
        }
    }
}

/**
 * The view model defaults to a Koin instance created with persoId as its parameter, so each perso
 * gets its own instance. mainModel has no default and must be passed in by the caller.
 */
@Composable
public fun ConversationDetails(
    persoId: PersoId,
    navigationCallbacks: ConversationDetailsNavigationCallbacks,
    onOptionsMenuStateChanged: (ConversationDetailsViewState) -> Unit,
    viewModel: ConversationDetailsViewModel = koinViewModel(parameters = { parametersOf(persoId) }),
    mainModel: MainActivityViewModel,
) {
    // Read once per composition and reused in the permission callbacks and the mic checks below.
    val context = LocalContext.current
    val activity = LocalActivity.current
    val lifecycle = LocalLifecycleOwner.current

    // Starts true so that the button is enabled and the refused-permission box is hidden until the
    // handler actually reports a denial; a grant sets it back to true.
    var micPermissionAccepted = remember { mutableStateOf(true) }
    // A plain value read from the context, not state, so it only changes when something else makes
    // this function recompose.
    val micPermissionGranted = context.isMicPermissionGranted

    // Controls whether MicrophonePermissionsHandler is in the composition; each of its callbacks
    // sets this back to false, so one request maps to one composition of the handler.
    val showMicPermissionHandler = remember { mutableStateOf(false) }

    // The single entry point for starting a conversation. It tells the view model a launch was
    // attempted, then composes the permission handler, which navigates only after access is
    // granted.
    fun handleLaunchConversation() {
        viewModel.onLaunchAttempted()
        showMicPermissionHandler.value = true
    }

    if (showMicPermissionHandler.value) {
        // rationale is skipped. On grant, the CTA is re-enabled and the app navigates to the
        // conversation for this persoId. On denial, no navigation happens: the CTA is disabled
        // through micPermissionAccepted, and the view model is told whether the refusal is
        // permanent.
        MicrophonePermissionsHandler(
            skipRationale = true,
            onPermissionGranted = {
                micPermissionAccepted.value = true
                showMicPermissionHandler.value = false
                navigationCallbacks.navigateToConversation.invoke(persoId)
            },
            onPermissionDenied = {
                micPermissionAccepted.value = false
                showMicPermissionHandler.value = false
                // Refused for good once asked before and the system no longer shows a rationale
                viewModel.onMicrophonePermissionRefused(
                    hasMicPermissionBeenAsked(context) &&
                        activity != null &&
                        !activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
                )
            }
        )
    }


    // Collected with lifecycle awareness, so updates stop while the lifecycle is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so this collector starts once when the screen enters composition and is
    // cancelled when it leaves. Each deleted-item event is handed to the navigation callback.
    LaunchedEffect(key1 = Unit) {
        viewModel.deletedItemEvent
            .observeNotConsuming()
            .collect { deletedItem ->
                navigationCallbacks.navigateAfterItemDeleted(deletedItem)
            }
    }
    // The collector's persoId parameter shadows the function argument; it is the id of the
    // conversation that just ended, and the screen refreshes only when that id equals the view
    // model's own id.
    LaunchedEffect(key1 = Unit) {
        mainModel.onConversationEnded
            .observeNotConsuming()
            .collect { persoId ->
                if (persoId == viewModel.id) {
                    viewModel.refresh()
                }
            }
    }

    // A successful purchase can change the profile's credits, so the data is reloaded; this
    // decides which CTA text and action apply.
    LaunchedEffect(key1 = Unit) {
        viewModel.observePurchaseSuccess().collect {
            viewModel.refresh()
        }
    }

    // Runs again on every distinct state value, so the host's options menu always reflects the
    // latest state, including the loading states.
    LaunchedEffect(key1 = state) {
        onOptionsMenuStateChanged(state)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // A safe cast: any state other than Loaded gives null and falls through to the progress
        // indicator.
        val loaded = state as? ConversationDetailsViewState.Loaded
        val perso = loaded?.perso
        val profile = loaded?.profile

        if (loaded == null || perso == null || profile == null) {
            ProgressIndicator()
        } else {
            // An unchecked cast: a perso whose type is not Conversation throws ClassCastException
            // here, so this screen needs conversation persos only.
            val persoType = perso.type as PersoDto.Type.Conversation
            val status = persoType.status
            // Picks the price that applies to this perso. For example, if isEnabledForRegularUser
            // is true and regularCreditCost is 2, creditCost is 2 no matter what premiumCreditCost
            // is.
            val creditCost = if (perso.isEnabledForRegularUser) perso.regularCreditCost else perso.premiumCreditCost
            if (status == PersoDto.ConversationStatus.COMPLETED) {
                // This is called directly during composition, not inside an effect, so it runs
                // again each time this branch recomposes while the status is COMPLETED.
                viewModel.getTranscript()
            }

            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The header keeps a 16:9 ratio over the full width. The black background shows
                // wherever the preview image does not cover the box.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .background(Color.Black),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A null preview passes a null URL to the image loader.
                    ResizableAsyncImage(
                        url = perso.preview?.value,
                        context = LocalContext.current,
                    )
                    // A bottom strip that darkens the preview to 50% black while there is no
                    // transcript; for completed conversations it is transparent, so only the
                    // rating host below draws there.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .background(
                                if (status == PersoDto.ConversationStatus.COMPLETED) {
                                    Color.Transparent
                                } else {
                                    Color.Black.copy(alpha = 0.5f)
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The no-transcript message is limited to three centered lines with an
                        // ellipsis, and it animates away once the status becomes COMPLETED.
                        AnimatedVisibility(
                            visible = status != PersoDto.ConversationStatus.COMPLETED,
                            content = {
                                Text(
                                    text = stringResource(R.string.general_noTranscriptAvailable_lbl),
                                    modifier = Modifier.padding(
                                        dimensionResource(R.dimen.padding_medium),
                                        dimensionResource(R.dimen.padding_medium)
                                    ),
                                    maxLines = 3,
                                    overflow = TextOverflow.Ellipsis,
                                    color = Color.White,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.titleLarge
                                )
                            }
                        )
                    }
                    // The rating host is overlaid on the bottom of the preview only when the
                    // conversation is completed and the perso allows rating; it is inset by 14dp
                    // on each side.
                    if (status == PersoDto.ConversationStatus.COMPLETED) {
                        if (perso.canRate) {
                            val modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .padding(14.dp, 14.dp)
                            RateExperienceHost(
                                persoId = persoId,
                                modifier = modifier
                            )
                        }

                    }
                }
                // Holds two items: the identity block and the action section. Because they are
                // lazy items, the content below the header can scroll.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(id = R.color.white)),
                        ) {
                            // fillMaxSize(0.2f) gives the avatar column a fifth of the row's
                            // available width and height.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize(0.2f)
                                    .clip(CircleShape),
                                contentAlignment = Alignment.TopCenter
                            ) {
                                Column {
                                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                                    // A blank picture value gets a local person drawable, tinted
                                    // in the primary color on a tertiary circle. Any other value
                                    // is loaded as a URL, cropped into a 44dp circle and passed
                                    // through clarityMask.
                                    if (perso.recipientPicture == ""){
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_person),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(44.dp)
                                            .clip(CircleShape)
                                            .background(getColorFromAttribute(R.attr.background_tertiary))
                                            .padding(8.dp),
                                        colorFilter = ColorFilter.tint(
                                            getColorFromAttribute(R.attr.colorPrimary),
                                            blendMode = BlendMode.SrcIn
                                        )
                                    )
                                    } else {
                                        ResizableAsyncImage(
                                            url = perso.recipientPicture,
                                            modifier = Modifier
                                                .size(44.dp)
                                                .clip(CircleShape)
                                                .clarityMask(),
                                            contentScale = ContentScale.Crop,
                                            context = LocalContext.current,
                                        )
                                    }
                                }
                            }
                            // No start padding, because the avatar column already sets the gap;
                            // only the end is inset by margin_mid.
                            Column(
                                modifier = Modifier.padding(
                                    start = 0.dp,
                                    top = 0.dp,
                                    end = dimensionResource(R.dimen.margin_mid)
                                ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                                // clarityMask is applied to the row that shows the recipient's
                                // name.
                                Row(
                                    modifier = Modifier.clarityMask(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Any %s or %S placeholder (case-insensitive) is removed from
                                    // the format string, so the prefix is drawn alone and the
                                    // recipient follows as a separate bold Text.
                                    Text(
                                        text = stringResource(id = R.string.general_for_lbl)
                                            .replace("%S", "", ignoreCase = true),
                                        style = MaterialTheme.typography.titleLarge
                                    )
                                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_medium)))
                                    Text(
                                        text = perso.recipient.value,
                                        style = MaterialTheme.typography.titleLarge.copy(
                                            fontWeight = FontWeight.Bold
                                        )
                                    )
                                }
                                Text(
                                    text = perso.title.value,
                                    style = MaterialTheme.typography.titleMedium.copy(
                                        fontWeight = FontWeight.Bold
                                    ),
                                )
                                Row(
                                    modifier = Modifier,
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = stringResource(R.string.generic_status_lbl),
                                        style = MaterialTheme.typography.titleMedium.copy(
                                            color = getColorFromAttribute(R.attr.text_weak),
                                        )
                                    )
                                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_small)))
                                    // This repeats the Conversation cast done earlier, so it gives
                                    // the same value as status.
                                    Text(
                                        text = (perso.type as PersoDto.Type.Conversation).status.getConversationStatus(),
                                        style = MaterialTheme.typography.titleMedium.copy(
                                            color = getColorFromAttribute(R.attr.text_weak),
                                            fontWeight = FontWeight.Bold
                                        )
                                    )
                                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                                    // A completed conversation shows a 16dp check icon. Every
                                    // other status shows an 8dp dot whose color comes from
                                    // getStatusColor.
                                    if (status == PersoDto.ConversationStatus.COMPLETED) {
                                        Icon(
                                            imageVector = Icons.Filled.CheckCircle,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(16.dp)
                                                .align(Alignment.CenterVertically),
                                            tint = getColorFromAttribute(R.attr.decoration),
                                        )
                                    } else {
                                        Box(
                                            modifier = Modifier
                                                .clip(CircleShape)
                                                .size(8.dp)
                                                .background(status.getStatusColor())
                                                .align(Alignment.CenterVertically)
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                                // The description is built from three resource strings. Only the
                                // middle part, the exchange count with the second label padded by
                                // spaces, is bold. For example, with maxExchanges of 10 the middle
                                // part is " 10 " followed by the second label and a trailing
                                // space.
                                val string = buildAnnotatedString {
                                    withStyle(style = SpanStyle(fontWeight = FontWeight.W400)) {
                                        append(stringResource(R.string.conversations_description1_lbl))
                                    }
                                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                        append(" ${perso.maxExchanges} ${stringResource(R.string.conversations_description2_lbl)} ")
                                    }
                                    withStyle(style = SpanStyle(fontWeight = FontWeight.W400)) {
                                        append(stringResource(R.string.conversations_description3_lbl))
                                    }
                                }
                                Text(
                                    text = string,
                                    style = MaterialTheme.typography.bodySmall.copy(
                                        color = getColorFromAttribute(R.attr.text_weak),
                                    ),
                                )
                            }
                        }
                    }
                    item {
                        Column(
                            modifier = Modifier.padding(dimensionResource(R.dimen.margin_mid))
                        ) {
                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))

                            // Shown while no denial has been reported during this screen's life
                            // but the system still reports no microphone permission, for example
                            // before the first request.
                            AnimatedVisibility(
                                visible = micPermissionAccepted.value && !micPermissionGranted,
                                content = {
                                    Text(
                                        text = stringResource(R.string.access_mic_lbl),
                                        style = MaterialTheme.typography.bodySmall,
                                        color = getColorFromAttribute(R.attr.error),
                                    )
                                }
                            )
                            // Replaces the plain notice after a denial. Its try-again link repeats
                            // the launch steps inline: it records the attempt and composes the
                            // permission handler again.
                            AnimatedVisibility(
                                visible = !micPermissionAccepted.value,
                                content = {
                                    Box(
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(8.dp))
                                            .background(
                                                getColorFromAttribute(R.attr.error).copy(alpha = 0.1f)
                                            ),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        Row(
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.Top,
                                            modifier = Modifier.padding(dimensionResource(R.dimen.margin_mid))
                                        ) {

                                            Icon(
                                                imageVector = Icons.Outlined.Info,
                                                contentDescription = null,
                                                tint = getColorFromAttribute(R.attr.colorPrimary),
                                            )
                                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))

                                            Column(
                                                verticalArrangement = Arrangement.Top,
                                                horizontalAlignment = Alignment.Start
                                            ) {

                                                Text(
                                                    text = stringResource(R.string.access_mic_lbl),
                                                    style = MaterialTheme.typography.bodySmall.copy(
                                                        color = getColorFromAttribute(R.attr.text_weaker),
                                                    ),
                                                )
                                                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                                                Text(
                                                    text = stringResource(R.string.ai_bedtime_call_tryAgain_lbl),
                                                    style = MaterialTheme.typography.bodySmall.copy(
                                                        fontWeight = FontWeight.Bold,
                                                        color = getColorFromAttribute(R.attr.error),
                                                    ),
                                                    modifier = Modifier
                                                        .align(Alignment.CenterHorizontally)
                                                        .clickable {
                                                            viewModel.onLaunchAttempted()
                                                            showMicPermissionHandler.value = true
                                                        }
                                                )
                                            }
                                        }
                                    }
                                }
                            )
                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                            // An in-progress conversation shows only a warning card, with no
                            // call-to-action button.
                            if (status == PersoDto.ConversationStatus.IN_PROGRESS) {
                                InProgressWarningCard()
                            } else {
                                if (status == PersoDto.ConversationStatus.COMPLETED) {

                                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                                    // A null credit balance counts as 0. For example, with credits
                                    // 2 and creditCost 3 the check fails and the no-credit message
                                    // is shown; with credits 3 it passes.
                                    if ((profile.credits ?: 0) >= creditCost) {
                                        Text(
                                            text = stringResource(R.string.conversations_everyTimeYouvisit_lbl),
                                            style = MaterialTheme.typography.titleMedium.copy(
                                                color = getColorFromAttribute(R.attr.text_weak),
                                            )
                                        )
                                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                                    } else {
                                        Text(
                                            text = buildAnnotatedString {
                                                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                                    append(stringResource(R.string.conversations_noCreditLeft_lbl))
                                                }
                                                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                                    // creditCost is passed as the format argument of
                                                    // this string resource.
                                                    append(stringResource(R.string.conversations_needCreditsToCreateNewConversation_lbl, creditCost))
                                                }
                                            },
                                            style = MaterialTheme.typography.titleMedium
                                        )
                                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                                    }
                                } else{
                                    // All statuses other than IN_PROGRESS and COMPLETED get the
                                    // preparation view before the button.
                                    PrepareConversationView()
                                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                                }
                                // Shown for every status except IN_PROGRESS. The label and click
                                // action both use a fixed threshold of 3 credits, while the
                                // message above compares against creditCost. The button stays
                                // disabled after a denial until a grant from the try-again link
                                // sets micPermissionAccepted back to true.
                                PrimaryButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = getCtaText(status, profile.credits ?: 0),
                                    onClick = {
                                        handleCtaClick(status, profile, navigationCallbacks) {
                                            handleLaunchConversation()
                                        }
                                    },
                                    isEnabled= micPermissionAccepted.value,
                                    icon = Icons.Default.Mic
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Decides what the CTA does. For example, COMPLETED with 5 credits opens the conversation store,
 * COMPLETED with 2 credits opens the upsell with the profile, and any other status calls
 * onRequestPermission. The caller only shows the button when the status is not IN_PROGRESS.
 */
private fun handleCtaClick(
    status: PersoDto.ConversationStatus,
    profile: ProfileDto,
    navigationCallbacks: ConversationDetailsNavigationCallbacks,
    onRequestPermission: () -> Unit
) {
    // A null balance is treated as 0, which sends a completed conversation to the upsell branch.
    val credits = profile.credits ?: 0

    when {
        // Completed with enough credits: go to the conversation store
        status == PersoDto.ConversationStatus.COMPLETED && credits >= 3 -> {
            navigationCallbacks.navigateToStoreConversation()
        }
        // Completed with fewer than 3 credits: offer more credits
        status == PersoDto.ConversationStatus.COMPLETED && credits < 3 -> {
            navigationCallbacks.navigateToUpsell(profile)
        }
        // Not completed yet: start the conversation
        else -> {
            onRequestPermission()
        }
    }
}

/**
 * Uses the same three branches and the same threshold of 3 as handleCtaClick, so each label
 * matches its action; a change to one must be made in the other too.
 */
@Composable
fun getCtaText(conversationStatus: PersoDto.ConversationStatus,credits: Int) =
    if (conversationStatus == PersoDto.ConversationStatus.COMPLETED && credits >= 3) {
        stringResource(R.string.conversations_createAnotherConversation_btn)
    } else if (conversationStatus == PersoDto.ConversationStatus.COMPLETED && credits < 3) {
        stringResource(R.string.conversations_getMoreCredits_lbl)
    } else {
        stringResource(R.string.conversations_startConversation_btn)
    }

/**
 * As an expression, the when must cover every status constant, so adding a new status will not
 * compile until this function and getStatusColor both handle it.
 */
@Composable
fun PersoDto.ConversationStatus.getConversationStatus() =
    when (this) {
        PersoDto.ConversationStatus.UNRECOGNISED -> stringResource(id = R.string.call_status_failure_lbl)
        PersoDto.ConversationStatus.UNKNOWN -> stringResource(id = R.string.call_flatteningStatus_ready_lbl)
        PersoDto.ConversationStatus.IN_PROGRESS -> stringResource(id = R.string.error_general_lbl)
        PersoDto.ConversationStatus.COMPLETED -> stringResource(id = R.string.call_status_complete_lbl)
        PersoDto.ConversationStatus.ERRORED -> stringResource(id = R.string.call_flatteningStatus_ready_lbl)
    }

/**
 * On this screen the dot that uses this color is drawn only for statuses other than COMPLETED,
 * because a completed conversation shows the check icon instead.
 */
@Composable
fun PersoDto.ConversationStatus.getStatusColor() =
    when (this) {
        PersoDto.ConversationStatus.UNKNOWN -> getColorFromAttribute(R.attr.highlight)
        PersoDto.ConversationStatus.IN_PROGRESS -> getColorFromAttribute(R.attr.error)
        PersoDto.ConversationStatus.COMPLETED -> Color.Green
        PersoDto.ConversationStatus.UNRECOGNISED -> getColorFromAttribute(R.attr.error)
        PersoDto.ConversationStatus.ERRORED -> getColorFromAttribute(R.attr.highlight)
    }
