/*
 * Turns catalog `Card` messages into `StoreItem` UI models and the click actions attached to them.
 * `video` and `call` build a single item from a card's video or call payload. `groupedVideo` and
 * `groupedCall` pair the first two inner cards of a grouped card. Each builder derives its tap and
 * button handlers from the card's `card_action` and `button_action` through `mapToOnClickAction`,
 * and its label through `buttonText`. For `SHOW_DETAILS`, `mapToOnClickAction` embeds a button
 * handler built by `mapToOnClickActionButtonCard`, which never returns another details action. The
 * functions share no state, so they can be called in any order.
 */
package com.valnezo.pnp.ui.helpers

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.Color
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ScenarioType
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.toScenarioTags
import com.valnezo.pnp.ui.store.formatDuration
import com.valnezo.pnp.ui.store.itemList.StoreItem
import ugm.sdk.pnp.catalog.v1.Card
import ugm.sdk.pnp.catalog.v1.PurchaseInfo

/**
 * Picks the label for the card's button from `button_action` alone, regardless of payload;
 * `BUY_DIRECT` and `PRODUCT_DETAILS` share the same buy label.
 */
fun Card.buttonText(): TextViewValue {
    return when (this.button_action) {
        Card.Action.CAPTURE_EMAIL -> TextViewValue.Resource(R.string.general_notifyme_lbl)
        Card.Action.BUY_DIRECT -> TextViewValue.Resource(R.string.general_buy_btn)
        Card.Action.PRODUCT_DETAILS -> TextViewValue.Resource(R.string.general_buy_btn)
        Card.Action.FORM -> TextViewValue.Resource(R.string.generic_create)
        Card.Action.TRIAL_UPSELL -> TextViewValue.Resource(R.string.general_seemore_lbl)
        // `PREVIEW`, and any action not listed including an unset one, give `Hidden`, so no button
        // text is shown.
        Card.Action.PREVIEW -> TextViewValue.Hidden
        else -> TextViewValue.Hidden
    }
}

/**
 * Chooses the `OnClick` for one action of this card; each branch returns `DoNothing` when the data
 * it needs is absent, so callers always get a non-null result. `imageUrl` only matters for a
 * `FORM` action on a call payload. `folderId` feeds the product type and the filter name.
 */
