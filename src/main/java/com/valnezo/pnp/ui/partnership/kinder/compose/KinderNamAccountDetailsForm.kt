/*
 * Renders a scrollable account-details dialog body that collects first name, last name, birth
 * date, a phone number and market-specific communication consents, then hands a
 * KinderNamFormResult to onSubmit. KinderNamAccountDetailsForm keeps all editable values in
 * saveable local state and derives age and phone validity from KinderCrmRules on every
 * recomposition. Those flags feed both the field errors and isKinderNamFormSubmittable, which
 * gates the continue button. Consent checkboxes are disabled and cleared while the birth date is
 * not age eligible. Legal texts with links are built by splitting a format string with
 * linkedTextSegments and turning each placeholder into a clickable span through linkedText.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.microsoft.clarity.modifiers.clarityMask
import com.valnezo.pnp.R
import com.valnezo.pnp.data.configuration.KinderCrmMarket
import com.valnezo.pnp.data.configuration.KinderCrmRules
import com.valnezo.pnp.ui.auth.loginMethod.view.getKinderConsentLabelTextValue
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.partnership.kinder.KinderNamConsents
import com.valnezo.pnp.ui.partnership.kinder.KinderNamFormResult
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Longest accepted first or last name; a 41-character name shows the too-long error and also makes
 * isKinderNamFormSubmittable return false.
 */
private const val NAME_MAX_LENGTH = 40
/**
 * Matches either a positional placeholder such as %2$s, capturing its number in group 1, or a bare
 * %s, for which group 1 is empty.
 */
private val LINK_PLACEHOLDER = Regex("%(\\d+)\\\$s|%s")

/**
 * The parameters firstName through phone only seed the saveable state below on first composition
 * or on restore. Those rememberSaveable calls have no keys, so passing new values later does not
 * overwrite what the user typed. email is shown read-only and is not part of the submitted result.
 * hasPendingRequest only feeds the submittable check, and submitError, when non-null, is printed
 * under the button.
 */
