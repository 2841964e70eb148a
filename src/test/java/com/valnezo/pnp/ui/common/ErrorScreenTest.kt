package com.valnezo.pnp.ui.common

import android.net.ConnectivityManager
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.stubserver.StubBackend
import java.time.Duration
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A backend the app can no longer reach shows the error screen in the store; Retry recovers once it is back. */
class ErrorScreenTest : WithBackend() {

    @Test
    fun `with the backend stopped and no network the store shows the error screen, and Retry recovers once they are back`() {
        val activity = AppStart.open()
        AppStart.awaitText(activity, "Birthday greeting")
        AppStart.shown<BottomNavigationView>(activity, R.id.bottomNavigation).selectedItemId = R.id.menu_item_calls
        AppStart.awaitText(activity, "Phone call")

        // (A stopped backend alone counts as maintenance, whose Retry opens five minutes later.)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork
        val online = connectivity.getNetworkCapabilities(network)
        backend.close()
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        AppStart.shown<TabLayout>(activity, R.id.tabs).getTabAt(1)!!.select()
        AppStart.shown<View>(activity, R.id.helpCenter)
        AppStart.awaitText(activity, activity.getString(R.string.alert_offline_txt))

        backend = StubBackend.start(grpcPort = backend.grpcPort, httpPort = backend.httpPort, pusherPort = backend.pusherPort)
        // Offline for a while yet, as a user would wait: calls still failing against the stopped backend end as network
        // errors, and the gRPC channels reconnect after their back-off, else Retry's calls meet their old failure at once.
        AppStart.settle(Duration.ofSeconds(5))
        shadowOf(connectivity).setNetworkCapabilities(network, online)
        AppStart.await({ "Retry recovers: ${AppStart.shownTexts(activity)}" }) {
            AppStart.views(activity, R.id.retryButton).firstOrNull { it.isEnabled }?.performClick()
            AppStart.shows(activity, "Video call")
        }
        AppStart.await("the error screen is gone") { AppStart.views(activity, R.id.helpCenter).isEmpty() }
    }
}
