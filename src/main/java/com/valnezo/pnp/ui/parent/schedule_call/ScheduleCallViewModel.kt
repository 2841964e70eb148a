/*
 * Runs a call-scheduling screen. On construction it collects the configured country code and loads
 * the country list, and for a schedule call it seeds the selected time and restores it from the
 * saved state registry. The UI receives results through the EventBus fields, and observes a
 * StateStore that holds the loading flag and the visibility of the country-code box.
 * validateNumber checks a number against the selected country's area code. It then hands call data
 * back to the player, shows an error, or creates the call through createPhoneCall.
 */
package com.valnezo.pnp.ui.parent.schedule_call

import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.configuration.ObserveConfig
import com.valnezo.pnp.data.perso.FetchAndUpdateLatestPhoneNumber
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.GetScheduledCallId
import com.valnezo.pnp.data.perso.ObserveLatestPhoneNumber
import com.valnezo.pnp.data.perso.call.CountryDto
import com.valnezo.pnp.data.perso.call.CreateCall
import com.valnezo.pnp.data.perso.call.GetCountries
import com.valnezo.pnp.data.perso.call.SelectedCountryDto
import com.valnezo.pnp.data.perso.call.VerifyPhoneNumber
import com.valnezo.pnp.data.store.call.PendingCallRequestDto
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.BaseViewModel
import com.valnezo.pnp.ui.StateEmitter
import com.valnezo.pnp.ui.parent.perso.CallType
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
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
    scope: CoroutineScope? = null
) : BaseViewModel(scope), StateEmitter<ScheduleViewState> {

    val latestPhoneFetch = EventBus<LatestPhoneNumber>()
    val errorEvent = EventBus<UserError>()
    val showPhoneNumberError = EventBus<PhoneNumberErrorMessage>()
    val setCountriesList = EventBus<ArrayList<String>>()
    val goBack = EventBus<Unit>()
    val goBackToPlayer = EventBus<PendingCallRequestDto>()
    private val stateStore = StateStore(ScheduleViewState())
    /**
     * Assigned from outside this class. validateNumber and getCallData read it, so calling either
     * before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var selectedCountry: SelectedCountryDto
    lateinit var countriesList: List<CountryDto>
    /**
     * Seeded only for CallType.SCHEDULE_CALL. onDateSelected and onTimeSelected dereference it
     * with !!, so with any other call type they throw until something assigns it.
     */
    var selectedTime: ZonedDateTime? = null
    var configCountryCode: String? = null
    var rescheduleCodeNumber: String? = null

    private fun getLatestPhoneNumber(persoId: PersoId){
        scope.launch {
            // The collector keeps running for each emission, so every latest number reaches
            // latestPhoneFetch. Each call launches another collector.
            observeLatestPhoneNumber.invoke(persoId).collect{ latestPhoneNumber ->
                latestPhoneFetch.postEvent(LatestPhoneNumber(
                    latestPhoneNumber.phoneNumber,
                    latestPhoneNumber.latestPhoneNumberCountryCallingCode,
                    latestPhoneNumber.countryCode
                ))
                // Keeps the calling code of the most recent emission.
                rescheduleCodeNumber = latestPhoneNumber.latestPhoneNumberCountryCallingCode
            }
        }
    }

    private fun setActualTime(savedStateRegistry: SavedStateRegistry) {
        val actualDateTime = ZonedDateTime.now()
        selectedTime = actualDateTime

        // The selected time is saved so it survives process recreation
        savedStateRegistry.registerSavedStateProvider(SAVED_STATE_PROVIDER_REGISTERED_KEY, object : SavedStateRegistry.SavedStateProvider {
            // Reads selectedTime when the state is saved, not when the provider is registered, so
            // later date or time picks are the ones saved.
            override fun saveState() = bundleOf(KEY_DATE_TIME_NOW to selectedTime)
        })

        // The bundle is only present after recreation and can be consumed once. A restored time
        // replaces the now-based default set above.
        savedStateRegistry.consumeRestoredStateForKey(SAVED_STATE_PROVIDER_REGISTERED_KEY)?.let { bundle ->
            (bundle.getSerializable(KEY_DATE_TIME_NOW) as ZonedDateTime?)?.let { selectedTime = it }
        }
    }

    /**
     * Launches the two coroutines before the time is seeded, so their results can arrive in any
     * order relative to it.
     */
    init {
        scope.launch {
            observeConfig.invoke().collect {
                configCountryCode = it.countryCode
            }
        }

        scope.launch {
            getCountries.invoke().onSuccess {
                countriesList = it
                setCountriesList.postEvent(ArrayList(countriesList.map { country -> country.name }))
            }.onFailure {
                errorEvent.postEvent(it)
            }
            // Runs after success and after failure, so loading ends either way.
            stateStore.setState { it.copy(loading = false) }
        }

        if(callType == CallType.SCHEDULE_CALL){
            setActualTime(savedStateRegistry)
        }
    }

    /**
     * The month comes zero-based and is shifted by one, so 0 becomes January and 11 becomes
     * December. Seconds, nanoseconds and zone come from now(), and hour and minute come from the
     * previous pick. A day that does not exist in that month throws DateTimeException.
     */
    fun onDateSelected(year: Int, month: Int, day: Int) {
        selectedTime = ZonedDateTime.now()
            .withYear(year)
            .withMonth(month + 1)
            .withDayOfMonth(day).withHour(selectedTime!!.hour).withMinute(selectedTime!!.minute)
    }

    /**
     * Copies the date from the previous selection and replaces only hour and minute, keeping
     * seconds and zone from now().
     */
    fun onTimeSelected(hour: Int, minute: Int) {
        selectedTime = ZonedDateTime.now()
            .withYear(selectedTime!!.year).withMonth(selectedTime!!.monthValue).withDayOfMonth(selectedTime!!.dayOfMonth)
            .withHour(hour).withMinute(minute)
    }

    override fun observeState(): Flow<ScheduleViewState> = stateStore.observe()

    private fun getCallData(
        persoId: PersoId,
        phoneNumberFinal: String,
        scheduledCallId: ScheduledCallId? = null): PendingCallRequestDto{
        // Throws if the selected country has no areaCode.
        return PendingCallRequestDto(persoId = persoId,
            scheduledCallId = scheduledCallId,
            phoneNumber = phoneNumberFinal,
            countryCode = selectedCountry.countryCode.value,
            countryCallingCode = selectedCountry.areaCode!!,
            scheduledTime = selectedTime)
    }

    /**
     * An empty number is rejected before any loading state or network call.
     */
    fun validateNumber(persoId: PersoId, phoneNumber: String, isVerdictUpdate: Boolean) {
        if (phoneNumber.isEmpty()) {
            showPhoneNumberError.postEvent(PhoneNumberErrorMessage.EMPTY)
            return
        }

        scope.launch {
            stateStore.setState { it.copy(loading = true) }
            // Outcomes when verification succeeds: valid with isVerdictUpdate posts
            // goBackToPlayer; invalid posts WRONG; valid without isVerdictUpdate creates the call.
            // After the first branch fails, the second condition is true only for an invalid
            // number.
            verifyPhoneNumber.invoke(selectedCountry.areaCode!!, phoneNumber)
                .onSuccess { isNumberValid ->
                    if(isNumberValid && isVerdictUpdate){
                        // first() takes the current scheduled id from the flow. Loading stays true
                        // on this path.
                        goBackToPlayer.postEvent(getCallData(persoId, phoneNumber, getScheduledCallId.invoke(persoId).first()))
                    } else if(!isNumberValid || isVerdictUpdate){
                        stateStore.setState { it.copy(loading = false) }
                        showPhoneNumberError.postEvent(PhoneNumberErrorMessage.WRONG)
                    } else {
                        createPhoneCall(getCallData(persoId, phoneNumber, getScheduledCallId.invoke(persoId).first()))
                    }
                }.onFailure {
                    stateStore.setState { it.copy(loading = false) }
                    errorEvent.postEvent(it)
                }
        }
    }

    /**
     * On full success loading stays true, and goBack closes the screen instead.
     */
    suspend fun createPhoneCall(pendingCall: PendingCallRequestDto) {
        createCall.invoke(pendingCall).onSuccess {
            // The perso item is fetched only after the call is created; a failure there still
            // posts an error even though the call exists.
            getPersoItem.invoke(pendingCall.persoId).onSuccess {
                goBack.postEvent(Unit)
            }.onFailure {
                errorEvent.postEvent(it)
                stateStore.setState { state -> state.copy(loading = false) }
            }
        }.onFailure {
            // Loading is cleared when creating the call or fetching the perso item fails.
            errorEvent.postEvent(it)
            stateStore.setState { state -> state.copy(loading = false) }
        }
    }

    /**
     * Observation of the latest number starts only after the refresh succeeds.
     */
    fun fetchAndUpdateLatestPhoneNumber(persoId: PersoId) {
        scope.launch {
            fetchAndUpdateLatestPhoneNumber.invoke(persoId).onSuccess {
                getLatestPhoneNumber(persoId)
            }.onFailure {
                errorEvent.postEvent(it)
            }
        }
    }

    fun setCountyCodeNumbersVisibility(hasOneCountyCode: Boolean) {
        // The flag is stored unchanged as the box visibility.
        stateStore.setState { it.copy(countryCodesBoxVisibility = hasOneCountyCode) }
    }

    companion object {
        /**
         * Bundle key for selectedTime inside the saved-state bundle.
         */
        private const val KEY_DATE_TIME_NOW = "KEY_DATE_TIME_NOW"
        /**
         * Registry key under which the provider is registered and the restored bundle is consumed.
         */
        private const val SAVED_STATE_PROVIDER_REGISTERED_KEY = "ScheduleCallViewModel::SavedStateProvider"
    }
}
