/*
 * Shows a scrollable partner information modal. Its text, logo, header image and step cards are
 * chosen from a partner key, and "chp" and "mumable" are the two keys it handles.
 * PartnerModalScreen collects asset URLs from the view model into local state and renders nothing
 * until the first value arrives. After that it hands the assets, the view model's language and the
 * callbacks to PartnerModalContent. PartnerModalContent picks each string resource and asset key
 * per partner, builds the step list with getChpSteps or getMumablueSteps, and draws it through
 * LogoRow and StepItem. Both booking buttons call onBookNowClicked, and the round close button
 * calls onDismiss.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerModalViewModel
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import kotlinx.coroutines.launch

/**
 * Entry point for the modal: it owns the asset loading and leaves all layout to
 * PartnerModalContent once an AssetUrls value exists.
 */
@Composable
fun PartnerModalScreen(
    partner: String,
    viewModel: PartnerModalViewModel,
    callbacks: PartnerModalCallbacks
) {
    // Kept in remember so it survives recomposition; null means no assets have been received yet,
    // which keeps the screen empty.
    var assets by remember { mutableStateOf<AssetUrls?>(null) }
    val scope = rememberCoroutineScope()

    // Keyed on partner, so a new partner cancels this coroutine and starts a fresh collection; the
    // stored assets are not reset, so the earlier value stays on screen until the new collection
    // emits.
    LaunchedEffect(partner) {
        // Ensure we cache/fetch before displaying
        viewModel.cachingAssetsUrls
        // Each emitted AssetUrls replaces the state and triggers recomposition. Action events
        // given to the first lambda run in the scope from rememberCoroutineScope, not in this
        // effect's coroutine, so a change of partner does not cancel them; they are cancelled only
        // when the screen leaves composition.
        viewModel.assets.onEachEvent({ action -> scope.launch { action() } }) { assets = it }
    }

    // Copying the delegated state into a local val lets the null check below smart-cast it, which
    // Kotlin does not do for a var backed by a delegate.
    val currentAssets = assets

    // While assets is null this composable emits nothing at all; there is no loading placeholder.
    if (currentAssets != null) {
        PartnerModalContent(
            partner = partner,
            assets = currentAssets,
            localLanguage = viewModel.localLanguage,
            callbacks = callbacks
        )
    }
}

/**
 * Builds the whole modal body from assets that are already loaded. Any partner other than "chp" or
 * "mumable" falls back to the chp strings and gets no partner logo key, no header image and an
 * empty step list.
 */
