/*
 * Exercises the parent corner's entry points: bottom tabs, deep links, drawer items and the
 * premium page's shake. Link tests wait until the selected bottom tab and the inner pager of the
 * page fragment under the navigation host both match. Started activities are checked through the
 * intent taken from the shadow activity, and built from that intent by hand where their content
 * matters. Redeemed codes are read back from the backend over gRPC.
 */
package com.valnezo.pnp.ui.main

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.ChatbotWebViewActivity
import com.valnezo.pnp.ui.myCreations.MyCreationMainFragment
import com.valnezo.pnp.ui.store.callsVideocalls.CallStoreFragment
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import ugm.sdk.pnp.ecommerce.v1.EcommerceProto
import ugm.sdk.pnp.ecommerce.v1.EcommerceServiceGrpc
import zendesk.support.guide.HelpCenterActivity

/**
 * The parent corner (MainParentFragment): its tabs and info banner, the pages its links open, buy and celebrity code
 * links, the drawer's share and support items, and the shake on the premium page.
 */
class ParentCornerLinksTest : WithBackend() {

    /**
     * Null until the bottom navigation is in the layout, which keeps the awaits polling.
     */
    private fun selectedTab(activity: FragmentActivity) = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)?.selectedItemId

    /** The parent corner's page fragment of type [T] (pages live in its pager). */
    private inline fun <reified T : Fragment> page(activity: FragmentActivity): T? =
        activity.supportFragmentManager.findFragmentById(R.id.navigationHost)?.childFragmentManager?.primaryNavigationFragment
            ?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()

    /**
     * The pager index inside a page, or null when the fragment or its view is missing.
     */
    private fun innerTab(fragment: Fragment?) = fragment?.view?.findViewById<ViewPager2>(R.id.pager)?.currentItem

    @Test
    fun `the bottom tabs switch between the stores and my creations, and the kids corner tab asks for access`() {
        val activity = AppStart.open()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)

        // Each pair maps a tab id to a pager page; the order ends back on page 0, so switching
        // back is covered too.
        listOf(R.id.menu_item_calls to 1, R.id.menu_item_creations to 2, R.id.menu_item_videos to 0).forEach { (tab, page) ->
            tabs.findViewById<View>(tab).performClick()
            // The pager page and the selected tab must both match before the next tab is tried.
            AppStart.await("tab $page shows") { pager.currentItem == page && selectedTab(activity) == tab }
        }
        tabs.findViewById<View>(R.id.menu_item_kids_corner).performClick()
        // The kids corner tab navigates to the access screen instead of changing the page.
        AppStart.awaitDestination(activity, R.id.kidsCornerAccess)
    }

    @Test
    fun `the store tab's banner shows the backend's info message`() {
        // The first info message in the data file is the one the banner must show.
        val message = JSONObject(StubBackend.DEFAULT_DATA.readText()).getJSONArray("info_messages").getJSONObject(0)
        val activity = AppStart.open()

        AppStart.await({ "the message in the banner among ${AppStart.shownTexts(activity)}" }) {
            // Collects every view under the banner and keeps only shown TextViews, so hidden texts
            // don't count.
            AppStart.views(activity, R.id.messageBanner).flatMap(AppStart::views).filterIsInstance<TextView>().filter { it.isShown }
                .map { it.text.toString() }.containsAll(listOf(message.getString("title"), message.getString("body")))
        }
    }

    @Test
    fun `a buy link opens a cart for its product`() {
        // The account exists before the buy link opens the app.
        signUp()

        // The product id in openCart must be the one the cart opens for.
        assertEquals("SUB03", cartOpenedBy { AppStart.open(AppStart.link("santa-app?openCart=SUB03")) })
    }

    @Test
    fun `a call store link opens the call store on the kind of call it names`() {
        // media-type=videocall must select the call store's inner page 1.
        val activity = AppStart.open(AppStart.link("call-from-santa?media-type=videocall"))

        AppStart.await("the video-call store shows") {
            selectedTab(activity) == R.id.menu_item_calls && innerTab(page<CallStoreFragment>(activity)) == 1
        }
    }

    @Test
    fun `a my-items link by path opens my creations on the list it names`() {
        // The path segment calls must pick inner page 1 of my creations.
        val activity = AppStart.open(AppStart.link("my-items/calls"))

        AppStart.await("my creations shows its calls") {
            selectedTab(activity) == R.id.menu_item_creations && innerTab(page<MyCreationMainFragment>(activity)) == 1
        }
    }

    @Test
    fun `a celebrity code link redeems the code for the signed-in account`() {
        // The link carries this account's refresh token, so the code is redeemed for that account.
        val token = createAccount("cel@example.com", "secret123", "Cel")

        AppStart.open(AppStart.link("santa-app?refreshToken=$token&celebrityCode=WELCOME-PASS"))

        // Checked on the backend: the account's orders must include one paid by voucher code.
        AppStart.await("the backend holds the voucher's order") {
            asUser(token) {
                EcommerceServiceGrpc.newBlockingStub(it).listOrders(EcommerceProto.ListOrdersRequest.getDefaultInstance())
            }.ordersList.any { it.gateway == EcommerceProto.Order.PaymentGateway.VOUCHER_CODE }
        }
    }

    @Test
    fun `the drawer's share item offers the app's share text`() {
        val activity = AppStart.open()

        activity.findViewById<View>(R.id.share_item_menu).performClick()

        // The chooser starts straight from the click, so it is read without waiting.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared intent sits wrapped in EXTRA_INTENT; this typed getParcelableExtra needs API
        // 33 or later.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(activity.getString(R.string.share_sms_txt), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun `one tap on support offers the help centre, whose contact button opens the web chat`() {
        val activity = AppStart.open()

        // Before sign-in, the prompt shows its not-logged-in text.
        activity.findViewById<View>(R.id.help_center_item_menu).performClick()
        AppStart.await("the help-centre prompt shows") {
            AppStart.shownTexts(activity).contains(activity.getString(R.string.help_center_dialog_not_logged_in))
        }
        AppStart.tap(activity, activity.getString(R.string.help_center_dialog_continue_to_help_center_lbl))
        var started: Intent? = null
        AppStart.await("the help centre starts") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(HelpCenterActivity::class.java.name, started!!.component!!.className)

        // Robolectric does not run the started help centre, so it is built from the caught intent.
        val helpCenter = Robolectric.buildActivity(HelpCenterActivity::class.java, started).setup().get()
        val contact = helpCenter.findViewById<View>(R.id.contact_us_button)
        // The contact button is awaited, as it may show only after the help centre loads.
        AppStart.await("the contact button is offered") { contact.isShown }
        contact.performClick()
        val chat = shadowOf(helpCenter).nextStartedActivity
        assertEquals(ChatbotWebViewActivity::class.java.name, chat.component!!.className)
        val chatActivity = Robolectric.buildActivity(ChatbotWebViewActivity::class.java, chat).setup().get()
        val webView = chatActivity.findViewById<WebView>(R.id.webView)
        assertEquals("https://chat-assistant.example/english", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun `a shake on the premium page plays its sound`() {
        // An accelerometer is added to the shadow sensor manager before the app opens, so the page
        // can find one.
        val sensors = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every media player the app creates is recorded, so the played sound can be found by its
        // resource id.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val activity = AppStart.open()
        AppStart.navController(activity).navigate(R.id.premiumPageFragment)
        // Two seconds let the page set up before the shake.
        AppStart.settle(Duration.ofSeconds(2))

        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, 4 * SensorManager.GRAVITY_EARTH)).build(),
        )

        AppStart.await("the sleigh bells play") {
            // Started and already completed both count, as the sound may end before the check.
            players.any { it.sourceResId == R.raw.pnp_sleigh_bells && it.state in setOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED) }
        }
    }
}
