/*
 * Renders the account menu as a Compose card: a fixed header with a close button sits above a
 * scrolling column of rounded sections, and each row forwards a tap to one field of
 * MyAccountNavigationCallbacks. MyAccountScreen reads everything from MyAccountViewState and
 * derives one flag, isSignedIn, which decides whether the sign-in button or the profile,
 * recipients and billing rows appear. Rows are built by the private MenuItem overloads and grouped
 * by MenuSection, which supplies the tinted, rounded background. The screen keeps no state of its
 * own beyond the remembered scroll position and version string. The preview functions render it in
 * four sample account states.
 */
package com.valnezo.pnp.ui.menu.compose

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.repositories.Access
import com.valnezo.pnp.ui.helpers.isPremiumLanguage
import com.valnezo.pnp.ui.menu.MyAccountViewState
import com.valnezo.pnp.ui.views.compose.PrimaryButton

/**
 * File-private palette. TextStrong is used for every row label, icon tint and progress spinner, so
 * changing it recolours the whole list; TextWeak is used only for the email line.
 */
private val TextStrong = Color(0xFF020617)
private val TextWeak = Color(0xFF475569)
private val BackgroundTertiary = Color(0xFFF1F8FF)
/**
 * Used only for the centred version line at the bottom of the scrolling column.
 */
private val FooterTextColor = Color(0xFF64748B)
/**
 * Built once at file level from a bundled font resource rather than on each recomposition; only
 * the header title uses it.
 */
private val NotoSerifMedium = FontFamily(Font(R.font.noto_serif_toto_medium))

/**
 * Stateless: it only reads state and invokes callbacks, so the caller must supply a new
 * MyAccountViewState to change what is shown, and every action leaves the screen through
 * callbacks.
 */
