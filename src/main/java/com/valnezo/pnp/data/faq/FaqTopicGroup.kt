package com.valnezo.pnp.data.faq

/** Une rubrique de la FAQ, avec le nom de son icône. */
data class FaqTopicGroup(
    val code: String,
    val label: String,
    val position: Int,
    val iconName: String?,
)
