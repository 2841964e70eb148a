/*
 * Renders a recipients screen: a top bar with back and add buttons above either an empty-state
 * message or a lazily built list. Each RecipientItem becomes either a spinner placeholder or a
 * swipeable row drawn by RecipientItemRow. The screen keeps no recipient data of its own; the only
 * state it remembers is scroll position and per-row swipe state. Clicks, toggles and swipes leave
 * through callbacks carrying the id, index, url or flag involved. Deletions and toggles show on
 * screen only when the caller passes a changed recipients list back in. Two previews render a
 * filled list and an empty list.
 */
package com.valnezo.pnp.ui.menu.recipients.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ui.menu.recipients.RecipientItem
import com.valnezo.pnp.ui.themes.PnpTheme

/**
 * The callbacks default to no-ops, so the previews can call this with only a list. onSwipeToDelete
 * receives the recipient's id and its position in recipients at the moment of the swipe.
 */
@Composable
fun RecipientsScreen(
    recipients: List<RecipientItem>,
    modifier: Modifier = Modifier,
    onNavigationClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    onRecipientClick: (RecipientItem) -> Unit = {},
    onCertificateClick: (ImageUrl) -> Unit = {},
    onBirthdayToggle: (RecipientId, Boolean) -> Unit = { _, _ -> },
    onSwipeToDelete: (RecipientId, Int) -> Unit = { _, _ -> },
) {
    // This is remembered outside the empty check, so the scroll position survives the LazyColumn
    // leaving composition when the list becomes empty and comes back.
    val listState = rememberLazyListState()

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                Text(text = stringResource(R.string.recipient_ttl))
            },
            navigationIcon = {
                IconButton(onClick = onNavigationClick) {
                    Icon(
                        painterResource(R.drawable.ic_arrow_back),
                        contentDescription = null
                    )
                }
            },
            actions = {
                IconButton(onClick = onActionClick) {
                    Icon(
                        painterResource(R.drawable.ic_add_txt),
                        contentDescription = "Add recipient"
                    )
                }
            }
        )

        // An empty list replaces the whole list area with a centred message dimmed to 60% opacity,
        // and the top bar stays.
        if (recipients.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.recipient_none_txt),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.alpha(0.6f)
                )
            }
        } else {
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize()
            ) {
                // Keys come from recipient ids, so each row's remembered swipe state follows its
                // recipient rather than its position when items are removed or reordered. Compose
                // requires these keys to be unique, and two items sharing an id make the list
                // throw.
                items(
                    recipients,
                    key = { it.id.value },
                ) { item ->
                    if (item.isProgressValue) {
                        // An item flagged isProgressValue is drawn as a centred 24dp spinner in a
                        // padded full-width box, with no swipe, click or divider. It still needs
                        // its own id for the key above.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        }
                    } else {
                        // Returning false from confirmValueChange keeps the row from ever reaching
                        // a dismissed state, so it always snaps back. Removing the row is left to
                        // the caller, which must drop it from recipients. The callback fires for
                        // any non-Settled target, but with only end-to-start enabled that means a
                        // full swipe to the start.
                        // The swipe state keeps its first confirmValueChange, so it reads the
                        // current list, item and callback through these.
                        val currentRecipients by rememberUpdatedState(recipients)
                        val currentItem by rememberUpdatedState(item)
                        val currentOnSwipeToDelete by rememberUpdatedState(onSwipeToDelete)
                        val dismissState = rememberSwipeToDismissBoxState(
                            confirmValueChange = {
                                if (it != SwipeToDismissBoxValue.Settled) {
                                    // For example, swiping the second of three rows calls back
                                    // with that row's id and index 1. indexOf compares with equals
                                    // and returns the first match, or -1 if the item is no longer
                                    // in the latest list.
                                    currentOnSwipeToDelete(currentItem.id, currentRecipients.indexOf(currentItem))
                                }
                                false // Always snap back
                            }
                        )
                        // Only end-to-start swipes are enabled. The background stays transparent
                        // while the state's target is Settled, animates to red once the drag moves
                        // the target away from Settled, and fades back when the target returns.
                        SwipeToDismissBox(
                            state = dismissState,
                            backgroundContent = {
                                val bgColor by animateColorAsState(
                                    targetValue = if (dismissState.targetValue == SwipeToDismissBoxValue.Settled) {
                                        Color.Transparent
                                    } else {
                                        Color(0xFFE53935)
                                    },
                                    label = "swipe_bg",
                                )
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(bgColor)
                                        .padding(horizontal = 24.dp),
                                    contentAlignment = Alignment.CenterEnd,
                                ) {
                                    // The trash icon sits at the end edge, which is the side that
                                    // an end-to-start swipe uncovers.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_trash),
                                        contentDescription = null,
                                        tint = Color.White,
                                    )
                                }
                            },
                            enableDismissFromStartToEnd = false,
                            content = {
                                RecipientItemRow(
                                    item = item,
                                    onClick = { onRecipientClick(item) },
                                    onCertificateClick = { onCertificateClick(item.certificateUrl) },
                                    onBirthdayToggle = { enabled ->
                                        onBirthdayToggle(item.id, enabled)
                                    },
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out one recipient as a main row with an avatar and a text column, then an optional birthday
 * row, then a divider. Taps become calls to the callbacks, which RecipientsScreen has already
 * bound to this item.
 */
@Composable
private fun RecipientItemRow(
    item: RecipientItem,
    onClick: () -> Unit,
    onCertificateClick: () -> Unit,
    onBirthdayToggle: (Boolean) -> Unit,
) {
    val ctx = LocalContext.current

    // The opaque surface background keeps the red swipe background from showing through the row as
    // it slides. Any tap on the row that a child does not take goes to onClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Main row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null or empty avatar url becomes null data, for which Coil draws the fallback
            // placeholder. A url that fails to load draws the error placeholder, which is the same
            // image.
            val req = ImageRequest.Builder(ctx)
                .data(
                    item.avatar?.value?.takeIf { it.isNotEmpty() }
                )
                .crossfade(true)
                .build()

            // The image box is fixed at 96 by 72 dp, and Crop scales the image to fill it and cuts
            // off any overhang, so rows line up whatever the source aspect ratio.
            AsyncImage(
                model = req,
                modifier = Modifier
                    .size(96.dp, 72.dp)
                    .clip(RoundedCornerShape(4.dp)),
                contentDescription = null,
                error = painterResource(R.drawable.ic_avatar_placeholder),
                fallback = painterResource(R.drawable.ic_avatar_placeholder),
                contentScale = ContentScale.Crop,
            )

            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) gives the text column all the width left after the image and spacer,
            // which lets the single-line texts ellipsize instead of overflowing the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.name.value,
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // toInt truncates the float age toward zero, so 28.7f shows as "28" followed by
                // the label. A null age leaves out both this line and its spacer.
                val ageStr = item.age?.let { "${it.toInt()} ${ctx.getString(R.string.yearsold_general_lbl)}" }
                if (ageStr != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = ageStr,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // The date text and its spacer appear together only when date is non-null, and the
                // !! below relies on this check.
                if (item.date != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = item.date!!,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // This inner clickable consumes the tap, so tapping the certificate link calls
                // onCertificateClick and not the row's onClick. maxLines 2 lets the label wrap
                // once before it ellipsizes.
                if (item.showCertificate) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier.clickable { onCertificateClick() },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_certificate),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(R.string.item_dl_certificate_lbl),
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.primary,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }

        // Birthday video sub-row (only when a birthday description is present)
        val birthdayDesc = item.birthdayDescription?.formatWith(ctx)
        // The birthday row appears only when formatWith yields non-empty text. A null description
        // and an empty formatted result both hide it.
        if (!birthdayDesc.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_cake),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
                Spacer(modifier = Modifier.width(4.dp))
                // weight(1f) lets the description fill the space between the icon and the switch,
                // which keeps the switch pinned to the row's end.
                Text(
                    text = birthdayDesc,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.weight(1f)
                )
                // The switch holds no state of its own: checked always mirrors
                // item.birthdayVideoAllowed. A toggle therefore only appears to flip once the
                // caller passes back an item with the new value.
                Switch(
                    checked = item.birthdayVideoAllowed,
                    onCheckedChange = onBirthdayToggle,
                )
            }
        }

        // Every row, with or without the birthday row, ends with this divider 8dp below its last
        // content.
        HorizontalDivider(
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.outlineVariant
        )
    }
}

