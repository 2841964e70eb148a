/*
 * Tests the recipient chooser's paging through the running app, and its failure state through the
 * view model on its own. The paging test makes eleven recipients on the backend, opens a form from
 * the store and expects ten, then the eleventh after a scroll to the end. The failure test builds
 * the view model with a fetch that always fails and checks the first state it emits.
 */
package com.valnezo.pnp.ui.chooseRecipient

import androidx.recyclerview.widget.RecyclerView
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.Failed
import com.valnezo.pnp.R
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.start.AppStart.tap
import com.valnezo.pnp.start.WithBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The form's recipient chooser lists the parent's saved recipients, a page at a time. */
class ChooseRecipientTest : WithBackend() {

    @Test
    fun `scrolling to the end of the recipient list shows the next page`() {
        val (activity, _) = startSignedIn()
        // One more than a page of 10.
        AppStart.onWorker { (1..11).forEach { koin<CreateRecipient>()(mapOf("name" to "Kid $it", "birthday" to "2019-03-04")) as Success } }
        tap(activity, "Videos")
        tap(activity, "Birthday greeting")
        AppStart.awaitDestination(activity, R.id.dynamicForm)

        val list = AppStart.shown<RecyclerView>(activity, R.id.recipientsList)
        fun existing() = (list.adapter as RecipientAdapter).currentList.filterIsInstance<RecipientListItem.Existing>()
        AppStart.await("the first page") { existing().size == 10 }
        // What a scroll down to the list's end runs.
        (list.parent as ChooseRecipientView).scrollListener.onScrolled(list, 0, 1)
        AppStart.await({ "the next page, listed: ${(list.adapter as RecipientAdapter).currentList}" }) {
            // Requires both the eleventh recipient and no loading row, so a list still fetching
            // does not pass.
            existing().size == 11 && RecipientListItem.LoadingIndicator !in (list.adapter as RecipientAdapter).currentList
        }
    }

    @Test
    fun `a failed first fetch leaves the loading state for Failed`() {
        val offline = object : FetchRecipients {
            override suspend fun invoke(pageToken: String?, group: Boolean?, locale: String?) =
                Failure(UserError.RequestError("offline"))
        }
        // Dispatchers.Unconfined starts the model's coroutines in the calling thread without a
        // posted dispatch, so no looper has to run for the first state. The other dependency comes
        // from the graph through koin().
        val model = ChooseRecipientViewModel(offline, koin(), false, "en", CoroutineScope(Dispatchers.Unconfined))
        assertEquals(Failed, runBlocking { model.observeState().first() }.recipients)
    }
}
