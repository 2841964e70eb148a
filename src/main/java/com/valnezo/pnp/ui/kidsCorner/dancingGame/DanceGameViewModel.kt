/*
 * Holds the dance game screen's state: it checks whether the user has dance access, downloads the
 * dance catalogue with Volley, and publishes free and premium lists through the state store. After
 * each successful download it lists the recorded dance videos on disk and starts collecting FFmpeg
 * events to keep that list current. The video list lives in its own LiveData, apart from the view
 * state. Each video's stars and thumbnail are looked up by id in dancesList. That list is only
 * filled by a successful download, so a lookup before then gets the defaults.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.configuration.GetCountryCode
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.network.backendUrl
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.helpers.StateEmitter
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.DanceStoreItem
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.DanceStoreParentList
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.FFmpegStateChangeStatus
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.OUTPUT_DIR
import com.valnezo.pnp.ui.kidsCorner.dancingGame.myVideos.MyDanceVideoItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONException
import timber.log.Timber

class DanceGameViewModel(
    private val isFeatureEnabled: IsFeatureEnabled,
    private val ffmpegStateChangeEventBus: FFmpegStateChangeStatus,
    private val getCountryCode: GetCountryCode,
    private val context: Context,
    private val billingRepository: BillingRepository
) : ViewModel(), StateEmitter<DanceGameViewState>{

    private val stateStore: StateStore<DanceGameViewState> = StateStore(DanceGameViewState())
    /**
     * Premium items come first, then free ones. This is the lookup source for each video's stars
     * and thumbnail, and it stays empty until a download parses.
     */
    private var dancesList = mutableListOf<DanceStoreItem>()
    /**
     * Written with postValue, so it can be updated from the coroutine and callback threads used
     * below.
     */
    val myVideosList = MutableLiveData<List<MyDanceVideoItem>>(mutableListOf())

    val goToMyVideo: EventBus<Boolean> = EventBus()
    val countryCode: EventBus<String> = EventBus()

    /**
     * Set to true only after a catalogue download parses; fetchingAttempts goes back to zero at
     * the same point.
     */
    var initialized = false
    var fetchingAttempts = 0

    /**
     * Built on first use; the init call and every retry pass this same queue along.
     */
    private val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(context) }

    init {
        initViewModel()
    }

    fun billingPurchaseSuccess(): EventBus<Unit> = billingRepository.purchaseSuccess

    /**
     * Loading and access are set before the request goes out, so observers see the spinner and the
     * access flag while the download runs.
     */
    fun initViewModel() {
        viewModelScope.launch {
            // One queue is shared by every init call and its retries.
            val queue = requestQueue
            val hasAccess = isFeatureEnabled { it.dance_game }
            stateStore.setState { copy(isLoading = true, hasDanceAccess = hasAccess) }
            fetchJsonFromUrl(hasAccess, queue)
        }
    }

    /**
     * Volley calls both listeners on the main thread. The success path replaces the whole view
     * state, and the error path schedules a retry.
     */
    fun fetchJsonFromUrl(hasAccess: Boolean, queue: RequestQueue) {
        viewModelScope.launch {
            val stringRequest = StringRequest(
                Request.Method.GET, backendUrl("https://media.example/dances/dances.json"),
                { response ->

                    val parsedResult: DanceStoreParentList

                    try {
                        parsedResult = DanceStoreParentList(response)
                    } catch (e: JSONException) {
                        Timber.e(e, "Error parsing data for Dance Game: $response")
                        // A parse failure returns without touching state, so isLoading stays true,
                        // and no retry follows because the error listener is not called.
                        return@StringRequest
                    }

                    var tmpFreeItemList = mutableListOf<DanceStoreItem>()
                    var tmpPremiumItemList = mutableListOf<DanceStoreItem>()

                    // With access, both lists must be present; if either is null the premium list
                    // stays empty. Example: free [a, b] and premium [c] give premium [a, b, c] and
                    // an empty free list.
                    if (hasAccess) {
                        val premiumList = parsedResult.premiumItemList
                        val freeList = parsedResult.freeItemList

                        // With access every dance is listed as premium, free ones first
                        if (premiumList != null && freeList != null) {
                            val allItems = freeList.toMutableList()
                            allItems.addAll(premiumList)
                            tmpPremiumItemList = allItems
                        }
                    } else {
                        parsedResult.freeItemList?.let {
                            tmpFreeItemList = it.toMutableList()
                        }

                        parsedResult.premiumItemList?.let {
                            tmpPremiumItemList = it.toMutableList()
                        }
                    }

                    // Cleared first so that a later successful fetch does not leave duplicates
                    // from an earlier one.
                    dancesList.clear()
                    dancesList.addAll(tmpPremiumItemList)

                    if (tmpFreeItemList.isNotEmpty()) {
                        dancesList.addAll(tmpFreeItemList)
                    }

                    // Runs after dancesList is filled, so star and thumbnail lookups can find the
                    // downloaded items.
                    refreshMyVideos()

                    // Builds a fresh state instead of copying, so any other fields return to their
                    // defaults.
                    stateStore.setState {
                        DanceGameViewState(
                            isLoading = false,
                            hasDanceAccess = hasAccess,
                            freeItemList = tmpFreeItemList,
                            premiumItemList = tmpPremiumItemList
                        )
                    }

                    initialized = true
                    fetchingAttempts = 0
                },
                {
                    // Retry the download a limited number of times
                    fetchingAttempts++
                    if (fetchingAttempts <= 3) {
                        fetchJsonFromUrl(stateStore.currentState.hasDanceAccess, queue)
                    }

                }
            )

            queue.add(stringRequest)
        }
    }

    fun getCountryCode() {
        viewModelScope.launch {
            getCountryCode.invoke().collect {
                // A null result is posted as an empty string, so observers always get a non-null
                // value.
                countryCode.postEvent(it?.countryCode ?: "")
            }
        }
    }

    /**
     * The first post shows what is on disk now. The collector then keeps the list in step: a start
     * marks the file as in creation, a cancel deletes it, and a finish clears the mark. Start and
     * finish also ask the UI to open My Videos.
     */
    private fun refreshMyVideos() {
        myVideosList.postValue(getItemsFromFile())
        viewModelScope.launch {
            ffmpegStateChangeEventBus.observe().collect {
                if (it != null) {
                    when (it.event) {
                        FFmpegStateChangeStatus.Event.FFMPEG_START -> {
                            setItemInCreation(it.fileInCreation, true)
                            goToMyVideo.postEvent(true)
                        }
                        FFmpegStateChangeStatus.Event.FFMPEG_CANCEL -> {
                            onDeleteConfirmed(it.fileInCreation)
                        }
                        FFmpegStateChangeStatus.Event.FFMPEG_FINISH -> {
                            setItemInCreation(it.fileInCreation, false)
                            goToMyVideo.postEvent(true)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun getItemsFromFile(): MutableList<MyDanceVideoItem> {
        // Only names containing "dance" count. A missing directory or an empty result gives an
        // empty list.
        val danceFiles = getOutPutFileDir()?.listFiles()?.filter { it.name.contains("dance") }
        if (!danceFiles.isNullOrEmpty()) {
            val myVideosList = getOutPutFileDir()?.listFiles()
                ?.filter { it.name.contains("dance") }
                ?.map {
                    // File names hold the capture date after the first "_" and the dance id after the last "d"
                    val sdf = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault())
                    // A name with no "_" throws here. For the id, a last segment "d12.mp4" becomes
                    // "12.mp4" after the last "d", then "12", then 12; a non-number throws
                    // NumberFormatException.
                    val date = sdf.parse(it.name.split("_")[1])
                    val id = it.name.split("_").last().split("d").last().split(".").first().toInt()
                    MyDanceVideoItem(
                        date = date!!,
                        starsColors = getStarsInfoFromId(id).firstOrNull()?.color ?: "FF9800",
                        starsNumber = getStarsInfoFromId(id).firstOrNull()?.number ?: 1,
                        videoUrl = it.absolutePath,
                        thumbnail = getThumbnailFromId(id).firstOrNull()
                    )
                }?.toMutableList()

            // Sorted by date, oldest first.
            myVideosList?.sortWith(Comparator { o1, o2 ->
                o1.date.compareTo(o2.date)
            })

            return myVideosList!!
        }

        return mutableListOf()
    }

    /**
     * The list is rebuilt from disk on each call. If no entry matches the path, for example when
     * FFmpeg has not written the file yet, an item is built from the path itself, using the same
     * name rules.
     */
    private fun setItemInCreation(path: String, value: Boolean) {
        viewModelScope.launch {
            val list = getItemsFromFile()

            val res = list.firstOrNull { it.videoUrl == path }
            if (res != null) {
                res.isInCreation = value
                this@DanceGameViewModel.myVideosList.postValue(list)
            } else {
                // As in getItemsFromFile, an id not in dancesList gets the default stars and no
                // thumbnail.
                SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).parse(path.split("_")[1])?.let { date ->
                    val id = path.split("_").last().split("d").last().split(".").first().toInt()
                    list.add(
                        MyDanceVideoItem(
                            date = date,
                            starsColors = getStarsInfoFromId(id).firstOrNull()?.color ?: "FF9800",
                            starsNumber = getStarsInfoFromId(id).firstOrNull()?.number ?: 1,
                            videoUrl = path,
                            thumbnail = getThumbnailFromId(id).firstOrNull(),
                            isInCreation = value
                        )
                    )
                    this@DanceGameViewModel.myVideosList.postValue(list)
                }
            }
        }
    }

    /**
     * Files are matched by absolute path. The list is refreshed only if a file matched and was
     * deleted; a missing directory does nothing.
     */
    fun onDeleteConfirmed(path: String) {
        getOutPutFileDir()?.listFiles()?.let { files ->
            val file = files.filter { it.absolutePath == path }
            if (file.isNotEmpty() && file.first().delete()) {
                this.myVideosList.postValue(getItemsFromFile())
            }
        }
    }

    /**
     * Returns an empty list when no dance has this id. A matching item whose colour is null
     * throws.
     */
    private fun getStarsInfoFromId(id: Int): List<StarsInfo> =
        dancesList.filter { it.id == id }.map {
            StarsInfo(
                it.itemStarsColour!!,
                it.itemStars
            )
        }

    private fun getOutPutFileDir(): File? {
        // Callers treat a null return, meaning the path is missing or is not a directory, as
        // having no videos.
        val outputFileDir = File("${context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path}" + OUTPUT_DIR)
        return if (outputFileDir.exists() && outputFileDir.isDirectory) {
            outputFileDir
        } else null
    }

    private fun getThumbnailFromId(id: Int): List<String?> =
        dancesList.filter { it.id == id }.map { it.thumbnail?.horizontalThumbnail }

    data class StarsInfo(val color: String, val number: Int)

    /**
     * Stops the queue's dispatchers so no further queued requests are handled after the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        requestQueue.stop()
        super.onCleared()
    }

    override fun observeState(): Flow<DanceGameViewState> {
        return stateStore.observe()
    }
}