@Composable
fun KinderNamAccountDetailsForm(
    market: KinderCrmMarket,
    intro: String,
    email: String,
    consents: KinderNamConsents,
    hasPendingRequest: Boolean,
    showClose: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (KinderNamFormResult) -> Unit,
    showEmail: Boolean = true,
    firstName: String = "",
    lastName: String = "",
    birthDate: LocalDate? = null,
    phone: String? = null,
    submitError: String? = null
) {

    // Local state shadows the parameters of the same name, so every later reference in this
    // function means the edited value, not the argument.
    var firstName by rememberSaveable { mutableStateOf(firstName) }
    var lastName by rememberSaveable { mutableStateOf(lastName) }
    var birthDate by rememberSaveable { mutableStateOf(birthDate) }
    // A stored number is converted to its national form for market.phoneRegion so it sits beside
    // the fixed country prefix shown in the field; null becomes an empty string. The conversion
    // back to E.164 happens only on submit.
    var phone by rememberSaveable {
        mutableStateOf(phone?.let { KinderCrmRules.nationalPhoneNumber(it, market.phoneRegion) }.orEmpty())
    }
    // emailConsent belongs to the checkbox gated by consents.showsPnpEmailConsent; the two kinder
    // flags belong to the checkboxes drawn by MarketConsents. All three start unchecked regardless
    // of the arguments.
    var emailConsent by rememberSaveable { mutableStateOf(false) }
    var kinderEmailConsent by rememberSaveable { mutableStateOf(false) }
    var kinderSmsConsent by rememberSaveable { mutableStateOf(false) }
    // Recomputed on every recomposition; with no birth date yet it is false, so consents stay
    // disabled until a date is picked and KinderCrmRules finds it eligible.
    val ageValid = birthDate?.let { KinderCrmRules.isAgeEligible(it) } ?: false
    // Also recomputed each time; the result drives the phone field error and is passed to
    // isKinderNamFormSubmittable, so an unacceptable number blocks submission.
    val phoneValid = KinderCrmRules.isPhoneNumberAcceptable(phone, market.phoneRegion)

    // Consents can only stay checked while the birth date is age eligible.
    LaunchedEffect(ageValid) {
        // The effect restarts whenever ageValid changes, so choosing an ineligible date after
        // ticking boxes unchecks them; becoming eligible again leaves them unchecked.
        if (!ageValid) {
            emailConsent = false
            kinderEmailConsent = false
            kinderSmsConsent = false
        }
    }

    val context = LocalContext.current
    // The four localized document titles are resolved here, and the resulting label text is passed
    // unchanged into KinderNamFormResult on submit.
    val consentLabelText = getKinderConsentLabelTextValue(
        termsOfUseLabel = stringResource(R.string.generic_terms_of_use_tle),
        termsOfSaleLabel = stringResource(R.string.generic_terms_of_sale_tle),
        privacyStatementLabel = stringResource(R.string.generic_privacy_tle),
        noticeOfDataCollectionLabel = stringResource(R.string.page_noticeatcollection_tle),
    )
    // Local helper so every link callback below routes through the current context's openWebPage
    // extension.
    fun openWebPage(url: String) = context.openWebPage(url)

    Surface(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        color = getColorFromAttribute(R.attr.background),
    ) {
        // Header and body share one vertical scroll, so the header scrolls away together with the
        // fields.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Header(onDismiss = onDismiss, showClose = showClose)

            Column(
                modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_large)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = intro,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        textAlign = TextAlign.Center,
                    ),
                )

                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))

                // The email field is disabled and has a no-op change handler, so it only displays
                // the address passed in.
                if (showEmail) {
                    FieldLabel(stringResource(R.string.webapp_form_auth_block_email), required = true)
                    FormTextField(value = email, onValueChange = {}, enabled = false)
                    Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                }
                FieldLabel(stringResource(R.string.kinderbundle_logincomplete_modal_firstname_lbl), required = true)
                // The error appears only while the text is longer than NAME_MAX_LENGTH; a blank
                // name shows no error here but still keeps the form from being submittable.
                FormTextField(
                    value = firstName,
                    onValueChange = { firstName = it },
                    error = firstName.takeIf { it.length > NAME_MAX_LENGTH }
                        ?.let { stringResource(R.string.profile_firstname_too_long_lbl) },
                )
                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                FieldLabel(stringResource(R.string.kinderbundle_logincomplete_modal_lastname_lbl), required = true)
                FormTextField(
                    value = lastName,
                    onValueChange = { lastName = it },
                    error = lastName.takeIf { it.length > NAME_MAX_LENGTH }
                        ?.let { stringResource(R.string.profile_lastName_too_long_lbl) },
                )
                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                FieldLabel(stringResource(R.string.kinderbundle_logincomplete_dateofbirth_lbl), required = true)
                // The error is passed only when a date exists and is ineligible, so an empty field
                // shows no error. Picking a date writes it into state, and ageValid is recomputed
                // on the next recomposition.
                BirthDateField(birthDate, birthDate?.takeIf { !ageValid }?.let { stringResource(R.string.kinder_accountDetails_mustBeOlderThan18toOptIn_lbl) }) { birthDate = it }
                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                FieldLabel(stringResource(R.string.kinderbundle_logincomplete_phone_lbl), required = false)
                // The prefix is display text only: +39 for ITALY and +1 for every other market,
                // and it is never stored in phone. The error shows whenever phoneValid is false,
                // even before any submit attempt.
                FormTextField(
                    value = phone,
                    onValueChange = { phone = it },
                    placeholder = stringResource(R.string.kinderbundle_logincomplete_phone_placeholder_lbl),
                    prefix = if (market == KinderCrmMarket.ITALY) "+39" else "+1",
                    keyboardType = KeyboardType.Phone,
                    error = phone.takeUnless { phoneValid }
                        ?.let { stringResource(R.string.generic_invalidPhoneNumber_lbl) },
                )
                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))

                // MarketConsents reads and writes the two kinder flags; consentsEnabled mirrors
                // ageValid, so these checkboxes are disabled until the birth date is eligible.
                MarketConsents(
                    market = market,
                    consents = consents,
                    consentsEnabled = ageValid,
                    emailConsent = kinderEmailConsent,
                    smsConsent = kinderSmsConsent,
                    onEmailChange = { kinderEmailConsent = it },
                    onSmsChange = { kinderSmsConsent = it },
                    onOpenWebPage = { openWebPage(it) },
                )
                // Drawn in every market when the flag is set, after the market-specific block; its
                // text links the privacy title to the privacy URL resource.
                if (consents.showsPnpEmailConsent) {
                    ConsentCheckboxRow(
                        checked = emailConsent,
                        enabled = ageValid,
                        onCheckedChange = { emailConsent = it },
                    ) {
                        LegalText(
                            linkedText(
                                stringResource(R.string.kinderbundle_nam_terms_pnp_lbl),
                                listOf(
                                    stringResource(R.string.generic_privacy_tle) to stringResource(R.string.privacy_url),
                                ),
                                onOpenWebPage = { openWebPage(it) },
                            )
                        )
                    }
                }

                Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_mid)))

                // The early return in onClick unwraps the nullable birth date and sends nothing
                // without one. The phone is converted back to E.164 for market.phoneRegion here,
                // and all three consent flags are sent as currently checked.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    buttonText = stringResource(R.string.general_continue_lbl),
                    onClick = {
                        val birth = birthDate ?: return@PrimaryButton
                        onSubmit(
                            KinderNamFormResult(
                                firstName = firstName,
                                lastName = lastName,
                                birthDate = birth,
                                phoneNumber = KinderCrmRules.e164PhoneNumber(phone, market.phoneRegion),
                                acceptsPnpEmailCommunication = emailConsent,
                                acceptsKinderEmailCommunication = kinderEmailConsent,
                                acceptsKinderSmsCommunication = kinderSmsConsent,
                                consentLabelText = consentLabelText,
                            )
                        )
                    },
                    isSubmittable = isKinderNamFormSubmittable(
                        hasPendingRequest = hasPendingRequest,
                        firstName = firstName,
                        lastName = lastName,
                        birthDate = birthDate,
                        isPhoneNumberAcceptable = phoneValid,
                    ),
                )
                // Shown under the button whenever the caller supplies a message.
                submitError?.let {
                    Spacer(Modifier.size(dimensionResource(id = R.dimen.padding_medium)))
                    Text(
                        text = it,
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = getColorFromAttribute(R.attr.colorError),
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
                // Repeats the age message under the button in the primary colour, on the same
                // condition as the birth date field error.
                if (birthDate != null && !ageValid) {
                    Spacer(Modifier.size(dimensionResource(id = R.dimen.padding_medium)))
                    Text(
                        text = stringResource(R.string.kinder_accountDetails_mustBeOlderThan18toOptIn_lbl),
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = getColorFromAttribute(R.attr.colorPrimary),
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Draws the title bar in the decoration colour with a centred white bold title; the close icon
 * sits at the end edge only when showClose is true and calls onDismiss when tapped.
 */
@Composable
private fun Header(onDismiss: () -> Unit, showClose: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(getColorFromAttribute(R.attr.decoration)),
    ) {
        Text(
            text = stringResource(R.string.kinderbundle_logincomplete_modal_tle),
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.margin_small))
                .fillMaxWidth(),
            style = MaterialTheme.typography.titleSmall.copy(
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Serif,
                textAlign = TextAlign.Center,
            ),
        )
        if (showClose) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = dimensionResource(id = R.dimen.margin_small))
                    .clickable(onClick = onDismiss),
                tint = Color.White,
            )
        }
    }
}

