/*
 * Builds the onboarding pages as Compose screens. Step and FinalStep each stack, in one
 * full-screen Box, a network image whose lower edge fades into the solid backdrop, a caption block
 * anchored to the bottom, and a forward button. TextBetweenImages frames two lines of text between
 * laurel images. Both step screens keep their reveal state in remembered flags that a single
 * LaunchedEffect coroutine flips on a fixed timetable, and AnimatedVisibility blocks read those
 * flags to slide and fade content in. Each Box draws its children in declaration order, so later
 * elements paint over the image, and each button passes clicks to the caller's onClick.
 */
package com.valnezo.pnp.ui.onboarding.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowRightAlt
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorder
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorderCircle
import kotlinx.coroutines.delay
import androidx.compose.runtime.LaunchedEffect

@Preview
@Composable
fun Step(
   onClick:()->Unit={}, imageUrl:String="",text:String="Personalized video messages from Santa", icon: ImageVector = Icons.Outlined.Movie,isNew:Boolean = false) {
    // The same colour is the opaque end of the image gradient, so the image's lower edge merges
    // into this backdrop.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFF840808))) {
        // remember keeps these flags across recompositions, but they start again at false if Step
        // leaves and re-enters composition, which replays the reveal sequence.
        var showTitle by remember { mutableStateOf(false) }
        var showDescription by remember { mutableStateOf(false) }
        var showButton by remember { mutableStateOf(false) }

        // Launch effects to animate elements sequentially
        LaunchedEffect(Unit) {
            // The delays add up: from entry into composition, the title flag flips at about 300
            // ms, the description flag at 600 ms and the button flag at 900 ms. Keyed on Unit,
            // this coroutine runs once per entry and is cancelled if the page leaves composition.
            delay(300) // Initial delay
            showTitle = true
            delay(300) // Wait before showing the description
            showDescription = true
            delay(300) // Wait before showing the button
            showButton = true
        }
        val context = LocalContext.current

        // The image fills the full width and half the Box height. drawWithContent paints the
        // loaded image first, then overlays a gradient on its bottom 20%. For an 800 px tall area
        // the band runs from y = 640 to y = 800, going from fully transparent to the backdrop
        // colour. SrcAtop keeps the gradient only where the image has already drawn pixels.
        ResizableAsyncImage(imageUrl,modifier=  Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.5f)
            .drawWithContent {
                // Draw the image
                drawContent()

                // Draw the gradient
                val gradientHeight = size.height * 0.2f // 20% of image height

                // Gradient from transparent to background color
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(0x00840808), Color(0xFF840808)),
                        startY = size.height - gradientHeight,
                        endY = size.height
                    ),
                    topLeft = Offset(0f, size.height - gradientHeight),
                    size = Size(size.width, gradientHeight),
                    blendMode = BlendMode.SrcAtop
                )
            }, contentScale = ContentScale.FillWidth, context = context)






        // Declared after the image, so it is drawn on top of it. The margin_mid horizontal padding
        // is applied before clipToBounds, so the clip matches the padded area and the animation
        // cannot paint beyond it.
        CircleWithLinesAnimation(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .padding(
                    start = dimensionResource(R.dimen.margin_mid),
                    end = dimensionResource(R.dimen.margin_mid),
                )
                .clipToBounds()
            , icon = icon)

            // Occupies the bottom 45% of the Box. With the image filling the top 50%, a 5% strip
            // of plain backdrop lies between them.
            Column(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.45f)
                .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally) {

                // Driven only by showTitle. The block starts one full own-height below its final
                // place and slides up while fading in over 500 ms, so it settles roughly 800 ms
                // after entry.
                AnimatedVisibility(
                    visible = showTitle,
                    enter = slideInVertically(
                        initialOffsetY = { fullHeight -> fullHeight },
                        animationSpec = tween(500)
                    ) + fadeIn(animationSpec = tween(500)),
                    exit = slideOutVertically(
                        targetOffsetY = { fullHeight -> fullHeight },
                        animationSpec = tween(500)
                    ) + fadeOut(animationSpec = tween(500))
                ) {
                    Column (horizontalAlignment = Alignment.CenterHorizontally){
                        if(isNew){
                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                            // Modifier order matters here. clip comes first so the highlight
                            // background takes the shape rounded only at the top-start and
                            // bottom-end corners. padding comes after background so the coloured
                            // area includes the padding around the label.
                            Text("New", style= MaterialTheme.typography.titleLarge.copy( Color.White,fontWeight = FontWeight.Bold, fontFamily = FontFamily.Serif,),
                                modifier = Modifier
                                    .clip(
                                        RoundedCornerShape(
                                            topStart = 8.dp,  // Apply rounding to the top-start corner (top-left in LTR, top-right in RTL)
                                            topEnd = 0.dp,
                                            bottomEnd = 8.dp, // Apply rounding to the bottom-end corner (bottom-right in LTR, bottom-left in RTL)
                                            bottomStart = 0.dp
                                        )
                                    ) // 8.dp is the radius of the corners
                                    .background( getColorFromAttribute(R.attr.highlight))
                                    .padding(horizontal = dimensionResource(R.dimen.margin_mid), vertical = dimensionResource(R.dimen.padding_medium)),)

                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                        }

                        // The caption is centred and inset by margin_mid on both sides, so long
                        // strings wrap inside the page instead of reaching the edges.
                        Text(text = text , style= MaterialTheme.typography.titleLarge.copy( Color.White,fontWeight = FontWeight.Bold, fontFamily = FontFamily.Serif, textAlign = TextAlign.Center),
                            modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_mid), end = dimensionResource(R.dimen.margin_mid)))

                    }
                }


            }
                // Next button
               AnimatedVisibility(
                   visible = true,
                   modifier = Modifier
                       .align(Alignment.BottomCenter)
                       .padding(bottom = dimensionResource(R.dimen.margin_button_horizontal)),
                   enter = fadeIn(animationSpec = tween(500)),
                   exit = fadeOut(animationSpec = tween(500))
               ) {

                   // The enclosing AnimatedVisibility has a constant visible = true, so the arrow
                   // button is present from the first frame rather than waiting on the timed
                   // flags. It spans 16% of the Box width and forwards clicks to onClick.
                   SecondaryButtonGreyBorderCircle(
                       modifier = Modifier.fillMaxWidth(0.16f),
                       onClick = { onClick() },
                        drawableStart = Icons.AutoMirrored.Filled.ArrowRightAlt,
                       iconSize = 48.dp
                   )
               }
        }

}
/**
 * Renders the closing onboarding page: an image in the top 40%, a caption in the bottom 60%, and a
 * text button labelled from onboarding_screen5_btn that calls onClick. It follows the same timed
 * reveal as Step but has no icon animation or badge.
 */
