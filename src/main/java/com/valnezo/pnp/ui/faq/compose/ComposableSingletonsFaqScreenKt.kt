/*
 * Holds the composable pieces used by the FAQ screen: muted icons, a hero band item, empty and
 * no-results message items, spacer items and a search placeholder. It also holds six FaqScreen
 * renders covering the loaded, group-selected, searched, empty and error states. Lambdas that take
 * a LazyItemScope fit lazy list item slots, while the others fill icon or text slots. The message
 * items get their icons from other fields of the same object, and every render passes empty
 * callbacks.
 */
package com.valnezo.pnp.ui.faq.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.data.faq.FaqContent
import com.valnezo.pnp.ui.faq.FaqViewState
import com.valnezo.pnp.ui.themes.PnpThemeExtended

/** Composable lambdas of the FAQ screen and its previews, created once and shared. */
object `ComposableSingletons$FaqScreenKt` {
    internal val `lambda$315394550` = composableLambdaInstance(
        315394550,
        false
    ) @Composable {
        // This decorative cloud-off icon has no content description. It is a separate instance
        // from the identical icon held for the article screen.
        Icon(
            Icons.Default.CloudOff,
            contentDescription = null,
            tint = PnpThemeExtended.colors.textWeak
        )
    }

    /**
     * Takes the LazyItemScope argument and ignores it, so the hero band can be passed as a lazy
     * list item.
     */
    internal val `lambda$-291454316` = composableLambdaInstance(
        -291454316,
        false
    ) @Composable { _: LazyItemScope ->
        FaqHeroBand()
    }

    internal val `lambda$583119971` = composableLambdaInstance(
        583119971,
        false
    ) @Composable {
        Icon(
            Icons.Default.Search,
            contentDescription = null,
            tint = PnpThemeExtended.colors.textWeak
        )
    }

    /**
     * Message shown when there are no articles. Its icon slot reads lambda$583119971 when the
     * block composes, so the existing Search icon is reused rather than a new one being built.
     */
    internal val `lambda$-1645885515` = composableLambdaInstance(
        -1645885515,
        false
    ) @Composable { _: LazyItemScope ->
        FaqMessageBlock(
            "Nothing here yet",
            "Help articles aren't available in your language yet.",
            icon = `lambda$583119971`
        )
    }

    /**
     * This 24 dp gap is a separate instance from the identical spacer in lambda$-1903245505, and
     * each has its own key.
     */
    internal val `lambda$-743989300` = composableLambdaInstance(
        -743989300,
        false
    ) @Composable { _: LazyItemScope ->
        Spacer(Modifier.height(24.dp))
    }

    internal val `lambda$1223583469` = composableLambdaInstance(
        1223583469,
        false
    ) @Composable {
        Icon(
            Icons.Default.SearchOff,
            contentDescription = null,
            tint = PnpThemeExtended.colors.textWeak
        )
    }

    /**
     * Message shown for a search that has no matches. It takes the search-off icon from
     * lambda$1223583469.
     */
    internal val `lambda$-1790934209` = composableLambdaInstance(
        -1790934209,
        false
    ) @Composable { _: LazyItemScope ->
        FaqMessageBlock(
            "No results found",
            "Try a different word, or check your spelling.",
            icon = `lambda$1223583469`
        )
    }

    internal val `lambda$-1903245505` = composableLambdaInstance(
        -1903245505,
        false
    ) @Composable { _: LazyItemScope ->
        Spacer(Modifier.height(24.dp))
    }

    internal val `lambda$-615704978` = composableLambdaInstance(
        -615704978,
        false
    ) @Composable {
        // Search placeholder label. The lambda$-1762245491 field below supplies a matching Search
        // icon.
        Text(
            text = "Search",
            color = PnpThemeExtended.colors.textWeaker,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    internal val `lambda$-1762245491` = composableLambdaInstance(
        -1762245491,
        false
    ) @Composable {
        Icon(
            Icons.Default.Search,
            contentDescription = null,
            tint = PnpThemeExtended.colors.textWeak
        )
    }

    internal val `lambda$-1450525010` = composableLambdaInstance(
        -1450525010,
        false
    ) @Composable {
        // Baseline render of previewContent, with every other Loaded property left at its default.
        FaqScreen(
            FaqViewState.Loaded(previewContent),
            {},
            {},
            {},
            {},
            {}
        )
    }

    internal val `lambda$1838478823` = composableLambdaInstance(
        1838478823,
        false
    ) @Composable {
        // Same content as the baseline render, but with selectedGroupId set to "purchases" so one
        // topic group is selected.
        FaqScreen(
            FaqViewState.Loaded(previewContent, selectedGroupId = "purchases"),
            {},
            {},
            {},
            {},
            {}
        )
    }

    internal val `lambda$-1798630515` = composableLambdaInstance(
        -1798630515,
        false
    ) @Composable {
        // Passes the query "magic pass" along with the articles whose label contains "Magic Pass",
        // compared without regard to case, and then 1.
        FaqScreen(
            FaqViewState.Loaded(
                previewContent,
                "magic pass",
                previewContent.articles.filter { it.label.contains("Magic Pass", ignoreCase = true) },
                1
            ),
            {},
            {},
            {},
            {},
            {}
        )
    }

    internal val `lambda$-580888556` = composableLambdaInstance(
        -580888556,
        false
    ) @Composable {
        // Passes only a query string and leaves the remaining properties at their defaults.
        FaqScreen(
            FaqViewState.Loaded(previewContent, "advent gift wrap"),
            {},
            {},
            {},
            {},
            {}
        )
    }

    internal val `lambda$-1541566554` = composableLambdaInstance(
        -1541566554,
        false
    ) @Composable {
        // Renders a loaded state around FaqContent.EMPTY instead of the sample content.
        FaqScreen(
            FaqViewState.Loaded(FaqContent.EMPTY),
            {},
            {},
            {},
            {},
            {}
        )
    }

    internal val `lambda$539177191` = composableLambdaInstance(
        539177191,
        false
    ) @Composable {
        // The error state carries no content, so only the five empty callbacks follow it.
        FaqScreen(
            FaqViewState.Error,
            {},
            {},
            {},
            {},
            {}
        )
    }
}
