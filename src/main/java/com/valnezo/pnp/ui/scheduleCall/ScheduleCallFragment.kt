/*
 * Collects a phone number and, for scheduled or rescheduled calls, a date and time, then asks the
 * view model to validate and submit them. The view model drives the screen through one-off events
 * consumed with onEachEvent (country list, latest phone number, previous schedule, errors,
 * navigation) and through a state flow that render applies to the layout. Choosing a country
 * rebuilds the area-code spinner, whose selection is stored in the model and drawn as a prefix in
 * the phone field. The model's selectedTime is shared by the pickers and the labels. The
 * companion's navigate functions build the argument bundle that the callType, persoId and
 * isVerdictUpdate getters read back.
 */
package com.valnezo.pnp.ui.scheduleCall

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.call.CountryDto
import com.valnezo.pnp.data.perso.call.SelectedCountryDto
import com.valnezo.pnp.databinding.FragmentScheduleCallBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerFragment
import com.valnezo.pnp.ui.myCreations.calls.CallType
import com.valnezo.pnp.ui.player.VideoPlayerFragment
import com.valnezo.pnp.ui.setImageUrl
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Has the same value as the literal key that goBackToPlayer writes into the previous back stack
 * entry's saved state.
 */
const val VERDICT_UPDATE_CALL = "VERDICT_UPDATE_CALL"

