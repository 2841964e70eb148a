/*
 * Builds the Kinder partnership landing page in Jetpack Compose entirely from state and callbacks
 * handed in by the caller, so none of these composables owns a view model. KinderLandingPageScreen
 * stacks the logo row and the banner in one scrolling column, then shows either the
 * single/multiple recipient choice or KinderActiveContent, which lays out the visible form
 * questions and the Kinder call to action. State flows down as parameters, and user actions flow
 * back up through the lambdas, mostly passed through unchanged. The one piece of shared state is a
 * map from question input name to BringIntoViewRequester. KinderActiveContent fills it as fields
 * compose, and the screen's effect reads it to scroll to the first field in error.
 * ShrinkingCtaText reacts to its own layout result, lowering the font size until the label fits.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.PageDto
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewState
import com.valnezo.pnp.ui.forms.CreatePersoFormStateOwner
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import com.valnezo.pnp.ui.forms.compose.QuestionField
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

@Preview(showBackground = true)
@Composable
fun KinderHeaderLogosPreview() {
    PnpTheme {

    }
}

@Preview(showBackground = true)
@Composable
fun KinderTopBannerPreview() {
    PnpTheme {

    }
}

@Preview(name = "Active - Bundle with all CTAs", showBackground = true)
@Composable
fun KinderActiveContentBundlePreview() {
    PnpTheme {

    }
}

@Preview(name = "Active - Single with redirect", showBackground = true)
@Composable
fun KinderActiveContentSinglePreview() {
    PnpTheme {

    }
}

@Preview(name = "Active - Form loading", showBackground = true)
@Composable
fun KinderActiveContentLoadingPreview() {
    PnpTheme {

    }
}

@Preview(name = "Loading overlay", showBackground = true)
@Composable
fun KinderLoadingOverlayPreview() {
    PnpTheme {

    }
}

@Preview(name = "Kinder Inactive", showBackground = true)
@Composable
fun KinderInactivePreview() {
    PnpTheme {

    }
}

/**
 * Test tag of the icon in the "Find out more" row of [KinderTopBanner].
 */
const val KINDER_FIND_OUT_MORE_ICON_TEST_TAG = "kinder_find_out_more_icon"


/**
 * Kinder partnership landing page: header logos, top banner, an optional
 * disabled CTA, then either the recipient count selection or the active
 * form content, with a fading overlay on top.
 */
