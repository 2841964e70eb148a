/*
 * Exposes the recipients list screen's state and actions. It maps each emission of stored
 * recipient rows into display items, including formatted birthday text, and shares them through
 * the relay. Pagination state lives in hasNext: observePagination recalculates it, and
 * loadMoreData reads it to decide whether to fetch more. Deletions, form id lookups and failures
 * are reported through the EventBus fields rather than return values. Birthday video toggles run
 * as per-recipient jobs, so a newer toggle replaces an older one.
 */
package com.valnezo.pnp.ui.menu.recipients

import androidx.lifecycle.viewModelScope
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.data.recipient.LoadMoreData
import com.valnezo.pnp.data.recipient.ObservePagination
import com.valnezo.pnp.data.recipient.ObserveRecipientsWithDetails
import com.valnezo.pnp.data.recipient.ReadCreateRecipientFormId
import com.valnezo.pnp.data.recipient.RemoveRecipientAndUpdate
import com.valnezo.pnp.data.recipient.ToggleBirthdayVideoAllowed
import com.valnezo.pnp.download.DownloadRecipientCertificate
import com.valnezo.pnp.persistence.SelectRecipientsWithDetails
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.AndroidString
import com.valnezo.pnp.ui.helpers.Relay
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
    private val readCreateRecipientFormId: ReadCreateRecipientFormId,
    private val isUserLoggedIn: IsUserLoggedIn,
    scope: CoroutineScope? = null,

    ) : BaseViewModel(scope) {

    /**
     * Receives the failure reason when removeRecipient fails in deleteRecipient.
     */
    val errorEvent = EventBus<UserError>()
    val recipientFormId = EventBus<FormId>()
    val isLoggedIn = EventBus<Boolean>()
    val onRecipientRemoved = EventBus<Unit>()

    /**
     * Holds the latest toggle job for each recipient, so the next toggle for that recipient can
     * cancel it.
     */
    private val pendingToggles = LinkedHashMap<RecipientId, Job>()

    /**
     * Starts as true so the first loadMoreData call always launches a fetch before any pagination
     * has been read.
     */
    private var hasNext: Boolean = true
    /**
     * Built during construction, so the mapping flow is created once and every observer shares it.
     */
    private val relay = Relay(this.scope, observeRecipientsItem())
    /**
     * Must be assigned before downloadCertificate is called, otherwise reading this lateinit
     * property throws.
     */
    lateinit var certificateUrl: ImageUrl.Full
    private fun observeRecipientsItem(): Flow<List<RecipientItem>> {
        return this.observeRecipients.invoke(scope).map { this.toItems(it) }
    }
    private suspend fun toItems(list: List<SelectRecipientsWithDetails>): List<RecipientItem> {
        // An empty list skips the feature flag lookup.
        return if (list.isEmpty()) {
            emptyList()
        } else {
            // Reads the flag once per emission and applies it to every item in that emission.
            val isRecipientCertificateEnabled =
                isFeatureEnabled { it.recipient_certificate }

            list.map { toItem(it, isRecipientCertificateEnabled) }
        }
    }
    fun observeRecipients() = relay.observe()

    fun observePagination() {
        val pagination = observePagination.invoke()
        // A null pagination, or a null or empty page token, means there are no more pages.
        hasNext = !pagination?.pageToken.isNullOrEmpty()
    }

    fun downloadCertificate() {
        downloadRecipientCertificate(certificateUrl)
    }

    fun onToggleBirthdayVideoAllowed(recipient: RecipientId, isAllowed: Boolean) {
        // If previous attempt is cancel the change wont be applied on server.
        pendingToggles[recipient]?.cancel()
        val job = Job()
        Timber.d { "DEBUG_FIREBASE_CRASH : value pendingToggle = " + pendingToggles[recipient] }
        pendingToggles[recipient] = job
        Timber.d { "DEBUG_FIREBASE_CRASH :job reassignment passed" }
        // Runs in a scope made only from this job, so it is cancelled through pendingToggles and
        // not by this view model's scope.
        CoroutineScope(job).launch {
            toggleBirthdayVideoAllowed(recipient, isAllowed)
        }
    }

    /**
     * A certificate is shown only when the feature is enabled and the recipient is not a group.
     */
    private fun toItem(details: SelectRecipientsWithDetails, isRecipientCertificateEnabled: Boolean): RecipientItem {
        val birthdaysDate = formatDate(details.birthday)
        return RecipientItem(
            id = details.id,
            name = details.name,
            avatar = details.picture,
            age = details.birthday?.let { getAge(it) },
            date = birthdaysDate,
            showCertificate = isRecipientCertificateEnabled && !details.isGroup,
            formId = details.formId,
            birthdayDescription = if (birthdaysDate != null) {
                // The non-null assertion holds because birthdaysDate is non-null only when
                // birthday is non-null.
                getNextBirthdaysDate(
                    birthdaysDate,
                    details.birthday!!
                )
            } else {
                null
            },
            birthdayVideoAllowed = details.birthdayVideoAllowed,
            certificateUrl = details.certificateUrl as ImageUrl.Full
        )
    }

    private fun getNextBirthdaysDate(birthdaysDate: String, date: LocalDate): AndroidString {
        // Keeps the text up to and including the comma, so "Jun 10, 2015" becomes "Jun 10,".
        val commaIndex: String = birthdaysDate.substring(0, birthdaysDate.indexOf(",") + 1).trim()
        val currentDate: LocalDate = LocalDate.now()
        // Moves today's date into the birth year. For a birthday of 2015-06-10 and today
        // 2024-03-01, this gives 2015-03-01, which is before the birthday, so the label reads "Jun
        // 10, 2024". If today is 2024-08-01, the label reads "Jun 10, 2025".
        val currentYearBirthdaysDate = currentDate.withYear(date.year)
        return if (currentYearBirthdaysDate.isBefore(date)) AndroidString(
            R.string.mobilebirthday_recipient_lbl,
            commaIndex + " " + currentDate.year
        )
        else AndroidString(
            R.string.mobilebirthday_recipient_lbl,
            commaIndex + " " + (currentDate.year + 1)
        )
    }

    /**
     * Returns true only when a fetch was launched. After the fetch, hasNext is refreshed so later
     * calls can stop.
     */
    fun loadMoreData(): Boolean {
        return if (hasNext) {
            viewModelScope.launch {
                loadMoreData.invoke(this)
                observePagination()
            }
            true
        } else {
            false
        }
    }


    private fun formatDate(date: LocalDate?): String? {
        return date?.let {
            // Uses the default locale's month abbreviation, for example "Jun 05, 2015".
            val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
            formatter.format(it)
        }
    }

    private fun getAge(date: LocalDate): Int {
        // Counts whole years only, so someone born 2015-06-10 is 8 on 2024-03-01.
        return Period.between(date, LocalDate.now()).years
    }

    fun deleteRecipient(id: RecipientId) {
        scope.launch {
            // Success posts onRecipientRemoved, and Failure posts its reason to errorEvent.
            when (val result = removeRecipient.invoke(id)) {
                is Success -> onRecipientRemoved.postEvent()
                is Failure -> errorEvent.postEvent(result.reason)
            }
        }
    }

    fun postRecipientFormId() {
        scope.launch {
            // Posts nothing when the user is not logged in.
            if (isUserLoggedIn()) {
                val response = readCreateRecipientFormId.invoke()
                // Posts FormId(0) when no form id is returned.
                recipientFormId.postEvent(response ?: FormId(0))
            }
        }
    }


}
