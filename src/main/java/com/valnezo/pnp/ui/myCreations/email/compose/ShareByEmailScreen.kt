/*
 * Draws a stateless e-mail sharing screen whose whole state arrives as parameters and whose user
 * actions leave only through callbacks, so the caller owns all changes. ShareByEmailScreen always
 * shows a close bar, then either the thank-you message or the form, chosen by isSuccess. The form
 * lists one input row per EmailItem, passing each row's id back with edits and removals, and
 * offers add, preview-toggle and send buttons. An HTML preview is rendered in a WebView, and a
 * progress spinner is layered over the form while isLoading is true.
 */
package com.valnezo.pnp.ui.myCreations.email.compose

import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.microsoft.clarity.Clarity
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.myCreations.email.EmailItem
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.ProgressIndicator

/**
 * Every callback defaults to a no-op, so callers such as the previews may pass only the state.
 * isSuccess takes priority: when it is true, the form and its loading overlay are not composed at
 * all, whatever isLoading says.
 */
@Composable
fun ShareByEmailScreen(
    emailItems:    List<EmailItem>,
    isSuccess:     Boolean,
    isLoading:     Boolean,
    previewHtml:   String?,
    isPreviewShown: Boolean,
    modifier:      Modifier                = Modifier,
    onBackClick:   () -> Unit              = {},
    onEmailChanged: (id: Int, value: String) -> Unit = { _, _ -> },
    onRemoveClick: (id: Int)               -> Unit = {},
    onAddEmailClick: ()                    -> Unit = {},
    onTogglePreviewClick: ()               -> Unit = {},
    onSendClick:   ()                      -> Unit = {},
) {
    Column(
        modifier            = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The title slot is empty, so the bar holds only the close icon, which reports through
        // onBackClick.
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(
                        painter            = painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(R.string.cd_back_button),
                        tint               = MaterialTheme.colorScheme.onSurface,
                    )
                }
            }
        )
        if (isSuccess) {
            SuccessContent()
        } else {
            FormContent(
                emailItems            = emailItems,
                isLoading             = isLoading,
                previewHtml           = previewHtml,
                isPreviewShown        = isPreviewShown,
                onEmailChanged        = onEmailChanged,
                onRemoveClick         = onRemoveClick,
                onAddEmailClick       = onAddEmailClick,
                onTogglePreviewClick  = onTogglePreviewClick,
                onSendClick           = onSendClick,
            )
        }
    }
}

// ── Form content ──────────────────────────────────────────────────────────────

@Composable
private fun FormContent(
    emailItems:           List<EmailItem>,
    isLoading:            Boolean,
    previewHtml:          String?,
    isPreviewShown:       Boolean,
    onEmailChanged:       (Int, String) -> Unit,
    onRemoveClick:        (Int) -> Unit,
    onAddEmailClick:      () -> Unit,
    onTogglePreviewClick: () -> Unit,
    onSendClick:          () -> Unit,
) {
    // The Box stacks its children in order, so the loading overlay declared after the scrolling
    // Column is drawn on top of it.
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The scroll state is remembered here, so the scroll position survives recompositions
        // caused by typing or toggling the preview.
        Column(
            modifier            = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text      = stringResource(R.string.share_kid_magic_preserved_lbl),
                modifier  = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color     = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(8.dp))

            // E-mail input rows
            emailItems.forEach { item ->
                EmailInputRow(
                    item          = item,
                    onEmailChange = { onEmailChanged(item.id, it) },
                    onRemoveClick = { onRemoveClick(item.id) },
                )
            }

            // Add e-mail button
            TextButton(
                onClick  = onAddEmailClick,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 8.dp),
                content  = {
                    Text(stringResource(R.string.share_add_another_email_lbl))
                },
            )

            // Show / hide preview
            TextButton(
                onClick  = onTogglePreviewClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                // The label follows isPreviewShown only. For example, with isPreviewShown true but
                // previewHtml null, it reads as the hide label while no preview card appears.
                Text(
                    stringResource(
                        if (isPreviewShown) R.string.item_hide_preview_lbl
                        else               R.string.item_show_preview_lbl
                    )
                )
            }

            // Preview area
            AnimatedVisibility(visible = isPreviewShown && previewHtml != null) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                ) {
                    // Fall back to empty HTML when no preview is available
                    val html = previewHtml ?: ""
                    // factory creates the WebView once for this composition slot; update runs
                    // again on recomposition, so a new previewHtml value is reloaded into the
                    // existing WebView rather than building a new one.
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                // Marks the WebView for masking through the Clarity library before
                                // any content is loaded into it.
                                Clarity.maskView(this)
                                loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        update   = { webView ->
                            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
                        },
                    )
                }
            }

            // Send button
            Button(
                onClick  = onSendClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                content  = { Text(stringResource(R.string.general_send_lbl)) },
            )
        }

        // Loading overlay
        if (isLoading) {
            // Only a centred 48 dp spinner is added; the form underneath stays composed and
            // visible while isLoading is true.
            Box(
                modifier         = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                ProgressIndicator(modifier = Modifier.size(48.dp))
            }
        }
    }
}

