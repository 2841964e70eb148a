package com.valnezo.pnp.ui.main

import android.content.Intent
import android.net.Uri

/** UTM attribution carried by a marketing deep link. */
object CampaignLink {

    /** Set on the intent once its deep-link campaign has been read. */
    private const val EXTRA_REPORTED = "com.valnezo.pnp.CAMPAIGN_REPORTED"

    /** `utm_source` / `utm_medium` / `utm_campaign` present on [link], or null
     *  when the link carries none. Blank values count as absent. */
    fun paramsIn(link: Uri?): Params? {
        link ?: return null
        val source = link.utm("utm_source")
        val medium = link.utm("utm_medium")
        val campaign = link.utm("utm_campaign")
        // The result is null only when all three are empty. For example, only utm_source=x gives
        // Params("x", "", "").
        return if (source.isEmpty() && medium.isEmpty() && campaign.isEmpty()) {
            null
        } else {
            Params(source = source, medium = medium, campaign = campaign)
        }
    }

    /** The campaign on [intent]'s data link, at most once per intent. Null once
     *  read or when absent. */
    fun consume(intent: Intent?): Params? {
        if (intent == null || intent.getBooleanExtra(EXTRA_REPORTED, false)) return null
        val params = paramsIn(intent.data) ?: return null
        // Later consume calls on this same Intent object return null.
        intent.putExtra(EXTRA_REPORTED, true)
        return params
    }

    /**
     * getQueryParameter throws on opaque URIs, and that case is read as absent. Whitespace-only
     * values trim to empty.
     */
    private fun Uri.utm(name: String): String = runCatching { getQueryParameter(name) }.getOrNull()?.trim().orEmpty()

    data class Params(val source: String, val medium: String, val campaign: String)
}