@Composable
fun KinderLandingPageScreen(
    landingPageState: com.valnezo.pnp.ui.partnership.kinder.KinderLandingPageViewState,
    formState: com.valnezo.pnp.ui.forms.CreatePersoViewState,
    formStateOwner: com.valnezo.pnp.ui.forms.CreatePersoFormStateOwner,
    args: com.valnezo.pnp.ui.forms.CreatePersoViewModel.Args,
    assets: com.valnezo.pnp.AssetUrls,
    availableLanguages: List<com.valnezo.pnp.LocaleInfoDto>,
    logoUrl: String?,
    secondLogoUrl: String?,
    bannerUrl: String?,
    titleText: String,
    contentVisible: Boolean,
    currentFormPage: com.valnezo.pnp.data.perso.form.PageDto?,
    showMakeMyGiftCta: Boolean,
    kinderCtaText: String,
    showKinderCta: Boolean,
    kinderCtaEnabled: Boolean,
    showRedirectButton: Boolean,
    kinderUnderFormText: String,
    showUnderFormText: Boolean,
    showParentalConsentText: Boolean,
    parentalConsentText: String,
    showInactionDisableCta: Boolean,
    showRecipientCountSelection: Boolean,
    showSuccessOverlay: Boolean,
    showLoadingOverlay: Boolean,
    recipientCountIsMulti: Boolean,
    onRecipientCountSelected: (multi: Boolean) -> Unit,
    onKinderCtaClick: () -> Unit,
    onRedirectToStoreClick: () -> Unit,
    onKinderDisabledCtaClick: () -> Unit,
    onFindOutMoreClick: () -> Unit,
    onPickImageFromGallery: (InputName) -> Unit,
    onPickImageFromCamera: (InputName) -> Unit,
    onRecipientSelected: (RecipientId) -> Unit,
    chooseRecipientState: ChooseRecipientViewState?,
    currentLanguage: LocaleInfoDto?,
    onRecipientLoadMore: () -> Boolean,
    onLanguageClick: () -> Unit,
    multiRecipientData: List<MergingDto>,
    onOpenMultiRecipientForm: (Int) -> Unit,
    onEditMultiRecipient: (Int, MergingDto) -> Unit,
    onEraseMultiRecipientConfirmed: () -> Unit,
    pronunciationStates: Map<String, CheckPronunciationViewState>,
    locale: String,
    onNameTextChange: (fieldKey: String, text: String) -> Unit,
    onCheckPreviousPronunciation: (fieldKey: String, nameType: com.valnezo.pnp.NamePronunciationCode, destLangIso: String) -> Unit,
    onRetryPronunciation: (fieldKey: String) -> Unit,
    onOtherPronunciationOptions: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    scrollToFirstError: Int = 0,
) {
    // The whole layout scrolls as a single column.
    val scrollState = androidx.compose.foundation.rememberScrollState()
    // Keyed by InputName.value and kept across recompositions by remember. The screen only reads
    // it, in the error-scroll effect below, while KinderActiveContent writes one entry per visible
    // question. Hidden fields and fields not yet composed have no entry.
    val bringIntoViewRequesters = androidx.compose.runtime.remember {
        androidx.compose.runtime.mutableStateMapOf<String, BringIntoViewRequester>()
    }
    // Bring the first visible field with an error into view when the
    // trigger changes to a positive value.
    androidx.compose.runtime.LaunchedEffect(scrollToFirstError) {
        // The effect restarts only when the trigger value changes. A caller must therefore pass a
        // new positive value, for example by incrementing a counter, for each scroll request.
        // Passing the same number again does nothing, and the default 0 never scrolls.
        // currentFormPage is read as it stands when the effect starts.
        if (scrollToFirstError > 0 && currentFormPage != null) {
            // The search follows page order, block by block and then question by question, and
            // skips questions flagged hidden. For example, with block A holding q1 (valid) and q2
            // (hidden, in error), and block B holding q3 (in error), the result is q3. Errors come
            // from formStateOwner.currentErrorOf, so only questions whose current state is
            // ErrorMessage.HasError count.
            val firstInvalidInputName = currentFormPage.blocks
                .flatMap { it.questions }
                .filter { !it.isHidden }
                .firstOrNull { question ->
                    formStateOwner.currentErrorOf(question.inputName) is ErrorMessage.HasError
                }
                ?.inputName
            // When no question is in error, nothing scrolls. It also does nothing when the
            // erroneous field has no registered requester, for instance when its visibility flow
            // hides it. bringIntoView suspends inside the effect's coroutine, and a new trigger
            // value cancels it.
            if (firstInvalidInputName != null) {
                bringIntoViewRequesters[firstInvalidInputName.value]?.bringIntoView()
            }
        }
    }

    // The Box layers its children in declaration order, so the overlay declared after the
    // scrolling column is drawn above it and does not scroll with it.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The whole page, including the form, scrolls inside this one column. That is why the
        // error scroll works through bringIntoView rather than a lazy list index.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // H1: Logo header
            KinderHeaderLogos(logoUrl = logoUrl, secondLogoUrl = secondLogoUrl)

            // H2: Top banner
            KinderTopBanner(
                bannerUrl = bannerUrl,
                titleText = titleText,
                onFindOutMoreClick = onFindOutMoreClick
            )

            // Disabled CTA
            if (showInactionDisableCta) {
                androidx.compose.material3.Button(
                    onClick = onKinderDisabledCtaClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    enabled = false
                ) {
                }
            }

            // Recipient count selection
            if (showRecipientCountSelection) {
                // This branch shows while showRecipientCountSelection is true and the active
                // content below shows while it is false, so exactly one of the two shows.
                KinderRecipientCountSelection(
                    onSingleClick = { onRecipientCountSelected(false) },
                    onMultipleClick = { onRecipientCountSelected(true) },
                )
            }

            // Active content (form + CTAs + footer)
            if (!showRecipientCountSelection) {
                // Both flags are nullable Booleans, so only an explicit true counts and null is
                // treated as false. For example, isAnonymousUser = null with isBundleForm = true
                // gives true, and null with false gives false. When the result is false,
                // KinderActiveContent still shows its redirect button but drops the whole form
                // card.
                val isActiveRecipient = landingPageState.isAnonymousUser == true || landingPageState.isBundleForm == true
                // The loading state reaches the form as isFormLoading, which comes from
                // showLoadingOverlay. The caller's loading flag is therefore shown as a spinner
                // inside the form card.
                KinderActiveContent(
                    formState = formState,
                    formStateOwner = formStateOwner,
                    args = args,
                    assets = assets,
                    availableLanguages = availableLanguages,
                    currentFormPage = currentFormPage,
                    showMakeMyGiftCta = showMakeMyGiftCta,
                    isFormLoading = showLoadingOverlay,
                    isActiveRecipient = isActiveRecipient,
                    bringIntoViewRequesters = bringIntoViewRequesters,
                    showRedirectButton = showRedirectButton,
                    onRedirectToStoreClick = onRedirectToStoreClick,
                    kinderCtaText = kinderCtaText,
                    showKinderCta = showKinderCta,
                    kinderCtaEnabled = kinderCtaEnabled,
                    kinderUnderFormText = kinderUnderFormText,
                    showUnderFormText = showUnderFormText,
                    showParentalConsentText = showParentalConsentText,
                    parentalConsentText = parentalConsentText,
                    onKinderCtaClick = onKinderCtaClick,
                    onPickImageFromGallery = onPickImageFromGallery,
                    onPickImageFromCamera = onPickImageFromCamera,
                    onRecipientSelected = onRecipientSelected,
                    chooseRecipientState = chooseRecipientState,
                    currentLanguage = currentLanguage,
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
                )
            }
        }

        // Fading overlay on top of the content
        androidx.compose.animation.AnimatedVisibility(
            visible = showSuccessOverlay,
            enter = androidx.compose.animation.fadeIn(),
            exit = androidx.compose.animation.fadeOut()
        ) {}
    }
}

