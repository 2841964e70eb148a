/*
 * Shows the kids corner hub: a set of cards that open messages, games and stories, with locked
 * cards grayed out and images filled in from a cached asset map once it arrives. onCreate switches
 * the user mode to kids and, only on a fresh start, reads optional navigation arguments to open a
 * Santa message or flatten a perso as a video. onViewCreated wires the view-model observers, the
 * card clicks, the shake animation and a language filter. Leaving for the parent section runs a
 * parental code check: the switch button asks the view model, and the answer event either shows
 * the recover dialog or navigates.
 */
package com.valnezo.pnp.ui.kidsCorner.mainView

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.onesignal.OneSignal
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.databinding.FragmentKidsMainBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.onEachState
import com.valnezo.pnp.ui.helpers.playAudio
import com.valnezo.pnp.ui.helpers.pwScreenViewEvent
import com.valnezo.pnp.ui.kidsCorner.ParentalCodeDialogsDelegate
import com.valnezo.pnp.ui.kidsCorner.santaMessages.SantaMessagesFragment
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainKidsFragment : BaseTrackableFragment(R.layout.fragment_kids_main) {

    private val binding by binding(FragmentKidsMainBinding::bind)
    private val viewModel: MainKidsViewModel by viewModel()
    private val mainModel: MainActivityViewModel by sharedViewModel()

    /**
     * When true, the isParentalCodeNotNull observer skips the recover dialog and navigates
     * straight to the parent section; only clickOnSwitchToParentMode sets it, and nothing in this
     * class sets it back to false.
     */
    var pendingNavToParentMode = false
    private var parentalCodeDialogsDelegate: ParentalCodeDialogsDelegate? = null

    override val analyticScreenName: String
        get() = getString(R.string.kidscorner_screen)

    /**
     * A private val keeps the anonymous object's type, so onAssetsLoaded can be called on it. The
     * logo key gets the upper-cased language appended, so language "fr" reads the key
     * "pnp_logo_FR".
     */
    private val listener = object {
        fun onAssetsLoaded(assets: AssetUrls, language: String) {
            val lang = language.uppercase()
            binding.imgLogoPnp.setImageUrl(assets["pnp_logo_$lang"])
            binding.singingLessonsCard.preview.setImageUrl(assets["mrs_claus_singing_lessons"])
            binding.mrsClausStoriesCard.preview.setImageUrl(assets["mrs_claus_stories"])
            binding.santaMessagesCard.preview.setImageUrl(assets["kid_corner_main_message_tile"])
            binding.adventCalendarCard.preview.setImageUrl(assets["kid_corner_main_advent_tile"])
            binding.bedtimeStoriesCard.preview.setImageUrl(assets["kid_corner_main_bedtime_tile"])
            binding.danceGameCard.preview.setImageUrl(assets["kid_corner_main_dance_tile"])
            binding.memoryGameCard.preview.setImageUrl(assets["kid_corner_main_memory_tile"])
            binding.mainKidsBackground.setImageUrl(assets["kid_corner_main_background"])
        }
    }
    /**
     * Starts as an empty map and is replaced each time the assets event arrives.
     */
    private var assets: AssetUrls = AssetUrls(emptyMap())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        parentalCodeDialogsDelegate = ParentalCodeDialogsDelegate(this)
        mainModel.setUserTag("visitedKidsCorner")
        // Permissions load asynchronously, and these events hide the card spinners. The bedtime
        // event also hides the singing lessons and stories spinners, because all three cards are
        // gated by isBedTimePermitted.
        viewModel.hideBedTimeStoriesProgress.onEachEvent(this) {
            binding.bedtimeStoriesCard.progressBar.isVisible = false
            binding.singingLessonsCard.progressBar.isVisible = false
            binding.mrsClausStoriesCard.progressBar.isVisible = false
        }
        viewModel.hideAdventCalendarProgress.onEachEvent(this) {
            binding.adventCalendarCard.progressBar.isVisible = false
        }
        // Once a state carries onPermissionsResult, the cards the user may not open are
        // desaturated; their click handlers in setCards show a toast instead of navigating.
        viewModel.onEachState(this) {
            if (it.onPermissionsResult) {
                if (!viewModel.isBedTimePermitted) {
                    binding.bedtimeStoriesCard.preview.toGrayscale()
                    binding.singingLessonsCard.preview.toGrayscale()
                    binding.mrsClausStoriesCard.preview.toGrayscale()
                }
                if (!viewModel.isAdventPermitted) binding.adventCalendarCard.preview.toGrayscale()
            }
        }
        // Requests the asset map; the result comes back through the assets event observed below.
        viewModel.getCachingAssetsUrls()
        viewModel.assets.onEachEvent(this) {
            assets = it
            // LocaleManager is fetched from Koin each time the event arrives, so the language used
            // is the one current at that moment.
            listener.onAssetsLoaded(assets, getKoin().get<LocaleManager>().language)
        }
        setCards(binding)
        // Each click asks the view model to recheck the parental code; this one observer, set once
        // per view, waits for the answer as an event before choosing the route.
        viewModel.isParentalCodeNotNull.onEachEvent(this) { hasParCode ->
            if (!pendingNavToParentMode && hasParCode) { //parental code set and no pending switch to parent mode
                // The delegate is created at the start of onViewCreated, before this observer
                // can fire, so it is non-null here.
                parentalCodeDialogsDelegate!!.showRecoverDialog()
            } else {
                findNavController().navigateSafe(R.id.kidsCornerToParentSection)
            }
        }
        binding.switchToParentsCorner.setOnClickListener {
            viewModel.checkIsParentalCodeNotNull()
        }
        // Shows falling snow and plays sleigh bells, then Santa's laugh 2 s later, then stops the
        // snow 9 s after that (11 s in all), and finally clears the shake event. The coroutine
        // runs in the view lifecycle scope, so it is cancelled if the view is destroyed
        // mid-sequence.
        mainModel.onShakeDetected.onEachEvent(this) {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.snowFall.isVisible = true
                binding.snowFall.restartFalling()
                playAudio(R.raw.pnp_sleigh_bells)
                delay(2000)
                playAudio(R.raw.pnp_santa_laugh)
                delay(9000)
                binding.snowFall.stopFalling()
                mainModel.onShakeDetected.clear()
            }
        }
        // For any language other than it, fr, es or en, only the Santa messages card stays
        // visible; for example "de" hides the other six cards.
        val language = getKoin().get<LocaleManager>().language
        if (!(language in setOf("it", "fr", "es", "en"))) {
            binding.apply {
                singingLessonsCard.root.visibility = View.GONE
                mrsClausStoriesCard.root.visibility = View.GONE
                danceGameCard.root.visibility = View.GONE
                bedtimeStoriesCard.root.visibility = View.GONE
                adventCalendarCard.root.visibility = View.GONE
                memoryGameCard.root.visibility = View.GONE
            }
        }
    }

    /**
     * Runs before the view exists, so it touches only view models and navigation, never binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setCurrentUserModeToKids()
        if (savedInstanceState == null) { //only consider the perso to Play if the main kids corner is freshly opened
            val videoUrl = getVideoToPlay()
            if (videoUrl != null) {
                // A non-empty video URL opens the Santa messages screen directly. An empty one
                // falls back to the perso id, which, if present, is passed to flattenPerso as a
                // VIDEO product. A null URL does nothing.
                if (videoUrl.value.isNotEmpty()) {
                    SantaMessagesFragment.navigate(this, videoUrl)
                } else {
                    val persoId = getPersoIdToPlay()
                    if (persoId != null) mainModel.flattenPerso(persoId, PersoProductType.VIDEO)
                }
            }
        }
    }

    /**
     * Pauses OneSignal in-app messages while this screen is resumed. The screen-view event is sent
     * through launchWhenStarted on the view lifecycle.
     */
    override fun onResume() {
        super.onResume()
        OneSignal.InAppMessages.paused = true
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pwScreenViewEvent("kidscorner_main")
        }
    }

    /**
     * Clicks on the advent, bedtime, singing lessons and stories cards do nothing until
     * permissionsChecked is true; after that they either navigate or toast the premium label. Only
     * the advent and bedtime spinners are set here, visible while permissions are unchecked.
     */
    private fun setCards(binding: FragmentKidsMainBinding) {
        //MESSAGES
        binding.apply {
            santaMessagesCard.root.setOnClickListener {
                findNavController().navigateSafe(R.id.santaMessages)
            }
            santaMessagesCard.title.setText(R.string.kids_messages_tle)
            //ADVENT_CALENDAR
            adventCalendarCard.root.setOnClickListener {
                if (viewModel.permissionsChecked) {
                    if (viewModel.isAdventPermitted) {
                        findNavController().navigateSafe(R.id.adventCalendarFragment)
                    } else Toast.makeText(requireContext(), R.string.kid_premium_game_lbl, Toast.LENGTH_LONG).show()
                }
            }
            adventCalendarCard.title.setText(R.string.kids_advent_calendar_tle)
            adventCalendarCard.progressBar.isVisible = !viewModel.permissionsChecked
            //BED_TIME_STORIES
            bedtimeStoriesCard.root.setOnClickListener {
                if (viewModel.permissionsChecked) {
                    if (viewModel.isBedTimePermitted) {
                        findNavController().navigateSafe(R.id.bedTimeStoriesFragment)
                    } else Toast.makeText(requireContext(), R.string.kid_premium_game_lbl, Toast.LENGTH_LONG).show()
                }
            }
            bedtimeStoriesCard.title.setText(R.string.kidscorner_bedtime_lbl)
            bedtimeStoriesCard.progressBar.isVisible = viewModel.permissionsChecked.not()
            //MEMORY_GAME
            memoryGameCard.root.setOnClickListener {
                findNavController().navigateSafe(R.id.memoryGame)
            }
            memoryGameCard.title.setText(R.string.game_memory_tle)
            //DANCE_GAME
            danceGameCard.root.setOnClickListener {
                findNavController().navigateSafe(R.id.danceGame)
            }
            danceGameCard.title.setText(R.string.kids_dancinggame_tle)
            // The dance card's state tag is hidden and given no text.
            danceGameCard.stateTag.isVisible = false
            //SINGING_LESSON
            singingLessonsCard.title.text = getString(R.string.kidscorner_singinglessons_lbl)
            // The "new" label text is set, but the tag stays hidden.
            singingLessonsCard.stateTag.isVisible = false
            singingLessonsCard.stateTag.text = getString(R.string.item_new_lbl)
            singingLessonsCard.root.setOnClickListener {
                if (viewModel.permissionsChecked) {
                    if (viewModel.isBedTimePermitted) {
                        findNavController().navigateSafe(R.id.singingLessonsFragment)
                    } else Toast.makeText(requireContext(), R.string.kid_premium_game_lbl, Toast.LENGTH_LONG).show()
                }
            }
            //STORIES
            mrsClausStoriesCard.title.text = getString(R.string.kidscorner_stories_lbl)
            mrsClausStoriesCard.stateTag.isVisible = false
            mrsClausStoriesCard.stateTag.text = getString(R.string.item_new_lbl)
            mrsClausStoriesCard.root.setOnClickListener {
                if (viewModel.permissionsChecked) {
                    if (viewModel.isBedTimePermitted) {
                        findNavController().navigateSafe(R.id.mrsClausStoriesFragment)
                    } else Toast.makeText(requireContext(), R.string.kid_premium_game_lbl, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Gives a programmatic way into the parent section. It marks the pending flag, then simulates
     * the switch button, so the same parental code check runs and its observer navigates whatever
     * the answer. It uses binding, so it needs the view to exist.
     */
    fun clickOnSwitchToParentMode(){
        pendingNavToParentMode = true
        binding.switchToParentsCorner.performClick()
    }

    /**
     * A saturation of 0 removes all colour, and the new filter replaces any colour filter already
     * on the view.
     */
    private fun ImageView.toGrayscale() {
        val matrix = ColorMatrix()
        matrix.setSaturation(0F)
        colorFilter = ColorMatrixColorFilter(matrix)
    }

    companion object {

        private const val keyPersoToPlay = "PersoToPlay"
        private const val keyPersoIdToPlay = "persoIdToPlay"

        /**
         * Puts the video URL and perso id in the bundle under the keys that getVideoToPlay and
         * getPersoIdToPlay read back in onCreate.
         */
        fun navigate(source: NavController, videoToPlay: VideoUrl, id: PersoId) {
            source.navigateSafe(
                R.id.parentSectionToKidsCorner,
                bundleOf(
                    keyPersoToPlay to videoToPlay,
                    keyPersoIdToPlay to id
                )
            )
        }

        /**
         * Navigates without arguments, so onCreate finds no video and plays nothing.
         */
        fun navigate(fragment: Fragment) {
            NavHostFragment.findNavController(fragment).navigateSafe(R.id.parentSectionToKidsCorner)
        }

        /**
         * Returns null when there are no arguments or no VideoUrl under the key. API 33 and above
         * use the typed getSerializable; older versions cast the untyped result with as?, which
         * also yields null on a type mismatch.
         */
        fun MainKidsFragment.getVideoToPlay(): VideoUrl? {
            return this.arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        keyPersoToPlay,
                        VideoUrl::class.java
                    )
                } else @Suppress("DEPRECATION") it.getSerializable(keyPersoToPlay) as? VideoUrl
            }
        }

        /**
         * Same lookup as getVideoToPlay, but for the perso id under its own key.
         */
        fun MainKidsFragment.getPersoIdToPlay(): PersoId? {
            return this.arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        keyPersoIdToPlay,
                        PersoId::class.java
                    )
                } else @Suppress("DEPRECATION") it.getSerializable(keyPersoIdToPlay) as? PersoId
            }
        }
    }
}
