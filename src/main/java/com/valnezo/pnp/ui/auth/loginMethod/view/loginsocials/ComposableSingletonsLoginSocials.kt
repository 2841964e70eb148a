/*
 * Holds two shared row-content lambdas for social sign-in buttons, one for Google and one for
 * Facebook, each placing a logo, a spacer and a label side by side.
 */
package com.valnezo.pnp.ui.auth.loginMethod.view.loginsocials

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
object `ComposableSingletons$LoginSocialsKt` {
  /**
   * Uses a RowScope receiver, so it fits the content slot of a row-based button.
   */
  internal val `lambda$1192314841`: @Composable (RowScope.() -> Unit) = @Composable {
    // The logo's description reuses the button label string.
    Image(painterResource(R.drawable.ic_google), stringResource(R.string.connect_google_btn))
    // Square spacer sized by margin_large; in a row its width sets the gap between logo and label.
    Spacer(Modifier.size(dimensionResource(R.dimen.margin_large)))
    Text(stringResource(R.string.connect_google_btn),
        style = MaterialTheme.typography.bodyLarge
    )
  }

  /**
   * Same layout as the Google lambda; only the drawable and label resources differ.
   */
  internal val `lambda$1768882754`: @Composable (RowScope.() -> Unit) = @Composable {
    Image(painterResource(R.drawable.com_facebook_button_icon), stringResource(R.string.login_with_facebook_lbl))
    Spacer(Modifier.size(dimensionResource(R.dimen.margin_large)))
    Text(stringResource(R.string.login_with_facebook_lbl),
        style = MaterialTheme.typography.bodyLarge
    )
  }
}
