/*
 * Shows a form for scheduling, rescheduling or placing an immediate call for a perso, with
 * country, area-code, date and time pickers and a phone field. The call type and perso id arrive
 * in the argument bundle built by the companion navigate functions. The view model supplies the
 * countries list, stored numbers, errors, navigation events and view state, which onViewCreated
 * subscribes to before wiring the call button. Selecting a country rebuilds the area-code spinner
 * and stores a SelectedCountryDto in the model, which also sets the phone field's prefix.
 */
package com.valnezo.pnp.ui.parent.schedule_call

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.ObserveScheduledCall
import com.valnezo.pnp.data.perso.ReadPersoRecipient
import com.valnezo.pnp.data.perso.call.CountryDto
import com.valnezo.pnp.data.perso.call.SelectedCountryDto
import com.valnezo.pnp.databinding.FragmentScheduleCallBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.showError
import com.valnezo.pnp.ui.parent.perso.AudioPlayerFragment
import com.valnezo.pnp.ui.parent.perso.CallType
import com.valnezo.pnp.ui.parent.perso.VideoPlayerFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Key for the call request put into the previous back-stack entry's saved state; onViewCreated
 * writes it under the same literal.
 */
const val VERDICT_UPDATE_CALL = "VERDICT_UPDATE_CALL"

