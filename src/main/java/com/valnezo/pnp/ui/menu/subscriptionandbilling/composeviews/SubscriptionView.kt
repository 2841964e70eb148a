/*
 * Renders the account menu's subscription card from a UserPass and a ProfileDto. The card shows a
 * heading, the pass title with a renewal or expiry line, and the AI credit balance, then one
 * action area chosen by the pass state. The pass is read once at the top into flat flags. A null
 * pass or a null subscription_info turns every flag false, and those flags drive the text, icon
 * and click branches further down. managingSubscriptionText picks the button label with the same
 * precedence as the icon and click logic, so the three must change together. A remembered boolean
 * shows a retention dialog before Play Store users go on to subscription management.
 */
package com.valnezo.pnp.ui.menu.subscriptionandbilling.composeviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SyncDisabled
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.Email
import com.valnezo.pnp.R
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.formatPrice
import com.valnezo.pnp.ui.helpers.capitalizeAllWords
import com.valnezo.pnp.ui.helpers.formatDate
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.CreditBalanceLayout
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorder

import java.time.Instant
import java.time.temporal.ChronoUnit

import ugm.sdk.pnp.common.v1.Money
import ugm.sdk.pnp.ecommerce.v2.SubscriptionInfo
import ugm.sdk.pnp.ecommerce.v2.UserPass

/**
 * Sample profile used only by the previews below; its 100 credits give the balance a nonzero value
 * to render.
 */
private val previewProfile =
    ProfileDto(
        name = UserName("John"),
        lastName = UserName("Doe"),
        email = Email(""),
        credits = 100,
    )

/**
 * Holds no state except the dialog flag; every action goes back through the callbacks. The enable
 * and disable callbacks receive subscription_info.id, not the pass id. A null pass means the user
 * has no pass and leads to the upgrade button. A pass without subscription_info shows its details
 * but offers no actions.
 */
