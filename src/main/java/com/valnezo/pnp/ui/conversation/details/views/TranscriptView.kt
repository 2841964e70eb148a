/*
 * Shows a conversation transcript in a modal bottom sheet. BottomSheetM3 opens the sheet and
 * passes the persona, messages and asset URLs to TranscriptionContent. TranscriptionContent draws
 * a gradient title, then one MessageRow per message, in list order, inside a vertically scrolling
 * column. MessageRow uses the message role to choose the side, the avatar and the bubble style,
 * and TextBubble draws the text. The only state is the sheet state and the scroll state, each
 * remembered by the composable that creates it.
 */
package com.valnezo.pnp.ui.conversation.details.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.microsoft.clarity.modifiers.clarityMask
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import ugm.sdk.pnp.talk_with_santa.v2.Message

/**
 * Bottom sheet showing the conversation transcript.
 *
 * Displays a chat-like transcript of the conversation,
 * with AI responses on the left and user messages on the right.
 *
 * @param persoDto The PNP asset details
 * @param messages List of conversation messages with roles
 * @param assetUrls Asset URLs used for the profile pictures
 * @param onDismissRequest Callback when the sheet is dismissed
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetM3(
    persoDto: PersoDto,
    messages: List<Message>,
    assetUrls: AssetUrls,
    onDismissRequest: () -> Unit)
{
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at the half-expanded state first.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // clarityMask marks the sheet for masking in Clarity session recordings. The navigation-bar
    // insets and padding keep the last messages clear of the system bar.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = state,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .navigationBarsPadding()
            .clarityMask(),
        contentWindowInsets = { WindowInsets.navigationBars },
    ) {
        TranscriptionContent(perso = persoDto, messages = messages, assetUrls = assetUrls)
    }
}

/**
 * Lays out one transcript entry. User messages sit on the right with the bubble before the avatar.
 * All other messages sit on the left with the avatar first.
 */
@Composable
fun MessageRow(
    message: String,
    fromUser: Boolean,
    perso: PersoDto,
    assetUrls: AssetUrls)
{
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = if (fromUser) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        if (fromUser) {
            // weight(1f, false) gives the bubble only the width left after the fixed 56dp avatar
            // column, without forcing it to fill that width. fillMaxWidth(0.85F) then takes 85% of
            // it. For example, a 400dp row leaves 344dp, so the bubble is about 292dp wide.
            Box(modifier = Modifier
                .weight(1f, false)
                .fillMaxWidth(0.85F),
                contentAlignment = Alignment.TopStart) {
                TextBubble(message, fromUser)
            }
            Box(modifier = Modifier
                .width(56.dp),
                contentAlignment = Alignment.Center) {
                // If no recipient picture is set, a placeholder person icon is drawn on a
                // tertiary-colored circle. SrcIn keeps the icon's shape but recolors it with
                // colorPrimary.
                if(perso.recipientPicture == ""){
                    Image(painter = painterResource(id = R.drawable.ic_person), modifier = Modifier
                        .size (44.dp)
                        .clip (CircleShape)
                        .background (color = getColorFromAttribute(R.attr.background_tertiary))
                        .padding(8.dp), contentDescription = null, colorFilter = ColorFilter.tint(getColorFromAttribute(R.attr.colorPrimary),
                        blendMode = BlendMode.SrcIn)
                    )
                } else {
                    val ctx = LocalContext.current
                    ResizableAsyncImage(perso.recipientPicture, modifier = Modifier
                        .size (44.dp)
                        .clip (CircleShape), scale = ContentScale.Crop, context = ctx)
                }
            }

        } else {
            // On the left side the avatar takes 15% of the row. The next Box fills what remains,
            // so a 400dp row gives a 60dp avatar and a 340dp bubble.
            Box(modifier = Modifier.fillMaxWidth(0.15F),
                contentAlignment = Alignment.Center) {
                val ctx = LocalContext.current
                // If the asset key is missing, get returns null and a null URL is passed to the
                // image loader.
                val url = assetUrls.get("talk_to_santa_profile_santa")
                ResizableAsyncImage(url?.value, modifier = Modifier
                    .size (44.dp)
                    .clip (CircleShape), scale = ContentScale.Crop, context = ctx)
            }
            Box(modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart) {
                TextBubble(message, fromUser)
            }
        }
    }
}

@Composable
fun TextBubble(message: String, fromUser: Boolean){

    // The bottom corner on the speaker's side is squared off. Because the row aligns its children
    // to the bottom, that corner points at the avatar like a chat tail.
    val customShape = if(fromUser) MaterialTheme.shapes.medium.copy(
        bottomEnd = CornerSize(0.dp)
    ) else MaterialTheme.shapes.medium.copy(
        bottomStart = CornerSize(0.dp))

    val backgroundColor = if(fromUser) getColorFromAttribute(R.attr.highlight)
    else getColorFromAttribute(R.attr.background_tertiary)

    Box(modifier = Modifier
        .fillMaxWidth()
        .background(backgroundColor, shape = customShape)
        .padding(8.dp),
        contentAlignment = Alignment.TopStart){
        // Trailing spaces and newlines are removed so the bubble does not end with empty lines.
        val messageTrimmed = message.trimEnd()
        Text(text = messageTrimmed,
            color = if(fromUser) Color.White else Color.Black,
            fontSize = 16.sp)

    }

}

@Composable
fun TranscriptionContent(perso: PersoDto, messages: List<Message>, assetUrls: AssetUrls) {

    // The scroll state is remembered across recompositions, so the reading position is kept when
    // the content recomposes.
    val scrollstate = rememberScrollState()


    // Vertically scrollable column holding the title and the messages
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(Color.White)
        .padding(dimensionResource(id = R.dimen.margin_mid))
        .verticalScroll(scrollstate),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        Spacer(modifier = Modifier
            .size(dimensionResource(id = R.dimen.margin_mid)))

        // The gradient runs from startX 100 to endX 1000 in pixels. Text to the left of 100px
        // shows the start color, and text past 1000px shows the end color.
        Text(
            text = perso.title.value,
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.titleLarge.copy(
                brush = Brush.horizontalGradient(
                    listOf(
                        colorResource(id = R.color.ai_gradient_start),
                        colorResource(
                            id = R.color.ai_gradient_end
                        )
                    ), startX = 100f, endX = 1000f
                ),
                fontWeight = FontWeight.Bold
            ),
        )

        Spacer(modifier = Modifier
            .size(dimensionResource(id = R.dimen.margin_mid)))



        // Messages are drawn in list order, and each one is followed by a margin spacer. An empty
        // list shows only the title and the spacers.
        for(i in messages.indices)
        {
            val message = messages[i].content
            // Any role other than USER is drawn as the AI side.
            val fromUser = messages[i].role == Message.Role.USER

            MessageRow(message = message, fromUser, perso, assetUrls)
            Spacer(modifier = Modifier
                .height(dimensionResource(id = R.dimen.margin_mid)))
        }

        // This closing spacer comes after the last message's own spacer, which doubles the bottom
        // margin.
        Spacer(modifier = Modifier
            .size(dimensionResource(id = R.dimen.margin_mid)))
    }
}
