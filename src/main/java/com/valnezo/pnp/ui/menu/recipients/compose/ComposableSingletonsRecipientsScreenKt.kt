package com.valnezo.pnp.ui.menu.recipients.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ui.menu.recipients.RecipientItem

/**
 * Static objects used for Compose constants and lambda caching to avoid recreating them
 */
object ComposableSingletonsRecipientsScreenKt {
    // region Lambda-1
    @JvmField
    val lambda1: @Composable () -> Unit = { Text(stringResource(id = R.string.account_my_recipients_lbl)) }
    // endregion Lambda-1
    // region Lambda-2
    @JvmField
    val lambda2: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
    // endregion Lambda-2
    // region Lambda-3
    @JvmField
    val lambda3: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_person_add), contentDescription = null) }
    // endregion Lambda-3
    // region Lambda-4
    @JvmField
    val lambda4: @Composable () -> Unit = { RecipientsScreen(recipients = listOf(
        RecipientItem(
            id = RecipientId(1),
            name = RecipientName("David"),
            cardCount = 8,
            dateLabel = "Oct 21, 2020",
            isSelected = true,
            isGifted = true
        ),
        RecipientItem(
            id = RecipientId(2),
            name = RecipientName("Sarah"),
            cardCount = 5,
            dateLabel = "Mar 15, 2021",
            isSelected = false,
            isGifted = false
        )
    )) }
    // endregion Lambda-4
    // region Lambda-5
    @JvmField
    val lambda5: @Composable () -> Unit = { RecipientsScreen(recipients = emptyList()) }
    // endregion Lambda-5
}