@Composable
fun SubscriptionView(
    assetsUrls: AssetUrls,
    pass: UserPass?,
    profileDto: ProfileDto,
    onEnableAutoRenewClicked: (subscriptionId: Int) -> Unit,
    onDisableAutoRenewClicked: (subscriptionId: Int) -> Unit,
    onManageSubscriptionsClicked: () -> Unit,
    onAiCreditBalanceClicked: (ProfileDto) -> Unit,
    onUpgradeCLicked: () -> Unit,
) {
    // True only when the pass carries subscription_info; used further down to stop composing
    // before any management controls.
    val hasSubscription = pass?.subscription_info != null
    // Falls back to "0" when the pass, subscription or renewal price is missing, so the per-year
    // label is always built, even when it is not displayed.
    val price =
        pass?.subscription_info?.renewal_price?.formatPrice() ?: "0"
    val yearly = stringResource(R.string.premium_pricePerYear_lbl, price)
    val renewOn = pass?.subscription_info?.renew_at?.formatDate()
    // Comparing with == true turns a null pass, null subscription_info or null field into false,
    // so each flag is a plain Boolean that can be combined with || later.
    val allowEnablingAutoRenew = pass?.subscription_info?.allow_enabling_auto_renew == true
    val allowDisablingAutoRenew = pass?.subscription_info?.allow_disabling_auto_renew == true
    val autoRenewOn = pass?.subscription_info?.auto_renew == true
    // Read from the pass rather than subscription_info, so it can be true while subscription_info
    // is null; such passes return early before this flag is used.
    val allowRefunds = pass?.allow_refund == true
    // Expiry comes from the pass and the renewal date from the subscription; the subtitle below
    // picks one of them depending on autoRenewOn.
    val expiredOn = pass?.expiration_date?.formatDate()

    // Survives recomposition, so the retention dialog stays open until the user answers; only the
    // Play Store branch of the button click sets it.
    val preventPlayStoreCancel = remember {
        mutableStateOf(
            false
        )
    }

    // Composed outside the Card so it overlays it. Both answers clear the flag first, and only
    // accepting goes on to onManageSubscriptionsClicked.
    if (preventPlayStoreCancel.value) {
        SubscriptionCancelRetentionDialog(
            assetsUrls,
            onAccept = {
                preventPlayStoreCancel.value = false
                onManageSubscriptionsClicked()
            },
            onDecline = { preventPlayStoreCancel.value = false },
        )
    }

    // Elevated card on the secondary background; the section title sits outside the white inner
    // panel.
    Card(
        modifier =
            Modifier.padding(
                dimensionResource(id = R.dimen.margin_mid),
            ),
        colors =
            CardDefaults.cardColors(
                containerColor = getColorFromAttribute(R.attr.background_secondary),
                contentColor = MaterialTheme.colorScheme.onSurface,
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 4.dp,
            ),
    ) {
        Column {
            Text(
                text = stringResource(id = R.string.myAccount_subscription_lbl),
                style =
                    MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                modifier =
                    Modifier.padding(dimensionResource(id = R.dimen.margin_mid)),
            )
            // White inner panel holding the pass summary and the credit balance; it has only start
            // padding, so its text lines up with the padded section title.
            Column(
                modifier =
                    Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(id = R.dimen.margin_mid),
                        ),
            ) {
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                Text(
                    text = stringResource(id = R.string.myAccount_yourActiveSubscription_lbl),
                    style =
                        MaterialTheme.typography.bodyLarge.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                )
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.padding_medium)))
                if (pass != null) {
                    Text(
                        text = pass.title,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // With auto-renew on, the line reads as the yearly price label, two spaces and
                    // a dash, then the auto-renew label and the renewal date. Otherwise it shows
                    // the expiry label and the pass expiration date. A pass without a subscription
                    // always takes the expiry branch, because autoRenewOn is false for it.
                    val subtitle =
                        if (autoRenewOn) {
                            "$yearly  - ${stringResource(id = R.string.myAccount_autoRenewOn_lbl)} $renewOn"
                        } else {
                            stringResource(
                                id = R.string.myAccount_expireOn_lbl,
                            ) + " " + expiredOn
                        }
                    Text(
                        text = subtitle,
                        style =
                            MaterialTheme.typography.bodyMedium.copy(
                                color = getColorFromAttribute(R.attr.text_weaker),
                            ),
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.myAccount_noSubscription_lbl),
                    )
                }
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                Text(
                    text =
                        capitalizeAllWords(
                            stringResource(
                                id = R.string.generic_aiCredits_lbl,
                            ),
                        ),
                    style =
                        MaterialTheme.typography.bodyLarge.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                )
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.padding_medium)))
                // Looks up the credit icon under the "ai_credit" key and falls back to an empty
                // string when that asset entry is absent.
                val aiCreditEmoji = assetsUrls.get("ai_credit")?.value ?: ""

                // A profile without a credit count is shown as 0; a click hands the whole profile
                // back to the caller.
                CreditBalanceLayout(
                    modifier = Modifier.fillMaxWidth(),
                    creditEmoji = aiCreditEmoji,
                    currentCapBalance = profileDto.credits ?: 0,
                    onClicked = { onAiCreditBalanceClicked(profileDto) },
                )
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
            }
            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
            // Declared before the branch so it stays null when no case matches, which leaves a
            // refund-only button without an icon.
            var managingSubscriptionIcon = null as ImageVector?
            if (pass != null) {
                // return@Column ends the outer Column's content here. A pass without
                // subscription_info therefore gets no button, no App Store label and no trailing
                // spacer. It also gets no upgrade button, since that lives in the else branch.
                if (!hasSubscription) return@Column

                // App Store subscriptions get no management button, only a label below
                if (pass.payment_provider != UserPass.PaymentProvider.APP_STORE && (allowRefunds || allowEnablingAutoRenew || allowDisablingAutoRenew)) {



                    // Label precedence matches the icon and click branches below: Play Store
                    // first, then enabling, then disabling, then refund.
                    val manageSubscriptionText = managingSubscriptionText(pass = pass)

                    // Play Store takes the settings icon whatever its enable, disable or refund
                    // flags are.
                    if (pass.payment_provider == UserPass.PaymentProvider.PLAY_STORE) {
                        managingSubscriptionIcon = Icons.Default.Settings
                    } else if (allowEnablingAutoRenew) {
                        managingSubscriptionIcon = Icons.Default.Autorenew
                    } else if (allowDisablingAutoRenew) {
                        managingSubscriptionIcon = Icons.Default.SyncDisabled
                    }

                    // Traced for the Play Store preview: auto_renew is true, so a click opens the
                    // retention dialog instead of calling any callback. A Play Store pass with
                    // auto-renew off falls through to the same enable, disable and manage checks
                    // as Stripe. In the refundable Stripe preview, enable and disable are both
                    // false, so the last branch calls onManageSubscriptionsClicked.
                    SecondaryButtonGreyBorder(
                        modifier =
                        Modifier.padding(start = dimensionResource(id = R.dimen.margin_mid)),
                        label = manageSubscriptionText,
                        icon = managingSubscriptionIcon,
                        onClick = {
                            if (pass.payment_provider == UserPass.PaymentProvider.PLAY_STORE && autoRenewOn) {
                                preventPlayStoreCancel.value = true
                            } else if (allowEnablingAutoRenew) {
                                // If subscription_info or its id is null, the click does nothing.
                                pass.subscription_info?.id?.let { subscriptionId ->
                                    onEnableAutoRenewClicked(subscriptionId)
                                }
                            } else if (allowDisablingAutoRenew) {
                                pass.subscription_info?.id?.let { subscriptionId ->
                                    onDisableAutoRenewClicked(subscriptionId)
                                }
                            } else if (allowRefunds || allowEnablingAutoRenew || allowDisablingAutoRenew || pass.payment_provider != UserPass.PaymentProvider.APP_STORE) {
                                onManageSubscriptionsClicked()
                            }
                        },
                    )
                }

                // App Store passes get this bold label instead of a button, whatever their enable,
                // disable or refund flags say.
                if (pass.payment_provider == UserPass.PaymentProvider.APP_STORE) {

                    val manageSubscriptionText =
                        stringResource(id = R.string.myAccount_appStoreSubscription_lbl)
                    Text(
                        text = manageSubscriptionText,
                        style =
                            MaterialTheme.typography.bodyMedium.copy(
                                color = getColorFromAttribute(R.attr.text_strong),
                                fontWeight = FontWeight.Bold,
                            ),
                        modifier =
                            Modifier.padding(start = dimensionResource(id = R.dimen.margin_mid)),
                    )
                }
                // Reached only for passes with a subscription; the upgrade branch relies on its
                // button's own padding instead.
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
            } else {
                // Shown only when there is no pass at all.
                PrimaryButton(
                    modifier =
                        Modifier
                            .padding(dimensionResource(id = R.dimen.margin_mid)),
                    label = stringResource(id = R.string.upsell_upgrade_premium),
                    onClick = onUpgradeCLicked,
                )
            }
        }
    }
}

