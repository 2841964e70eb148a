/*
 * Shares a downloaded personalised video to one target app package, either as the video file
 * through a FileProvider content URI or, when the file is above the size limit, as a plain-text
 * sharing URL. Subclasses set the target package and an optional limit in megabytes. onCreate
 * saves and restores the package through the SavedStateRegistry, so it survives recreation, and
 * onResume then clears the download folder whenever a package is set. Whenever a share intent
 * resolves, an analytics event and a OneSignal tag are recorded, even if launching the activity
 * throws. A missing file, a URI failure or an unresolvable intent shows a generic error toast
 * instead, and ShareDelegate offers a separate system-chooser path.
 */
package com.valnezo.pnp.ui.player

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.onesignal.OneSignal
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.perso.VideoPersoDto
import com.valnezo.pnp.databinding.ViewPlayerShareSectionBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.cleanDownloadFolderFiles
import com.valnezo.pnp.ui.helpers.getPackageInfoCompat
import java.io.File
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * A base class for sharing video (directly via social media or through system share) and/or video link (URI).
 *
 * Derived class is expected to call [setSocialPackageName] or [setSocialPackageNameAndFileLimit]
 * before attempting to share video or video link.
 *
 * Target information is kept across Android Activity recreation and all socially shared files in pnp directory
 * are cleared on next resume.
 */
abstract class BaseShareDialogFragment : DialogFragment() {

    /**
     * Target app package for ACTION_SEND; while null, setPackage(null) puts no package restriction
     * on the intent, so any matching activity may handle it.
     */
    private var shareSocialMediaPackage: String? = null
    /**
     * Compared with the file size in whole megabytes; stays 0 unless
     * setSocialPackageNameAndFileLimit is called, so with 0 any file of 1 MB or more takes the
     * link route.
     */
    private var shareFileSizeLimit: Int = 0 // MB

    private val analytics: AnalyticsFacade by inject(mode = LazyThreadSafetyMode.NONE)
    private val shareBinding by binding(ViewPlayerShareSectionBinding::bind)