/**
 * Builds the label as one annotated string: the text in bold black, then a bold asterisk in the
 * primary colour when required is true. The phone label passes false, so it has no asterisk.
 */
@Composable
private fun FieldLabel(text: String, required: Boolean) {
    val label = buildAnnotatedString {
        withStyle(SpanStyle(color = Color.Black, fontWeight = FontWeight.Bold)) {
            append(text)
        }
        if (required) {
            withStyle(
                SpanStyle(
                    color = getColorFromAttribute(R.attr.colorPrimary),
                    fontWeight = FontWeight.Bold,
                ),
            ) {
                append("*")
            }
        }
    }
    Text(
        text = label,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Wraps OutlinedTextField with the shared colours and the clarityMask modifier. Each optional slot
 * is supplied only when its argument is non-null, so a null placeholder, prefix or error leaves
 * that slot empty, and isError is true exactly when an error string is given. Input is single line
 * and uses the requested keyboard type.
 */
@Composable
private fun FormTextField(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    placeholder: String? = null,
    prefix: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    error: String? = null,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .clarityMask(),
        enabled = enabled,
        placeholder = placeholder?.let {
            {
                Text(text = it, style = MaterialTheme.typography.bodySmall)
            }
        },
        prefix = prefix?.let { { Text(text = it) } },
        supportingText = error?.let {
            {
                Text(text = it, color = getColorFromAttribute(R.attr.colorError))
            }
        },
        isError = error != null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        colors = formTextFieldColors(),
    )
}

/**
 * Shows the chosen date in a localized short format and opens a platform DatePickerDialog on tap;
 * the field is disabled and read only, so the date changes only through the dialog.
 */
@Composable
private fun BirthDateField(date: LocalDate?, error: String?, onDateSelected: (LocalDate) -> Unit) {
    val context = LocalContext.current
    // Created once for this composition and formats with the default locale's short date pattern.
    val formatter = remember { DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT) }

    Box {
        OutlinedTextField(
            value = date?.format(formatter).orEmpty(),
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clarityMask(),
            enabled = false,
            readOnly = true,
            placeholder = {
                Text(text = stringResource(R.string.kinderbundle_logincomplete_dateofbirth_lbl))
            },
            supportingText = error?.let {
                {
                    Text(text = it, color = getColorFromAttribute(R.attr.colorError))
                }
            },
            isError = error != null,
            colors = formTextFieldColors(),
        )
        // Transparent overlay: the disabled field itself does not receive clicks.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable {
                    // Without a stored date the picker opens on today's day and month, thirty
                    // years back.
                    val initial = date ?: LocalDate.now().minusYears(30)
                    // A new dialog is created for each tap. The picker's month is zero-based, so
                    // the listener adds one: choosing March delivers month 2 and yields LocalDate
                    // month 3, while the initial month is converted the other way with monthValue
                    // - 1.
                    DatePickerDialog(
                        context,
                        { _, year, month, day -> onDateSelected(LocalDate.of(year, month + 1, day)) },
                        initial.year,
                        initial.monthValue - 1,
                        initial.dayOfMonth,
                    ).apply {
                        // Caps the selectable date at the current moment, so a future birth date
                        // cannot be picked.
                        datePicker.maxDate = System.currentTimeMillis()
                    }.show()
                },
        )
    }
}

