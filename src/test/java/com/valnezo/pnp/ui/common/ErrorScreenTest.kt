package com.valnezo.pnp.ui.common

import android.net.ConnectivityManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.store.StoreUi
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A backend the app can no longer reach shows the error screen in the store; Retry recovers once it is back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ErrorScreenTest {

    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppStart.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `with the backend stopped and no network the store shows the error screen, and Retry recovers once they are back`() {
        val activity = StoreUi.open()
        StoreUi.awaitText(activity, "Birthday greeting")
        (StoreUi.awaitView(activity, R.id.bottomNavigation) as BottomNavigationView).selectedItemId = R.id.menu_item_calls
        StoreUi.awaitText(activity, "Phone call")

        // (A stopped backend alone counts as maintenance, whose Retry opens five minutes later.)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork
        val online = connectivity.getNetworkCapabilities(network)
        backend.close()
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        (StoreUi.awaitView(activity, R.id.tabs) as TabLayout).getTabAt(1)!!.select()
        StoreUi.awaitView(activity, R.id.helpCenter)
        StoreUi.awaitText(activity, activity.getString(R.string.alert_offline_txt))

        backend = StubBackend.start(grpcPort = backend.grpcPort, httpPort = backend.httpPort, pusherPort = backend.pusherPort)
        shadowOf(connectivity).setNetworkCapabilities(network, online)
        StoreUi.await({ "Retry recovers: ${StoreUi.texts(activity)}" }) {
            StoreUi.views(activity, R.id.retryButton).firstOrNull { it.isEnabled }?.performClick()
            StoreUi.shows(activity, "Video call")
        }
        StoreUi.await("the error screen is gone") { StoreUi.views(activity, R.id.helpCenter).isEmpty() }
    }
}
