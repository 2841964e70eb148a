/*
 * Lets the user pick a country, together with one of its dialling area codes, from a searchable
 * modal. Once the view's lifecycle is started, the country list is fetched. Only on success does
 * the input become clickable and the binder listeners get attached. Each country is expanded into
 * one choice per area code. Picking one sends the country code to countryIdBinder and the area
 * code to the optional areaCodeBinder, while the field text is set only through countryIdBinder's
 * value callback.
 */
package com.valnezo.pnp.ui.parent.create_perso.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.lifecycleScope
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.CountryId
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.call.CountryDto
import com.valnezo.pnp.data.perso.call.GetCountries
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.databinding.FormSelectBinding
import com.valnezo.pnp.ui.Item
import com.valnezo.pnp.ui.StyledText
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoPageFragment
import com.valnezo.pnp.ui.parent.create_perso.QuestionViewStateBinder
import com.valnezo.pnp.ui.showError
import com.valnezo.pnp.ui.showSelectModal
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

class SelectCountryQuestionView(
    context: Context,
    private val fragment: CreatePersoPageFragment,
    private val label: Label?,
    placeholder: String,
    private val countryIdBinder: QuestionViewStateBinder<CountryId>,
    private val areaCodeBinder: QuestionViewStateBinder<String>?
) :
    BaseQuestionView<FormSelectBinding>(
        context,
        FormSelectBinding::inflate,
        label,
        countryIdBinder
    ) {

    /**
     * Resolved lazily without synchronization on first access, which happens inside the coroutine
     * below.
     */
    private val getCountries: GetCountries by fragment.inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Filled once on a successful fetch and left empty on failure.
     */
    private val countries: MutableList<CountryDto> = mutableListOf()

    init {
        // launchWhenStarted suspends the block while the view lifecycle is below STARTED and
        // cancels it when that lifecycle is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val countriesDto = getCountries()
            if (countriesDto is Success) {
                countries.addAll(countriesDto.value)
                binding.selectInput.setOnClickListener {
                    showDialog()
                }
                setCountryBinderListeners()
            }
            // On failure the error is shown, and the input never gets a click listener or binder
            // listeners.
            if (countriesDto is Failure) {
                fragment.showError(countriesDto.reason)
            }

        }
        // Set immediately, without waiting for the fetch.
        binding.selectInput.hint = placeholder
    }

    /**
     * A country with area codes "1" and "2" yields two items that share its country code, and a
     * country with no area codes yields none.
     */
    private fun getChoiceItems(): List<Item.Selectable<Pair<CountryId, String>>> {
        val countriesWithAreaCode: MutableList<Pair<CountryDto, String>> = mutableListOf()

        countries.forEach { country: CountryDto ->
            countriesWithAreaCode.addAll(country.areaCodes.map { Pair(country, it) })
        }

        return countriesWithAreaCode.map { countryDtoAndAreaCode: Pair<CountryDto, String> ->
            val country = countryDtoAndAreaCode.first
            val areaCode = countryDtoAndAreaCode.second
            Item.Selectable(
                value = Pair(country.countryCode, areaCode),
                label = label(country, areaCode)
            )
        }
    }

    /**
     * startSpan records where the area code begins, so the grey span covers exactly "(+code)" and
     * not the name.
     */
    private fun label(country: CountryDto, areaCode: String): StyledText.Custom {
        return StyledText.Custom {
            append("${country.name} ")
            val colorSpan = ForegroundColorSpan(
                context.getColor(R.color.blackSemiTransparent)
            )
            val startSpan = length
            append("(+$areaCode)")
            setSpan(colorSpan, startSpan, length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Attached only after countries is filled, so setSelectedItem can look up names.
     */
    private fun setCountryBinderListeners() {
        countryIdBinder.doOnError(::setError)
        countryIdBinder.doOnValue(::setSelectedItem)
    }

    private fun setSelectedItem(countryId: CountryId?) {
        // Only an unambiguous match is shown; no match or several matches clear the field
        val countryName =
            countries.singleOrNull { it.countryCode == countryId }?.name.orEmpty()
        binding.selectInput.setText(SpannableStringBuilder(countryName))
    }

    private fun showDialog() {
        // The callback destructures the chosen pair, and when areaCodeBinder is null only the
        // country is recorded.
        fragment.showSelectModal(getChoiceItems(), label?.text, searchable = true) { (countryId, areaCode) ->
            countryIdBinder.onValueChanged(countryId)
            areaCodeBinder?.onValueChanged(areaCode)
        }
    }
}
