/*
 * Actions a widget button can trigger, including four language switches.
 */
package com.valnezo.pnp

enum class WidgetButtonAction {
    CHANGE_LANGUAGE_EN,
    CHANGE_LANGUAGE_FR,
    CHANGE_LANGUAGE_ES,
    CHANGE_LANGUAGE_IT,
    GET_MAGIC_PASS,
    OPEN_EMBEDDED_PLAYER,
    UNDEFINED;
}