/**
 * H1 — Logo header row: first logo, a separator label and an optional
 * second logo. Logos take 30 % of the row width with a 16:9 aspect ratio.
 */
@Composable
fun KinderHeaderLogos(
    logoUrl: String?,
    secondLogoUrl: String?,
    modifier: Modifier = Modifier
) {
    // Both remote logos share this context, which ResizableAsyncImage needs to load the asset.
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Falls back to the bundled logo when no logo URL is provided.
        if (logoUrl != null) {
            // fillMaxWidth(0.3f) takes 30 % of the row's incoming maximum width, and aspectRatio
            // then fixes the height. A 360 dp row gives a 108 dp by about 60.75 dp box, and
            // ContentScale.Inside fits the image within that box without enlarging it.
            ResizableAsyncImage(
                assetUrl = logoUrl,
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .aspectRatio(16f / 9f),
                contentScale = androidx.compose.ui.layout.ContentScale.Inside,
                context = context
            )
        } else {
            // The bundled fallback has no aspectRatio, so its height follows the drawable's own
            // proportions at 30 % of the row width.
            Image(
                painter = painterResource(R.drawable.img_logo_gray_text),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.3f)
            )
        }
        // The gaps are uneven: 16 dp before the label and 24 dp after it. Because the row is
        // centred, the group shifts only by the missing second logo when that logo is absent.
        Spacer(Modifier.width(16.dp))
        // This label stays between the logos whatever URLs are passed, so it also shows when there
        // is no second logo.
        Text(
            text = stringResource(R.string.kinder_generic_for_lbl),
            fontSize = 22.sp
        )
        Spacer(Modifier.width(24.dp))
        // No fallback exists for the second logo. A null URL leaves only the first logo and the
        // label, which are centred as a pair.
        if (secondLogoUrl != null) {
            ResizableAsyncImage(
                assetUrl = secondLogoUrl,
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .aspectRatio(16f / 9f),
                contentScale = androidx.compose.ui.layout.ContentScale.Inside,
                context = context
            )
        }
    }
}