class ScheduleCallFragment : Fragment(R.layout.fragment_schedule_call) {
    private val binding: FragmentScheduleCallBinding by binding(
        FragmentScheduleCallBinding::bind
    )
    /**
     * callType is read from the arguments, so the model is first built on first access in
     * onViewCreated, when the arguments exist.
     */
    private val model: ScheduleCallViewModel by viewModel { parametersOf(savedStateRegistry, callType) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpToolbar()

        // Labels are filled only when the model already has a time; the pickers later read
        // selectedTime with !!, so they need it set by then.
        model.selectedTime?.let {
            setDefaultDateAndTime(it)
        }

        model.errorEvent.onEachEvent(this) {
            showError(it)
        }

        // A previous number is restored only when both its country code and number are present;
        // otherwise the configured country code is used, if there is one.
        model.latestPhoneFetch.onEachEvent(this) { latestUserPhoneFetch ->
            if (latestUserPhoneFetch.countryCode != null && latestUserPhoneFetch.number != null) {
                setCountry(latestUserPhoneFetch.countryCode)
                binding.phoneNumber.setText(latestUserPhoneFetch.number)
            } else {
                model.configCountryCode?.let { countryCode -> setCountry(countryCode) }
            }
        }

        model.goBack.onEachEvent(this) {
            findNavController().navigateUp()
        }
        model.goBackToPlayer.onEachEvent(this) { updateCall ->
            findNavController().previousBackStackEntry?.savedStateHandle?.set("VERDICT_UPDATE_CALL", updateCall)
            findNavController().navigateUp()
        }

        // Per-type setup runs only after the spinner is filled, because setCountry and the
        // previous schedule look up positions in model.countriesList.
        model.setCountriesList.onEachEvent(this) {
            initCountriesList(binding, it)
            when (callType) {
                CallType.RESCHEDULE -> setPreviousScheduleData(binding)
                CallType.PLACE_CALL -> model.fetchAndUpdateLatestPhoneNumber(persoId)
                CallType.SCHEDULE_CALL -> model.configCountryCode?.let(::setCountry)
            }
        }
        model.showPhoneNumberError.onEachEvent(this) {
            when (it) {
                PhoneNumberErrorMessage.EMPTY -> binding.phoneNumberLayout.error =
                    getString(R.string.call_phone_number_lbl)

                PhoneNumberErrorMessage.WRONG -> binding.phoneNumberLayout.error =
                    getString(R.string.item_number_not_found_lbl)

                else -> {}
            }
            model.showPhoneNumberError.clear()
        }

        model.assets.onEachEvent(this) { assets ->
            binding.image.setImageUrl(assets["place_call_round"])
        }

        // The old error is cleared first, so a stale message does not stay up while the number is
        // checked again.
        binding.callButton.setOnClickListener {
            cleanPhoneNumberError()
            model.validateNumber(persoId, binding.phoneNumber.text.toString(), isVerdictUpdate)
        }

        setUpView(binding)

        // launchWhenStarted collects state only while the view's lifecycle is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            with(model.observeState()) {
                collect {
                    render(binding, it)
                }
            }
        }
    }
    /**
     * Selects the row whose country code matches; a change of selection reaches the listener from
     * initCountriesList, which rebuilds the area codes.
     */
    private fun setCountry(countryCode: String) {
        binding.countries.setSelection(model.countriesList.indexOfFirst { it.countryCode.value == countryCode })
    }

    private fun cleanPhoneNumberError() {
        binding.phoneNumberLayout.error = ""
    }

    /**
     * updateDateLabel reads model.selectedTime itself, so only the hour and minute are passed on
     * here.
     */
    private fun setDefaultDateAndTime(date: ZonedDateTime) {
        updateDateLabel(binding)
        updateTimeLabel(binding, date.hour, date.minute)
    }

    /**
     * While a request is pending the button is disabled, so it cannot be sent twice; the area-code
     * controls are hidden when the country has a single code.
     */
    private fun render(binding: FragmentScheduleCallBinding, state: ScheduleViewState) {
        with(binding) {
            progressBar.isVisible = state.isPending
            callButton.isEnabled = !state.isPending

            countyCodeIcon.isVisible = !state.hasOneCountryCode
            countryCodes.isVisible = !state.hasOneCountryCode
            countryCodeLine.isVisible = !state.hasOneCountryCode
        }
    }

    /**
     * Reschedule shares the schedule layout; its stored values are filled in later by
     * setPreviousScheduleData once the countries arrive.
     */
    private fun setUpView(binding: FragmentScheduleCallBinding) {
        when (callType) {
            CallType.PLACE_CALL -> setUpPlaceCallView(binding)
            CallType.SCHEDULE_CALL -> setUpScheduleView(binding)
            CallType.RESCHEDULE -> setUpRescheduleView()
        }
    }

    private fun setUpRescheduleView() {
        setUpScheduleView(binding)
    }

    private fun setUpScheduleView(binding: FragmentScheduleCallBinding) {
        initDatePicker(binding)
        initTimePicker(binding)
        binding.toolbar.setTitle(getString(R.string.mycreations_schedulecall_btn))
        binding.callButton.text = getString(R.string.mycreations_schedulecall_btn)
        binding.info.text = getString(R.string.mobile_schedulewindow2_lbl)
    }

    /**
     * The titles, the info text with the recipient, and the hidden date and time inputs are
     * applied only when the recipient event arrives.
     */
    private fun setUpPlaceCallView(binding: FragmentScheduleCallBinding) {
        model.readPersoRecipient(persoId)
        model.recipient.onEachEvent(this) {
            binding.toolbar.setTitle(getString(R.string.mycreations_placenow_btn))
            binding.callButton.text = getString(R.string.mycreations_placenow_btn)
            binding.info.text = getString(R.string.call_ok_call_lbl, it)
            binding.date.isGone = true
            binding.dateTitle.isGone = true
            binding.time.isGone = true
            binding.timeTitle.isGone = true
        }
    }

    /**
     * Restores the country, number and time of the stored call; the time is moved to the device
     * zone and saved as selectedTime so the pickers open on it, and the stored area code is kept
     * in rescheduleCodeNumber until the area-code spinner is rebuilt.
     */
    private fun setPreviousScheduleData(binding: FragmentScheduleCallBinding) {
        model.observeScheduledCall(persoId)
        model.scheduledCall.onEachEvent(this) { scheduledCallData ->
            setCountry(scheduledCallData.scheduledCallCode!!)

            with(binding) {
                phoneNumber.setText(scheduledCallData.phoneNumber)

                val zonedTime = scheduledCallData.time!!.atZone(ZoneId.systemDefault())
                model.selectedTime = zonedTime

                updateDateLabel(binding)
                updateTimeLabel(binding, zonedTime.hour, zonedTime.minute)
            }
            model.rescheduleCodeNumber = scheduledCallData.countryCode
        }
    }

    /**
     * The dialog is in 24-hour mode (last argument true), while the label uses the 12-hour "hh:mm
     * a" format.
     */
    private fun initTimePicker(binding: FragmentScheduleCallBinding) {
        with(binding) {
            time.setOnClickListener {
                val timePicker = TimePickerDialog(
                    requireContext(),
                    getTimePickerListener(),
                    model.selectedTime!!.hour,
                    model.selectedTime!!.minute,
                    true
                )
                timePicker.show()
            }
        }
    }

    /**
     * Returns early when the fragment's view is gone, because binding is used below. The check
     * uses selectedTime's date, so a past hour on a future day is kept. Example: at 14:30 today,
     * choosing 14:10 gives 14:31.
     */
    private fun getTimePickerListener() = TimePickerDialog.OnTimeSetListener { timePicker, hour, min ->
        if (view == null) return@OnTimeSetListener
        var hourOfTheDay = hour
        var minute = min
        // A time in the past is moved to the next minute
        if ((model.selectedTime ?: ZonedDateTime.now()).withHour(hour).withMinute(min) < ZonedDateTime.now()) {
            val nextMinute = ZonedDateTime.now().plusMinutes(1)
            hourOfTheDay = nextMinute.hour
            minute = nextMinute.minute
        }
        // Writes the adjusted time back to the dialog's picker.
        timePicker.hour = hourOfTheDay
        timePicker.minute = minute

        // The model is updated before the label, and both get the adjusted values.
        model.onTimeSelected(hourOfTheDay, minute)
        updateTimeLabel(binding, hourOfTheDay, minute)
    }

    private fun updateTimeLabel(
        binding: FragmentScheduleCallBinding,
        selectedHour: Int,
        selectedMinutes: Int
    ) {
        // For example, 9 and 5 format as "09:05 AM" in an English locale.
        val format = DateTimeFormatter.ofPattern("hh:mm a", Locale.getDefault())
        binding.time.setText(LocalTime.of(selectedHour, selectedMinutes).format(format))
    }

    /**
     * The picker's month is zero-based and goes to onDateSelected unchanged; the dialog opens with
     * monthValue - 1 to match.
     */
    private fun initDatePicker(binding: FragmentScheduleCallBinding) {
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            model.onDateSelected(year, monthOfYear, dayOfMonth)
            updateDateLabel(binding)
        }

        binding.date.setOnClickListener {
            DatePickerDialog(
                requireContext(), dateSetListener, model.selectedTime!!.year,
                model.selectedTime!!.monthValue - 1, model.selectedTime!!.dayOfMonth
            ).apply {
                // Setting minDate one second before now blocks earlier days but keeps today
                // selectable.
                datePicker.minDate = System.currentTimeMillis() - 1000
                show()
            }
        }
    }

    private fun updateDateLabel(binding: FragmentScheduleCallBinding) {
        // Produces the full month name, a dot, the unpadded day and the four-digit year.
        val myFormat = SimpleDateFormat("MMMM. d, yyyy", Locale.getDefault())
        binding.date.setText(myFormat.format(model.selectedTime!!.toInstant().toEpochMilli()))
    }

    private fun setUpToolbar() {
        binding.toolbar.setup(this)
        binding.toolbar.setTitle(getString(R.string.mobile_schedulewindow1_tle))
    }

    /**
     * Spinner items are country names. A selection is mapped back to its CountryDto by name, and
     * first throws if no entry in model.countriesList has that name.
     */
    private fun initCountriesList(
        binding: FragmentScheduleCallBinding,
        countriesList: ArrayList<String>
    ) {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item, countriesList
        )
        binding.countries.adapter = adapter
        binding.countries.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                val selectedCountry = adapter.getItem(i)
                val selectedCountryDto = model.countriesList
                    .first { it.name == selectedCountry }
                initCountriesCodesList(binding, selectedCountryDto)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun initCountriesCodesList(
        binding: FragmentScheduleCallBinding,
        selectedCountry: CountryDto
    ) {
        // For example, a country whose areaCodes holds one entry hides the area-code controls
        // through the view state; two entries show them.
        val hasOneCountryCode = selectedCountry.areaCodes.size == 1
        model.setCountyCodeNumbersVisibility(hasOneCountryCode)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item, selectedCountry.areaCodes
        )
        binding.countryCodes.adapter = adapter
        // The first area code is stored at once, so the model and the field prefix are set before
        // the area spinner's own listener fires; areaCodes[0] needs a non-empty list.
        storeSelectedCountry(binding, SelectedCountryDto(selectedCountry.areaCodes[0], selectedCountry.countryCode, selectedCountry.name))
        binding.countryCodes.onItemSelectedListener =
            object : OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    val selectedCode = adapter.getItem(i)
                    val selectedCountryDto = selectedCountry.areaCodes
                        .first { it == selectedCode }.let {
                            SelectedCountryDto(it, selectedCountry.countryCode, selectedCountry.name)
                        }
                    storeSelectedCountry(binding, selectedCountryDto)
                    // After any area-code selection, a pending reschedule code is applied once.
                    setRescheduleCodeNumberIfExist(binding, selectedCountry)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
    }

    private fun setRescheduleCodeNumberIfExist(binding: FragmentScheduleCallBinding, selectedCountry: CountryDto) {
        model.rescheduleCodeNumber?.let {
            // For example, a stored "+44" becomes "44" and is looked up among the area codes;
            // clearing it afterwards lets later user choices stand.
            binding.countryCodes.setSelection(selectedCountry.areaCodes.indexOf(it.removePrefix("+")))
            model.rescheduleCodeNumber = null
        }
    }

    private fun storeSelectedCountry(binding: FragmentScheduleCallBinding, selectedCountryDto: SelectedCountryDto) {
        model.selectedCountry = selectedCountryDto
        // PrefixEditText appends a space, so area code "33" is drawn as "+33 ".
        binding.phoneNumber.setPrefix("+${selectedCountryDto.areaCode}")
    }

    /**
     * Read from the arguments on each access. On API 33 and above the typed getSerializable is
     * used, and below it an untyped call with a safe cast. A missing or mistyped value makes !!
     * throw.
     */
    private val callType: CallType
        get() {
            val arguments = requireArguments()
            val callType = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("KEY_CALL_TYPE", CallType::class.java)
            } else {
                arguments.getSerializable("KEY_CALL_TYPE") as? CallType
            }
            return callType!!
        }
    private val persoId: PersoId
        get() {
            val arguments = requireArguments()
            val persoId = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(PERSO_ID, PersoId::class.java)
            } else {
                arguments.getSerializable(PERSO_ID) as? PersoId
            }
            return persoId!!
        }
    /**
     * Bundle.getBoolean returns false when the key is absent.
     */
    private val isVerdictUpdate: Boolean get() = requireArguments().getBoolean(IS_VERDICT_UPDATE)
    companion object {
        private const val PERSO_ID = "KEY_PERSO_ID"
        private const val IS_VERDICT_UPDATE = "IS_VERDICT_UPDATE"

        // The video player route sets the verdict flag to true and the audio player route sets it
        // to false; otherwise the two bundles are the same.
        fun navigate(fragment: VideoPlayerFragment, callType: CallType, persoId: PersoId) {
            fragment.findNavController().navigateSafe(R.id.action_videoPlayer_to_scheduleCall, bundleOf(
                PERSO_ID to persoId,
                "KEY_CALL_TYPE" to callType,
                IS_VERDICT_UPDATE to true
            ))
        }

        fun navigate(fragment: AudioPlayerFragment, callType: CallType, persoId: PersoId) {
            fragment.findNavController().navigateSafe(R.id.action_audioPlayer_to_scheduleCall, bundleOf(
                PERSO_ID to persoId,
                "KEY_CALL_TYPE" to callType,
                IS_VERDICT_UPDATE to false
            ))
        }
    }
}
