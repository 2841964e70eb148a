package com.valnezo.pnp

import java.io.Serializable

/**
 * One named token or attribute of a widget, as read by WidgetDto.
 */
data class TokenAttributeWidget(val name: String, val value: String) : Serializable