/**
 * Draws the consent block for one market: United States shows each enabled checkbox with its own
 * linked text, Canada places the checkboxes between an intro text and a sender text, and Italy
 * draws nothing here. emailConsent and smsConsent are the kinder flags passed by the form.
 */
@Composable
private fun MarketConsents(
    market: KinderCrmMarket,
    consents: KinderNamConsents,
    consentsEnabled: Boolean,
    emailConsent: Boolean,
    smsConsent: Boolean,
    onEmailChange: (Boolean) -> Unit,
    onSmsChange: (Boolean) -> Unit,
    onOpenWebPage: (String) -> Unit,
) {
    when (market) {
    KinderCrmMarket.UNITED_STATES -> {
        if (consents.showsKinderEmailConsent) {
            ConsentCheckboxRow(
                checked = emailConsent,
                enabled = consentsEnabled,
                onCheckedChange = onEmailChange,
            ) {
                LegalText(
                    linkedText(
                        stringResource(R.string.kinderbundle_us_terms_email_lbl),
                        listOf(
                            stringResource(R.string.kinderbundle_us_terms_email_link_lbl) to
                                stringResource(R.string.kinderbundle_us_terms_email_url_lbl),
                        ),
                        onOpenWebPage = onOpenWebPage,
                    )
                )
            }
        }
        if (consents.showsKinderSmsConsent) {
            ConsentCheckboxRow(
                checked = smsConsent,
                enabled = consentsEnabled,
                onCheckedChange = onSmsChange,
            ) {
                LegalText(
                    linkedText(
                        stringResource(R.string.kinderbundle_us_terms_sms_lbl),
                        listOf(
                            stringResource(R.string.kinderbundle_us_terms_sms_link_lbl) to
                                stringResource(R.string.kinderbundle_us_terms_sms_url_lbl),
                        ),
                        onOpenWebPage = onOpenWebPage,
                    )
                )
            }
        }
    }
    KinderCrmMarket.CANADA -> {
        // With neither checkbox enabled the Canada branch returns before drawing anything, so the
        // intro and sender texts appear only together with at least one checkbox.
        if (!consents.showsKinderEmailConsent && !consents.showsKinderSmsConsent) {
            return
        }

        // Pairs are matched to placeholders by index: the privacy pair is index 0 and the contact
        // pair index 1.
        LegalText(
            linkedText(
                stringResource(R.string.kinderbundle_ca_terms_intro_lbl),
                listOf(
                    stringResource(R.string.kinderbundle_ca_terms_intro_privacy_link_lbl) to
                        stringResource(R.string.kinderbundle_ca_terms_intro_privacy_url_lbl),
                    stringResource(R.string.kinderbundle_ca_terms_intro_contact_link_lbl) to
                        stringResource(R.string.kinderbundle_ca_terms_intro_contact_url_lbl),
                ),
                onOpenWebPage = onOpenWebPage,
            )
        )
        if (consents.showsKinderEmailConsent) {
            ConsentCheckboxRow(
                checked = emailConsent,
                enabled = consentsEnabled,
                onCheckedChange = onEmailChange,
            ) {
                // The Canadian checkbox texts carry no links, so they are wrapped directly in an
                // AnnotatedString instead of going through linkedText.
                LegalText(AnnotatedString(stringResource(R.string.kinderbundle_ca_terms_email_lbl)))
            }
        }
        if (consents.showsKinderSmsConsent) {
            ConsentCheckboxRow(
                checked = smsConsent,
                enabled = consentsEnabled,
                onCheckedChange = onSmsChange,
            ) {
                LegalText(AnnotatedString(stringResource(R.string.kinderbundle_ca_terms_sms_lbl)))
            }
        }
        LegalText(
            linkedText(
                stringResource(R.string.kinderbundle_ca_terms_sender_lbl),
                listOf(
                    stringResource(R.string.kinderbundle_ca_terms_sender_link_lbl) to
                        stringResource(R.string.kinderbundle_ca_terms_sender_url_lbl),
                ),
                onOpenWebPage = onOpenWebPage,
            )
        )
    }
    KinderCrmMarket.ITALY -> Unit
}
}