@Composable
fun MyAccountScreen(state: MyAccountViewState, callbacks: MyAccountNavigationCallbacks) {
    // An unknown login state (null) counts as signed in, and an anonymous session does not. For
    // example, true/false gives true; true/true and true/null give false, because null is not
    // false; false with anything gives false; null with anything gives true.
    val isSignedIn = (state.isLoggedIn == true && state.isAnonymous == false) || state.isLoggedIn == null
    // Dimensions and strings are read once at the top so the many rows below share the same
    // values.
    val marginLarge = dimensionResource(id = R.dimen.margin_large)
    val marginMid = dimensionResource(id = R.dimen.margin_mid)
    val dialogsMargin = dimensionResource(id = R.dimen.dialogs_margin)
    val marginButtonHorizontal = dimensionResource(id = R.dimen.margin_button_horizontal)
    val spaceHorizontalProductList = dimensionResource(id = R.dimen.space_horizontal_product_list)
    // These strings are resolved here because stringResource is a composable call and cannot run
    // inside the plain onClick lambdas that later use them.
    val termsOfServiceUrl = stringResource(id = R.string.term_of_service_url)
    val privacyUrl = stringResource(id = R.string.privacy_url)
    val termsOfSaleUrl = stringResource(id = R.string.term_of_sale_url)
    val noticeAtCollectionUrl = stringResource(id = R.string.notice_at_collection_url)
    val termsServiceScreen = stringResource(id = R.string.terms_service_screen)
    val privatePolicyScreen = stringResource(id = R.string.private_policy_screen)
    val termsPurchaseScreen = stringResource(id = R.string.terms_purchase_screen)

    // The Card fills whatever space the host gives it; the 12 dp corners and 4 dp elevation are
    // fixed here, not taken from resources.
    Card(
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(marginLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header sits outside the scrolling column, so the title and close button stay
            // visible while the menu scrolls; SpaceBetween pins the title left and the close
            // button right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.menu_account_lbl),
                    color = TextStrong,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NotoSerifMedium,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The close icon has no content description, so accessibility services get no
                // label for this button.
                IconButton(onClick = callbacks.dismiss) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_native),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = TextStrong,
                    )
                }
            }

            Spacer(modifier = Modifier.height(marginLarge))

            // Only this inner column scrolls. rememberScrollState keeps the offset across
            // recompositions, but not when the screen leaves composition.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The sign-in button and the profile section below test opposite values of the
                // same flag, so exactly one of them is shown.
                if (!isSignedIn) {
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.signinup_settings_lbl),
                        onClick = callbacks.navigateToSignIn,
                    )
                }

                // The leading spacer is inside the branch, so a signed-out user gets no extra gap
                // above the next section.
                if (isSignedIn) {
                    Spacer(modifier = Modifier.height(marginLarge))
                    MenuSection(horizontalPadding = dialogsMargin) {
                        MenuItem(
                            iconRes = R.drawable.ic_person,
                            spacing = marginButtonHorizontal,
                            verticalPadding = spaceHorizontalProductList,
                            onClick = callbacks.navigateToEditProfile,
                        ) {
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // A null name or email renders as empty text rather than the word
                                // null, leaving the row at its normal height.
                                Text(
                                    text = state.name.orEmpty(),
                                    color = TextStrong,
                                    fontWeight = FontWeight.Bold,
                                )
                                Text(
                                    text = state.email.orEmpty(),
                                    color = TextWeak,
                                    style = MaterialTheme.typography.labelSmall,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(marginLarge))
                // Recipients needs a signed-in user, but the kids row under it is always shown, so
                // this section is never empty.
                MenuSection(horizontalPadding = dialogsMargin) {
                    if (isSignedIn) {
                        MenuItem(
                            iconRes = R.drawable.group,
                            label = stringResource(R.string.account_my_recipients_lbl),
                            spacing = marginButtonHorizontal,
                            verticalPadding = spaceHorizontalProductList,
                            onClick = callbacks.navigateToRecipients,
                        )
                    }
                    // Shown whatever the sign-in state. A missing kidsCornerAccess falls back to
                    // NEED_LOGIN, so the callback always receives a non-null Access and decides
                    // where to go from it.
                    MenuItem(
                        iconRes = R.drawable.ic_personalization_child,
                        label = stringResource(R.string.pages_christmasEve_magicPass_feature6),
                        spacing = marginButtonHorizontal,
                        verticalPadding = spaceHorizontalProductList,
                        onClick = {
                            callbacks.navigateToKidsCorner(state.kidsCornerAccess ?: Access.NEED_LOGIN)
                        },
                    )
                }

                Spacer(modifier = Modifier.height(marginLarge))
                // Billing is hidden when signed out, while the language row always shows, so
                // signed-out users still see a section here.
                MenuSection(horizontalPadding = dialogsMargin) {
                    if (isSignedIn) {
                        MenuItem(
                            iconRes = R.drawable.credit_card,
                            label = stringResource(R.string.myAccount_subscriptionAndBilling_tle),
                            spacing = marginButtonHorizontal,
                            verticalPadding = spaceHorizontalProductList,
                            onClick = callbacks.navigateToBilling,
                        )
                    }
                    MenuItem(
                        iconRes = R.drawable.language,
                        label = stringResource(R.string.app_language_lbl),
                        spacing = marginButtonHorizontal,
                        verticalPadding = spaceHorizontalProductList,
                        onClick = callbacks.navigateToAppLanguage,
                    )
                    // Copied to a local val so the null check below smart-casts it to non-null
                    // before isPremiumLanguage is called on it.
                    val language = state.language
                    // All four conditions must hold. For example, a signed-in user with language
                    // fr and recording disabled sees no row, and an anonymous user never does,
                    // whatever the language.
                    if (isSignedIn && state.isRecordingEnabled && language != null && language.isPremiumLanguage()) {
                        MenuItem(
                            iconRes = R.drawable.record_voice_over,
                            label = stringResource(R.string.resquest_name_lbl),
                            spacing = marginButtonHorizontal,
                            verticalPadding = spaceHorizontalProductList,
                            onClick = callbacks.navigateToRequestFirstName,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(marginLarge))
                // The remaining rows show in every state; their order here is the order on screen.
                MenuSection(horizontalPadding = dialogsMargin) {
                    MenuItem(
                        iconRes = R.drawable.ic_star,
                        label = stringResource(R.string.info_rate_app_btn),
                        spacing = marginButtonHorizontal,
                        verticalPadding = spaceHorizontalProductList,
                        onClick = callbacks.onRateApp,
                    )
                    MenuItem(
                        iconRes = R.drawable.ic_share_drawer,
                        label = stringResource(R.string.account_share_lbl),
                        spacing = marginButtonHorizontal,
                        verticalPadding = spaceHorizontalProductList,
                        onClick = callbacks.onShareApp,
                    )
                    MenuItem(
                        iconRes = R.drawable.ic_redeem,
                        label = stringResource(R.string.mobilemenu_redeem_lbl),
                        spacing = marginButtonHorizontal,
                        verticalPadding = spaceHorizontalProductList,
                        onClick = callbacks.navigateToRedeem,
                    )
                    // While state.isCheckingHelpCenter is true, this row shows a spinner and
                    // ignores taps, so the help centre check cannot be started twice from here.
                    MenuItem(
                        iconRes = R.drawable.ic_help,
                        label = stringResource(R.string.help_center_lbl),
                        spacing = marginButtonHorizontal,
                        verticalPadding = spaceHorizontalProductList,
                        onClick = callbacks.openHelpCenter,
                        showProgress = state.isCheckingHelpCenter,
                    )
                    // Opening the page and then logging the screen name runs in that order on one
                    // tap; the menu stays open afterwards.
                    MenuItem(
                        iconRes = R.drawable.ic_info_stroke,
                        label = stringResource(R.string.generic_terms_of_use_tle),
                        spacing = marginButtonHorizontal,
                        verticalPadding = spaceHorizontalProductList,
                        onClick = {
                            callbacks.onOpenWebPage(termsOfServiceUrl)
                            callbacks.onLogScreenView(termsServiceScreen)
                        },
                    )
                    MenuItem(
                        iconRes = R.drawable.ic_info_stroke,
                        label = stringResource(R.string.generic_privacy_tle),
                        spacing = marginButtonHorizontal,
                        verticalPadding = spaceHorizontalProductList,
                        onClick = {
                            callbacks.onOpenWebPage(privacyUrl)
                            callbacks.onLogScreenView(privatePolicyScreen)
                        },
                    )
                    // Unlike the two rows above, this one also calls dismiss after opening the
                    // page and logging, so the menu closes.
                    MenuItem(
                        iconRes = R.drawable.ic_info_stroke,
                        label = stringResource(R.string.generic_terms_of_sale_tle),
                        spacing = marginButtonHorizontal,
                        verticalPadding = spaceHorizontalProductList,
                        onClick = {
                            callbacks.onOpenWebPage(termsOfSaleUrl)
                            callbacks.onLogScreenView(termsPurchaseScreen)
                            callbacks.dismiss()
                        },
                    )
                    // Only opens the page: no screen view is logged and the menu is not dismissed.
                    MenuItem(
                        iconRes = R.drawable.ic_info_stroke,
                        label = stringResource(R.string.page_noticeatcollection_tle),
                        spacing = marginButtonHorizontal,
                        verticalPadding = spaceHorizontalProductList,
                        onClick = {
                            callbacks.onOpenWebPage(noticeAtCollectionUrl)
                        },
                    )
                    MenuItem(
                        iconRes = R.drawable.ic_info_stroke,
                        label = stringResource(R.string.notice_safety_lbl),
                        spacing = marginButtonHorizontal,
                        verticalPadding = spaceHorizontalProductList,
                        onClick = callbacks.navigateToSafetyNotice,
                    )
                }

                Spacer(modifier = Modifier.height(marginMid))
                // Read outside remember so the block below can be keyed on it; a different Context
                // recomputes the version string.
                val context = LocalContext.current
                // Computed once per Context instead of on every recomposition, since the package
                // manager lookup is not a Compose state read.
                val versionText = remember(context) {
                    // Flags 0 asks only for the basic package info; the versionName and version
                    // code used below are part of that.
                    val info = context.packageManager.getPackageInfo(context.packageName, 0)
                    // From Android P onward longVersionCode is read; older devices fall back to
                    // the int versionCode widened to Long. For example, versionName 3.2 with code
                    // 120 renders as "3.2 (120)".
                    @Suppress("DEPRECATION")
                    val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
                    "${info.versionName} ($code)"
                }
                Text(
                    text = versionText,
                    modifier = Modifier.fillMaxWidth(),
                    color = FooterTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium,
                )
                // The matching spacer under the version line keeps the footer off the bottom edge
                // when scrolled to the end.
                Spacer(modifier = Modifier.height(marginMid))
            }
        }
    }
}

/**
 * Row overload with an icon resource, a text label and an optional spinner; every labelled row on
 * this screen uses it.
 */
@Composable
private fun MenuItem(
    iconRes: Int,
    label: String,
    spacing: Dp,
    verticalPadding: Dp,
    onClick: () -> Unit,
    showProgress: Boolean = false,
) {
    // clickable comes before padding, so the tap target and ripple cover the vertical padding too.
    // When showProgress is true, clicks are disabled.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !showProgress, onClick = onClick)
            .padding(vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(TextStrong),
        )
        Spacer(modifier = Modifier.width(spacing))
        // weight(1f) lets the label take the free width, pushing the spinner, when shown, to the
        // row's right edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = TextStrong,
            fontWeight = FontWeight.Bold,
        )
        // The spinner is sized at 16 dp, smaller than the 20 dp icon, so it fits inside the row's
        // height without making the row taller.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                strokeWidth = 2.dp,
                color = TextStrong,
            )
        }
    }
}

