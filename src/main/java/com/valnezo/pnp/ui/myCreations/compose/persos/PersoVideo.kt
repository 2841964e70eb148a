/*
 * Draws one tile in the "my creations" list for a personalized item: a wide thumbnail with badges
 * and tags, a footer with recipient, title and language flag, and an optional processing overlay
 * with a percent. PersoVideo reads every value from the PersoItem it is given, matches the flag
 * from the locale list by language code, and passes the item back through onClick. Two kinds of
 * lock change how the tile looks: a time lock (lockedUntil in the future) disables the card and
 * shows a date badge, while an owner lock swaps in a locked thumbnail and a status pill. The
 * overlay's percent either comes straight from the item or is worked out once a second from the
 * start time and a time estimate. The private helpers turn a lock into its label, a product type
 * into a lowercase word, and an Instant into a date string.
 */
package com.valnezo.pnp.ui.myCreations.compose.persos

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.microsoft.clarity.modifiers.clarityMask
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.data.perso.OwnerLock
import com.valnezo.pnp.ui.helpers.removeFormat
import com.valnezo.pnp.ui.persoItem.PersoItem
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.GifAsyncImage
import com.valnezo.pnp.ui.views.compose.LockedThumbnail
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import com.valnezo.pnp.ui.views.compose.MyCreationTag
import com.valnezo.pnp.ui.views.compose.TileContentTypeIcon
import com.valnezo.pnp.ui.views.compose.contentTypeIcon
import com.valnezo.pnp.ui.views.compose.isContentTypeTag
import com.valnezo.pnp.ui.views.compose.iconToImageVector
import kotlinx.coroutines.delay
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Shows either the full tile or, when the item is only a "loading more" marker, a centered
 * progress indicator. The defaults let the Preview annotation render it with no arguments. The
 * available flag chooses between the tag row (false) and the processing overlay (true, and only
 * while the item is flattening).
 */
