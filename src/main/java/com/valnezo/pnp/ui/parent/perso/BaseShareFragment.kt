/*
 * Shares a personalised video, or a link to it, with a chosen social app or through the system
 * chooser, and logs each share to analytics. A subclass first sets the target package, and
 * optionally a size limit in megabytes, through the setters, then calls shareLink or
 * shareVideoOrVideoLink. Both build an ACTION_SEND intent restricted to that package and start it
 * only when something can handle it; otherwise the user sees an error toast. The chosen package
 * survives recreation through the saved-state registry, and ShareDelegate separately offers a
 * chooser-based link share.
 */
package com.valnezo.pnp.ui.parent.perso

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment.DIRECTORY_DOWNLOADS
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.valnezo.pnp.R.string
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.analytics.AnalyticsFacade.ContentType.LINK
import com.valnezo.pnp.analytics.AnalyticsFacade.ContentType.VIDEO
import com.valnezo.pnp.data.perso.VideoPersoDto
import com.valnezo.pnp.data.perso.VideoPersoDto.Sharing
import com.valnezo.pnp.data.perso.VideoPersoDto.Sharing.Possible
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.cleanDownloadFolderFiles
import com.valnezo.pnp.databinding.ViewPlayerShareSectionBinding
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.io.File

abstract class BaseShareFragment(@LayoutRes layoutRes: Int) : BaseTrackableFragment(layoutRes) {

    private val analytics: AnalyticsFacade by inject()

    /**
     * Lazy, so requireActivity runs on first use; touching this before the fragment is attached
     * throws.
     */
    val sharingDelegate by lazy { ShareDelegate(requireActivity(), analytics) }

    /**
     * While null, setPackage(null) leaves the intent unrestricted, so any app handling the type
     * may resolve it.
     */
    private var shareSocialMediaPackage: String? = null
    /**
     * Compared against the file size in whole megabytes; while 0, any file of at least 1 MB goes
     * out as a link instead.
     */
    private var shareFileSizeLimit = 0

    private val shareBinding by binding(ViewPlayerShareSectionBinding::bind)

    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // reaching the next line means it is present.
            requireActivity().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun openVideoShare(fileName: String, file: File) {
        // Must match the authority of a FileProvider declared for this app; getUriForFile throws
        // IllegalArgumentException for files outside its configured paths, handled below.
        val authority = "${requireContext().applicationContext.packageName}.provider"

        val uri = try {
            FileProvider.getUriForFile(requireContext(), authority, file)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Error sharing file. Name: $fileName, file: $file, authority: $authority.")
            showShareError()
            return
        }

        shareFileIntent(uri)
    }

    private fun pnpDirectoryPath() = requireContext().getExternalFilesDir(DIRECTORY_DOWNLOADS)?.path

