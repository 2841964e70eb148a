/*
 * Prepares a reaction recording for a perso. It asks for permissions, follows the video download,
 * launches the recorder activity and handles what that activity returns. onCreate starts
 * permissionsFlow, and a grant is passed to the view model. Download statuses from
 * downloadDelegate also go to the view model, which emits states for render, a playVideo event
 * that starts the recorder, and a showError event that leaves the screen. A Completed result
 * starts an upload and navigates up. The Args stored in the arguments bundle set the view model
 * parameter, the download URL and the screen orientation.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.ReadPersoVideoUrl
import com.valnezo.pnp.databinding.FragmentReactionRecorderPreparingBinding
import com.valnezo.pnp.download.DownloadDelegate
import com.valnezo.pnp.download.injectDownloadDelegate
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.showLowVolumeMessageWhenNeeded
import com.valnezo.pnp.ui.myCreations.reactionRecorder.help.ReactionRecorderHelpFragment
import com.valnezo.pnp.ui.orientation.ForcedScreenOrientation
import com.valnezo.pnp.ui.orientation.HasForcedOrientation
import com.valnezo.pnp.ui.permissionFlow.PermissionsFlow
import com.valnezo.pnp.ui.player.VideoPlayerFragment
import com.valnezo.pnp.video.BaseReactionRecorderActivity
import com.valnezo.pnp.video.ReactionRecorderType
import java.io.Serializable
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReactionRecorderPreparingFragment : Fragment(R.layout.fragment_reaction_recorder_preparing), HasForcedOrientation {
    
    private val binding by binding(FragmentReactionRecorderPreparingBinding::bind)
    
    /**
     * The view model gets the player type from the arguments, so each type can prepare a different
     * recorder activity.
     */
    private val viewModel: ReactionRecorderPreparingViewModel by viewModel {
        parametersOf(getArgs().playerType)
    }
    
    private val readVideoUrl: ReadPersoVideoUrl by inject()
    /**
     * The download URL is looked up for the perso in the arguments. If that perso has no URL, the
     * lambda throws IllegalStateException.
     */
    private val downloadDelegate: DownloadDelegate by injectDownloadDelegate {
        readVideoUrl(getArgs().persoId)
            ?: throw IllegalStateException("Can not record reaction for perso ${getArgs().persoId} without flattened video!")
    }
    
    private val requiredPermissions = arrayOf(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.RECORD_AUDIO,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    
    /**
     * A grant is forwarded to the view model. If the user refuses when asked, the fragment
     * navigates up.
     */
    private val permissionsFlow = PermissionsFlow(
        fragment = this,
        permissions = requiredPermissions,
        onGranted = { viewModel.onPermissionGranted() },
        actionOnAskingRefused = { findNavController().navigateUp() },
    )
    
    /**
     * This is registered as a property initializer, so registration happens while the fragment is
     * being created, as the Activity Result API requires.
     */
    private val navigateToPlayerResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            // 103 is the result code the recorder activity reports its outcome with
            if (result.resultCode != 103) return@registerForActivityResult
            // A result that carries no data intent is ignored.
            val intent = result.data ?: return@registerForActivityResult
            // On API 33 and later, the typed getSerializableExtra is used. Older versions use the
            // untyped call with a safe cast.
            val resultPlayer = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("KEY_REACTION_RECORDER_PLAYER_RESULT", BaseReactionRecorderActivity.Result::class.java)
            } else {
                intent.getSerializableExtra("KEY_REACTION_RECORDER_PLAYER_RESULT") as? BaseReactionRecorderActivity.Result
            }
            handleRecordingResult(resultPlayer!!)
        }
    
    /**
     * The orientation follows the player type through Args.orientation.
     */
    override val orientation: ForcedScreenOrientation
        get() = getArgs().orientation
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The low-volume warning shows only on first creation, not when the fragment is recreated
        // from saved state.
        if (savedInstanceState == null)
            showLowVolumeMessageWhenNeeded(R.string.general_warning_low_volume)
        
        // Permissions are checked on every creation, including recreation.
        permissionsFlow.checkPermissions()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            downloadDelegate.observeStatus().collect { downloadStatus ->
                viewModel.onDownloadStatusChange(downloadStatus)
            }
        }
        
        // render runs for each state the view model emits.
        viewModel.onEachState(this) {
            render(it)
        }
        
        viewModel.playVideo.onEachEvent(this) {
            navigateToPlayer(it)
        }
        
        viewModel.showError.onEachEvent(this) {
            showErrorAndReturn()
        }
        
        binding.cancel.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.help.setOnClickListener {
            ReactionRecorderHelpFragment.navigate(this)
        }
        binding.playVideoButton.setOnClickListener {
            viewModel.onPlayClick()
        }
    }
    
    /**
     * preparingVisible toggles the download and preparing group, and canPlayVisible toggles the
     * play group. For example, progress 42 shows the downloading label followed by "42%". The text
     * is set even while hidden.
     */
    private fun render(state: ReactionRecorderPreparingViewModel.State) {
        binding.progressBar.isVisible = state.preparingVisible
        binding.downloadingProgressInfo.isVisible = state.preparingVisible
        binding.downloadingProgressInfo.text =
            "${getString(R.string.general_downloading_lbl)} ${state.progress}%"
        binding.preparingInfo.isVisible = state.preparingVisible
        binding.timeEstimationInfo.isVisible = state.preparingVisible
        binding.playVideoButton.isVisible = state.canPlayVisible
        binding.readyInfo.isVisible = state.canPlayVisible
    }
    
    /**
     * The view model chooses the activity class and the local file path. The activity's result
     * comes back through navigateToPlayerResult.
     */
    private fun navigateToPlayer(args: ReactionRecorderPreparingViewModel.PlayArgs) {
        val intent = Intent(requireContext(), args.activity.java)
        intent.putExtra("KEY_REACTION_RECORDER_VIDEO_FILE_PATH", args.videoFilePath)
        navigateToPlayerResult.launch(intent)
    }
    
    private fun showErrorAndReturn() {
        Toast.makeText(requireContext(), R.string.download_error_txt, Toast.LENGTH_LONG).show()
        findNavController().navigateUp()
    }
    
    /**
     * Only Completed starts an upload and leaves the screen. A camera failure or a cancel only
     * shows a toast and keeps the user here.
     */
    private fun handleRecordingResult(result: BaseReactionRecorderActivity.Result) =
        when (result) {
            BaseReactionRecorderActivity.Result.CameraFailure ->
                Toast.makeText(requireContext(), R.string.generic_error_lbl, Toast.LENGTH_LONG).show()
            BaseReactionRecorderActivity.Result.Cancelled ->
                Toast.makeText(requireContext(), R.string.reaction_recorder_cancel_message, Toast.LENGTH_LONG).show()
            is BaseReactionRecorderActivity.Result.Completed -> {
                Toast.makeText(requireContext(), R.string.reaction_recorder_alertend_message, Toast.LENGTH_LONG).show()
                // The upload starts before navigating up, using the persoId from the arguments.
                viewModel.startUploadingVideo(getArgs().persoId, result.file)
                findNavController().navigateUp()
            }
        }
    
    /**
     * Args is Serializable so it can be stored in the arguments bundle under ARGS.
     */
    data class Args(
        val persoId: PersoId,
        val playerType: ReactionRecorderType,
    ) : Serializable {
        /**
         * For example, VIDEO forces LANDSCAPE and VIDEO_CALL forces PORTRAIT.
         */
        val orientation = when(playerType) {
            ReactionRecorderType.VIDEO -> ForcedScreenOrientation.LANDSCAPE
            ReactionRecorderType.VIDEO_CALL -> ForcedScreenOrientation.PORTRAIT
        }
    }
    
    companion object {
        
        private const val ARGS = "ARGS"
        /**
         * requireArguments throws if the fragment has no arguments. The final !! throws if ARGS is
         * missing or is not an Args.
         */
        fun ReactionRecorderPreparingFragment.getArgs(): Args {
            val bundle = requireArguments()
            val serializable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(ARGS, Args::class.java)
            } else {
                bundle.getSerializable(ARGS) as? Args
            }
            return serializable!!
        }
        
        private const val VIDEO_URL = "videoUrl"
        fun ReactionRecorderPreparingFragment.getVideoUrl(): String? = requireArguments().getString(VIDEO_URL)
        
        /**
         * Packs Args under the ARGS key that getArgs reads, then navigates from the video player
         * along action_player_to_reactionRecorder.
         */
        fun navigate(source: VideoPlayerFragment, persoId: PersoId, playerType: ReactionRecorderType) {
            source.findNavController().navigateSafe(
                R.id.action_player_to_reactionRecorder,
                bundleOf(ARGS to Args(persoId, playerType))
            )
        }
    }
}
