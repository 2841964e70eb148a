/*
 * Turns a WidgetDto into a premium-page "about" card. PremiumAboutPnpWidget looks up text and
 * asset strings under fixed keys and packs them into three stat items, four logo URLs and two
 * comments. It passes these lists to PremiumAboutPnpView, which stacks a title, an optional
 * subtitle, an equal-width stats row, a "featured in" logo row and a horizontally scrolling row of
 * comment cards. StatItem and CommentCard draw single entries. Empty strings hide the optional
 * pieces: the subtitle, stat icons and logos.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromName
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

@Composable
fun PremiumAboutPnpView(
    title: String,
    subtitle: String,
    stats: List<AboutPnpStatItem>,
    featuredInIcons: List<String>,
    comments: List<AboutPnpComment>,
) {
    // Read once here and handed to every logo image, because ResizableAsyncImage takes the context
    // as an explicit argument.
    val context = LocalContext.current
    // Padding comes before clip, so the margin lies outside the rounded corners. White is painted
    // first and the translucent AboutPnpBg is layered on top, so the tint looks the same whatever
    // sits behind the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_mid))
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .background(AboutPnpBg),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Only the title gets top padding. The subtitle below it has none, so it sits directly
        // under the title.
        Text(text = title,
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold, fontFamily = FontFamily(
                Font(R.font.noto_serif_toto_medium, weight = FontWeight.Medium))),
            color = PnpColors.textStrong, textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.margin_large))
                .padding(top = dimensionResource(R.dimen.margin_large)),
        )
        // An empty subtitle is skipped entirely rather than drawn as a blank Text, so it adds no
        // height.
        if (subtitle.isNotEmpty()){
            Text(text = subtitle, color = PnpColors.textWeak,
                fontSize = 16.sp,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_large)),
            )
        }

        // Stats Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_large)),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // Every stat gets weight 1f, so the stats share the row width equally: with the three
            // items from the widget, each column gets a third of the width.
            stats.forEach { stat ->
                StatItem(
                    iconUrl = stat.icon,
                    title = stat.title,
                    subtitle = stat.subtitle,
                    modifier = Modifier.weight(1f)
                )
            }
        }

        // Featured In Label
        Text(
            text = stringResource(R.string.pages_preSeason_featuredIn),
            style = MaterialTheme.typography.bodyMedium,
            color = SecondaryTextColor
        )

        // Featured In Logos Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_mid)),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Blank URLs are dropped before layout. The remaining logos share the width through
            // their weights, so if two of the four are empty, the other two each take half the
            // row.
            featuredInIcons.forEach { logoUrl ->
                if (logoUrl.isNotEmpty()) {
                    ResizableAsyncImage(
                        imageUrl = logoUrl,
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = dimensionResource(R.dimen.margin_mid)),
                        context = context
                    )
                }
            }
        }

        // 80% of the window width, converted from pixels to dp
        val containerWidthPx = LocalWindowInfo.current.containerSize.width
        // For example, a 1080 px container at density 2.625 becomes about 411 dp, and the 0.8
        // factor below turns that into roughly 329 dp per comment card.
        val screenWidthDp = with(LocalDensity.current) { containerWidthPx.toDp() }

        // Comments Row (Horizontal Scroll)
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .height(IntrinsicSize.Max)
                .padding(horizontal = dimensionResource(R.dimen.margin_mid))
                .padding(bottom = dimensionResource(R.dimen.margin_mid)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_mid)),
            verticalAlignment = Alignment.Top
        ) {
            // Each card is 80% of the window wide, so two cards plus spacing exceed the window and
            // the row scrolls. fillMaxHeight, combined with the row's IntrinsicSize.Max height,
            // stretches every card to the height of the tallest comment.
            comments.forEach { comment ->
                CommentCard(
                    content = comment.content,
                    userName = comment.userName,
                    modifier = Modifier
                        .width(screenWidthDp * 0.8f)
                        .fillMaxHeight()
                )
            }
        }
    }
}

/**
 * Maps the widget's named fields onto the view. Lists are built in a fixed left, middle, right (or
 * 1 to 4) order, and every slot is created whether or not its values are filled.
 */
