package com.valnezo.pnp.ui.forms

import android.widget.TextView
import com.natpryce.Success
import com.valnezo.pnp.R
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.AppStart.tap
import com.valnezo.pnp.start.WithBackend
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A form page shows the marketing checkbox, the free-form upgrade question and the upsell only when its form asks for them. */
class CreatePersoPageControlsTest : WithBackend() {

    /** The texts each page of the open form shows, keyed by whether the page holds the consents. */
    private fun pages(activity: android.app.Activity): Map<Boolean, List<String>> =
        AppStart.fragments(activity).filterIsInstance<CreatePersoPageFragment>().filter { it.view != null }.associate { page ->
            val shown = AppStart.views(page.requireView()).filter { it.isShown }
            shown.any { it.id == R.id.termsCheckbox } to shown.filterIsInstance<TextView>().map { it.text.toString() }
        }

    @Test
    fun `the free video's form shows the marketing checkbox only beside the consents, and no upgrade question or upsell`() {
        val (activity, _) = startSignedIn()
        AppStart.onWorker { koin<CreateRecipient>()(mapOf("name" to "Leo", "birthday" to "2019-03-04")) as Success }
        tap(activity, "Videos")
        tap(activity, "Birthday greeting")
        AppStart.awaitDestination(activity, R.id.dynamicForm)

        // A saved recipient: the recipient's page first, without the consents; then the details page, with them.
        AppStart.await({ "the form's two pages: ${pages(activity)}" }) {
            pages(activity)[false]?.contains("Leo") == true && pages(activity)[true]?.contains("First name *") == true
        }
        val (withoutConsents, withConsents) = pages(activity).let { it.getValue(false) to it.getValue(true) }
        listOf("Marketing checkbox", "Redirect from free").forEach { assertFalse("$it shown on $withoutConsents", it in withoutConsents) }
        // For a user who has not accepted marketing e-mail, the consents come with the marketing checkbox.
        assertTrue("no marketing checkbox on $withConsents", "Marketing checkbox" in withConsents)
        assertFalse("Redirect from free shown on $withConsents", "Redirect from free" in withConsents)
        assertFalse("Upgrade" in AppStart.shownTexts(activity))
    }
}