suspend fun Card.mapToOnClickAction(
    action: Card.Action,
    imageUrl: ImageUrl? = null,
    fromMarketing: Boolean = false,
    folderId: StoreFolderId
): StoreItem.OnClick {
    return when (action) {
        Card.Action.CAPTURE_EMAIL -> StoreItem.OnClick.OpenEmailAddressDialog
        Card.Action.BUY_DIRECT -> {
            // A call payload's scenario wins over a video payload's; both that scenario and a
            // direct purchase code are required.
            val scenarioId =
                this.call?.scenario_id ?: this.video?.scenario_id
            val pnpCode = this.purchase_info?.direct_code?.pnp_code
            if (scenarioId != null && pnpCode != null) {
                StoreItem.OnClick.BuyNow(
                    PnpProductId(pnpCode),
                    ScenarioId(scenarioId)
                )
            } else {
                StoreItem.OnClick.DoNothing
            }
        }

        Card.Action.PRODUCT_DETAILS -> {
            if (fromMarketing) {
                // Marketing cards open buy options without a scenario. An empty `all_codes` list
                // still maps to an empty product list rather than null, so it yields
                // `OpenBuyOptions` with no products instead of `DoNothing`.
                this.purchase_info?.all_codes?.map { PnpProductId(it.pnp_code) }?.let { products ->
                    StoreItem.OnClick.OpenBuyOptionsWithoutId(
                        products = products
                    )
                } ?: StoreItem.OnClick.DoNothing
            } else {
                // Falls back to the video scenario of the first inner card of a grouped card.
                // `first()` throws if that group's card list is empty.
                val scenarioId =
                    this.call?.scenario_id ?: this.video?.scenario_id
                        ?: this.grouped?.cards?.first()?.video?.scenario_id
                if (scenarioId != null) {
                    this.purchase_info?.all_codes?.map { PnpProductId(it.pnp_code) }?.let { products ->
                        StoreItem.OnClick.OpenBuyOptions(
                            products = products,
                            scenarioId = ScenarioId(scenarioId)
                        )
                    } ?: StoreItem.OnClick.DoNothing
                } else {
                    StoreItem.OnClick.DoNothing
                }
            }
        }

        Card.Action.FORM -> {
            // Same lookup order as above: call, then video, then the first grouped card's video.
            val message =
                this.call ?: this.video ?: this.grouped?.cards?.first()?.video
            if (message != null) {
                // Both branches build the same form. A call has its image supplied by the caller
                // through `imageUrl`, while a video reads its own `image_url`.
                when (message) {
                    is Card.Call -> StoreItem.OnClick.OpenForm(
                        FormId(message.form_id),
                        ScenarioId(message.scenario_id),
                        getProductType(folderId),
                        message.consume_token,
                        null,
                        this.title,
                        imageUrl,
                        emptyList(),
                        this.purchase_info.toCreditsAmount()
                    )

                    is Card.Video -> StoreItem.OnClick.OpenForm(
                        FormId(message.form_id),
                        ScenarioId(message.scenario_id),
                        getProductType(folderId),
                        message.consume_token,
                        null,
                        this.title,
                        ImageUrl(message.image_url),
                        emptyList(),
                        this.purchase_info.toCreditsAmount()
                    )

                    else -> StoreItem.OnClick.DoNothing
                }
            } else {
                StoreItem.OnClick.DoNothing
            }
        }

        Card.Action.TRIAL_UPSELL -> {
            // Trial upsell needs only a scenario id, taken from the call first, then the video.
            val scenarioId = this.call?.scenario_id ?: this.video?.scenario_id
            if (scenarioId != null) {
                StoreItem.OnClick.OpenTrialOverDialog(
                    scenarioId = ScenarioId(scenarioId)
                )
            } else {
                StoreItem.OnClick.DoNothing
            }
        }

        Card.Action.PREVIEW -> {
            // Previews exist only for video payloads; a call card with `PREVIEW` does nothing.
            this.video?.let { video ->
                StoreItem.OnClick.ShowPreview(
                    videoUrl = VideoUrl(video.video_preview_url),
                    imageUrl = ImageUrl(video.image_url),
                    description = this.title
                )
            } ?: StoreItem.OnClick.DoNothing
        }

        Card.Action.SHOW_DETAILS -> {
            val grouped = this.grouped
            // Every `OnDetails` field below is read from the first inner card, except `title`,
            // which stays the outer card's.
            if (grouped != null) {
                // A grouped card shows the details of its first card
                StoreItem.OnClick.OpenDetails(
                    scenarioId = ScenarioId(
                        grouped.cards.first().video?.scenario_id
                            ?: grouped.cards.first().call?.scenario_id
                            ?: 0
                    ),
                    title = this.title,
                    productType = getProductType(folderId),
                    buttonCopy = grouped.cards.first().buttonText(),
                    onClick = grouped.cards.first().mapToOnClickActionButtonCard(
                        grouped.cards.first().button_action,
                        fromMarketing = false,
                        folderId = folderId
                    ),
                    filterName = folderId.value,
                    demoVideo = VideoUrl(
                        grouped.cards.first().video?.video_preview_url
                            ?: grouped.cards.first().call?.audio_preview_url ?: ""
                    ),
                    thumbnail = ImageUrl(
                        grouped.cards.first().video?.image_url
                            ?: grouped.cards.first().call?.image_url ?: ""
                    ),
                    recommendations = grouped.cards.map {
                        // Recommendations list the scenario of every inner card, the first
                        // included. A card with neither payload contributes 0, for example two
                        // videos with ids 7 and 9 plus one empty card give [7, 9, 0].
                        it.video?.scenario_id ?: it.call?.scenario_id ?: 0
                    }
                )

            } else {
                // The single-card details use the video's preview and image when present, else the
                // call's. A call's audio preview URL is wrapped as a `VideoUrl`, and with no
                // payload both become empty URLs and the scenario id 0.
                StoreItem.OnClick.OpenDetails(
                    scenarioId = ScenarioId(
                        this.video?.scenario_id ?: this.call?.scenario_id ?: 0
                    ),
                    title = this.title,
                    productType = getProductType(folderId),
                    buttonCopy = this.buttonText(),
                    onClick = this.mapToOnClickActionButtonCard(
                        action = this.button_action,
                        fromMarketing = false,
                        folderId = folderId
                    ),
                    filterName = folderId.value,
                    demoVideo = this.video?.let { VideoUrl(it.video_preview_url) }
                        ?: this.call?.let { VideoUrl(it.audio_preview_url) }
                        ?: VideoUrl(""),
                    thumbnail = this.video?.let { ImageUrl(it.image_url) }
                        ?: this.call?.let { ImageUrl(it.image_url) }
                        ?: ImageUrl(""),
                    recommendations = this.grouped?.cards?.map {
                        // In this branch `grouped` is null, so `recommendations` is passed as
                        // null.
                        it.video?.scenario_id
                            ?: it.call?.scenario_id ?: 0
                    }
                )
            }
        }

        // Referrals are built only from a video payload's scenario.
        Card.Action.REFERRAL -> {
            this.video?.let { video ->
                StoreItem.OnClick.Referral(
                    scenarioId = ScenarioId(video.scenario_id)
                )
            } ?: StoreItem.OnClick.DoNothing
        }

        else -> StoreItem.OnClick.DoNothing
    }
}

