/*
 * Renders one page of a personalisation form as a Compose column. The column holds an optional
 * title or AI review header, the page's visible questions, optional upsell widgets, the AI review
 * choice, consent, a disclaimer and a credit notice. Data comes in through CreatePersoViewState,
 * the page's PageDto and CreatePersoFormStateOwner, and each user action leaves through a callback
 * parameter, so the screen keeps no answers of its own. Each visible question is wrapped in a Box
 * with its own BringIntoViewRequester, stored in a map keyed by input name, and the error-scroll
 * effect reads that map to reach a question. System input pages put all their questions in one
 * elevated card under the AI header, while other pages draw one column per block.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.findAttributeByName
import com.valnezo.pnp.findUpsellProductId
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.PageDto
import com.valnezo.pnp.data.perso.form.QTRecipient
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import com.valnezo.pnp.ui.forms.CreatePersoFormStateOwner
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import com.valnezo.pnp.ui.forms.compose.sections.AiReviewSection
import com.valnezo.pnp.ui.forms.compose.sections.ConsentSection
import com.valnezo.pnp.ui.forms.view.compose.widgets.ChildChristmasCountryLocation
import com.valnezo.pnp.ui.forms.view.compose.widgets.ChildFavoriteWidget
import com.valnezo.pnp.ui.forms.view.compose.widgets.ChildGiftWidget
import com.valnezo.pnp.ui.forms.view.compose.widgets.ChildSpecialEventPhotoWidget
import com.valnezo.pnp.ui.forms.view.compose.widgets.CountryLocationWidget
import com.valnezo.pnp.ui.forms.view.compose.widgets.FriendsAndFamilyNamesWidget
import com.valnezo.pnp.ui.forms.view.compose.widgets.JourneyUpsellWidgetView
import com.valnezo.pnp.ui.forms.view.compose.widgets.SantaNiceListFormWidgetView
import com.valnezo.pnp.ui.journey.JourneyPreview
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.CreditAmountFormView

/**
 * Stateless page renderer: besides remembered scroll state and the requester map, every value
 * shown comes from parameters, and every answer, consent or upsell click is forwarded to a
 * callback. The credit notice at the end shows only when pageIndex equals state.currentPage, the
 * page is the last one, a credit notice exists and isGeneratingData is exactly false. When
 * creditNoticeStringRes is null, it falls back to the default credits-charged string.
 */
