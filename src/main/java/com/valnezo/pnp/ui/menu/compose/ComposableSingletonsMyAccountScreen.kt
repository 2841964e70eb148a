/*
 * Provides composable lambdas for the account screen: a close icon and four MyAccountScreen
 * renderings with fixed sample states, namely a subscribed English user, a logged-out state, a
 * founder with no email, and an unsubscribed French user. Each rendering builds its own
 * MyAccountNavigationCallbacks with the no-argument constructor.
 */
package com.valnezo.pnp.ui.menu.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.menu.MyAccountViewState

public object `ComposableSingletons$MyAccountScreenKt` {
  internal val `lambda$553830126`: @Composable (() -> Unit) = @Composable {
    // ColorFilter.tint draws the drawable in black while keeping its own alpha shape.
    Image(painter = painterResource(id = R.drawable.ic_close), contentDescription = null,
        colorFilter = ColorFilter.tint(Color.Black))
  }

  internal val `lambda$-7691953`: @Composable (() -> Unit) = @Composable {
    MyAccountScreen(MyAccountViewState(
        loggedIn = true,
        username = "John Doe",
        email = "john.doe@example.com",
        subscribed = true,
        isFounder = false,
        selectedLanguage = "en"), MyAccountNavigationCallbacks())
  }

  internal val `lambda$-1919371376`: @Composable (() -> Unit) = @Composable {
    // Only loggedIn and isFounder are given; the other fields take MyAccountViewState defaults.
    MyAccountScreen(MyAccountViewState(loggedIn = false, isFounder = false),
        MyAccountNavigationCallbacks())
  }

  internal val `lambda$-609743057`: @Composable (() -> Unit) = @Composable {
    // A null email covers an account with no address.
    MyAccountScreen(MyAccountViewState(
        loggedIn = true,
        username = "Anonymous User",
        email = null,
        isFounder = true), MyAccountNavigationCallbacks())
  }

  internal val `lambda$-654714609`: @Composable (() -> Unit) = @Composable {
    MyAccountScreen(MyAccountViewState(
        loggedIn = true,
        username = "Marie Dupont",
        email = "marie@example.com",
        subscribed = false,
        isFounder = false,
        selectedLanguage = "fr"), MyAccountNavigationCallbacks())
  }
}
