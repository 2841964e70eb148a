/*
 * Drives a call-scheduling screen: it loads the country list, asset URLs and config country code
 * at start, verifies a phone number for the chosen country, and then either creates the call or
 * hands the call request back. One-off results go to the screen through the EventBus fields, while
 * the pending flag and the single-code flag live in stateStore and are exposed by observeState.
 * The screen must assign selectedCountry before validateNumber runs. selectedTime must be non-null
 * before onDateSelected or onTimeSelected runs. For schedule calls, selectedTime starts at
 * construction time and survives recreation through the saved-state registry.
 */
package com.valnezo.pnp.ui.scheduleCall

import android.annotation.SuppressLint
import android.os.Build
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.ObserveConfig
import com.valnezo.pnp.data.perso.FetchAndUpdateLatestPhoneNumber
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.GetScheduledCallId
import com.valnezo.pnp.data.perso.ObserveLatestPhoneNumber
import com.valnezo.pnp.data.perso.ObserveScheduledCall
import com.valnezo.pnp.data.perso.ReadPersoRecipient
import com.valnezo.pnp.data.perso.call.CountryDto
import com.valnezo.pnp.data.perso.call.CreateCall
import com.valnezo.pnp.data.perso.call.GetCountries
import com.valnezo.pnp.data.perso.call.SelectedCountryDto
import com.valnezo.pnp.data.perso.call.VerifyPhoneNumber
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.persistence.perso.SelectScheduledCall
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import com.valnezo.pnp.ui.myCreations.calls.CallType
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ScheduleCallViewModel(
    savedStateRegistry: SavedStateRegistry,
    callType: CallType,
    private val getScheduledCallId: GetScheduledCallId,
    private val verifyPhoneNumber: VerifyPhoneNumber,
    private val getCountries: GetCountries,
    private val createCall: CreateCall,
    private val getPersoItem: GetPersoItem,
    private val fetchAndUpdateLatestPhoneNumber: FetchAndUpdateLatestPhoneNumber,
    private val observeConfig: ObserveConfig,
    private val observeLatestPhoneNumber: ObserveLatestPhoneNumber,
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val readPersoRecipient: ReadPersoRecipient,
    private val observeScheduledCall: ObserveScheduledCall,

    scope: CoroutineScope? = null
) : BaseViewModel(scope), StateEmitter<ScheduleViewState> {

    /**
     * Each bus carries a one-off event to the screen rather than lasting state; the screen
     * collects them.
     */
    val latestPhoneFetch = EventBus<LatestPhoneNumber>()
    val errorEvent = EventBus<UserError>()
    val showPhoneNumberError = EventBus<PhoneNumberErrorMessage>()
    val setCountriesList = EventBus<ArrayList<String>>()
    val goBack = EventBus<Unit>()
    val goBackToPlayer = EventBus<PendingCallRequestDto>()
    val assets = EventBus<AssetUrls>()
    val recipient = EventBus<String>()
    val scheduledCall = EventBus<SelectScheduledCall>()
    /**
     * The default state is cleared to isPending = false once the country list load finishes,
     * whichever way it ends.
     */
    private val stateStore = StateStore(initialState = ScheduleViewState())
    /**
     * This field is overwritten on every config emission, so it holds the latest value seen and
     * stays null until the first one arrives.
     */
    var configCountryCode: String? = null
    /**
     * This property is assigned only when getCountries succeeds, so reading it after a failed or
     * unfinished load throws.
     */
    lateinit var countriesList: List<CountryDto>
    /**
     * This value is passed as delayedAt in every call request. It stays null unless the call type
     * is SCHEDULE_CALL.
     */
    var selectedTime: ZonedDateTime? = null
    /**
     * The latest observed phone-number calling code is stored here, updated on every emission from
     * getLatestPhoneNumber.
     */
    var rescheduleCodeNumber: String? = null
    /**
     * The screen must assign this before validateNumber or getCallData runs, or the access throws.
     */
    lateinit var selectedCountry: SelectedCountryDto


    init {
        // This collection runs for the lifetime of the scope, not just once.
        this.scope.launch {
            observeConfig()
                .collect {
                    configCountryCode = it.countryCode
                }
        }
        this.scope.launch {
            when (val result = getCountries()) {
                is Success -> {
                    countriesList = result.value
                    setCountriesList.postEvent(
                        ArrayList<String>().apply {
                            // The names keep the order of countriesList, so a position in the
                            // posted list picks the same CountryDto.
                            countriesList.map {
                                add(it.name)
                            }
                        }
                    )
                }

                is Failure -> errorEvent.postEvent(result.reason)
            }
            // This step runs after both branches, so the loading state is lifted even when the
            // countries could not be loaded.
            stateStore.setState {
                it.copy(
                    isPending = false
                )
            }
        }
        this.scope.launch {
            assets.postEvent(cachingGetAssetUrls())
        }
        // For other call types selectedTime stays null, so the call request carries no delay.
        if (callType == CallType.SCHEDULE_CALL) {
            setActualTime(savedStateRegistry)
        }
    }

    override fun observeState(): Flow<ScheduleViewState> {
        return stateStore.observe()
    }

    @SuppressLint("NewApi")
    private suspend fun createPhoneCall(data: PendingCallRequestDto) {
        // On success the perso item is reloaded before leaving the screen; loading is cleared when
        // creating the call or reloading the perso item fails.
        when (val result = createCall(data)) {
            is Success -> {
                // On success isPending stays true while goBack is posted.
                when (val result = getPersoItem(data.persoId)) {
                    is Success -> {
                        goBack.postEvent(Unit)
                    }

                    is Failure -> {
                        errorEvent.postEvent(result.reason)
                        stateStore.setState { it.copy(isPending = false) }
                    }
                }
            }

            is Failure -> {
                errorEvent.postEvent(result.reason)
                stateStore.setState {
                    it.copy(
                        isPending = false
                    )
                }

            }
        }

    }

    /**
     * This method seeds selectedTime with the current time. It registers a provider that saves
     * that time, then replaces it with a time restored from an earlier instance when one exists.
     */
    private fun setActualTime(
        savedStateRegistry: SavedStateRegistry,
    ) {
        val now = ZonedDateTime.now()
        selectedTime = now

        // The saved bundle keeps the time taken here, not later selections
        savedStateRegistry.registerSavedStateProvider(KEY_SAVED_STATE_SCHEDULE_TIME) {
            bundleOf(Pair(KEY_DATE_TIME_NOW, now))
        }

        // Consume restored state
        val state = savedStateRegistry.consumeRestoredStateForKey(KEY_SAVED_STATE_SCHEDULE_TIME)
        // Restored state exists only after recreation; on a first launch the consume returns null
        // and selectedTime keeps now.
        state?.let {
            @Suppress("DEPRECATION")
            val serializable =
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable(KEY_DATE_TIME_NOW, ZonedDateTime::class.java)
                } else {
                    it.getSerializable(KEY_DATE_TIME_NOW) as? ZonedDateTime
                }
            serializable?.let {
                selectedTime = serializable
            }
        }
    }

    /**
     * An empty number is rejected at once without a coroutine. Otherwise loading is shown and the
     * number is checked against the selected country's area code. A valid number with
     * isVerdictUpdate true posts the request to goBackToPlayer without creating a call, and
     * loading stays on. A valid number with isVerdictUpdate false creates the call. An invalid
     * number posts WRONG in either mode, and a verification failure posts the error.
     */
    fun validateNumber(
        persoId: PersoId,
        phoneNumber: String,
        isVerdictUpdate: Boolean
    ) {
        if (phoneNumber.isEmpty()) {
            showPhoneNumberError.postEvent(PhoneNumberErrorMessage.EMPTY)
        } else {
            scope.launch {
                stateStore.setState {
                    it.copy(
                        isPending = true
                    )
                }
                // A null areaCode in the selected country throws here inside the coroutine.
                val verdict = verifyPhoneNumber(selectedCountry.areaCode!!, phoneNumber)
                when (verdict) {
                    is Success -> {
                        when {
                            verdict.value && isVerdictUpdate -> {
                                goBackToPlayer.postEvent(
                                    getCallData(
                                        persoId,
                                        phoneNumber,
                                        getScheduledCallId(persoId).first()
                                    )
                                )
                            }
                            verdict.value && !isVerdictUpdate ->
                                createPhoneCall(
                                    getCallData(
                                        persoId,
                                        phoneNumber,
                                        getScheduledCallId(persoId).first()
                                    )
                                )

                            !verdict.value && !isVerdictUpdate -> {
                                stateStore.setState {
                                    it.copy(isPending = false)
                                }
                                showPhoneNumberError.postEvent(PhoneNumberErrorMessage.WRONG)

                            }

                            else -> {
                                stateStore.setState {
                                    it.copy(isPending = false)
                                }
                                showPhoneNumberError.postEvent(PhoneNumberErrorMessage.WRONG)
                            }
                        }
                    }

                    is Failure -> {
                        val reason = verdict.reason
                        stateStore.setState {
                            it.copy(
                                isPending = false
                            )
                        }
                        errorEvent.postEvent(reason)
                    }
                }
            }
        }
    }

    /**
     * The country fields and delay are read from the current selection at call time. The null
     * default for scheduledCallId applies only when a caller omits it.
     */
    @SuppressLint("NewApi")
    private fun getCallData(
        persoId: PersoId,
        phoneNumber: String,
        scheduledCallId: ScheduledCallId? = null
    ): PendingCallRequestDto {
        return PendingCallRequestDto(
            persoId = persoId,
            scheduledCallId = scheduledCallId,
            phoneNumber = phoneNumber,
            countryCode = selectedCountry.countryCode.value,
            countryCallingCode = selectedCountry.areaCode!!,
            delayedAt = selectedTime
        )
    }

    /**
     * The month arrives zero-based and is shifted by one, so month = 11 gives December. Hour and
     * minute are kept from the previous selectedTime, which must be non-null. Seconds, nanoseconds
     * and zone come from the current clock.
     */
    fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        selectedTime =
            ZonedDateTime.now().withYear(year).withMonth(month + 1).withDayOfMonth(dayOfMonth)
                .withHour(selectedTime!!.hour).withMinute(selectedTime!!.minute)
    }

    /**
     * The date parts are carried over from the previous selectedTime, which must be non-null.
     * Seconds, nanoseconds and zone again come from now.
     */
    fun onTimeSelected(hour: Int, minute: Int) {
        selectedTime = ZonedDateTime.now().withYear(selectedTime!!.year).withMonth(
            selectedTime!!.monthValue
        ).withDayOfMonth(selectedTime!!.dayOfMonth).withHour(hour).withMinute(minute)

    }

    /**
     * The latest number is refreshed first, and the stored value is observed only after that
     * succeeds. Each successful call starts another observation.
     */
    fun fetchAndUpdateLatestPhoneNumber(
        persoId: PersoId,
    ) {
        scope.launch {
            when (val result = fetchAndUpdateLatestPhoneNumber.invoke(persoId)) {
                is Success -> {
                    getLatestPhoneNumber(persoId)
                }

                is Failure -> {
                    errorEvent.postEvent(result.reason)
                }
            }
        }

    }


    /**
     * Every emission is posted as a LatestPhoneNumber, and only after that is rescheduleCodeNumber
     * updated.
     */
    private fun getLatestPhoneNumber(
        persoId: PersoId
    ) {
        scope.launch {
            observeLatestPhoneNumber(persoId).collect { persoVersionDto ->
                latestPhoneFetch.postEvent(
                    LatestPhoneNumber(
                        number = persoVersionDto.phoneNumber,
                        countryCallingCode = persoVersionDto.latestPhoneNumberCountryCallingCode,
                        countryCode = persoVersionDto.countryCode
                    )
                )
                rescheduleCodeNumber = persoVersionDto.latestPhoneNumberCountryCallingCode
            }
        }
    }

    /**
     * This flag only changes the view state; the view-model logic does not read it.
     */
    fun setCountyCodeNumbersVisibility(hasOneCode: Boolean) {
        stateStore.setState {
            it.copy(
                hasOneCountryCode = hasOneCode
            )
        }
    }

    fun readPersoRecipient(id: PersoId) {
        scope.launch {
            // The value of the read result is posted as the recipient.
            recipient.postEvent(readPersoRecipient.invoke(id).value)
        }
    }

    fun observeScheduledCall(id: PersoId) {
        scope.launch {
            observeScheduledCall.invoke(id).collect {
                // Null emissions are skipped, so the screen only sees existing scheduled calls.
                if (it != null) scheduledCall.postEvent(it)
            }

        }
    }
}


/**
 * The first key names the provider in the SavedStateRegistry, and the second is the bundle key for
 * the saved time.
 */
private const val KEY_SAVED_STATE_SCHEDULE_TIME = "ScheduleCallViewModel::SavedStateProvider"
private const val KEY_DATE_TIME_NOW = "KEY_DATE_TIME_NOW"
