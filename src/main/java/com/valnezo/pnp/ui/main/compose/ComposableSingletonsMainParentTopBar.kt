/*
 * Holds reusable composable lambdas: two go-premium button contents and three top bars with fixed
 * arguments. The button contents extend RowScope, so they only compile inside a row-based slot
 * such as a button's content. Each top bar passes a hard-coded title, a boolean and two empty
 * lambdas to MainParentTopBar.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpColors

object ComposableSingletonsMainParentTopBar {
    /**
     * Nests its own vertically centred Row, so spacing and alignment don't depend on the caller's
     * row, and tints the star white.
     */
    internal val goPremiumRow: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Icon(painterResource(R.drawable.ic_star), null, Modifier.size(18.dp), Color.White)
            Spacer(Modifier.width(4.dp))
            Text(text = stringResource(R.string.button_gopremium_btn), fontFamily = NotoSerifTotoMedium)
        }
    }
    /**
     * Places its children directly into the caller's row and tints the star red, using a different
     * label resource than goPremiumRow.
     */
    internal val goPremiumOutlined: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.ic_star), null, tint = PnpColors.pnpRed)
        Spacer(Modifier.width(4.dp))
        Text(text = stringResource(R.string.components_goPremium_button), fontFamily = NotoSerifTotoMedium)
    }
    internal val videosTopBar: @Composable () -> Unit = {
        MainParentTopBar("Videos", false, {}, {})
    }
    internal val callsTopBar: @Composable () -> Unit = {
        MainParentTopBar("Calls", true, {}, {})
    }
    internal val longTitleTopBar: @Composable () -> Unit = {
        MainParentTopBar("A Very Long Page Title That Overflows", false, {}, {})
    }
}
