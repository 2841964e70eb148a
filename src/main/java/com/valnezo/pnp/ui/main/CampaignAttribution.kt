package com.valnezo.pnp.ui.main

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.valnezo.pnp.analytics.AnalyticsConsent
import com.valnezo.pnp.analytics.AnalyticsFacade

/** Deep-link campaign attribution that respects analytics consent: a campaign
 *  is logged right away when consent is granted, held until the consent prompt
 *  is answered, and dropped when consent was declined. */
class CampaignAttribution(
    private val preferences: SharedPreferences,
    private val consent: AnalyticsConsent,
    private val analytics: AnalyticsFacade,
) {
    /** Route a campaign link per current consent: log it now if granted,
     *  otherwise hold it until the prompt is answered. */
    fun report(campaign: CampaignLink.Params, isFirstAppOpen: Boolean) {
        when {
            // Granted is checked first, so only an answered but not granted consent reaches the
            // declined branch.
            consent.isGranted -> log(campaign, isFirstAppOpen)
            !consent.isAnswered -> hold(campaign, isFirstAppOpen)
            else -> Unit // declined; nothing to emit, nothing held
        }
    }

    /** If a campaign event is held, drop the stored copy and emit it when the
     *  user consented. */
    fun onConsentAnswered(granted: Boolean) {
        // Nothing held makes this a no-op, so a second answer never emits again.
        val held = held() ?: return
        // clear() empties the whole preferences file, so it must hold only the campaign keys.
        preferences.edit { clear() }
        if (granted) log(held.first, isFirstAppOpen = held.second)
    }

    /** Stores the campaign; the first-app-open flag stays set once any held
     *  link had it. */
    private fun hold(campaign: CampaignLink.Params, isFirstAppOpen: Boolean) {
        // A held first-open link followed by a later ordinary link keeps the flag true, while the
        // later link's UTM values replace the stored ones.
        val wasFirstOpen = isFirstAppOpen || held()?.second == true
        preferences.edit {
            putString(KEY_SOURCE, campaign.source)
            putString(KEY_MEDIUM, campaign.medium)
            putString(KEY_CAMPAIGN, campaign.campaign)
            putBoolean(KEY_FIRST_APP_OPEN, wasFirstOpen)
        }
    }

    private fun log(campaign: CampaignLink.Params, isFirstAppOpen: Boolean) = if (isFirstAppOpen) {
        analytics.logDynamicLinkFirstAppOpen(campaign.source, campaign.medium, campaign.campaign)
    } else {
        analytics.logDynamicLinkAppOpen(campaign.source, campaign.medium, campaign.campaign)
    }

    private fun held(): Pair<CampaignLink.Params, Boolean>? {
        // The source key marks a held campaign. hold() always writes it, even as an empty string,
        // so only a missing key means nothing is held.
        val source = preferences.getString(KEY_SOURCE, null) ?: return null
        return CampaignLink.Params(
            source = source,
            medium = preferences.getString(KEY_MEDIUM, null).orEmpty(),
            campaign = preferences.getString(KEY_CAMPAIGN, null).orEmpty(),
        ) to preferences.getBoolean(KEY_FIRST_APP_OPEN, false)
    }

    companion object {
        private const val PREFS_FILE = "campaign_attribution_prefs"
        private const val KEY_SOURCE = "source"
        private const val KEY_MEDIUM = "medium"
        private const val KEY_CAMPAIGN = "campaign"
        private const val KEY_FIRST_APP_OPEN = "first_app_open"

        fun create(context: Context, consent: AnalyticsConsent, analytics: AnalyticsFacade) = CampaignAttribution(
            preferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE),
            consent = consent,
            analytics = analytics,
        )
    }
}