/**
 * Returns the button label by checking, in order, the Play Store provider, enabling allowed,
 * disabling allowed and refund allowed, and falls back to the App Store label. For example, a
 * Stripe pass with disabling and refund both allowed gets the disable label. That matches the
 * SyncDisabled icon and the disable callback that SubscriptionView picks for the same pass. Must
 * run inside composition because it reads string resources.
 */
@Composable
private fun managingSubscriptionText(pass: UserPass): String {
    val manageSingStoreSubscriptionText = if (pass.payment_provider == UserPass.PaymentProvider.PLAY_STORE) {
        stringResource(id = R.string.generic_manageSubscription_lbl)
    } else if (pass.subscription_info?.allow_enabling_auto_renew == true) {
        stringResource(id = R.string.myAccount_enableSubscriptionRenewal_btn)
    } else if (pass.subscription_info?.allow_disabling_auto_renew == true) {
        stringResource(id = R.string.myAccount_disableSubscriptionRenewal_btn)
    } else if (pass.allow_refund) {
        stringResource(id = R.string.myAccount_requestSubscriptionRefund_lbl)
    } else {
        stringResource(id = R.string.myAccount_appStoreSubscription_lbl)
    }
    return manageSingStoreSubscriptionText
}

/**
 * Wraps SubscriptionView with an empty asset map, the sample profile and no-op callbacks, so each
 * preview varies only the pass.
 */
