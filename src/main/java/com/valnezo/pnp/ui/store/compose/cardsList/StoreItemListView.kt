package com.valnezo.pnp.ui.store.compose.cardsList

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.views.compose.GlobalError

/**
 * Each value is the body of a lazy-list item. size() makes the spacer square, so the gap applies
 * along either scroll axis.
 */
val itemSpacerMid: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
}

val itemGlobalError: @Composable LazyItemScope.() -> Unit = {
    GlobalError(modifier = Modifier.padding(dimensionResource(R.dimen.margin_mid)))
}

val itemSpacerSmall: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
}