/**
 * Maps the store folder to a product type. "call" and "call_new" both mean `CALL`, and any folder
 * not listed, including an empty one, falls to `VIDEO_CALL`.
 */
private fun getProductType(folderId: StoreFolderId): StoreProductType {
    return when (folderId.value) {
        "call", "call_new" -> StoreProductType.CALL
        "video" -> StoreProductType.VIDEO
        "conversation" -> StoreProductType.CONVERSATION
        "story" -> StoreProductType.STORIES
        else -> StoreProductType.VIDEO_CALL
    }
}

/**
 * Variant used for the button inside a details screen. It matches `mapToOnClickAction` except that
 * `PRODUCT_DETAILS` and `FORM` do not look inside grouped cards, and `SHOW_DETAILS` does nothing.
 * This means a details screen's button never opens another details screen.
 */
suspend fun Card.mapToOnClickActionButtonCard(
    action: Card.Action,
    imageUrl: ImageUrl? = null,
    fromMarketing: Boolean = false,
    folderId: StoreFolderId
): StoreItem.OnClick {
    return when (action) {
        Card.Action.CAPTURE_EMAIL -> StoreItem.OnClick.OpenEmailAddressDialog
        Card.Action.BUY_DIRECT -> {
            val scenarioId =
                this.call?.scenario_id ?: this.video?.scenario_id
            val pnpCode = this.purchase_info?.direct_code?.pnp_code
            if (scenarioId != null && pnpCode != null) {
                StoreItem.OnClick.BuyNow(
                    PnpProductId(pnpCode),
                    ScenarioId(scenarioId)
                )
            } else {
                StoreItem.OnClick.DoNothing
            }
        }

        Card.Action.PRODUCT_DETAILS -> {
            if (fromMarketing) {
                this.purchase_info?.all_codes?.map { PnpProductId(it.pnp_code) }?.let { products ->
                    StoreItem.OnClick.OpenBuyOptionsWithoutId(
                        products = products
                    )
                } ?: StoreItem.OnClick.DoNothing
            } else {
                // Unlike the card variant, there is no grouped-card fallback here; a grouped card
                // with neither payload of its own does nothing.
                val scenarioId =
                    this.call?.scenario_id ?: this.video?.scenario_id
                if (scenarioId != null) {
                    this.purchase_info?.all_codes?.map { PnpProductId(it.pnp_code) }?.let { products ->
                        StoreItem.OnClick.OpenBuyOptions(
                            products = products,
                            scenarioId = ScenarioId(scenarioId)
                        )
                    } ?: StoreItem.OnClick.DoNothing
                } else {
                    StoreItem.OnClick.DoNothing
                }
            }
        }

        Card.Action.FORM -> {
            // Only the card's own call or video is used here, so a grouped card without either
            // payload falls through to `DoNothing`.
            val message =
                this.call ?: this.video
            if (message != null) {
                when (message) {
                    is Card.Call -> StoreItem.OnClick.OpenForm(
                        FormId(message.form_id),
                        ScenarioId(message.scenario_id),
                        getProductType(folderId),
                        message.consume_token,
                        null,
                        this.title,
                        imageUrl,
                        emptyList(),
                        this.purchase_info.toCreditsAmount()
                    )

                    is Card.Video -> StoreItem.OnClick.OpenForm(
                        FormId(message.form_id),
                        ScenarioId(message.scenario_id),
                        getProductType(folderId),
                        message.consume_token,
                        null,
                        this.title,
                        ImageUrl(message.image_url),
                        emptyList(),
                        this.purchase_info.toCreditsAmount()
                    )

                    else -> StoreItem.OnClick.DoNothing
                }
            } else {
                StoreItem.OnClick.DoNothing
            }
        }

        Card.Action.TRIAL_UPSELL -> {
            val scenarioId = this.call?.scenario_id ?: this.video?.scenario_id
            if (scenarioId != null) {
                StoreItem.OnClick.OpenTrialOverDialog(
                    scenarioId = ScenarioId(scenarioId)
                )
            } else {
                StoreItem.OnClick.DoNothing
            }
        }

        Card.Action.PREVIEW -> {
            this.video?.let { video ->
                StoreItem.OnClick.ShowPreview(
                    videoUrl = VideoUrl(video.video_preview_url),
                    imageUrl = ImageUrl(video.image_url),
                    description = this.title
                )
            } ?: StoreItem.OnClick.DoNothing
        }

        // Returning `DoNothing` here stops `OpenDetails` from nesting when an inner card's button
        // action is itself `SHOW_DETAILS`.
        Card.Action.SHOW_DETAILS -> StoreItem.OnClick.DoNothing
        Card.Action.REFERRAL -> {
            this.video?.let { video ->
                StoreItem.OnClick.Referral(
                    scenarioId = ScenarioId(video.scenario_id)
                )
            } ?: StoreItem.OnClick.DoNothing
        }

        else -> StoreItem.OnClick.DoNothing
    }
}

