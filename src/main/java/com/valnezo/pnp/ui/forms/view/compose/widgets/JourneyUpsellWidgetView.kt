/*
 * Builds a locked upsell card in Jetpack Compose from the named text attributes of a WidgetDto and
 * an optional JourneyPreview. JourneyUpsellWidgetView stacks a gradient header over a white body.
 * The header holds the title and a clickable pill that calls onUpsellClicked. The body shows the
 * subtitle, the description, the preview's steps over a dotted connector, an optional
 * remaining-count line and a footer, with a faint white scrim drawn over all of it. Each step row
 * combines a DateNode, a thumbnail, a kind chip from kindChip and the step title. The preview
 * functions render the card from the sample data built by journeyPreviewWidget and
 * journeyPreviewData.
 */
package com.valnezo.pnp.ui.forms.view.compose.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.valnezo.pnp.R
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.findByName
import com.valnezo.pnp.ui.helpers.composeHelpers.goldDarkFakeWidget
import com.valnezo.pnp.ui.helpers.composeHelpers.goldLightFakeWidget
import com.valnezo.pnp.ui.home.JourneyStepKind
import com.valnezo.pnp.ui.journey.JourneyPreview
import com.valnezo.pnp.ui.journey.JourneyPreviewStep
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.contentTypeIcon

/**
 * Widget name given to the sample WidgetDto built by journeyPreviewWidget.
 */
const val JOURNEY_FORM_WIDGET = "journey_form_widget"
const val PLAYER_JOURNEY_WIDGET = "player_journey_widget"

/**
 * Entry point for the card. All text comes from widgetDto through findByName, and the step content
 * comes from preview. A null preview still renders the header and the body text, but without
 * moments or the remaining-count row. The only interaction is the header pill, which forwards taps
 * to onUpsellClicked.
 */
@Composable
fun JourneyUpsellWidgetView(
    widgetDto: WidgetDto,
    preview: JourneyPreview?,
    onUpsellClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before clip and border in the chain, so the 16dp/8dp margin sits outside the
    // rounded outline. The clip then rounds the corners of the header gradient and the body
    // background that the children draw.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(width = 2.dp, color = goldDarkFakeWidget, shape = RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header reads the "title" and "button1_lbl" attributes, while the body reads its
            // own keys straight from the DTO.
            JourneyUpsellHeader(
                title = widgetDto.findByName("title"),
                ctaLabel = widgetDto.findByName("button1_lbl"),
                onUpsellClicked = onUpsellClicked
            )
            JourneyUpsellBody(dto = widgetDto, preview = preview)
        }
    }
}

/**
 * Draws the gold header band with a lock and title row above the call-to-action pill. The
 * spacedBy(8.dp) arrangement separates the two rows.
 */
@Composable
private fun JourneyUpsellHeader(
    title: String,
    ctaLabel: String,
    onUpsellClicked: () -> Unit
) {
    // In a Compose linear gradient, an infinite coordinate resolves to the width or height of the
    // drawing area. The gradient therefore runs diagonally from bottom-left to top-right: dark at
    // the start, light at 70% of the way and dark again at the end.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to goldDarkFakeWidget,
                        0.7f to goldLightFakeWidget,
                        1.0f to goldDarkFakeWidget
                    ),
                    start = Offset(0f, Float.POSITIVE_INFINITY),
                    end = Offset(Float.POSITIVE_INFINITY, 0f)
                )
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Icon(
                imageVector = Icons.Filled.Lock,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
            Text(
                text = title,
                color = Color.White,
                style = MaterialTheme.typography.titleLarge.copy(lineHeight = 1.15.em)
            )
        }
        // Modifier order matters here. The clip comes first so the white fill, the border and the
        // click ripple all follow the circle shape. Clickable comes before padding, so the whole
        // pill, including its 20dp/10dp inner padding, is the touch target.
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.White)
                .border(1.dp, PillBorder, CircleShape)
                .clickable(onClick = onUpsellClicked)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = PnpRed
            )
            Text(
                text = ctaLabel,
                color = PnpRed,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium)
            )
        }
    }
}

