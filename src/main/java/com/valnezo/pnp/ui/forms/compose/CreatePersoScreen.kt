/*
 * Renders the multi-page creation form from the view model's state flow, choosing among a loading
 * indicator, an error message and a swipeable pager of form pages according to the form's load
 * status. The top bar title and save action depend on both the state and the screen args, and a
 * translucent progress overlay covers the content while submitting. The pager and the view model's
 * currentPage are synchronised in both directions by two LaunchedEffects. Each page is drawn by
 * CreatePersoFormPageScreen: most callbacks are passed through unchanged, and the rest go to view
 * model methods. NavigationButtons draws the bottom Back/Next row and UpsellBanner draws the
 * premium prompt.
 */
package com.valnezo.pnp.ui.forms.compose

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.Failed
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.Loading
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ScenarioType
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import com.valnezo.pnp.ui.navigation.ScreenViewNames
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ProgressIndicator

/**
 * Switches the top bar text button between two behaviours. While false, a click calls
 * sendDraft(null) and the label is the save-draft string. When true, a click saves only the
 * recipient or sends now, and the label is the generic save string.
 */
private const val SHOW_RECIPIENT_TOP_SAVE = false

/**
 * Primary entry point for the Create Perso flow as a Compose Screen.
 *
 * This composable observes state from [CreatePersoViewModel] and delegates heavy lifting
 * to [CreatePersoFormPageScreen] for each form page.
 *
 * It handles:
 * - TopAppBar with Back, Title, and Save Draft action.
 * - BottomBar with Next/Back navigation buttons.
 * - HorizontalPager for swiping between form pages.
 * - Loading/Error states for the initial form loading.
 * - Submission Overlay.
 */
