/*
 * Shows a modal card that asks the user to create an account, with a green title bar, a close
 * button, an image, a message and a button. KinderModalScreen collects asset URLs from
 * KinderPagesViewModel into remembered state inside a LaunchedEffect. It picks one key using the
 * endVideoImage flag and passes the matching URL to KinderModalContent, which only lays out the UI
 * and forwards the two callbacks. Until an AssetUrls value arrives, the image URL passed down is
 * null.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.partnership.kinder.KinderPagesViewModel
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import org.koin.compose.viewmodel.koinViewModel

/**
 * Background of the title bar, behind the white title text and close icon.
 */
private val KinderGreen = Color(0xFF198754)

@Composable
fun KinderModalScreen(
    endVideoImage: Boolean, // picks the end-video image instead of the first prompt image
    onDismiss: () -> Unit,
    onNavigateToLogin: () -> Unit,
    model: KinderPagesViewModel = koinViewModel(),
) {
    // Holds the latest non-null AssetUrls, and remember keeps it across recompositions. Writing to
    // it triggers a recomposition that reads the URL again below.
    val data = remember {
        mutableStateOf<AssetUrls?>(null)
    }
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. A changed endVideoImage does not restart it.
    LaunchedEffect(key1 = Unit) {
        model.cachingAssetsUrls
        // Null emissions are skipped, so once a map has arrived a later null never clears the
        // image already shown.
        model.assets.observeNotConsuming().collect {
            if (it != null) {
                data.value = it
            }
        }
    }
    // Evaluated on every recomposition, so a changed endVideoImage selects the other key without
    // waiting for a new emission.
    val urlKey = if (endVideoImage) {
        "kinder_login_prompt_end_video_image"
    } else {
        "kinder_login_prompt_image1"
    }
    // The ?. chain yields null when no assets have arrived yet or when the map has no entry for
    // urlKey.
    KinderModalContent(
        onDismiss,
        onNavigateToLogin,
        data.value?.get(urlKey)?.value
    )
}

/**
 * Stateless layout: every value comes in as a parameter, so the preview below can render it
 * without a view model.
 */
@Composable
fun KinderModalContent(
    onDismiss: () -> Unit,
    onNavigateToLogin: () -> Unit,
    imageUrl: String?
) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        modifier = Modifier
            .padding(dimensionResource(R.dimen.margin_button_horizontal))
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title fills the whole width and is centred. The IconButton is drawn after it, so
            // it sits on top at the end edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(KinderGreen)
                    .padding(dimensionResource(R.dimen.margin_small))
            ) {
                Text(
                    text = stringResource(id = R.string.kinder_login_prompt_tle),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )
                IconButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd),
                    onClick = {
                        onDismiss()
                    },
                ) {
                    Icon(
                        Icons.Filled.Close,
                        tint = Color.White,
                        contentDescription = "close"
                    )
                }
            }
            // A fixed 16:9 box with Crop means the card's height does not depend on the image's
            // own size. This also holds while the URL is still null.
            ResizableAsyncImage(
                url = imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.margin_button_horizontal))
                    .aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
                context = LocalContext.current,
            )
            Text(
                text = stringResource(id = R.string.kinder_login_prompt_main_lbl),
                modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_button_horizontal)),
                textAlign = TextAlign.Center,
            )
            // The first padding adds horizontal space and the second adds space below the button,
            // inside the card.
            PrimaryButton(
                text = stringResource(id = R.string.kinder_login_prompt_create_account_btn),
                onClick = { onNavigateToLogin() },
                modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.margin_button_horizontal))
                    .padding(bottom = dimensionResource(R.dimen.margin_button_horizontal)))

        }
    }
}

@Preview
@Composable
fun KinderModalContentPreview() {
    // Renders the content with no-op callbacks and no view model, so no asset data is loaded.
    KinderModalContent(
        {},
        {},
        ""
    )
}
