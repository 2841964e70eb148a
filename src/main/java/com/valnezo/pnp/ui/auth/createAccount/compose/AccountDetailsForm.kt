/*
 * Renders a card-style form that shows an email read-only and collects a first name, optionally a
 * last name, a birth date and consent choices, then submits them. Each input keeps its own
 * remembered state inside the form and also forwards every change to a caller callback, so the
 * caller and the form each hold a copy of the values. The form's copies feed
 * isAccountDetailsSubmittable, which enables or disables the submit button. On click,
 * accountDetailsConsentTerms sorts the consent texts into two maps that go to onCtaClicked. The
 * private composables below handle the text fields, the birth-date picker, the checkbox rows and
 * the starred labels.
 */
package com.valnezo.pnp.ui.auth.createAccount.compose

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.microsoft.clarity.modifiers.clarityMask
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.auth.loginMethod.view.getKinderConsentLabelTextValue
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.helpers.composeHelpers.KinderMarketingLabelText
import com.valnezo.pnp.ui.helpers.composeHelpers.KinderProfilingLabelText
import com.valnezo.pnp.ui.helpers.composeHelpers.getKinderMarketingConsentLabelTextValue
import com.valnezo.pnp.ui.helpers.composeHelpers.getKinderProfilingConsentLabelTextValue
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import java.text.DateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date

