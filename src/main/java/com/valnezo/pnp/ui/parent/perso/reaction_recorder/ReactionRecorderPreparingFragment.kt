/*
 * Prepares a reaction recording. It requests camera, microphone and storage permissions and
 * downloads the perso's video through a download delegate, showing progress until the view model
 * reports that playback can start. Download status flows from the delegate into the view model,
 * whose state drives render and whose playVideo event starts the recorder activity for a result.
 * That activity's serialized result becomes a toast, and a completed recording is passed to the
 * upload use case before navigating back. The screen orientation follows the recorder type carried
 * in the navigation arguments.
 */
package com.valnezo.pnp.ui.parent.perso.reaction_recorder

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.ReadPersoVideoUrl
import com.valnezo.pnp.databinding.FragmentReactionRecorderPreparingBinding
import com.valnezo.pnp.download.injectDownloadDelegate
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.ForcedScreenOrientation
import com.valnezo.pnp.ui.HasForcedOrientation
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.getSerialized
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.ui.parent.perso.VideoPlayerFragment
import com.valnezo.pnp.ui.parent.perso.reaction_recorder.help.ReactionRecorderHelpFragment
import com.valnezo.pnp.ui.permission_flow.ActionWithPermission
import com.valnezo.pnp.ui.permission_flow.PermissionsFlow
import com.valnezo.pnp.ui.showLowVolumeMessageWhenNeeded
import com.valnezo.pnp.upload.StartUploadingVideo
import com.valnezo.pnp.video.BaseReactionRecorderActivity
import com.valnezo.pnp.video.ReactionRecorderType
import java.io.Serializable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReactionRecorderPreparingFragment : BaseTrackableFragment(R.layout.fragment_reaction_recorder_preparing), HasForcedOrientation {
    private val binding by binding(FragmentReactionRecorderPreparingBinding::bind)

    /**
     * Resolved from Koin on first use, without synchronization, so it must only be read from the
     * main thread.
     */
    private val readVideoUrl: ReadPersoVideoUrl by
        lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }

    /**
     * The URL lambda throws when no video URL exists for the perso, so this screen only works for
     * persos that have one. It also reads args, so the fragment's arguments must already be set.
     */
    internal val downloadDelegate by injectDownloadDelegate {
        val url = readVideoUrl(args.persoId) ?: error("Can not record reaction for perso ${args.persoId} without flattened video!")
        url
    }

    /**
     * The player type is passed to the view model as a Koin parameter.
     */
    internal val model by viewModel<ReactionRecorderPreparingViewModel> { parametersOf(args.playerType) }

    /**
     * The same array is given to both the permission flow and the permission check, so the two
     * always agree on what is required.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    // 102 is the permission request code
    private val permissionsFlow = PermissionsFlow(this, 102,
        *requiredPermissions,
        onCancel = {
            findNavController().navigateUp()
        }
    )

    /**
     * Invoked from onCreate. Once every permission is granted, the view model is notified, and a
     * cancelled flow navigates back through permissionsFlow's onCancel.
     */
    private val checkPermissions = ActionWithPermission(this, *requiredPermissions, permissionsFlow = permissionsFlow,
        onPermissionsGranted = {
            model.onPermissionGranted()
        }
    )

    data class Args(
        val persoId: PersoId,
        val playerType: ReactionRecorderType
    ) : Serializable {
        // Computed once when Args is built. The when must cover every ReactionRecorderType, so
        // adding a type requires a new branch here.
        val orientation: ForcedScreenOrientation = when (playerType) {
            ReactionRecorderType.VIDEO -> ForcedScreenOrientation.LANDSCAPE
            ReactionRecorderType.VIDEO_CALL -> ForcedScreenOrientation.PORTRAIT
        }
    }

    /**
     * For example, VIDEO_CALL arguments force PORTRAIT.
     */
    override val orientation: ForcedScreenOrientation?
        get() = args.orientation

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The request code and grant results are not inspected here; checkPermissions is simply
        // told that a result arrived.
        checkPermissions.onRequestPermissionsResult()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 103 is the request code used to start the recorder activity
        if (requestCode == 103 && data != null) {
            // The code 103 matches the one used in navigateToPlayer, and results delivered without
            // an Intent are ignored.
            val result = data.getSerializableExtra("KEY_REACTION_RECORDER_PLAYER_RESULT") as BaseReactionRecorderActivity.Result
            handleRecordingResult(result)
        }
    }

    /**
     * Only a completed recording starts an upload and leaves the screen. After a camera failure or
     * a cancellation the user stays here and can try again.
     */
    private fun handleRecordingResult(result: BaseReactionRecorderActivity.Result) =
        when (result) {
            BaseReactionRecorderActivity.Result.CameraFailure -> {
                Toast.makeText(requireContext(), R.string.generic_error_lbl, Toast.LENGTH_LONG).show()
            }
            BaseReactionRecorderActivity.Result.Cancelled -> {
                Toast.makeText(requireContext(), R.string.reaction_recorder_cancel_message, Toast.LENGTH_LONG).show()
            }
            is BaseReactionRecorderActivity.Result.Completed -> {
                Toast.makeText(requireContext(), R.string.reaction_recorder_alertend_message, Toast.LENGTH_LONG).show()
                // Resolved from Koin only when a recording actually completes.
                val startUploadingVideo: StartUploadingVideo by
                lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }
                // The upload starts before navigateUp, while the fragment is still attached and
                // args can still be read.
                startUploadingVideo(args.persoId, result.file)
                findNavController().navigateUp()
            }
        }

    /**
     * The view model chooses the activity class and the file path. Request code 103 connects the
     * returned result to onActivityResult.
     */
    private fun navigateToPlayer(args: ReactionRecorderPreparingViewModel.PlayArgs) {
        startActivityForResult(Intent(requireContext(), args.activity.java).apply {
            putExtra("KEY_REACTION_RECORDER_VIDEO_FILE_PATH", args.videoFilePath)
        }, 103)
    }

    companion object {
        private const val ARGS = "ARGS"
        private const val VIDEO_URL = "videoUrl"

        /**
         * Reads the Args that navigate stores under ARGS. requireArguments throws if the fragment
         * was created without arguments.
         */
        val ReactionRecorderPreparingFragment.args: Args
            get() = requireArguments().getSerialized<Args>(ARGS)

        val ReactionRecorderPreparingFragment.videoUrl: String?
            get() = requireArguments().getString(VIDEO_URL)

        /**
         * Wraps Args in the bundle under ARGS, which is the key that args reads back.
         */
        fun navigate(source: VideoPlayerFragment, persoId: PersoId, playerType: ReactionRecorderType) {
            source.findNavController().navigateSafe(
                R.id.action_player_to_reactionRecorder,
                bundleOf(ARGS to Args(persoId, playerType))
            )
        }
    }

    /**
     * Two flags switch between the downloading group and the ready-to-play group, and progress is
     * shown as a percentage, e.g. progress 42 gives the downloading label followed by "42%".
     */
    internal fun render(state: ReactionRecorderPreparingViewModel.State) = with(binding) {
        progressBar.isVisible = state.preparingVisible
        downloadingProgressInfo.isVisible = state.preparingVisible
        downloadingProgressInfo.text = "${getString(R.string.general_downloading_lbl)} ${state.progress}%"


        preparingInfo.isVisible = state.preparingVisible
        timeEstimationInfo.isVisible = state.preparingVisible
        playVideoButton.isVisible = state.canPlayVisible
        readyInfo.isVisible = state.canPlayVisible
    }

    /**
     * Triggered by the view model's showError event. It shows a download error and leaves the
     * screen.
     */
    private fun showErrorAndReturn() {
        Toast.makeText(requireContext(), R.string.download_error_txt, Toast.LENGTH_LONG).show()
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The low-volume warning is shown only on first creation, not when the fragment is
        // recreated with saved state.
        if (savedInstanceState == null) {
            showLowVolumeMessageWhenNeeded(R.string.general_warning_low_volume)
        }
        // Permissions are checked before the view exists, so the view model may learn of the grant
        // before rendering starts.
        checkPermissions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            downloadDelegate.observeStatus().collect {
                model.onDownloadStatusChange(it)
            }
        }

        model.onEachState(this) { render(it) }
        model.playVideo.onEachEvent(this) { navigateToPlayer(it) }

        binding.cancel.setOnClickListener {
            findNavController().navigateUp()
        }
        model.showError.onEachEvent(this) { showErrorAndReturn() }

        // Opens the help screen without changing any recording state.
        binding.help.setOnClickListener { ReactionRecorderHelpFragment.navigate(this) }
        binding.playVideoButton.setOnClickListener { model.onPlayClick() }
    }
}
