package com.valnezo.pnp.ui.premium

import android.webkit.WebView
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.main.MainParentFragment
import com.valnezo.pnp.ui.store.StoreUi
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The premium page, its seasonal landings and their ways in: links, the top bar, in-app message buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PremiumPagesTest {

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
    fun `each premium landing link opens its page`() {
        val premium = "Premium banner logout"
        val pages = linkedMapOf<String, Any>(
            "pre-season" to R.id.preSeason, "fr/pre-saison" to R.id.preSeason,
            "black-friday" to R.id.blackFriday, "christmas-eve" to R.id.christmasEve,
            "videotomagic" to R.id.videoToMagicTitle, "christmasinjuly" to "Christmas in july title",
            "premium25" to premium, "premium-vu" to premium, "premium-download" to premium,
        )
        // A returning user: the catalog is on the device from an earlier start (the Christmas-eve offers need it).
        StoreUi.awaitText(StoreUi.open(), "Birthday greeting")
        pages.forEach { (path, page) ->
            val activity = StoreUi.open("https://www.santavideos.example/$path")
            StoreUi.awaitDestination(activity, R.id.premiumDeeplinksFragment)
            if (page is Int) StoreUi.await("$path shows its page") { StoreUi.views(activity, page).isNotEmpty() }
            else StoreUi.awaitText(activity, page as String)
        }
        // The plain premium link is the premium page's.
        StoreUi.awaitDestination(StoreUi.open("https://www.santavideos.example/premium"), R.id.premiumPageFragment)
    }

    @Test
    fun `the pnpsanta christmas-eve link opens the Christmas-eve page with its offers`() {
        // A returning user: the catalog is on the device from an earlier start.
        StoreUi.awaitText(StoreUi.open(), "Birthday greeting")
        val activity = StoreUi.open("pnpsanta://christmas-eve")
        StoreUi.awaitDestination(activity, R.id.premiumDeeplinksFragment)
        // The page shows its offers only when the catalog holds an ultimate pass and the single video.
        StoreUi.awaitText(activity, activity.getString(R.string.pages_christmasEve_onePremiumVideo_title))
        StoreUi.await("offers") { StoreUi.views(activity, R.id.christmasEve).isNotEmpty() }
    }

    @Test
    fun `in-app message buttons open the pre-season, Christmas-eve and Christmas-in-July pages`() {
        val activity = StoreUi.open()
        StoreUi.awaitText(activity, "Birthday greeting")
        val pages = linkedMapOf<String, Any>(
            "goToPreseason" to R.id.preSeason, "goToChristmasEve" to R.id.christmasEve,
            "goToPremium" to "Christmas in july title",
        )
        pages.forEach { (operation, page) ->
            StoreUi.fragment<MainParentFragment>(activity)!!.onButtonClicked("""{"operation":"$operation","param":""}""")
            StoreUi.awaitDestination(activity, R.id.premiumDeeplinksFragment)
            if (page is Int) StoreUi.await("$operation shows its page") { StoreUi.views(activity, page).isNotEmpty() }
            else StoreUi.awaitText(activity, page as String)
            activity.onBackPressedDispatcher.onBackPressed()
            StoreUi.awaitDestination(activity, R.id.parentCorner)
        }
    }

    @Test
    fun `go premium in the top bar opens the premium page with the catalog's magic pass`() {
        val activity = StoreUi.open()
        StoreUi.click(activity, R.id.goPremiumBtn)
        StoreUi.awaitDestination(activity, R.id.premiumPageFragment)
        StoreUi.awaitText(activity, "Get the magic pass")
        StoreUi.await("the magic pass can be bought") { StoreUi.views(activity, R.id.magicWidgetTopCta).any { it.isEnabled } }
    }

    @Test
    fun `buying the magic pass on the premium page opens a cart for it on the backend`() {
        StoreUi.signUp("premium-buyer@example.com")
        val activity = StoreUi.open()
        StoreUi.click(activity, R.id.goPremiumBtn)
        StoreUi.awaitText(activity, "Get the magic pass")
        val carts = backend.cartProducts().size
        StoreUi.click(activity, R.id.magicWidgetTopCta)
        StoreUi.await("a cart") { backend.cartProducts().size > carts }
        assertEquals("SUB03", backend.cartProducts().last())
    }

    @Test
    fun `the premium page's terms of sale open in the terms web view`() {
        val activity = StoreUi.open()
        StoreUi.click(activity, R.id.goPremiumBtn)
        StoreUi.awaitText(activity, "Get the magic pass")
        StoreUi.click(activity, R.id.termOfSale)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TermsWebViewActivity::class.java.name, started.component!!.className)
        val terms = Robolectric.buildActivity(TermsWebViewActivity::class.java, started).setup().get()
        assertEquals(activity.getString(R.string.term_of_sale_url), shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun `the upsell sheet from a card's details buys the product the card offers`() {
        StoreUi.signUp("upsell@example.com")
        val activity = StoreUi.open()
        StoreUi.videoCard(activity, "Sleigh ride").performClick()
        StoreUi.awaitDestination(activity, R.id.videoDetailsDialog)
        StoreUi.click(activity, R.id.ctaAction)
        StoreUi.awaitDestination(activity, R.id.upsellBottomSheetDialog)
        StoreUi.awaitText(activity, "One premium video")
        val carts = backend.cartProducts().size
        StoreUi.click(activity, R.id.singleVideoWidgetCta)
        StoreUi.await("a cart") { backend.cartProducts().size > carts }
        assertEquals("VID01", backend.cartProducts().last())
    }
}
