/*
 * Shares a personalised video, or its link, from a fragment to a chosen social app and records
 * each share. Subclasses set a target package and a size limit, then call shareVideoOrVideoLink or
 * shareLink. The video path either sends the downloaded file through a FileProvider URI or sends
 * the link text, and both use ACTION_SEND intents restricted to that package. The target package
 * survives recreation through the saved state registry, and once it is set, onResume clears the
 * downloads folder. ShareDelegate is a separate chooser-based path that needs onPersoUpdated
 * before onShareClicked.
 */
package com.valnezo.pnp.ui.myCreations

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.onesignal.OneSignal
import com.valnezo.pnp.R
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.perso.VideoPersoDto
import com.valnezo.pnp.data.perso.VideoPersoDto.Sharing
import com.valnezo.pnp.databinding.ViewPlayerShareSectionBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.helpers.cleanDownloadFolderFiles
import com.valnezo.pnp.ui.helpers.getPackageInfoCompat

import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation.getScenarioId
import java.io.File

import org.koin.android.ext.android.inject

import timber.log.Timber

abstract class BaseShareFragment(
    @LayoutRes layoutId: Int,
) : BaseTrackableFragment(layoutId) {

    private val shareBinding by binding(ViewPlayerShareSectionBinding::bind)
    private val analytics: AnalyticsFacade by inject()
    /**
     * Lazy, so requireActivity runs only on first access, which must happen while the fragment is
     * attached.
     */
    val sharingDelegate by lazy { ShareDelegate(requireActivity(), analytics) }

    /**
     * Null means no target app: setPackage(null) leaves the send intent open to any matching app.
     */
    private var shareSocialMediaPackage: String? = null
    /**
     * In megabytes; with the default 0, every file of 1 MB or more takes the link path until
     * setSocialPackageNameAndFileLimit is called.
     */
    private var shareFileSizeLimit: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val key = "KEY_SOCIAL_SHARE_PACKAGE_NAME"

        // The provider runs when state is saved, so it writes whatever package is current at that
        // moment, null included.
        savedStateRegistry.registerSavedStateProvider("SocialSharePackageName::SavedStateProvider") {
            bundleOf(key to shareSocialMediaPackage)
        }

        // Null on a first creation; after recreation it brings back the package saved above. A
        // restored key can be consumed only once.
        shareSocialMediaPackage = savedStateRegistry.consumeRestoredStateForKey("SocialSharePackageName::SavedStateProvider")
            ?.getString(key)
    }

    override fun onResume() {
        super.onResume()
        // The downloads folder is cleared on resume only once a target package is set, either by a
        // setter or by restore.
        if (shareSocialMediaPackage != null){
            cleanDownloadFolderFiles()
        }
    }

    /**
     * Shares the downloaded video if it is not larger than the file size limit. Otherwise shares the link,
     * or throws IllegalStateException if sharing is disabled.
     */
    fun shareVideoOrVideoLink(downloadFileName: String, fileLink: String, shareUrl: Sharing) {
        // The name is resolved inside the app's external downloads directory returned by
        // pnpDirectoryPath.
        val downloadFile = File("${pnpDirectoryPath()}/$downloadFileName")

        // A missing file shows the generic error toast instead of falling back to the link.
        if (downloadFile.exists().not()) {
            showShareError()
            return
        }

        // Integer division truncates: 15,728,640 bytes gives 15, and a 10.9 MB file gives 10, so
        // with a limit of 10 that file is still shared as a file.
        val fileSizeMb = downloadFile.length() / 1024 / 1024

        if (fileSizeMb > shareFileSizeLimit) {
            val sharingData = shareUrl
            if (sharingData is Sharing.Possible) {
                val link = fileLink.toUri()
                // On this branch shareFileIntent sends only the sharing URL text; the Uri built
                // from fileLink is not put in the intent.
                shareFileIntent(link, sharingData.url.value, true)
            } else
                throw (IllegalStateException("Trying to share perso with disabled sharing."))
        } else {
            openVideoShare(downloadFileName, downloadFile)
        }
    }

    private fun openVideoShare(fileName: String, downloadFile: File) {
        // The authority must match a provider declared as the application id plus ".provider"; a
        // mismatch or a file outside its configured paths makes getUriForFile throw
        // IllegalArgumentException, handled below.
        val authority = "${requireContext().applicationContext.packageName}.provider"

        val uri = try {
            FileProvider.getUriForFile(requireContext(), authority, downloadFile)
        } catch (exception: IllegalArgumentException) {
            Timber.e(exception, "Error sharing file. Name: $fileName, file: $downloadFile, authority: $authority.")
            showShareError()
            return
        }

        shareFileIntent(uri)
    }

    /**
     * Builds a plain-text intent carrying text when isLink is true, otherwise a video intent
     * carrying uri as EXTRA_STREAM; both are restricted to shareSocialMediaPackage.
     */
    private fun shareFileIntent(uri: Uri, text: String? = null, isLink: Boolean = false) {
        val shareIntent = if (isLink){
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                setPackage(shareSocialMediaPackage)
                putExtra(Intent.EXTRA_TEXT, text)
            }
        } else {
            Intent(Intent.ACTION_SEND).apply {
                type = "video/*"
                setPackage(shareSocialMediaPackage)
                putExtra(Intent.EXTRA_STREAM, uri)
            }
        }


        // resolveActivity returns null when no installed activity accepts the intent (within the
        // target package, if one is set), which leads to the error toast.
        if (shareIntent.resolveActivity(requireActivity().packageManager) != null) {
            try {
                requireActivity().startActivity(shareIntent)
            }
            catch (e: Exception) {
                Timber.e(e, "Error sharing to $shareSocialMediaPackage.")
            }

            // Reached after the start attempt whether or not startActivity threw, so the share is
            // logged and tagged in both cases.
            analytics.logPersoShared(
                scenarioId = this.getScenarioId(),
                contentType = AnalyticsFacade.ContentType.VIDEO,
                shareSocialMediaPackage,
            )

            // Tags the push-messaging user with this scenario's numeric id under the key
            // perso_shared.
            OneSignal.User.addTag("perso_shared", this.getScenarioId().value.toString())
        } else {
            showShareError()
            return
        }
    }

    /**
     * Shares link if shareUrl is Possible, otherwise throws IllegalStateException.
     */
    fun shareLink(shareUrl: Sharing) {
        // Same resolve, start, log and tag sequence as shareFileIntent, but it always sends the
        // sharing URL as text and does no file size check.
        val sharingData = shareUrl

        if (sharingData is Sharing.Possible) {
            val sharePermaLinkIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                setPackage(shareSocialMediaPackage)
                putExtra(Intent.EXTRA_TEXT, sharingData.url.value)
            }

            if (sharePermaLinkIntent.resolveActivity(requireActivity().packageManager) != null) {
                try {
                    requireActivity().startActivity(sharePermaLinkIntent)
                }
                catch (e: Exception){
                    Timber.e(e, "Error sharing to $shareSocialMediaPackage.")
                }

                analytics.logPersoShared(
                    scenarioId = this.getScenarioId(),
                    contentType = AnalyticsFacade.ContentType.VIDEO,
                    shareSocialMediaPackage,
                )

                OneSignal.User.addTag("perso_shared", this.getScenarioId().value.toString())
            }
            else {
                showShareError()
            }
        } else {
            throw (IllegalStateException("Trying to share perso with disabled sharing."))
        }
    }

    fun setUpSocialMediaVisibility(
        messengerIcon: View,
        fbIcon: View,
        instagramIcon: View,
        whatsappIcon: View,
    ) {
        // VISIBLE when the package lookup succeeds, GONE otherwise, so a missing app's icon takes
        // no layout space.
        messengerIcon.visibility = if (isPackageInstalled(FACEBOOK_MESSENGER_PACKAGE_NAME)) View.VISIBLE else View.GONE
        fbIcon.visibility = if (isPackageInstalled(FACEBOOK_PACKAGE_NAME)) View.VISIBLE else View.GONE
        instagramIcon.visibility = if (isPackageInstalled(INSTAGRAM_PACKAGE_NAME)) View.VISIBLE else View.GONE
        whatsappIcon.visibility = if (isPackageInstalled(WHATSAPP_PACKAGE_NAME)) View.VISIBLE else View.GONE

        instagramIcon.isVisible = !(isPackageInstalled(FACEBOOK_MESSENGER_PACKAGE_NAME)
            && isPackageInstalled(FACEBOOK_MESSENGER_PACKAGE_NAME)
            && isPackageInstalled(FACEBOOK_MESSENGER_PACKAGE_NAME)
            && isPackageInstalled(FACEBOOK_MESSENGER_PACKAGE_NAME))
    }

    private fun showShareError() {
        Toast.makeText(requireContext(), R.string.error_general_lbl, Toast.LENGTH_LONG).show()
    }

    /**
     * Null when external storage is unavailable; the directory is app-specific, so reading or
     * writing it needs no storage permission.
     */
    private fun pnpDirectoryPath(): String? {
        return requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
    }

    /**
     * Removing and re-adding moves the view to the last child position, so it sits after its
     * siblings while gone.
     */
    fun ViewGroup.hide(view: View) {
        view.visibility = View.GONE

        removeView(view)
        addView(view)
    }

    /**
     * Any NameNotFoundException from the lookup counts as not installed; flags 0 requests no extra
     * package details.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            requireActivity().packageManager.getPackageInfoCompat(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * @param shareFileSizeLimit limit of file size in megabytes
     */
    fun setSocialPackageNameAndFileLimit(packageName: String, shareFileSizeLimit: Int) {
        // Call this before a share method; the limit is compared against whole megabytes in
        // shareVideoOrVideoLink.
        shareSocialMediaPackage = packageName
        this.shareFileSizeLimit = shareFileSizeLimit
    }

    /**
     * Sets the target package without changing the file size limit.
     */
    fun setSocialPackageName(packageName: String) {
        shareSocialMediaPackage = packageName
    }

    class ShareDelegate(
        private val activity: FragmentActivity,
        private val analytics: AnalyticsFacade
    ) {

        /**
         * Declared lateinit: calling onShareClicked before onPersoUpdated throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var perso: VideoPersoDto

        fun onPersoUpdated(perso: VideoPersoDto) {
            this.perso = perso
        }

        /**
         * Opens the system chooser with the sharing URL as text, so no target package applies
         * here; isLink only changes which analytics event is logged. Disabled sharing throws
         * IllegalStateException through error().
         */
        fun onShareClicked(isLink: Boolean = false) {
            val sharePerso = perso.sharing

            if (sharePerso is Sharing.Possible) {
                ShareCompat.IntentBuilder(activity)
                    .setType("text/plain")
                    .setChooserTitle(R.string.sharevideo_forkids_txt)
                    .setText(sharePerso.url.value)
                    .startChooser()

                if (isLink){
                    analytics.logSharePlayer(
                        scenario = perso.scenarioId,
                        video = AnalyticsFacade.ContentType.LINK,
                    )
                }
                else{
                    analytics.logPersoShared(
                        scenarioId = perso.scenarioId,
                        contentType = AnalyticsFacade.ContentType.LINK,
                        "chooser-target",
                    )
                }

                OneSignal.User.addTag("perso_shared", perso.scenarioId.value.toString())
            }
            else {
                error("Trying to share perso with disabled sharing.")
            }
        }
    }

    companion object {
        /**
         * Package names checked by setUpSocialMediaVisibility to decide which share icons appear.
         */
        const val INSTAGRAM_PACKAGE_NAME = "com.instagram.android"
        const val FACEBOOK_PACKAGE_NAME = "com.facebook.katana"
        const val FACEBOOK_MESSENGER_PACKAGE_NAME = "com.facebook.orca"
        const val WHATSAPP_PACKAGE_NAME = "com.whatsapp"
    }
}
