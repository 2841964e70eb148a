/*
 * Shows a referral screen where a logged-in user gets a language-specific referral link to share
 * through per-app buttons, email, a system chooser or the clipboard, while logged-out users see a
 * login prompt instead. onViewCreated first hides buttons whose target apps are missing, then
 * reacts to login-state events. The first logged-in event requests user info once and wires every
 * button from it. Each sharing path calls redeemCode with the same code before sending.
 */
package com.valnezo.pnp.ui.menu.refer5Friends

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentRefer5FriendsBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.copyToClipboard
import com.valnezo.pnp.ui.helpers.getPackageInfoCompat
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import java.net.URLEncoder
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class Refer5FriendsFragment : Fragment(R.layout.fragment_refer_5_friends) {

    private val binding by binding(FragmentRefer5FriendsBinding::bind)
    private val viewModel by viewModel<Refer5FriendsViewModel>()
    /**
     * Assigned from the user info event before any share listener is attached, so the listeners
     * never read it uninitialized.
     */
    private lateinit var userName: String


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup(this)
        // Runs before any login state arrives, so missing targets are hidden whether or not the
        // user is logged in.
        setUpSocialMediaVisibility()

        viewModel.observeIsUserLoggedIn()
        // Local flag captured by the event lambda; it limits the user-info request and listener
        // setup to the first logged-in event, so later events only toggle layout visibility.
        var userInfoObserved = false

        viewModel.isUserLoggedIn.onEachEvent(this) { isUserLoggedIn ->
            if (isUserLoggedIn) {
                binding.shareLayoutContent.isVisible = true
                binding.noLoggedLayout.isVisible = false

                if (userInfoObserved) return@onEachEvent
                userInfoObserved = true
                viewModel.getUserInfo()
                // The first value of the pair is used as the sender name and the second as userId.
                // Each button rebuilds the link with getUrl when clicked.
                viewModel.userInfo.onEachEvent(this) {(id: String, userId: String) ->
                    userName = id

                    binding.showUrl.text = getUrl(userName, userId)

                    binding.messenger.setOnClickListener {
                        shareUrl("com.facebook.orca", getUrl(userName, userId))
                    }
                    binding.facebook.setOnClickListener {
                        shareUrl("com.facebook.katana", getUrl(userName, userId))
                    }
                    binding.whatsApp.setOnClickListener {
                        shareUrl("com.whatsapp", getUrl(userName, userId))
                    }
                    binding.mail.setOnClickListener {
                        onEmailClicked(getUrl(userName, userId))
                    }
                    binding.shareMore.setOnClickListener {
                        onShareMoreCLicked(getUrl(userName, userId))
                    }
                    binding.copy.setOnClickListener {
                        requireContext().copyToClipboard(getUrl(userName, userId))
                    }
                }
            } else {
                binding.shareLayoutContent.isVisible = false
                binding.noLoggedLayout.isVisible = true
                // Set again on every logged-out event; setOnClickListener replaces the earlier
                // listener.
                binding.login.setOnClickListener {
                    findNavController().navigateSafe(R.id.auth_navigation)
                }
            }
        }
    }
    /**
     * Checks three fixed package names and hides the matching button inside shareSection when that
     * package cannot be found.
     */
    private fun setUpSocialMediaVisibility() {
        if (!isPackageInstalled("com.facebook.orca")) {
            hide(binding.shareSection, binding.messenger)
        }
        if (!isPackageInstalled("com.facebook.katana")) {
            hide(binding.shareSection, binding.facebook)
        }
        if (!isPackageInstalled("com.whatsapp")) {
            hide(binding.shareSection, binding.whatsApp)
        }
    }

    /**
     * Sends the localized discount text, a space, then the url, to one app chosen by setPackage.
     * If nothing in that package handles the intent a toast is shown; a failure while starting the
     * activity is only logged.
     */
    fun shareUrl(packageName: String, url: String) {
        viewModel.redeemCode("5FRIENDSVID")
        val message = getString(R.string._5friends_discount20_0025_1_lbl)+" " + url

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"

        sendIntent.setPackage(packageName)
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, message
        )
        // resolveActivity returns null when no activity in the set package matches ACTION_SEND
        // with text/plain.
        if (sendIntent.resolveActivity(requireActivity().packageManager) == null) {
            showShareError()
        } else {
            try {
                requireActivity().startActivity(sendIntent)
            } catch (e: Exception) {
                Timber.e(e, "Error sharing to ${packageName}.")
            }
        }
    }


    /**
     * A NameNotFoundException from the lookup means the package is absent. Flags 0 request no
     * extra package details.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            requireActivity().packageManager.getPackageInfoCompat(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // Hidden buttons are moved to the end of the grid so the visible ones stay packed together
    private fun hide(group: ViewGroup, view: View) {
        view.isGone = true
        group.removeView(view)
        group.addView(view)
    }


    /**
     * Unlike shareUrl no package is set, so the system chooser lets the user pick any text/plain
     * handler.
     */
    fun onShareMoreCLicked(link: String) {
        viewModel.redeemCode("5FRIENDSVID")
        val message = getString(R.string._5friends_discount20_0025_1_lbl)+" " + link
        ShareCompat.IntentBuilder.from(requireActivity())
            .setType("text/plain")
            .setChooserTitle(R.string.sharevideo_forkids_txt)
            .setText(message)
            .startChooser()
    }

    private fun showShareError() {
        Toast.makeText(requireContext(), R.string.error_general_lbl, Toast.LENGTH_LONG).show()
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI restricts handlers to email apps. The localized gift
     * string becomes the subject and the referral message the body. With no handler, the toast is
     * shown.
     */
    fun onEmailClicked(link: String) {
        viewModel.redeemCode("5FRIENDSVID")
        val message = getString(R.string._5friends_discount20_0025_1_lbl)+" " + link

        val intent = Intent(Intent.ACTION_SENDTO)
        with(intent) {
            data = Uri.parse("mailto:");
            putExtra(Intent.EXTRA_TEXT, message)
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string._5friends_gift_lbl))
        }

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showShareError()
        }
    }
    /**
     * Only the name is URL-encoded, e.g. language "it", userId 42 and name "Ana Li" give the it
     * path with userId=42&from=Ana+Li, because URLEncoder turns spaces into plus signs. Any
     * language other than es, it or fr gets the path with no language segment.
     */
    fun getUrl(name: String, userId: String):String {
        return  when (viewModel.localLanguage) {
            "es" -> "https://www.holiday-greetings.example/es/referral?userId=${userId}&from=${URLEncoder.encode(name, "utf-8")}"
            "it" -> "https://www.holiday-greetings.example/it/referral?userId=${userId}&from=${URLEncoder.encode(name, "utf-8")}"
            "fr" -> "https://www.holiday-greetings.example/fr/referral?userId=${userId}&from=${URLEncoder.encode(name, "utf-8")}"
            else -> "https://www.holiday-greetings.example/referral?userId=${userId}&from=${URLEncoder.encode(name, "utf-8")}"
        }
    }

}