/**
 * Builds the whole form in one LazyColumn item; the firstName, lastName and dateOfBirth arguments
 * only seed the field state on first composition. showLastNameAndBirthDate adds the last-name,
 * birth-date and marketing and profiling consent inputs. showGenericConsent adds a single checkbox
 * whose changes go to onNewsLetterConsentChange. The submit button passes two maps to
 * onCtaClicked, and the close icon calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountDetailsForm(
    title: String,
    intro: String,
    ctaLabel: String,
    ageErrorText: String,
    birthDateFormat: DateFormat,
    email: String,
    showEmailField: Boolean,
    showCloseButton: Boolean,
    showLastNameAndBirthDate: Boolean,
    showGenericConsent: Boolean,
    isSubmitting: Boolean,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onDateOfBirthChange: (Instant?) -> Unit,
    onNewsLetterConsentChange: (Boolean) -> Unit,
    onKinderMarketingConsentChange: (Boolean) -> Unit,
    onKinderProfilingConsentChange: (Boolean) -> Unit,
    onCtaClicked: (Map<String, String>, Map<String, String>) -> Unit,
    onDismiss: () -> Unit,
    firstName: String = "",
    lastName: String = "",
    dateOfBirth: Instant? = null,
    genericConsentTerms: String? = null,
    extraContent: (@Composable () -> Unit)? = null,
) {
    // Upper age bound: a birth date must fall strictly before this moment, 18 years before first
    // composition. Both calendars are remembered, so they keep the time of day from first
    // composition.
    val mindLimitCalendar = remember { Calendar.getInstance().apply { add(Calendar.YEAR, -18) } }
    // Lower age bound: a birth date must fall strictly after this moment, 89 years back. A birth
    // date 90 years back fails the check, and one 30 years back passes.
    val maxCalendar = remember { Calendar.getInstance().apply { add(Calendar.YEAR, -89) } }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        color = getColorFromAttribute(R.attr.background),
    ) {
        // The whole form is one item, so all state remembered below belongs to that item's
        // composition.
        LazyColumn {
            item {
                val context = LocalContext.current
                // These copies drive the button's enabled state. They are set only from the
                // fields' change callbacks, never from later changes to the arguments.
                var firstNameInput by remember { mutableStateOf(firstName) }
                var lastNameInput by remember { mutableStateOf(lastName) }
                var selectedBirthDate by remember { mutableStateOf(dateOfBirth) }
                var isKinderMarketingConsentChecked by remember { mutableStateOf(false) }
                var isKinderProfilingConsentChecked by remember { mutableStateOf(false) }
                var isGenericConsentChecked by remember { mutableStateOf(false) }
                // These hold MutableState objects rather than delegated values, because
                // InputTextField's onErrorStateChange lambdas write through .value.
                var firstNameHasError = remember { mutableStateOf(false) }
                var lastNameHasError = remember { mutableStateOf(false) }
                // Starts as true so the button is not blocked before any date is picked. It
                // changes only in the date picker callback, so it stays true whenever the date
                // picker is hidden.
                var isValidAge by remember { mutableStateOf(true) }
                val termsOfUse = stringResource(R.string.generic_terms_of_use_tle)
                val termsOfSale = stringResource(R.string.generic_terms_of_sale_tle)
                val privacy = stringResource(R.string.generic_privacy_tle)
                val noticeAtCollection = stringResource(R.string.page_noticeatcollection_tle)
                // The four localized titles go into the non-marketing consent text. That text,
                // with the marketing and profiling texts, is computed on every composition and
                // read later by the button's click handler.
                val kinderNonMarktingValue =
                    getKinderConsentLabelTextValue(termsOfUse, termsOfSale, privacy, noticeAtCollection)
                val kinderMarketingValue = getKinderMarketingConsentLabelTextValue()
                val kinderProfillingValue = getKinderProfilingConsentLabelTextValue()

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(getColorFromAttribute(R.attr.decoration))
                    ) {
                        Text(
                            text = title,
                            modifier = Modifier
                                .padding(dimensionResource(R.dimen.margin_small))
                                .fillMaxWidth(),
                            style = MaterialTheme.typography.titleSmall.copy(
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Serif,
                                textAlign = TextAlign.Center
                            )
                        )
                        // The close icon is drawn at the end of the title bar over the centred
                        // title, and tapping it only calls onDismiss.
                        if (showCloseButton) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .padding(end = dimensionResource(R.dimen.margin_small))
                                    .clickable {
                                        onDismiss()
                                    },
                                tint = Color.White
                            )
                        }
                    }
                    Column(
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.margin_large)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = intro,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                textAlign = TextAlign.Center
                            )
                        )

                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                        // The email is passed with isError = true, which InputTextField turns into
                        // enabled = false. The field therefore shows the email but cannot be
                        // edited, and its change callback is empty.
                        if (showEmailField) {
                            Text(
                                text = inputLabel(stringResource(R.string.webapp_form_auth_block_email)),
                                style = MaterialTheme.typography.bodySmall.copy(
                                    textAlign = TextAlign.Center
                                )
                            )

                            InputTextField(
                                onValueChange = {},
                                value = email,
                                isError = true,
                            )
                        }
                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                        Text(
                            text = inputLabel(stringResource(R.string.kinderbundle_logincomplete_modal_firstname_lbl)),
                            style = MaterialTheme.typography.bodySmall.copy(
                                textAlign = TextAlign.Center
                            )
                        )
                        // maxLength 40 lets InputTextField report an error through
                        // onErrorStateChange once the text exceeds 40 characters, and that error
                        // disables the button. The typed text is not cut off.
                        InputTextField(
                            onValueChange = {
                                firstNameInput = it
                                onFirstNameChange(it)
                            },
                            value = firstName,
                            isError = false,
                            maxLength = 40,
                            errorText = stringResource(R.string.profile_firstname_too_long_lbl),
                            onErrorStateChange = { firstNameHasError.value = it }
                        )
                        // Conditionally show last name and date of birth fields for Kinder
                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                        // Everything in this block also affects submission.
                        // isAccountDetailsSubmittable requires a last name and a birth date only
                        // when this flag is true.
                        if (showLastNameAndBirthDate) {
                            Text(
                                text = inputLabel(stringResource(R.string.kinderbundle_logincomplete_modal_lastname_lbl)),
                                style = MaterialTheme.typography.bodySmall.copy(
                                    textAlign = TextAlign.Center
                                )
                            )
                            InputTextField(
                                onValueChange = {
                                    lastNameInput = it
                                    onLastNameChange(it)
                                },
                                value = lastName,
                                isError = false,
                                maxLength = 40,
                                errorText = stringResource(R.string.profile_lastName_too_long_lbl),
                                onErrorStateChange = { lastNameHasError.value = it }
                            )
                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                            Text(
                                text = inputLabel(stringResource(R.string.kinderbundle_logincomplete_dateofbirth_lbl)),
                                style = MaterialTheme.typography.bodySmall.copy(
                                    textAlign = TextAlign.Center
                                )
                            )
                            // The callback rechecks the age from the picked day against the two
                            // bounds above. It then stores the date locally and reports it to the
                            // caller. A day picked exactly 18 years ago carries the current time
                            // of day, which is later than mindLimitCalendar's, so it fails the
                            // check.
                            DatePickerField(
                                isValid = isValidAge,
                                instant = dateOfBirth,
                                format = birthDateFormat,
                                onDateChange = { date, calendar ->
                                    isValidAge =
                                        calendar.after(maxCalendar) && calendar.before(
                                            mindLimitCalendar
                                        )
                                    selectedBirthDate = date
                                    onDateOfBirthChange(date)
                                }
                            )
                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                            // Checking marketing consent reveals the profiling checkbox below.
                            // Unchecking marketing hides that checkbox but leaves
                            // isKinderProfilingConsentChecked unchanged.
                            ConsentCheckboxRow(
                                checked = isKinderMarketingConsentChecked,
                                onCheckedChange = {
                                    isKinderMarketingConsentChecked = it
                                    onKinderMarketingConsentChange(it)
                                },
                                label = { KinderMarketingLabelText(
                                    onLinkClick = { url ->
                                        context.openWebPage(url)
                                    }
                                ) }
                            )
                            // Profiling consent is only offered once marketing consent is checked,
                            // and accountDetailsConsentTerms counts profiling as accepted only
                            // alongside marketing.
                            if (isKinderMarketingConsentChecked)  {
                                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                                ConsentCheckboxRow(
                                    checked = isKinderProfilingConsentChecked,
                                    onCheckedChange = {
                                        isKinderProfilingConsentChecked = it
                                        onKinderProfilingConsentChange(it)
                                    },
                                    label = { KinderProfilingLabelText(
                                        onLinkClick = { url ->
                                            context.openWebPage(url)
                                        }
                                    ) }
                                )
                            }
                        }
                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))

                        // Generic consent checkbox
                        if (showGenericConsent) {
                            // The row has an empty label. Its checked state is reported only to
                            // onNewsLetterConsentChange and plays no part in the enabled check or
                            // the consent maps.
                            ConsentCheckboxRow(
                                checked = isGenericConsentChecked,
                                onCheckedChange = {
                                    isGenericConsentChecked = it
                                    onNewsLetterConsentChange(it)
                                },
                                label = {}
                            )
                        }
                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                        // Caller-supplied content goes between the consents and the button, with
                        // its own trailing spacer only when present.
                        if (extraContent != null) {
                            extraContent()
                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                        }


                        // Recomputed on each recomposition from the local copies. For example, a
                        // first name of "Ana" with the last-name section hidden gives true unless
                        // a request is pending or the name exceeds 40 characters.
                        val isButtonEnabled = isAccountDetailsSubmittable(
                            hasPendingRequest = isSubmitting,
                            firstName = firstNameInput,
                            isFirstNameError = firstNameHasError.value,
                            requireLastNameAndBirthDate = showLastNameAndBirthDate,
                            lastName = lastNameInput,
                            isLastNameError = lastNameHasError.value,
                            hasBirthDate = selectedBirthDate != null,
                            isValidAge = isValidAge,
                        )

                        // The consent maps are built at click time from the current checkbox
                        // states. Their first and second halves go to onCtaClicked in that order.
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = ctaLabel,
                            onClick = {
                                val (first, second) = accountDetailsConsentTerms(
                                    genericConsentTerms = genericConsentTerms,
                                    kinderConsentTerms = kinderNonMarktingValue,
                                    kinderMarketingTerms = kinderMarketingValue,
                                    kinderProfilingTerms = kinderProfillingValue,
                                    isKinderMarketingChecked = isKinderMarketingConsentChecked,
                                    isKinderProfilingChecked = isKinderProfilingConsentChecked,
                                )
                                onCtaClicked(first, second)
                            },
                            enabled = isButtonEnabled
                        )
                        // The age message under the button repeats the picker's own error text,
                        // and only while the birth-date section is shown.
                        if (showLastNameAndBirthDate && !isValidAge) {
                            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_medium)))
                            Text(
                                text = ageErrorText,
                                style = MaterialTheme.typography.labelSmall.copy(
                                    color = getColorFromAttribute(R.attr.colorPrimary),
                                    fontWeight = FontWeight.W400,
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A read-only field that shows the formatted birth date and opens a system DatePickerDialog when
 * tapped. The dialog's starting day is instant, or today if instant is null. The maximum
 * selectable date is reset to now on every recomposition, which blocks future days.
 */
