/*
 * Turns a widget's name-keyed tokens, attributes and images into typed values. Every property is a
 * computed getter, so each access searches the lists again. The button and description lists get
 * their size from counts of matching token names, then fetch entries numbered from 1. Required
 * names are read with first, which throws NoSuchElementException when the name is absent.
 */
package com.valnezo.pnp

data class WidgetDto(
    val name: String,
    val tokens: List<TokenAttributeWidget>,
    val attributes: List<TokenAttributeWidget>,
    val images: List<ImageWidget>
) {
    val assetPosition: Position
        get() {
            // The value is uppercased before conversion, so "top" and "TOP" give the same
            // Position.
            val assetPosition = attributes.first { it.name == "asset_position_mobile" }.value.uppercase()
            return assetPosition.toBannerPosition()
        }
    val bannerBackgroundColor
        get() = "#" + attributes.first { it.name == "background_color" }.value
    val bannerPosition: Position
        get() {
            val position = attributes.first { it.name == "banner_position" }.value.uppercase()
            return position.toBannerPosition()
        }

    val bannerStoreType: StoreProductType
        get() = getStoreProductType(attributes.first { it.name == "banner_catalog" }.value)

    val buttonList: List<WidgetButton>
        get() {
            val buttonList = mutableListOf<WidgetButton>()
            // With tokens title, button1_title and button2_title, buttonNumber is 2, since plain
            // "title" lacks "_title"; zero buttons makes this range empty.
            for (i in 1..buttonNumber) {
                // The title is required, but the action, link and icon are optional and stay null
                // when absent.
                val buttonText: String = tokens.first { it.name == "button${i}_title" }.value
                val buttonAction: WidgetButtonAction? = tokens.find { it.name == "button${i}_action" }?.value?.let {
                    getWidgetButtonAction(it)
                }
                val buttonLink: String? = tokens.find { it.name == "button${i}_link" }?.value
                val iconName: String? = tokens.find { it.name == "button${i}_icon" }?.value
                // The icon token holds a key, not a URL; the URL comes from the image whose useFor
                // equals that key.
                val buttonIcon: String? = images.find { it.useFor == iconName }?.url
                val buttonStyle: WidgetButtonStyle = getWidgetButtonStyle(
                    attributes.first { it.name == "button${i}_style" }.value
                )
                buttonList.add(WidgetButton(buttonText, buttonStyle, buttonAction, buttonLink, buttonIcon))
            }
            return buttonList
        }

    val descriptionList: List<String>
        get() {
            val descriptionList = mutableListOf<String>()
            // If description1 and description2 exist, the count is 2 and this reads both in order.
            for (i in 1..descriptionTextNumber) {
                descriptionList.add(tokens.first { it.name == "description$i" }.value)
            }
            return descriptionList
        }
    val title: String
        get() = tokens.first { it.name == "title" }.value
    val assetType: WidgetAssetType
        get() = toAssetType(attributes.find { it.name == "asset_type" }?.value)

    val assetName: String?
        get() {
            // This token names an image key, resolved to a URL through useFor; either step can
            // yield null.
            val assetName = tokens.find { it.name == "asset_URL" }?.value
            return images.find { it.useFor == assetName }?.url
        }

    val assetVideoName: String?
        get() {
            val assetName = tokens.find { it.name == "asset_videoURL" }?.value
            return images.find { it.useFor == assetName }?.url
        }

    val buttonNumber: Int
        get() = tokens.count { it.name.contains("_title") }
    val descriptionTextNumber: Int
        get() = tokens.count { it.name.contains("description") }
}
