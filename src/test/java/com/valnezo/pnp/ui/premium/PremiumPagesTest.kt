/*
 * Checks each way into the premium area: landing paths through AppStart.link, a pnpsanta scheme
 * link, the top bar's go premium button, in-app message operations, and the upsell sheet from a
 * card's details. A page counts as reached on its destination plus a view id or a text, and a
 * purchase by the product code of the cart that cartOpenedBy reports. Several tests open the app
 * once first and wait for a catalog text, so that the later start finds the catalog already on the
 * device.
 */
package com.valnezo.pnp.ui.premium

import android.net.Uri
import android.webkit.WebView
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.ui.main.MainParentFragment
import com.valnezo.pnp.ui.store.StoreUi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The premium page, its seasonal landings and their ways in: links, the top bar, in-app message buttons. */
class PremiumPagesTest : WithBackend() {

    @Test
    fun `each premium landing link opens its page`() {
        val premium = "Premium banner logout"
        // Each path maps to a view id (an Int) that must appear or to a text that must be shown;
        // linkedMapOf keeps the listed order, and the three premium paths share one banner text.
        val pages = linkedMapOf<String, Any>(
            "pre-season" to R.id.preSeason, "fr/pre-saison" to R.id.preSeason,
            "black-friday" to R.id.blackFriday, "christmas-eve" to R.id.christmasEve,
            "videotomagic" to R.id.videoToMagicTitle, "christmasinjuly" to "Christmas in july title",
            "premium25" to premium, "premium-vu" to premium, "premium-download" to premium,
        )
        // A returning user: the catalog is on the device from an earlier start (the Christmas-eve offers need it).
        AppStart.awaitText(AppStart.open(), "Birthday greeting")
        // Each path opens a fresh activity from its link, and each must land on
        // premiumDeeplinksFragment before its page is checked.
        pages.forEach { (path, page) ->
            val activity = AppStart.open(AppStart.link(path))
            AppStart.awaitDestination(activity, R.id.premiumDeeplinksFragment)
            // An Int is waited on as a view; anything else is cast to String, so a value of
            // another type would throw ClassCastException.
            if (page is Int) AppStart.await("$path shows its page") { AppStart.views(activity, page).isNotEmpty() }
            else AppStart.awaitText(activity, page as String)
        }
        // The plain premium link is the premium page's.
        AppStart.awaitDestination(AppStart.open(AppStart.link("premium")), R.id.premiumPageFragment)
    }

    @Test
    fun `the premium25 link shows its offers, and buying one opens a cart for it`() {
        signUp("premium25@example.com")
        // A returning user: the catalog is on the device from an earlier start.
        AppStart.awaitText(AppStart.open(), "Birthday greeting")
        val activity = AppStart.open(AppStart.link("premium25"))
        AppStart.awaitDestination(activity, R.id.premiumDeeplinksFragment)
        // Offers are buy buttons inside premiumList that are shown and laid out with a width above
        // zero, so hidden or unmeasured rows are skipped.
        fun offers() = AppStart.views(activity, R.id.premiumList).flatMap(AppStart::views).filter { it.id == R.id.buy && it.isShown && it.width > 0 }
        AppStart.await("the page's offers") { offers().isNotEmpty() }
        // The first offer must open a cart for SUB03.
        assertEquals("SUB03", cartOpenedBy { offers().first().performClick() })
    }

    @Test
    fun `the pnpsanta christmas-eve link opens the Christmas-eve page with its offers`() {
        // A returning user: the catalog is on the device from an earlier start.
        AppStart.awaitText(AppStart.open(), "Birthday greeting")
        // The custom-scheme link must reach the same deep-link fragment as the paths in the first
        // test.
        val activity = AppStart.open(Uri.parse("pnpsanta://christmas-eve"))
        AppStart.awaitDestination(activity, R.id.premiumDeeplinksFragment)
        // The page shows its offers only when the catalog holds an ultimate pass and the single video.
        AppStart.awaitText(activity, activity.getString(R.string.pages_christmasEve_onePremiumVideo_title))
        // The christmasEve view appearing means the offers were rendered.
        AppStart.await("offers") { AppStart.views(activity, R.id.christmasEve).isNotEmpty() }
    }