@Composable
private fun DatePickerField(
    isValid: Boolean,
    instant: Instant?,
    format: DateFormat,
    onDateChange: (Instant, Calendar) -> Unit
) {
    val context = LocalContext.current
    // The remembered calendar seeds the dialog and is updated with each picked day. It keeps its
    // original time of day, because set(year, month, day) changes only the date fields.
    val selectedCalendar = remember {
        instant?.let {
            Calendar.getInstance().apply { time = Date.from(it) }
        } ?: Calendar.getInstance()
    }
    // The text starts empty when no instant is given. Afterwards it changes only inside the dialog
    // callback.
    val displayText = remember { mutableStateOf(instant?.let {format.format(selectedCalendar.time) } ?: "") }

    // The dialog and its listener are created once and reused across recompositions. Month values
    // from the dialog are zero-based, as Calendar expects.
    val datePickerDialog = remember {
        DatePickerDialog(
            context, { _, year, month, dayOfMonth ->
                selectedCalendar.set(year, month, dayOfMonth)
                // A fresh calendar carrying the current time of day is built for the caller's age
                // check, separate from selectedCalendar.
                val dateForAgeCheck = Calendar.getInstance().apply {
                    set(year, month, dayOfMonth)
                }

                // When invalid, the field is cleared and nothing is reported. When valid, the
                // instant and the age-check calendar go to onDateChange before the text is
                // updated.
                if (!isValid) {
                    displayText.value = ""
                } else {
                    val instant = selectedCalendar.toInstant()
                    onDateChange(instant, dateForAgeCheck)
                    displayText.value = format.format(selectedCalendar.time)
                }
            },
            selectedCalendar.get(Calendar.YEAR),
            selectedCalendar.get(Calendar.MONTH),
            selectedCalendar.get(Calendar.DAY_OF_MONTH),
        )
    }

    // Prevent future dates
    datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis

    // Because the field is always disabled, the disabled colours set what the user sees. The error
    // indicator turns to the error colour only when isValid is false.
    val customColors = TextFieldDefaults.colors(
        focusedIndicatorColor = getColorFromAttribute(R.attr.text_weaker),
        focusedContainerColor = Color.White,
        focusedLabelColor = getColorFromAttribute(R.attr.text_weaker),
        unfocusedContainerColor = Color.White,
        unfocusedIndicatorColor = getColorFromAttribute(R.attr.text_weaker),
        unfocusedPlaceholderColor = getColorFromAttribute(R.attr.text_weaker),
        unfocusedLabelColor = getColorFromAttribute(R.attr.text_weaker),
        disabledContainerColor = Color.White,
        disabledTextColor = getColorFromAttribute(R.attr.text_weak),
        errorIndicatorColor = getColorFromAttribute(if (!isValid) R.attr.colorError else R.attr.text_weaker),
        errorContainerColor = Color.White,
    )
    // The field is disabled, so it takes no typing, and the clickable modifier opens the dialog
    // instead. clarityMask marks the content for masking by the Clarity library.
    OutlinedTextField(
        value = displayText.value,
        onValueChange = { /* no direct editing */ },
        modifier = Modifier
            .fillMaxWidth()
            .clickable { datePickerDialog.show() }
            .clarityMask(),
        enabled = false,
        readOnly = true,
        placeholder = {},
        supportingText = {
            if (!isValid) {
                Text(
                    stringResource(R.string.kinder_accountDetails_mustBeOlderThan18toOptIn_lbl),
                    color = getColorFromAttribute(R.attr.colorError)
                )
            }
        },
        isError = !isValid,
        colors = customColors
    )
}