/**
 * Variant taking an ImageVector instead of a drawable resource. It has no progress option, and its
 * label is not weighted, so it takes only its own width.
 */
@Composable
private fun MenuItem(
    vector: ImageVector,
    label: String,
    spacing: Dp,
    verticalPadding: Dp,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            imageVector = vector,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(TextStrong),
        )
        Spacer(modifier = Modifier.width(spacing))
        Text(
            text = label,
            color = TextStrong,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Slot variant: the caller supplies any composable after the icon instead of a text label; the
 * profile row uses it to stack name and email.
 */
@Composable
private fun MenuItem(
    iconRes: Int,
    spacing: Dp,
    verticalPadding: Dp,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(TextStrong),
        )
        Spacer(modifier = Modifier.width(spacing))
        // content is placed in the RowScope without a weight, so it takes its natural width after
        // the spacer.
        content()
    }
}

/**
 * Groups rows into one rounded, tinted block; horizontal padding is applied here, so rows only add
 * their own vertical padding.
 */
@Composable
private fun MenuSection(
    horizontalPadding: Dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // clip precedes background so the 16 dp rounded corners also cut the tinted background;
    // padding comes last, so it insets the rows without shrinking the tinted area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(BackgroundTertiary)
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

/**
 * Signed-in state with recording enabled and language fr: the profile, recipients and billing rows
 * show, and the recording row shows only if isPremiumLanguage accepts fr.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 720)
@Composable
private fun MyAccountScreenLoggedInPreview() {
    MaterialTheme {
        MyAccountScreen(
            state = MyAccountViewState(
                isLoggedIn = true,
                isAnonymous = false,
                name = "Jamie Sample",
                email = "jamie@mail.example",
                isRecordingEnabled = true,
                language = "fr",
                kidsCornerAccess = Access.ALLOWED,
            ),
            callbacks = MyAccountNavigationCallbacks(
                dismiss = {},
                navigateToSignIn = {},
                navigateToEditProfile = {},
                navigateToRecipients = {},
                navigateToKidsCorner = {},
                navigateToBilling = {},
                navigateToAppLanguage = {},
                navigateToRequestFirstName = {},
                onRateApp = {},
                onShareApp = {},
                navigateToRedeem = {},
                openHelpCenter = {},
                navigateToSafetyNotice = {},
                onLogScreenView = {},
                onOpenWebPage = {},
            ),
        )
    }
}

/**
 * Logged-out state: isSignedIn is false, so the sign-in button replaces the profile section and
 * the recipients, billing and recording rows are hidden.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 720)
@Composable
private fun MyAccountScreenLoggedOutPreview() {
    MaterialTheme {
        MyAccountScreen(
            state = MyAccountViewState(
                isLoggedIn = false,
                isAnonymous = null,
                name = null,
                email = null,
                isRecordingEnabled = false,
                language = "en",
                kidsCornerAccess = Access.NEED_LOGIN,
            ),
            callbacks = MyAccountNavigationCallbacks(
                dismiss = {},
                navigateToSignIn = {},
                navigateToEditProfile = {},
                navigateToRecipients = {},
                navigateToKidsCorner = {},
                navigateToBilling = {},
                navigateToAppLanguage = {},
                navigateToRequestFirstName = {},
                onRateApp = {},
                onShareApp = {},
                navigateToRedeem = {},
                openHelpCenter = {},
                navigateToSafetyNotice = {},
                onLogScreenView = {},
                onOpenWebPage = {},
            ),
        )
    }
}

/**
 * Logged in but anonymous, so isSignedIn is false: the sign-in button is shown and the name Guest
 * User is not displayed anywhere.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 720)
@Composable
private fun MyAccountScreenAnonymousPreview() {
    MaterialTheme {
        MyAccountScreen(
            state = MyAccountViewState(
                isLoggedIn = true,
                isAnonymous = true,
                name = "Guest User",
                email = null,
                isRecordingEnabled = true,
                language = "en",
                kidsCornerAccess = Access.NEED_LOGIN,
            ),
            callbacks = MyAccountNavigationCallbacks(
                dismiss = {},
                navigateToSignIn = {},
                navigateToEditProfile = {},
                navigateToRecipients = {},
                navigateToKidsCorner = {},
                navigateToBilling = {},
                navigateToAppLanguage = {},
                navigateToRequestFirstName = {},
                onRateApp = {},
                onShareApp = {},
                navigateToRedeem = {},
                openHelpCenter = {},
                navigateToSafetyNotice = {},
                onLogScreenView = {},
                onOpenWebPage = {},
            ),
        )
    }
}

/**
 * Signed in but with recording disabled, so the recording row is hidden whatever the language,
 * while the other signed-in rows show.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 720)
@Composable
private fun MyAccountScreenRecordingDisabledPreview() {
    MaterialTheme {
        MyAccountScreen(
            state = MyAccountViewState(
                isLoggedIn = true,
                isAnonymous = false,
                name = "Alex Sample",
                email = "alex@mail.example",
                isRecordingEnabled = false,
                language = "fr",
                kidsCornerAccess = Access.ALLOWED,
            ),
            callbacks = MyAccountNavigationCallbacks(
                dismiss = {},
                navigateToSignIn = {},
                navigateToEditProfile = {},
                navigateToRecipients = {},
                navigateToKidsCorner = {},
                navigateToBilling = {},
                navigateToAppLanguage = {},
                navigateToRequestFirstName = {},
                onRateApp = {},
                onShareApp = {},
                navigateToRedeem = {},
                openHelpCenter = {},
                navigateToSafetyNotice = {},
                onLogScreenView = {},
                onOpenWebPage = {},
            ),
        )
    }
}