@Composable
private fun PartnerModalContent(
    partner: String,
    assets: AssetUrls,
    localLanguage: String,
    callbacks: PartnerModalCallbacks,
) {
    val context = LocalContext.current
    
    val dirtyWhite = colorResource(R.color.dirtyWhite)

    val dimens = 16.dp
    
    // The grey divider sits above the scroll area and stays fixed. Only the inner column scrolls,
    // and it keeps 48dp of space after its last element.
    Column(Modifier.fillMaxWidth().background(dirtyWhite)) {
        // Top divider
        Box(Modifier.fillMaxWidth().height(1.dp).background(colorResource(R.color.grey)))
        
        // Scrollable content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 48.dp)
        ) {
            // Top Image Header area
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 24.dp)
            ) {
                // Logo & Icon Row
                 Box(Modifier.fillMaxWidth().padding(top = dimens)) {
                     // Logos and Close Button overlay
                     // Logo logic
                     val assetKey = when(partner) {
                         "chp" -> "chp_logo"
                         "mumable" -> "mumablue_page_logo"
                         else -> null
                     }
                     // For an unknown partner assetKey is null, so LogoRow receives null for the
                     // partner logo and still draws the base logo and the connector icon.
                     LogoRow(assetKey?.let { assets[it] }, Modifier.align(Alignment.CenterStart))
                     
                     // Close button
                     FloatingActionButton(
                         onClick = callbacks.onDismiss,
                         modifier = Modifier.align(Alignment.TopEnd).size(40.dp),
                         shape = CircleShape,
                         containerColor = colorResource(R.color.black_60),
                         contentColor = Color.White,
                         elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp)
                     ) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                     }
                 }
                 
                 Spacer(Modifier.height(32.dp))
                 
                 // Title & Content
                 Text(
                     text = stringResource(
                         when (partner) {
                           "chp" -> R.string.pages_santaMall_appointmentModal_title
                           "mumable" -> R.string.pages_mumaBlue_infoModal_header
                           else -> R.string.pages_santaMall_appointmentModal_title
                         }
                     ),
                     fontSize = 28.sp,
                     fontWeight = FontWeight.Bold
                 )
                 
                 Spacer(Modifier.height(16.dp))
                 
                 Text(
                     text = stringResource(
                         when (partner) {
                           "chp" -> R.string.pages_santaMall_appointmentModal_content
                           "mumable" -> R.string.pages_mumaBlue_infoModal_subheader
                           else -> R.string.pages_santaMall_appointmentModal_content
                         }
                     ),
                     style = MaterialTheme.typography.titleMedium
                 )
                 
                 Spacer(Modifier.height(32.dp))
                 
                 // Header Image (Book cover or similar)
                 if (partner == "chp") {
                     val url = assets["chp_appointment_header"]
                     // The chp header is cropped into a 16:9 box across the padded width. For
                     // example, a 360dp screen minus 2×24dp padding gives 312dp wide, so the image
                     // is 312×9/16 = 175.5dp tall.
                     ResizableAsyncImage(
                         url = url?.value,
                         modifier = Modifier.fillMaxWidth().aspectRatio(16f/9f),
                         contentScale = ContentScale.Crop,
                         context = context
                     )
                 } else if (partner == "mumable") {
                      // The key depends on the view model's language, e.g. "en" looks up
                      // "mumablue_book_cover_en".
                      val url = assets["mumablue_book_cover_${localLanguage}"]
                      // Unlike the chp header, the cover uses Fit and no aspect ratio is set here,
                      // so its height is left to ResizableAsyncImage.
                      ResizableAsyncImage(
                         url = url?.value,
                         modifier = Modifier.fillMaxWidth(),
                         contentScale = ContentScale.Fit,
                         context = context
                     )
                 }
            }
            
            // Booking call to action area
            Column(
                 modifier = Modifier
                     .fillMaxWidth()
                     .background(Color.White)
                     .padding(horizontal = 24.dp),
                 horizontalAlignment = Alignment.CenterHorizontally
            ) {
                 Spacer(Modifier.height(24.dp))
                 Text(
                    text = stringResource(
                        when (partner) {
                            "chp" -> R.string.pages_santamall_appointmentmodal_bookvisit4
                            "mumable" -> R.string.pages_mumaBlue_infoModal_content1
                            else -> R.string.pages_santamall_appointmentmodal_bookvisit4
                        }
                    ),
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                 )
                 Spacer(Modifier.height(8.dp))
                 
                 // First of two buttons that both call onBookNowClicked; the second comes after
                 // the steps.
                 PrimaryButton(
                     text = stringResource(
                         when (partner) {
                              "chp" -> R.string.pages_santaMall_appointmentModal_button
                              "mumable" -> R.string.pages_mumaBlue_infoModal_button
                              else -> R.string.pages_santaMall_appointmentModal_button
                         }
                     ),
                     onClick = callbacks.onBookNowClicked
                 )
                 Spacer(Modifier.height(8.dp))
                 // The grey label appears under this first button for both partners; under the
                 // closing button only mumable repeats it (see the check near the end).
                 Text(
                     text = stringResource(
                         when (partner) {
                             "chp" -> R.string.pages_santaMall_appointmentModal_buttonLabel
                             "mumable" -> R.string.pages_mumaBlue_infoModal_buttonLabel
                             else -> R.string.pages_santaMall_appointmentModal_buttonLabel
                         }
                     ),
                      color = colorResource(R.color.middleGray),
                     textAlign = TextAlign.Center
                 )
            }
            
            // This spacer, the steps title and the steps themselves lie outside the white
            // sections, so the outer column's dirtyWhite background shows behind them.
            Spacer(Modifier.height(40.dp))
            
            // Steps section title
            Text(
                text = stringResource(
                    when (partner) {
                        "chp" -> R.string.pages_santaMall_appointmentModal_subtitle
                        "mumable" -> R.string.pages_mumaBlue_infoModal_subheader2
                        else -> R.string.pages_santaMall_appointmentModal_subtitle
                    }
                ),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 24.dp)
            )
            
            // Steps
             val steps = when (partner) {
                "chp" -> getChpSteps(assets)
                "mumable" -> getMumablueSteps(assets)
                else -> emptyList()
            }
            
             // The 24dp spacing adds to each StepItem's own 32dp top spacer, so each step's image
             // starts 56dp below the previous description. With an empty list the column has no
             // height.
             Column(
                 modifier = Modifier.padding(horizontal = 24.dp),
                 verticalArrangement = Arrangement.spacedBy(24.dp),
                 horizontalAlignment = Alignment.Start
             ) {
                 // Steps are drawn in list order, which is the order the getter functions build
                 // them.
                 steps.forEach { step ->
                     StepItem(step)
                 }
             }
             
             Spacer(Modifier.height(42.dp))
             
              // Closing text and button
              Text(
                  text = stringResource(
                       when (partner) {
                           "chp" -> R.string.pages_santaMall_appointmentModal_content8
                           "mumable" -> R.string.pages_mumaBlue_infoModal_content5
                           else -> R.string.pages_santaMall_appointmentModal_content8
                       }
                  ),
                  fontWeight = FontWeight.Bold,
                  textAlign = TextAlign.Center,
                  modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
              )
              
              Spacer(Modifier.height(24.dp))
              
                PrimaryButton(
                   text = stringResource(
                         when (partner) {
                              "chp" -> R.string.pages_santaMall_appointmentModal_button
                              "mumable" -> R.string.pages_mumaBlue_infoModal_button
                              else -> R.string.pages_santaMall_appointmentModal_button
                         }
                   ),
                   onClick = callbacks.onBookNowClicked,
                   modifier = Modifier.align(Alignment.CenterHorizontally)
              )
               // Only mumable repeats the grey label under the closing button; chp ends with the
               // button alone.
               if (partner == "mumable") {
                   Spacer(Modifier.height(8.dp))
                   Text(
                     text = stringResource(R.string.pages_mumaBlue_infoModal_buttonLabel),
                     color = colorResource(R.color.middleGray),
                     textAlign = TextAlign.Center,
                     modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                 )
               }
            

        }
    }
}


