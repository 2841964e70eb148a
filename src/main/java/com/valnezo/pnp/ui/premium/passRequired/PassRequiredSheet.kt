/*
 * Registers a dialog navigation destination that reads an OwnerLock from the back-stack bundle and
 * shows a modal bottom sheet explaining why content is locked. The destination resolves the lock
 * and an optional thumbnail URL, then hands them to PassRequiredSheet, which wraps
 * PassRequiredContent in a ModalBottomSheet. PassRequiredContent picks its title, body and button
 * strings from the lock, then lays out the thumbnail, the texts, three benefit rows and two
 * actions. The close icon, the "not now" button and dismissing the sheet all pop this destination.
 * The primary button pops it and then opens the upsell sheet.
 */
package com.valnezo.pnp.ui.premium.passRequired

import android.os.Build
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.OwnerLock
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialogNavigation
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetViewArgs
import com.valnezo.pnp.ui.premium.passModal.getMagicPassUpsellProducts
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.LockedThumbnail
import com.valnezo.pnp.ui.views.compose.PrimaryButton

/**
 * Origin tag passed to the upsell sheet; the destination sends it for every lock value, since
 * onGetMagicPass does not branch on the lock.
 */
const val PASS_EXPIRED_ORIGIN = "pass-expired"

fun NavGraphBuilder.passRequiredSheetDestination(
    scope: AppNavGraphScope,
) {
    // Callers must put a serializable OwnerLock under KEY_LOCK and may put a thumbnail URL under
    // KEY_THUMBNAIL_URL in the navigation bundle.
    dialog("passRequiredSheet") { backStackEntry ->
        val bundle = backStackEntry.getNavBundle()
        val lock = if (bundle != null) {
            // API 33 added a typed getSerializable; older versions use the untyped call with a
            // safe cast, so a value of the wrong type becomes null instead of throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("KEY_LOCK", OwnerLock::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("KEY_LOCK") as? OwnerLock
            }
        } else {
            null
        }
        // Without a usable lock the dialog pops itself and draws nothing; wrapping navigateUp in
        // LaunchedEffect(Unit) runs it once after composition, not on every recomposition.
        if (lock == null) {
            LaunchedEffect(Unit) { scope.navController.navigateUp() }
            return@dialog
        }
        // The thumbnail is optional and a missing key yields null, which is passed straight to
        // LockedThumbnail.
        val thumbnailUrl = bundle?.getString("KEY_THUMBNAIL_URL")
        PnpTheme {
            PassRequiredSheet(
                lock = lock,
                thumbnailUrl = thumbnailUrl,
                onDismiss = { scope.navController.navigateUp() },
                onGetMagicPass = {
                    // Close the locked sheet first, then open the upsell sheet on top.
                    scope.navController.navigateUp()
                    UpsellBottomSheetDialogNavigation.navigate(
                        navController = scope.navController,
                        args = UpsellBottomSheetViewArgs(
                            productCodes = getMagicPassUpsellProducts(),
                            origin = PASS_EXPIRED_ORIGIN,
                        ),
                    )
                },
            )
        }
    }
}

/**
 * ModalBottomSheet is experimental in Material3, hence the opt-in. skipPartiallyExpanded opens the
 * sheet fully instead of stopping at a half-height state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PassRequiredSheet(
    lock: OwnerLock,
    thumbnailUrl: String?,
    onDismiss: () -> Unit,
    onGetMagicPass: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        PassRequiredContent(
            lock = lock,
            thumbnailUrl = thumbnailUrl,
            onDismiss = onDismiss,
            onGetMagicPass = onGetMagicPass,
        )
    }
}

@Composable
private fun PassRequiredContent(
    lock: OwnerLock,
    thumbnailUrl: String?,
    onDismiss: () -> Unit,
    onGetMagicPass: () -> Unit,
) {
    // These vals have no initializer, so every branch of the when below must assign all three, or
    // the file does not compile.
    val title: Int
    val body: Int
    val button: Int
    when (lock) {
        // An expired pass gets "renew" wording for all three texts, while an archived item reuses
        // the generic Magic Pass label for its button.
        OwnerLock.PASS_EXPIRED -> {
            title = R.string.passRequired_renew_tle
            body = R.string.passRequired_renew_txt
            button = R.string.passRequired_renew_btn
        }
        OwnerLock.ARCHIVED -> {
            title = R.string.passRequired_archived_tle
            body = R.string.passRequired_archived_txt
            button = R.string.upsell_magic_pass_lbl
        }
    }
    // verticalScroll lets the fixed-height content scroll on short or narrow screens.
    // navigationBarsPadding keeps the buttons above the system navigation bar. The top padding is
    // 0 because the close-button row supplies the top spacing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A full-width Box with CenterEnd alignment pushes the close button to the trailing edge
        // while the rest of the column stays centered.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd,
        ) {
            IconButton(
                onClick = onDismiss,
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        // A 16:9 aspect ratio gives the thumbnail a fixed height derived from its width; for
        // example, 312dp wide gives 175.5dp tall.
        LockedThumbnail(
            imageUrl = thumbnailUrl,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(12.dp)),
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(title),
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(body),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        // The benefit rows are start-aligned inside a full-width column, so the "+" markers line
        // up even though the surrounding content is centered.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Benefit(R.string.passRequired_benefitUnlock_lbl)
            Benefit(R.string.passRequired_benefitLinks_lbl)
            Benefit(R.string.passRequired_benefitCreate_lbl)
        }
        Spacer(Modifier.height(24.dp))
        // The button color comes from the premium gold resource, and the label resource depends on
        // the lock branch above.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            labelRes = stringResource(button),
            onClicked = onGetMagicPass,
            buttonColor = colorResource(R.color.premiumPageGold),
        )
        // This calls the same onDismiss as the close icon and the sheet's own dismiss request, so
        // all three exits behave the same.
        TextButton(onClick = onDismiss) {
            Text(text = stringResource(R.string.passRequired_notNow_btn))
        }
    }
}

@Composable
private fun Benefit(@StringRes stringRes: Int) {
    Row(verticalAlignment = Alignment.Top) {
        Text(
            text = "+",
            color = colorResource(id = R.color.premiumPageGold),
            fontWeight = FontWeight.Bold,
        )
        // A Spacer with only start padding takes up 8dp of width, which sets the gap between the
        // marker and the text.
        Spacer(modifier = Modifier.padding(start = 8.dp))
        Text(
            text = stringResource(stringRes),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * The previews render only the content, without the bottom sheet, and pass no-op callbacks and a
 * null thumbnail.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
private fun PassRequiredPassExpiredPreview() {
    PnpTheme {
        PassRequiredContent(
            lock = OwnerLock.PASS_EXPIRED,
            thumbnailUrl = null,
            onDismiss = {},
            onGetMagicPass = {},
        )
    }
}

/**
 * A narrower width and the German locale check that longer translated strings still fit and wrap.
 */
@Preview(showBackground = true, widthDp = 320, locale = "de")
@Composable
private fun PassRequiredArchivedPreview() {
    PnpTheme {
        PassRequiredContent(
            lock = OwnerLock.ARCHIVED,
            thumbnailUrl = null,
            onDismiss = {},
            onGetMagicPass = {},
        )
    }
}
