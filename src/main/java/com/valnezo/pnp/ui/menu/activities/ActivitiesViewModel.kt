/*
 * Loads the activities catalogue for the menu screen and exposes it as observable view state.
 * Construction launches a coroutine that resolves asset URLs, creates a Volley queue and requests
 * the catalogue JSON. On success, the list for the current language is chosen, filtered by the
 * user's access and written to the state store. Failed requests re-enter the fetch and share one
 * attempt counter, and onCleared stops the queue.
 */
package com.valnezo.pnp.ui.menu.activities

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.natpryce.Success
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.download.DownloadActivity
import com.valnezo.pnp.network.backendUrl
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONException
import timber.log.Timber

class ActivitiesViewModel(
    private val context: Context,
    private val localeManager: LocaleManager,
    private val getUserProfile: GetProfile,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val downloadActivity: DownloadActivity,
    getAssetUrls: CachingGetAssetUrls,
): ViewModel(), StateEmitter<ActivitiesViewState> {

    /**
     * Each request error increments it and a successful parse resets it to zero. With the check in
     * the error listener, the first request plus at most three retries are sent.
     */
    var fetchingAttempts = 0

    companion object {
        private const val ACTIVITIES_PROD_JSON_URL: String =
            "https://mm.portablenorthpole.com/activities/activities.json"
        private const val ACTIVITIES_BETA_JSON_URL: String =
            "https://mm.portablenorthpole.com/activities/activities.json"
    }

    /**
     * Kept only so onCleared can stop it; it stays null until the init coroutine has resolved the
     * asset URLs.
     */
    private var activitiesQueue: RequestQueue? = null

    private val stateStore: StateStore<ActivitiesViewState> = StateStore(ActivitiesViewState())
    override fun observeState(): Flow<ActivitiesViewState> {
        return stateStore.observe()
    }

    init {
        viewModelScope.launch {
            val assetUrls = getAssetUrls()
            val volleyQueue = Volley.newRequestQueue(context).also { activitiesQueue = it }
            // The same asset URLs are passed unchanged to every retry.
            fetchJsonFromUrl(volleyQueue, assetUrls)
        }
    }

    private fun fetchJsonFromUrl(requestQueue: RequestQueue, assetUrls: AssetUrls) {
        viewModelScope.launch {
            // A JSONException is only logged: the state keeps its previous list and no retry
            // follows, since the counter moves only on request errors.
            val listener = Response.Listener<String> { jsonString ->
                try {
                    val activitiesList = ActivitiesList(jsonString, assetUrls)
                    // The fr, es and it codes pick their own lists and any other code falls back
                    // to English. A null list becomes empty, which clears the shown list.
                    val list = when (localeManager.language) {
                        "fr" -> {
                            activitiesList.frList
                        }
                        "es" -> {
                            activitiesList.esList
                        }
                        "it" -> {
                            activitiesList.itList
                        }
                        else -> {
                            activitiesList.enList
                        }
                    } ?: emptyList()
                    setActivitiesList(list)
                    fetchingAttempts = 0
                } catch (jSONException: JSONException) {
                    Timber.e(jSONException, "Error parsing data for ACtivities: $jsonString")
                }
            }

            // Retry the request up to three times on failure
            val errorListener = Response.ErrorListener {
                // Example: at the fourth consecutive error the counter reaches 4, the check fails
                // and no further request is made.
                fetchingAttempts++
                if (fetchingAttempts <= 3) {
                    fetchJsonFromUrl(requestQueue, assetUrls)
                }
            }

            val stringRequest = StringRequest(Request.Method.GET, backendUrl(ACTIVITIES_PROD_JSON_URL), listener, errorListener)
            requestQueue.add(stringRequest)
        }
    }

    /**
     * For a logged-in user, items whose requiredAccess contains "ACCESS_ACTIVITIES_MP" are removed
     * only when the profile's accesses are non-null and lack UserRole.ACTIVITIES. If the profile
     * call is not a Success, the state is left unchanged.
     */
    private fun setActivitiesList(list: List<ActivitiesItem>) {
        viewModelScope.launch {
            if (isUserLoggedIn()) {
                val profile = getUserProfile()
                if (profile is Success) {
                    val profile = profile.value
                    val filteredList = ArrayList(list)
                    var activitiesFilteredList = list
                    if (filteredList.any { it.requiredAccess.contains("ACCESS_ACTIVITIES_MP") }) {
                        if (profile.accesses != null && !profile.accesses.contains(
                                UserRole.ACTIVITIES)) {
                            activitiesFilteredList = filteredList.filterNot { element ->
                                element.requiredAccess.contains("ACCESS_ACTIVITIES_MP")
                            }
                        }
                    }
                    stateStore.setState { state ->
                        state.copy(list = activitiesFilteredList.toMutableList())
                    }
                }

            } else {
                // Logged-out example: of three items where one needs the marker, two are
                // published.
                val activitiesFilteredList = list.filterNot { element ->
                    element.requiredAccess.contains("ACCESS_ACTIVITIES_MP")
                }
                stateStore.setState { state ->
                    state.copy(list = activitiesFilteredList.toMutableList())
                }
            }
        }
    }

    fun downloadActivity(url: String, filename: String?) {
        downloadActivity.invoke(url, filename)
    }

    override fun onCleared() {
        // Halts the queue's dispatchers; dropping the reference lets the queue go with the view
        // model.
        activitiesQueue?.stop()
        activitiesQueue = null
        super.onCleared()
    }

}
