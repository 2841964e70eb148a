/*
 * Holds ready-made composable lambdas for the Kinder landing page: a button label, two dimmed
 * processing overlays, header and banner pieces, three fixed setups of KinderActiveContent, and a
 * column for when the partnership is unavailable. Each lambda is a val of an object, so it is
 * built once, when the object is first used, and the same instance is handed out on every
 * recomposition. String resources and LocalContext are read only when a lambda runs inside a
 * composition, so text follows the current locale. The content setups pass sample values, and
 * their callbacks are empty lambdas or null, so interacting with them changes nothing.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.FormId
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.forms.CreatePersoFormStateOwner
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ProgressIndicator

/**
 * Composable lambdas shared by the landing page screen and its previews.
 */
object `ComposableSingletons$KinderLandingPageScreenKt` {
    /**
     * Content slot for a button, which is why the receiver is RowScope; the label comes from a
     * string resource and is centred in case it wraps onto several lines.
     */
    internal val `lambda$-871391695`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.kinder_inactive_view_btn),
            textAlign = TextAlign.Center
        )
    }

    // Dimmed full-screen overlay shown while the video is being processed
    internal val `lambda$902022216`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize().background(color = Color.Black.copy(alpha = 0.5f)),
            contentAlignment = Alignment.Center
        ) {
            // Stacks the spinner above its label with 8dp between them, centred across the
            // overlay's width.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // White, so the spinner stands out against the half-transparent black backdrop.
                CircularProgressIndicator(color = Color.White)
                // Builds the label from the localized processing text, a single space, and the
                // title MyCreationFlowNavigation gives for StoreProductType.VIDEO;
                // LocalContext.current can only be read here because this runs inside a
                // composition.
                Text(
                    stringResource(R.string.player_processing_lbl) + " " + MyCreationFlowNavigation.getTitle(
                        StoreProductType.VIDEO, LocalContext.current),
                    color = Color.White,
                )
            }
        }

    }

    /**
     * Shows the same fixed pair of logo URLs that the unavailable-state column below passes to
     * KinderHeaderLogos.
     */
    internal val `lambda$201747521`: @Composable () -> Unit = {
        KinderHeaderLogos(
            left = "https://assets.example/prod/default/c69k/wf25eob86/862bdf1f0f51c02f181e01852b246d67.png",
            right = "https://assets.example/prod/default/gki3/jmbb6v41k/34f4b0c8a77dddb598f43fa67b12843a.png",
        )
    }

    /**
     * Passes null as the first argument, fixed English text, and an empty callback, so the banner
     * does nothing when tapped.
     */
    internal val `lambda$696590843`: @Composable () -> Unit = {
        KinderTopBanner(null, "Create a personalised video from Santa!", {})
    }

    /**
     * Activated setup: isActivated, showSendForm, videosRemaining and hideNotKinderButton are
     * true, and other videos are shown with loading off. viewState and the state owner's
     * StateStore each get their own CreatePersoViewState, built with step 0 and null form and
     * template. The store is not remembered, so every run of this lambda creates a fresh one.
     * isFormValid always returns false.
     */
    internal val `lambda$1377600423`: @Composable () -> Unit = {
        KinderActiveContent(
            viewState = CreatePersoViewState(step = 0, form = null, template = null),
            state = CreatePersoFormStateOwner(StateStore(CreatePersoViewState(step = 0, form = null, template = null))),
            args = CreatePersoViewModel.Args.NewRecipient(FormId(0)),
            cursors = AssetUrls(emptyMap()),
            locales = emptyList(),
            onPronunciationMessageButtonClicked = null,
            shouldMoveToNextStep = true,
            showVideoButtonEnabled = false,
            showOtherVideos = true,
            otherVideosLoading = false,
            onDiscoverOtherVideosClicked = {},
            numberVideosMessage = "Create 4 videos",
            videosRemaining = true,
            hideNotKinderButton = true,
            remainingVideosMaxReachedMessage = "Limited number of calls available",
            isActivated = true,
            showSendForm = true,
            wording = stringResource(R.string.kinder_form_implicitConsent_lbl),
            tryAgain = {},
            validateForm = {},
            validateBible = {},
            onAssetReady = {},
            render = null,
            submittedIds = null,
            isFormValid = { false },
            onCreateVideoClicked = {},
            mergingOptions = emptyList(),
            fieldIdProvider = {},
            onSetSelectedMerge = { fieldId, merge -> },
            updateRecipient = {},
            pronunciationViewStates = emptyMap(),
            locale = "en",
            onPronunciationMessageReplayed = { fieldId, lang -> },
            onPronunciationRecorded = { fileName, namePronunciationCode, fieldId -> },
            updateRecipientLanguage = { },
            onFieldClicked = { templateId, fieldId -> }
        )
    }

    /**
     * Setup that is neither activated nor showing the send form: no videos remain, other videos
     * are hidden while otherVideosLoading is true, the not-Kinder button stays visible, and the
     * max-reached message is empty.
     */
    internal val `lambda$-161539551`: @Composable () -> Unit = {
        KinderActiveContent(
            viewState = CreatePersoViewState(step = 0, form = null, template = null),
            state = CreatePersoFormStateOwner(StateStore(CreatePersoViewState(step = 0, form = null, template = null))),
            args = CreatePersoViewModel.Args.NewRecipient(FormId(0)),
            cursors = AssetUrls(emptyMap()),
            locales = emptyList(),
            onPronunciationMessageButtonClicked = null,
            shouldMoveToNextStep = true,
            showVideoButtonEnabled = false,
            showOtherVideos = false,
            otherVideosLoading = true,
            onDiscoverOtherVideosClicked = {},
            numberVideosMessage = "Create my 1st video",
            videosRemaining = false,
            hideNotKinderButton = false,
            remainingVideosMaxReachedMessage = "",
            isActivated = false,
            showSendForm = false,
            wording = stringResource(R.string.kinder_form_implicitConsent_lbl),
            tryAgain = {},
            validateForm = {},
            validateBible = {},
            onAssetReady = {},
            render = null,
            submittedIds = null,
            isFormValid = { false },
            onCreateVideoClicked = {},
            mergingOptions = emptyList(),
            fieldIdProvider = {},
            onSetSelectedMerge = { fieldId, merge -> },
            updateRecipient = {},
            pronunciationViewStates = emptyMap(),
            locale = "en",
            onPronunciationMessageReplayed = { fieldId, lang -> },
            onPronunciationRecorded = { fileName, namePronunciationCode, fieldId -> },
            updateRecipientLanguage = { },
            onFieldClicked = { templateId, fieldId -> }
        )
    }

    /**
     * Unlike the other two setups, shouldMoveToNextStep is false and showVideoButtonEnabled is
     * true. The other flags are off, other videos are shown with loading off, and both message
     * strings are empty.
     */
    internal val `lambda$319134013`: @Composable () -> Unit = {
        KinderActiveContent(
            viewState = CreatePersoViewState(step = 0, form = null, template = null),
            state = CreatePersoFormStateOwner(StateStore(CreatePersoViewState(step = 0, form = null, template = null))),
            args = CreatePersoViewModel.Args.NewRecipient(FormId(0)),
            cursors = AssetUrls(emptyMap()),
            locales = emptyList(),
            onPronunciationMessageButtonClicked = null,
            shouldMoveToNextStep = false,
            showVideoButtonEnabled = true,
            showOtherVideos = true,
            otherVideosLoading = false,
            onDiscoverOtherVideosClicked = {},
            numberVideosMessage = "",
            videosRemaining = false,
            hideNotKinderButton = false,
            remainingVideosMaxReachedMessage = "",
            isActivated = false,
            showSendForm = false,
            wording = stringResource(R.string.kinder_form_implicitConsent_lbl),
            tryAgain = {},
            validateForm = {},
            validateBible = {},
            onAssetReady = {},
            render = null,
            submittedIds = null,
            isFormValid = { false },
            onCreateVideoClicked = {},
            mergingOptions = emptyList(),
            fieldIdProvider = {},
            onSetSelectedMerge = { fieldId, merge -> },
            updateRecipient = {},
            pronunciationViewStates = emptyMap(),
            locale = "en",
            onPronunciationMessageReplayed = { fieldId, lang -> },
            onPronunciationRecorded = { fileName, namePronunciationCode, fieldId -> },
            updateRecipientLanguage = { },
            onFieldClicked = { templateId, fieldId -> }

        )
    }

    /**
     * Same dimmed, centred layout as the animated overlay above, but with no
     * AnimatedVisibilityScope receiver, so it can be placed without an AnimatedVisibility around
     * it; it also uses ProgressIndicator and a fixed label.
     */
    internal val `lambda$752295122`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize().background(color = Color.Black.copy(alpha = 0.5f)),
            contentAlignment = Alignment.Center
        ) {
            // Same 8dp spacing and horizontal centring as the animated overlay, so the two look
            // alike.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Uses the app's own ProgressIndicator with its defaults rather than a white
                // CircularProgressIndicator.
                ProgressIndicator()
                    // A fixed English label that, unlike the animated overlay's, is not read from
                    // resources and has no product title.
                    Text(
                    "Processing...",
                    color = Color.White,
                )
            }
        }
    }

    // Content shown when the partnership is not available
    internal val `lambda$-788295621`: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Same logo URLs as the standalone header lambda, placed first in this top-aligned,
            // start-aligned column.
            KinderHeaderLogos(
                left = "https://assets.example/prod/default/c69k/wf25eob86/862bdf1f0f51c02f181e01852b246d67.png",
                right = "https://assets.example/prod/default/gki3/jmbb6v41k/34f4b0c8a77dddb598f43fa67b12843a.png",
            )
            // Banner with a fixed unavailability title; its first argument is null and its
            // callback is empty.
            KinderTopBanner(null, "Choco Pals is currently unavailable", {})

            // Copies the theme's bodyMedium style and changes only the weight and style, so size,
            // colour and line height still come from MaterialTheme.
            val style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic
            )

            // Fills the width with 16dp of side padding, so long text wraps inside the column
            // rather than running to the screen edges.
            Text(
                "Choco Pals is not available at this time. Check back later!",
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                style = style
            )
            // Full-width button with 24dp of side padding, inset further than the 16dp used by the
            // message text above it.
            PrimaryButton(
                text = "Discover other videos",
                onClick = {

                },
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 8.dp)
            )
        }
    }
}