@Preview
@Composable
fun PersoVideo(
    item: PersoItem = PersoItem(
        title = ProductTitle("Ceci est un titre de test pour etre le plus long possible et eouf"),
        isFlatteningLoading = true,
    ),
    onClick: (PersoItem) -> Unit = {},
    list: List<LocaleInfoDto> = emptyList(),
    available: Boolean = false,
) {
    // Passed to the image loaders and used for getString calls outside stringResource.
    val context = LocalContext.current
    val isLoadingMore = item.isLoadingMore
    val flatteningTime = item.flatteningTimeEstimate
    val flatteningStartTimeRaw = item.startedAt
    val lockedUntil = item.lockedUntil
    // Checked once per composition against the current time, so the card does not unlock by itself
    // when the moment passes; it unlocks only on the next recomposition. A lockedUntil exactly
    // equal to now counts as clickable, because isAfter is false for equal instants.
    val isClickable = lockedUntil == null || !lockedUntil.isAfter(Instant.now())
    val ownerLock = item.ownerLock

    val lang = item.persoLanguage
    // The lambda's own item is a LocaleInfoDto, not the PersoItem. The first entry with a matching
    // language code wins, and the flag URL falls back to an empty string when nothing matches.
    val flagUrl = list.find { item -> item.languageCode == lang }?.flagUrl ?: ""

    // Items flagged as loading more draw only the spinner in the else branch below, never a card.
    if (!isLoadingMore) {
        // With enabled set to false the Card ignores taps, so a time-locked item never reaches
        // onClick.
        Card(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.margin_mid)),
            onClick = { onClick.invoke(item) },
            enabled = isClickable,
            elevation = CardDefaults.cardElevation(4.dp),
        ) {
            // Time-locked tiles are drawn at half opacity. This value fades the background, the
            // thumbnail and the tag row, but not the footer, which works out its own alpha.
            val alpha = if (isClickable) 1f else 0.5f
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier
                        .background(color = Color.White.copy(alpha = alpha)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The 16 / 7f ratio is float division (about 2.29), so the thumbnail height
                    // follows the card width.
                    Box(
                        modifier = Modifier
                            .aspectRatio(16 / 7f),
                        contentAlignment = Alignment.BottomStart,
                    ) {

                        val preview = item.preview
                        // An owner-locked item shows LockedThumbnail without the alpha fade;
                        // otherwise the preview image is faded for time locks and carries the
                        // clarityMask modifier.
                        if (ownerLock != null) {
                            LockedThumbnail(
                                url = preview?.value,
                                modifier = Modifier.fillMaxSize(),
                                iconSize = 40.dp,
                            )
                        } else {
                            ResizableAsyncImage(
                                uRl = preview?.value,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .alpha(alpha)
                                    .clarityMask(),
                                context = context,
                            )
                        }

                        // Not clickable means lockedUntil is set and still in the future. The
                        // ?.let is still needed because the compiler cannot carry that fact
                        // through isClickable to smart-cast lockedUntil.
                        if (!isClickable) {
                            val translatedText =
                                context.getString(
                                    R.string.mycreations_availableondate_tle,
                                    lockedUntil?.let(::getFormatDate),
                                )
                            // The badge is pinned to the top-right corner of the thumbnail box,
                            // while the tag row sits at its bottom-left.
                            Text(
                                text = translatedText,
                                style = MaterialTheme.typography.bodySmall.copy(
                                    color = getColorFromAttribute(
                                        R.attr.text_weak,
                                    ),
                                ),
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(
                                        dimensionResource(R.dimen.margin_mid),
                                    )
                                    .background(
                                        getColorFromAttribute(R.attr.background_tertiary),
                                        RoundedCornerShape(4.dp),
                                    )
                                    .padding(dimensionResource(R.dimen.padding_medium)),
                            )
                        }

                        // The tag row appears only when the item is not available; available items
                        // can show the processing overlay instead.
                        if (!available) {
                            val contentTypeIcon = contentTypeIcon(item.type)
                            // If the product type has its own icon, tags that isContentTypeTag
                            // reports as content-type tags are dropped, so the type does not show
                            // up twice.
                            val displayTags = if (contentTypeIcon != null) {
                                item.scenarioTags.filter { !isContentTypeTag(it) }
                            } else {
                                item.scenarioTags
                            }
                            LazyRow(
                                modifier = Modifier
                                    .padding(start = dimensionResource(R.dimen.margin_mid))
                                    .padding(bottom = dimensionResource(R.dimen.padding_medium))
                                    .alpha(alpha),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The row order is owner-lock pill, then content-type icon, then
                                // scenario tags. Each entry carries its own trailing spacer,
                                // including the last one.
                                if (ownerLock != null) {
                                    item {
                                        OwnerLockPill(ownerLock)
                                        Spacer(
                                            modifier = Modifier.size(
                                                dimensionResource(R.dimen.margin_small),
                                            ),
                                        )
                                    }
                                }
                                if (contentTypeIcon != null) {
                                    item {
                                        TileContentTypeIcon(icon = contentTypeIcon)
                                        Spacer(
                                            modifier = Modifier.size(
                                                dimensionResource(R.dimen.margin_small),
                                            ),
                                        )
                                    }
                                }
                                // One MyCreationTag for each remaining tag, with its icon resolved
                                // through iconToImageVector.
                                items(displayTags) { tag ->
                                    MyCreationTag(
                                        iconToImageVector(tag.icon),
                                        tag.label,
                                    )
                                    Spacer(
                                        modifier = Modifier.size(
                                            dimensionResource(R.dimen.margin_small),
                                        ),
                                    )
                                }
                            }
                        }
                    }
                    // The footer fades for either kind of lock, whereas the thumbnail alpha above
                    // reacts only to the time lock.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                dimensionResource(R.dimen.margin_mid),
                            )
                            .alpha(
                                if (isClickable && ownerLock == null) 1f else 0.5f,
                            ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {

                            // With no recipient image URL a tinted person icon on a circular
                            // background is drawn; otherwise the image is loaded at a tenth of the
                            // row width, clipped to a circle and kept square.
                            if (item.recipientImage.isEmpty()) {
                                Icon(
                                    imageVector = Icons.Filled.Person,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .background(
                                            getColorFromAttribute(R.attr.background_tertiary),
                                            CircleShape,
                                        )
                                        .padding(dimensionResource(R.dimen.padding_medium))
                                        .align(Alignment.CenterVertically),
                                    tint = getColorFromAttribute(R.attr.colorPrimary),
                                )
                            } else {
                                ResizableAsyncImage(
                                    uRl = item.recipientImage,
                                    modifier = Modifier
                                        .fillMaxWidth(fraction = 0.1f)
                                        .clip(CircleShape)
                                        .aspectRatio(ratio = 1f)
                                        .align(Alignment.CenterVertically),
                                    context = context,
                                )
                            }

                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))

                            // The end padding keeps the recipient name and title clear of the
                            // flag, which is aligned to the right edge of the same Box.
                            Column(
                                modifier = Modifier.padding(
                                    end = dimensionResource(R.dimen.margin_button_horizontal),
                                ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Row(
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.Start,
                                ) {
                                    // Renders the localized "for" label after removeFormat,
                                    // followed by the recipient name in bold serif. The name and
                                    // the title both carry the clarityMask modifier.
                                    Text(
                                        text = removeFormat(stringResource(R.string.generic_for_lbl)),
                                        style = MaterialTheme.typography.titleMedium.copy(
                                            fontWeight = FontWeight.W400,
                                            fontFamily = FontFamily.Serif,
                                        ),
                                    )
                                    Spacer(
                                        modifier = Modifier.size(
                                            dimensionResource(R.dimen.padding_small),
                                        ),
                                    )
                                    Text(
                                        text = item.recipientName.value,
                                        modifier = Modifier.clarityMask(),
                                        style = MaterialTheme.typography.titleMedium.copy(
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = FontFamily.Serif,
                                        ),
                                    )
                                }
                                Text(
                                    text = item.title.value,
                                    modifier = Modifier.clarityMask(),
                                )
                            }
                        }

                        // The flag takes 7% of the footer width with a 32:22 ratio and is drawn on
                        // top of the Row at its vertical center.
                        ResizableAsyncImage(
                            uRl = flagUrl,
                            modifier = Modifier
                                .fillMaxWidth(fraction = 0.07f)
                                .aspectRatio(ratio = 32 / 22f)
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color.White)
                                .align(Alignment.CenterEnd),
                            context = context,
                        )
                    }
                }
                // matchParentSize lets the dim layer cover the whole card, thumbnail and footer
                // together, without changing the Box's size.
                AnimatedVisibility(
                    visible = item.isFlatteningLoading && available,
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            getColorFromAttribute(R.attr.dark_layer).copy(alpha = 0.5f),
                        )
                        .align(Alignment.Center),
                ) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The loading GIF is limited to 40% of the available space and kept
                        // square.
                        GifAsyncImage(
                            modifier = Modifier
                                .fillMaxSize(fraction = 0.4f)
                                .aspectRatio(1f),
                            gifResId = R.drawable.loading_icon,
                        )
                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))
                        // Builds the text from the localized processing label, a space, and the
                        // lowercase word that toText returns for the item type.
                        Text(
                            text = "${
                                stringResource(R.string.player_processing_lbl)
                            } ${toText(item.type, context)}",
                            style = MaterialTheme.typography.titleMedium.copy(color = Color.White),
                        )
                        val estimatedTime = flatteningTime
                        val deviceRenderPercent = item.deviceRenderPercent
                        // A percent reported by the device is shown as is and takes precedence
                        // over the time-based estimate.
                        if (deviceRenderPercent != null) {
                            Text(
                                text = "$deviceRenderPercent%",
                                style = MaterialTheme.typography.titleMedium.copy(color = Color.White),
                            )
                        } else {
                            // With an estimate of zero no percent is shown. The estimate is
                            // multiplied by 1000 to compare with elapsed milliseconds, so it is
                            // taken to be in seconds.
                            if (estimatedTime != 0) {
                                val startTime = flatteningStartTimeRaw
                                val estimatedMillis = estimatedTime * 1000

                                // Elapsed time is clamped at zero for a start time in the future,
                                // but the ratio is not capped at 1. For example, an estimate of
                                // 120 gives 120000 ms; a start 30 s ago gives 30000 / 120000 =
                                // 0.25, so 25%. A start 200 s ago gives about 1.67, the loop below
                                // never runs, and no percent is shown.
                                val initialProgress = run {
                                    val elapsed = Duration.between(
                                        Instant.ofEpochMilli(startTime),
                                        Instant.now(),
                                    ).toMillis().coerceAtLeast(0L)
                                    (elapsed.toFloat() / estimatedMillis)
                                }

                                // Keyed on the start time and the estimate, so the initial value
                                // is computed again when either changes. Every later value comes
                                // from the loop below.
                                val progress = remember(startTime, estimatedMillis) {
                                    mutableFloatStateOf(initialProgress)
                                }

                                // Restarts whenever the start time or the estimate changes, and is
                                // cancelled when the overlay leaves composition. Every second it
                                // recomputes progress from item.startedAt, clamps it to the range
                                // 0 to 1, and stops once it reaches 1.
                                LaunchedEffect(startTime, estimatedMillis) {
                                    while (progress.floatValue < 1f) {
                                        delay(1000)
                                        val elapsed = Duration.between(
                                            Instant.ofEpochMilli(item.startedAt),
                                            Instant.now(),
                                        ).toMillis().coerceAtLeast(0L)
                                        progress.floatValue =
                                            (elapsed.toFloat() / estimatedMillis).coerceIn(
                                                0f,
                                                1f,
                                            )
                                    }
                                }

                                // The percent disappears once progress reaches 1, leaving only the
                                // GIF and the processing text.
                                if (progress.floatValue < 1f) {
                                    // toInt truncates, so 0.999 shows as 99% and never rounds up
                                    // to 100%.
                                    val percent = (progress.floatValue * 100).toInt()
                                    Text(
                                        text = "$percent%",
                                        style = MaterialTheme.typography.titleMedium.copy(color = Color.White),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    } else {
        // Placeholder shown in place of a card while more items are loading: a snowflake
        // ProgressIndicator at half width with bottom padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            ProgressIndicator(
                painterResource(R.drawable.ic_snowflake),
                modifier = Modifier.fillMaxWidth(0.5f),
            )
        }
    }
}