@Composable
fun CreatePersoScreen(
    viewModel: CreatePersoViewModel,
    args: CreatePersoViewModel.Args,
    assets: AssetUrls,
    availableLanguages: List<LocaleInfoDto>,
    currentRecipientId: String?,
    onNavigateBack: () -> Unit,
    onPickImageFromGallery: (InputName) -> Unit,
    onPickImageFromCamera: (InputName) -> Unit,
    onRecipientSelected: (RecipientId) -> Unit,
    recipientsState: ChooseRecipientViewState?,
    selectedLanguage: LocaleInfoDto?,
    onRecipientLoadMore: () -> Boolean,
    onLanguageClick: () -> Unit,
    multiRecipientData: List<MergingDto>,
    onOpenMultiRecipientForm: (Int) -> Unit,
    onEditMultiRecipient: (Int, MergingDto) -> Unit,
    onEraseMultiRecipientConfirmed: () -> Unit,
    onOpenWebPage: (String) -> Unit,
    onUpgradeClicked: () -> Unit,
    onWidgetUpsell: (String, Int) -> Unit,
    onJourneyUpsell: (PnpProductId, Int) -> Unit,
    pronunciationStates: Map<String, CheckPronunciationViewState>,
    locale: String,
    onNameTextChange: (String, String) -> Unit,
    onCheckPreviousPronunciation: (String, NamePronunciationCode?, String) -> Unit,
    onRetryPronunciation: (String) -> Unit,
    onOtherPronunciationOptions: (String, String) -> Unit,
    onAskExit: () -> Unit,
    modifier: Modifier = Modifier,
    imageCapture: Int = 0,
    onScreenViewed: (String) -> Unit = {},
) {
    // Until observeState emits, the screen composes with a freshly constructed default
    // CreatePersoViewState. The `by` delegate makes every later read of state, including reads
    // inside effect lambdas, return the latest collected value.
    val state by viewModel.observeState().collectAsState(initial = CreatePersoViewState())
    // Captured once here so the title and the Back/Next labels, which need a Context to be
    // resolved, can be formatted inside composable lambdas.
    val context = LocalContext.current

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(getColorFromAttribute(R.attr.form_background)),
        topBar = {
            TopAppBar(
                title = {
                    val titleRes = state.getTitle(args)
                    Text(text = titleRes?.formatWith(context) ?: "")
                },
                navigationIcon = {
                    IconButton(onClick = { viewModel.onBackClick() }) {
                        // The top back arrow uses the same viewModel.onBackClick handler as the
                        // bottom Back button, so both go through the view model's back logic.
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_back_black_24dp),
                            contentDescription = null,
                        )
                    }
                },
                actions = {
                    if (state.saveDraftVisible && args !is CreatePersoViewModel.Args.EditRecipient && args !is CreatePersoViewModel.Args.NewRecipient && args !is CreatePersoViewModel.Args.EditPerso && args !is CreatePersoViewModel.Args.UpdateJourney) {
                        // The action only appears when state.saveDraftVisible is true and the args
                        // are not EditRecipient, NewRecipient, EditPerso or UpdateJourney. For
                        // those four flows the top bar has no action at all.
                        TextButton(onClick = {
                            if (SHOW_RECIPIENT_TOP_SAVE) {
                                // Journey-related args save only the recipient, and any other args
                                // send immediately.
                                if (args is CreatePersoViewModel.Args.UpdateJourney || (args is CreatePersoViewModel.Args.NewRecipient && args.forJourney)) {
                                    viewModel.onSaveRecipientOnlyClick()
                                } else {
                                    viewModel.onSendNowClick()
                                }
                            } else {
                                viewModel.sendDraft(null)
                            }
                        }) {
                            // The label is chosen by the same constant as the click handler, so
                            // the text always matches the action that runs.
                            Text(
                                text = stringResource(
                                    if (SHOW_RECIPIENT_TOP_SAVE) {
                                        R.string.general_save_lbl
                                    } else {
                                        R.string.form_saveDraft_lbl
                                    },
                                ),
                                color = MaterialTheme.colorScheme.onSurface,
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White,
                ),
            )
        },
        bottomBar = {
            AnimatedVisibility(
                visible = state.navigationVisible,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Next passes askBack = false only for NewRecipient args and true for every other
                // flow. Back maps straight to the view model. The whole row fades with
                // state.navigationVisible.
                NavigationButtons(
                    state = state,
                    onBackClick = { viewModel.onBackClick() },
                    onNextClick = { viewModel.onNextClick(askBack = args !is CreatePersoViewModel.Args.NewRecipient) },
                    context = context,
                )
            }
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Copied into a local val so the `is Loaded` branch can smart-cast it and read data.
            val formState = state.form

            when (formState) {
                // Fills the area with the form background so nothing behind the loading indicator
                // shows through while the form loads.
                Loading -> {
                    // Center loading indicator
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(getColorFromAttribute(R.attr.form_background)),
                        contentAlignment = Alignment.Center,
                    ) {
                        ProgressIndicator()
                    }
                }

                // A failed load shows only a generic error text; this branch offers no retry
                // control.
                Failed -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = stringResource(R.string.generic_error_lbl),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }

                is Loaded -> {
                    // From here on, the layout uses the loaded form's page list and count.
                    val form = formState.data
                    val pageCount = form.pageCount
                    // The analytics name is derived from the args, the view model's current page,
                    // and whether page 0 (not the current page) is a recipient page.
                    val screenName = ScreenViewNames.forFormPage(
                        args = args,
                        currentPage = state.currentPage,
                        isRecipientPage = form.isRecipientPage(0),
                    )
                    // Keyed on the name, so onScreenViewed fires once per distinct screen name.
                    // Recompositions that produce the same name do not report again.
                    LaunchedEffect(screenName) {
                        onScreenViewed(screenName)
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                    ) {
                        // Sits in the Column above the pager, so when the banner fades in it
                        // pushes the pager down instead of overlapping it.
                        AnimatedVisibility(
                            visible = state.upsellVisible,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            UpsellBanner(onClick = onUpgradeClicked)
                        }

                        // The pager reads its page count through a lambda. Here it returns the
                        // loaded form's pageCount.
                        val pageCountForPager = pageCount

                        // Pager Sync Logic
                        val pagerState = rememberPagerState(
                            initialPage = state.currentPage,
                            pageCount = { pageCountForPager },
                        )

                        // Sync ViewModel -> Pager (Programmatic)
                        LaunchedEffect(state.currentPage) {
                            // initialPage only applies when the pager state is first remembered;
                            // later page changes from the view model arrive through this effect.
                            // The guard skips animating when the pager is already on that page,
                            // for example right after a user swipe was reported back to the view
                            // model.
                            if (pagerState.currentPage != state.currentPage) {
                                pagerState.animateScrollToPage(state.currentPage)
                            }
                        }

                        // Sync Pager -> ViewModel (User Interaction)
                        LaunchedEffect(pagerState) {
                            // Keyed on pagerState, so this collector lives as long as the pager.
                            // It reports each settled page change to the view model, unless the
                            // view model already holds that page, which prevents an echo of
                            // programmatic scrolls.
                            snapshotFlow { pagerState.currentPage }.collect { page ->
                                if (page != state.currentPage) {
                                    viewModel.onPageChanged(page)
                                }
                            }
                        }

                        // weight(1f) gives the pager all the height left below the upsell banner.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                        ) { pageIndex ->
                            val page = form.pageAt(pageIndex)
                            // Recipient pages are recognised by their runtime type, and that type
                            // decides whether recipientPageDto is passed below.
                            val isRecipientPage = page is RecipientPageDto
                            // In AI mode outside the CONVERSATION scenario, the last page counts
                            // as the final non-AI page. For example, with pageCount 5 and
                            // pageCountWithoutAi 3, page 2 is the last page; otherwise page 4 is.
                            val isLastPage = if (state.isAi && state.scenarioType != ScenarioType.CONVERSATION) {
                                pageIndex == form.pageCountWithoutAi - 1
                            } else {
                                pageIndex == pageCount - 1
                            }

                            // Terms are shown only on the last page, only when that page is not a
                            // recipient page, and only for NewPerso, NewPersoFromScenario or
                            // EditPerso args.
                            val showCgu = isLastPage && !form.isRecipientPage(pageIndex) &&
                                (args is CreatePersoViewModel.Args.NewPerso || args is CreatePersoViewModel.Args.NewPersoFromScenario || args is CreatePersoViewModel.Args.EditPerso)

                            // The same page is passed a second time, cast to RecipientPageDto,
                            // only when the type check above held; otherwise null is passed. The
                            // terms, marketing, AI review and regeneration callbacks call view
                            // model methods directly rather than going through this function's
                            // parameters.
                            CreatePersoFormPageScreen(
                                page = page,
                                pageIndex = pageIndex,
                                state = state,
                                formState = viewModel.formStateOwner,
                                recipientPageDto = if (isRecipientPage) page as RecipientPageDto else null,
                                assets = assets,
                                availableLanguages = availableLanguages,
                                args = args,
                                currentRecipientId = currentRecipientId,
                                showCgu = showCgu,
                                showEmail = state.showMarketEmail,
                                showCallDisclaimer = state.showCallDisclaimer,
                                isAi = state.isAi,
                                onPickImageFromGallery = onPickImageFromGallery,
                                onPickImageFromCamera = onPickImageFromCamera,
                                onRecipientSelected = onRecipientSelected,
                                recipientsState = recipientsState,
                                selectedLanguage = selectedLanguage,
                                onRecipientLoadMore = onRecipientLoadMore,
                                onLanguageClick = onLanguageClick,
                                multiRecipientData = multiRecipientData,
                                onOpenMultiRecipientForm = onOpenMultiRecipientForm,
                                onEditMultiRecipient = onEditMultiRecipient,
                                onEraseMultiRecipientConfirmed = onEraseMultiRecipientConfirmed,
                                pronunciationStates = pronunciationStates,
                                locale = locale,
                                onNameTextChange = onNameTextChange,
                                onCheckPreviousPronunciation = onCheckPreviousPronunciation,
                                onRetryPronunciation = onRetryPronunciation,
                                onOtherPronunciationOptions = onOtherPronunciationOptions,
                                onTermsAcceptedChanged = { viewModel.onTermsAcceptedChanged(it) },
                                onAiTermsAcceptedChanged = { viewModel.onAiTermsAcceptedChanged(it) },
                                onMarketingAcceptedChanged = { viewModel.onMarketingAcceptedChanged(it) },
                                onAiReviewChoice = { viewModel.onAiReviewChoice(it) },
                                onReviewMessageUpdated = { viewModel.onReviewMessageUpdated(it) },
                                onShouldSendReviewChanged = { viewModel.onShouldSendReviewChanged(it) },
                                onOpenWebPage = onOpenWebPage,
                                isGeneratingInputData = state.isGeneratingData,
                                isGeneratingInputDataFailed = state.generationFailed,
                                onRetryGenerateInputData = { viewModel.generateSystemInputData() },
                                imageCapture = imageCapture,
                                onWidgetUpsell = onWidgetUpsell,
                                onJourneyUpsell = onJourneyUpsell,
                            )
                        }
                    }
                }
            }

            // Submit Overlay
            AnimatedVisibility(
                visible = state.isSubmitting,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Declared after the form content in the same Box, so it draws on top. It dims
                // everything under a 60% white layer with a centred indicator while
                // state.isSubmitting is true.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White.copy(alpha = 0.6f)),
                    contentAlignment = Alignment.Center,
                ) {
                    ProgressIndicator()
                }
            }
        }
    }
}

