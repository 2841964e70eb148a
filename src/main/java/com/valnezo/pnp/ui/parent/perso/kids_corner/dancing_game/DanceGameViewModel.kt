/*
 * Fetches the dance catalogue over HTTP with Volley, splits it into free and premium lists
 * according to a feature check, and publishes them as DanceGameViewState through a StateStore. The
 * same catalogue is kept in dancesList so that recorded videos found in the movies output
 * directory can get a star colour, star count and thumbnail by dance id. myVideosList is rebuilt
 * from that directory and updated as FFmpeg start, finish and cancel events arrive. Construction
 * starts the fetch through initViewModel, and onCleared stops the shared request queue.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.StateEmitter
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_store.DanceStoreItem
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_store.DanceStoreParentList
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.ffmpeg.FFmpegStateChangeStatus
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.my_videos.MyDanceVideoItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONException
import timber.log.Timber

class DanceGameViewModel(
    private val isFeatureEnabled: IsFeatureEnabled,
    private val ffmpegStateChangeEventBus: FFmpegStateChangeStatus,
    private val context: Context
) :
    ViewModel(), StateEmitter<DanceGameViewState> {

    /**
     * The single source of view state; it is changed only by the copy calls in initViewModel and
     * in the fetch response, and observeState exposes it.
     */
    private val stateStore = StateStore(DanceGameViewState())

    data class StarsInfo(
        val color: String,
        val number: Int,
        )

    /**
     * Counts failed catalogue requests in a row: failures raise it to 1, 2 and 3 with a retry each
     * time, and the fourth failure stops retrying, so one cycle makes at most four requests; a
     * success resets it to 0.
     */
    var fetchingAttempts = 0

    /**
     * Lookup table for video items; while it is empty, every lookup falls back to the default
     * colour, one star and a null thumbnail.
     */
    private var dancesList: MutableList<DanceStoreItem> = mutableListOf()

    val myVideosList: MutableLiveData<List<MyDanceVideoItem>> = MutableLiveData(mutableListOf())
    val goToMyVideo = EventBus<Boolean>()

    /**
     * Set only after a response parses successfully; nothing shown here sets it back to false.
     */
    var initialized = false

    /**
     * Created on first access, which is the first initViewModel call from init.
     */
    private val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(context) }

    init {
        initViewModel()
    }

    //region <MyVideos>

    // File names carry the creation date as their second "_" part and the dance id after the last "d".
    private fun getItemsFromFile():MutableList<MyDanceVideoItem> {
        // Returns an empty list when the directory is missing or holds no name containing "dance".
        val itemsFromDir = getOutPutFileDir()?.listFiles()?.filter { it.name.contains("dance") }.orEmpty()
        if (itemsFromDir.isNullOrEmpty()) return mutableListOf()

        // For a name such as "dance_<yyyyMMdd-HHmmss>_d7.mp4", the second "_" part is parsed as
        // the date, and the last part "d7.mp4" is split after its last "d" into "7.mp4" and cut at
        // the first "." to give id 7.
        return getOutPutFileDir()?.listFiles()?.filter { it.name.contains("dance") }
            ?.map { file ->
                MyDanceVideoItem(
                    SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).parse(file.name.split("_")[1])!!,
                    getStarsInfoFromId(file.name.split("_").last().split("d").last().split(".").first().toInt()).firstOrNull()?.color ?: "FF9800",
                    getStarsInfoFromId(file.name.split("_").last().split("d").last().split(".").first().toInt()).firstOrNull()?.number ?: 1,
                    file.absolutePath,
                    getThumbnailFromId(file.name.split("_").last().split("d").last().split(".").first().toInt()).firstOrNull(),
                )
            }
            ?.toMutableList()?.apply {
                // Oldest recording first.
                sortBy { it.date }
            }!!
    }

    private fun getOutPutFileDir(): File?{
        val destinationDirPath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path
        val destinationDir = File("${destinationDirPath}outputs")
        // A null result makes every caller treat the videos as absent rather than fail.
        return if (destinationDir.exists() && destinationDir.isDirectory){
           destinationDir
        }else null
    }

    /**
     * Returns one entry for every catalogue item with that id; callers use only the first one.
     */
    private fun getStarsInfoFromId(id: Int): List<StarsInfo>{
        return dancesList.filter { it.id == id }.map { it ->
            StarsInfo(
                it.itemStarsColour!!,
                it.itemStars,
                )
        }
    }

    private fun getThumbnailFromId(id:Int): List<String?>{
        return dancesList.filter { it.id == id }.map {
            it.thumbnail?.horizontalThumbnail
        }
    }

    /**
     * Re-reads the directory and flags the item whose path matches. If FFmpeg has not yet written
     * the file, the item is built from the path itself using the same date and id rules and
     * appended unsorted at the end.
     */
    internal fun setItemInCreation(path: String, isInCreation:Boolean){
        viewModelScope.launch {
            val list = getItemsFromFile()
            val firstItemFromFile = list.firstOrNull { it.videoUrl == path }
            if (firstItemFromFile != null){
                firstItemFromFile.inCreation = isInCreation
                myVideosList.postValue(list)
            }else {
                val item = SimpleDateFormat(
                    "yyyyMMdd-HHmmss",
                    Locale.getDefault()
                ).parse(path.split("_")[1])?.let { date ->
                    val parsedId = path.split("_").last().split("d").last().split(".").first().toInt()
                    MyDanceVideoItem(
                        date,
                        getStarsInfoFromId(parsedId).firstOrNull()?.color ?: "FF9800",
                        getStarsInfoFromId(parsedId).firstOrNull()?.number ?: 1,
                        path,
                        getThumbnailFromId(parsedId).firstOrNull(),
                        isInCreation
                    )
                }
                if (item != null) {
                    list.add(item)
                    myVideosList.postValue(list)
                }
            }
        }
    }

    /**
     * Deletes only a file in the output directory whose absolute path matches exactly, and reposts
     * the list only when the delete succeeded.
     */
    fun onDeleteConfirmed(path:String) {
        val itemWithGivenFile =  getOutPutFileDir()?.listFiles()?.filter { it.absolutePath==path}
        if (!itemWithGivenFile.isNullOrEmpty()) {
            val wasDeleted = itemWithGivenFile.first().delete()
            if (wasDeleted){
                myVideosList.postValue(getItemsFromFile())
            }
        }
    }

    /**
     * Each call starts another collector that lives as long as viewModelScope, and the fetch
     * success path calls this after every successful response.
     */
    internal fun refreshMyVideos(){
        myVideosList.postValue(getItemsFromFile())

        viewModelScope.launch {
            ffmpegStateChangeEventBus.observe().collect {
                // Posted for every event, cancel included, before the event is handled.
                goToMyVideo.postEvent(true)
                when (it.event){
                     FFmpegStateChangeStatus.Event.FFMPEG_CANCEL -> onDeleteConfirmed(it.fileInCreation)  /* remove the unfinished file */
                     FFmpegStateChangeStatus.Event.FFMPEG_START -> setItemInCreation(it.fileInCreation, true)
                     FFmpegStateChangeStatus.Event.FFMPEG_FINISH -> setItemInCreation(it.fileInCreation, false)
                }
            }
        }
    }

    //endregion

    //region <DanceGame Requests>

    fun fetchJsonFromUrl(hasAccess: Boolean, queue: RequestQueue){

        viewModelScope.launch {
            // Volley delivers both callbacks on the main thread, after this coroutine has already
            // returned.
            val jsonRequest = StringRequest(
                Request.Method.GET, "https://media.example/dances/dances.json",
                {
                        response ->
                    var finalFreeList = listOf<DanceStoreItem>()
                    var finalPrList = listOf<DanceStoreItem>()

                    val jsonData = try {

                        DanceStoreParentList(response)
                    }catch (e: JSONException){
                        Timber.e(e,"Error parsing data for Dance Game: $response")
                        // A response that cannot be parsed is logged and dropped; the retry
                        // counter is not touched and loading stays true.
                        return@StringRequest
                    }

                    // With access, the premium list holds the free items followed by the premium
                    // ones and the free list stays empty, but only when both lists are present;
                    // otherwise both stay empty.
                    if (hasAccess) {
                        val prList = jsonData.premiumItemList
                        val freeList = jsonData.freeItemList
                        if (prList != null && freeList != null){
                            finalPrList = freeList.toMutableList().apply { addAll(prList) }
                        }
                    }else {
                        finalFreeList = jsonData.freeItemList?.toMutableList() ?: listOf()
                        finalPrList = jsonData.premiumItemList?.toMutableList() ?: listOf()
                    }

                    // Refilled before refreshMyVideos so that video lookups see the new catalogue.
                    dancesList.clear()
                    dancesList.addAll(finalPrList)
                    if (finalFreeList.isNotEmpty()){
                        dancesList.addAll(finalFreeList)
                    }

                    refreshMyVideos()


                    stateStore.setState {
                        copy(
                            isLoading = false,
                            hasDanceAccess = hasAccess,
                            freeItemList = finalFreeList,
                            premiumItemList = finalPrList
                        )
                    }
                    initialized = true
                    fetchingAttempts = 0
                },
                { _ ->
                    fetchingAttempts += 1
                    // Retries with the access flag that initViewModel stored before the first
                    // request, through the same queue.
                    if (fetchingAttempts<=3) fetchJsonFromUrl(this@DanceGameViewModel.stateStore.currentState.hasDanceAccess, queue)
                })
            queue.add(jsonRequest)
        }
    }

    fun initViewModel() {
        viewModelScope.launch {
            // One queue is shared by every init call and its retries.
            val queue = requestQueue
            // Checked once per init, before any request is made.
            val hasAccess = isFeatureEnabled(IsFeatureEnabled.featureCheckLambda)
            stateStore.setState { copy(isLoading = true, hasDanceAccess = hasAccess) }
            fetchJsonFromUrl(hasAccess, queue)
        }
    }


    //endregion

    override fun onCleared() {
        // Stops the queue that was passed to every fetch and retry, so no callback runs after the
        // ViewModel is cleared.
        requestQueue.stop()
        super.onCleared()
    }

    override fun observeState(): Flow<DanceGameViewState> = stateStore.observe()
}
