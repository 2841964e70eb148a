/*
 * Keeps fixed composable lambdas as vals of one object, so each is built once and shared by every
 * caller. The first group draws small pieces of the recipient area: icons, action labels, a
 * support contact badge and a row-scoped create-more button content. The rest call HomeScreen with
 * hand-built HomeViewState values that vary loading, recipients, selection, steps, progress and
 * add permission, plus the JourneyUnavailable case. Every lambda reads strings or colors from
 * resources, so it may only run inside a composition.
 */
package com.valnezo.pnp.ui.home.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ui.home.HomeViewState

object ComposableSingletonsHomeScreen {
    /**
     * Add icon centered in a Box, 22dp, tinted with the pnpRed color resource; its content
     * description reuses the add-recipient button string, so screen readers announce the action.
     */
    val lambda_1283712961: @Composable () -> Unit = @Composable {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = stringResource(R.string.homepage_v2_journey_addRecipient_btn),
                modifier = Modifier.size(22.dp),
                tint = colorResource(id = R.color.pnpRed),
            )
        }
    }

    /**
     * Overflow icon for recipient options; the tint is a fixed ARGB literal, not a MaterialTheme
     * color, so it does not follow theme changes.
     */
    val lambda_32408781: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(R.string.homepage_v2_journey_recipientOptions_a11y),
            tint = Color(0xFF94A3B8),
        )
    }

    val lambda_872946724: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.general_edit_lbl))
    }

    /**
     * The edit and remove icons pass a null content description, so accessibility services read
     * only the paired text labels above them.
     */
    val lambda_418852959: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
    }

    val lambda_1362882871: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.homepage_v2_journey_removeRecipient_btn))
    }

    val lambda_1047284230: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
    }

    /**
     * Support contact badge text: 12dp horizontal and 6dp vertical padding, white, semi-bold,
     * 11sp; the badge background must come from whatever container draws it.
     */
    val lambda_1333277448: @Composable () -> Unit = @Composable {
        Text(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            text = stringResource(R.string.support_contact_tle),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            fontSize = 11.sp,
        )
    }

    /**
     * RowScope receiver lets this be passed as row content, such as a button body: an 18dp add
     * icon, a 6dp gap, then the centered semi-bold label.
     */
    val lambda_1666340353: @Composable RowScope.() -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = stringResource(R.string.homepage_v2_journey_createMoreFree_btn),
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Loading sample with data: recipient 3 selected, sample steps, hero progress 70 and a
     * completed pnp, so the screen shows a busy overlay on a filled home page.
     */
    val lambda_170084441: @Composable () -> Unit = @Composable {
        HomeScreen(
            state = HomeViewState.Content(
                loading = true,
                recipients = previewRecipients(),
                canAddRecipients = true,
                canRemoveRecipient = true,
                maxRecipientCount = 4,
                selectedRecipientId = RecipientId(3L),
                steps = previewSteps(),
                heroProgressPercent = 70,
                hasCompletePnpCreated = true,
                isEmpty = false,
            ),
        )
    }

    /**
     * Loading with nothing yet: no recipients, no selection, no steps and zero progress.
     */
    val lambda_69822960: @Composable () -> Unit = @Composable {
        HomeScreen(
            state = HomeViewState.Content(
                loading = true,
                recipients = emptyList(),
                canAddRecipients = true,
                canRemoveRecipient = true,
                maxRecipientCount = 4,
                selectedRecipientId = null,
                steps = emptyList(),
                heroProgressPercent = 0,
                hasCompletePnpCreated = false,
                isEmpty = false,
            ),
        )
    }

    /**
     * Each sample recipient is copied with isSelected false, so the list agrees with
     * selectedRecipientId being null.
     */
    val lambda_17202249: @Composable () -> Unit = @Composable {
        HomeScreen(
            state = HomeViewState.Content(
                loading = true,
                recipients = previewRecipients().map { item ->
                    item.copy(isSelected = false)
                },
                canAddRecipients = true,
                canRemoveRecipient = true,
                maxRecipientCount = 4,
                selectedRecipientId = null,
                steps = emptyList(),
                heroProgressPercent = 0,
                hasCompletePnpCreated = false,
                isEmpty = false,
            ),
        )
    }

    /**
     * The only sample that sets userCreditCount (100); the others fall back to the Content default
     * for that parameter.
     */
    val lambda_996296050: @Composable () -> Unit = @Composable {
        HomeScreen(
            state = HomeViewState.Content(
                loading = false,
                recipients = previewRecipients(),
                canAddRecipients = true,
                canRemoveRecipient = true,
                maxRecipientCount = 4,
                selectedRecipientId = RecipientId(3L),
                steps = previewSteps(),
                heroProgressPercent = 0,
                hasCompletePnpCreated = false,
                isEmpty = false,
                userCreditCount = 100,
            ),
        )
    }

    /**
     * Loaded but empty, with canAddRecipients false, showing the home page when adding is not
     * allowed.
     */
    val lambda_1036157617: @Composable () -> Unit = @Composable {
        HomeScreen(
            state = HomeViewState.Content(
                loading = false,
                recipients = emptyList(),
                canAddRecipients = false,
                canRemoveRecipient = true,
                maxRecipientCount = 4,
                selectedRecipientId = null,
                steps = emptyList(),
                heroProgressPercent = 0,
                hasCompletePnpCreated = false,
                isEmpty = false,
            ),
        )
    }

    /**
     * JourneyUnavailable carries no data, so HomeScreen gets only the state type to render.
     */
    val lambda_1950564602: @Composable () -> Unit = @Composable {
        HomeScreen(
            state = HomeViewState.JourneyUnavailable,
        )
    }
}
