/*
 * Runs the download side of a video player screen. It gates video downloads behind a purchase
 * check and host-supplied storage-permission callbacks, and drives single-file and two-part
 * downloads through lazily created delegates. It maps their status flows onto a progress bar and
 * the download button. Download requests stash state first: the isDownloadRequested flag, the gift
 * fields and the pdf fields. The host's matching on…PermissionGranted callback then reads that
 * state to start the actual download. Status collectors run in the view lifecycle owner's
 * lifecycleScope, so they stop when the view is destroyed.
 */
package com.valnezo.pnp.ui.player

import android.annotation.SuppressLint
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.download.MultiWayDownloadDelegate
import com.valnezo.pnp.download.SingleDownloadDelegate
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.player.compose.VideoPlayerUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoDownloadDelegate(
    val scope: DelegateScope,
    private val viewModel: VideoPlayerViewModel,
    private val mainModel: MainActivityViewModel,
    private val scenarioId: ScenarioId,
    private val checkStoragePermission: () -> Unit = {},
    private val checkGiftStoragePermission: () -> Unit = {},
    private val checkPdfStoragePermission: () -> Unit = {},
    val ui: VideoDownloadUi,
    val multiDownloadDelegate: Lazy<MultiWayDownloadDelegate>,
    val singleDownloadDelegate: Lazy<SingleDownloadDelegate>,
    private val showError: () -> Unit,
    private val purchase: (PnpProductId, String) -> Unit,
) {

    // Set only by handleDownloadPermission and never cleared here. Both getProperDownload and
    // downloadVideoWhenIsReady check it, so a permission grant or a Ready perso starts a download
    // only after the user has asked for one.
    private var isDownloadRequested: Boolean = false

    private fun valid(videoUrl: VideoUrl): Boolean {
        val valid = try {

            val uri = Uri.parse(videoUrl.value)
            (uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrBlank()

        } catch (e: Exception) {
            false
        }
        return valid
    }

    fun onStoragePermissionGranted() {
        getProperDownload()
    }
    // Must run after downloadGiftTag, because reading the lateinit gift fields before they are
    // assigned throws.
    fun onGiftStoragePermissionGranted() {
        viewModel.downloadActivity(downloadGiftFileUrl, downloadGiftFileName)
    }

    // Does nothing while downloadPdfUrl is null. downloadPdfFileName must already be set by
    // updatePdfDownloadInfo, or reading it throws.
    fun onPdfStoragePermissionGranted() {
        downloadPdfUrl?.let {
            viewModel.downloadActivity(it, downloadPdfFileName)
        }
    }

    fun updatePdfDownloadInfo(title: String, pdfUrl: String) {
        // A title of "Story" gives "Story.pdf".
        downloadPdfFileName = "$title.pdf"
        downloadPdfUrl = pdfUrl
    }

    fun downloadVideo() {
        viewModel.download(scope.context)

    }

    fun prepareMultiWayDownload(urls: PersoDto.Type.MultiVideo.MultiVideoDownloads, title: ProductTitle?) {

        // If either URL fails validation, nothing happens at all: no progress, no error, and the
        // button stays unchanged.
        if (valid(urls.pathA) && valid(urls.pathB)) {

            setDownloadButtonToInvisible(true)
            ui.showDownloadProgress(0, "0%")
            multiDownloadDelegate.value.downloadPathA(urls.pathA.value, title)

            // Path B is requested only after path A reports Completed. Its collector is launched
            // from inside A's collector, so the two parts download one after the other.
            scope.viewLifecycleOwner.lifecycleScope.launch {
                multiDownloadDelegate.value
                    .observePathADownloadStatus()
                    .collect { status ->

                        // Path A fills the first half of the progress bar
                        renderProgressDownload(progress = status.progressInt / 2)

                        if (status is ObserveDownload.Status.Failed) {
                            ui.hideDownloadProgress()
                            setDownloadButtonToInvisible(false)
                            showError()
                        }

                        if (status is ObserveDownload.Status.Completed) {

                            multiDownloadDelegate.value.downloadPathB(urls.pathB.value, title)

                            scope.viewLifecycleOwner.lifecycleScope.launch {
                                multiDownloadDelegate.value
                                    .observePathBDownloadStatus()
                                    .collect { status ->

                                        // Path B fills the second half of the progress bar
                                        renderProgressDownload(progress = status.progressInt / 2 + 50)

                                        // The button comes back when B completes or fails; a
                                        // failure also shows an error.
                                        if (status is ObserveDownload.Status.Completed) {
                                            ui.hideDownloadProgress()
                                            setDownloadButtonToInvisible(false)
                                        }
                                        if (status is ObserveDownload.Status.Failed) {
                                            ui.hideDownloadProgress()
                                            setDownloadButtonToInvisible(false)
                                            showError()
                                        }
                                    }
                            }
                        }
                    }
            }
        }

    }

    fun prepareSingleDownload(url: String, title: ProductTitle?, isMp3: Boolean = false) {

        setDownloadButtonToInvisible(true)
        ui.showDownloadProgress(0, "0%")

        // The download call runs on Dispatchers.IO, and this coroutine waits for it to return
        // before collecting status. Collection then resumes on lifecycleScope's main dispatcher,
        // so the UI and Toast calls happen on the main thread.
        scope.viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                singleDownloadDelegate.value.download(url, title, isMp3)
            }

            // Downloading updates the bar. Completed and Failed both hide the bar and restore the
            // button, differing only in the toast text.
            singleDownloadDelegate.value.observeDownloadStatus().collect { status ->
                when (status) {
                    is ObserveDownload.Status.Downloading -> {
                        renderProgressDownload(status.progressInt)
                    }

                    is ObserveDownload.Status.Completed -> {
                        ui.hideDownloadProgress()

                        setDownloadButtonToInvisible(false)

                        Toast.makeText(
                            scope.context,
                            scope.context.getString(R.string.generic_donwloadComplete_lbl),
                            Toast.LENGTH_SHORT
                        ).show()
                    }


                    is ObserveDownload.Status.Failed -> {
                        ui.hideDownloadProgress()

                        setDownloadButtonToInvisible(false)

                        Toast.makeText(
                            scope.context,
                            scope.context.getString(R.string.generic_error_lbl),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun renderProgressDownload(progress: Int) {

        // A progress of 42 is shown with the label "42%".
        ui.showDownloadProgress(progress, "${progress}%")
    }

    // Marks the request first, so that a later permission grant reaches downloadVideo through
    // onStoragePermissionGranted and getProperDownload.
    fun handleDownloadPermission() {
        isDownloadRequested = true
        // When downloads are permitted, only the storage check runs here, and the download waits
        // for the host to report the grant. Otherwise purchase analytics are recorded and the
        // fixed product purchase is started.
        if ((viewModel.uiState.value as VideoPlayerUiState).isDownloadPermitted()) {
            checkStoragePermission()
        } else {
            MainActivity.Companion.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                "VideoPlayerFragment_downloadvideo",
                scenarioId = scenarioId,
                productId = PnpProductId("PAS09")
            )

            purchase(PnpProductId("PAS09"), "get_download_pass")
        }
    }

    private fun getProperDownload() {
        if (isDownloadRequested) downloadVideo()
    }

    // Stores the target for onGiftStoragePermissionGranted, which the host calls once the gift
    // storage permission check passes.
    fun downloadGiftTag(url: String, fileName: String) {
        mainModel.logLinkClicked("GiftTag")
        downloadGiftFileUrl = url
        downloadGiftFileName = fileName
        checkGiftStoragePermission()
    }
    fun downloadPdf() {
        mainModel.logLinkClicked("bedtimePdf")
        checkPdfStoragePermission()
    }

    // These are assigned only by downloadGiftTag and updatePdfDownloadInfo, and read by the
    // permission-granted callbacks.
    private lateinit var downloadGiftFileUrl: String
    private lateinit var downloadGiftFileName: String
    private lateinit var downloadPdfFileName: String
    var downloadPdfUrl: String? = null
    // Acts only for a MultiVideo perso whose downloads are Ready after a request. Other types,
    // non-Ready statuses, or no prior request are ignored.
    fun downloadVideoWhenIsReady(perso: PersoDto) {
        (perso.type as? PersoDto.Type.MultiVideo)?.let { multiVideo ->

            val multiVideoDownloads = multiVideo.downloads

            if (isDownloadRequested && multiVideoDownloads is PersoDto.FlatteningStatus.Ready) {
                prepareMultiWayDownload(multiVideoDownloads.url, perso.title)
            }
        }
    }

    fun setDownloadButtonToInvisible(invisible: Boolean) {

        ui.setDownloadButtonInvisible(invisible)
    }

    // While flattening, the download button is hidden and the flattening indicator is shown;
    // passing false reverses both.
    fun setDownloadFlatteningVisibility(isFlattening: Boolean) {

        setDownloadButtonToInvisible(isFlattening)

        ui.setFlatteningProgressVisible(isFlattening)
    }

    // Unlike downloadVideoWhenIsReady, this path does not check isDownloadRequested before
    // starting the two-part download.
    fun onMultiDownloadEvent(
        multi: PersoDto.Type.MultiVideo.MultiVideoDownloads,
        title: ProductTitle?
    ) {
        prepareMultiWayDownload(multi, title)
    }
}
