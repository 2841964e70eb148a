/*
 * Kinds of media a widget asset can be: image or video.
 */
package com.valnezo.pnp

enum class WidgetAssetType {
    IMAGE,
    VIDEO;
}