/**
 * Renders the status pill for an owner lock in the same muted style as the date badge. The when
 * has no else branch, so every new OwnerLock value needs a label here or the expression will not
 * compile.
 */
@Composable
private fun OwnerLockPill(ownerLock: OwnerLock) {
    Text(
        text = stringResource(
            when (ownerLock) {
                OwnerLock.PASS_EXPIRED -> R.string.mycreations_passExpired_lbl
                OwnerLock.ARCHIVED -> R.string.mycreations_archived_lbl
            },
        ),
        style = MaterialTheme.typography.bodySmall.copy(
            color = getColorFromAttribute(R.attr.text_weak),
        ),
        modifier = Modifier
            .background(
                getColorFromAttribute(R.attr.background_tertiary),
                RoundedCornerShape(4.dp),
            )
            .padding(dimensionResource(R.dimen.padding_medium)),
    )
}

/**
 * Returns the lowercase word added after the processing label. VIDEO, MULTI_DEVICE, MULTI_VIDEO
 * and DRAFT all give "video"; CALL, STORY and CONVERSATION give their enum name in lowercase; only
 * VIDEO_CALL uses a localized string. Kotlin's lowercase() ignores the device locale, so the
 * enum-name words stay the same in every language.
 */
private fun toText(productType: PersoProductType, context: Context): String {
    return when (productType) {
        PersoProductType.VIDEO -> {
            "VIDEO".lowercase()
        }

        PersoProductType.CALL -> {
            productType.name.lowercase()
        }

        PersoProductType.VIDEO_CALL -> {
            // The localized video-call label is lowercased too, so it reads smoothly after the
            // processing label.
            context.getString(R.string.my_creations_video_call_lbl).lowercase()
        }

        PersoProductType.MULTI_DEVICE -> {
            "VIDEO".lowercase()
        }

        PersoProductType.STORY -> {
            productType.name.lowercase()
        }

        PersoProductType.CONVERSATION -> {
            productType.name.lowercase()
        }

        PersoProductType.MULTI_VIDEO -> {
            "VIDEO".lowercase()
        }

        PersoProductType.DRAFT -> {
            "VIDEO".lowercase()
        }
    }
}