/**
 * Lays out a themed checkbox followed by a caller-supplied label on one row. The checked state is
 * owned by the caller and passed straight through.
 */
@Composable
private fun ConsentCheckboxRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: @Composable () -> Unit
) {
    val activeColor = getColorFromAttribute(R.attr.colorPrimary)
    val uncheckedColor = getColorFromAttribute(R.attr.text_weaker)
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = activeColor,
                uncheckedColor = uncheckedColor,
                checkmarkColor = Color.White
            )
        )
        label()
    }
}

/**
 * A text field that keeps its own TextFieldValue and reports each edit as plain text. isError
 * disables the field rather than marking it. The red error state comes only from exceeding
 * maxLength.
 */
@Composable
private fun InputTextField(
    onValueChange: (String) -> Unit,
    value: String = "",
    isError: Boolean,
    maxLength: Int? = null,
    errorText: String = "",
    onErrorStateChange: (Boolean) -> Unit = {},
) {
    // The parameter is shadowed by this remembered state, so later changes to the argument are not
    // shown. The cursor starts after the last character, for example at position 5 for "Maria".
    var value by remember { mutableStateOf(TextFieldValue(value, TextRange(value.count()))) }
    // The limit is an error only when the text is longer than maxLength: 41 characters with
    // maxLength 40 is an error, and 40 is not. A null maxLength never gives an error.
    val charError = (maxLength?.let{ value.text.length > it } ?: false)
    // Keyed on charError, so the parent is told on first composition and each time the error
    // flips, not on every keystroke.
    LaunchedEffect(charError ) {
        onErrorStateChange(charError)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller is notified before local state is updated. The supporting text appears only
        // when there is both an over-length error and a non-empty errorText.
        OutlinedTextField(
            value = value,
            onValueChange = {
                onValueChange(it.text)
                value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .clarityMask(),
            enabled = !isError,
            isError = charError,
            supportingText = if (charError && errorText.isNotEmpty()) {
                { Text(errorText, color = getColorFromAttribute(R.attr.colorError)) }
            } else null,
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = getColorFromAttribute(R.attr.text_weaker),
                focusedContainerColor = Color.White,
                focusedLabelColor = getColorFromAttribute(R.attr.text_weaker),
                unfocusedContainerColor = Color.White,
                disabledContainerColor = getColorFromAttribute(R.attr.background_tertiary),
                unfocusedIndicatorColor = getColorFromAttribute(R.attr.text_weaker),
                unfocusedPlaceholderColor = getColorFromAttribute(R.attr.text_weaker),
                unfocusedLabelColor = getColorFromAttribute(R.attr.text_weaker),
                disabledTextColor = getColorFromAttribute(R.attr.text_weak),
                errorContainerColor = Color.White,
                errorIndicatorColor = getColorFromAttribute(R.attr.colorError),
            ))
    }
}