    @Test
    fun `in-app message buttons open the pre-season, Christmas-eve and Christmas-in-July pages`() {
        val activity = AppStart.open()
        AppStart.awaitText(activity, "Birthday greeting")
        // Each in-app message operation maps to its page; goToPremium leads to the
        // Christmas-in-July page, checked by its title text.
        val pages = linkedMapOf<String, Any>(
            "goToPreseason" to R.id.preSeason, "goToChristmasEve" to R.id.christmasEve,
            "goToPremium" to "Christmas in july title",
        )
        pages.forEach { (operation, page) ->
            AppStart.fragment<MainParentFragment>(activity)!!.onButtonClicked("""{"operation":"$operation","param":""}""")
            AppStart.awaitDestination(activity, R.id.premiumDeeplinksFragment)
            if (page is Int) AppStart.await("$operation shows its page") { AppStart.views(activity, page).isNotEmpty() }
            else AppStart.awaitText(activity, page as String)
            // Going back must return to parentCorner, so each operation starts from the same
            // screen.
            activity.onBackPressedDispatcher.onBackPressed()
            AppStart.awaitDestination(activity, R.id.parentCorner)
        }
    }

    @Test
    fun `go premium in the top bar opens the premium page with the catalog's magic pass`() {
        val activity = AppStart.open()
        AppStart.click(activity, R.id.goPremiumBtn)
        AppStart.awaitDestination(activity, R.id.premiumPageFragment)
        AppStart.awaitText(activity, "Get the magic pass")
        // The pass counts as buyable once any magicWidgetTopCta is enabled.
        AppStart.await("the magic pass can be bought") { AppStart.views(activity, R.id.magicWidgetTopCta).any { it.isEnabled } }
    }

    @Test
    fun `buying the magic pass on the premium page opens a cart for it on the backend`() {
        signUp("premium-buyer@example.com")
        val activity = AppStart.open()
        AppStart.click(activity, R.id.goPremiumBtn)
        AppStart.awaitText(activity, "Get the magic pass")
        // Signed in, the magic pass opens a cart for SUB03, the same code the premium25 offer
        // gives.
        assertEquals("SUB03", cartOpenedBy { AppStart.click(activity, R.id.magicWidgetTopCta) })
    }

    @Test
    fun `the premium page's terms of sale open in the terms web view`() {
        val activity = AppStart.open()
        AppStart.click(activity, R.id.goPremiumBtn)
        AppStart.awaitText(activity, "Get the magic pass")
        AppStart.click(activity, R.id.termOfSale)
        // The click must have started TermsWebViewActivity; the test builds that activity from the
        // same intent to read what its WebView loaded.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TermsWebViewActivity::class.java.name, started.component!!.className)
        val terms = Robolectric.buildActivity(TermsWebViewActivity::class.java, started).setup().get()
        // The last URL loaded must be the term_of_sale_url string resource.
        assertEquals(activity.getString(R.string.term_of_sale_url), shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun `the upsell sheet from a card's details buys the product the card offers`() {
        signUp("upsell@example.com")
        val activity = AppStart.open()
        StoreUi.videoCard(activity, "Sleigh ride").performClick()
        AppStart.awaitDestination(activity, R.id.videoDetailsDialog)
        AppStart.click(activity, R.id.ctaAction)
        AppStart.awaitDestination(activity, R.id.upsellBottomSheetDialog)
        AppStart.awaitText(activity, "One premium video")
        // The single video widget in the upsell sheet opens a cart for VID01, the product the
        // Sleigh ride card offers.
        assertEquals("VID01", cartOpenedBy { AppStart.click(activity, R.id.singleVideoWidgetCta) })
    }
}
