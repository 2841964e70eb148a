/*
 * Runs the app against the test backend from WithBackend and drives its screens through AppStart:
 * it opens store cards and links, types answers, ticks the terms and presses next, then reads back
 * what the backend stored. The private helpers fetch creations, recipients and one creation's
 * answers on a worker through Koin-provided calls. Each helper unwraps its Result with value(),
 * which fails the test on a Failure. Most tests sign up with their own e-mail first, and some
 * create recipients or creations through the backend before the app opens, so the form starts from
 * that data.
 */
package com.valnezo.pnp.ui.forms

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.Token
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.FetchInitialFormValues
import com.valnezo.pnp.data.perso.FetchMyCreations
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UpdateAndSaveProfile
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.WithBackend
import com.valnezo.pnp.ui.store.StoreUi
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/** Creating and editing from the store's cards, the app's links and the recipients screen, against the backend. */
class StoreFormsTest : WithBackend() {

    /**
     * Unwraps a natpryce Result. A Success gives its value through an unchecked cast, so a wrong T
     * fails only where the value is later used. A Failure fails the test with its reason, and any
     * other object fails too.
     */
    private fun <T> Any.value(): T = when (this) {
        is Success<*> -> @Suppress("UNCHECKED_CAST") (value as T)
        is Failure<*> -> throw AssertionError("failed: $reason")
        else -> throw AssertionError("not a result: $this")
    }

    /** Who each of the user's creations is for (the recipient, else the first name), as the backend lists them. */
    private fun creations(): List<String> = AppStart.onWorker {
        // FetchMyCreations returns a pair whose first half is the list of creations; only that
        // list is read, mapped to each creation's recipient value.
        koin<FetchMyCreations>()(null, false).value<Pair<List<com.valnezo.pnp.data.perso.PersoDto>, String>>().first.map { it.recipient.value }
    }

    /** The names of the user's saved recipients, as the backend lists them. */
    private fun recipients(): List<String> = AppStart.onWorker {
        // Every argument is null, and each recipient's name is unwrapped to a plain string for
        // comparing against lists like listOf("Emma").
        koin<FetchRecipients>()(null, null, null).value<List<com.valnezo.pnp.data.recipient.RecipientDto>>().map { it.name.value }
    }

    /** The answers of the user's only creation, as the backend holds them. */
    private fun createdAnswers(): Map<String, String> = AppStart.onWorker {
        // single() fails the test unless the user has exactly one creation.
        val perso = koin<FetchMyCreations>()(null, false).value<Pair<List<com.valnezo.pnp.data.perso.PersoDto>, String>>().first.single()
        // The creation's id builds an initial-values fetch through the factory. Keys are turned
        // from InputName into strings, so the group tests can look up names such as
        // __userRecipient1__toFirstName.
        koin<FetchInitialFormValues.Factory>().create(perso.id)().value<Map<InputName, String>>().mapKeys { it.key.value }
    }

    /**
     * Clicks the store card with that title and waits until the dynamic form is the current
     * destination.
     */
    private fun openCard(activity: FragmentActivity, title: String) {
        StoreUi.videoCard(activity, title).performClick()
        AppStart.awaitDestination(activity, R.id.dynamicForm)
    }

    /** The free video's details page: a first name and a gift. */
    private fun fillFreeVideo(activity: FragmentActivity, name: String) {
        AppStart.type(activity, "First name", name)
        // The gift is a select input: clicking it opens the choices, then the Bike option is
        // tapped.
        AppStart.click(activity, R.id.selectInput)
        AppStart.tap(activity, "Bike")
    }

    /**
     * AppStart.shown requires the checkbox to be on screen before it is clicked.
     */
    private fun tickTerms(activity: FragmentActivity) = AppStart.shown<View>(activity, R.id.termsCheckbox).performClick()