@Composable
private fun SubscriptionViewPreview(pass: UserPass?) {
    val assetsUrl = AssetUrls(emptyMap())
    SubscriptionView(
        assetsUrls = assetsUrl,
        pass = pass,
        profileDto = previewProfile,
        onManageSubscriptionsClicked = {},
        onDisableAutoRenewClicked = {},
        onEnableAutoRenewClicked = {},
        onUpgradeCLicked = {},
        onAiCreditBalanceClicked = {},
    )
}

/**
 * Null pass: the summary shows the no-subscription text and the card ends with the upgrade button.
 */
@Preview(name = "No subscription")
@Composable
private fun SubscriptionViewNoSubscriptionPreview() {
    SubscriptionViewPreview(pass = null)
}

/**
 * Pass without subscription_info: the title and expiry line render, then the early return drops
 * every action, including the upgrade button. Dates in these previews are offsets from
 * Instant.now(), so the rendered dates change on each run.
 */
@Preview(name = "Magic Pass (no subscription)")
@Composable
private fun SubscriptionViewMagicPassPreview() {
    SubscriptionViewPreview(
        pass = UserPass(
            id = 1,
            title = "Magic Pass",
            expiration_date = Instant.now().plus(180, ChronoUnit.DAYS),
            payment_provider = UserPass.PaymentProvider.FREE,
            subscription_info = null,
            allow_refund = false,
        ),
    )
}

/**
 * auto_renew is true, so clicking the manage button opens the retention dialog; the button shows
 * the Settings icon.
 */
@Preview(name = "Play Store - auto renew on")
@Composable
private fun SubscriptionViewPlayStorePreview() {
    SubscriptionViewPreview(
        pass = UserPass(
            id = 2,
            title = "Premium Pass",
            expiration_date = Instant.now().plus(365, ChronoUnit.DAYS),
            payment_provider = UserPass.PaymentProvider.PLAY_STORE,
            subscription_info = SubscriptionInfo(
                id = 20,
                auto_renew = true,
                renew_at = Instant.now().plus(365, ChronoUnit.DAYS),
                renewal_price = Money(4999, "USD"),
                allow_disabling_auto_renew = true,
                allow_enabling_auto_renew = false,
            ),
            allow_refund = false,
        ),
    )
}

/**
 * Only allow_refund is set, so the label is the refund text, the icon is null and a click calls
 * onManageSubscriptionsClicked.
 */
@Preview(name = "Stripe - refundable")
@Composable
private fun SubscriptionViewStripeRefundPreview() {
    SubscriptionViewPreview(
        pass = UserPass(
            id = 3,
            title = "Premium Pass",
            expiration_date = Instant.now().plus(365, ChronoUnit.DAYS),
            payment_provider = UserPass.PaymentProvider.STRIPE,
            subscription_info = SubscriptionInfo(
                id = 30,
                auto_renew = true,
                renew_at = Instant.now().plus(365, ChronoUnit.DAYS),
                renewal_price = Money(4999, "USD"),
                allow_disabling_auto_renew = false,
                allow_enabling_auto_renew = false,
            ),
            allow_refund = true,
        ),
    )
}

/**
 * Disabling and refund are both allowed; disabling wins, giving the disable label, the
 * SyncDisabled icon and onDisableAutoRenewClicked(30).
 */
