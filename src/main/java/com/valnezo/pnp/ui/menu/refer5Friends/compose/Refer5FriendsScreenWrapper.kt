/*
 * Shows a referral screen where a logged-in user can copy or share a personal referral link, and
 * where a logged-out user is asked to log in. The wrapper subscribes to the view model's login
 * state. On a true value it requests user info and builds the link from the name, id and the
 * model's language, keeping the results in remembered state. That state feeds the stateless
 * Refer5FriendsScreen, which shows only the header until the login state arrives. The copy and
 * share callbacks read the current referralUrl, and sharing calls redeemCode before it opens the
 * share sheet.
 */
package com.valnezo.pnp.ui.menu.refer5Friends.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.valnezo.pnp.R
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.ui.helpers.copyToClipboard
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.menu.refer5Friends.Refer5FriendsViewModel
import com.valnezo.pnp.ui.share.ShareCompletion
import com.valnezo.pnp.ui.share.openShareSheet
import com.valnezo.pnp.ui.themes.PnpTheme
import java.net.URLEncoder
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun Refer5FriendsScreenWrapper(
    navigationCallbacks: Refer5FriendsNavigationCallbacks,
    model: Refer5FriendsViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Null means no login value has arrived yet, and the screen then shows neither the link
    // section nor the login prompt.
    var isLoggedIn: Boolean? by remember { mutableStateOf<Boolean?>(null) }
    var userName by remember { mutableStateOf("") }
    // Stays empty until userInfo emits, so the link field, copy and share all use the empty string
    // before then.
    var referralUrl by remember { mutableStateOf("") }

    // Keyed on Unit, so the effect runs once when the screen enters composition and is not
    // restarted on recomposition. Observation is started before the handler on isUserLoggedIn is
    // registered with the current lifecycle owner.
    LaunchedEffect(Unit) {
        model.observeIsUserLoggedIn()
        model.isUserLoggedIn.onEachEvent(lifecycleOwner) { loggedIn ->
            isLoggedIn = loggedIn
            // Only a true value fetches user info. A false value leaves userName and referralUrl
            // as they were.
            if (loggedIn) {
                model.getUserInfo()
                // The emitted value is destructured by position, so the first component is used as
                // the name and the second as the user id.
                model.userInfo.onEachEvent(lifecycleOwner) { (name, userId) ->
                    userName = name
                    // For example, a name of "Ann Lee", an id of "42" and a language of "fr" give
                    // a link ending in /fr/referral?userId=42&from=Ann+Lee.
                    referralUrl = buildUrl(name, userId, model.localLanguage)
                }
            }
        }
    }

    // The lambdas read the delegated state when they are invoked, so a click uses the latest
    // referralUrl.
    Refer5FriendsScreen(
        isLoggedIn = isLoggedIn,
        referralUrl = referralUrl,
        onNavigateUp = navigationCallbacks.onNavigateUp,
        onNavigateToLogin = navigationCallbacks.onNavigateToLogin,
        onCopyLink = { copyToClipboard(context, referralUrl) },
        onShare = {
            model.redeemCode("5FRIENDSVID")
            openShareSheet(
                context = context,
                text = context.getString(R.string._5friends_discount20_0025_1_lbl) + " " + referralUrl,
                title = context.getString(R.string.sharevideo_forkids_txt),
                onCompletion = ShareCompletion(AnalyticsFacade.ShareSurface.REFERRAL)
            )
        }
    )
}

