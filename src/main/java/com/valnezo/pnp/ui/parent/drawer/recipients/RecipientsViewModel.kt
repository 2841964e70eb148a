/*
 * Turns recipient records into display items and exposes them through a Relay, and also handles
 * deleting recipients, downloading certificates, paging and toggling birthday videos. Data flows
 * from observeRecipients through toItems into relay, which callers reach through
 * observeRecipients(). Paging works in two steps: loadMoreData starts a load, then
 * observePagination updates hasNext from the page token. Deletion failures go to errorEvent, and
 * certificateUrl must be set before downloadCertificate is called.
 */
package com.valnezo.pnp.ui.parent.drawer.recipients

import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.data.recipient.LoadMoreData
import com.valnezo.pnp.data.recipient.ObservePagination
import com.valnezo.pnp.data.recipient.ObserveRecipientsWithDetails
import com.valnezo.pnp.data.recipient.RemoveRecipientAndUpdate
import com.valnezo.pnp.data.recipient.ToggleBirthdayVideoAllowed
import com.valnezo.pnp.download.DownloadRecipientCertificate
import com.valnezo.pnp.persistence.SelectRecipientsWithDetails
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.BaseViewModel
import com.valnezo.pnp.ui.Relay
import com.valnezo.pnp.ui.common.AndroidString
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class RecipientsViewModel(
    private val downloadRecipientCertificate: DownloadRecipientCertificate,
    private val removeRecipient: RemoveRecipientAndUpdate,
    private val observeRecipients: ObserveRecipientsWithDetails,
    private val observePagination: ObservePagination,
    private val loadMoreData: LoadMoreData,
    private val toggleBirthdayVideoAllowed: ToggleBirthdayVideoAllowed,
    private val isFeatureEnabled: IsFeatureEnabled,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope) {
    val errorEvent = EventBus<UserError>()

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException, so downloadCertificate depends on callers setting it
     * first.
     */
    lateinit var certificateUrl: ImageUrl.Full
    /**
     * Holds the latest toggle job for each recipient so that a newer toggle can cancel the one
     * before it.
     */
    private val pendingToggles = mutableMapOf<RecipientId, Job>()

    private fun getAge(birthDay: LocalDate): Int {
        // Period counts whole years only, so a birthday one day short of its tenth anniversary
        // gives 9.
        val period = Period.between(birthDay, LocalDate.now())
        return period.years
    }

    // Drops the year from the formatted birthday and appends the year of the upcoming birthday
    private fun getNextBirthdaysDate(
        birthday: String,
        birthdate: LocalDate
    ): AndroidString {
        // Keeps the text up to and including the first comma, so "Mar 05, 2010" becomes "Mar 05,".
        val noYearBirthday = birthday.substring(
            0,
            birthday.indexOf(",") + 1
        ).trim()
        val today = LocalDate.now()
        // Moves today into the birth year to compare month and day only. If today comes before the
        // birth day, the birthday is still ahead this year; otherwise, including on the birthday
        // itself, the next one falls next year.
        return if (today.withYear(birthdate.year).isBefore(birthdate)) {
            AndroidString(R.string.mobilebirthday_recipient_lbl, "$noYearBirthday ${today.year}")
        } else {
            AndroidString(R.string.mobilebirthday_recipient_lbl, "$noYearBirthday ${today.year + 1}")
        }
    }

    private fun toItem(details: SelectRecipientsWithDetails, showCertificate: Boolean): RecipientItem {
        val formattedBirthday = formatDate(details.birthday)
        return RecipientItem(
            recipientId = details.id,
            name = details.name,
            picture = details.picture,
            age = details.birthday?.let { getAge(it) },
            birthday = formattedBirthday,
            hasCertificate = showCertificate && !details.isGroup,
            formId = details.formId,
            nextBirthdaysDate = formattedBirthday?.let {
                // formattedBirthday is non-null only when details.birthday is non-null, so the
                // assertion holds here.
                getNextBirthdaysDate(it, details.birthday!!)
            },
            isBirthdayVideoAllowed = details.birthdayVideoAllowed,
            certificateUrl = details.certificateUrl as ImageUrl.Full,
        )
    }

    private fun formatDate(date: LocalDate?): String? {
        // Uses the default locale; the comma in this pattern is what getNextBirthdaysDate cuts at.
        return date?.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
    }

    private fun observeRecipientsItem(): Flow<List<RecipientItem>> =
        observeRecipients.invoke(scope)
            .map { toItems(it) }

    suspend fun toItems(collection: Collection<SelectRecipientsWithDetails>): List<RecipientItem> {
        // An empty list returns early and skips the feature flag lookup.
        if (collection.isEmpty()) return emptyList()

        // The flag is read once per emission and shared by every item in it.
        val showCertificate = isFeatureEnabled { it.recipient_certificate }
        return collection.map { toItem(it, showCertificate) }
    }

    fun deleteRecipient(id: RecipientId) {
        scope.launch {
            val result = removeRecipient(id)
            // Only failures produce an event; a successful removal posts nothing.
            if (result is Failure) {
                errorEvent.postEvent(result.reason)
            }
        }
    }

    fun downloadCertificate() {
        downloadRecipientCertificate(certificateUrl)
    }

    private var hasNext = true

    /**
     * Returns true once a load has been launched, not when it has finished. This runs on
     * viewModelScope rather than scope.
     */
    fun loadMoreData(): Boolean {
        if (!hasNext) {
            return false
        }
        viewModelScope.launch {
            loadMoreData.invoke(this)
            observePagination()
        }
        return true
    }

    fun observePagination() {
        // A null pagination or an empty token sets hasNext to false, which stops further loads.
        hasNext = !observePagination.invoke()?.pageToken.isNullOrEmpty()
    }

    fun observeRecipients() = relay.observe()

    /**
     * Built once at construction, so every observer shares the same mapped upstream flow.
     */
    private val relay = Relay(this.scope, observeRecipientsItem())

    // Cancels any toggle still running for the recipient before starting a new one
    fun onToggleBirthdayVideoAllowed(recipient: RecipientId, isAllowed: Boolean) {
        pendingToggles[recipient]?.cancel()
        val job = Job()
        Timber.debug { "DEBUG_FIREBASE_CRASH : value pendingToggle = ${pendingToggles[recipient]}" }
        pendingToggles[recipient] = job
        Timber.debug { "DEBUG_FIREBASE_CRASH :job reassignment passed" }
        // The new scope is tied only to this Job and not to scope or viewModelScope, so only a
        // later toggle for the same recipient cancels it.
        CoroutineScope(job).launch {
            toggleBirthdayVideoAllowed(recipient, isAllowed)
        }
    }

}
