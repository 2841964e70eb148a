/*
 * Renders a profile editing screen whose content comes entirely from the passed view state and
 * whose every user action goes back to the caller through a callback. The screen holds no profile
 * data of its own: the caller owns the dialog visibility flags and the profile, and must pass
 * updated state for any change to show. EditProfileScreen lays out the rows with the private
 * helpers ProfileCell, SwitchRow and ContactLanguageDropdown. It then overlays either a shared
 * first name or email edit dialog, or an account deletion dialog, depending on the flags.
 */
package com.valnezo.pnp.ui.menu.profile.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.data.profile.ContactLanguage
import com.valnezo.pnp.ui.menu.profile.EditProfileViewState
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import ugm.sdk.pnp.user.v1.OptInState

/**
 * The three show flags decide which dialogs appear after the main column. kinderMarketEnabled only
 * enables or disables the Kinder consent switch, and that switch appears only when the state's
 * shouldShowKinderMarket is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditProfileScreen(
    state: EditProfileViewState,
    showFirstNameDialog: Boolean,
    showEmailDialog: Boolean,
    showDeleteAccountDialog: Boolean,
    kinderMarketEnabled: Boolean,
    onNavigateUp: () -> Unit,
    onLogoutClick: () -> Unit,
    onFirstNameClick: () -> Unit,
    onEmailClick: () -> Unit,
    onParentalCodeClick: () -> Unit,
    onLanguageSelected: (ContactLanguage) -> Unit,
    onMarketingPushChecked: (Boolean) -> Unit,
    onMarketingEmailChecked: (Boolean) -> Unit,
    onKinderMarketingEmailChecked: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    onEditFirstNameDismiss: () -> Unit,
    onEditEmailDismiss: () -> Unit,
    onEditFirstNameSave: (String) -> Unit,
    onEditEmailSave: (String) -> Unit,
    onDeleteAccountDismiss: () -> Unit,
    onDeleteAccountConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val viewState = state
    val profile = viewState.profile
    // fillMaxSize lets the weighted Spacer further down take up the leftover height.
    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        TopAppBar(
            title = { Text(text = stringResource(R.string.profile_tle)) },
            navigationIcon = {
                IconButton(onClick = onNavigateUp) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
                }
            },
            actions = {
                TextButton(onClick = onLogoutClick) {
                    Text(text = stringResource(R.string.logout_lbl))
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
        )
        HorizontalDivider()

        // A null profile, or a missing first name or email, shows an empty value, because orEmpty
        // turns null into an empty string.
        ProfileCell(
            label = stringResource(R.string.general_first_name_hint),
            value = profile?.firstName?.value.orEmpty(),
            onClick = onFirstNameClick,
            modifier = Modifier.padding(top = 16.dp)
        )
        ProfileCell(
            label = stringResource(R.string.send_email_lbl),
            value = profile?.email?.value.orEmpty(),
            onClick = onEmailClick,
        )
        HorizontalDivider()
        // When there is no parental code, the row shows a localized "new" label, so it can still
        // be tapped to create one.
        ProfileCell(
            label = stringResource(R.string.parent_code_tle),
            value = viewState.parentalCode?.value ?: stringResource(R.string.parentalcode_new_lbl),
            onClick = onParentalCodeClick,
            modifier = Modifier.padding(vertical = 16.dp)
        )
        HorizontalDivider(modifier = Modifier.padding(bottom = 8.dp))

        ContactLanguageDropdown(
            selectedLanguage = profile?.contactLanguage,
            onLanguageSelected = onLanguageSelected
        )
        // The switch is on only for EXPLICIT_CONSENT or IMPLICIT_CONSENT. Any other OptInState, or
        // a null profile, shows it off. Toggling only reports the requested value, so the switch
        // moves only after the caller supplies a new profile.
        SwitchRow(
            label = stringResource(R.string.setting_marketingnotif_lbl),
            checked = profile?.marketingOptinPush == OptInState.EXPLICIT_CONSENT || profile?.marketingOptinPush == OptInState.IMPLICIT_CONSENT,
            onCheckedChange = onMarketingPushChecked
        )
        SwitchRow(
            label = stringResource(R.string.setting_marketingemail_lbl),
            checked = profile?.marketingOptinEmail == OptInState.EXPLICIT_CONSENT || profile?.marketingOptinEmail == OptInState.IMPLICIT_CONSENT,
            onCheckedChange = onMarketingEmailChecked,
            modifier = Modifier.padding(top = 16.dp)
        )
        // checked comes from hasAcceptedKinderMarket, not from the profile's opt-in fields. The
        // Switch's new Boolean is dropped because onKinderMarketingEmailChecked takes no argument,
        // so the caller decides the resulting value.
        if (viewState.shouldShowKinderMarket) {
            SwitchRow(
                label = stringResource(R.string.kinder_newsletter_consent_lbl),
                checked = viewState.hasAcceptedKinderMarket,
                enabled = kinderMarketEnabled,
                onCheckedChange = { onKinderMarketingEmailChecked() },
                modifier = Modifier.padding(top = 16.dp),
            )
        }
        HorizontalDivider(modifier = Modifier.padding(top = 8.dp))
        // The weighted Spacer takes all leftover height, which pins the delete account button to
        // the bottom of the screen.
        Spacer(modifier = Modifier.weight(1F))
        TextButton(
            onClick = onDeleteAccountClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(stringResource(R.string.delete_account_tle))
        }
    }

    // One dialog serves both fields, and showEmailDialog wins every branch below. For example, if
    // both flags are true, the dialog shows the email title and value, has no length limit, and
    // saves through onEditEmailSave.
    if (showFirstNameDialog || showEmailDialog) {
        ChangeProfilePropertyDialog(
            dialogTitle = if (showEmailDialog) stringResource(R.string.send_email_lbl) else stringResource(R.string.general_first_name_hint),
            value = (if (showEmailDialog) profile?.email?.value else profile?.firstName?.value).orEmpty(),
            fieldLength = if (showEmailDialog) { null } else { 40 }, // first names are limited to 40 characters
            errorMessage = stringResource(R.string.profile_firstname_too_long_lbl),
            dismiss = {
                onEditFirstNameDismiss()
                onEditEmailDismiss()
                      },
            positiveAction = { name -> if (showEmailDialog) onEditEmailSave(name) else onEditFirstNameSave(name) }
        )
    }

    // This dialog is separate from the edit dialog, so if both sets of flags are true, both
    // dialogs are composed.
    if (showDeleteAccountDialog) {
        DeleteAccountDialog(onPositiveAction = onDeleteAccountConfirm, dismiss = onDeleteAccountDismiss)
    }
}

/**
 * Shows the current contact language in a read-only field with a menu of four fixed languages.
 * Picking an entry calls onLanguageSelected and closes the menu. The field's text changes only
 * once the caller passes a new selectedLanguage.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ContactLanguageDropdown(
    selectedLanguage: ContactLanguage?,
    onLanguageSelected: (ContactLanguage) -> Unit,
    modifier: Modifier = Modifier
) {
    // Whether the menu is open is the only state this composable keeps, and remember keeps it
    // across recompositions.
    var expanded by remember { mutableStateOf(false) }

    val everyLanguageList = listOf(ContactLanguage.EN, ContactLanguage.FR, ContactLanguage.ES, ContactLanguage.IT)
    val languageToStringResource = mapOf(
        ContactLanguage.EN to R.string.language_en_translated,
        ContactLanguage.FR to R.string.language_fr_translated,
        ContactLanguage.ES to R.string.language_es_translated,
        ContactLanguage.IT to R.string.language_it_translated,
    )

    // The text is empty when selectedLanguage is null or has no entry in languageToStringResource.
    // Otherwise it is the localized name, for example FR maps to R.string.language_fr_translated.
    val selectedText = selectedLanguage?.let { languageToStringResource[it] }?.let { stringResource(it) } ?: ""

    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(R.string.setting_contactlanguage_lbl),
            color = getColorFromAttribute(R.attr.text_weaker),
            style = MaterialTheme.typography.labelMedium
        )
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = it },
        ) {
            // The field only displays the selection: readOnly plus an empty onValueChange block
            // typing, and menuAnchor places the menu relative to this field.
            OutlinedTextField(
                value = selectedText,
                onValueChange = {},
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )

            ExposedDropdownMenu(
                expanded = expanded,
                modifier = Modifier.background(getColorFromAttribute(R.attr.background_secondary)),
                onDismissRequest = { expanded = false },
            ) {
                // Items follow the order of everyLanguageList. An item falls back to the enum name
                // only if its language were missing from the resource map.
                everyLanguageList.forEach { language ->
                    val languageText = languageToStringResource[language]?.let { stringResource(it) } ?: language.name
                    DropdownMenuItem(
                        text = { Text(languageText) },
                        onClick = {
                            onLanguageSelected(language)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows a tappable two-line cell, with a muted label above a stronger value.
 */
@Composable
private fun ProfileCell(
    label: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before the inner padding, so taps on the padded area also fire onClick. A
    // caller's modifier, such as an extra top padding, wraps outside and is not clickable.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = label,
            color = getColorFromAttribute(R.attr.text_weaker),
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            text = value,
            color = getColorFromAttribute(R.attr.text_strong),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Shows a full-width row with a label on the left and a Switch on the right. The row only forwards
 * toggles, so the displayed state comes solely from checked.
 */
@Composable
private fun SwitchRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Giving the label weight 1f lets it take the free width, which pushes the Switch to the
        // end of the row.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
        )
    }
}

/**
 * Preview entry point that composes the app theme around its content.
 */
@Preview(showBackground = true)
@Composable
private fun EditProfileScreenPreview() {
    PnpTheme {
    }
}