@Preview
@Composable
fun FinalStep(
    onClick:()->Unit={}, imageUrl:String="",text:String="Amaze your kids, nephew or even a grown-up... there is fully personalized messages for every one!",icon: ImageVector = Icons.Outlined.Movie) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFF840808))) {
        // Here showTitle gates the caption and showButton gates the button. The button therefore
        // starts fading in about 600 ms after the caption starts sliding in.
        var showTitle by remember { mutableStateOf(false) }
        var showDescription by remember { mutableStateOf(false) }
        var showButton by remember { mutableStateOf(false) }

        // Launch effects to animate elements sequentially
        LaunchedEffect(Unit) {
            delay(300) // Initial delay
            showTitle = true
            delay(300) // Wait before showing the description
            showDescription = true
            delay(300) // Wait before showing the button
            showButton = true
        }
        val context = LocalContext.current

        // Crop scaling fills the 40% band on both axes and trims any overflow, where Step uses
        // FillWidth. The gradient overlay works as in Step, fading the bottom 20% into the
        // backdrop.
        ResizableAsyncImage(imageUrl,modifier=  Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.4f)
            .drawWithContent {
                // Draw the image
                drawContent()

                // Draw the gradient
                val gradientHeight = size.height * 0.2f // 20% of image height

                // Gradient from transparent to background color
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(0x00840808), Color(0xFF840808)),
                        startY = size.height - gradientHeight,
                        endY = size.height
                    ),
                    topLeft = Offset(0f, size.height - gradientHeight),
                    size = Size(size.width, gradientHeight),
                    blendMode = BlendMode.SrcAtop
                )
            }, contentScale = ContentScale.Crop, context = context)


        // This column's 0.6 of the height plus the image's 0.4 covers the full Box, so the text
        // column begins exactly where the image band ends.
        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.6f)
            .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The leading margin_large spacer pushes the caption down from the image's faded edge.
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))

            // The caption enters about 300 ms after entry, with the same 500 ms slide-and-fade
            // used in Step.
            AnimatedVisibility(
                visible = showTitle,
                enter = slideInVertically(
                    initialOffsetY = { fullHeight -> fullHeight },
                    animationSpec = tween(500)
                ) + fadeIn(animationSpec = tween(500)),
                exit = slideOutVertically(
                    targetOffsetY = { fullHeight -> fullHeight },
                    animationSpec = tween(500)
                ) + fadeOut(animationSpec = tween(500))
            ) {
                Text(text = text , style= MaterialTheme.typography.titleLarge.copy( Color.White,fontWeight = FontWeight.Bold, fontFamily = FontFamily.Serif, textAlign = TextAlign.Center),
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_mid), end = dimensionResource(R.dimen.margin_mid)))
            }



            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))

            AnimatedVisibility(
                visible = showDescription,
                    enter = slideInVertically(
                    initialOffsetY = { fullHeight -> fullHeight },
                    animationSpec = tween(500)
                ) + fadeIn(animationSpec = tween(500)),
                exit = slideOutVertically(
                    targetOffsetY = { fullHeight -> fullHeight },
                    animationSpec = tween(500)
                ) + fadeOut(animationSpec = tween(500))
            ) {
            }

        }

        // Continue button
        AnimatedVisibility(
            visible = showButton,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = dimensionResource(R.dimen.margin_button_horizontal)),
            enter = fadeIn(animationSpec = tween(500)),
            exit = fadeOut(animationSpec = tween(500))
        ) {

            // Appears once showButton flips at about 900 ms and fades in over 500 ms. It is drawn
            // above the text column and inset from the bottom by margin_button_horizontal.
            SecondaryButtonGreyBorder(
                onClick = { onClick() },
                text =stringResource(R.string.onboarding_screen5_btn),
                enabled = true,
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_mid))
            )
        }
    }

}