/**
 * Builds a field label as the bold black text followed by a bold asterisk in the theme's primary
 * colour.
 */
@Composable
private fun inputLabel(input: String) = buildAnnotatedString {
    withStyle(style = SpanStyle(
        color = Color.Black,
        fontWeight = FontWeight.Bold
    )) {
        append("$input")
    }
    withStyle(style = SpanStyle(
        color = getColorFromAttribute(R.attr.colorPrimary),
        fontWeight = FontWeight.Bold,
        background = Color.Transparent
    )) {
        // The asterisk is a separate span so it takes the primary colour while the label stays
        // black.
        append("*")
    }
}

/**
 * Splits consent texts into a pair of maps keyed by document identifier. The first map holds terms
 * treated as accepted, and the second holds terms left unaccepted.
 */
fun accountDetailsConsentTerms(
    genericConsentTerms: String?,
    kinderConsentTerms: String,
    kinderMarketingTerms: String,
    kinderProfilingTerms: String,
    isKinderMarketingChecked: Boolean,
    isKinderProfilingChecked: Boolean,
): Pair<Map<String, String>, Map<String, String>> {
    // A non-null generic text takes priority and ignores every Kinder argument and checkbox. It
    // fills four keys with the same text and leaves the second map empty.
    if(genericConsentTerms != null){
        return Pair(
            mapOf(
                "terms-of-use" to genericConsentTerms,
                "terms-of-sale" to genericConsentTerms,
                "privacy-policy" to genericConsentTerms,
                "notice-at-collection" to genericConsentTerms,
            ), emptyMap()
        )
    }
    // These six entries are always in the first map in the Kinder path, whatever the checkbox
    // states.
    val nonMarketingList = mapOf(
        "terms-of-use" to kinderConsentTerms,
        "terms-of-sale" to kinderConsentTerms,
        "privacy-policy" to kinderConsentTerms,
        "notice-at-collection" to kinderConsentTerms,
        "kinder-privacy-policy" to kinderConsentTerms,
        "kinder-terms-of-use" to kinderConsentTerms,
    )
    // Each optional term is a key-text pair, so it can be added to the first map with + or placed
    // alone in the second map.
    val marketingEntry = "kinder-italy-terms-mkt" to kinderMarketingTerms
    val profillingEntry = "kinder-italy-terms-profiling" to kinderProfilingTerms

    // Profiling counts as accepted only together with marketing. With marketing and profiling both
    // checked, the first map has eight entries and the second is empty. With marketing checked
    // alone, the result is seven entries and one.
    return when {
        isKinderMarketingChecked && isKinderProfilingChecked -> Pair(
            nonMarketingList + marketingEntry + profillingEntry,
            emptyMap()
        )
        // The else branch also covers profiling checked without marketing. That can happen when
        // marketing is unchecked after profiling was checked, and it yields six entries and two.
        isKinderMarketingChecked -> Pair(
            nonMarketingList + marketingEntry, mapOf(profillingEntry)
        )
        else ->  Pair(nonMarketingList, mapOf(marketingEntry, profillingEntry))
    }

}

/**
 * Decides whether the submit button is enabled from the form's local values.
 */
fun isAccountDetailsSubmittable(
    hasPendingRequest: Boolean,
    firstName: String,
    isFirstNameError: Boolean,
    requireLastNameAndBirthDate: Boolean,
    lastName: String,
    isLastNameError: Boolean,
    hasBirthDate: Boolean,
    isValidAge: Boolean,
): Boolean {
    // The age check applies even when the last name and birth date are not required, but the form
    // only changes it through the date picker. For example, a pending request blocks submission
    // outright, and a blank first name also fails.
    return !hasPendingRequest &&
            firstName.isNotEmpty() &&
            !isFirstNameError &&
            (!requireLastNameAndBirthDate ||
                    (hasBirthDate &&
                            lastName.isNotEmpty() &&
                            !isLastNameError)) &&
            isValidAge
}
