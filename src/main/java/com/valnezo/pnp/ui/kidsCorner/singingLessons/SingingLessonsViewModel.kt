/*
 * Loads the singing lesson catalogue and exposes it as a state flow. On creation it resolves asset
 * URLs, builds a Volley request queue and sends a GET for a JSON file. The success callback parses
 * the file, picks the list for the current language and publishes it through the state store.
 * Network errors send the request again a limited number of times, and the queue is stopped when
 * the view model is cleared.
 */
package com.valnezo.pnp.ui.kidsCorner.singingLessons

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.network.backendUrl
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.helpers.StateEmitter
import com.valnezo.pnp.ui.parent.perso.kidsCorner.bedTimeStories.SingingLessonsList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONException
import timber.log.Timber

class SingingLessonsViewModel(
    private val context: Context,
    private val localeManager: LocaleManager,
    getAssetUrls: CachingGetAssetUrls,
) : ViewModel(), StateEmitter<SingingLessonsViewState> {
    private val stateStore = StateStore(SingingLessonsViewState())
    /**
     * Counts failed downloads in a row and is reset only after a response has been parsed and
     * published, so a parse failure does not reset it.
     */
    var fetchingAttempts = 0
    private var requestQueue: RequestQueue? = null

    init {
        viewModelScope.launch {
            val assetUrls = getAssetUrls()
            val requestQueue = Volley.newRequestQueue(context)
            // Stored in a field so that onCleared can stop this queue.
            this@SingingLessonsViewModel.requestQueue = requestQueue
            fetchJsonFromUrl(requestQueue, assetUrls)
        }
    }

    private fun fetchJsonFromUrl(requestQueue: RequestQueue, assetUrls: AssetUrls) {
        viewModelScope.launch {
            val url = backendUrl("https://media.example/karaoke/karaoke.json")
            val listener = Response.Listener<String> { response ->
                val singingLessonsList: SingingLessonsList
                try {
                    // On malformed JSON the error is logged and the state stays unchanged, with no
                    // retry.
                    singingLessonsList = SingingLessonsList(response, assetUrls)
                } catch (e: JSONException) {
                    Timber.e(e, "Error parsing data for Singing Lessons: $response")
                    return@Listener
                }
                // Any language other than fr, es or it falls back to English, and a missing list
                // becomes empty.
                val list = when (localeManager.getLanguage()) {
                    "fr" -> singingLessonsList.frList
                    "es" -> singingLessonsList.esList
                    "it" -> singingLessonsList.itList
                    else -> singingLessonsList.enList
                }.orEmpty()
                stateStore.setState {
                    copy(
                        isLoading = false,
                        itemList = list
                    )
                }
                fetchingAttempts = 0
            }
            // Retry the download a limited number of times on network errors
            val errorListener = Response.ErrorListener {
                fetchingAttempts++
                if (fetchingAttempts <= 3) {
                    fetchJsonFromUrl(requestQueue, assetUrls)
                }
            }
            val jsObjRequest = StringRequest(
                com.android.volley.Request.Method.GET, url, listener, errorListener
            )
            requestQueue.add(jsObjRequest)
        }
    }

    override fun onCleared() {
        // Null when cleared before the init coroutine assigned it, and then nothing is stopped.
        requestQueue?.stop()
        super.onCleared()
    }

    override fun observeState(): Flow<SingingLessonsViewState> {
        return stateStore.observe()
    }
}
