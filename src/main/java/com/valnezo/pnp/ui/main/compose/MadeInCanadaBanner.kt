/*
 * Shows a dismissible banner for any non-null region code other than "US", sliding it in at most
 * three times across launches. A view count and a show flag persist in the host Activity's private
 * preferences. MadeInCanadaBanner decides visibility in a LaunchedEffect and hands a close
 * callback to MadeInCanadaBannerContent, which only draws the row. Closing the banner, or letting
 * the third showing run out its five seconds, writes the flag false so later launches skip it.
 */
package com.valnezo.pnp.ui.main.compose

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpTheme
import kotlinx.coroutines.delay

/**
 * Read with a default of true, so the banner can show until this is written false by a close or by
 * the end of the third showing.
 */
private const val KEY_SHOW_MADE_IN_CANADA = "showMadeInCanada"

/**
 * Read with a default of 0 and raised by one each time the effect decides to show the banner.
 */
private const val KEY_NUMBER_VIEW_MADE_IN_CANADA = "numberViewMadeInCanada"

@Composable
fun MadeInCanadaBanner(regionCodeSafe: String?) {

    if (regionCodeSafe == null || regionCodeSafe == "US") return

    val activity = (LocalContext.current as? Activity)
    // getPreferences belongs to Activity, so when the context is not an Activity nothing is
    // composed.
    val prefs: SharedPreferences = activity?.getPreferences(Context.MODE_PRIVATE) ?: return

    var add by rememberSaveable { mutableStateOf(false) }
    // Saveable, so after a close or auto-hide a recreated screen makes the effect return at once
    // instead of counting another view.
    var hasDismissed by rememberSaveable { mutableStateOf(false) }

    //Check if we should show or not
    LaunchedEffect(regionCodeSafe) {
        if(hasDismissed)return@LaunchedEffect
        val showMadeInCanada = prefs.getBoolean(KEY_SHOW_MADE_IN_CANADA,true)
        val numberOfView = prefs.getInt(KEY_NUMBER_VIEW_MADE_IN_CANADA,0)
        //We show the message at most 3 times.
        if(showMadeInCanada && numberOfView < 3){
            prefs.edit().apply {
                putInt(KEY_NUMBER_VIEW_MADE_IN_CANADA,numberOfView+1)
                apply()
            }
            add = true
        }else return@LaunchedEffect
        // numberOfView is the count read before the increment, so 2 means this is the third
        // showing: stored 2 becomes 3, then after five seconds the banner hides and the show flag
        // is turned off.
        if(numberOfView == 2){
            delay(5000)
            add = false
            hasDismissed = true
            prefs.edit().apply{
                putBoolean(KEY_SHOW_MADE_IN_CANADA,false)
                apply()
            }
        }
    }

    AnimatedVisibility(
        visible = add,
        enter = slideInVertically(),
        exit = slideOutVertically()
    ) {
        MadeInCanadaBannerContent {
            add = false
            hasDismissed = true
            // Persisting false stops later showings even when fewer than three views were counted.
            prefs.edit().apply{
                putBoolean(KEY_SHOW_MADE_IN_CANADA,false)
                apply()
            }
        }
    }
}


@Composable
private fun MadeInCanadaBannerContent(onClick:()->Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF8FAFC))
            .padding(start = dimensionResource(R.dimen.margin_mid)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "\uD83C\uDDE8\uD83C\uDDE6", modifier = Modifier
                .padding(dimensionResource(R.dimen.padding_medium)),
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.margin_mid)))
        // weight(1f) gives the label the leftover width, pushing the close button to the row's
        // end.
        Text(
            text = stringResource(id = R.string.proudlyMadeInCanada_lbl),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodySmall
        )
        IconButton(
            onClick = onClick
        ){
            Icon(Icons.Default.Close, contentDescription = "Close")
        }
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun MadeInCanadaBannerPreview() {
    // Renders only the content row, skipping the region and preference checks.
    PnpTheme {
        MadeInCanadaBannerContent({})
    }
}