class ScheduleCallFragment :
    BaseTrackableFragment(R.layout.fragment_schedule_call) {

    /**
     * Read from the arguments on every access; the cast throws if KEY_CALL_TYPE is missing or
     * holds another type.
     */
    private val callType get() = requireArguments().getSerializable("KEY_CALL_TYPE") as CallType

    internal val binding by binding(FragmentScheduleCallBinding::bind)
    /**
     * Koin passes the saved-state registry and the call type to the view model when it is first
     * accessed.
     */
    internal val model by viewModel<ScheduleCallViewModel> { parametersOf(savedStateRegistry, callType) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpToolbar()

        // Fills the date and time labels only when the model already holds a time.
        model.selectedTime?.let { time -> setDefaultDateAndTime(time) }

        onEachEvent(model.errorEvent) { error -> showError(error) }

        onEachEvent(model.latestPhoneFetch) { latestPhoneNumber ->
            val countryCode = latestPhoneNumber.countryCode
            val number = latestPhoneNumber.number
            // Prefill needs both the country code and the number. If either is null, only the
            // configured country is selected and the phone field is left as it is.
            if (countryCode != null && number != null) {
                setCountry(countryCode)
                binding.phoneNumber.setText(number)
            } else model.configCountryCode?.let{ setCountry(it) }
        }

        onEachEvent(model.goBack) { findNavController().navigateUp() }

        // The request is set in the previous entry's SavedStateHandle before popping back, so that
        // screen can read it after it resumes.
        onEachEvent(model.goBackToPlayer) { callRequest ->
            findNavController().previousBackStackEntry?.savedStateHandle?.set("VERDICT_UPDATE_CALL", callRequest)
            findNavController().navigateUp()
        }

        onEachEvent(model.setCountriesList) { countries ->
            initCountriesList(binding, countries)
            when (callType) {
                CallType.SCHEDULE_CALL -> model.configCountryCode?.let { setCountry(it) }
                CallType.RESCHEDULE -> setPreviousScheduleData(binding)
                // The fetched number comes back through the latestPhoneFetch event handled above.
                CallType.PLACE_CALL -> model.fetchAndUpdateLatestPhoneNumber(getPersoId())
            }
        }

        onEachEvent(model.showPhoneNumberError) { error ->
            when (error) {
                PhoneNumberErrorMessage.EMPTY -> binding.phoneNumberLayout.error = getString(R.string.call_phone_number_lbl)
                PhoneNumberErrorMessage.WRONG -> binding.phoneNumberLayout.error = getString(R.string.item_number_not_found_lbl)
            }
        }

        binding.callButton.setOnClickListener {
            // Clears the previous error first so only the outcome of this validation is shown; the
            // verdict-update flag from the arguments is passed along with the number.
            cleanPhoneNumberError()
            model.validateNumber(getPersoId(), phoneNumber.text.toString(), isVerdictUpdate())
        }

        setUpView(binding)

        // launchWhenStarted suspends collection while the view is below the started state.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            model.observeState().collect { state ->
                render(binding, state)
            }
        }
    }

    /**
     * While pending, the progress bar shows and the call button is disabled, so the request can't
     * be sent twice. With a single area code, the area-code spinner, its icon and its line are
     * hidden.
     */
    internal fun render(binding: FragmentScheduleCallBinding, state: ScheduleViewState) {
        binding.progressBar.visibility = if (state.isPending) View.VISIBLE else View.GONE
        binding.callButton.isEnabled = !state.isPending

        binding.countyCodeIcon.isVisible = !state.hasOneCountryCode
        binding.countryCodes.isVisible = !state.hasOneCountryCode
        binding.countryCodeLine.isGone = state.hasOneCountryCode
    }

    private fun setUpToolbar() {
        binding.toolbar.setup(this)
        binding.toolbar.setTitle(getString(R.string.mobile_schedulewindow1_tle))
    }

    private fun setUpView(binding: FragmentScheduleCallBinding) {
        when (callType) {
            // RESCHEDULE uses the same layout as SCHEDULE_CALL; it differs only in the prefill
            // done by setPreviousScheduleData.
            CallType.RESCHEDULE -> setUpRescheduleView()
            CallType.PLACE_CALL -> setUpPlaceCallView(binding)
            CallType.SCHEDULE_CALL -> setUpScheduleView(binding)
        }
    }

    private fun setUpScheduleView(binding: FragmentScheduleCallBinding) {
        initDatePicker(binding)
        initTimePicker(binding)

        binding.toolbar.setTitle(getString(R.string.mycreations_schedulecall_btn))
        binding.callButton.text = getString(R.string.mycreations_schedulecall_btn)
        binding.info.text = getString(R.string.mobile_schedulewindow2_lbl)
    }

    private fun setUpPlaceCallView(binding: FragmentScheduleCallBinding) {
        val readPersoRecipient: ReadPersoRecipient by inject()
        // The recipient lookup runs in a view-lifecycle coroutine. Date and time fields are hidden
        // because a placed call happens now.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.toolbar.setTitle(getString(R.string.mycreations_placenow_btn))
            binding.callButton.text = getString(R.string.mycreations_placenow_btn)
            binding.info.text = getString(R.string.call_ok_call_lbl, readPersoRecipient(getPersoId()).value)

            binding.date.visibility = View.GONE
            binding.dateTitle.visibility = View.GONE
            binding.time.visibility = View.GONE
            binding.timeTitle.visibility = View.GONE
        }
    }

    private fun setUpRescheduleView() {
        setUpScheduleView(binding)
    }

    internal fun setCountry(countryCode: String) {
        // Changing the selection lets the countries listener rebuild the area-code spinner for the
        // matched country.
        binding.countries.setSelection(
            model.countriesList.indexOfFirst { it.countryCode.value == countryCode }
        )
    }

    /**
     * Restores country, number, date and time on each emission of the scheduled call. A scheduled
     * call must carry a code and a time, or the non-null assertions throw.
     */
    private fun setPreviousScheduleData(binding: FragmentScheduleCallBinding) {
        val observePerso by inject<ObserveScheduledCall>()
        viewLifecycleOwner.lifecycleScope.launch {
            observePerso(getPersoId()).collect{ call ->
                setCountry(call.scheduledCallCode!!)
                binding.phoneNumber.setText(call.phoneNumber)
                val zonedTime = call.time!!.atZone(ZoneId.systemDefault())
                // Stored in the model so the pickers open at this time and updateDateLabel can
                // read it.
                model.selectedTime = zonedTime
                updateDateLabel(binding)
                updateTimeLabel(binding, zonedTime.hour, zonedTime.minute)
                // Kept so that, once the area-code spinner reports a selection,
                // setRescheduleCodeNumberIfExist can select this code and then clear it.
                model.rescheduleCodeNumber = call.countryCode
            }
        }
    }

    private val phoneNumber get() = binding.phoneNumber

    private fun cleanPhoneNumberError() {
        binding.phoneNumberLayout.error = ""
    }

    internal fun updateTimeLabel(binding: FragmentScheduleCallBinding, hour: Int, minute: Int) {
        // 12-hour clock with an AM/PM marker; for example, hour 14 and minute 5 give 02:05 PM in
        // an English locale.
        val pattern = "hh:mm a"
        val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
        binding.time.setText(LocalTime.of(hour, minute).format(formatter))
    }

    internal fun updateDateLabel(binding: FragmentScheduleCallBinding) {
        val myFormat = "MMMM. d, yyyy"
        // Formats model.selectedTime as epoch millis in the default time zone, so selectedTime
        // must be non-null here.
        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
        binding.date.setText(sdf.format(model.selectedTime!!.toInstant().toEpochMilli()))
    }

    private fun setDefaultDateAndTime(time: ZonedDateTime) {
        updateDateLabel(binding)
        updateTimeLabel(binding, time.hour, time.minute)
    }

    private fun initDatePicker(binding: FragmentScheduleCallBinding) {
        val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            model.onDateSelected(year, monthOfYear, dayOfMonth)
            updateDateLabel(binding)
        }

        binding.date.setOnClickListener {
            // monthValue is one-based, while the dialog expects zero-based months; for example,
            // March (3) opens the dialog at 2. selectedTime must already be set.
            val datePicker = DatePickerDialog(
                requireContext(),
                listener,
                model.selectedTime!!.year,
                model.selectedTime!!.monthValue - 1,
                model.selectedTime!!.dayOfMonth,
            )
            // Past dates can't be picked; today stays selectable
            datePicker.datePicker.minDate = System.currentTimeMillis() - 1000
            datePicker.show()
        }
    }

    private fun initTimePicker(binding: FragmentScheduleCallBinding) {
        binding.time.setOnClickListener {
            // The final argument opens the dialog in 24-hour mode, while the label uses a 12-hour
            // pattern.
            val timePicker =
                TimePickerDialog(
                    requireContext(), timePickerListener(),
                    model.selectedTime!!.hour, model.selectedTime!!.minute, true
                )
            timePicker.show()
        }
    }

    private fun timePickerListener() =
        TimePickerDialog.OnTimeSetListener { timePicker: TimePicker, hour: Int, minute: Int ->
            model.onTimeSelected(hour, minute)
            // The label is built from the dialog values directly, not read back from the model.
            updateTimeLabel(binding, hour, minute)
        }

    private fun initCountriesList(
        binding: FragmentScheduleCallBinding,
        list: ArrayList<String>,
    ) {
        // The countries spinner lists names only; each selection is mapped back to its CountryDto
        // by name.
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            list,
        )
        binding.countries.adapter = adapter
        binding.countries.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long,
            ) {
                val selected = adapter.getItem(p2)
                // The first entry with a matching name wins, so duplicate names resolve to the
                // earliest; first throws if nothing matches.
                val countryDto =
                    model.countriesList.first { it.name == selected }
                initCountriesCodesList(binding, countryDto)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
    }

    private fun initCountriesCodesList(
        binding: FragmentScheduleCallBinding,
        countryDto: CountryDto,
    ) {
        val sizeIsOne = countryDto.areaCodes.size == 1
        // A single area code sets the model state that hides the area-code spinner.
        model.setCountyCodeNumbersVisibility(sizeIsOne)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            countryDto.areaCodes,
        )
        binding.countryCodes.adapter = adapter
        // The first area code is stored at once, so a prefix appears before the area-code spinner
        // reports any selection. areaCodes must not be empty, or index 0 throws.
        storeSelectedCountry(
            binding,
            SelectedCountryDto(
                countryDto.areaCodes[0],
                countryDto.countryCode,
                countryDto.name,
            ),
        )
        binding.countryCodes.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long,
            ) {
                val selected = adapter.getItem(p2)
                val code = countryDto.areaCodes.first { it == selected }
                storeSelectedCountry(
                    binding,
                    SelectedCountryDto(
                        code,
                        countryDto.countryCode,
                        countryDto.name,
                    ),
                )
                // Runs after every area-code selection; for a reschedule it replaces the default
                // first code with the saved one.
                setRescheduleCodeNumberIfExist(binding, countryDto)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
    }

    private fun setRescheduleCodeNumberIfExist(
        binding: FragmentScheduleCallBinding,
        dto: CountryDto,
    ) {
        model.rescheduleCodeNumber?.let {
            // The saved code may carry a leading plus, and "+44" becomes "44" to match the list.
            // Clearing it afterwards means the re-triggered selection and later user choices are
            // not overridden.
            binding.countryCodes.setSelection(dto.areaCodes.indexOf(it.removePrefix("+")))
            model.rescheduleCodeNumber = null
        }
    }

    private fun storeSelectedCountry(
        binding: FragmentScheduleCallBinding,
        dto: SelectedCountryDto,
    ) {
        model.selectedCountry = dto
        // The plus is added for display, since codes are matched against the list without it.
        binding.phoneNumber.setPrefix("+${dto.areaCode}")
    }

    /**
     * Throws if the argument is missing, because the cast target is non-null.
     */
    private fun getPersoId() = requireArguments().getSerializable(PERSO_ID) as PersoId

    private fun isVerdictUpdate() = requireArguments().getBoolean(IS_VERDICT_UPDATE)

    companion object {

        private const val PERSO_ID = "KEY_PERSO_ID"
        private const val IS_VERDICT_UPDATE = "IS_VERDICT_UPDATE"

        // The audio player opens the form with IS_VERDICT_UPDATE false, and the video player
        // variant below sets it true. Both bundles use the keys read back by callType, getPersoId
        // and isVerdictUpdate.
        fun navigate(
            fragment: AudioPlayerFragment,
            callType: CallType,
            persoId: PersoId,
        ) {
            fragment.findNavController().navigateSafe(
                R.id.action_audioPlayer_to_scheduleCall,
                bundleOf(
                    PERSO_ID to persoId,
                    "KEY_CALL_TYPE" to callType,
                    IS_VERDICT_UPDATE to false,
                ),
            )
        }

        fun navigate(
            fragment: VideoPlayerFragment,
            callType: CallType,
            persoId: PersoId,
        ) {
            fragment.findNavController().navigateSafe(
                R.id.action_videoPlayer_to_scheduleCall,
                bundleOf(
                    PERSO_ID to persoId,
                    "KEY_CALL_TYPE" to callType,
                    IS_VERDICT_UPDATE to true,
                ),
            )
        }
    }

}
