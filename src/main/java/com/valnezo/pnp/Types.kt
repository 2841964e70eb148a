/*
 * Turns raw catalogue and widget values into app enums, product groups and asset URLs. The string
 * mappers compare exact, case-sensitive values and fall back to a default for anything else,
 * including null where null is accepted. Widget asset lookups take two hops: a name finds a token
 * or attribute, and that entry's value must equal an image's useFor. The matching image's url is
 * returned, or an empty string when no image matches.
 */
package com.valnezo.pnp

import ugm.sdk.pnp.catalog.v1.ScenarioInformation

/**
 * VIDEO_CALL is grouped with VIDEO; stories, conversations and drafts have their own groups.
 */
val StoreProductType.asGroup get() = when (this) {
    StoreProductType.VIDEO -> ProductGroup.VIDEO
    StoreProductType.VIDEO_CALL -> ProductGroup.VIDEO
    StoreProductType.CALL -> ProductGroup.CALL
    StoreProductType.STORIES -> ProductGroup.STORY
    StoreProductType.CONVERSATION -> ProductGroup.CONVERSATION
    StoreProductType.DRAFT -> ProductGroup.DRAFT
}

/**
 * MULTI_DEVICE, MULTI_VIDEO and VIDEO_CALL map to VIDEO; CALL, STORY, CONVERSATION and DRAFT have their own groups.
 */
val PersoProductType.asGroup get() = when (this) {
    PersoProductType.VIDEO -> ProductGroup.VIDEO
    PersoProductType.VIDEO_CALL -> ProductGroup.VIDEO
    PersoProductType.CALL -> ProductGroup.CALL
    PersoProductType.MULTI_DEVICE -> ProductGroup.VIDEO
    PersoProductType.MULTI_VIDEO -> ProductGroup.VIDEO
    PersoProductType.STORY -> ProductGroup.STORY
    PersoProductType.CONVERSATION -> ProductGroup.CONVERSATION
    PersoProductType.DRAFT -> ProductGroup.DRAFT
}

/**
 * For example, a token named "bg" with value "hero" selects the first image whose useFor is
 * "hero". When several tokens share a name, the first one wins.
 */
fun WidgetDto.getAssetFromName(name: String) = images.find {
        it.useFor == tokens.find { name_ -> name_.name == name }?.value
    }?.url.orEmpty()

/**
 * A call and an audio story are rendered as sound alone; only the call as the mp3 file its phone
 * call plays.
 */
fun PersoProductType.isAudioMelt() = this == PersoProductType.CALL || this == PersoProductType.STORY

fun PersoProductType.isMp3Melt() = this == PersoProductType.CALL

/**
 * As getAssetFromName, with the name looked up in the attributes instead of the tokens.
 */
fun WidgetDto.getAssetFromAttribute(name: String) = images.find {
        it.useFor == attributes.find { attribute -> attribute.name == name }?.value
    }?.url.orEmpty()

/**
 * Tokens are searched first, and attributes are tried only when the token lookup gives an empty
 * string.
 */
fun WidgetDto.getAssetFromNameOrAttribute(name: String) =
    getAssetFromName(name).ifEmpty { getAssetFromAttribute(name) }



/**
 * Null and unknown values get WHITE, the same as "white".
 */
internal fun getWidgetButtonStyle(value: String?): WidgetButtonStyle =
    when (value) {
        "white" -> WidgetButtonStyle.WHITE
        "red" -> WidgetButtonStyle.RED
        else -> WidgetButtonStyle.WHITE
    }

/**
 * All four widget_discover_mp_ language variants open the embedded player, and unmatched values
 * give UNDEFINED.
 */
internal fun getWidgetButtonAction(value: String): WidgetButtonAction =
    when (value) {
        "get_magic_pass" -> WidgetButtonAction.GET_MAGIC_PASS
        "widget_discover_mp_EN" -> WidgetButtonAction.OPEN_EMBEDDED_PLAYER
        "widget_discover_mp_ES" -> WidgetButtonAction.OPEN_EMBEDDED_PLAYER
        "widget_discover_mp_FR" -> WidgetButtonAction.OPEN_EMBEDDED_PLAYER
        "widget_discover_mp_IT" -> WidgetButtonAction.OPEN_EMBEDDED_PLAYER

        "change_language_en" -> WidgetButtonAction.CHANGE_LANGUAGE_EN
        "change_language_es" -> WidgetButtonAction.CHANGE_LANGUAGE_ES
        "change_language_fr" -> WidgetButtonAction.CHANGE_LANGUAGE_FR
        "change_language_it" -> WidgetButtonAction.CHANGE_LANGUAGE_IT

        else -> WidgetButtonAction.UNDEFINED
    }

/**
 * Returns the first matching token's value, or an empty string when no token matches.
 */
fun WidgetDto.findByName(name: String) =
    tokens.find { it.name == name }?.value.orEmpty()

fun WidgetDto.findAttributeByName(name: String) =
    attributes.find { it.name == name }?.value.orEmpty()

/**
 * Null and any string other than "video" or "call" map to VIDEO_CALL.
 */
internal fun getStoreProductType(value: String?): StoreProductType =
    when (value) {
        "video" -> StoreProductType.VIDEO
        "call" -> StoreProductType.CALL
        else -> StoreProductType.VIDEO_CALL
    }

/**
 * Only exact uppercase matches count, so "bottom" falls back to TOP.
 */
fun String.toBannerPosition(): Position =
    when (this) {
        "TOP" -> Position.TOP
        "BOTTOM" -> Position.BOTTOM
        else -> Position.TOP
    }

fun toAssetType(value: String?): WidgetAssetType =
    when (value) {
        "image" -> WidgetAssetType.IMAGE
        "video" -> WidgetAssetType.VIDEO
        else -> WidgetAssetType.IMAGE
    }

fun String.toForceOfferType(): ForceOfferType =
    when (this) {
        "15" -> ForceOfferType.DISCOUNT15
        "20" -> ForceOfferType.DISCOUNT15
        "25" -> ForceOfferType.DISCOUNT15
        "30" -> ForceOfferType.DISCOUNT15
        "35" -> ForceOfferType.DISCOUNT15
        "40" -> ForceOfferType.DISCOUNT15
        "45" -> ForceOfferType.DISCOUNT15
        else -> ForceOfferType.DISCOUNT15
    }

/**
 * Anything other than exactly "tier" is treated as FEATURE.
 */
fun String.toScenarioTagTypes(): ScenarioTagTypes =
    when (this) {
        "tier" -> ScenarioTagTypes.TIER
        else -> ScenarioTagTypes.FEATURE
    }


fun String.toIconStyle(): IconStyle =
    when (this) {
        "kinder" -> IconStyle.KINDER
        else -> IconStyle.DEFAULT
    }

/**
 * The icon is the android entry's name with a leading "pnp-" removed, so "pnp-gift" gives "gift",
 * and a missing entry gives an empty string. The other fields are copied unchanged.
 */
fun List<ScenarioInformation>.toScenarioTags() =
    map {
        ScenarioTag(
            icon = it.icons?.icon?.get("android")?.name?.removePrefix("pnp-").orEmpty(),
            label = it.label,
            title = it.title,
            description = it.description,
            iconStyle = it.icon_style.toIconStyle(),
            type = it.type.toScenarioTagTypes(),
        )
    }
