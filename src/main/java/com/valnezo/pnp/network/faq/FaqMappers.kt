package com.valnezo.pnp.network.faq

import com.valnezo.pnp.data.faq.FaqArticle
import com.valnezo.pnp.data.faq.FaqTopicGroup
import ugm.sdk.pnp.common.v1.IconList
import ugm.sdk.pnp.customer_support.v1.FaqArticle as WireFaqArticle
import ugm.sdk.pnp.customer_support.v1.FaqTopicGroup as WireFaqTopicGroup

fun WireFaqArticle.toDomain(): FaqArticle = FaqArticle(
    code = code,
    label = label,
    body = body,
    excerpt = excerpt,
    groupCode = group_code,
)

/**
 * iconName is null when the group has no usable icon.
 */
fun WireFaqTopicGroup.toDomain(): FaqTopicGroup = FaqTopicGroup(
    code = code,
    label = label,
    position = position,
    iconName = icons.androidIconName(),
)

private const val ICON_KEY_ANDROID = "android"
private const val ICON_KEY_DEFAULT = "default"

/**
 * Resolves an `IconList` to a single icon-name string. The `android` variant is
 * preferred; if absent we fall back to `default`. Returns null if neither is
 * present or the resolved name is blank.
 */
private fun IconList?.androidIconName(): String? {
    val list = this ?: return null
    val icons = list.icon ?: return null
    // A present but blank android name still wins over default, so the result is null rather than
    // the default name.
    val primary = icons[ICON_KEY_ANDROID]?.name
    val fallback = primary ?: icons[ICON_KEY_DEFAULT]?.name
    return fallback?.takeIf { it.isNotBlank() }
}