/**
 * Bottom navigation row whose visibility, enabled flags and labels all come from
 * CreatePersoViewState.
 */
@Composable
internal fun NavigationButtons(
    state: CreatePersoViewState,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    context: Context,
    modifier: Modifier = Modifier,
) {
    // The white background and 16dp padding keep the row visually separate from the form content
    // scrolling above it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Both buttons use weight(1f), so they split the width equally. When Back is hidden, Next
        // takes the full row.
        if (state.isBackVisible) {
            // Back can be visible but disabled through state.backEnabled; it uses outlined styling
            // with brand-red content.
            OutlinedButton(
                onClick = onBackClick,
                modifier = Modifier.weight(1f),
                enabled = state.backEnabled,
                colors = androidx.compose.material3.ButtonDefaults.outlinedButtonColors(
                    contentColor = colorResource(R.color.pnpRed),
                ),
            ) {
                // The label comes from the state and the Context, so its text can vary with the
                // current page and flow.
                Text(
                    text = state.getBackLabel(context),
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Next is always present in this row, and state.nextButtonEnabled controls whether it can
        // be clicked.
        Button(
            onClick = onNextClick,
            modifier = Modifier.weight(1f),
            enabled = state.nextButtonEnabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.pnpRed),
                contentColor = Color.White,
            ),
        ) {
            // Like the Back label, this text is resolved from the state with the Context and can
            // change per page.
            Text(
                text = state.getNextLabel(context),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Premium-only prompt shown above the pager; its single action is the supplied onClick, which the
 * screen wires to onUpgradeClicked.
 */
@Composable
private fun UpsellBanner(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Content is centred horizontally on the theme surface colour across the full width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.surface,
            )
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The bottom padding separates the message from the upgrade button beneath it.
        Text(
            text = stringResource(R.string.form_premiumonly_lbl),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        // Uses the same brand-red filled styling as the Next button.
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.pnpRed),
                contentColor = Color.White,
            ),
        ) {
            // The button label is a fixed string resource, not derived from any state.
            Text(stringResource(R.string.general_becomepremium_lbl))
        }
    }
}

/**
 * Design-time preview of the bottom row only, with no-op callbacks.
 */
@Preview
@Composable
fun NavigationButtonsPreview() {
    // Wrapped in the default MaterialTheme so the colour scheme reads in NavigationButtons resolve
    // in the preview.
    MaterialTheme {
        // A default CreatePersoViewState decides which buttons are visible and enabled in the
        // preview, and LocalContext supplies the Context used to resolve the labels.
        NavigationButtons(
            state = CreatePersoViewState(),
            onBackClick = {},
            onNextClick = {},
            context = LocalContext.current,
        )
    }
}