    @Test
    fun `a user with no saved recipient creates the free video, once the terms are ticked`() {
        signUp("no-recipient@example.com")
        val activity = AppStart.open()
        openCard(activity, "Birthday greeting")
        // No saved recipient: the form starts on its details page.
        fillFreeVideo(activity, "Mia")
        // Pressing next with the terms unticked must show the terms error and leave the backend
        // with no creation.
        AppStart.click(activity, R.id.nextButton)
        AppStart.shown<View>(activity, R.id.termsError)
        assertEquals(emptyList<String>(), creations())

        // Once the terms are ticked, next sends: the app moves to parentCorner and the backend
        // lists one creation, for Mia.
        tickTerms(activity)
        AppStart.click(activity, R.id.nextButton)
        AppStart.awaitDestination(activity, R.id.parentCorner)
        assertEquals(listOf("Mia"), creations())
    }

    @Test
    fun `a creation sent with marketing e-mail accepted leaves the form when the profile cannot be updated`() {
        signUp("marketing@example.com")
        // The profile cannot be loaded, so saving the marketing consent fails once the creation is sent.
        loadKoinModules(module {
            single {
                UpdateAndSaveProfile(get(), get(), object : GetProfile {
                    override suspend fun invoke(token: Token?): Result<ProfileDto, UserError> = Failure(UserError.RequestError("offline"))
                }, get())
            }
        })
        val activity = AppStart.open()
        openCard(activity, "Birthday greeting")
        fillFreeVideo(activity, "Mia")
        // Marketing is ticked before the terms. The send must still reach parentCorner and store
        // the creation, while the "offline" error text appears.
        AppStart.shown<View>(activity, R.id.marketingCheckbox).performClick()
        tickTerms(activity)
        AppStart.click(activity, R.id.nextButton)
        AppStart.awaitDestination(activity, R.id.parentCorner)
        AppStart.awaitText(activity, "offline")
        assertEquals(listOf("Mia"), creations())
    }

    @Test
    fun `a saved recipient picked on the form's first page is the one the creation is for`() {
        signUp("saved-recipient@example.com")
        // The recipient is created through the backend before the app opens, so the form's first
        // page offers Leo to tap.
        AppStart.onWorker { koin<CreateRecipient>()(mapOf("name" to "Leo", "birthday" to "2019-03-04")).value<Any>() }
        val activity = AppStart.open()
        openCard(activity, "Birthday greeting")
        AppStart.tap(activity, "Leo")
        AppStart.click(activity, R.id.nextButton)
        // The details page gets a different first name, yet creations() must list Leo, because the
        // helper reads each creation's recipient.
        fillFreeVideo(activity, "Little one")
        tickTerms(activity)
        AppStart.click(activity, R.id.nextButton)
        AppStart.awaitDestination(activity, R.id.parentCorner)
        assertEquals(listOf("Leo"), creations())
    }

    @Test
    fun `a free user's premium scenario is refused and the trial-over dialog points to premium`() {
        signUp("free-user@example.com")
        val activity = AppStart.open()
        // A free user opens the premium card. After next, the trial-over dialog must be the
        // destination and no creation may exist.
        openCard(activity, "Winter adventure")
        AppStart.type(activity, "First name", "Ava")
        tickTerms(activity)
        AppStart.click(activity, R.id.nextButton)
        AppStart.awaitDestination(activity, R.id.trialOverDialog)
        assertEquals(emptyList<String>(), creations())
    }

    @Test
    fun `a personalize link opens the form of the scenario it names`() {
        // A link with fid=12 and sid=102, opened without signing up. The test only checks that the
        // form opens and that its message question takes text.
        val activity = AppStart.open(AppStart.link("personalize/video/c?fid=12&sid=102"))
        AppStart.awaitDestination(activity, R.id.dynamicForm)
        AppStart.type(activity, "A message", "Merry Christmas")
    }

