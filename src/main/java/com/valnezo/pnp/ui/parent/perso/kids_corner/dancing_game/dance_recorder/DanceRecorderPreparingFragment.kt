/*
 * Prepares the four per-item assets a dance recording needs (background, filter, original video
 * and resized video), then starts the recorder activity and, once it returns a recording, starts
 * the ffmpeg work that combines them. If every asset is already in internal storage, it goes
 * straight to the recorder. Otherwise it finds the first missing asset in that fixed order and
 * downloads it and every later one, one after another. Each download's status goes to the view
 * model, whose State comes back through render with one combined percentage. The item's URLs, id
 * and ffmpeg command are read from the fragment arguments through the companion's extension
 * properties.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_recorder

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.databinding.FragmentDanceRecorderPreparingBinding
import com.valnezo.pnp.download.DanceAssetsDownloadDelegate
import com.valnezo.pnp.download.injectAssetDownloadDelegate
import com.valnezo.pnp.file.FileSystemDelegate
import com.valnezo.pnp.file.FileSystemDelegate.InputType
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.MainActivityViewModel
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_recorder.DanceRecorderPreparingViewModel.PlayArgs
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_recorder.DanceRecorderPreparingViewModel.State
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_store.DanceStoreFragment
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.ffmpeg.StartFfmpegWork
import com.valnezo.pnp.ui.showLowVolumeMessageWhenNeeded
import com.valnezo.pnp.video.DanceRecorderActivity
import com.valnezo.pnp.video.DanceRecorderActivity.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import kotlin.LazyThreadSafetyMode.NONE

class DanceRecorderPreparingFragment : BaseTrackableFragment(R.layout.fragment_dance_recorder_preparing) {

    private val binding by binding(FragmentDanceRecorderPreparingBinding::bind)
    /**
     * Built on first access from the four argument URLs, and each `!!` throws if that argument is
     * absent. Only the download methods read it, so when every asset is already local, no delegate
     * is ever created.
     */
    private val downloadDelegate: Lazy<DanceAssetsDownloadDelegate> by lazy { injectAssetDownloadDelegate(backgroundUrl!!, filterUrl!!, videoResized!!, videoUrl!!) }
    private val fileSystemDelegate by lazy { FileSystemDelegate(requireContext()) }
    private val model: DanceRecorderPreparingViewModel by viewModel()
    private val mainModel: MainActivityViewModel by sharedViewModel()
    /**
     * Combined percentage across all downloads. It is only recomputed while numDownloads is
     * non-zero, so it keeps its last value otherwise.
     */
    private var totalProgress: Long = 0
    /**
     * Number of chained steps still to run, set once in onViewCreated. It stays 0 when nothing is
     * downloaded.
     */
    private var numDownloads: Int = 0
    /**
     * Increased by the background, filter and original-video steps only. The resized step
     * navigates away instead of counting itself.
     */
    private var completedDownloads: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shown only on first creation, not again when the fragment is recreated with saved state.
        if (savedInstanceState == null)
            showLowVolumeMessageWhenNeeded(R.string.general_warning_low_volume)
    }

    /**
     * Filled either by the storage lookup or after a download is copied in.
     * handleDanceRecordingResult later reads these for the ffmpeg inputs.
     */
    internal var localBackgroundAsset: File? = null
    internal var localFilterAsset: File? = null
    internal var localVideoOriginalAsset: File? = null
    internal var localVideoResizedAsset: File? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null result is treated as "not stored yet" by the checks below.
        localBackgroundAsset = fileSystemDelegate.getAssetFile(itemId, InputType.BACKGROUND_ASSET)
        localFilterAsset = fileSystemDelegate.getAssetFile(itemId, InputType.FILTER_ASSET)
        localVideoOriginalAsset = fileSystemDelegate.getAssetFile(itemId, InputType.ORIGINAL_VIDEO)
        localVideoResizedAsset = fileSystemDelegate.getAssetFile(itemId, InputType.RESIZED_VIDEO)

        // numDownloads matches the number of steps left in the chain. For example, if the
        // background exists but the filter is missing, it is 3 (filter, original video, resized
        // video), even when a later asset is already stored.
        if (localBackgroundAsset == null || localFilterAsset == null || localVideoOriginalAsset == null || localVideoResizedAsset == null) {
            if (localBackgroundAsset == null) {
                numDownloads = 4
                downloadBackgroundAsset()
            }
            else if (localFilterAsset == null) {
                numDownloads = 3
                downloadFilterAsset()
            }
            else if (localVideoOriginalAsset == null) {
                numDownloads = 2
                downloadVideoOriginalAsset()
            }
            else if (localVideoResizedAsset == null) {
                numDownloads = 1
                downloadVideoResizedAsset()
            }

            // The state, error and cancel handlers are only set up on the download path. The
            // direct path leaves the screen without them.
            model.onEachState(this) { state -> render(state) }

            model.showError.onEachEvent(this) { showErrorAndReturn() }
            binding.cancel.setOnClickListener { findNavController().navigateUp() }
        } else {
            // Everything is local, so the recorder starts with no progress screen in between.
            navigateToPlayer(PlayArgs(DanceRecorderActivity::class, localVideoOriginalAsset!!.absolutePath, itemId))
        }
    }

    private fun downloadBackgroundAsset() {
        downloadDelegate.value.downloadBackgroundAsset()
        // The collection runs in the view's lifecycle scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            downloadDelegate.value.observeBackgroundDownloadStatus().collect { status ->
                model.onDownloadStatusChange(status)

                if (status is ObserveDownload.Status.Completed) {
                    // The Completed status carries the downloaded location as a string. It is
                    // parsed as a Uri, copied into internal storage under itemId, and wrapped as a
                    // File before the next step in the chain starts.
                    localBackgroundAsset = File(fileSystemDelegate.copyToInternalStorage(Uri.parse(status.fileName), InputType.BACKGROUND_ASSET, itemId))
                    completedDownloads++
                    downloadFilterAsset()
                }
            }
        }
    }

    internal fun downloadFilterAsset() {
        downloadDelegate.value.downloadFilterAsset()
        viewLifecycleOwner.lifecycleScope.launch {
            downloadDelegate.value.observeFilterDownloadStatus().collect { status ->
                model.onDownloadStatusChange(status)

                if (status is ObserveDownload.Status.Completed) {
                    localFilterAsset = File(fileSystemDelegate.copyToInternalStorage(Uri.parse(status.fileName), InputType.FILTER_ASSET, itemId))
                    completedDownloads++
                    downloadVideoOriginalAsset()
                }
            }
        }
    }

    internal fun downloadVideoOriginalAsset() {
        downloadDelegate.value.downloadVideoOriginalAsset()
        viewLifecycleOwner.lifecycleScope.launch {
            downloadDelegate.value.observeVideoOriginalDownloadStatus().collect { status ->
                model.onDownloadStatusChange(status)

                if (status is ObserveDownload.Status.Completed) {
                    localVideoOriginalAsset = File(fileSystemDelegate.copyToInternalStorage(Uri.parse(status.fileName), InputType.ORIGINAL_VIDEO, itemId))
                    completedDownloads++
                    downloadVideoResizedAsset()
                }
            }
        }
    }

    internal fun downloadVideoResizedAsset() {
        downloadDelegate.value.downloadVideoResizedAsset()
        viewLifecycleOwner.lifecycleScope.launch {
            downloadDelegate.value.observeVideoResizedDownloadStatus().collect { status ->
                model.onDownloadStatusChange(status, isResizedVideo = true)

                if (status is ObserveDownload.Status.Completed) {
                    localVideoResizedAsset = File(fileSystemDelegate.copyToInternalStorage(Uri.parse(status.fileName), InputType.RESIZED_VIDEO, itemId))
                    // The recorder gets the original video's path. The resized video is used only
                    // later, as an ffmpeg input.
                    navigateToPlayer(PlayArgs(DanceRecorderActivity::class, localVideoOriginalAsset!!.absolutePath, itemId))
                }
            }
        }
    }

    /**
     * Every branch ends by navigating up, whether the result is a failure, a cancel, a close or a
     * completed recording.
     */
    private fun handleDanceRecordingResult(result: DanceRecorderActivity.Result) {
        when (result) {
            Result.CameraFailure -> {
                Toast.makeText(requireContext(), R.string.generic_error_lbl, Toast.LENGTH_LONG).show()
            }
            Result.Cancelled -> {
                Toast.makeText(requireContext(), R.string.reaction_recorder_cancel_message, Toast.LENGTH_LONG).show()
            }
            is Result.Completed -> {
                // Resolved from Koin only when a recording has actually completed.
                val startFfmpegWork: StartFfmpegWork by lazy(NONE) { getKoin().get() }
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // The arguments go in this order: command, resized video path, recorded file,
                    // background path, filter path, item id. The `!!` calls throw if the command
                    // argument or any asset is null.
                    startFfmpegWork.invoke(
                        ffmpegCmd!!,
                        localVideoResizedAsset!!.absolutePath,
                        result.file.value,
                        localBackgroundAsset!!.absolutePath,
                        localFilterAsset!!.absolutePath,
                        itemId)
                }
                // The tag is set right after the work is launched, without waiting for it to
                // finish.
                mainModel.setUserTag("recordedDanceVideo")
            }
            Result.ClosedBeforeRecord -> {
                // Nothing to do when closed before recording
            }
        }
        findNavController().navigateUp()
    }

    internal fun navigateToPlayer(args: PlayArgs) {
        val intent = Intent(requireContext(), args.activity.java)
        intent.putExtra("KEY_REACTION_RECORDER_VIDEO_FILE_PATH", args.videoFilePath)
        intent.putExtra("dance_recorder_id", args.danceId)
        // Request code 103 is the same value onActivityResult checks, so the two must stay equal.
        startActivityForResult(intent, 103)
    }

    internal fun render(state: State) {
        if (numDownloads != 0)
            // The total is the completed downloads plus the current file's progress, divided by
            // the number of downloads. For example, with 4 downloads, 1 completed and the current
            // state reporting 40, the total is 35.
            totalProgress = (completedDownloads * 100L + state.getProgress().toLong()) / numDownloads

        // Visibility comes entirely from the State flags. The number shown is this fragment's own
        // totalProgress.
        binding.progressBar.isVisible = state.getPreparingVisible()
        binding.downloadingProgressInfo.isVisible = state.getPreparingVisible()
        // The label is followed by the integer percentage, for example the label and then "35".
        binding.downloadingProgressInfo.text = getString(R.string.general_downloading_lbl) + " " + totalProgress
        binding.preparingInfo.isVisible = state.getPreparingVisible()
        binding.readyInfo.isVisible = state.getAllAssetsReady()
    }

    private fun showErrorAndReturn() {
        Toast.makeText(requireContext(), R.string.download_error_txt, Toast.LENGTH_LONG).show()
        findNavController().navigateUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a null Intent are ignored. The cast throws if the result extra
        // is missing or is not a Result.
        if (requestCode == 103 && data != null) {
            val result =
                data.getSerializableExtra("KEY_REACTION_RECORDER_PLAYER_RESULT") as DanceRecorderActivity.Result
            handleDanceRecordingResult(result)
        }
    }

    companion object {
        private const val VIDEO_URL = "videoUrl"
        private const val VIDEO_RESIZED = "videoResized"
        private const val ITEM_ID = "item_id"
        private const val FFMPEG_COMMAND = "ffmpeg_command"
        private const val FILTER_URL = "filter_url"
        private const val BACKGROUND_URL = "background_url"

        /**
         * Each access reads the arguments bundle again. The string values are null when a key is
         * absent.
         */
        val DanceRecorderPreparingFragment.videoUrl: String? get() = requireArguments().getString(VIDEO_URL)
        val DanceRecorderPreparingFragment.videoResized: String? get() = requireArguments().getString(VIDEO_RESIZED)
        /**
         * When the key is absent, this falls back to -1, which is then used as the storage key for
         * asset lookups and copies.
         */
        val DanceRecorderPreparingFragment.itemId: Int get() = requireArguments().getInt(ITEM_ID, -1)
        val DanceRecorderPreparingFragment.ffmpegCmd: String? get() = requireArguments().getString(FFMPEG_COMMAND)
        val DanceRecorderPreparingFragment.filterUrl: String? get() = requireArguments().getString(FILTER_URL)
        val DanceRecorderPreparingFragment.backgroundUrl: String? get() = requireArguments().getString(BACKGROUND_URL)

        /**
         * The bundle keys here match the extension properties above. itemId is stored as an Int,
         * so it is read back with getInt.
         */
        fun navigate(source: DanceStoreFragment, videoUrl: String, videoResized: String, itemId: Int, ffmpegCommand: String, backgroundUrl: String, filterUrl: String) {
            source.findNavController().navigateSafe(R.id.action_dance_store_to_recorder, bundleOf(
                    VIDEO_URL to videoUrl,
                    VIDEO_RESIZED to videoResized,
                    FFMPEG_COMMAND to ffmpegCommand,
                    ITEM_ID to itemId,
                    FILTER_URL to filterUrl,
                    BACKGROUND_URL to backgroundUrl
            ))
        }
    }
}