/**
 * The body is a Box rather than a bare Column so that the trailing scrim can use matchParentSize.
 * It is drawn after the content, so it covers the content without changing the measured size.
 */
@Composable
private fun JourneyUpsellBody(
    dto: WidgetDto,
    preview: JourneyPreview?
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = dto.findByName("subtitle_lbl"),
                color = TextStrong,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.Lock,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = TextWeak
                )
                Text(
                    text = dto.findByName("desc_lbl"),
                    color = TextStrong,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // Emits nothing at all when preview is null or has no steps, so no extra top padding
            // appears either.
            MomentList(preview)

            // A null preview gives a count of 0, which hides the row. The row appears only for a
            // strictly positive remaining count.
            val more = preview?.remainingCount ?: 0
            if (more > 0) {
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.MoreHoriz,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = GoldTextStrong
                    )
                    // For example, a more_lbl of "%d more moments until Christmas morning" with
                    // more = 10 renders as "10 more moments until Christmas morning".
                    Text(
                        text = formatCount(dto.findByName("more_lbl"), more),
                        color = GoldTextWeak,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
                    )
                }
            }

            // The divider and the footer row each add 2dp on top of the column's 8dp spacing,
            // which sets the footer slightly apart from the moments above it.
            HorizontalDivider(
                modifier = Modifier.padding(top = 2.dp),
                color = StrokeWeaker
            )
            Row(
                modifier = Modifier.padding(top = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = GoldTextStrong
                )
                Text(
                    text = dto.findByName("footer_lbl"),
                    color = TextStrong,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // Light white scrim over the locked body.
        Box(
            Modifier
                .matchParentSize()
                .background(Color.White.copy(alpha = 0.22f))
        )
    }
}

/**
 * Returns early for a null or empty step list. Otherwise it overlays the dotted connector behind a
 * column of MomentRow entries, one for each step in list order.
 */
@Composable
private fun MomentList(preview: JourneyPreview?) {
    val steps = preview?.steps.orEmpty()
    if (steps.isEmpty()) return
    // Dotted line drawn behind the moment rows.
    Box(Modifier.padding(top = 12.dp), contentAlignment = Alignment.TopStart) {
        // matchParentSize takes the Box size after the Column is measured, without taking part in
        // that measurement. The dots therefore span exactly the column's height and never enlarge
        // the Box.
        DottedConnector(Modifier.matchParentSize())
        Column(
            modifier = Modifier.padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            steps.forEach { step -> MomentRow(step) }
        }
    }
}

@Composable
private fun MomentRow(step: JourneyPreviewStep) {
    // The first column is 44dp wide, the same size as DateNode, and centres it. That puts each
    // node's centre 22dp from the left edge, the same x at which DottedConnector draws its dots,
    // so the dotted line runs through the middle of every date node.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.width(44.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DateNode(step)
        }
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The 64dp rounded box is filled with the dark TextStrong colour, which shows wherever
            // no image is drawn on top, for example when imageUrl is null or empty.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(TextStrong),
                contentAlignment = Alignment.TopStart
            ) {
                val url = step.imageUrl
                // Skipping AsyncImage for null or empty URLs avoids starting a load that has no
                // source.
                if (!url.isNullOrEmpty()) {
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // The minimum height of 64dp matches the thumbnail. Together with the centred vertical
            // arrangement, a short chip and title sit vertically centred against the image, while
            // a longer title can still make the row taller.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .defaultMinSize(minHeight = 64.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Destructures the kind's icon and label string resource from the pair that
                    // kindChip returns.
                    val (icon, labelRes) = kindChip(step.kind)
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = TextWeak
                    )
                    Text(
                        text = stringResource(labelRes),
                        color = TextWeak,
                        style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium)
                    )
                }
                // Copying displayLarge keeps that style's other attributes but overrides the size
                // to 16sp and the line height to 1.15em.
                Text(
                    text = step.title,
                    color = TextStrong,
                    style = MaterialTheme.typography.displayLarge.copy(fontSize = 16.sp, lineHeight = 1.15.em)
                )
            }
        }
    }
}

