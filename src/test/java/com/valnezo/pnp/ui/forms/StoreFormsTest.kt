package com.valnezo.pnp.ui.forms

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.perso.FetchMyCreations
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.store.StoreUi
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Creating and editing from the store's cards, the app's links and the recipients screen, against the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StoreFormsTest {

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

    private fun <T> Any.value(): T = when (this) {
        is Success<*> -> @Suppress("UNCHECKED_CAST") (value as T)
        is Failure<*> -> throw AssertionError("failed: $reason")
        else -> throw AssertionError("not a result: $this")
    }

    /** Who each of the user's creations is for (the recipient, else the first name), as the backend lists them. */
    private fun creations(): List<String> {
        var titles = emptyList<String>()
        StoreUi.onWorker {
            titles = GlobalContext.get().get<FetchMyCreations>()(null, true).value<Pair<List<com.valnezo.pnp.data.perso.PersoDto>, String>>().first.map { it.recipient.value }
        }
        return titles
    }

    private fun openCard(activity: FragmentActivity, title: String) {
        StoreUi.videoCard(activity, title).performClick()
        StoreUi.awaitDestination(activity, R.id.dynamicForm)
    }

    /** The free video's details page: a first name and a gift. */
    private fun fillFreeVideo(activity: FragmentActivity, name: String) {
        StoreUi.typeInto(activity, "First name", name)
        StoreUi.click(activity, R.id.selectInput)
        StoreUi.clickText(activity, "Bike")
    }

    private fun tickTerms(activity: FragmentActivity) = StoreUi.awaitView(activity, R.id.termsCheckbox).performClick()

    @Test
    fun `a user with no saved recipient creates the free video, once the terms are ticked`() {
        StoreUi.signUp("no-recipient@example.com")
        val activity = StoreUi.open()
        openCard(activity, "Birthday greeting")
        // No saved recipient: the form starts on its details page.
        fillFreeVideo(activity, "Mia")
        StoreUi.click(activity, R.id.nextButton)
        StoreUi.awaitView(activity, R.id.termsError)
        assertEquals(emptyList<String>(), creations())

        tickTerms(activity)
        StoreUi.click(activity, R.id.nextButton)
        StoreUi.awaitDestination(activity, R.id.parentCorner)
        assertEquals(listOf("Mia"), creations())
    }

    @Test
    fun `a saved recipient picked on the form's first page is the one the creation is for`() {
        StoreUi.signUp("saved-recipient@example.com")
        StoreUi.onWorker { GlobalContext.get().get<CreateRecipient>()(mapOf("name" to "Leo", "birthday" to "2019-03-04")).value<Any>() }
        val activity = StoreUi.open()
        openCard(activity, "Birthday greeting")
        StoreUi.clickText(activity, "Leo")
        StoreUi.click(activity, R.id.nextButton)
        fillFreeVideo(activity, "Little one")
        tickTerms(activity)
        StoreUi.click(activity, R.id.nextButton)
        StoreUi.awaitDestination(activity, R.id.parentCorner)
        assertEquals(listOf("Leo"), creations())
    }

    @Test
    fun `a free user's premium scenario is refused and the trial-over dialog points to premium`() {
        StoreUi.signUp("free-user@example.com")
        val activity = StoreUi.open()
        openCard(activity, "Winter adventure")
        StoreUi.typeInto(activity, "First name", "Ava")
        tickTerms(activity)
        StoreUi.click(activity, R.id.nextButton)
        StoreUi.awaitDestination(activity, R.id.trialOverDialog)
        assertEquals(emptyList<String>(), creations())
    }

    @Test
    fun `a personalize link opens the form of the scenario it names`() {
        val activity = StoreUi.open("https://www.santavideos.example/personalize/video/c?fid=12&sid=102")
        StoreUi.awaitDestination(activity, R.id.dynamicForm)
        StoreUi.typeInto(activity, "A message", "Merry Christmas")
    }

    @Test
    fun `an edit link reopens a creation's answers and saves the changed ones`() {
        StoreUi.signUp("editor@example.com")
        var id = 0L
        StoreUi.onWorker {
            val created = GlobalContext.get().get<CreatePerso.Factory>().create(ScenarioId(101))(mapOf("firstname" to "Tom", "gift" to "book"))
            id = (created.value<CreatePerso.Result>() as CreatePerso.Result.Created).details.persoId.value
        }
        val activity = StoreUi.open("https://www.santavideos.example/personalize/video/e?fid=11&pid=$id")
        StoreUi.awaitDestination(activity, R.id.dynamicForm)
        StoreUi.await("the creation's first name") {
            StoreUi.views(activity, R.id.textInput).any { (it as EditText).text.toString() == "Tom" }
        }
        StoreUi.typeInto(activity, "First name", "Tim")
        StoreUi.views(activity, R.id.termsCheckbox).firstOrNull()?.performClick()
        StoreUi.click(activity, R.id.nextButton)
        StoreUi.await("the backend holds the change") { creations() == listOf("Tim") }
    }

    @Test
    fun `a new recipient is saved once it has a name`() {
        StoreUi.signUp("recipients@example.com")
        val activity = StoreUi.open()
        (activity.supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment)
            .navController.navigate(R.id.action_parentCorner_to_recipients)
        StoreUi.click(activity, R.id.addNewRecipient)
        StoreUi.awaitDestination(activity, R.id.dynamicForm)
        StoreUi.menuAction(activity, R.id.menu_item_save)
        StoreUi.awaitText(activity, "Name is required")

        StoreUi.typeInto(activity, "Name", "Emma")
        StoreUi.menuAction(activity, R.id.menu_item_save)
        StoreUi.await("the backend holds the recipient") {
            var names = emptyList<String>()
            StoreUi.onWorker { names = GlobalContext.get().get<FetchRecipients>()(null, null, null).value<List<com.valnezo.pnp.data.recipient.RecipientDto>>().map { it.name.value } }
            names == listOf("Emma")
        }
    }

    @Test
    fun `a group video's children count opens the several-recipients form`() {
        val activity = StoreUi.open()
        openCard(activity, "Video for several children")
        StoreUi.click(activity, R.id.selectInput)
        StoreUi.clickText(activity, "2 children")
        StoreUi.awaitDestination(activity, R.id.multiRecipient)
    }

    @Test
    fun `a first-name question finds how the name is said`() {
        val activity = StoreUi.open()
        openCard(activity, "Say my name")
        val name = StoreUi.awaitView(activity, R.id.firstNameInput) as EditText
        StoreUi.await({ "the name's pronunciation among ${StoreUi.texts(activity)}" }) {
            // Typed again until the question has set itself up (it fills the field from the form's state).
            if (name.text.toString() != "Alex") name.setText("Alex")
            StoreUi.views(activity, R.id.pronunciation).any { (it as android.widget.TextView).text.toString() == "Alex" }
        }
    }
}