/**
 * Lays out the fixed app logo, a small connector icon and the partner's remote logo in one row.
 * The remote logo is given a 30dp height at an 8:3 ratio, which makes it 80dp wide.
 */
@Composable
private fun LogoRow(logoUrl: ImageUrl?, modifier: Modifier = Modifier) {
     val context = LocalContext.current
     Row (
         modifier = modifier,
         horizontalArrangement = Arrangement.Start,
         verticalAlignment = Alignment.CenterVertically
    ) {
           // Base logo
           Image(painter = painterResource(R.drawable.img_logo_gray_text), contentDescription = null)
           // divider
            Image(painter = painterResource(R.drawable.ic_and), contentDescription = null, modifier = Modifier.size(18.dp, 16.dp))
           // Partner logo
            ResizableAsyncImage(
                url = logoUrl?.value,
                modifier = Modifier.height(30.dp).aspectRatio(8f/3f),
                context = context
            )
    }
}

/**
 * Renders one step card: an optional square image, a bold title, then a description, each taken
 * from the PartnerStepModel.
 */
@Composable
private fun StepItem(step: PartnerStepModel) {
     val context = LocalContext.current
     Column(
         modifier = Modifier.fillMaxWidth(),
         horizontalAlignment = Alignment.CenterHorizontally
     ) {
         // Together with the 16dp spacer below the image, this means a step with no image still
         // leaves 48dp of empty space before its title.
         Spacer(Modifier.height(32.dp))
         // Image
         if (step.cardImage != null) {
             // A local drawable in cardImage takes precedence over imageUrl. Both step getters in
             // this file set cardImage to null, so their steps always take the URL branch.
             Image(
                 painter = painterResource(step.cardImage),
                 contentDescription = null,
                 modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp).aspectRatio(1f)
             )
         } else if (step.imageUrl != null) {
              // The image is inset 48dp on each side and kept square, e.g. a 312dp-wide column
              // gives a 216×216dp image.
              ResizableAsyncImage(
                 url = step.imageUrl.value,
                 modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp).aspectRatio(1f),
                 context = context
             )
         }
         
         Spacer(Modifier.height(16.dp))
         
         // Title
         Text(
            text = stringResource(step.stepTitle),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.fillMaxWidth()
         )
         
         Spacer(Modifier.height(8.dp))
         
         // Description
          Text(
            text = stringResource(step.stepDescription),
             color = Color(0xFF1E293B),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.fillMaxWidth()
         )
     }
}