/**
 * Renders the 44dp date square in one of two states, depending on step.isReady. A ready step gets
 * a solid gold fill with a white "ready" label. Any other step gets a white fill with a gold
 * outline and its month and day labels stacked vertically.
 */
@Composable
private fun DateNode(step: JourneyPreviewStep) {
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier = Modifier
            .size(44.dp)
            .clip(shape)
            .then(
                if (step.isReady) {
                    // The clip comes before the background in both branches, so the fill follows
                    // the 8dp rounded shape. The border in the other branch reuses the same shape,
                    // so the outline matches the corners.
                    Modifier.background(goldDarkFakeWidget)
                } else {
                    Modifier
                        .background(Color.White)
                        .border(1.dp, GoldOutline, shape)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Ready nodes show only the shared resource label, so monthLabel and dayLabel are not
        // displayed for them.
        if (step.isReady) {
            Text(
                text = stringResource(R.string.homepage_v2_journey_nodeReady_lbl),
                color = Color.White,
                fontSize = 9.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.04.em
            )
        } else {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = step.monthLabel,
                    color = goldDarkFakeWidget,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.04.em
                )
                // The 17sp line height is close to the 16sp font size, which keeps the day number
                // tight under the month inside the 44dp box.
                Text(
                    text = step.dayLabel,
                    color = goldDarkFakeWidget,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 17.sp
                )
            }
        }
    }
}

/**
 * The connector steps y from 0 in 9dp increments for as long as y is at most the canvas height,
 * drawing a 1.5dp-radius dot at each step. For example, a height of 90dp gives dots at 0, 9, …,
 * 90dp, which is 11 dots. A zero height still draws the single dot at y = 0.
 */
@Composable
private fun DottedConnector(modifier: Modifier) {
    Canvas(modifier = modifier) {
        // Vertical column of dots, 22dp from the left edge, down the full height.
        val x = 22.dp.toPx()
        val radius = 1.5f.dp.toPx()
        val spacing = 9.dp.toPx()
        var y = 0f
        while (y <= size.height) {
            drawCircle(color = GoldConnector, radius = radius, center = Offset(x, y))
            y += spacing
        }
    }
}

/**
 * Pairs the kind's icon from contentTypeIcon with the label resource from kindLabelRes, so
 * MomentRow can read both from one call.
 */
private fun kindChip(kind: JourneyStepKind): Pair<ImageVector, Int> =
    kind.contentTypeIcon() to kind.kindLabelRes()

/**
 * The when has no else branch, so the compiler requires every JourneyStepKind value to appear
 * here. A new kind will not build until it is mapped to a label.
 */
@StringRes
fun JourneyStepKind.kindLabelRes(): Int = when (this) {
    JourneyStepKind.VIDEO -> R.string.homepage_v2_journey_kindVideo_lbl
    JourneyStepKind.VIDEO_CALL -> R.string.homepage_v2_journey_kindVideoCall_lbl
    JourneyStepKind.STORY -> R.string.homepage_v2_journey_kindStory_lbl
    JourneyStepKind.CALL -> R.string.homepage_v2_journey_kindCall_lbl
    JourneyStepKind.CONVERSATION -> R.string.homepage_v2_journey_kindConversation_lbl
}

/**
 * Substitutes count with a plain string replace rather than String.format, so every "%d" is
 * replaced and other % sequences stay untouched. For example, "%d more" with 7 gives "7 more".
 * Text without "%d" is returned unchanged, and the count is dropped.
 */
private fun formatCount(text: String, count: Int): String =
    if (text.contains("%d")) text.replace("%d", count.toString()) else text


