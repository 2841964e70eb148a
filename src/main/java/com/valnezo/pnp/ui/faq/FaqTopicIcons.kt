/*
 * Turns a free-form topic icon name into one of a fixed set of Material icon vectors, normalizing
 * case and separators first so that differently spelled names share one icon.
 */
package com.valnezo.pnp.ui.faq

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.ui.graphics.vector.ImageVector

/** Maps a topic icon name onto a local [ImageVector]; unknown or missing names fall back to a help icon. */
internal fun faqTopicIcon(iconName: String?): ImageVector {
    // Lowercases the name and turns hyphens and spaces into underscores before matching, so
    // "Local-Offer" and "local offer" both reach local_offer. A null name skips the chain and
    // lands on the help icon, as does any name not listed.
    return when (iconName?.lowercase()?.replace('-', '_')?.replace(' ', '_')) {
        "calls", "phone", "call" -> Icons.Default.Phone
        "offers", "offer", "tag", "local_offer" -> Icons.Default.LocalOffer
        "video", "movie", "film", "videos" -> Icons.Default.Movie
        "account", "profile", "user", "person", "login" -> Icons.Default.Person
        "help_technical", "technical", "info", "info_outline", "security" -> Icons.Default.Info
        "purchases", "purchase", "billing", "credit_card", "payment" -> Icons.Default.CreditCard
        "products", "product" -> Icons.Default.LocalOffer
        else -> Icons.AutoMirrored.Filled.HelpOutline
    }
}
