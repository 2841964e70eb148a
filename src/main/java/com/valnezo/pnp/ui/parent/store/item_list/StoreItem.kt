/*
 * Models the entries of a store item list as a sealed hierarchy. Video and call entries carry
 * display data plus two click actions, while group entries hold only an image and a name and
 * ignore clicks. Click actions form their own sealed set, so a consumer can match exhaustively on
 * OnClick to decide what a tap triggers. Most actions carry the scenario id that the following
 * flow needs.
 */
package com.valnezo.pnp.ui.parent.store.item_list

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.ui.common.AndroidString
import com.valnezo.pnp.ui.common.TextViewValue
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewModel
import ugm.sdk.pnp.catalog.v1.Card

/**
 * Each variant exposes two separate actions, one for the whole card and one for its button, so the
 * two taps can lead to different flows.
 */
sealed class StoreItem {
    abstract val onCardClick: OnClick
    abstract val onButtonClick: OnClick

    data class Video(
        val id: ScenarioId,
        val title: String,
        val label: String,
        val preview: ImageUrl?,
        val tag: String?,
        val blocker: Card.Blocker?,
        val videoPreview: VideoUrl?,
        override val onCardClick: OnClick,
        override val onButtonClick: OnClick,
        val buttonText: TextViewValue,
        val icon: ImageUrl?,
    ) : StoreItem()

    /**
     * Unlike Video, a call requires a preview image and an audio URL. lockVisible and
     * isCallPreviewPlaying default to false, so callers set them only when needed.
     */
    data class Call(
        val id: ScenarioId,
        val name: String,
        val preview: ImageUrl,
        val tag: String?,
        val duration: AndroidString?,
        val lockVisible: Boolean = false,
        val callPreview: AudioUrl,
        override val onCardClick: OnClick,
        override val onButtonClick: OnClick,
        val isCallPreviewPlaying: Boolean = false,
        val buttonText: TextViewValue,
    ) : StoreItem()

    data class Group(
        val imageUrl: ImageUrl?,
        val name: String,
    ) : StoreItem() {
        override val onCardClick: OnClick.DoNothing = StoreItem.OnClick.DoNothing
        /**
         * Reusing the card action makes both taps on a group resolve to DoNothing.
         */
        override val onButtonClick = onCardClick
    }

    sealed class OnClick {
        object DoNothing : OnClick()
        data class OpenForm(val args: CreatePersoViewModel.Args.NewPerso) : OnClick() {
            /**
             * Builds the NewPerso args from the flat parameters in the same order. url defaults to
             * null when omitted.
             */
            constructor(
                formId: FormId,
                scenarioId: ScenarioId,
                productType: StoreProductType,
                enabled: Boolean,
                persoTitle: String,
                url: ImageUrl? = null,
            ) : this(
                CreatePersoViewModel.Args.NewPerso(
                    formId,
                    scenarioId,
                    productType,
                    enabled,
                    persoTitle,
                    url,
                )
            )
        }
        data class Referral(val scenarioId: ScenarioId) : OnClick()
        data class ShowPreview(
            val videoPreview: VideoUrl?,
            val imagePreview: ImageUrl?,
            val title: String,
        ) : OnClick()
        data class OpenTrialOverDialog(val scenarioId: ScenarioId) : OnClick()
        data class BuyNow(val pnpProductId: PnpProductId, val scenarioId: ScenarioId) : OnClick()
        /**
         * Takes a list of product ids, unlike BuyNow, which names a single product.
         */
        data class OpenBuyOptions(val pnpProductIds: List<PnpProductId>, val scenarioId: ScenarioId) : OnClick()
        object OpenEmailAddressDialog : OnClick()
    }
}