// ── E-mail input row ──────────────────────────────────────────────────────────

@Composable
private fun EmailInputRow(
    item:          EmailItem,
    onEmailChange: (String) -> Unit,
    onRemoveClick: () -> Unit,
) {
    // The remove button sits after the field in the Row, and the field's weight(1f) lets it take
    // whatever width the button leaves, so the field widens when removeVisible is false.
    Row(
        modifier          = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment    = Alignment.CenterVertically,
    ) {
        // The text shown comes only from item.email, so edits appear only after the caller updates
        // the list through onEmailChange.
        TextField(
            value        = item.email,
            onValueChange = onEmailChange,
            modifier     = Modifier.weight(1f),
            label        = { Text(stringResource(item.hint)) },
            leadingIcon  = {
                Icon(
                    painter            = painterResource(R.drawable.ic_email),
                    contentDescription = stringResource(R.string.cd_email_icon),
                )
            },
            supportingText = if (item.isInvalid) {
                { Text(stringResource(R.string.share_email_invalid_lbl)) }
            } else null,
            isError       = item.isInvalid,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine    = true,
        )
        // Whether a row can be removed is decided by the caller through removeVisible; this row
        // never hides or removes itself.
        if (item.removeVisible) {
            IconButton(onClick = onRemoveClick) {
                Icon(
                    painter            = painterResource(R.drawable.ic_delete),
                    contentDescription = stringResource(R.string.cd_delete_button),
                    tint               = MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}

// ── Success content ───────────────────────────────────────────────────────────

@Composable
private fun SuccessContent() {
    // Shown in place of the whole form, so on success the screen holds only the close bar and
    // these two centred lines.
    Column(
        modifier            = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text      = stringResource(R.string.general_thank_you_lbl),
            modifier  = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style     = MaterialTheme.typography.headlineSmall,
        )
        Text(
            text      = stringResource(R.string.item_sent_success_lbl),
            modifier  = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
}

// ── Previews ──────────────────────────────────────────────────────────────────

@Preview(showBackground = true)
@Composable
private fun ShareByEmailScreenPreview() {
    PnpTheme {
        // Three rows with ids 0 to 2, where only the last shows a delete icon, show both row
        // layouts in one preview.
        ShareByEmailScreen(
            emailItems            = listOf(
                EmailItem(id = 0, hint = com.valnezo.pnp.R.string.share_child_s_parent_lbl, removeVisible = false),
                EmailItem(id = 1, hint = com.valnezo.pnp.R.string.share_grand_parent_lbl,  removeVisible = false),
                EmailItem(id = 2, hint = com.valnezo.pnp.R.string.share_grand_parent_lbl,  removeVisible = true),
            ),
            isSuccess             = false,
            isLoading             = false,
            previewHtml           = null,
            isPreviewShown        = false,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ShareByEmailScreenSuccessPreview() {
    PnpTheme {
        // An empty list is enough here because isSuccess true skips the form, so no rows are ever
        // drawn.
        ShareByEmailScreen(
            emailItems     = emptyList(),
            isSuccess      = true,
            isLoading      = false,
            previewHtml    = null,
            isPreviewShown = false,
        )
    }
}