/**
 * H2 — Top banner card.
 *
 * Renders the banner image (cropped to 16:9, gradient at the bottom)
 * inside a Material Card, with the title centered in white and the
 * "Find out more" link at the bottom of the banner.
 */
@Composable
fun KinderTopBanner(
    bannerUrl: String?,
    titleText: String,
    onFindOutMoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The banner image loader needs this context.
    val context = LocalContext.current
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The Box layers its children in order: image or grey band, then the gradient, then the
        // text column. All three use full width with 16:9, so they cover exactly the same area,
        // and the text sits above the darkening.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Banner image — 16:9 so that Crop has a definite area to crop into.
            if (bannerUrl != null) {
                // ContentScale.Crop fills the full 16:9 box and trims whatever falls outside, so
                // banners of other shapes lose their edges rather than showing bars.
                ResizableAsyncImage(
                    assetUrl = bannerUrl,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f),
                    contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                    context = context
                )
            } else {
                // Fallback dark band when there is no banner.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .background(Color.DarkGray)
                )
            }
            // Darkening gradient starting 100 px from the top.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(
                        brush = androidx.compose.ui.graphics.Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color(0xFF0F172A)
                            ),
                            startY = 100f
                        )
                    )
            )
            // Title + "Find out more" stacked at the bottom of the banner.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A long title wraps within the banner's 16 dp column padding plus its own 16 dp
                // horizontal padding. Text taller than the 16:9 area is not given extra height.
                Text(
                    text = titleText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    color = Color.White,
                    fontSize = 22.sp,
                    textAlign = TextAlign.Center
                )
                // The padding comes after clickable, so the 8 dp below the icon and text belongs
                // to the touch area. The row is as wide as its content, not the banner.
                Row(
                    modifier = Modifier
                        .clickable { onFindOutMoreClick() }
                        .padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The tint forces the icon to white whatever colours the drawable has. The
                    // test tag gives UI tests a handle on this icon, which has no content
                    // description.
                    Image(
                        painter = painterResource(R.drawable.ic_store_play),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .testTag(KINDER_FIND_OUT_MORE_ICON_TEST_TAG),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    // Keeps a fixed 4 dp between the icon and the "Find out more" label.
                    Spacer(Modifier.width(4.dp))
                    // White text depends on the dark gradient behind it for contrast, including
                    // over the DarkGray fallback band.
                    Text(
                        text = stringResource(R.string.store_find_out_more_lbl),
                        color = Color.White
                    )
                }
            }
        }
    }
}

/**
 * Sets the label's line limit, but shrinking already starts at the second line. The two lines,
 * with ellipsis, are only used once the minimum size is reached.
 */
private const val MAX_CTA_LINES = 2
/**
 * The floor in sp for the shrink loop. A step is taken only while the current size is above this
 * value.
 */
private const val MIN_CTA_SP = 11

/**
 * CTA label that steps its font size down by 1 sp while it wraps or
 * overflows, never below [MIN_CTA_SP].
 */
