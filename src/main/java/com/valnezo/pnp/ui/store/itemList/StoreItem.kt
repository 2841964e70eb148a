/*
 * Models the entries a store list can show and the actions a tap on them can trigger. Group,
 * Marketing, Video and Call extend StoreItem, so each carries a filter list and one action for a
 * card tap and one for a button tap. The OnClick subtypes hold only the data each action needs.
 * OpenDetails nests a further action and ShowOptionModal nests a list of entries, so one tap can
 * lead to another choice.
 */
package com.valnezo.pnp.ui.store.itemList

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.AndroidString
import com.valnezo.pnp.ui.helpers.TextViewValue
import java.io.Serializable
import ugm.sdk.pnp.catalog.v1.Card

/**
 * Sealed, so a when over an entry is exhaustive across Group, Marketing, Video and Call.
 */
sealed class StoreItem {
    abstract val filterList: List<String>
    abstract val onCardClick: OnClick
    abstract val onButtonClick: OnClick

    data class Group(
        val imageUrl: ImageUrl?,
        val name: String
    ) : StoreItem() {
        /**
         * The action properties are typed as DoNothing, so a Group can only ever be assigned
         * DoNothing even though they are var.
         */
        override val filterList: List<String> = listOf()
        override var onCardClick: OnClick.DoNothing = OnClick.DoNothing
        override var onButtonClick: OnClick.DoNothing = OnClick.DoNothing
    }

    data class Marketing(
        val thumbnail: ImageUrl?,
        val url: String,
        override var onCardClick: OnClick,
        override var onButtonClick: OnClick,
        override val filterList: List<String>
    ) : StoreItem()

    /**
     * Nested here but not a StoreItem subclass, so it is not part of an exhaustive when over
     * entries; isSelected is mutable so a selection can be toggled in place.
     */
    data class Filter(
        val name: String,
        val label:String,
        var isSelected:Boolean
    )

    /**
     * The click actions and buttonText are var, so they can be replaced after construction;
     * filterList defaults to empty when not given.
     */
    data class Video(
        val id: ScenarioId,
        val title: String,
        val label: String,
        val preview: ImageUrl?,
        val tag: String?,
        val blocker: Card.Blocker?,
        val videoPreview: VideoUrl?,
        val groupTitle: String?,
        val groupSubTitle: String?,
        val groupTag: String?,
        override val filterList: List<String> = emptyList(),
        override var onCardClick: OnClick,
        override var onButtonClick: OnClick,
        var buttonText: TextViewValue,
        val icon: ImageUrl?,
        val tagList: List<ScenarioTag>,

        ) : StoreItem()

    /**
     * Unlike Video, the click actions are val; only isCallPreviewPlaying can change, and it starts
     * as false.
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
        var isCallPreviewPlaying: Boolean = false,
        val buttonText: TextViewValue,
        override val filterList: List<String> = emptyList()
    ) : StoreItem()

    /**
     * Implements java.io.Serializable, so every action, including the singleton objects, can be
     * written out as a serializable value.
     */
    sealed class OnClick : Serializable {
        object DoNothing : OnClick()
        object OpenEmailAddressDialog : OnClick()

        data class Url(
            val url: String,
            val persoTitle: String? = null,
            val persoImage: ImageUrl? = null
        ) : OnClick()

        // list holds StoreItem entries to present as options, with an optional image and title.
        data class ShowOptionModal(
            val list: List<StoreItem>,
            val img: ImageUrl?,
            val title: String?
        ) : OnClick()

        data class ShowPreview(
            val videoPreview: VideoUrl?,
            val imagePreview: ImageUrl?,
            val title: String
        ) : OnClick()

        data class BuyNow(
            val pnpProductId: PnpProductId,
            val scenarioId: ScenarioId
        ) : OnClick()

        // Carries only product ids, whereas OpenBuyOptions also ties the choice to a scenario.
        data class OpenBuyOptionsWithoutId(
            val pnpProductIds: List<PnpProductId>
        ) : OnClick()

        // The secondary constructor passes its fields to NewPerso by position in this exact order,
        // so any change to NewPerso's parameter order must be mirrored here.
        data class OpenForm(val args: CreatePersoViewModel.Args.NewPerso) : OnClick() {
            constructor(
                formId: FormId,
                scenarioId: ScenarioId,
                productType: StoreProductType,
                flag: Boolean,
                subtitle: String? = null,
                persoTitle: String,
                url: ImageUrl? = null,
                userRoles: List<UserRole>
            ) : this(
                args = CreatePersoViewModel.Args.NewPerso(
                    formId,
                    scenarioId,
                    productType,
                    flag,
                    subtitle,
                    persoTitle,
                    url
                )
            )
        }

        // onCLick is a further action, labelled by buttonName, for the details view to run.
        data class OpenDetails(
            val scenarioId: ScenarioId,
            val productType: StoreProductType,
            val title: String,
            val onCLick: OnClick,
            val buttonName: TextViewValue,
            val folderId: String,
            val videoUrl: VideoUrl,
            val thumbnail: ImageUrl
        ) : OnClick()

        data class OpenTrialOverDialog(
            val scenarioId: ScenarioId
        ) : OnClick()

        data class Referral(
            val scenarioId: ScenarioId
        ) : OnClick()

        data class OpenBuyOptions(
            val pnpProductIds: List<PnpProductId>,
            val scenarioId: ScenarioId
        ) : OnClick()
    }
}