/**
 * A stateless layout that takes all its data and actions as parameters, so the preview can drive
 * it with fixed values. The body below the app bar scrolls, and the section below the gift row
 * depends on the three-valued isLoggedIn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun Refer5FriendsScreen(
    isLoggedIn: Boolean?,
    referralUrl: String,
    onNavigateUp: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onCopyLink: () -> Unit,
    onShare: () -> Unit
) {
    Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = { Text(stringResource(R.string._5friends_refer_lbl)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateUp) {
                        // Null content description: the icon is announced only through the button.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                }
            )

            // The scroll modifier comes before the padding, so the 24dp side inset sits inside the
            // scrolling content.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp)
            ) {
                // テキストヘッダー
                Text(
                    text = stringResource(R.string._5friends_freepremium_lbl),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    textAlign = TextAlign.Center
                )

                // タイトルと説明
                Row(
                    Modifier.padding(top = 24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The background is applied after size(48.dp) and before padding(8.dp), so the
                    // circle fills 48dp and the icon draws in the inner 32dp.
                    Image(
                        painter = painterResource(R.drawable.ic_gift),
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp)
                            .background(
                                MaterialTheme.colorScheme.surfaceVariant,
                                CircleShape
                            )
                            .padding(8.dp)
                    )
                    Spacer(Modifier.width(16.dp))
                    // Weight gives the description the width left over after the 48dp icon and the
                    // 16dp spacer, so long text wraps instead of pushing the row wider.
                    Text(
                        stringResource(R.string._5friends_secretvideo_description_lbl),
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.weight(1f)
                    )
                }

                // The when covers true, false and null, so each login state maps to exactly one
                // section.
                when (isLoggedIn) {
                    true -> { // ログイン済み
                        // リンク部分
                        Text(
                            text = stringResource(R.string._5friends_link_lbl),
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(top = 32.dp)
                        )

                        // The URL field and the copy label form one pill: the URL rounds only its
                        // start corners and the label rounds only its end corners.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Weight lets the copy label keep its natural width. A long URL is cut
                            // to one line with an ellipsis, while copy still uses the full value.
                            Text(
                                text = referralUrl,
                                style = MaterialTheme.typography.bodyMedium,
                                modifier = Modifier
                                    .weight(1f)
                                    .background(
                                        MaterialTheme.colorScheme.surfaceVariant,
                                        RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
                                    )
                                    .padding(12.dp),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )

                            // Clickable comes before the padding, so the whole padded red area
                            // responds to taps.
                            Text(
                                text = stringResource(R.string._5friends_copy_lbl),
                                color = Color.White,
                                style = MaterialTheme.typography.bodyMedium,
                                modifier = Modifier
                                    .background(
                                        MaterialTheme.colorScheme.error,
                                        RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                                    )
                                    .clickable(onClick = onCopyLink)
                                    .padding(horizontal = 16.dp, vertical = 12.dp)
                            )
                        }

                        // シェアボタン
                        Text(
                            text = stringResource(R.string.cms_pages_toys_share_lbl),
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(top = 24.dp)
                        )

                        // The share action shows only an icon. The string resource serves as its
                        // accessibility description.
                        ShareButtonItem(
                            iconRes = R.drawable.ic_share,
                            titleRes = R.string.general_share_lbl,
                            onClick = onShare,
                            modifier = Modifier.padding(top = 16.dp)
                        )
                    }

                    false -> { // 未ログイン
                        Text(
                            text = stringResource(R.string._5friends_login_lbl),
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(top = 24.dp)
                        )

                        // The extra 24dp side padding insets the button inside the column's own
                        // 24dp inset.
                        Button(
                            onClick = onNavigateToLogin,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, end = 24.dp, top = 16.dp)
                        ) { Text(stringResource(R.string._5friends_loginnow_lbl)) }
                    }

                    // Before the login state is known nothing is drawn here, so the prompt does
                    // not flash before the link section appears.
                    null -> {}
                }
            }
    }
}

/**
 * Shows only the icon. The title resource becomes the content description, not visible text.
 * Clickable is applied before padding(4.dp), so the touch area includes the padding.
 */
@Composable
private fun ShareButtonItem(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(titleRes),
            modifier = Modifier.size(48.dp)
        )
    }
}

private fun buildUrl (
    userName: String,
    userId: String,
    locale: String
): String {
    // URLEncoder uses form encoding, so spaces become "+" and characters such as "&" are
    // percent-escaped. The userId is inserted without encoding.
    val fromParam = URLEncoder.encode(userName, "utf-8")
    // Only "it", "fr" and "es" get a path prefix. Any other value, including an empty string,
    // gives the unprefixed site path.
    val lang = when (locale) {
        "it" -> "/it"
        "fr" -> "/fr"
        "es" -> "/es"
        else -> ""
    }
    // With lang "/es", userId "7" and fromParam "Bo", the path part is
    // /es/referral?userId=7&from=Bo.
    return "https://www.app-site.example$lang/referral?userId=$userId&from=$fromParam"
}

/**
 * UI Preview
 */
@Preview(showBackground = true)
@Composable
private fun Refer5FriendsScreenPreview() {
    PnpTheme {
        // Uses a fixed logged-in state with a sample link and no-op callbacks, so the preview
        // renders the link and share section.
        Refer5FriendsScreen(
            isLoggedIn = true,
            referralUrl = "https://www.app-site.example/referral?userId=123&from=Sample",
            onNavigateUp = {},
            onNavigateToLogin = {},
            onCopyLink = {},
            onShare = {}
        )
    }
}
