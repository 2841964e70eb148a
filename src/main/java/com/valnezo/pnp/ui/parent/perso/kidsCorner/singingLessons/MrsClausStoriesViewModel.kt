/*
 * Loads the Mrs Claus stories list over Volley and publishes the items for the current language as
 * view state. Init first waits for the asset URLs, then creates a request queue and keeps it in a
 * field. fetchJsonFromUrl sends a GET whose success listener parses the response into stateStore,
 * and whose error listener sends the request again a bounded number of times. Observers read state
 * through observeState, and onCleared stops the queue.
 */
package com.valnezo.pnp.ui.parent.perso.kidsCorner.singingLessons

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.Request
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
import com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories.MrsClausStoriesList
import com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories.MrsClausStoriesViewState
import kotlinx.coroutines.launch
import org.json.JSONException
import timber.log.Timber

class MrsClausStoriesViewModel (
    private val context: Context,
    private val localeManager: LocaleManager,
    getAssetUrls: CachingGetAssetUrls,
):
    StateEmitter<MrsClausStoriesViewState>,
    ViewModel() {
    private val stateStore = StateStore(MrsClausStoriesViewState())
    /**
     * Counts consecutive failed requests and is reset to zero after a successful parse.
     */
    var fetchingAttempts: Int = 0
    private var requestQueue: RequestQueue? = null

    init {
        viewModelScope.launch {
            val assetUrls = getAssetUrls()
            val requestQueue = Volley.newRequestQueue(context)
            // Stored so onCleared can stop the queue.
            this@MrsClausStoriesViewModel.requestQueue = requestQueue
            fetchJsonFromUrl(requestQueue, assetUrls)
        }
    }

    private fun fetchJsonFromUrl(requestQueue: RequestQueue, assetUrls: AssetUrls) {
        val url = backendUrl("https://assets.example/mrsclausstories/stories.json")
        viewModelScope.launch {
            val listener = Response.Listener<String> { response ->
                try {
                    val lists = MrsClausStoriesList(response, assetUrls)
                    // Unknown languages fall back to English, and a missing list becomes empty.
                    val itemsList = when (localeManager.language) {
                        "en" -> lists.enList
                        "fr" -> lists.frList
                        "it" -> lists.itList
                        "es" -> lists.esList
                        else -> lists.enList
                    } ?: emptyList()

                    stateStore.setState { it.copy(itemsList.toMutableList(), false) }
                    fetchingAttempts = 0
                } catch (e: JSONException) {
                    // A parse failure is only logged: the state stays as it was, and no retry
                    // follows.
                    Timber.e(e, "Error parsing data for Mrs Claus Stories: $response")
                }
            }

            val errorListener = Response.ErrorListener {
                fetchingAttempts += 1
                // Failures raise the count to 1, 2 and 3, and each of those sends the request
                // again. The fourth failure stops the retries, so at most four requests are made.
                if (fetchingAttempts <= 3) {
                    fetchJsonFromUrl(requestQueue, assetUrls)
                }
            }

            val stringRequest = StringRequest(Request.Method.GET, url, listener, errorListener)
            requestQueue.add(stringRequest)
        }
    }

    override fun onCleared() {
        // Null when the ViewModel is cleared before init has created the queue.
        requestQueue?.stop()
        super.onCleared()
    }

    override fun observeState() = stateStore.observe()
}
