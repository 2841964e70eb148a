/*
 * Holds shared composable lambdas for the book page screen: an empty slot, a back-arrow icon, two
 * start-label texts and a BookPageScreen call with a null first argument, language "en" and three
 * empty callbacks.
 */
package com.valnezo.pnp.ui.menu.bookPage.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R

public object `ComposableSingletons$BookPageScreenWrapperKt` {
  internal val `lambda$1403222302`: @Composable (() -> Unit) = @Composable {
    // Renders nothing.
  }

  /**
   * A null content description gives the arrow no accessibility label of its own.
   */
  internal val `lambda$-1430121346`: @Composable (() -> Unit) = @Composable {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) 
  }

  /**
   * The RowScope receiver lets this text fill slots that take row content, such as a Material 3
   * button body.
   */
  internal val `lambda$263890311`: @Composable (RowScope.() -> Unit) = @Composable {
    Text(text = stringResource(R.string.bookpage_start_lbl)) 
  }

  internal val `lambda$1250521328`: @Composable (RowScope.() -> Unit) = @Composable {
    Text(text = stringResource(R.string.bookpage_start_lbl)) 
  }

  /**
   * Every callback is an empty lambda, so this rendering ignores all input.
   */
  internal val `lambda$1280972201`: @Composable (() -> Unit) = @Composable {
    BookPageScreen(null, "en", {}, {}, {})
  }
}