/**
 * Formats the lock end as an abbreviated month name, a two-digit day and a four-digit year, using
 * the device locale and time zone. The zone is required because an Instant has no calendar fields,
 * and formatting it without one throws.
 */
private fun getFormatDate(lockedTime: Instant): String {
    val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
        .withLocale(Locale.getDefault())
        .withZone(ZoneId.systemDefault())
    return formatter.format(lockedTime)
}

/**
 * Preview of an item with an expired-pass owner lock. Since available keeps its default of false,
 * it shows the locked thumbnail, the pass-expired pill and the faded footer.
 */
@Preview(name = "Blocked: Magic Pass expired", widthDp = 360)
@Composable
private fun PersoVideoPassExpiredPreview() {
    PersoVideo(
        item = PersoItem(
            recipientName = RecipientName("Emma"),
            title = ProductTitle("Emma's video from Santa"),
            type = PersoProductType.VIDEO,
            ownerLock = OwnerLock.PASS_EXPIRED,
        ),
    )
}

/**
 * Preview of the archived owner lock, showing the archived pill and the same faded, locked layout.
 */
@Preview(name = "Blocked: archived", widthDp = 360)
@Composable
private fun PersoVideoArchivedPreview() {
    PersoVideo(
        item = PersoItem(
            recipientName = RecipientName("Emma"),
            title = ProductTitle("Emma's video from Santa"),
            type = PersoProductType.VIDEO,
            ownerLock = OwnerLock.ARCHIVED,
        ),
    )
}
