/*
 * Makes sure four per-item dance assets (background, filter, original video, resized video) exist
 * as local files, downloading the missing ones, then opens the recorder activity and hands a
 * finished recording to an ffmpeg job. onViewCreated looks each asset up. If all four are present
 * it launches the recorder at once. Otherwise it enters a chain of download functions, where each
 * one collects its own status flow, forwards updates to the view model, copies the finished file
 * into internal storage, bumps completedDownloads and starts the next link. The local file fields
 * and the download counters are shared between the chain, render and the result handler. All
 * inputs come from the argument bundle built by navigate.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.databinding.FragmentDanceRecorderPreparingBinding
import com.valnezo.pnp.download.DanceAssetsDownloadDelegate
import com.valnezo.pnp.download.injectAssetDownloadDelegate
import com.valnezo.pnp.file.FileSystemDelegate
import com.valnezo.pnp.file.FileSystemDelegate.InputType
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.showLowVolumeMessageWhenNeeded
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.DanceRecorderPreparingViewModel.PlayArgs
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.DanceStoreFragment
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.StartFfmpegWork
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.video.DanceRecorderActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DanceRecorderPreparingFragment : Fragment(R.layout.fragment_dance_recorder_preparing) {
    private val binding by binding(FragmentDanceRecorderPreparingBinding::bind)

    /**
     * Reading the four URL arguments with !! means the delegate's creation throws if any URL
     * argument is absent. It is first touched only when a download function runs, so the
     * all-assets-present path never builds it.
     */
    private val downloadDelegate: Lazy<DanceAssetsDownloadDelegate> by lazy {
        injectAssetDownloadDelegate(
            backgroundUrl!!,
            filterUrl!!,
            videoResized!!,
            videoUrl!!
        )
    }

    /**
     * Null means the asset was not found locally. Each field is filled in onViewCreated or
     * replaced by the internal-storage copy once its download completes.
     */
    private var localBackgroundAsset: File? = null
    private var localFilterAsset: File? = null
    private var localVideoOriginalAsset: File? = null
    private var localVideoResizedAsset: File? = null

    private val fileSystemDelegate by lazy { FileSystemDelegate(requireContext()) }

    private val model by viewModel<DanceRecorderPreparingViewModel>()

    private val mainModel: MainActivityViewModel by sharedViewModel()

    /**
     * numDownloads is the length of the download chain from the first missing asset to the end,
     * completedDownloads counts finished links, and totalProgress is the combined percentage that
     * render shows.
     */
    private var numDownloads = 0
    private var completedDownloads = 0
    private var totalProgress = 0L


    /**
     * Registered during construction, as the Activity Result API requires registration before the
     * fragment is started. A result that carries no data Intent is ignored entirely, including the
     * navigateUp in the handler.
     */
    private val handleDanceRecordingResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            activityResult.data?.let { data ->
                val result: DanceRecorderActivity.Result? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 the typed overload is used; older versions fall back to the
                        // deprecated untyped call plus a safe cast.
                        data.getSerializableExtra(
                            "KEY_REACTION_RECORDER_PLAYER_RESULT",
                            DanceRecorderActivity.Result::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION") data.getSerializableExtra(
                            "KEY_REACTION_RECORDER_PLAYER_RESULT"
                        ) as? DanceRecorderActivity.Result
                    }

                // The !! throws if the extra is missing or is not a DanceRecorderActivity.Result.
                handleDanceRecordingResult(result!!)
            }
        }

    /**
     * Reacts to each recorder outcome and then always leaves this screen, so the preparing UI is
     * never shown again after a recording attempt.
     */
    private fun handleDanceRecordingResult(result: DanceRecorderActivity.Result) {
        when (result) {
            DanceRecorderActivity.Result.Cancelled -> Toast.makeText(
                requireContext(), R.string.reaction_recorder_cancel_message, Toast.LENGTH_LONG
            ).show()

            is DanceRecorderActivity.Result.Completed -> {

                // Injected lazily inside this branch, so the work object is resolved only when a
                // recording actually completed.
                val startFfmpegFuse: StartFfmpegWork by inject(mode = LazyThreadSafetyMode.NONE)

                // Runs on Dispatchers.IO inside the view lifecycle scope. It needs the resized
                // video, background and filter files plus the ffmpeg command argument, and every
                // one of them is dereferenced with !!.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    //user record video

                    startFfmpegFuse(
                        ffmpegCmd!!,
                        localVideoResizedAsset!!.absolutePath,
                        result.file.value,
                        localBackgroundAsset!!.absolutePath,
                        localFilterAsset!!.absolutePath,
                        itemId,
                    )
                }
                mainModel.setUserTag("recordedDanceVideo")
            }

            DanceRecorderActivity.Result.CameraFailure -> Toast.makeText(
                requireContext(), R.string.generic_error_lbl, Toast.LENGTH_LONG
            ).show()

            DanceRecorderActivity.Result.ClosedBeforeRecord -> {}
        }
        // Reached for every branch of the when, including ClosedBeforeRecord, which does nothing
        // else.
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null savedInstanceState means first creation, so the low-volume warning is not
        // repeated when the fragment is restored.
        if (savedInstanceState == null) showLowVolumeMessageWhenNeeded(R.string.general_warning_low_volume)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        localBackgroundAsset =
            fileSystemDelegate.getAssetFile(itemId, InputType.BACKGROUND_ASSET)
        localFilterAsset = fileSystemDelegate.getAssetFile(itemId, InputType.FILTER_ASSET)
        localVideoOriginalAsset =
            fileSystemDelegate.getAssetFile(itemId, InputType.ORIGINAL_VIDEO)
        localVideoResizedAsset =
            fileSystemDelegate.getAssetFile(itemId, InputType.RESIZED_VIDEO)

        // Missing assets are downloaded one after another, starting with the first missing one
        if (localBackgroundAsset == null || localFilterAsset == null || localVideoOriginalAsset == null || localVideoResizedAsset == null) {
            // The chain always runs from the first missing asset through the last one, so later
            // assets are downloaded again even if they exist. For example, if only the filter is
            // missing, numDownloads is 3 and the chain is filter, original video, resized video.
            if (localBackgroundAsset == null) {
                numDownloads = 4
                downloadBackgroundAsset()
            } else if (localFilterAsset == null) {
                numDownloads = 3
                downloadFilterAsset()
            } else if (localVideoOriginalAsset == null) {
                numDownloads = 2
                downloadVideoOriginalAsset()
            } else if (localVideoResizedAsset == null) {
                numDownloads = 1
                downloadVideoResizedAsset()
            }
        } else {
            // The recorder is given the original video, not the resized one. The early return
            // skips the state, error and cancel-button setup, because the screen is left at once.
            navigateToPlayer(
                PlayArgs(
                    DanceRecorderActivity::class, localVideoOriginalAsset!!.absolutePath, itemId
                )
            )
            return
        }


        // Progress and error observers are registered only on the download path.
        onEachState(model) {
            render(it)
        }

        model.showError.onEachEvent(this) { showErrorAndReturn() }



        binding.cancel.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun downloadBackgroundAsset() {

        // The download is started before its status flow is collected; each link uses its own
        // start and observe pair on the shared delegate.
        downloadDelegate.value.downloadBackgroundAsset()

        viewLifecycleOwner.lifecycleScope.launch {
            downloadDelegate.value.observeBackgroundDownloadStatus().collect {
                model.onDownloadStatusChange(it)
                if (it is ObserveDownload.Status.Completed) {
                    // The completed status carries its location as a string, which is parsed to a
                    // Uri and copied under this item id; the returned path becomes the new local
                    // file.
                    val uri = Uri.parse(it.fileName)
                    localBackgroundAsset = File(
                        fileSystemDelegate.copyToInternalStorage(
                            uri,
                            InputType.BACKGROUND_ASSET,
                            itemId
                        )
                    )
                    // Incremented before the next link starts, so render counts this file as a
                    // full 100 from now on.
                    completedDownloads++

                    downloadFilterAsset()
                }
            }
        }

    }

    private fun downloadFilterAsset() {

        downloadDelegate.value.downloadFilterAsset()

        viewLifecycleOwner.lifecycleScope.launch {
            downloadDelegate.value.observeFilterDownloadStatus().collect {
                model.onDownloadStatusChange(it)
                if (it is ObserveDownload.Status.Completed) {
                    val uri = Uri.parse(it.fileName)
                    localFilterAsset = File(
                        fileSystemDelegate.copyToInternalStorage(
                            uri,
                            InputType.FILTER_ASSET,
                            itemId

                        )
                    )
                    // Same bookkeeping as the background link, then the original video download
                    // starts.
                    completedDownloads++

                    downloadVideoOriginalAsset()


                }
            }
        }

    }

    private fun downloadVideoOriginalAsset() {
        downloadDelegate.value.downloadVideoOriginalAsset()

        viewLifecycleOwner.lifecycleScope.launch {
            downloadDelegate.value.observeVideoOriginalDownloadStatus().collect {
                model.onDownloadStatusChange(it)
                if (it is ObserveDownload.Status.Completed) {
                    val uri = Uri.parse(it.fileName)
                    localVideoOriginalAsset = File(
                        fileSystemDelegate.copyToInternalStorage(
                            uri,
                            InputType.ORIGINAL_VIDEO,
                            itemId

                        )
                    )
                    // Same bookkeeping, then the final link starts.
                    completedDownloads++

                    downloadVideoResizedAsset()


                }
            }
        }

    }

    private fun downloadVideoResizedAsset() {
        downloadDelegate.value.downloadVideoResizedAsset()

        viewLifecycleOwner.lifecycleScope.launch {
            downloadDelegate.value.observeVideoResizedDownloadStatus().collect {
                // The only link that passes true as the second argument to onDownloadStatusChange.
                model.onDownloadStatusChange(it, true)
                if (it is ObserveDownload.Status.Completed) {
                    val uri = Uri.parse(it.fileName)
                    localVideoResizedAsset = File(
                        fileSystemDelegate.copyToInternalStorage(
                            uri,
                            InputType.RESIZED_VIDEO,
                            itemId

                        )
                    )
                    // The last link does not increment completedDownloads; it launches the
                    // recorder with the original video, while the resized copy is kept for the
                    // ffmpeg step.
                    navigateToPlayer(
                        PlayArgs(
                            DanceRecorderActivity::class,
                            localVideoOriginalAsset!!.absolutePath,
                            itemId
                        )
                    )
                }
            }
        }

    }

    private fun render(state: DanceRecorderPreparingViewModel.State) {
        // The guard avoids dividing by zero. When it is skipped, totalProgress keeps its previous
        // value.
        if (numDownloads != 0)
            // The total is the completed downloads plus the current file's progress, divided by
            // the number of downloads. For example, with 4 downloads, 1 completed and the current
            // state reporting 40, the total is 35.
            totalProgress =
                (completedDownloads * 100L + state.progress.toLong()) / numDownloads

        binding.progressBar.visibility = if (state.preparingVisible) View.VISIBLE else View.GONE

        binding.downloadingProgressInfo.visibility =
            if (state.preparingVisible) View.VISIBLE else View.GONE

        // Shows the bare integer after the label text, with no percent sign added.
        binding.downloadingProgressInfo.text = getString(R.string.general_downloading_lbl) + " " + totalProgress

        binding.preparingInfo.visibility =
            if (state.preparingVisible) View.VISIBLE else View.GONE

        // Driven by a separate flag from preparingVisible, so the ready text can show
        // independently of the progress views.
        binding.readyInfo.visibility = if (state.allAssetsReady) View.VISIBLE else View.GONE
    }

    /**
     * The target activity class comes from PlayArgs. The recorder's outcome returns through the
     * handleDanceRecordingResult launcher rather than a return value.
     */
    private fun navigateToPlayer(args: PlayArgs) {
        val intent = Intent(requireContext(), args.activity.java)
        intent.putExtra(
            "KEY_REACTION_RECORDER_VIDEO_FILE_PATH", args.videoFilePath
        )
        intent.putExtra("dance_recorder_id", args.danceId)
        handleDanceRecordingResult.launch(intent)

    }


    /**
     * Used for any error event from the view model; it shows a toast and leaves the screen,
     * abandoning the remaining downloads.
     */
    private fun showErrorAndReturn() {
        Toast.makeText(requireContext(), R.string.download_error_txt, Toast.LENGTH_LONG)
            .show()
        findNavController().navigateUp()
    }

    companion object {

        /**
         * These keys link navigate, which writes the bundle, to the extension getters below, which
         * read it; renaming one side breaks the other.
         */
        private const val VIDEO_URL = "videoUrl"
        private const val VIDEO_RESIZED = "videoResized"
        private const val FFMPEG_COMMAND = "ffmpeg_command"
        private const val ITEM_ID = "item_id"
        private const val FILTER_URL = "filter_url"
        private const val BACKGROUND_URL = "background_url"

        val DanceRecorderPreparingFragment.videoUrl: String? get() = requireArguments().getString(VIDEO_URL)
        val DanceRecorderPreparingFragment.videoResized: String? get() = requireArguments().getString(VIDEO_RESIZED)
        val DanceRecorderPreparingFragment.ffmpegCmd: String? get() = requireArguments().getString(FFMPEG_COMMAND)
        /**
         * Falls back to -1 when the item id argument is absent, and that value is still used for
         * file lookups and the ffmpeg call.
         */
        val DanceRecorderPreparingFragment.itemId: Int get() = requireArguments().getInt(ITEM_ID, -1)
        val DanceRecorderPreparingFragment.backgroundUrl: String? get() = requireArguments().getString(BACKGROUND_URL)
        val DanceRecorderPreparingFragment.filterUrl: String? get() = requireArguments().getString(FILTER_URL)

        /**
         * Only the dance store screen can open this fragment; all six values are packed into the
         * destination's argument bundle for the navigation action.
         */
        fun navigate(
            source: DanceStoreFragment,
            videoUrl: String,
            videoResized: String,
            itemId: Int,
            ffmpegCommand: String,
            backgroundUrl: String,
            filterUrl: String,
        ) {
            source.findNavController().navigateSafe(
                R.id.action_dance_store_to_recorder,
                bundleOf(
                    VIDEO_URL to videoUrl,
                    VIDEO_RESIZED to videoResized,
                    FFMPEG_COMMAND to ffmpegCommand,
                    ITEM_ID to itemId,
                    FILTER_URL to filterUrl,
                    BACKGROUND_URL to backgroundUrl,
                )
            )
        }

    }
}
