/*
 * Loads the singing-lessons list once the cached asset URLs are available. A Volley GET fetches a
 * JSON file, which is parsed together with those URLs. The list for the current language is picked
 * and published through the state store that observeState exposes. Network failures re-issue the
 * same request, counted in fetchingAttempts, which a successful parse resets. The request queue is
 * created in init and stopped in onCleared.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.singing_lessons

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.StateEmitter
import com.valnezo.pnp.ui.parent.perso.kids_corner.bed_time_stories.SingingItem
import com.valnezo.pnp.ui.parent.perso.kids_corner.bed_time_stories.SingingLessonsList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONException
import timber.log.Timber

class SingingLessonsViewModel(
    private val context: Context,
    private val localeManager: LocaleManager,
    getAssetUrls: CachingGetAssetUrls
) : ViewModel(), StateEmitter<SingingLessonsViewState> {
    /**
     * Counts consecutive network failures across retries; it is shared by every request this view
     * model issues and set back to 0 after a successful parse.
     */
    var fetchingAttempts = 0
    private val stateStore = StateStore(SingingLessonsViewState())
    /**
     * Kept only so onCleared can stop it; it stays null until the init coroutine has fetched the
     * asset URLs.
     */
    private var volleyQueue: RequestQueue? = null

    init {
        viewModelScope.launch {
            val assetUrls = getAssetUrls()
            val volleyRequestQueue = Volley.newRequestQueue(context)
            volleyQueue = volleyRequestQueue
            fetchJsonFromUrl(volleyRequestQueue, assetUrls)
        }
    }

    private fun fetchJsonFromUrl(requestQueue: RequestQueue, assetUrls: AssetUrls) {
        viewModelScope.launch {
            // Never reassigned, so a null list for the chosen language yields an empty itemList.
            var existingItemList: List<SingingItem> = emptyList()
            val stringRequest = StringRequest(
                Request.Method.GET, "https://media.example/karaoke/karaoke.json",
                { response ->
                    val parsedResult = try {
                        SingingLessonsList(response, assetUrls)
                    } catch (e: JSONException)
                    {
                        Timber.e(e, "Error parsing data for Singing Lessons: $response")
                        // A parse failure leaves state untouched and does not count as an attempt,
                        // so it is not retried.
                        return@StringRequest
                    }

                    // Languages without their own list fall back to English
                   val  allItemLIst = when (localeManager.getLanguage()) {
                        "es" -> parsedResult.esList ?: existingItemList
                        "fr" -> parsedResult.frList ?: existingItemList
                        "it" -> parsedResult.itList ?: existingItemList
                        else -> parsedResult.enList ?: existingItemList
                    }

                    stateStore.setState {
                        it.copy(isLoading = false, itemList = allItemLIst)
                    }
                    fetchingAttempts = 0;
                },
                {
                    // Retry the request up to three times on failure
                    fetchingAttempts++;
                   // Example: the fourth consecutive failure makes the count 4 and stops, so at
                   // most four requests go out in a row.
                   if(fetchingAttempts<=3){
                       fetchJsonFromUrl(requestQueue, assetUrls)
                   }
                }
            )
            requestQueue.add(stringRequest)
        }
    }

    override fun onCleared() {
        volleyQueue?.stop()
        volleyQueue = null
        super.onCleared()
    }

    override fun observeState(): Flow<SingingLessonsViewState> = stateStore.observe()
}
