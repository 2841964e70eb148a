/*
 * Renders one list entry for a personalised call or conversation creation: a loading spinner when
 * the item is a "load more" placeholder, otherwise a clickable card. The card has a header strip
 * and a body. The header holds an AI badge or a category image, the title, a content-type icon and
 * a language flag. The body holds the recipient avatar, a "for" or "available on" line, a status
 * row and the creation date. The status icon, tint and text come from private extension helpers
 * that branch on product type: CONVERSATION reads conversationStatus, and every other type reads
 * lastCallStatus. Dates are formatted with the device's default locale and time zone.
 */
package com.valnezo.pnp.ui.myCreations.compose.persos

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.microsoft.clarity.modifiers.clarityMask
import com.valnezo.pnp.IconStyle
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.call.CallHistoryStatus
import com.valnezo.pnp.ui.helpers.removeFormat
import com.valnezo.pnp.ui.helpers.textStatus
import com.valnezo.pnp.ui.persoItem.PersoItem
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ProgressIndicator
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import com.valnezo.pnp.ui.views.compose.TileContentTypeIcon
import com.valnezo.pnp.ui.views.compose.contentTypeIcon

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * onClick defaults to a no-op and receives the same PersoItem that was rendered. localeList is
 * used only to look up the language flag URL.
 */