/**
 * Builds a video tile, or returns null when the card has no video payload, so callers can try
 * `call` next. `requireNotNull` throws `IllegalArgumentException` if a video arrives without a
 * scenario id. Missing strings become empty text or empty URLs.
 */
suspend fun Card.video(folderId: StoreFolderId): StoreItem.Video? {
    if (this.video != null) {
        return StoreItem.Video(
            id = ScenarioId(requireNotNull(this.video?.scenario_id)),
            section = this.title,
            description = this.video?.subtitle ?: "",
            imageUrl = ImageUrl(this.video?.image_url ?: ""),
            badgeText = this.chip?.label,
            warningText = this.video?.blocker,
            video = VideoUrl(this.video?.video_preview_url ?: ""),
            interimBackgroundColor = "",
            interimChipLabel = "",
            interimChipTextColor = "",
            groups = this.filter_names,
            onClick = this.mapToOnClickAction(
                this.card_action, fromMarketing = false, folderId = folderId
            ),
            onClickButton = this.mapToOnClickAction(
                this.button_action, fromMarketing = false, folderId = folderId
            ),
            buttonText = this.buttonText(),
            icon = ImageUrl(this.video?.icon_url ?: ""),
            labels = this.video?.information_lists?.let {
                // Tags are built only when the video carries information lists; otherwise the item
                // gets an empty label list.
                toScenarioTags(
                    it
                )
            } ?: emptyList(),
            pnpCode = this.purchase_info,
            interimBackgroundHexColor = this.chip?.bg_color?.takeIf { it.isNotBlank() }
                ?.let(::Color),
            interimTextColor = this.chip?.text_color?.takeIf { it.isNotBlank() }
                ?.let(::Color),
        )
    } else {
        return null
    }
}

/**
 * Builds a call tile, or returns null without a call payload. Tapping the tile follows
 * `card_action` and the button follows `button_action`. The button receives the call's image so
 * that a `FORM` action on a call shows that image.
 */
suspend fun Card.call(folderId: StoreFolderId): StoreItem.Call? {
    if (this.call != null) {
        return StoreItem.Call(
            id = ScenarioId(requireNotNull(this.call?.scenario_id)),
            section = this.title,
            description = this.call?.subtitle ?: "",
            imageUrl = ImageUrl(this.call?.image_url ?: ""),
            badgeText = this.chip?.label,
            callDuration = this.call?.duration?.let { formatDuration(it) },
            audioUrl = AudioUrl(this.call?.audio_preview_url ?: ""),
            onClickPreview = this.mapToOnClickAction(
                this.card_action, fromMarketing = false, folderId = folderId
            ),
            onClickButton = this.mapToOnClickAction(
                this.button_action,
                ImageUrl(this.call?.image_url ?: ""),
                fromMarketing = false,
                folderId = folderId
            ),
            showBuyIcon = false,
            buttonText = this.buttonText(),
            labels = this.call?.information_lists?.let { toScenarioTags(it) } ?: emptyList(),
            groups = this.filter_names,
            pnpCode = this.purchase_info,
            interimBackgroundHexColor = this.chip?.bg_color?.takeIf { it.isNotBlank() }
                ?.let(::Color),
            interimTextColor = this.chip?.text_color?.takeIf { it.isNotBlank() }
                ?.let(::Color),
        )
    } else {
        return null
    }
}