// region brand tokens
private val GoldConnector = Color(0xFFCBB173)
/**
 * GoldOutline outlines DateNode for steps that are not ready, while GoldConnector colours the
 * connector dots.
 */
private val GoldOutline = Color(0xFFCAA655)
private val GoldTextStrong = Color(0xFF7A5E1F)
private val GoldTextWeak = Color(0xFF6B4E14)
private val TextStrong = Color(0xFF020617)
private val TextWeak = Color(0xFF475569)
/**
 * StrokeWeaker colours the divider above the footer, and PillBorder outlines the call-to-action
 * pill.
 */
private val StrokeWeaker = Color(0xFFF1F5F9)
private val PillBorder = Color(0xFFF1F8FF)

/** Red used by the upsell CTA pill. */
private val PnpRed = Color(0xFFD20918)
// endregion

@Preview(widthDp = 360)
@Composable
private fun JourneyUpsellWidgetView_Preview() {
    // Default preview: the full sample attributes and steps at a width of 360dp.
    PnpTheme {
        JourneyUpsellWidgetView(
            widgetDto = journeyPreviewWidget(),
            preview = journeyPreviewData(),
            onUpsellClicked = {}
        )
    }
}

@Preview(widthDp = 360)
@Composable
private fun JourneyUpsellWidgetView_NoJourneyPreview() {
    // With preview set to null, MomentList emits nothing and the remaining-count row is hidden,
    // which leaves only the header, the subtitle, the description, the divider and the footer.
    PnpTheme {
        JourneyUpsellWidgetView(
            widgetDto = journeyPreviewWidget(),
            preview = null,
            onUpsellClicked = {}
        )
    }
}

@Preview(widthDp = 320, fontScale = 1.3f)
@Composable
private fun JourneyUpsellWidgetView_LargeFontPreview() {
    // A narrow 320dp width combined with a font scale of 1.3 checks how the title, the pill and
    // the step titles wrap under larger text.
    PnpTheme {
        JourneyUpsellWidgetView(
            widgetDto = journeyPreviewWidget(),
            preview = journeyPreviewData(),
            onUpsellClicked = {}
        )
    }
}

/**
 * The attribute names here are the keys read through findByName in the header and body. The
 * more_lbl value contains "%d" so that formatCount has something to substitute.
 */
internal fun journeyPreviewWidget(): WidgetDto = WidgetDto(
    name = JOURNEY_FORM_WIDGET,
    tokens = emptyList(),
    attributes = listOf(
        TokenAttributeWidget("title", "Journey to Christmas"),
        TokenAttributeWidget("button1_lbl", "Create My Journey"),
        TokenAttributeWidget("subtitle_lbl", "10 magical moments, one for each big day"),
        TokenAttributeWidget("desc_lbl", "Videos, calls and stories, sent on the right date"),
        TokenAttributeWidget("more_lbl", "%d more moments until Christmas morning"),
        TokenAttributeWidget("footer_lbl", "Fill it once and enjoy Santa magic all season long")
    ),
    images = emptyList()
)

/**
 * Two ready steps and one that is not ready exercise both branches of DateNode. All image URLs are
 * null, so every thumbnail shows the dark placeholder. The three steps are listed under a
 * totalSteps of 13.
 */
internal fun journeyPreviewData(): JourneyPreview = JourneyPreview(
    totalSteps = 13,
    steps = listOf(
        JourneyPreviewStep("Santa's countdown begins", imageUrl = null, kind = JourneyStepKind.VIDEO, monthLabel = "DEC", dayLabel = "1", isReady = true),
        JourneyPreviewStep("Are you behaving well?", imageUrl = null, kind = JourneyStepKind.STORY, monthLabel = "DEC", dayLabel = "12", isReady = true),
        JourneyPreviewStep("The night before Christmas", imageUrl = null, kind = JourneyStepKind.CONVERSATION, monthLabel = "DEC", dayLabel = "24", isReady = false)
    )
)