@Composable
fun PersoCall(
    persoItem: PersoItem,
    onClick: (PersoItem) -> Unit = {},
    localeList: List<LocaleInfoDto>
) {
    // A placeholder item marked isLoadingMore renders only a centred spinner, with no card and no
    // click handling, so none of its other fields are read.
    if(persoItem.isLoadingMore) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
             contentAlignment = Alignment.Center){
            // The spinner takes half of the available width and uses the snowflake drawable as its
            // icon.
            ProgressIndicator(icon = painterResource(id= R.drawable.ic_snowflake),
                modifier = Modifier.fillMaxWidth(0.5f))
        }
    }else{
        // The card forwards the whole item to onClick, so callers decide what to open from the
        // item itself.
        Card(
            onClick = { onClick(persoItem) },
            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_mid)),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {

            // Takes the first locale whose languageCode equals persoLanguage. If no locale
            // matches, or the match has a null flagUrl, the URL falls back to an empty string.
            val languageFlagUrl =
                localeList.find { it.languageCode == persoItem.persoLanguage }?.flagUrl ?: ""
            // A CONVERSATION product counts as AI even when none of its scenario tags has the AI
            // icon style. This flag picks both the header background and the leading header icon.
            val hasAiTag = persoItem.scenarioTags.any { it.iconStyle == IconStyle.AI } || persoItem.type == PersoProductType.CONVERSATION
            Column(
                modifier = Modifier.background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Background comes before padding in both branches, so the tint also covers the
                // padded area. The AI gradient runs from x = 0 to 500 px at 10% alpha; on a wider
                // header the end colour continues past 500 px. Without the AI tag, the decoration
                // attribute colour is used at the same 10% alpha.
                Box(
                    modifier =
                        if (hasAiTag) {
                            (Modifier
                                .fillMaxWidth()
                                .background(
                                    brush = Brush.horizontalGradient(
                                        colors = listOf(
                                            colorResource(R.color.ai_gradient_start).copy(alpha = 0.1f ),
                                            colorResource(R.color.ai_gradient_end).copy(alpha = 0.1f )
                                        ),
                                        startX = 0f,
                                        endX = 500f
                                    )
                                )
                                .padding(dimensionResource(id = R.dimen.margin_mid)))
                        }else{
                            (Modifier
                                .fillMaxWidth()
                                .background(getColorFromAttribute(R.attr.decoration).copy(alpha = 0.1f))
                                .padding(dimensionResource(id = R.dimen.margin_mid)))
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // This Row and the trailing Row below share the same Box. This one is placed
                    // at the top start; the other is pinned to the centre end.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        if (hasAiTag) {
                            // Size is applied before background and padding, so the gradient
                            // square is 18 dp and the glyph is drawn in the remaining 18 − 2×4 =
                            // 10 dp. The gradient spans only 40 px, roughly the badge width.
                            Icon(imageVector = Icons.Filled.AutoAwesome,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(18.dp)
                                    .background(
                                        brush = Brush.horizontalGradient(
                                            colors = listOf(
                                                colorResource(R.color.ai_gradient_start),
                                                colorResource(R.color.ai_gradient_end)
                                            ),
                                            startX = 0f,
                                            endX = 40f
                                        ),
                                        shape = RoundedCornerShape(4.dp)
                                    ).padding(4.dp),
                                tint = Color.White)
                        } else {
                            // The image box is 28 dp and clipping uses those outer bounds. The
                            // padding that follows insets the image itself to 28 − 8 = 20 dp.
                            ResizableAsyncImage(
                                imageUrl = persoItem.categoryImg,
                                modifier = Modifier
                                    .size(28.dp)
                                    .clip(RoundedCornerShape(4.dp))
                                    .padding(4.dp),
                                context = LocalContext.current)
                        }
                        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                        // The title is rendered in a semi-bold serif variant of titleSmall.
                        Text(
                            text = persoItem.title.value,
                            style = MaterialTheme.typography.titleSmall.copy(
                                fontWeight = FontWeight.W600,
                                fontFamily = FontFamily.Serif
                            )
                        )
                    }
                    // This Row is vertically centred against the header Box and holds the optional
                    // type icon followed by the flag.
                    Row(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // contentTypeIcon returns null for types that have no icon. In that case
                        // both the icon and its trailing spacer are skipped, so the flag sits
                        // flush at the end.
                        persoItem.type.contentTypeIcon()?.let { vector ->
                            TileContentTypeIcon(icon = vector,
                                tint = getColorFromAttribute(R.attr.text_weak))
                            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                        }
                        // The width is 7% of the Row's incoming maximum width, and the height
                        // follows the 16:11 ratio. For example, 700 px available gives a flag 49
                        // px wide and about 33.7 px tall.
                        ResizableAsyncImage(
                            imageUrl = languageFlagUrl,
                            modifier = Modifier
                                .fillMaxWidth(0.07f)
                                .aspectRatio(16f / 11f)
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color.White),
                            context = LocalContext.current)
                    }
                }
                // Body row on a white background: avatar on the left, and a column of three text
                // rows on the right.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(dimensionResource(id = R.dimen.margin_mid)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Call Image or Profile Icon ---------------------------------->
                    if (persoItem.recipientImage.isEmpty()) {
                        // An empty recipientImage string shows a generic person icon on a circular
                        // tertiary background instead of loading an image.
                        androidx.compose.material3.Icon(
                            imageVector = Icons.Filled.Person,
                            contentDescription = null,
                            modifier = Modifier
                                .background(
                                    getColorFromAttribute(R.attr.background_tertiary),
                                    CircleShape
                                )
                                .padding(4.dp)
                        )
                    } else {

                        // The avatar is 10% of the row width and forced square by aspectRatio(1f),
                        // so the circle clip yields a round image rather than an oval.
                        ResizableAsyncImage(
                            imageUrl = persoItem.recipientImage,
                            modifier = Modifier
                                .fillMaxWidth(0.1f)
                                .clip(CircleShape)
                                .aspectRatio(1f),
                            context = LocalContext.current,
                        )
                    }
                    //------------------------------------| Call Image or Profile Icon

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // First text line: the "for" or "available on" phrase, followed by the
                        // bold recipient name.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))

                            // FOR Start ---------------------------------->
                            if ((persoItem.lockedUntil != null) && (persoItem.lockedUntil > Instant.now())) {
                                // This branch is taken only while lockedUntil is set and still in
                                // the future. The date is inserted into the string resource as
                                // "MMM dd, yyyy" text via getFormatDate. Once that instant passes,
                                // the next recomposition shows the generic "for" label instead.
                                Text(
                                    text = stringResource(
                                        id = R.string.mycreations_availableondate_tle,
                                        persoItem.lockedUntil.getFormatDate()
                                    ),
                                    style = MaterialTheme.typography.titleMedium.copy(
                                        fontWeight = FontWeight.W400,
                                        fontFamily = FontFamily.Serif
                                    )
                                )
                            } else {
                                // Used when lockedUntil is null or already past.
                                Text(
                                    text = removeFormat(
                                        stringResource(id = R.string.generic_for_lbl)
                                    ),
                                    style = MaterialTheme.typography.titleMedium.copy(
                                        fontWeight = FontWeight.W400,
                                        fontFamily = FontFamily.Serif
                                    )
                                )
                            }
                            //------------------------------------| FOR Start


                            // Recipient Name ---------------------------------->
                            Text(
                                modifier = Modifier.clarityMask(),
                                text = persoItem.recipientName.value,
                                style = MaterialTheme.typography.titleMedium.copy(
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily.Serif
                                )
                            )
                            //------------------------------------| Recipient Name
                        }

                        //Status of call ---------------------------------->
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            // Second text line: the status label, then either a generating
                            // indicator or the resolved status text and icon.
                            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))

                            Text(
                                text = stringResource(id = R.string.generic_status_lbl),
                                style = MaterialTheme.typography.titleMedium.copy(
                                    color = getColorFromAttribute(R.attr.text_weak)
                                )
                            )
                            // padding_small is used here instead of margin_small, so the gap
                            // between the label and the value is narrower than the other gaps.
                            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.padding_small)))
                            // isFlatteningLoading overrides the status for every product type. It
                            // shows the generating label and a black refresh icon, and ignores
                            // conversationStatus and lastCallStatus entirely.
                            if (persoItem.isFlatteningLoading) {
                                Text(
                                    text = stringResource(id = R.string.call_flatteningStatus_generating_lbl),
                                    style = MaterialTheme.typography.titleMedium.copy(
                                        color = getColorFromAttribute(R.attr.text_weak),
                                        fontWeight = FontWeight.Bold,
                                    ))
                                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                                // The tint is fixed to black here, unlike the status icon below,
                                // whose tint depends on the status.
                                Icon(
                                    imageVector = Icons.Filled.Autorenew,
                                    tint = Color.Black,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(16.dp)
                                        .align(Alignment.CenterVertically)
                                )
                            } else {
                                // getStatusText returns a string resource id, so every branch it
                                // reaches must map to a real resource.
                                Text(
                                    text = stringResource(id = persoItem.getStatusText()),
                                    style = MaterialTheme.typography.titleMedium.copy(
                                        color = getColorFromAttribute(R.attr.text_weak),
                                        fontWeight = FontWeight.Bold,
                                    )
                                )
                                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))

                                // The icon and its tint are resolved separately from the same
                                // status field by getImageVector and getStatusColor. When a status
                                // is added or remapped, both helpers and getStatusText need to be
                                // updated together.
                                androidx.compose.material3.Icon(
                                    imageVector = persoItem.getImageVector(),
                                    contentDescription = null,
                                    tint = persoItem.getStatusColor(),
                                    modifier = Modifier
                                        .size(16.dp)
                                        .align(Alignment.CenterVertically)
                                )
                            }
                        }
                        //------------------------------------| Status of call

                        // CreatedAt Title And Date
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Third text line: the "created on" label and the creation date, in
                            // the weaker text colour.
                            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                            Text(
                                text = removeFormat(stringResource(id = R.string.video_created_on_spc)),
                                style = MaterialTheme.typography.bodySmall.copy(
                                    color = getColorFromAttribute(R.attr.text_weaker)
                                )
                            )
                            // A null createdAt shows an empty date, but the "created on" label is
                            // still rendered.
                            Text(
                                text = persoItem.createdAt?.getFormatDate() ?: "",
                                style = MaterialTheme.typography.bodySmall.copy(
                                    color = getColorFromAttribute(R.attr.text_weaker)
                                )
                            )
                            //------------------------------------| CreatedAt Title And Date
                        }
                    }

                }
            }
        }
    }
}
/**
 * Picks the status source by product type: CONVERSATION uses conversationStatus, and every other
 * type falls through to lastCallStatus.
 */