@Composable
private fun ShrinkingCtaText(text: String) {
    // The starting size comes from the ambient text style of the enclosing composable, such as the
    // Button's label style when used as its content.
    val style = LocalTextStyle.current
    // remember(text) resets the size to the style's full size whenever the label changes, so a new
    // text starts shrinking from the top again instead of keeping the previous reduced size.
    var fontSize by remember(text) { mutableStateOf(style.fontSize) }
    Text(
        text = text,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = MAX_CTA_LINES,
        onTextLayout = { result ->
            if (result.lineCount > 1 || result.hasVisualOverflow) {
                // Each layout that reports more than one line or visual overflow lowers the size
                // by 1 sp. The state change triggers another layout, so the loop repeats until the
                // text fits on one line or the floor stops it. For example, starting at 14 sp, a
                // label that wraps at 14 and 13 but fits at 12 ends at 12 after two steps. One
                // that still wraps at 11 stays at 11.
                if (fontSize > MIN_CTA_SP.sp) {
                    fontSize = (fontSize.value - 1f).sp
                }
            }
        },
        style = style.copy(fontSize = fontSize)
    )
}

/**
 * Form body of the landing page: optional redirect button, then a white
 * card with the loading indicator, the visible form questions, the parental
 * consent text, the Kinder CTA and the text below the form.
 */