@Preview(name = "Stripe - enable auto renew")
@Composable
private fun SubscriptionViewStripeDisableAUtoRenewPreview() {
    SubscriptionViewPreview(
        pass = UserPass(
            id = 3,
            title = "Premium Pass",
            expiration_date = Instant.now().plus(365, ChronoUnit.DAYS),
            payment_provider = UserPass.PaymentProvider.STRIPE,
            subscription_info = SubscriptionInfo(
                id = 30,
                auto_renew = true,
                renew_at = Instant.now().plus(365, ChronoUnit.DAYS),
                renewal_price = Money(4999, "USD"),
                allow_disabling_auto_renew = true,
                allow_enabling_auto_renew = false,
            ),
            allow_refund = true,
        ),
    )
}

/**
 * Enabling and refund are both allowed; enabling wins, giving the enable label, the Autorenew icon
 * and onEnableAutoRenewClicked(30).
 */
@Preview(name = "Stripe - disable auto ")
@Composable
private fun SubscriptionViewStripeEnableAutoRenewPreview() {
    SubscriptionViewPreview(
        pass = UserPass(
            id = 3,
            title = "Premium Pass",
            expiration_date = Instant.now().plus(365, ChronoUnit.DAYS),
            payment_provider = UserPass.PaymentProvider.STRIPE,
            subscription_info = SubscriptionInfo(
                id = 30,
                auto_renew = true,
                renew_at = Instant.now().plus(365, ChronoUnit.DAYS),
                renewal_price = Money(4999, "USD"),
                allow_disabling_auto_renew = false,
                allow_enabling_auto_renew = true,
            ),
            allow_refund = true,
        ),
    )
}

/**
 * auto_renew is false, so the subtitle shows the expiry date. Although enabling is allowed, the
 * App Store provider gets only the label and no button.
 */
@Preview(name = "App Store - can enable auto renew")
@Composable
private fun SubscriptionViewAppStoreEnablePreview() {
    SubscriptionViewPreview(
        pass = UserPass(
            id = 4,
            title = "Premium Pass",
            expiration_date = Instant.now().plus(30, ChronoUnit.DAYS),
            payment_provider = UserPass.PaymentProvider.APP_STORE,
            subscription_info = SubscriptionInfo(
                id = 40,
                auto_renew = false,
                renew_at = Instant.now().plus(30, ChronoUnit.DAYS),
                renewal_price = Money(4999, "USD"),
                allow_disabling_auto_renew = false,
                allow_enabling_auto_renew = true,
            ),
            allow_refund = false,
        ),
    )
}

/**
 * auto_renew is true, so the subtitle shows the price and renewal date; the allowed disabling
 * still produces no button for App Store.
 */
@Preview(name = "App Store - can disable auto renew")
@Composable
private fun SubscriptionViewAppStoreDisablePreview() {
    SubscriptionViewPreview(
        pass = UserPass(
            id = 5,
            title = "Premium Pass",
            expiration_date = Instant.now().plus(365, ChronoUnit.DAYS),
            payment_provider = UserPass.PaymentProvider.APP_STORE,
            subscription_info = SubscriptionInfo(
                id = 50,
                auto_renew = true,
                renew_at = Instant.now().plus(365, ChronoUnit.DAYS),
                renewal_price = Money(4999, "USD"),
                allow_disabling_auto_renew = true,
                allow_enabling_auto_renew = false,
            ),
            allow_refund = false,
        ),
    )
}

/**
 * With every flag false, the output matches the other App Store previews: a renewal subtitle and
 * the label only.
 */
@Preview(name = "App Store - managed externally")
@Composable
private fun SubscriptionViewAppStoreManagedPreview() {
    SubscriptionViewPreview(
        pass = UserPass(
            id = 6,
            title = "Premium Pass",
            expiration_date = Instant.now().plus(365, ChronoUnit.DAYS),
            payment_provider = UserPass.PaymentProvider.APP_STORE,
            subscription_info = SubscriptionInfo(
                id = 60,
                auto_renew = true,
                renew_at = Instant.now().plus(365, ChronoUnit.DAYS),
                renewal_price = Money(4999, "USD"),
                allow_disabling_auto_renew = false,
                allow_enabling_auto_renew = false,
            ),
            allow_refund = false,
        ),
    )
}