/**
 * The three chp steps in display order. The title and description resources pair as content2/3,
 * content4/5 and content6/7; content and content8 are used elsewhere as the intro and closing
 * text.
 */
private fun getChpSteps(assets: AssetUrls) = listOf(
    PartnerStepModel(
        stepTitle = R.string.pages_santaMall_appointmentModal_content2,
        stepDescription = R.string.pages_santaMall_appointmentModal_content3,
        imageUrl = assets["chp_appointment_step_1_icon"],
        cardImage = null
    ),
    PartnerStepModel(
        stepTitle = R.string.pages_santaMall_appointmentModal_content4,
        stepDescription = R.string.pages_santaMall_appointmentModal_content5,
        imageUrl = assets["chp_appointment_step_2_icon"],
        cardImage = null
    ),
    PartnerStepModel(
        stepTitle = R.string.pages_santaMall_appointmentModal_content6,
        stepDescription = R.string.pages_santaMall_appointmentModal_content7,
        imageUrl = assets["chp_appointment_step_3_icon"],
        cardImage = null
    )
)

/**
 * The three mumable steps. Each title contentN is paired with the description contentN_2, and each
 * image comes from a numbered step icon URL.
 */
private fun getMumablueSteps(assets: AssetUrls) = listOf(
    PartnerStepModel(
        stepTitle = R.string.pages_mumaBlue_infoModal_content2,
        stepDescription = R.string.pages_mumaBlue_infoModal_content2_2,
        cardImage = null,
        imageUrl = assets["mumablue_book_step_1_icon"]
    ),
    PartnerStepModel(
        stepTitle = R.string.pages_mumaBlue_infoModal_content3,
        stepDescription = R.string.pages_mumaBlue_infoModal_content3_2,
        cardImage = null,
        imageUrl = assets["mumablue_book_step_2_icon"]
    ),
    PartnerStepModel(
        stepTitle = R.string.pages_mumaBlue_infoModal_content4,
        stepDescription = R.string.pages_mumaBlue_infoModal_content4_2,
         cardImage = null,
         imageUrl = assets["mumablue_book_step_3_icon"]
    )
)

/**
 * Calls PartnerModalContent directly with an AssetUrls built from an empty map. This skips the
 * view model and its asynchronous loading, so the chp layout can render in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
private fun PartnerModalScreenPreview() {
    // Preview requires manual assets
     PartnerModalContent(
         partner = "chp",
         assets = AssetUrls(emptyMap()),
         localLanguage = "en",
         callbacks = PartnerModalCallbacks(
             onDismiss = {},
             onBookNowClicked = {}
         )
     )
}