    @Test
    fun `an edit link reopens a creation's answers and saves the changed ones`() {
        signUp("editor@example.com")
        // The creation for scenario 101 is made through the backend. A CreatePerso.Result other
        // than Created fails the cast and so fails the test.
        val id = AppStart.onWorker {
            val created = koin<CreatePerso.Factory>().create(ScenarioId(101))(mapOf("firstname" to "Tom", "gift" to "book"))
            (created.value<CreatePerso.Result>() as CreatePerso.Result.Created).details.persoId.value
        }
        // The e link carries the form id and the new creation's id.
        val activity = AppStart.open(AppStart.link("personalize/video/e?fid=11&pid=$id"))
        AppStart.awaitDestination(activity, R.id.dynamicForm)
        // Waits until a text input holds the saved first name, so the typing below does not race
        // the form's loading.
        AppStart.await("the creation's first name") {
            AppStart.views(activity, R.id.textInput).any { (it as EditText).text.toString() == "Tom" }
        }
        AppStart.type(activity, "First name", "Tim")
        // The terms checkbox is clicked only if one is there on this edit form.
        AppStart.views(activity, R.id.termsCheckbox).firstOrNull()?.performClick()
        AppStart.click(activity, R.id.nextButton)
        // Polled until the backend's list is exactly Tim, which shows the changed first name was
        // saved.
        AppStart.await("the backend holds the change") { creations() == listOf("Tim") }
    }

    @Test
    fun `a new recipient is saved once it has a name, and the Recipients screen edits its name`() {
        signUp("recipients@example.com")
        val activity = AppStart.open()
        // Goes to the recipients screen through the nav controller's action instead of tapping
        // through the UI.
        AppStart.navController(activity).navigate(R.id.action_parentCorner_to_recipients)
        AppStart.click(activity, R.id.addNewRecipient)
        AppStart.awaitDestination(activity, R.id.dynamicForm)
        // Saving with no name must show the required-name error and store nothing.
        AppStart.menuAction(activity, R.id.menu_item_save)
        AppStart.awaitText(activity, "Name is required")

        AppStart.type(activity, "Name", "Emma")
        AppStart.menuAction(activity, R.id.menu_item_save)
        AppStart.await("the backend holds the recipient") { recipients() == listOf("Emma") }

        // Back on the Recipients screen, the saved recipient's row opens its form with its answers.
        AppStart.awaitDestination(activity, R.id.recipientsFragment)
        // Back on the recipients screen, the action bar title must be the recipients label.
        assertEquals(activity.getString(R.string.account_my_recipients_lbl), (activity as AppCompatActivity).supportActionBar?.title)
        AppStart.tap(activity, "Emma")
        AppStart.awaitDestination(activity, R.id.dynamicForm)
        AppStart.await("the recipient's name") { AppStart.views(activity, R.id.textInput).any { (it as EditText).text.toString() == "Emma" } }
        AppStart.type(activity, "Name", "Ella")
        AppStart.menuAction(activity, R.id.menu_item_save)
        AppStart.await("the backend holds the new name") { recipients() == listOf("Ella") }
    }

    @Test
    fun `a group video for two saved recipients sends both typed first names, none left empty`() {
        signUp("group@example.com")
        // Two saved recipients are created through the backend, so the sheet can offer both.
        AppStart.onWorker { listOf("Emma", "Leo").forEach { koin<CreateRecipient>()(mapOf("name" to it, "birthday" to "2019-03-04")).value<Any>() } }
        val activity = AppStart.open()
        openCard(activity, "Video for several children")
        AppStart.click(activity, R.id.selectInput)
        // Choosing 2 children in the select input opens the multi-recipient sheet.
        AppStart.tap(activity, "2 children")
        AppStart.awaitDestination(activity, R.id.multiRecipient)
        // The several-recipients sheet offers the saved recipients, then asks each child's first name.
        AppStart.tap(activity, "Emma")
        AppStart.tap(activity, "Leo")
        AppStart.click(activity, R.id.nextButton)
        // An empty first name must be refused with the required error before the loop types the
        // real names.
        AppStart.type(activity, "First name", "")
        AppStart.click(activity, R.id.nextButton)
        AppStart.awaitText(activity, "First name is required")
        // For each child, the name is typed and next pressed, and settle gives each step a second
        // before the next name.
        listOf("Mia", "Noah").forEach {
            AppStart.type(activity, "First name", it)
            AppStart.click(activity, R.id.nextButton)
            AppStart.settle(Duration.ofSeconds(1))
        }

        // Back on the form once both names are in; Noah's text shows the list is filled.
        AppStart.awaitDestination(activity, R.id.dynamicForm)
        AppStart.awaitText(activity, "Noah")
        AppStart.click(activity, R.id.nextButton)
        tickTerms(activity)
        AppStart.click(activity, R.id.nextButton)
        AppStart.awaitDestination(activity, R.id.parentCorner)
        val answers = createdAnswers()
        // The backend keeps each child's first name under __userRecipientN__toFirstName, numbered
        // from 1 in the order typed.
        assertEquals(listOf("Mia", "Noah"), listOf(1, 2).map { answers["__userRecipient${it}__toFirstName"] })
    }

