/*
 * Lets the user pick a country together with one of its dialling area codes from a modal list.
 * When the fragment's view lifecycle starts, it loads the countries. On success it caches them,
 * enables tapping the input and subscribes to the country binder's errors and values; on failure
 * it shows the error. A pick sends the country id to one binder and the area code to the optional
 * second one, and the country binder's value redraws the input text from the cached list.
 */
package com.valnezo.pnp.ui.forms.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.CountryId
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.call.CountryDto
import com.valnezo.pnp.data.perso.call.GetCountries
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.databinding.FormSelectBinding
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.helpers.Item
import com.valnezo.pnp.ui.helpers.StyledText
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.helpers.showSelectModal
import org.koin.android.ext.android.inject

class SelectCountryQuestionView(
    context: Context,
    private val fragment: Fragment,
    private val label: Label?,
    placeholder: String,
    private val countryIdBinder: QuestionViewStateBinder<CountryId>,
    private val areaCodeBinder: QuestionViewStateBinder<String>?,
    private val actionScroll: ((View) -> Unit)? = null
) : BaseQuestionView<FormSelectBinding>(context, FormSelectBinding::inflate, label, countryIdBinder) {

    private val getCountries by fragment.inject<GetCountries>()

    override val scrollToFirstError: ((View) -> Unit)?
        get() = actionScroll

    private val countries = mutableListOf<CountryDto>()

    init {
        // The click handler and binder listeners are attached only after a successful load, so
        // tapping does nothing before then; setSelectedItem needs the cached list to find a name.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val result = getCountries()
            if (result is Success) {
                countries.addAll(result.value)
                binding.selectInput.setOnClickListener { showDialog() }
                setCountryBinderListeners()
            }
            if (result is Failure) {
                fragment.showError(result.reason)
            }
        }
        binding.selectInput.hint = placeholder
    }

    private fun setCountryBinderListeners() {
        countryIdBinder.doOnError(::setError)
        countryIdBinder.doOnValue(::setSelectedItem)
    }

    private fun showDialog() {
        val items = getChoiceItems()

        fragment.showSelectModal(items, titleText = label?.text) {
            // The picked item's original is destructured into the country id and the area code it
            // was built with.
            val (countryId, areaCode) = it
            countryIdBinder.onValueChanged(countryId)
            if (areaCodeBinder != null) {
                areaCodeBinder.onValueChanged(areaCode)
            }
        }
    }

    internal fun setSelectedItem(countryId: CountryId?) {
        // Yields an empty text for a null id or when no country or more than one matches it.
        val name = countries.singleOrNull { it.countryCode == countryId }?.name.orEmpty()
        binding.selectInput.setText(SpannableStringBuilder(name))
    }

    /**
     * Emits one entry per non-null area code: codes "1" and null give one entry, and an empty list
     * gives none.
     */
    private fun getChoiceItems() = countries.fold(mutableListOf<Pair<CountryDto, String>>()) { acc, country ->
        acc.addAll(country.areaCodes.filterNotNull().map { Pair(country, it) })
        acc
    }
        .map { (country, it) ->
            Item.Selectable(
                original = Pair(country.countryCode, it),
                text = label(country, it)
            )
        }

    private fun label(country: CountryDto, code: String): StyledText.Custom {
        return StyledText.Custom {
            append("${country.name} ")
            val blackSemiTransparent = context.getColor(R.color.blackSemiTransparent)
            val foregroundColorSpan = ForegroundColorSpan(blackSemiTransparent)
            // Marks where the name ends, so the grey span covers only "(+code)".
            val position = length
            append("(+$code)")
            setSpan(
                foregroundColorSpan,
                position,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}
