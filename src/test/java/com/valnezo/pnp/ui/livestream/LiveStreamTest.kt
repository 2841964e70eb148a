/*
 * Walks a signed-up user from the store's live stream bar through its dialog into the web view. It
 * then checks the sum gate that closing the stream leads to. The gate's numbers are read from the
 * screen; a wrong answer is tried first, then the right one.
 */
package com.valnezo.pnp.ui.livestream

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.WithBackend
import org.junit.Assert.assertEquals
import org.junit.Test

/** The backend's live stream from the store's bar, and the back-lock gate that follows it. */
class LiveStreamTest : WithBackend() {

    @Test
    fun `a signed-in user joins the live stream from the store's bar`() {
        signUp("live@example.com")
        val activity = AppStart.open()
        AppStart.awaitText(activity, "Santa live from the North Pole")
        AppStart.click(activity, R.id.liveStreamCta)
        AppStart.awaitDestination(activity, R.id.liveStreamDialog)
        AppStart.awaitText(activity, "Wave to Santa and his elves, live.")
        AppStart.click(activity, R.id.liveStreamDialogCta)
        AppStart.awaitDestination(activity, R.id.livestreamWebView)
        AppStart.awaitText(activity, "Santa live from the North Pole")
    }

    @Test
    fun `leaving the stream locks the app behind a sum until it is answered right`() {
        signUp("back-lock@example.com")
        val activity = AppStart.open()
        AppStart.click(activity, R.id.liveStreamCta)
        AppStart.click(activity, R.id.liveStreamDialogCta)
        AppStart.awaitDestination(activity, R.id.livestreamWebView)
        // Closing the stream leads to the blocking gate rather than back to the store.
        AppStart.click(activity, R.id.close)
        AppStart.awaitDestination(activity, R.id.blockingBackStream)

        val answer = AppStart.shown<EditText>(activity, R.id.calculationTxtValue)
        // "a + (b x c)"
        val (a, b, c) = Regex("\\d+").findAll(AppStart.shown<TextView>(activity, R.id.calculationTxt).text).map { it.value.toInt() }.toList()
        // One more than the answer, 24 in the example, must be refused.
        answer.setText("${a + b * c + 1}")
        AppStart.click(activity, R.id.validateCalculationCta)
        assertEquals("The calculation is wrong", AppStart.shown<TextInputLayout>(activity, R.id.calculationTxtLayout).error)
        // A wrong answer leaves the gate in place.
        AppStart.awaitDestination(activity, R.id.blockingBackStream)

        answer.setText("${a + b * c}")
        AppStart.click(activity, R.id.validateCalculationCta)
        // The right answer releases the app to the parent corner.
        AppStart.awaitDestination(activity, R.id.parentCorner)
    }
}
