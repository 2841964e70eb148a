package com.valnezo.pnp.ui.player

import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.data.perso.VideoSequence
import com.valnezo.pnp.ui.helpers.showError

/*
 * The player screen's actions, called by VideoPlayerFragment on its view model with the fragment
 * as argument. Each hands on to the action class that holds its body.
 */

internal fun VideoPlayerViewModel.handleExitBackPressed(fragment: VideoPlayerFragment) =
    ExitNavigationHandler(fragment).handleBackPressed()

internal suspend fun VideoPlayerViewModel.onToolbarUpClicked(fragment: VideoPlayerFragment) =
    navigateBackWithResult(fragment)

internal fun VideoPlayerViewModel.onDeleteVideoConfirmed() = deletePerso()

internal fun VideoPlayerViewModel.sharePossible(fragment: VideoPlayerFragment) =
    AnonymousShareVideoAction(fragment)()

internal fun VideoPlayerViewModel.onShareOnVideoChecked(fragment: VideoPlayerFragment) =
    ShareVideoNavigationAction(fragment)()

internal fun VideoPlayerViewModel.shareOnFacebook(fragment: VideoPlayerFragment) =
    FacebookShareAction(fragment)()

internal fun VideoPlayerViewModel.shareOnMessenger(fragment: VideoPlayerFragment) =
    MessengerShareAction(fragment)()

internal fun VideoPlayerViewModel.shareOnWhatsapp(fragment: VideoPlayerFragment) =
    WhatsAppShareAction(fragment)()

internal fun VideoPlayerViewModel.shareOnInstagram(fragment: VideoPlayerFragment) =
    InstagramShareAction(fragment)()

internal fun VideoPlayerViewModel.downloadFromButton(fragment: VideoPlayerFragment) =
    DownloadShareAction(fragment)()

internal fun VideoPlayerViewModel.onReactionRecorderAnonymousChecked(fragment: VideoPlayerFragment) =
    ReactionRecorderAction(fragment)()

internal fun VideoPlayerViewModel.onUpsellCodeReceived(
    fragment: VideoPlayerFragment,
    productIds: Collection<PnpProductId>,
) = UpgradeProductsAction(fragment)(productIds)

internal fun VideoPlayerViewModel.onReadVideoSequence(fragment: VideoPlayerFragment, sequence: VideoSequence) =
    VideoSequenceInitializer(fragment)(sequence)

/** A billing error of a birthday-upsell purchase is shown as the generic error. */
internal fun VideoPlayerViewModel.onBillingError(fragment: VideoPlayerFragment, error: Unit) =
    fragment.showError()

/** After the birthday-upsell purchase, a purchase success sends the user back to the video store. */
internal suspend fun VideoPlayerViewModel.handleBirthdayPurchase(fragment: VideoPlayerFragment) =
    observeBillingPurchaseSuccess(fragment)

/** Coming back from the pass e-commerce screen fetches the context upsell again. */
internal fun VideoPlayerViewModel.onPassPaymentResult(result: Any?) = getContextUpsellCode()

internal fun VideoPlayerViewModel.onContextUpsellCodeReceived(
    fragment: VideoPlayerFragment,
    productCode: PnpProductId,
) = EndVideoUpsellCodeLauncher(fragment, fragment.upsellDelegate)(productCode)

internal fun VideoPlayerViewModel.onUpSellDisabledChanged(
    fragment: VideoPlayerFragment,
    disabled: Boolean,
    productCode: PnpProductId,
) = EndVideoUpsellUpgradeShower(fragment, fragment.upsellDelegate, productCode)(disabled)

internal fun VideoPlayerViewModel.onUpgradeAnonymousChecked(
    fragment: VideoPlayerFragment,
    productCode: PnpProductId,
) = EndVideoUpsellPurchaseAction(fragment, productCode)()
