/*
 * Shows the AI bedtime-story screen: it renders the view model's state, plays an optional audio
 * preview, and sends taps either to the creation form or to an upsell sheet. Each state emission
 * goes through render, which rebinds visibility, images, flags and click listeners, so every
 * listener acts on the state from the most recent render. Profile-update events from the shared
 * activity view model make the local view model refresh its profile data. The fragment owns the
 * audio player, and onPause registers a callback that stops playback and resets the preview icon.
 */
package com.valnezo.pnp.ui.store.stories

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.valnezo.pnp.audioplayer.AndroidAudioPlayer
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.databinding.FragmentBedtimeStoryAiBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.helpers.isPremiumLanguage
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.roundImage
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BedTimeStoryAiFragment : BaseTrackableFragment(R.layout.fragment_bedtime_story_ai) {

    override val analyticScreenName: String = "bedtimeStoryAi"

    private val viewModel: BedTimeStoryAiViewModel by viewModel()
    private val mainViewModel: MainActivityViewModel by sharedViewModel()
    private val binding: FragmentBedtimeStoryAiBinding by binding(FragmentBedtimeStoryAiBinding::bind)
    /**
     * One player per fragment instance; its isAudioPlaying flag decides whether a preview tap
     * starts or stops audio.
     */
    private val audioPlayer = AndroidAudioPlayer()

    private var scenarioId: ScenarioId? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission redraws the whole screen, so render must be safe to call repeatedly with
        // new state.
        viewModel.onEachState(this) { state ->
            render(binding, state)
        }
        typeWriterEffect(
            getString(R.string.storiesStore_tle),
            binding.title
        )
        // The event only triggers a reload; the refreshed profile comes back through the state
        // flow above.
        mainViewModel.updateProfile.onEachEvent(this) { viewModel.updateProfileData() }
    }

    private fun render(
        binding: FragmentBedtimeStoryAiBinding,
        state: BedTimeStoryAiViewState
    ) {
        // Animates the visibility and text changes made during this render.
        TransitionManager.beginDelayedTransition(binding.root)
        // Create, preview, images and flags are bound only once assetUrls is non-null; the lines
        // after this block run for every state.
        state.assetUrls?.let { assetUrls ->

            state.scenarioId?.let { scenarioId ->
                binding.createCta.isVisible = state.language?.isPremiumLanguage() == true
                // The listener captures this render's state, so canCreate is read as of the latest
                // emission, not at tap time.
                binding.createCta.setOnClickListener {
                    if (state.canCreate)
                        CreatePersoFragment.navigate(
                            this@BedTimeStoryAiFragment,
                            CreatePersoViewModel.Args.NewPersoFromScenario(scenarioId, StoreProductType.STORIES, false)
                        )
                    else {
                        openUpsell(binding, state)
                    }
                }
            }
            state.previewUrl?.let { previewUrl ->
                binding.previewCta.isVisible = !previewUrl.isEmptyOrBlank()
                binding.previewCta.setOnClickListener {
                    // The icon always shows what the next tap does: a stop icon while playing, a
                    // volume icon while idle.
                    if (audioPlayer.isAudioPlaying) {
                        audioPlayer.stop()
                        binding.previewCta.setIconResource(R.drawable.ic_volume_up)
                    } else {
                        audioPlayer.play(AudioUrl(previewUrl))
                        binding.previewCta.setIconResource(R.drawable.ic_stop)
                    }
                }
            }
            binding.backgroundImg.setImageUrl(assetUrls["bedtime_story_AI_bg"])
            binding.creditAiImg.setImageUrl(assetUrls["ai_credit"])
            // Locales flagged as limited offers get no flag; each remaining locale appends one
            // rounded ImageView to flagsList.
            binding.flagsList.removeAllViews()
            state.locales.filter { it.isLimitedOffer.not() }.forEach { locale ->
                val image = ImageView(requireContext()).apply {
                    setImageUrl(locale.flagUrl)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(16, 0, 0, 0)
                    }
                    roundImage()
                }
                binding.flagsList.addView(image)
            }
        }

        // Only an explicit true enables creation, and only an explicit false shows the unavailable
        // notice, so a null value disables the button without showing the notice.
        binding.createCta.isEnabled = state.aiFeatureAvailable == true
        binding.aiFeatureUnavailable.isVisible = state.aiFeatureAvailable == false
        // A null language hides this layout, because only an explicit false makes it visible.
        binding.availableInLayout.isVisible = state.language?.isPremiumLanguage() == false
        // Shows 0 credits while the profile is null.
        binding.aiCreditValue.text = (state.profile?.credits ?: 0).toString()

        binding.creditBalanceLayout.setOnClickListener {
            openUpsell(binding, state)
        }
    }

    private fun openUpsell(
        binding: FragmentBedtimeStoryAiBinding,
        state: BedTimeStoryAiViewState
    ) {
        // The isMagicPassUser flag decides which product ID the upsell sheet offers.
        val productIds = if (state.isMagicPassUser) listOf("AICRDT01") else listOf("SUB03")
        UpsellBottomSheetDialog.navigate(
            this@BedTimeStoryAiFragment,
            productIds.map { PnpProductId(it) },
            StoreProductType.STORIES,
            binding.createCta.text.toString()
        )
    }

    /**
     * Reveals one more character every 35 ms, so a 20-character title takes about 700 ms. It
     * returns early if the view already holds text.
     */
    private fun typeWriterEffect(text: String, textView: TextView) {
        if (textView.text.isNotEmpty()) return
        // The loop runs in the fragment's lifecycleScope, so it is cancelled when that lifecycle
        // is destroyed.
        lifecycleScope.launch {
            for (index in text.indices) {
                // endIndex is exclusive, so index 0 shows the first character and the last index
                // shows the full text.
                textView.text = text.substring(startIndex = 0, endIndex = index + 1)
                delay(35)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The stop and the icon reset run inside the player's pause callback, so the button shows
        // the play icon again after the fragment resumes.
        audioPlayer.doOnPause {
            audioPlayer.stop()
            binding.previewCta.setIconResource(R.drawable.ic_volume_up)
        }
    }

    override fun onDestroy() {
        audioPlayer.release()
        super.onDestroy()
    }
}