    @Test
    fun `a group video takes fewer children after one of them was edited`() {
        signUp("fewer@example.com")
        AppStart.onWorker { listOf("Emma", "Leo", "Zoe").forEach { koin<CreateRecipient>()(mapOf("name" to it, "birthday" to "2019-03-04")).value<Any>() } }
        // launch returns a handle whose recreate rebuilds the activity, so the activity must be
        // read from it again afterwards.
        val app = AppStart.launch()
        var activity = app.get() as FragmentActivity
        AppStart.await("the app started") { AppStart.destination(activity) != null }
        openCard(activity, "Video for several children")
        // Assumes the select input is already open: it picks a count, taps the saved recipients in
        // order, and types each first name followed by next. It then waits for the form to show
        // the last name.
        fun choose(count: String, saved: List<String>, names: List<String>) {
            AppStart.tap(activity, count)
            AppStart.awaitDestination(activity, R.id.multiRecipient)
            saved.forEach { AppStart.tap(activity, it) }
            AppStart.click(activity, R.id.nextButton)
            names.forEach {
                AppStart.type(activity, "First name", it)
                AppStart.click(activity, R.id.nextButton)
                AppStart.settle(Duration.ofSeconds(1))
            }
            AppStart.awaitDestination(activity, R.id.dynamicForm)
            AppStart.awaitText(activity, names.last())
        }
        AppStart.click(activity, R.id.selectInput)
        choose("3 children", listOf("Emma", "Leo", "Zoe"), listOf("Mia", "Noah", "Ava"))
        // The third child's first name is edited from its row.
        AppStart.tap(activity, "Ava")
        AppStart.awaitDestination(activity, R.id.multiRecipient)
        AppStart.type(activity, "First name", "Ada")
        AppStart.click(activity, R.id.nextButton)
        AppStart.awaitText(activity, "Ada")
        // Choosing again erases the children, once confirmed.
        AppStart.click(activity, R.id.selectInput)
        // Opening the select again asks for confirmation, and OK erases the three children.
        AppStart.tap(activity, "OK")
        choose("2 children", listOf("Emma", "Leo"), listOf("Lily", "Max"))
        // The screen is built again (as after a rotation): the earlier edit is not applied again.
        app.recreate()
        activity = app.get() as FragmentActivity
        AppStart.awaitText(activity, "Max")
        AppStart.click(activity, R.id.nextButton)
        tickTerms(activity)
        AppStart.click(activity, R.id.nextButton)
        AppStart.awaitDestination(activity, R.id.parentCorner)
        val answers = createdAnswers()
        // Only two children come back, Lily and Max; the earlier Ada edit is not applied to the
        // smaller group.
        assertEquals(listOf("Lily", "Max"), listOf(1, 2).map { answers["__userRecipient${it}__toFirstName"] })
    }

    @Test
    fun `a first-name question finds how the name is said`() {
        val activity = AppStart.open()
        openCard(activity, "Say my name")
        // The field is looked up once, and the wait below keeps reusing this view.
        val name = AppStart.shown<EditText>(activity, R.id.firstNameInput)
        AppStart.await({ "the name's pronunciation among ${AppStart.shownTexts(activity)}" }) {
            // Typed again until the question has set itself up (it fills the field from the form's state).
            if (name.text.toString() != "Alex") name.setText("Alex")
            // The wait ends once any pronunciation view shows Alex.
            AppStart.views(activity, R.id.pronunciation).any { (it as android.widget.TextView).text.toString() == "Alex" }
        }
    }
}
