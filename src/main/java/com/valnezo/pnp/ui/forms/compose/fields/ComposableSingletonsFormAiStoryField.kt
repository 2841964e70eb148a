/*
 * Keeps two composable content blocks as fixed values in one object, so each lambda is built once
 * and the same instance is handed out wherever it is read. The first draws a centred column
 * holding a narrow progress indicator, a spacer and a title. The second draws a single red label
 * inside a row. Neither holds state, and all text, colours and sizes come from app resources or
 * the theme at composition time.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ProgressIndicator

internal object `ComposableSingletons$FormAiStoryFieldKt` {

  // Shown while the story script is being generated
  internal val `lambda$1644544485`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
            modifier =
              Modifier.fillMaxWidth().padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // fillMaxWidth(.1F) makes the indicator one tenth of the column width, so a 360 dp
          // column gives a 36 dp indicator, centred by the column's horizontal alignment.
          ProgressIndicator(modifier = Modifier.fillMaxWidth(.1F))
          Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_large)))
          Text(
              text = stringResource(id = R.string.aiForm_generatingScript_lbl),
              modifier = Modifier.padding(start = 12.dp),
              style =
                MaterialTheme.typography.titleMedium.copy(
                  color = getColorFromAttribute(R.attr.text_strong)
                ),
          )
        }
  }

  internal val `lambda$960087291`: @Composable RowScope.() -> Unit = {
          Text(
            text = stringResource(id = R.string.ai_bedtime_call_tryAgain_lbl),
            color = colorResource(id = R.color.pnpRed),
          )
  }
}
