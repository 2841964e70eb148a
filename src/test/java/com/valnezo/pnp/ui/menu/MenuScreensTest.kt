/*
 * Exercises the side menu's other screens, each opened by openFromMenu, which opens the drawer and
 * taps a row by its text. Data is put in place by calling the app's use cases on a worker, or by
 * signing up. Results are read from the visible texts, the navigation destination, or the
 * activities Robolectric records as started. The language test changes the stored locale, so the
 * After method resets the cache and the JVM default for the tests that follow.
 */
package com.valnezo.pnp.ui.menu

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.natpryce.Success
import com.valnezo.pnp.FormId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.awaitText
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.AppStart.navController
import com.valnezo.pnp.start.AppStart.onWorker
import com.valnezo.pnp.start.AppStart.openDrawer
import com.valnezo.pnp.start.AppStart.shown
import com.valnezo.pnp.start.AppStart.tap
import com.valnezo.pnp.start.AppStart.type
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.menu.redeem.RedeemCodeFragment
import com.valnezo.pnp.ui.menu.redeem.RedirectionDialog
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The side menu's other screens: lists, redeem, refer friends, app language, legal pages and safety notice. */
class MenuScreensTest : WithBackend() {

    @After
    fun resetLanguage() {
        // The app keeps its language in a process-wide cache and the JVM default.
        LocaleManager.cachedInMemory = null
        Locale.setDefault(Locale.US)
    }

    private fun openFromMenu(activity: FragmentActivity, row: String) {
        openDrawer(activity)
        tap(activity, row)
    }

    /**
     * The one-second settle lets the back navigation finish before the drawer is opened again.
     */
    private fun back(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(Duration.ofSeconds(1))
    }

    @Test
    fun `recipients saved one after the other are all listed`() {
        val (activity, _) = startSignedIn()
        // The cast makes a failed create fail here rather than at the list check.
        onWorker { koin<CreateRecipient>()(mapOf("name" to "Emma", "birthday" to "2019-03-04")) as Success }
        openFromMenu(activity, "Recipients")
        awaitText(activity, "Emma")
        // Leaving and reopening Recipients makes the screen load its list again after the second
        // create.
        back(activity)

        onWorker { koin<CreateRecipient>()(mapOf("name" to "Leo", "birthday" to "2020-05-06")) as Success }
        openFromMenu(activity, "Recipients")
        awaitText(activity, "Leo")
        // Emma still being listed next to Leo shows that the list holds both recipients, not only
        // the latest.
        assertTrue("Emma" in AppStart.shownTexts(activity))
    }

    @Test
    fun `billing history lists an order`() {
        val (activity, _) = startSignedIn()
        // Each voucher of the backend's data is good once; the redeem test uses the other one.
        onWorker { koin<RedeemCode>()("GIFT-YEAR") as Success }
        openFromMenu(activity, "Billing history")
        assertEquals(R.id.billingHistoryFragment, navController(activity).currentDestination?.id)
        awaitText(activity, "Magic pass (1 year)")
        // The empty-history label being absent shows the order list is not paired with the empty
        // state.
        assertFalse(activity.getString(R.string.billing_empty_lbl) in AppStart.shownTexts(activity))
    }

    @Test
    fun `a redeemed code unlocks its product, an unknown one is refused`() {
        val (activity, _) = startSignedIn()
        openFromMenu(activity, "Redeem")
        type(activity, R.id.code, "NO-SUCH-CODE")
        tap(activity, "Submit")
        val codeLayout = shown<TextInputLayout>(activity, R.id.codeLayout)
        // Only presence is checked: a null or empty error counts as no refusal, whatever its
        // wording.
        assertTrue(AppStart.settle(Duration.ofSeconds(20)) { !codeLayout.error.isNullOrEmpty() })

        type(activity, R.id.code, "WELCOME-PASS")
        tap(activity, "Submit")
        assertTrue(AppStart.settle(Duration.ofSeconds(20)) { navController(activity).currentDestination?.id == R.id.redirectionDialog })
        awaitText(activity, "Week pass is unlocked")
    }