/**
 * Requires a grouped card with at least two inner cards that both carry video payloads; otherwise
 * it returns null. Cards beyond the second are ignored.
 */
suspend fun Card.groupedVideo(folderId: StoreFolderId): StoreItem.GroupedVideo? {
    if (this.grouped != null) {
        val grouped = this.grouped?.cards ?: return null

        val card1 = grouped.getOrNull(0) ?: return null
        val card2 = grouped.getOrNull(1) ?: return null

        // The second inner card becomes `later` and the first becomes `sooner`. If either lacks a
        // video the whole group is dropped.
        val later = card2.video(folderId) ?: return null
        val sooner = card1.video(folderId) ?: return null

        // Tapping the group follows the outer card's `card_action`, while the button, the filter
        // groups and the form image come from the first inner card.
        return StoreItem.GroupedVideo(
            section = this.title,
            later = later,
            sooner = sooner,
            groups = card1.filter_names,
            onClickPreview = this.mapToOnClickAction(
                this.card_action, fromMarketing = false, folderId = folderId
            ),
            onClickButton = card1.mapToOnClickAction(
                card1.button_action,
                imageUrl = null,
                fromMarketing = false,
                folderId = folderId
            ),
        )
    } else {
        return null
    }
}

/**
 * Same pairing as `groupedVideo`, but both of the first two inner cards must carry call payloads.
 */
suspend fun Card.groupedCall(folderId: StoreFolderId): StoreItem.GroupedCall? {
    if (this.grouped != null) {
        val grouped = this.grouped?.cards ?: return null

        val card1 = grouped.getOrNull(0) ?: return null
        val card2 = grouped.getOrNull(1) ?: return null

        val later = card2.call(folderId) ?: return null
        val sooner = card1.call(folderId) ?: return null

        // Tapping a grouped call does nothing; only its button, taken from the first inner card's
        // `button_action`, acts.
        return StoreItem.GroupedCall(
            section = this.title,
            later = later,
            sooner = sooner,
            onClickPreview = StoreItem.OnClick.DoNothing,
            onClickButton = card1.mapToOnClickAction(
                card1.button_action,
                imageUrl = null,
                fromMarketing = false,
                folderId = folderId
            ),
            groups = card1.filter_names,
        )
    } else {
        return null
    }
}

/**
 * Charges the premium cost only when premium users may pay with credits; otherwise it charges the
 * regular cost. The `?: 0` applies to the regular branch alone, so a missing `PurchaseInfo` or
 * regular cost gives 0. For example, premium allowed with cost 5 gives 5, and not allowed with
 * regular cost 10 gives 10.
 */
fun PurchaseInfo?.toCreditsAmount(): Int {
    return if (this?.can_premium_user_use_credits == true) this.premium_user_credits_cost else this?.regular_user_credits_cost
        ?: 0
}

/**
 * Maps a scenario type string to its enum. Null or any string not listed gives null.
 */
fun getScenarioType(typeString: String?): ScenarioType? {
    return when (typeString) {
        "prankCall" -> ScenarioType.AI_CALL
        "bedtimeStory" -> ScenarioType.BEDTIME_STORY
        "conversation" -> ScenarioType.CONVERSATION
        else -> null
    }
}

// Items that come before the first group are dropped.
fun List<StoreItem>.groupByConsecutiveGroups(): List<Pair<StoreItem.Group, List<StoreItem>>> {
    // Pairs each `Group` item with the items that follow it until the next `Group`, keeping input
    // order. For example [A, G1, B, C, G2] gives [(G1, [B, C]), (G2, [])].
    val result = mutableListOf<Pair<StoreItem.Group, MutableList<StoreItem>>>()

    for (item in this) {
        if (item is StoreItem.Group) {
            result.add(item to mutableListOf())
        } else {
            // Before any group exists, `lastOrNull()` is null, so the item is not added.
            result.lastOrNull()?.second?.add(item)
        }
    }

    return result
}