@Composable
fun CreatePersoFormPageScreen(
    modifier: Modifier = Modifier,
    page: PageDto,
    pageIndex: Int,
    state: CreatePersoViewState,
    formStateOwner: CreatePersoFormStateOwner,
    recipientPage: RecipientPageDto?,
    assets: AssetUrls,
    availableLanguages: List<LocaleInfoDto>,
    args: CreatePersoViewModel.Args,
    title: String?,
    showConsent: Boolean,
    showTermsLink: Boolean,
    showDisclaimer: Boolean,
    showMarketingLink: Boolean,
    onPickImageFromGallery: (InputName) -> Unit,
    onPickImageFromCamera: (InputName) -> Unit,
    onRecipientSelected: (RecipientId) -> Unit,
    recipientState: ChooseRecipientViewState?,
    currentLanguage: LocaleInfoDto?,
    onRecipientLoadMore: () -> Boolean,
    onLanguageClick: () -> Unit,
    multiRecipientData: List<MergingDto>,
    onOpenMultiRecipientForm: (Int) -> Unit,
    onEditMultiRecipient: (Int, MergingDto) -> Unit,
    onEraseMultiRecipientConfirmed: () -> Unit,
    pronunciationStates: Map<String, CheckPronunciationViewState>,
    locale: String,
    onNameTextChange: (String, String) -> Unit,
    onCheckPreviousPronunciation: (String, NamePronunciationCode, String) -> Unit,
    onRetryPronunciation: (String) -> Unit,
    onOtherPronunciationOptions: (String, String) -> Unit,
    onTermsAccepted: (Boolean) -> Unit,
    onAiTermsAccepted: (Boolean) -> Unit,
    onMarketingAccepted: (Boolean) -> Unit,
    onAiReviewChoiceClicked: (Boolean) -> Unit,
    onReviewUpdated: (String) -> Unit,
    onShouldSendReview: (Boolean) -> Unit,
    onOpenWebPage: (String) -> Unit,
    isReadOnly: Boolean = false,
    isMandatory: Boolean = false,
    onQuestionAction: () -> Unit = {},
    scrollToFirstError: Int = 0,
    isScrollable: Boolean = true,
    showFakeQuestion: Boolean = true,
    onFakeUpsell: (String, Int) -> Unit = { _, _ -> },
    onFakeProductUpsell: (PnpProductId, Int) -> Unit = { _, _ -> },
    isThemed: Boolean = true,
) {
    // Remembered across recompositions so the scroll position survives state updates; it is only
    // attached when isScrollable is true.
    val scrollState = rememberScrollState()
    // Themed pages take their background from the form_background theme attribute; unthemed pages
    // always use plain white.
    val formBg = if (isThemed) getColorFromAttribute(R.attr.form_background) else Color.White

    // Maps a question's input name value to the requester of its wrapping Box. It is filled during
    // composition below and read by the error-scroll effect, so a key is only found once its
    // question has been composed.
    val requesters = remember { mutableStateMapOf<String, BringIntoViewRequester>() }

    // Keyed on scrollToFirstError, so the effect reruns only when that value changes. To scroll
    // again for the same page, a caller must pass a different positive number (for example 1, then
    // 2), because passing 1 twice does nothing.
    LaunchedEffect(scrollToFirstError) {
        // Zero, the default, and negative values never scroll, which lets the first composition
        // pass through silently.
        if (scrollToFirstError > 0) {
            // Walks the blocks in order, then their questions in order, skipping hidden ones. The
            // first question whose current error is HasError wins. For example, if questions A and
            // B are visible and both have errors, only A is brought into view.
            val firstErrorKey = page.blocks
                .flatMap { it.questions }
                .filterNot { it.isHidden }
                .firstOrNull { question ->
                    val error = formStateOwner.currentErrorOf(question.inputName)
                    // Only ErrorMessage.HasError counts; any other ErrorMessage value is treated
                    // as valid for scrolling purposes.
                    error is ErrorMessage.HasError
                }
                ?.inputName?.value

            // Null means no visible question has an error, so the page stays where it is.
            if (firstErrorKey != null) {
                // bringIntoView suspends inside the effect's coroutine. If no requester is
                // registered for the key, the safe call skips the scroll.
                requesters[firstErrorKey]?.bringIntoView()
            }
        }
    }

    // Scrolling and background are chained onto the caller's modifier, so caller modifiers come
    // first. The bottom padding sits inside the scrolled content.
    Column(
        modifier = modifier
            .then(
                if (isScrollable) {
                    // Fills the available height and scrolls vertically, so bringIntoView can move
                    // this column itself.
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                } else {
                    // Without scrolling, the column only spans the width and grows with its
                    // content. Any scrolling for bringIntoView then has to come from an enclosing
                    // container.
                    Modifier.fillMaxWidth()
                },
            ).background(color = formBg)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Form Title Section
        if (!page.isSystemInputPage &&
            title != null &&
            state.currentPage != 0
        ) {
            // Shown only on non-system pages with a title, and never while state.currentPage is 0.
            // The check reads the state's current page, not this page's pageIndex.
            PersoTitleSection(title)
            Spacer(Modifier.size(8.dp))
        }

        // AI Result
        if (page.isSystemInputPage) {
            // Only NewPerso and NewPersoFromScenario args carry a product type. Every other Args
            // variant passes null, which selects the non-stories header text.
            AiPageTopSection(
                when (args) {
                    is CreatePersoViewModel.Args.NewPerso -> args.productType
                    is CreatePersoViewModel.Args.NewPersoFromScenario -> args.productType
                    else -> null
                },
            )
        }
        // Gap of 16.dp on themed pages; unthemed pages get no gap.
        Spacer(modifier = Modifier.height(if (isThemed) 16.dp else 0.dp))

        // Questions field/widgets
        if (page.isSystemInputPage) {
            // System input pages put all visible questions of all blocks into a single white,
            // elevated card with rounded corners. They do not use per-block columns.
            Card(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(12.dp),
                colors =
                    CardDefaults.cardColors(
                        containerColor = Color.White,
                    ),
                elevation =
                    CardDefaults.cardElevation(
                        defaultElevation = 4.dp,
                    ),
            ) {
                Column(
                    modifier =
                        Modifier
                            .padding(dimensionResource(R.dimen.margin_mid)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Hidden questions are skipped, so they get neither a field nor a requester
                    // entry, and the error scroll cannot target them.
                    page.blocks.forEach { block ->
                        block.questions.filterNot { it.isHidden }.forEach { question ->
                            val questionRequester = remember { BringIntoViewRequester() }
                            // Registered on every composition under the question's input name. If
                            // two questions share a name, the later one overwrites the earlier
                            // entry.
                            requesters[question.inputName.value] = questionRequester
                            // The Box carries the bringIntoViewRequester modifier, so bringing it
                            // into view scrolls the whole question field, not just part of it.
                            Box(
                                modifier = Modifier.bringIntoViewRequester(questionRequester),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                QuestionField(
                                    question = question,
                                    owner = formStateOwner,
                                    recipientPage = recipientPage,
                                    assets = assets,
                                    availableLanguages = availableLanguages,
                                    args = args,
                                    onPickImageFromGallery = onPickImageFromGallery,
                                    onPickImageFromCamera = onPickImageFromCamera,
                                    onRecipientSelected = onRecipientSelected,
                                    recipientState = recipientState,
                                    currentLanguage = currentLanguage,
                                    onRecipientLoadMore = onRecipientLoadMore,
                                    onLanguageClick = onLanguageClick,
                                    multiRecipientData = multiRecipientData,
                                    onOpenMultiRecipientForm = onOpenMultiRecipientForm,
                                    onEditMultiRecipient = onEditMultiRecipient,
                                    onEraseMultiRecipientConfirmed = onEraseMultiRecipientConfirmed,
                                    pronunciationStates = pronunciationStates,
                                    currentLocaleLanguage = locale,
                                    onNameTextChange = onNameTextChange,
                                    onCheckPreviousPronunciation = onCheckPreviousPronunciation,
                                    onRetryPronunciation = onRetryPronunciation,
                                    onOtherPronunciationOptions = onOtherPronunciationOptions,
                                    isReadOnly = isReadOnly,
                                    isMandatory = isMandatory,
                                    onQuestionAction = onQuestionAction,
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Non-system pages render one column per block. Both branches pass the same arguments
            // to QuestionField, so a change to the question callbacks has to be made in both
            // places.
            page.blocks.forEach { block ->
                Column(
                    modifier =
                        Modifier
                            .then(if (isThemed) Modifier.padding(vertical = dimensionResource(R.dimen.margin_small)) else Modifier)
                            .then(
                                if (block.questions.none { it.type is QTRecipient }) {
                                    // Blocks with no QTRecipient question get a white background
                                    // and extra vertical padding. Blocks that contain a recipient
                                    // question draw directly on the form background.
                                    Modifier
                                        .background(Color.White)
                                        .padding(vertical = dimensionResource(R.dimen.margin_small))
                                } else {
                                    Modifier
                                },
                            ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The same per-question wrapping as the card branch: hidden questions are
                    // skipped and each visible one gets a remembered requester.
                    block.questions.filterNot { it.isHidden }.forEach { question ->
                        val questionRequester = remember { BringIntoViewRequester() }
                        // Keyed by the input name value, the same key the error-scroll effect
                        // looks up.
                        requesters[question.inputName.value] = questionRequester
                        Box(
                            modifier = Modifier.bringIntoViewRequester(questionRequester),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            QuestionField(
                                question = question,
                                owner = formStateOwner,
                                recipientPage = recipientPage,
                                assets = assets,
                                availableLanguages = availableLanguages,
                                args = args,
                                onPickImageFromGallery = onPickImageFromGallery,
                                onPickImageFromCamera = onPickImageFromCamera,
                                onRecipientSelected = onRecipientSelected,
                                recipientState = recipientState,
                                currentLanguage = currentLanguage,
                                onRecipientLoadMore = onRecipientLoadMore,
                                onLanguageClick = onLanguageClick,
                                multiRecipientData = multiRecipientData,
                                onOpenMultiRecipientForm = onOpenMultiRecipientForm,
                                onEditMultiRecipient = onEditMultiRecipient,
                                onEraseMultiRecipientConfirmed = onEraseMultiRecipientConfirmed,
                                pronunciationStates = pronunciationStates,
                                currentLocaleLanguage = locale,
                                onNameTextChange = onNameTextChange,
                                onCheckPreviousPronunciation = onCheckPreviousPronunciation,
                                onRetryPronunciation = onRetryPronunciation,
                                onOtherPronunciationOptions = onOtherPronunciationOptions,
                                isReadOnly = isReadOnly,
                                isMandatory = isMandatory,
                                onQuestionAction = onQuestionAction,
                            )
                        }
                    }
                }
            }
        }
        // Upsell widgets need all five conditions at once: the parameter flag and the state flag
        // are both on, the page is not a system input page, no block holds a QTRecipient question,
        // and at least one fake widget exists.
        if (showFakeQuestion &&
            state.showFakeQuestion &&
            !page.isSystemInputPage &&
            !page.blocks.any { block -> block.questions.any { it.type is QTRecipient } } &&
            state.fakeWidgets.isNotEmpty()
        ) {
            // isLastPage is true only when this page is the state's current page, it is the last
            // page and hasMagicPass is false. For example, the last page with a magic pass yields
            // false, and the journey upsell stays hidden.
            FakeQuestionWidgets(
                widgets = state.fakeWidgets,
                formCode = state.formCode.orEmpty(),
                isLastPage = pageIndex == state.currentPage && state.isLastPage && !state.hasMagicPass,
                journeyPreview = state.journeyPreview,
                onUpsell = onFakeUpsell,
                onProductUpsell = onFakeProductUpsell,
            )
        }

        // AI Result confirmation
        if (page.isSystemInputPage && state.isGeneratingData == false && state.isNotVulgar) {
            // Shown only on system input pages once isGeneratingData is exactly false and the
            // isNotVulgar state flag is true. Review text falls back to an empty string when the
            // state holds none.
            AiReviewSection(
                hasAcceptedAiResult = state.hasAcceptedAiResult,
                shouldSendReview = state.shouldSendReview,
                reviewMessage = state.reviewMessage.orEmpty(),
                onAiReviewChoiceClicked = onAiReviewChoiceClicked,
                onShouldSendReview = onShouldSendReview,
                onReviewUpdated = onReviewUpdated,
            )
        }
        // Terms and Conditions
        if (showConsent) {
            // Gap of margin_small between the content above and the consent section.
            Spacer(
                modifier =
                    Modifier.size(
                        dimensionResource(id = R.dimen.margin_small),
                    ),
            )
            // The AI terms link is always hidden from this screen, whatever the state holds. Terms
            // and marketing links follow the showTermsLink and showMarketingLink parameters.
            ConsentSection(
                termsAccepted = state.termsAccepted,
                aiTermsAccepted = state.aiTermsAccepted,
                marketAccepted = state.marketAccepted,
                showTermsField = showTermsLink,
                showMarketingField = showMarketingLink,
                showAiTermsLink = false,
                onTermsAccepted = onTermsAccepted,
                onAiTermsAccepted = onAiTermsAccepted,
                onMarketAccepted = onMarketingAccepted,
                onOpenWebPage = onOpenWebPage,
            )
        }

        // Perso Disclaimer
        if (showDisclaimer) {
            // Full-width, small secondary text, shown only when showDisclaimer is true.
            Text(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                text = stringResource(R.string.chp_call_form_disclaimer_lbl),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }

        // Credits to be used
        CreditAmountFormView(
            creditAmount = state.creditAmount,
            assets = assets,
            show =
                pageIndex == state.currentPage &&
                    state.isLastPage &&
                    state.hasCreditNotice &&
                    state.isGeneratingData == false,
            resHookText = state.creditNoticeStringRes ?: R.string.conversations_creditsCharged_android_lbl,
        )
    }
}

/**
 * Header above the AI review card. STORIES selects the reviewScript text, and any other product
 * type, including null, selects reviewScript2.
 */
@Composable
private fun AiPageTopSection(
    type: StoreProductType?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Centered title whose text depends only on whether the type is STORIES.
        Text(
            modifier =
                Modifier
                    .padding(16.dp),
            text =
                if (type == StoreProductType.STORIES) {
                    stringResource(R.string.aiForm_reviewScript_lbl)
                } else {
                    stringResource(R.string.aiForm_reviewScript2_lbl)
                },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )

        // Decorative down arrow pointing at the card below. Its null contentDescription keeps
        // accessibility services from announcing it.
        Icon(
            imageVector = Icons.Filled.ArrowDownward,
            contentDescription = null,
            modifier =
                Modifier
                    .size(48.dp)
                    .padding(top = 8.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * Draws upsell widgets chosen by widget name. A widget named journey_form_widget takes over the
 * whole list: when it exists, no other widget is drawn.
 */
@Composable
private fun FakeQuestionWidgets(
    widgets: List<WidgetDto>,
    formCode: String,
    isLastPage: Boolean,
    journeyPreview: JourneyPreview,
    onUpsell: (String, Int) -> Unit,
    onProductUpsell: (PnpProductId, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // find returns the first widget with that name, so any later duplicates are ignored.
        val journeyWidget = widgets.find { it.name == "journey_form_widget" }
        if (journeyWidget != null) {
            // The journey widget appears only on the last page. On earlier pages nothing is drawn,
            // and the other widgets still stay hidden because this is the journey branch.
            if (isLastPage) {
                // A click passes the id returned by findUpsellProductId for the widget and the
                // fixed product code, plus the widget's redirection id for this form, to
                // onProductUpsell.
                JourneyUpsellWidgetView(
                    widget = journeyWidget,
                    journeyPreview = journeyPreview,
                    onClick = {
                        onProductUpsell(
                            findUpsellProductId(journeyWidget, PnpProductId("SUB03")),
                            redirectionIdOf(formCode, journeyWidget),
                        )
                    },
                )
            }
        } else {
            // Each widget builds its own click handler that reports the widget's name and its
            // redirection id to onUpsell.
            widgets.forEach { widget ->
                val onWidgetClick = { onUpsell(widget.name, redirectionIdOf(formCode, widget)) }
                // Dispatch is by exact name string. Several names share one composable, and
                // unknown names render nothing. A new widget type therefore needs a new branch
                // here before it can appear.
                when (widget.name) {
                    "present_photo_frch19_form_widget" -> ChildGiftWidget(widget, onWidgetClick)
                    "santa_nice_list_frch19_form_widget" -> SantaNiceListFormWidgetView(widget, onWidgetClick)
                    "child_photo_childs_life_frch19_form_widget" -> ChildSpecialEventPhotoWidget(widget, onWidgetClick)
                    "child_country_location_city_frch19_form_widget" -> CountryLocationWidget(widget, onWidgetClick)
                    "child_favorite_frch19_form_widget" -> ChildFavoriteWidget(widget, onWidgetClick)
                    "child_christmas_country_location_city_frxe02_form_widget" ->
                        ChildChristmasCountryLocation(widget, onWidgetClick)
                    "friends_and_family_names_form_widget" -> FriendsAndFamilyNamesWidget(widget, onWidgetClick)
                    "friends_and_family_names_frch19_form_widget" -> FriendsAndFamilyNamesWidget(widget, onWidgetClick)
                    "santa_nice_list_form_widget" -> SantaNiceListFormWidgetView(widget, onWidgetClick)
                    "child_home_location_frxe02_form_widget" -> ChildSpecialEventPhotoWidget(widget, onWidgetClick)
                    "child_special_event_photo_form_widget" -> ChildSpecialEventPhotoWidget(widget, onWidgetClick)
                    else -> Unit
                }
            }
        }
    }
}

/**
 * White header block: the page title in small type above a fixed "answer the questions" heading,
 * both in black regardless of theme.
 */
@Composable
private fun PersoTitleSection(
    title: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's title string, shown as the smaller line above the heading.
        Text(
            text = title,
            color = Color.Black,
            style = MaterialTheme.typography.bodySmall,
        )
        // Fixed heading from resources, identical on every titled page.
        Text(
            text = stringResource(R.string.form_header_answerTheQuestions_lbl),
            color = Color.Black,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * Reads the widget attribute named scenario_redirection_ followed by the form code and parses it
 * as an Int. For example, with formCode "ABC" and attribute value "12" the result is 12. A missing
 * attribute or a non-numeric value gives 0, and an empty form code looks up just
 * "scenario_redirection_".
 */
private fun redirectionIdOf(
    formCode: String,
    widget: WidgetDto,
): Int = widget.findAttributeByName("scenario_redirection_$formCode")?.toIntOrNull() ?: 0

/**
 * Preview of the AI header with the STORIES type, so it shows the reviewScript text variant.
 */
@Preview
@Composable
fun AiTopSectionPreview() {
    AiPageTopSection(StoreProductType.STORIES)
}
