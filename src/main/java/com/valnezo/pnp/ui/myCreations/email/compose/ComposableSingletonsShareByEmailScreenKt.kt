/*
 * Holds composable lambdas as values in one object, so each reference returns the same instance
 * every time. Two of them render ShareByEmailScreen with fixed sample states: one mid-send with no
 * rows, and one listing three email rows in different states. The rest are small slot contents for
 * that screen's parts: an invalid-email message, a delete icon, a back arrow, send and add-email
 * labels, a mail icon and a send-video label. None of them holds state; every text comes from
 * string resources, so the labels follow the device locale.
 */
package com.valnezo.pnp.ui.myCreations.email.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.myCreations.email.EmailItem

internal object ComposableSingletonsShareByEmailScreenKt {
  /**
   * Sample of the screen while sending, with no email rows; the two trailing arguments are
   * positional, so their meaning depends on ShareByEmailScreen's parameter order.
   */
  val lambda_1236804868: @Composable () -> Unit = {
    ShareByEmailScreen(
      emails = emptyList(),
      isSending = true,
      sent = false,
      null,
      false,
    )
    
  }
  /**
   * The three rows cover an empty invalid field, a valid address and an entry that sets hasError
   * alongside isValid, so the error styling can be seen.
   */
  val lambda_925314375: @Composable () -> Unit = {
    ShareByEmailScreen(
      emails = listOf(
        EmailItem(
          id = 0,
          placeHolderRes = R.string.share_kid_email_lbl,
          email = "",
          isValid = false,
        ),
        EmailItem(
          id = 1,
          placeHolderRes = R.string.share_kid_email_lbl,
          email = "test@email.example",
          isValid = true,
        ),
        EmailItem(
          id = 2,
          placeHolderRes = R.string.share_kid_email_lbl,
          email = "john@",
          isValid = true,
          hasError = true,
        )
      ),
      isSending = false,
      sent = false,
      null,
      false,
    )
    
  }
  val lambda_1975234853: @Composable () -> Unit = {
    Text(text = stringResource(resId = R.string.error_email_invalid_lbl))
  }
  /**
   * The theme's error colour and a content description let accessibility services announce the
   * remove action.
   */
  val lambda_827308296: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = stringResource(resId = R.string.item_delete_lbl),
      tint = MaterialTheme.colorScheme.error,
    )
    
  }
  /**
   * The auto-mirrored arrow flips in right-to-left layouts, and the null description marks it as
   * decorative.
   */
  val lambda_173355678: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    
  }
  /**
   * The RowScope receiver lets this label, and the next one, fill Row-based slots such as button
   * content.
   */
  val lambda_170237382: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(resId = R.string.general_send_lbl))
  }
  val lambda_1821175629: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(resId = R.string.general_add_email_lbl))
  }
  /**
   * The mail icon is decorative, so it has no content description.
   */
  val lambda_423709575: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_mail_empty),
      contentDescription = null,
    )
    
  }
  val lambda_25165314: @Composable () -> Unit = {
    Text(text = stringResource(resId = R.string.item_send_video_lbl))
  }
}