@Composable
fun PremiumAboutPnpWidget(widgetDto: WidgetDto) {
    val title = widgetDto.findByName("title")
    val subtitle = widgetDto.findByName("subtitle")
    // All three stat items are always rendered. Only an empty icon string hides part of one, so
    // empty titles still take up a column.
    val stats = listOf(
        AboutPnpStatItem(
            icon = widgetDto.getAssetFromName("top_left_asset_url"),
            title = widgetDto.findByName("top_left_title"),
            subtitle = widgetDto.findByName("top_left_description")
        ),
        AboutPnpStatItem(
            icon = widgetDto.getAssetFromName("top_middle_asset_url"),
            title = widgetDto.findByName("top_middle_title"),
            subtitle = widgetDto.findByName("top_middle_description")
        ),
        AboutPnpStatItem(
            icon = widgetDto.getAssetFromName("top_right_asset_url"),
            title = widgetDto.findByName("top_right_title"),
            subtitle = widgetDto.findByName("top_right_description")
        )
    )
    
    // Four logo slots are always passed on, and the view drops any that are empty.
    val featuredInIcons = listOf(
        widgetDto.getAssetFromName("featured_in1_asset_url"),
        widgetDto.getAssetFromName("featured_in2_asset_url"),
        widgetDto.getAssetFromName("featured_in3_asset_url"),
        widgetDto.getAssetFromName("featured_in4_asset_url")
    )

    // Exactly two comment cards are always built. An empty content or name still produces a card
    // with stars.
    val comments = listOf(
        AboutPnpComment(
            content = widgetDto.findByName("comment1_content"),
            userName = widgetDto.findByName("comment1_name")
        ),
        AboutPnpComment(
            content = widgetDto.findByName("comment2_content"),
            userName = widgetDto.findByName("comment2_name")
        )
    )

    PremiumAboutPnpView(
        title = title,
        subtitle = subtitle,
        stats = stats,
        featuredInIcons = featuredInIcons,
        comments = comments
    )
}

/**
 * Draws one stat as a vertical stack: an optional icon, then the title and the description, all
 * centered inside the weighted slot given by the caller.
 */
@Composable
private fun StatItem(
    iconUrl: String,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (iconUrl.isNotEmpty()){
            // The modifier order puts a 48 dp green circle behind the image and then pads inside
            // it by margin_small, so the artwork is inset within the circle.
            ResizableAsyncImage(
                imageUrl = iconUrl,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(IconBgColor)
                    .padding(dimensionResource(R.dimen.margin_small)),
                context = context
            )
        }

        // The spacer is outside the icon check, so a stat without an icon still starts with this
        // gap.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))

        // Uses a larger 22 sp serif headline so the number or title stands out over the smaller
        // body-text description.
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(
                Font(R.font.noto_serif_toto_medium, weight = FontWeight.Medium))),
            color = PnpColors.textStrong,
            textAlign = TextAlign.Center
        )

        Text(
            text = subtitle,
            style = MaterialTheme.typography.bodyMedium,
            color = PnpColors.textStrong,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws one testimonial card with a white background: a green quote icon, the comment text, the
 * user name in bold and a row of stars.
 */
@Composable
private fun CommentCard(
    content: String,
    userName: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier sets the width and stretches the height. The inner Column is
    // top-aligned, so extra height ends up as empty space at the bottom of shorter cards.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.margin_large)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Comma Icon
            Icon(
                painter = painterResource(R.drawable.ic_comment_comma),
                contentDescription = null,
                tint = PnpGreen
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.margin_large)))

            // Comment Text
            Text(
                text = content,
                style = MaterialTheme.typography.bodyMedium,
                color = PnpColors.textStrong,
            )

            // margin_button_horizontal sets the vertical gap between the comment text and the
            // name.
            Spacer(Modifier.height(dimensionResource(R.dimen.margin_button_horizontal)))

            // User Name
            Text(
                text = userName,
                style = MaterialTheme.typography.bodyMedium,
                color = PnpColors.textStrong,
                modifier = Modifier.padding(start = 2.dp),
                fontWeight = FontWeight.Bold,
            )

            Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))

            // Stars
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Always exactly five stars, because no rating is taken from the widget data.
                for (i in 0 until 5) {
                    Icon(
                        painter = painterResource(R.drawable.ic_star),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = PnpDarkGold
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFF1F5F9)
@Composable
private fun PremiumAboutPnpViewPreview() {
    PnpTheme {
    }
}

/**
 * Same green as PnpGreen but with a low alpha channel, so it acts as a light tint over the white
 * background in PremiumAboutPnpView.
 */
private val AboutPnpBg = Color(0x1A007A42)
private val PnpGreen = Color(0xFF007A42)
private val PnpDarkGold = Color(0xFFB89541)
/**
 * The same color value as PnpGreen, used as the filled circle behind stat icons.
 */
private val IconBgColor = Color(0xFF007A42)
/**
 * Used only for the "featured in" label.
 */
private val SecondaryTextColor = Color(0xFF64748B)