@Composable
fun KinderActiveContent(
    formState: CreatePersoViewState,
    formStateOwner: CreatePersoFormStateOwner,
    args: CreatePersoViewModel.Args,
    assets: AssetUrls,
    availableLanguages: List<LocaleInfoDto>,
    currentFormPage: PageDto?,
    showMakeMyGiftCta: Boolean,
    isFormLoading: Boolean,
    isActiveRecipient: Boolean,
    modifier: Modifier = Modifier,
    bringIntoViewRequesters: MutableMap<String, BringIntoViewRequester> = mutableMapOf(),
    showRedirectButton: Boolean,
    onRedirectToStoreClick: () -> Unit,
    kinderCtaText: String,
    showKinderCta: Boolean,
    kinderCtaEnabled: Boolean,
    kinderUnderFormText: String,
    showUnderFormText: Boolean,
    showParentalConsentText: Boolean,
    parentalConsentText: String,
    onKinderCtaClick: () -> Unit,
    onPickImageFromGallery: (InputName) -> Unit,
    onPickImageFromCamera: (InputName) -> Unit,
    onRecipientSelected: (RecipientId) -> Unit,
    chooseRecipientState: ChooseRecipientViewState?,
    currentLanguage: LocaleInfoDto?,
    onRecipientLoadMore: () -> Boolean,
    onLanguageClick: () -> Unit,
    multiRecipientData: List<MergingDto>,
    onOpenMultiRecipientForm: (Int) -> Unit,
    onEditMultiRecipient: (Int, MergingDto) -> Unit,
    onEraseMultiRecipientConfirmed: () -> Unit,
    pronunciationStates: Map<String, CheckPronunciationViewState>,
    locale: String,
    onNameTextChange: (fieldKey: String, text: String) -> Unit,
    onCheckPreviousPronunciation: (fieldKey: String, nameType: NamePronunciationCode, destLangIso: String) -> Unit,
    onRetryPronunciation: (fieldKey: String) -> Unit,
    onOtherPronunciationOptions: (String, String) -> Unit,
) {
    // Background comes before padding, so the dirtyWhite colour also fills the 16 dp bottom
    // padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.dirtyWhite))
            .padding(bottom = 16.dp)
    ) {
        // The redirect button does not depend on isActiveRecipient, so it can appear even when the
        // form card is left out.
        if (showRedirectButton) {
            PrimaryButton(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                stringResource(R.string.home_personalize_btn),
                onRedirectToStoreClick
            )
        }
        // The whole card, with the spinner, questions, consent text, CTA and under-form text,
        // appears only for an active recipient, so every flag checked inside has no effect
        // otherwise.
        if (isActiveRecipient) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp)
                ) {
                    // The spinner sits above the questions and does not replace them. With a
                    // non-null page, fields stay visible and interactive while loading.
                    if (isFormLoading) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            ProgressIndicator()
                        }
                    }
                    // A null page leaves the question area empty but still renders the consent
                    // text, CTA and under-form text below it.
                    if (currentFormPage != null) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp)
                        ) {
                            // Questions flagged hidden on the page are dropped before composition.
                            // Questions that remain can still be hidden at run time through their
                            // visibility flow.
                            currentFormPage.blocks.forEach { block ->
                                block.questions.filter { !it.isHidden }.forEach { question ->
                                    key(question.inputName.value) {
                                        // initial = true makes a field show before its flow emits,
                                        // so it may appear for a frame and then disappear if the
                                        // first emission is false.
                                        val isVisible by formStateOwner.visibilityOf(question.inputName)
                                            .collectAsState(initial = true)
                                        // When visibility turns false, the field and its spacer
                                        // leave composition.
                                        if (isVisible) {
                                            // Registered so the screen can scroll to this field on error.
                                            val requester = remember { BringIntoViewRequester() }
                                            // This write happens on every composition of a visible
                                            // field. The same input name overwrites its entry, so
                                            // the map always holds the requester currently
                                            // attached to that field.
                                            bringIntoViewRequesters[question.inputName.value] = requester
                                            // The Box attaches the requester to the field's area,
                                            // which is what the screen's error effect scrolls into
                                            // view.
                                            Box(modifier = Modifier.bringIntoViewRequester(requester)) {
                                                // Arguments are positional, so their order must
                                                // follow QuestionField's parameter list exactly. The
                                                // third slot is passed as null, and showDivider =
                                                // false leaves out dividers because the spacer below
                                                // does the separating.
                                                QuestionField(
                                                    question,
                                                    formStateOwner,
                                                    null,
                                                    assets,
                                                    availableLanguages,
                                                    args,
                                                    onPickImageFromGallery,
                                                    onPickImageFromCamera,
                                                    onRecipientSelected,
                                                    chooseRecipientState,
                                                    currentLanguage,
                                                    onRecipientLoadMore,
                                                    onLanguageClick,
                                                    multiRecipientData,
                                                    onOpenMultiRecipientForm,
                                                    onEditMultiRecipient,
                                                    onEraseMultiRecipientConfirmed,
                                                    pronunciationStates,
                                                    locale,
                                                    onNameTextChange,
                                                    onCheckPreviousPronunciation,
                                                    onRetryPronunciation,
                                                    onOtherPronunciationOptions,
                                                    showDivider = false,
                                                )
                                            }
                                            // The spacing belongs to visible fields only, so a
                                            // field hidden by its flow leaves no gap.
                                            Spacer(Modifier.height(28.dp))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The consent text comes before the CTA, so it is read before the button it
                    // qualifies.
                    if (showParentalConsentText) {
                        Text(
                            text = parentalConsentText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    // kinderCtaEnabled only greys out and blocks the button. The button itself is
                    // still laid out whenever showKinderCta is true.
                    if (showKinderCta) {
                        Button(
                            onClick = onKinderCtaClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            enabled = kinderCtaEnabled,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.pnpRed),
                                contentColor = Color.White
                            )
                        ) {
                            // The label shrinks inside the button's content area, so its fit is
                            // measured against the button's width minus its padding and content
                            // spacing.
                            ShrinkingCtaText(kinderCtaText)
                        }
                    }
                    // Uses the surface-variant colour with centred small label type, so it reads
                    // as a footnote under the CTA, inset 24 dp on each side.
                    if (showUnderFormText) {
                        Text(
                            text = kinderUnderFormText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall.copy(textAlign = TextAlign.Center)
                        )
                    }
                }
            }
        }
    }
}
