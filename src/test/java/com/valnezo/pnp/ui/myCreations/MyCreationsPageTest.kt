package com.valnezo.pnp.ui.myCreations

import com.natpryce.Success
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.menu.UserSteps
import com.valnezo.pnp.ui.menu.UserSteps.ask
import com.valnezo.pnp.ui.menu.UserSteps.koin
import com.valnezo.pnp.ui.menu.UserSteps.tap
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My creations lists the videos the parent has created. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyCreationsPageTest {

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

    private fun createVideoFor(name: String) = ask {
        val recipient = (koin<CreateRecipient>()(mapOf("name" to name, "birthday" to "2019-03-04")) as Success).value
        val answers = mapOf("recipient" to recipient.id.value.toString(), "firstname" to name, "gift" to "bike")
        koin<CreatePerso.Factory>().create(ScenarioId(101))(answers) as Success
    }

    @Test
    fun `created videos show in my creations`() {
        val (activity, _) = UserSteps.startSignedIn()
        createVideoFor("Emma")
        createVideoFor("Leo")
        tap(activity, "Creations")
        val rows = listOf("For Emma", "For Leo")
        assertTrue(AppStart.settle(Duration.ofSeconds(20)) { AppStart.shownTexts(activity).map { it.trim() }.containsAll(rows) })
        assertFalse(activity.getString(R.string.item_no_videos_lbl) in AppStart.shownTexts(activity))
    }
}