    @Test
    fun `a redemption's create offers no scenario 0 and opens a form without a form id from its scenario alone`() {
        val (activity, _) = startSignedIn()
        openFromMenu(activity, "Redeem")
        shown<View>(activity, R.id.code)
        val redeem = AppStart.fragment<RedeemCodeFragment>(activity)!!
        // Calls the dialog's navigate helper directly with a fixed URL, title and product name and
        // a form id of 0, so only the scenario id differs between the two cases.
        fun redirect(scenario: Int) = RedirectionDialog.navigate(
            redeem, R.id.redirectionDialog, "https://www.gift-store.example/santa-video", "Unlocked", "Birthday greeting", ScenarioId(scenario), FormId(0),
        )
        // With scenario 0 the create button must not be shown.
        redirect(0)
        awaitText(activity, "Unlocked")
        assertFalse(AppStart.fragment<RedirectionDialog>(activity)!!.requireView().findViewById<View>(R.id.create).isShown)
        // Going back to redeem first makes both dialogs open from the same screen.
        navController(activity).popBackStack()
        AppStart.awaitDestination(activity, R.id.redeemFragment)

        redirect(101)
        awaitText(activity, "Unlocked")
        AppStart.fragment<RedirectionDialog>(activity)!!.requireView().findViewById<View>(R.id.create).performClick()
        AppStart.awaitDestination(activity, R.id.dynamicForm)
        // KEY_ARGS holds the form's arguments; the NewPersoFromScenario case is the one that needs
        // no form id.
        val args = navController(activity).currentBackStackEntry?.arguments?.getSerializable("KEY_ARGS")
        assertTrue("$args", args is CreatePersoViewModel.Args.NewPersoFromScenario)
    }

    @Test
    fun `refer friends asks a signed-out parent to log in and gives a signed-in one a link`() {
        val activity = AppStart.open()
        openFromMenu(activity, "Refer 5 friends")
        awaitText(activity, "Login")
        // The copy label being absent shows that the link section is not offered while signed out.
        assertFalse(activity.getString(R.string._5friends_copy_lbl) in AppStart.shownTexts(activity))
        back(activity)

        signUp()
        openFromMenu(activity, "Refer 5 friends")
        val link = shown<TextView>(activity, R.id.showUrl)
        // The shown link has up to 20 seconds to come to hold a referral query with a userId.
        assertTrue(AppStart.settle(Duration.ofSeconds(20)) { link.text.contains("referral?userId=") })
        assertFalse("Login" in AppStart.shownTexts(activity))
    }

    @Test
    fun `the chosen app language is stored and the app restarts`() {
        val activity = AppStart.open()
        openFromMenu(activity, activity.getString(R.string.app_language_lbl))
        tap(activity, activity.getString(R.string.language_fr_translated))
        tap(activity, "Save")
        // peek leaves the intent in place for the component check below, which takes it off the
        // queue.
        val restart = AppStart.settle(Duration.ofSeconds(10)) { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(restart)
        // The started intent must target the package's launch activity.
        assertEquals(activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.component,
            shadowOf(activity).nextStartedActivity.component)
        // What the relaunched app reads: the stored language, not the running one.
        LocaleManager.cachedInMemory = null
        Locale.setDefault(Locale.US)
        assertEquals("fr", koin<LocaleManager>().language)
    }

    @Test
    fun `the legal rows open their pages`() {
        val activity = AppStart.open()
        // Each row label maps to the string resource holding its page's URL.
        val pages = mapOf(
            "Terms of use" to R.string.term_of_service_url,
            "Terms of sale" to R.string.term_of_sale_url,
            "Privacy policy" to R.string.privacy_url,
            "Notice at collection" to R.string.notice_at_collection_url,
        )
        pages.forEach { (row, url) ->
            openFromMenu(activity, row)
            // nextStartedActivity takes each intent off Robolectric's queue, so each row's check
            // sees only the intent its own tap started.
            val opened: Intent? = shadowOf(activity).nextStartedActivity
            // The row label is the assertion message, so a failure names the row.
            assertEquals(row, activity.getString(url), opened?.dataString)
        }
    }

    @Test
    fun `the safety notice shows its message and closes`() {
        val activity = AppStart.open()
        openFromMenu(activity, activity.getString(R.string.notice_safety_lbl))
        assertEquals(R.id.safetyNoticeDialog, navController(activity).currentDestination?.id)
        // The expected text is the formatted string resource with the video address as its
        // argument.
        awaitText(activity, activity.getString(R.string.fraudmessage_lbl, "https://www.youtube.com/watch?v=ehAJjNAAN7I"))
        tap(activity, "Ok")
        // Ok closes the notice and returns to the parent corner.
        assertEquals(R.id.parentCorner, navController(activity).currentDestination?.id)
    }
}
