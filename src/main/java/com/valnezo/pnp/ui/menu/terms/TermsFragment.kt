/*
 * Shows the terms menu screen, sets up its toolbar and fills the list with a TermsAdapter. A
 * tapped row comes back as a Terms value, which is mapped to a URL string resource and opened as a
 * web page.
 */
package com.valnezo.pnp.ui.menu.terms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentTermsBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.openWebPage

class TermsFragment : Fragment(R.layout.fragment_terms) {

    private val binding by binding(FragmentTermsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setup(this)

        binding.termsList.adapter = TermsAdapter(::onTermClick)
    }

    private fun onTermClick(term: Terms) {
        // This when is exhaustive, so adding a Terms constant will not compile until it gets a URL
        // here.
        val url = when (term) {
            Terms.TERMS_OF_USE -> R.string.term_of_service_url
            Terms.TERMS_OF_SALE -> R.string.term_of_sale_url
            Terms.PRIVACY_POLICY -> R.string.privacy_url
            Terms.NOTICE_AT_COLLECTION -> R.string.notice_at_collection_url
        }
        val link = getString(url)
        requireContext().openWebPage(link)
    }
}