@Composable
private fun PersoItem.getImageVector(): ImageVector {
    return when (type) {
        PersoProductType.CONVERSATION -> conversationStatus.getImageVector()
        else -> lastCallStatus.getImageVector()
    }
}

/**
 * The when has no else branch and lists null and every constant handled here. Adding a
 * ConversationStatus constant therefore fails compilation until it is mapped. null, UNKNOWN and
 * ERRORED share the plain filled circle.
 */
@Composable
private fun PersoDto.ConversationStatus?.getImageVector(): ImageVector {
    return when (this) {
        null,
        PersoDto.ConversationStatus.UNKNOWN,
        PersoDto.ConversationStatus.ERRORED -> Icons.Filled.Circle
        PersoDto.ConversationStatus.COMPLETED -> Icons.Filled.CheckCircle
        PersoDto.ConversationStatus.IN_PROGRESS ->  Icons.Filled.ErrorOutline
        PersoDto.ConversationStatus.UNRECOGNISED -> Icons.Filled.ErrorOutline
    }
}

/**
 * The mapping is exhaustive over the enum plus null, with no else branch. A call with no status
 * yet (null) shows the same plain circle as ANSWERED, PREPARING and RINGING. Only COMPLETED and
 * SCHEDULED get dedicated icons.
 */
