/*
 * Holds four composable blocks as object values built once: a small red clear icon, and three
 * icon-and-text rows for photo album, camera and clear. The rows share one layout, with 12 dp
 * between icon and text and both centred vertically. They differ only in icon, label and colour,
 * and only the clear row uses the error colour for both parts.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R

internal object `ComposableSingletons$FormPhotoPickerFieldKt` {

  /**
   * This icon uses the clear label as its content description, unlike the row icons, so screen
   * readers announce it on its own; the 20 dp size keeps it small.
   */
  internal val `lambda$_2074105817`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Clear,
      contentDescription = stringResource(id = R.string.generic_clear_lbl),
      modifier = Modifier.size(20.dp),
      tint = colorResource(id = R.color.pnpRed),
    )
  }

  internal val `lambda$_1627281944`: @Composable () -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Icon(Icons.Default.Photo, contentDescription = null)
      Text(text = stringResource(id = R.string.generic_photo_album_tle))
    }
  }

  internal val `lambda$197182545`: @Composable () -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Icon(Icons.Default.CameraAlt, contentDescription = null)
      Text(text = stringResource(id = R.string.generic_camera_lbl))
    }
  }

  internal val `lambda$369619373`: @Composable () -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Icon and text take the same error colour resource, so the clear row stands apart from the
      // other rows in one colour.
      Icon(Icons.Default.Clear, contentDescription = null, tint = colorResource(
              id = R.color.design_default_color_error
          ))
      Text(text = stringResource(id = R.string.generic_clear_lbl), color = colorResource(
              id = R.color.design_default_color_error
          ))
    }
  }
}
