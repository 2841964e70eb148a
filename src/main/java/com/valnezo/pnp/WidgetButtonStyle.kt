/*
 * The two visual styles a widget button can take: white or red.
 */
package com.valnezo.pnp

enum class WidgetButtonStyle {
    WHITE, RED
}