/**
 * Previews three recipients. The second shows the date and certificate lines, the third has no age
 * line, and every empty avatar url falls back to the placeholder. Fields not passed take
 * RecipientItem's defaults.
 */
@Preview(showBackground = true)
@Composable
private fun RecipientsScreenPreview() {
    PnpTheme {
        RecipientsScreen(
            recipients = listOf(
                RecipientItem(
                    id = RecipientId(1),
                    name = RecipientName("John Doe"),
                    age = 35f,
                    avatar = ImageUrl(""),
                    showCertificate = false,
                    date = null,
                    certificateUrl = ImageUrl(""),
                ),
                RecipientItem(
                    id = RecipientId(2),
                    name = RecipientName("Jane Smith"),
                    age = 28f,
                    avatar = ImageUrl(""),
                    showCertificate = true,
                    date = "2024-01-15",
                    certificateUrl = ImageUrl(""),
                ),
                RecipientItem(
                    id = RecipientId(3),
                    name = RecipientName("Bob Johnson"),
                    age = null,
                    avatar = ImageUrl(""),
                    showCertificate = false,
                    date = null,
                    certificateUrl = ImageUrl(""),
                ),
            )
        )
    }
}

/**
 * Previews the empty state, showing only the top bar and the centred no-recipients message.
 */
@Preview(showBackground = true)
@Composable
private fun RecipientsScreenEmptyPreview() {
    PnpTheme {
        RecipientsScreen(
            recipients = emptyList()
        )
    }
}
