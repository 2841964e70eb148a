/*
 * Shows a dialog about a scheduled or ongoing live stream. Its title, description, start instant
 * and URL are packed into fragment arguments by navigate and read back through the companion
 * getters. Once the view is started, onViewCreated fetches asset URLs, logs a screen view and
 * fills the views according to whether the start instant has passed. For a future start, a
 * CountDownTimer refreshes the remaining-time label each minute and switches the views to the live
 * state when it finishes. The call-to-action either opens the stream web view or sends the user to
 * system notification settings, and the fragment cancels its timer in onDestroyView.
 */
package com.valnezo.pnp.ui.livestream

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.databinding.FragmentDialogLiveStreamInfosBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.shareApplication
import com.valnezo.pnp.ui.main.MainActivityViewModel
import java.io.Serializable
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LiveStreamInfosDialogFragment : DialogFragment() {
  companion object {
    private const val KEY_STREAM_TITLE = "key_stream_title"
    private const val KEY_STREAM_DESC = "key_stream_desc"
    private const val KEY_STREAM_DATE = "key_stream_date"
    private const val KEY_STREAM_URL = "key_stream_url"

    /**
     * Uses the typed getSerializable overload on TIRAMISU and later, and casts the untyped result
     * on older releases; a missing or wrongly typed value falls back to the current instant
     * instead of failing.
     */
    fun getDate(fragment: LiveStreamInfosDialogFragment): Instant {
      fragment.requireArguments().let { bundle ->
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          bundle.getSerializable(KEY_STREAM_DATE, Instant::class.java)
        } else {
          @Suppress("DEPRECATION")
          bundle.getSerializable(KEY_STREAM_DATE) as? Instant
        }
        return serializable as? Instant ?: Instant.now()
      }
    }

    fun getTitle(fragment: LiveStreamInfosDialogFragment): String? = fragment.requireArguments().getString(KEY_STREAM_TITLE)
    fun getDesc(fragment: LiveStreamInfosDialogFragment): String? = fragment.requireArguments().getString(KEY_STREAM_DESC)
    fun getUrl(fragment: LiveStreamInfosDialogFragment): String? = fragment.requireArguments().getString(KEY_STREAM_URL)

    /**
     * Stores all four values under the companion keys that the getters read; those getters call
     * requireArguments, which throws if the dialog was shown without a bundle.
     */
    fun navigate(fragment: Fragment, title: String, url: String, date: Instant, desc: String) {
      fragment.findNavController().navigateSafe(
        R.id.liveStreamDialog,
        bundleOf(KEY_STREAM_TITLE to title, KEY_STREAM_DESC to desc, KEY_STREAM_DATE to date, KEY_STREAM_URL to url)
      )
    }
  }

  internal val binding by binding(FragmentDialogLiveStreamInfosBinding::bind)
  private val mainModel by sharedViewModel<MainActivityViewModel>()
  private var countDownTimer: CountDownTimer? = null
  /**
   * Re-evaluated against the clock on every call, so an open dialog can move from upcoming to
   * live; a start exactly equal to now does not count as live.
   */
  private fun isStreamLive(): Boolean = getDate(this).isBefore(Instant.now())

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_dialog_live_stream_infos, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Suspends until the view lifecycle is at least STARTED, and the block is cancelled when the
    // view is destroyed.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      val assetUrls = getKoin().get<CachingGetAssetUrls>().invoke()

      mainModel.logScreenView(if (isStreamLive()) "ongoing_live_stream_details" else "upcoming_live_stream_details", this)

      if (!isStreamLive()) {
        // Refreshes the remaining time every minute and switches to the live state once the stream starts
        countDownTimer = object : CountDownTimer(Instant.now().until(getDate(this@LiveStreamInfosDialogFragment), ChronoUnit.MILLIS), 60000) {
          override fun onTick(ms: Long) {
            // Skips the update while the fragment is not visible.
            if (isVisible) {
              binding.liveStreamRemain.text = getString(R.string.livestream_livestartsin_ios_lbl) + " " + DateUtils.getRelativeTimeSpanString(
                getDate(this@LiveStreamInfosDialogFragment).toEpochMilli(),
                Instant.now().toEpochMilli(),
                60000,
                DateUtils.FORMAT_ABBREV_RELATIVE
              )
            }
          }
          // Applies the same view state as the live branch of the setup block below. The click
          // listener checks isStreamLive at click time, so after this the button opens the stream.
          override fun onFinish() {
            if (isVisible) {
              binding.liveStreamRemain.isVisible = false
              binding.streamStateIcon.text = "signal-stream"
              binding.streamStateText.text = getString(R.string.livestream_ongoing_lbl)
              binding.liveStreamDialogCta.text = getString(R.string.livestream_gokids_lbl)
              binding.liveStreamDialogCta.apply { if (!isVisible) isVisible = true }
              binding.notificationDesc.apply { if (isVisible) isVisible = false }
            }
          }
        }.start()
      }

      binding.apply {
        // The label is filled even for a live stream, but the visibility line below hides it in
        // that case.
        liveStreamRemain.text = getString(R.string.livestream_livestartsin_ios_lbl) + " " + DateUtils.getRelativeTimeSpanString(
          getDate(this@LiveStreamInfosDialogFragment).toEpochMilli(),
          Instant.now().toEpochMilli(),
          60000,
          DateUtils.FORMAT_ABBREV_RELATIVE
        )
        streamInfoBackground.setImageUrl(assetUrls["livestream_background_thumbnail"])
        liveStreamRemain.isVisible = !isStreamLive()
        liveStreamDialogCta.text = getString(if (isStreamLive()) R.string.livestream_gokids_lbl else R.string.livestream_notifyme_btn)
        streamStateIcon.text = if (isStreamLive()) "signal-stream" else "clock"
        streamStateText.text = getString(if (isStreamLive()) R.string.livestream_ongoing_lbl else R.string.livestream_upcoming_lbl)
        shareApp.setOnClickListener { shareApplication() }
        // When notifications are already enabled there is nothing to ask for, so notificationDesc
        // replaces the notify button.
        if (!isStreamLive() && NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
          binding.notificationDesc.isVisible = true
          binding.liveStreamDialogCta.isVisible = false
        }
        // The branch is chosen when the button is clicked, not when the listener is set.
        liveStreamDialogCta.setOnClickListener {
          if (isStreamLive()) {
            LiveStreamWebViewFragment.navigate(
              this@LiveStreamInfosDialogFragment,
              getTitle(this@LiveStreamInfosDialogFragment) ?: "",
              getUrl(this@LiveStreamInfosDialogFragment) ?: ""
            )
            mainModel.logStreamWatched()
            // Removes the dialog immediately after starting navigation to the web view.
            dismissNow()
          } else {
            redirectToNotificationSettings()
          }
        }
        close.setOnClickListener { dismissNow() }
        liveStreamTitle.text = getTitle(this@LiveStreamInfosDialogFragment)
        liveStreamDesc.text = getDesc(this@LiveStreamInfosDialogFragment)
      }

    }
  }

  /**
   * Both branches use the same settings action. API 26 and later pass the package under the
   * framework extra key, and older releases pass the package name and uid under the legacy keys.
   * startActivity throws if no activity handles the intent.
   */
  fun redirectToNotificationSettings() {
    val intent = Intent()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
      intent.putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
    } else {
      intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
      intent.putExtra("app_package", requireContext().packageName)
      intent.putExtra("app_uid", requireContext().applicationInfo.uid)
    }
    requireContext().startActivity(intent)
  }

  override fun onResume() {
    super.onResume()
    // On return from settings, the button text shows whether the dialog is still in the upcoming
    // state. If notifications were enabled in the meantime, the same swap as in onViewCreated is
    // applied.
    if (isAdded && isVisible && NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && binding.liveStreamDialogCta.text == getString(R.string.livestream_notifyme_btn)) {
      binding.notificationDesc.isVisible = true
      binding.liveStreamDialogCta.isVisible = false
    }
  }

  override fun onDestroyView() {
    // Stops further onTick and onFinish calls from reaching a binding whose view is being
    // destroyed.
    countDownTimer?.cancel()
    countDownTimer = null
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start: it gives the window a fixed width from the dimension resource, lets the
    // height wrap its content and makes the decor background transparent.
    val width = (requireContext().resources.getDimension(R.dimen.width_dialog)).toInt()
    dialog?.window?.let { (it.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)); it.decorView.setBackgroundColor(Color.TRANSPARENT) }
  }
}
