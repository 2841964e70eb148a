package com.valnezo.pnp.ui.auth

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.main.MainParentFragment
import com.valnezo.pnp.ui.main.TermsOfUseDialog
import com.valnezo.pnp.ui.menu.UserSteps
import com.valnezo.pnp.ui.menu.UserSteps.navController
import com.valnezo.pnp.ui.menu.UserSteps.openDrawer
import com.valnezo.pnp.ui.menu.UserSteps.shown
import com.valnezo.pnp.ui.menu.UserSteps.tap
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in way in (side menu → Sign in → age → login screen) and the terms-of-use consent dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoginLayoutsTest {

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

    /** Side menu → Sign in → the age dialog, with the age range at [index] chosen. */
    private fun chooseAge(activity: FragmentActivity, index: Int) {
        openDrawer(activity)
        tap(activity, "Sign in")
        val age = shown<AutoCompleteTextView>(activity, R.id.ageEditText)
        age.setText(age.adapter.getItem(index).toString(), false)
        age.onItemClickListener.onItemClick(null, age, index, index.toLong())
        AppStart.settle(Duration.ofMillis(300))
    }

    @Test
    fun `a child's age is refused with the reason shown`() {
        val activity = UserSteps.startApp()
        chooseAge(activity, 0)
        assertTrue(shown<TextView>(activity, R.id.notEligibleText).text.isNotBlank())
        assertFalse(shown<Button>(activity, R.id.ok).isEnabled)
    }

    @Test
    fun `the why-no-Facebook info opens its explanation`() {
        val activity = UserSteps.startApp()
        chooseAge(activity, 2)
        tap(activity, "Ok")
        val info = shown<View>(activity, R.id.facebookLoginInfo)
        assertTrue("the info button has no size", info.height > 0)
        info.performClick()
        AppStart.settle(Duration.ofSeconds(1))
        assertEquals(R.id.facebookInfoDialog, navController(activity).currentDestination?.id)
        assertTrue(shown<TextView>(activity, R.id.explanation).text.isNotBlank())
        assertTrue(shown<TextView>(activity, R.id.needHelp).text.isNotBlank())
    }

    @Test
    fun `continue on the terms dialog waits for the consent switch`() {
        val (activity, _) = UserSteps.startSignedIn()
        val parentCorner = UserSteps.navHost(activity).childFragmentManager.fragments.filterIsInstance<MainParentFragment>().single()
        TermsOfUseDialog.navigate(parentCorner)
        AppStart.settle(Duration.ofSeconds(1))
        val continueButton = shown<Button>(activity, R.id.continueTerms)
        assertFalse(continueButton.isEnabled)

        shown<SwitchCompat>(activity, R.id.termsSwitch).performClick()
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        AppStart.settle(Duration.ofSeconds(1))
        assertEquals(R.id.parentCorner, navController(activity).currentDestination?.id)
    }
}