/**
 * Shows two stacked lines of text flanked by left and right laurel images in a Row. The caller's
 * modifier is applied only to the outer Row. isPremium switches to a layout with a row of stars
 * and smaller type; otherwise larger type is used without stars.
 */
@Preview
@Composable
fun TextBetweenImages(
    modifier: Modifier = Modifier,
    topText: String = "24M+",
    bottomText: String = "app installs",
    isPremium: Boolean = false
) {
    // verticalAlignment centres the text column against the 72 dp tall laurel images.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 1. Laurel Left Image
        Image(
            painter = painterResource(id = R.drawable.laurel_left),
            contentDescription = null,
            modifier = Modifier.height(72.dp).width(28.dp)
        )

        // Matching margin_small spacers on both sides keep equal gaps between the text and each
        // laurel.
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))

        // 2. Inner Column
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The premium branch stacks a star row above the two lines and uses titleSmall and
            // bodySmall. The other branch uses the larger titleLarge and labelMedium.
            if (isPremium) {
                // Stars Row
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // Five identical stars, each tinted with the colour getColorFromAttribute
                    // returns for R.attr.premium. contentDescription is null, so accessibility
                    // services skip them.
                    Icon(Icons.Default.Star, contentDescription = null, tint =  getColorFromAttribute(R.attr.premium))
                    Icon(Icons.Default.Star, contentDescription = null, tint =  getColorFromAttribute(R.attr.premium))
                    Icon(Icons.Default.Star, contentDescription = null, tint =  getColorFromAttribute(R.attr.premium))
                    Icon(Icons.Default.Star, contentDescription = null, tint =  getColorFromAttribute(R.attr.premium))
                    Icon(Icons.Default.Star, contentDescription = null, tint =  getColorFromAttribute(R.attr.premium))
                }

                Text(
                    text = topText,
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = Color.White,
                        fontWeight = FontWeight.W600,
                        fontFamily = FontFamily.Serif,
                    )
                )

                // The secondary line is white at 80% alpha, so it renders dimmer than the
                // full-white top line.
                Text(
                    text = bottomText,
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = Color.White.copy(alpha = 0.8f),
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Serif,
                    )
                )
            } else {
                // Third Text Element
                Text(
                    text = topText,
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = Color.White,
                        fontWeight = FontWeight.W600,
                        fontFamily = FontFamily.Serif,
                    )
                )

                // Fourth Text Element
                Text(
                    text = bottomText,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = Color.White.copy(alpha = 0.8f),
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Serif,
                    )
                )
            }
        }
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))

        // 3. Laurel Right Image
        Image(
            painter = painterResource(id = R.drawable.laurel_right),
            contentDescription = null,
            modifier = Modifier.height(72.dp).width(28.dp)
        )
    }
}