    @Suppress("detekt.NestedBlockDepth")
    private fun shareFileIntent(uri: Uri, text: String? = null, asText: Boolean = false) {
        val shareIntent = if (asText) {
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

        // resolveActivity returns null when the target package is missing or cannot handle this
        // type, which shows the error instead of crashing.
        if (shareIntent.resolveActivity(requireActivity().packageManager) != null) {
            try {
                requireActivity().startActivity(shareIntent)
            } catch (e: Exception) {
                Timber.e(e, "Error sharing to $shareSocialMediaPackage.")
            }
            analytics.logPersoShared(
                perso = PersoFlowNavigation.getPersoId(this),
                scenario = PersoFlowNavigation.getScenarioId(this),
                type = VIDEO,
                target = shareSocialMediaPackage
            )
        } else {
            showShareError()
        }
    }

    private fun showShareError() {
        Toast.makeText(requireContext(), string.error_general_lbl, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider lambda reads the field when state is saved, so it captures the latest
        // package chosen, not the value at creation.
        savedStateRegistry.registerSavedStateProvider(SAVE_STATE_SOCIAL_SHARE_PACKAGE_NAME_KEY) {
            bundleOf(KEY_SOCIAL_SHARE_PACKAGE_NAME to shareSocialMediaPackage)
        }
        // Restored state can be consumed only once per key; on a fresh start this yields null.
        shareSocialMediaPackage = savedStateRegistry.consumeRestoredStateForKey(
            SAVE_STATE_SOCIAL_SHARE_PACKAGE_NAME_KEY
        )?.getString(KEY_SOCIAL_SHARE_PACKAGE_NAME)
    }

    override fun onResume() {
        super.onResume()

        // A non-null package means a share to a specific app was set up, so on returning here the
        // download folder is cleaned.
        if (shareSocialMediaPackage != null) {
            cleanDownloadFolderFiles()
        }
    }

    fun setSocialPackageName(packageName: String) {
        shareSocialMediaPackage = packageName
    }

    fun setSocialPackageNameAndFileLimit(packageName: String, shareFileSizeLimit: Int) {
        shareSocialMediaPackage = packageName
        this.shareFileSizeLimit = shareFileSizeLimit
    }

    /**
     * Needs the fragment's view, because shareBinding binds to it; call it after the view exists.
     */
    fun setUpSocialMediaVisibility() {
        shareBinding.run {
            if (!isPackageInstalled(FACEBOOK_MESSENGER_PACKAGE_NAME)) {
                shareSection.hide(messenger)
            }

            if (!isPackageInstalled(FACEBOOK_PACKAGE_NAME)) {
                shareSection.hide(facebook)
            }

            if (!isPackageInstalled(INSTAGRAM_PACKAGE_NAME)) {
                shareSection.hide(instagram)
            }

            if (!isPackageInstalled(WHATSAPP_PACKAGE_NAME)) {
                shareSection.hide(whatsApp)
            }
        }
    }

    /**
     * Throws IllegalStateException before anything is sent if sharing is not Possible.
     */
    fun shareLink(shareUrl: Sharing) {
        val shareLinkIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            setPackage(shareSocialMediaPackage)
            putExtra(
                Intent.EXTRA_TEXT,
                (shareUrl as? Possible
                    ?: error("Trying to share perso with disabled sharing.")).url.value
            )
        }

        if (shareLinkIntent.resolveActivity(requireActivity().packageManager) != null) {
            try {
                requireActivity().startActivity(shareLinkIntent)
            } catch (e: Exception) {
                Timber.e(e, "Error sharing to $shareSocialMediaPackage.")
            }
            analytics.logPersoShared(
                perso = PersoFlowNavigation.getPersoId(this),
                scenario = PersoFlowNavigation.getScenarioId(this),
                type = VIDEO,
                target = shareSocialMediaPackage
            )
        } else {
            showShareError()
        }
    }

    fun shareVideoOrVideoLink(downloadFileName: String, fileLink: String, shareUrl: Sharing) {
        val file = File("${pnpDirectoryPath()}/$downloadFileName")
        if (file.exists()) {
            // Integer division truncates: 26,214,400 bytes gives 25, while a 16.9 MB file gives
            // 16.
            val fileSizeInMegaBytes = file.length() / 1024 / 1024

            // With a limit of 16, a 25 MB file exceeds it and goes as the link text, while the 16
            // MB result is not greater and is shared as the file.
            if (fileSizeInMegaBytes > shareFileSizeLimit) {
                val uri: Uri = Uri.parse(fileLink)
                shareFileIntent(
                    uri, text = (shareUrl as? Possible
                        ?: error("Trying to share perso with disabled sharing.")).url.value, asText = true
                )
            } else {
                openVideoShare(downloadFileName, file)
            }
        } else {
            showShareError()
        }
    }

    // Moves the hidden view to the end of the group so the visible buttons stay packed together
    fun ViewGroup.hide(view: View) {
        view.visibility = View.GONE
        removeView(view)
        addView(view)
    }

    /**
     * Shares only the link through the system chooser, independent of the fragment's chosen
     * package.
     */
    class ShareDelegate(
        private val activity: FragmentActivity,
        private val analytics: AnalyticsFacade
    ) {
        /**
         * onPersoUpdated must run before onShareClicked, or reading this lateinit throws.
         */
        private lateinit var perso: VideoPersoDto

        fun onPersoUpdated(perso: VideoPersoDto) {
            this.perso = perso
        }

        fun onShareClicked() {
            val sharing = this.perso.sharing as? Possible ?: error("Trying to share perso with disabled sharing.")
            // The user picks the app in the chooser, so analytics records a fixed placeholder
            // target instead of a package.
            ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setChooserTitle(string.sharevideo_forkids_txt)
                .setText(sharing.url.value)
                .startChooser()

            analytics.logPersoShared(
                perso = this.perso.id,
                scenario = this.perso.scenarioId,
                type = LINK,
                target = "chooser-target"
            )
        }
    }

    companion object {
        private const val KEY_SOCIAL_SHARE_PACKAGE_NAME = "KEY_SOCIAL_SHARE_PACKAGE_NAME"
        /**
         * Key under which the fragment's provider is registered, distinct from the bundle key
         * stored inside it.
         */
        private const val SAVE_STATE_SOCIAL_SHARE_PACKAGE_NAME_KEY = "SocialSharePackageName::SavedStateProvider"

        /**
         * Package names checked by setUpSocialMediaVisibility to hide buttons for apps that are
         * not installed.
         */
        const val FACEBOOK_MESSENGER_PACKAGE_NAME = "com.facebook.orca"
        const val FACEBOOK_PACKAGE_NAME = "com.facebook.katana"
        const val INSTAGRAM_PACKAGE_NAME = "com.instagram.android"
        const val WHATSAPP_PACKAGE_NAME = "com.whatsapp"
    }
}