/**
 * Lays out a checkbox beside arbitrary content. The content takes the remaining width through
 * weight(1f), and top alignment makes wrapped legal text start level with the box. Tapping the
 * text does not toggle the checkbox; only the box does.
 */
@Composable
private fun ConsentCheckboxRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = getColorFromAttribute(R.attr.colorPrimary),
                uncheckedColor = getColorFromAttribute(R.attr.text_weaker),
                checkmarkColor = Color.White,
            ),
        )
        Box(modifier = Modifier.weight(1f)) {
            content()
        }
    }
}

/**
 * Shared legal text style: full width, black, bodySmall, with 4dp vertical padding between stacked
 * paragraphs; internal visibility lets other files in the same module use it.
 */
@Composable
internal fun LegalText(string: AnnotatedString) {

    Text(
        text = string,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        color = Color.Black,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * One colour set for every form field: a white container in all states and neutral indicator
 * lines, with text_weak for disabled text, which is what the disabled email and birth date fields
 * show.
 */
@Composable
private fun formTextFieldColors(): TextFieldColors = TextFieldDefaults.colors(
    disabledTextColor = getColorFromAttribute(R.attr.text_weak),
    focusedContainerColor = Color.White,
    unfocusedContainerColor = Color.White,
    disabledContainerColor = Color.White,
    errorContainerColor = Color.White,
    focusedIndicatorColor = getColorFromAttribute(R.attr.text_weaker),
    unfocusedIndicatorColor = getColorFromAttribute(R.attr.text_weaker),
    disabledIndicatorColor = getColorFromAttribute(R.attr.text_weaker),
    unfocusedPlaceholderColor = getColorFromAttribute(R.attr.text_weaker),
    disabledPlaceholderColor = getColorFromAttribute(R.attr.text_weaker),
    errorIndicatorColor = getColorFromAttribute(R.attr.colorError),
)

/**
 * Pure check behind the continue button; every condition must hold. today defaults to the current
 * date and can be fixed by a caller to check eligibility against a known day. For example, no
 * pending request, two short non-blank names, an eligible birth date and an acceptable phone give
 * true, while a 41-character first name, a blank last name such as three spaces, or a null birth
 * date each give false.
 */
fun isKinderNamFormSubmittable(
    hasPendingRequest: Boolean,
    firstName: String,
    lastName: String,
    birthDate: LocalDate?,
    isPhoneNumberAcceptable: Boolean,
    today: LocalDate = LocalDate.now(),
): Boolean =
    !hasPendingRequest &&
        firstName.isNotBlank() &&
        firstName.length <= NAME_MAX_LENGTH &&
        lastName.isNotBlank() &&
        lastName.length <= NAME_MAX_LENGTH &&
        birthDate != null &&
        KinderCrmRules.isAgeEligible(birthDate, today) &&
        isPhoneNumberAcceptable

/**
 * Splits a format string into plain text and link placeholders.
 * Positional placeholders (`%1$s`) use their own index, plain `%s` ones are numbered in order.
 */
fun linkedTextSegments(format: String): List<LinkedTextSegment> {
    val segments = mutableListOf<LinkedTextSegment>()
    // lastIndex marks the first character of format not yet copied into a segment.
    var lastIndex = 0
    // Counts bare %s placeholders only; positional ones do not advance it.
    var implicitLinkIndex = 0

    LINK_PLACEHOLDER.findAll(format).forEach { placeholder ->
        val placeholderStartIndex = placeholder.range.first
        // Text before a placeholder is emitted only when non-empty, so adjacent placeholders
        // produce no empty Text segments.
        if (placeholderStartIndex > lastIndex) {
            segments += LinkedTextSegment.Text(format.substring(lastIndex, placeholderStartIndex))
        }

        // Group 1 is empty for a bare %s, so toIntOrNull gives null and the implicit counter is
        // used instead.
        val positionalIndex = placeholder.groupValues[1].toIntOrNull()
        // Positional numbers are one-based and become list indexes: %1$s gives 0 and %2$s gives 1.
        // %0$s would give -1, which linkedText drops because getOrNull finds no pair.
        val linkIndex = if (positionalIndex != null) {
            positionalIndex - 1
        } else {
            // Post-increment, so the first bare %s gets 0 and the next gets 1. Mixed formats count
            // independently: "%2$s %s" yields Link(1), Text(" "), Link(0).
            implicitLinkIndex++
        }
        segments += LinkedTextSegment.Link(linkIndex)
        lastIndex = placeholder.range.last + 1
    }

    // Adds trailing text after the last placeholder, or the whole string when there is none.
    // Example: "Read %1$s now" gives Text("Read "), Link(0), Text(" now"), and an empty format
    // gives an empty list.
    if (lastIndex < format.length) {
        segments += LinkedTextSegment.Text(format.substring(lastIndex))
    }

    return segments
}

/**
 * Turns a format string and ordered (label, url) pairs into an annotated string in which each
 * placeholder becomes the pair's label as a clickable span in the primary colour; tapping it calls
 * onOpenWebPage with that pair's url. Plain text is copied unchanged, and a placeholder with no
 * matching pair is dropped from the output.
 */
@Composable
private fun linkedText(
    format: String,
    links: List<Pair<String, String>>,
    onOpenWebPage: (String) -> Unit,
) = run {
    val linkStyles = TextLinkStyles(
        style = SpanStyle(color = getColorFromAttribute(R.attr.colorPrimary)),
    )

    buildAnnotatedString {
        linkedTextSegments(format).forEach { segment ->
            when (segment) {
                is LinkedTextSegment.Text -> append(segment.text)
                is LinkedTextSegment.Link -> {
                    // getOrNull covers out-of-range indexes, including -1, and return@forEach
                    // skips only this segment, not the rest of the format.
                    val (label, url) = links.getOrNull(segment.index) ?: return@forEach
                    // Keyed on url and callback, so recompositions reuse the same listener for an
                    // unchanged link.
                    val listener = remember(url, onOpenWebPage) {
                        LinkInteractionListener { onOpenWebPage(url) }
                    }
                    // The url doubles as the annotation tag.
                    withLink(
                        link = LinkAnnotation.Clickable(
                            tag = url,
                            styles = linkStyles,
                            linkInteractionListener = listener,
                        ),
                    ) {
                        append(label)
                    }
                }
            }
        }
    }
}

@Preview(heightDp = 1400, showBackground = true)
@Composable
private fun KinderNamAccountDetailsFormUsPreview() {
    PnpTheme {
    }
}

@Preview(heightDp = 1200, showBackground = true)
@Composable
private fun KinderNamAccountDetailsFormCanadaPreview() {
    PnpTheme {
    }
}