@Composable
private fun CallHistoryStatus?.getImageVector(): ImageVector {
    return when (this) {
        CallHistoryStatus.COMPLETED -> Icons.Filled.CheckCircle
        CallHistoryStatus.SCHEDULED -> Icons.Filled.AccessTime
        CallHistoryStatus.INCOMPLETE_BUSY,
        CallHistoryStatus.INCOMPLETE_ERROR,
        CallHistoryStatus.INCOMPLETE_INVALID,
        CallHistoryStatus.INCOMPLETE_NO_ANSWER,
        CallHistoryStatus.UNRECOGNIZED,
        CallHistoryStatus.INCOMPLETE_REJECTED -> Icons.Filled.ErrorOutline
        CallHistoryStatus.ANSWERED,
        CallHistoryStatus.PREPARING,
        CallHistoryStatus.RINGING,
        null -> Icons.Filled.Circle
    }
}

/**
 * A new formatter is built on each call using the default locale and system zone, so the shown day
 * is the device-local calendar day. For example, an instant at 23:30 UTC appears as the following
 * day on a device set to UTC+2. The month abbreviation follows the default locale.
 */
private fun Instant.getFormatDate(): String {
    val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
        .withLocale(Locale.getDefault())
        .withZone(ZoneId.systemDefault())
    return formatter.format(this)
}

/**
 * Same type-based dispatch as getImageVector, so the tint always comes from the same status field
 * as the icon.
 */
@Composable
private fun PersoItem.getStatusColor(): Color {
    return when (type) {
        PersoProductType.CONVERSATION -> conversationStatus.getStatusColor()
        else -> lastCallStatus.getStatusColor()
    }
}
/**
 * PREPARING gets the warning colour even though its icon is the plain circle. ANSWERED, RINGING
 * and null share the highlight colour. The when stays exhaustive without an else branch.
 */
@Composable
private fun CallHistoryStatus?.getStatusColor(): Color {
    return when (this) {
        CallHistoryStatus.COMPLETED -> getColorFromAttribute(R.attr.decoration)
        CallHistoryStatus.INCOMPLETE_BUSY,
        CallHistoryStatus.INCOMPLETE_ERROR,
        CallHistoryStatus.INCOMPLETE_INVALID,
        CallHistoryStatus.INCOMPLETE_NO_ANSWER,
        CallHistoryStatus.UNRECOGNIZED,
        CallHistoryStatus.INCOMPLETE_REJECTED,
        CallHistoryStatus.PREPARING -> getColorFromAttribute(R.attr.warning)
        CallHistoryStatus.SCHEDULED -> getColorFromAttribute(R.attr.text_weak)
        CallHistoryStatus.ANSWERED,
        CallHistoryStatus.RINGING,
        null -> getColorFromAttribute(R.attr.highlight)
    }
}

/**
 * null, UNKNOWN and ERRORED share the highlight colour, COMPLETED uses decoration, and the
 * remaining two constants use the error colour.
 */
@Composable
private fun PersoDto.ConversationStatus?.getStatusColor(): Color {
    return when (this) {
        null,
        PersoDto.ConversationStatus.UNKNOWN,
        PersoDto.ConversationStatus.ERRORED -> getColorFromAttribute(R.attr.highlight)
        PersoDto.ConversationStatus.COMPLETED -> getColorFromAttribute(R.attr.decoration)
        PersoDto.ConversationStatus.IN_PROGRESS,
        PersoDto.ConversationStatus.UNRECOGNISED -> getColorFromAttribute(R.attr.error)
    }
}

/**
 * Returns a string resource id. Conversations use statusText below, while other types use the
 * textStatus helper on lastCallStatus.
 */
private fun PersoItem.getStatusText(): Int {
    return when (type) {
        PersoProductType.CONVERSATION -> conversationStatus.statusText()
        else -> lastCallStatus.textStatus()
    }
}

/**
 * A missing status (null) maps to the same ready label as UNKNOWN and ERRORED. As with the other
 * mappers, omitting the else branch forces every new constant to be handled explicitly.
 */
private fun PersoDto.ConversationStatus?.statusText(): Int {
    return when (this) {
        null,
        PersoDto.ConversationStatus.UNKNOWN,
        PersoDto.ConversationStatus.ERRORED -> R.string.call_flatteningStatus_ready_lbl
        PersoDto.ConversationStatus.COMPLETED -> R.string.call_status_complete_lbl
        PersoDto.ConversationStatus.IN_PROGRESS,
        PersoDto.ConversationStatus.UNRECOGNISED -> R.string.callstatus_error_lbl
    }
}