    /**
     * Built on first access, so the fragment must be attached to an activity at that moment or
     * requireActivity throws.
     */
    val sharingDelegate by lazy { ShareDelegate(requireActivity(), analytics) }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider lambda runs each time state is saved and captures the current package; it
        // is registered once per fragment instance, because registering the same key twice throws.
        savedStateRegistry.registerSavedStateProvider(SAVED_STATE_PROVIDER) {
            bundleOf(KEY_SOCIAL_SHARE_PACKAGE_NAME to shareSocialMediaPackage)
        }
        // On first creation nothing is restored and the package stays null; after recreation the
        // saved package returns, which also keeps the cleanup in onResume active.
        shareSocialMediaPackage = savedStateRegistry.consumeRestoredStateForKey(SAVED_STATE_PROVIDER)
            ?.getString(KEY_SOCIAL_SHARE_PACKAGE_NAME)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // only if a target is set for this session, clean up old files
        if (shareSocialMediaPackage != null) {
            cleanDownloadFolderFiles()
        }
    }

    /**
     * Picks between sending the file and sending the link by comparing the file size with
     * shareFileSizeLimit; the file must already be in the app's external Downloads directory under
     * downloadFileName.
     */
    fun shareVideoOrVideoLink(
        downloadFileName: String,
        fileLink: String,
        shareUrl: VideoPersoDto.Sharing,
        scenarioId: ScenarioId
    ) {
        // If the external directory is unavailable, the path starts with "null/", so the exists
        // check fails and the error toast is shown.
        val path = pnpDirectoryPath() + '/' + downloadFileName
        val file = File(path)
        if (!file.exists()) {
            showShareError()
            return
        }
        // Integer division truncates, so 27,158,118 bytes gives 26,521 KB and then 25 MB; with a
        // limit of 25 this file is still shared as a file.
        val size = file.length() / 1024 / 1024

        if (size > shareFileSizeLimit) {
            // The link route needs sharing enabled; otherwise check throws IllegalStateException
            // with this message.
            check(shareUrl is VideoPersoDto.Sharing.Possible) { "Trying to share perso with disabled sharing." }
            // Because asText is true, the URI is not put on the intent; only the sharing URL text
            // is sent.
            val videoUri = Uri.parse(fileLink)
            shareFileIntent(videoUri, text = shareUrl.url.value, asText = true, id = scenarioId)
        } else {
            openVideoShare(downloadFileName, file, scenarioId)
        }
    }

    private fun openVideoShare(downloadFileName: String, file: File, id: ScenarioId) {
        // The authority has to match a FileProvider registered under this package name plus
        // ".provider"; getUriForFile throws IllegalArgumentException when the file is outside that
        // provider's configured paths.
        val authority = requireContext().applicationContext.packageName + ".provider"

        val videoUri = try {
            FileProvider.getUriForFile(requireContext(), authority, file)
        } catch (illegal: IllegalArgumentException) {
            Timber.e(illegal) { "Error sharing file. Name: $downloadFileName, file: $file, authority: $authority." }
            showShareError()
            return
        }

        shareFileIntent(videoUri, id = id)
    }

    private fun shareFileIntent(
        videoUri: Uri,
        text: String? = null,
        asText: Boolean = false,
        id: ScenarioId
    ) {
        val shareIntent: Intent = if (asText) {
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                setPackage(shareSocialMediaPackage)
                putExtra(Intent.EXTRA_TEXT, text)
            }
        } else {
            Intent(Intent.ACTION_SEND).apply {
                type = "video/*"
                setPackage(shareSocialMediaPackage)
                putExtra(Intent.EXTRA_STREAM, videoUri)
            }
        }

        // resolveActivity returns null when no installed activity matches the type and package,
        // which leads to the error toast and no logging.
        if (shareIntent.resolveActivity(requireActivity().packageManager) != null) {
            try {
                requireActivity().startActivity(shareIntent)
            } catch (e: Exception) {
                Timber.e(e) { "Error sharing to $shareSocialMediaPackage." }
            }
        } else {
            showShareError()
            return
        }

        // Reached after any resolved intent, including when startActivity threw, and it is logged
        // with the VIDEO content type even for text shares.
        analytics.logPersoShared(id, AnalyticsFacade.ContentType.VIDEO, shareSocialMediaPackage)
        OneSignal.User.addTag("perso_shared", id.value.toString())
    }

    /**
     * Follows the same resolve, launch and log flow as shareFileIntent but sends only text and
     * does no file, size or sharing-enabled check.
     */
    fun shareLink(shareUrl: String, scenarioId: ScenarioId) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            setPackage(shareSocialMediaPackage)
            putExtra(Intent.EXTRA_TEXT, shareUrl)
        }

        if (shareIntent.resolveActivity(requireActivity().packageManager) != null) {
            try {
                requireActivity().startActivity(shareIntent)
            } catch (e: Exception) {
                Timber.e(e) { "Error sharing to $shareSocialMediaPackage." }
            }
        } else {
            showShareError()
            return
        }

        analytics.logPersoShared(scenarioId, AnalyticsFacade.ContentType.VIDEO, shareSocialMediaPackage)
        OneSignal.User.addTag("perso_shared", scenarioId.value.toString())
    }

    /**
     * Each icon is visible only when its app package can be found through the package manager.
     */
    fun setUpSocialMediaVisibility(
        messengerIcon: View,
        fbIcon: View,
        instagramIcon: View,
        whatsappIcon: View
    ) {
        messengerIcon.visibility =
            if (isPackageInstalled(FACEBOOK_MESSENGER_PACKAGE_NAME)) View.VISIBLE else View.GONE
        fbIcon.visibility =
            if (isPackageInstalled(FACEBOOK_PACKAGE_NAME)) View.VISIBLE else View.GONE
        instagramIcon.visibility =
            if (isPackageInstalled(INSTAGRAM_PACKAGE_NAME)) View.VISIBLE else View.GONE
        whatsappIcon.visibility =
            if (isPackageInstalled(WHATSAPP_PACKAGE_NAME)) View.VISIBLE else View.GONE
        val isEmptySource =
            isPackageInstalled(FACEBOOK_MESSENGER_PACKAGE_NAME) &&
                isPackageInstalled(FACEBOOK_MESSENGER_PACKAGE_NAME) &&
                isPackageInstalled(FACEBOOK_MESSENGER_PACKAGE_NAME) &&
                isPackageInstalled(FACEBOOK_MESSENGER_PACKAGE_NAME)

        instagramIcon.isGone = !isPackageInstalled(INSTAGRAM_PACKAGE_NAME)
    }

    private fun showShareError() {
        Toast.makeText(requireContext(), R.string.error_general_lbl, Toast.LENGTH_LONG).show()
    }

    /**
     * Null when shared external storage is not available.
     */
    private fun pnpDirectoryPath(): String? =
        requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path

    /**
     * Removing and re-adding the view moves it to the end of the group's child list; if the view
     * belongs to a different parent, removeView does nothing and addView throws
     * IllegalStateException.
     */
    fun ViewGroup.hide(view: View) {
        view.visibility = View.GONE
        removeView(view)
        addView(view)
    }

    /**
     * Any lookup that does not throw NameNotFoundException counts as installed.
     */
    private fun isPackageInstalled(packageName: String): Boolean = try {
        @Suppress("Deprecation")
        requireActivity().packageManager.getPackageInfoCompat(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Sets both the target package and the megabyte limit used by shareVideoOrVideoLink.
     */
    fun setSocialPackageNameAndFileLimit(packageName: String, shareFileSizeLimit: Int) {
        shareSocialMediaPackage = packageName
        this.shareFileSizeLimit = shareFileSizeLimit
    }

    fun setSocialPackageName(packageName: String) {
        shareSocialMediaPackage = packageName
    }

    /**
     * Shares a link through the system chooser, so no package is fixed; the logged target is the
     * literal "chooser-target", or a player share event when isPlayer is true.
     */
    class ShareDelegate(
        private val activity: FragmentActivity,
        private val analytics: AnalyticsFacade
    ) {
        fun onShareClicked(
            url: String,
            scenarioId: ScenarioId,
            isPlayer: Boolean = false
        ) {
            ShareCompat.IntentBuilder(activity)
                .setType("text/plain")
                .setChooserTitle(R.string.sharevideo_forkids_txt)
                .setText(url)
                .startChooser()
            if (isPlayer) {
                analytics.logSharePlayer(scenarioId, AnalyticsFacade.ContentType.LINK)
            } else {
                analytics.logPersoShared(scenarioId, AnalyticsFacade.ContentType.LINK, "chooser-target")
            }
            OneSignal.User.addTag("perso_shared", scenarioId.value.toString())
        }
    }

    companion object {

        /**
         * Key of the saved-state provider that holds the share package across recreation.
         */
        private const val SAVED_STATE_PROVIDER = "SocialSharePackageName::SavedStateProvider"
        /**
         * Bundle key for the package name inside that provider's bundle.
         */
        private const val KEY_SOCIAL_SHARE_PACKAGE_NAME = "KEY_SOCIAL_SHARE_PACKAGE_NAME"

        //Messenger
        const val FACEBOOK_MESSENGER_PACKAGE_NAME = "com.facebook.orca"

        //Facebook
        const val FACEBOOK_PACKAGE_NAME = "com.facebook.katana"

        //Instagram
        const val INSTAGRAM_PACKAGE_NAME = "com.instagram.android"

        //Whatsapp
        const val WHATSAPP_PACKAGE_NAME = "com.whatsapp"
    }
}
