/*
 * Builds GetFilteredFormImpl by hand from a fixed three-page form, a recipient source that records
 * what it was asked for, and a fixed answer to whether the user is signed in. It then checks which
 * pages remain visible. Only the database comes from the Koin graph that the Application starts.
 * Each call of pages() runs the filter once for one combination of signed-in, gifting and
 * recipients.
 */
package com.valnezo.pnp.data.perso.form

import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.Database
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.createPerso.Condition
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.data.recipient.GetRecipients
import com.valnezo.pnp.data.recipient.RecipientDto
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * GetFilteredForm keeps the choose-recipient page only for a signed-in user who is not gifting
 * and already has recipients of the kind the page asks for.
 */
@RunWith(RobolectricTestRunner::class)
class GetFilteredFormTest {

    /**
     * The Application starts Koin even though only the database is taken from it, so the graph is
     * stopped after the test.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * The choice page asks for a group recipient (isGroup = true); that is what the recipient
     * fetch must be asked for.
     */
    private val choose = ChooseRecipientPageDto(
        "", "who", QuestionDto(null, InputName("recipient"), "", QTRecipient(isGroup = true), emptyList(), Condition.Always),
    )
    private val repeat = RecipientPageDto("", "name", emptyList())
    private val details = BlockPageDto("", "details", emptyList())

    /**
     * Both overloads return the same form; the scenario overload reuses the scenario's number as a
     * form id.
     */
    private val form = object : GetForm {
        override suspend fun invoke(formId: FormId, isPreview: Boolean, previewLanguage: String?) =
            Success(FormOutPut(listOf(choose, repeat, details), listOf("en")))
        override suspend fun invoke(scenarioId: ScenarioId, isPreview: Boolean, previewLanguage: String?) =
            invoke(FormId(scenarioId.value), isPreview, previewLanguage)
    }

    /**
     * askedGroup holds the group argument of the latest fetch and stays null until a fetch
     * happens.
     */
    private class Recipients(val list: List<RecipientDto>) : FetchRecipients {
        var askedGroup: Boolean? = null
        override suspend fun invoke(pageToken: String?, group: Boolean?, locale: String?): Result<List<RecipientDto>, UserError> {
            askedGroup = group
            return Success(list)
        }
    }

    /**
     * A new GetRecipients is built for each call, on the graph's database. The 10-second cap stops
     * a stuck filter from hanging the test.
     */
    private fun pages(loggedIn: Boolean, gifting: Boolean, recipients: Recipients): List<PageDto> = runBlocking { withTimeout(10_000) {
        val getRecipients = GetRecipients(recipients, GlobalContext.get().get<Database>())
        val filtered = GetFilteredFormImpl(form, getRecipients, object : IsUserLoggedIn {
            override suspend fun invoke() = loggedIn
        })(FormId(1), isPreview = false, isForGifting = gifting, previewLanguage = null)
        (filtered as Success).value.also { assertEquals(repeat, it.formToRepeat) }.visiblePages
    } }

    @Test
    fun `the recipient choice is kept only for a signed-in parent with recipients who is not gifting`() {
        // The argument order follows RecipientDto's constructor; only the list being non-empty
        // matters here.
        val one = RecipientDto(RecipientId(7), RecipientName("Mia"), null, false, null, true, ImageUrl("https://cert"))
        val someone = Recipients(listOf(one))

        // Each of the first three lines breaks exactly one condition (gifting, signed out, no
        // recipients), and each one hides the choice page.
        assertEquals(listOf(details), pages(loggedIn = true, gifting = true, recipients = someone))
        assertEquals(listOf(details), pages(loggedIn = false, gifting = false, recipients = someone))
        assertEquals(listOf(details), pages(loggedIn = true, gifting = false, recipients = Recipients(emptyList())))
        // With all three conditions met, the choice page stays in front of the details page.
        assertEquals(listOf(choose, details), pages(loggedIn = true, gifting = false, recipients = someone))
        // The recipients asked for are of the kind the page chooses from.
        assertEquals(true, someone.askedGroup)
    }
}
