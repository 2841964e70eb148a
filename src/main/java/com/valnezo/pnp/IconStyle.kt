/*
 * Two icon style choices, DEFAULT and KINDER, compared by identity like any enum.
 */
package com.valnezo.pnp

enum class IconStyle {
    DEFAULT, KINDER,
}
