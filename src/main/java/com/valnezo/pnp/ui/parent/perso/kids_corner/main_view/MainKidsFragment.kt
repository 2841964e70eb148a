/*
 * Runs the kids corner home screen, which shows a grid of activity cards and a switch back to the
 * parent section. When the fragment is created it sets the user mode to KIDS, and on first
 * creation it forwards to Santa messages if a video argument was passed. The bedtime, singing and
 * stories cards, along with the advent card, are gated by permission checks in the view model.
 * Their progress bars stay up until the model's events hide them, and their previews turn gray
 * when access is denied. Card images arrive asynchronously from cached asset URLs, and each resume
 * reports a screen-view with tags for user type and owned products.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.main_view

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.natpryce.Success
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.CurrentUserMode
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.perso.UserMode
import com.valnezo.pnp.data.profile.GetParentalCode
import com.valnezo.pnp.databinding.FragmentKidsMainBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.MainActivityViewModel
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.filterPas09
import com.valnezo.pnp.ui.getOwnedProducts
import com.valnezo.pnp.ui.getSerialized
import com.valnezo.pnp.ui.getTagNameWithDate
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.onEachState
import com.valnezo.pnp.ui.parent.ParentalCodeDialogsDelegate
import com.valnezo.pnp.ui.parent.perso.kids_corner.santa_messages.SantaMessagesFragment
import com.valnezo.pnp.ui.setImageUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainKidsFragment : BaseTrackableFragment(R.layout.fragment_kids_main) {

    private val binding by binding(FragmentKidsMainBinding::bind)
    internal val model: MainKidsViewModel by viewModel()
    private val mainModel: MainActivityViewModel by sharedViewModel()
    /**
     * Starts with an empty map until the asynchronous load in onViewCreated replaces it.
     */
    private var assets = AssetUrls(emptyMap())
    /**
     * Set by clickOnSwitchToParentMode to skip the parental code prompt once. The switch's click
     * handler clears it before navigating.
     */
    var pendingNavToParentMode = false
    /**
     * Created in onViewCreated. The switch handler force-unwraps it, so it must be set before any
     * click.
     */
    private var parentalCodeDialogsDelegate: ParentalCodeDialogsDelegate? = null
    /**
     * Kept so that each resume can cancel the previous collector before starting a new one, rather
     * than stacking them.
     */
    private var screenViewJob: Job? = null

    private val listener = object {
        /**
         * Called when asset urls are loaded
         **/
        fun onAssetsLoaded(assets: AssetUrls) {
            // update icon of each kids cards
            binding.singingLessonsCard.preview.setImageUrl(assets.get("mrs_claus_singing_lessons"))
            binding.mrsClausStoriesCard.preview.setImageUrl(assets.get("mrs_claus_stories"))
            binding.santaMessagesCard.preview.setImageUrl(assets.get("kid_corner_main_message_tile"))
            binding.adventCalendarCard.preview.setImageUrl(assets.get("kid_corner_main_advent_tile"))
            binding.bedtimeStoriesCard.preview.setImageUrl(assets.get("kid_corner_main_bedtime_tile"))
            binding.danceGameCard.preview.setImageUrl(assets.get("kid_corner_main_dance_tile"))
            binding.memoryGameCard.preview.setImageUrl(assets.get("kid_corner_main_memory_tile"))
        }
    }

    /**
     * Set click listener on all cards
     * For each of them, set the title and the click listener
     */
    private fun setCards(binding: FragmentKidsMainBinding) {


        binding.santaMessagesCard.root.setOnClickListener {
            findNavController().navigateSafe(R.id.santaMessages)
        }
        binding.santaMessagesCard.title.setText(R.string.kids_messages_tle)

        binding.adventCalendarCard.root.setOnClickListener {
            model.apply {
                // A tap made before the permission check finishes does nothing at all. The card's
                // progress bar is what signals that the check is still pending.
                if (permissionsChecked) {
                    if (model.isAdventPermitted())
                        findNavController().navigateSafe(R.id.adventCalendarFragment)
                    else
                        Toast.makeText(
                            requireContext(),
                            R.string.kid_premium_game_lbl,
                            Toast.LENGTH_LONG
                        ).show()
                }
            }
        }
        binding.adventCalendarCard.title.setText(R.string.kids_advent_calendar_tle)
        // Reads the flag only once, when the cards are built. The bar is hidden later by the
        // hideAdventCalendarProgress event, not by re-running this line.
        binding.adventCalendarCard.progressBar.isVisible = model.permissionsChecked == false


        binding.bedtimeStoriesCard.root.setOnClickListener {
            model.apply {
                if (permissionsChecked) {
                    if (model.isBedTimePermitted())
                        findNavController().navigateSafe(R.id.bedTimeStoriesFragment)
                    else
                        Toast.makeText(
                            requireContext(),
                            R.string.kid_premium_game_lbl,
                            Toast.LENGTH_LONG
                        ).show()
                }
            }
        }
        binding.bedtimeStoriesCard.title.setText(R.string.kidscorner_bedtime_lbl)
        // The singing and stories cards below also gate on isBedTimePermitted. Their bars are
        // hidden by the same event, and their previews are grayed together with this one.
        binding.bedtimeStoriesCard.progressBar.isVisible = model.permissionsChecked == false


        binding.memoryGameCard.root.setOnClickListener {
            findNavController().navigateSafe(R.id.memoryGame)
        }
        binding.memoryGameCard.title.setText(R.string.game_memory_tle)


        binding.danceGameCard.root.setOnClickListener {
            findNavController().navigateSafe(R.id.danceGame)
        }
        binding.danceGameCard.title.setText(R.string.kids_dancinggame_tle)
        // The "new" badge is shown unconditionally on this card, and on the singing and stories
        // cards.
        binding.danceGameCard.stateTag.setText(getString(R.string.item_new_lbl))
        binding.danceGameCard.stateTag.isVisible = true


        binding.singingLessonsCard.title.setText(getString(R.string.kidscorner_singinglessons_lbl))
        binding.singingLessonsCard.stateTag.isVisible = true
        binding.singingLessonsCard.stateTag.setText(getString(R.string.item_new_lbl))
        binding.singingLessonsCard.root.setOnClickListener {
            model.apply {
                if (permissionsChecked) {
                    if (model.isBedTimePermitted())
                        findNavController().navigateSafe(R.id.singingLessonsFragment)
                    else
                        Toast.makeText(
                            requireContext(),
                            R.string.kid_premium_game_lbl,
                            Toast.LENGTH_LONG
                        ).show()
                }
            }
        }

        binding.mrsClausStoriesCard.title.setText(getString(R.string.kidscorner_stories_lbl))
        binding.mrsClausStoriesCard.stateTag.isVisible = true
        binding.mrsClausStoriesCard.stateTag.setText(getString(R.string.item_new_lbl))

        binding.mrsClausStoriesCard.root.setOnClickListener {
            model.apply {
                if (permissionsChecked) {
                    if (model.isBedTimePermitted())
                        findNavController().navigateSafe(R.id.mrsClausStoriesFragment)
                    else
                        Toast.makeText(
                            requireContext(),
                            R.string.kid_premium_game_lbl,
                            Toast.LENGTH_LONG
                        ).show()
                }
            }
        }

    }

    /**
     * Setting the saturation to 0 drops all color from the preview, which marks a card whose
     * permission was denied.
     */
    private fun toGrayscale(view: ImageView) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(matrix)
        view.colorFilter = filter

    }

    /**
     * Fake click the switch with the pending flag set, so it navigates without asking for the parental code
     */
    fun clickOnSwitchToParentMode() {
        pendingNavToParentMode = true
        binding.switchToParentsCorner.performClick()
    }


    companion object {
        /**
         * The same argument key is used by navigate to store the video and by getVideoToPlay to
         * read it back.
         */
        private const val keyPersoToPlay = "PersoToPlay"

        /**
         * Yields null when the fragment has no arguments, so onCreate skips the redirect.
         */
        fun getVideoToPlay(fragment: MainKidsFragment): VideoUrl? = fragment.arguments?.let { args ->
            args.getSerialized<VideoUrl>(keyPersoToPlay)
        }

        /**
         * Packs the video into the action's arguments so that this fragment can forward it to
         * Santa messages once it is created.
         */
        fun navigate(source: NavController, videoToPlay: VideoUrl) {
            source.navigateSafe(
                R.id.parentSectionToKidsCorner,
                args = bundleOf(keyPersoToPlay to videoToPlay)
            )
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The kids mode is when on this screen
        get<CurrentUserMode>().value = UserMode.KIDS
        // Runs only on first creation. A fragment recreated from saved state therefore does not
        // open Santa messages a second time.
        if (savedInstanceState == null) {
            val p = getVideoToPlay(this)
            if (p != null) {
                SantaMessagesFragment.navigate(
                    this@MainKidsFragment,
                    videoToPlay = p
                )
            }
        }
    }


    override fun onResume() {
        super.onResume()
        screenViewJob?.cancel()
        // collectLatest restarts the login collection whenever the products change, while the
        // inner collect re-fetches user tags on each login emission. Because it runs in the view
        // lifecycle scope, everything is cancelled with the view.
        screenViewJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            get<ObserveEcomProducts>().invoke().collectLatest { products ->
                get<ObserveIsUserLoggedIn>().invoke().collect { isLoggedIn ->
                    val userTagsResult = get<GetUserTags>().invoke()
                    // A user-tags result that is not Success is skipped, so no screen-view is
                    // reported for that emission.
                    if (userTagsResult is Success) {
                        val userTags = userTagsResult.value
                        // Example: logged in with the dated isBuyer tag gives isBuyer, and logged
                        // out without it gives isUser. The remaining cases, logged in without the
                        // tag or logged out with it, give isVisitor.
                        val userType = when {
                            isLoggedIn && userTags.any { it == "isBuyer".getTagNameWithDate() } -> "isBuyer".getTagNameWithDate()
                            !isLoggedIn && !userTags.any { it == "isBuyer".getTagNameWithDate() } -> "isUser".getTagNameWithDate()
                            else -> "isVisitor".getTagNameWithDate()
                        }

                        val tags = TagsBundle.Builder()
                        tags.a.put("platform", "google")
                        tags.a.put("user_type", userType)
                        // The `?: ""` fallback keeps the product_owned key present even when
                        // filtering yields null.
                        tags.a.put(
                            "product_owned", products.getOwnedProducts().
                                filterPas09() ?: ""
                        )
                        tags.a.put("screen_name", "kidscorner_main")
                        InAppManager.b.a?.a("screen_view", tags.build(), null)
                    }
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        parentalCodeDialogsDelegate = ParentalCodeDialogsDelegate(this)

        mainModel.setUserTag("visitedKidsCorner")


        // A single event clears the bars of all three cards that share the bedtime permission.
        model.hideBedTimeStoriesProgress.onEachEvent(this) {
            binding.bedtimeStoriesCard.progressBar.isVisible = false
            binding.singingLessonsCard.progressBar.isVisible = false
            binding.mrsClausStoriesCard.progressBar.isVisible = false
        }

        model.hideAdventCalendarProgress.onEachEvent(this) {

            binding.adventCalendarCard.progressBar.isVisible = false
        }
        model.onEachState(this) {
            // Grayscale is applied only once the permission results are in, so cards stay in color
            // while the checks are pending.
            if (it.onPermissionsResult) {
                if (model.isBedTimePermitted() == false) {
                    toGrayscale(binding.bedtimeStoriesCard.preview)
                    toGrayscale(binding.singingLessonsCard.preview)
                    toGrayscale(binding.mrsClausStoriesCard.preview)
                }
                if (model.isAdventPermitted() == false) {
                    toGrayscale(binding.adventCalendarCard.preview)
                }
            }
        }


        // The field is assigned before the callback runs, which means that other code reading
        // assets afterwards sees the loaded map.
        viewLifecycleOwner.lifecycleScope.launch {
            assets = get<CachingGetAssetUrls>().invoke()
            listener.onAssetsLoaded(assets)
        }
        binding.mainViewLayout.setBackgroundResource(R.drawable.pnp_kids_corner_background)
        // Must run after the model's event and state observers are registered, because it reads
        // permissionsChecked to set the initial progress bars.
        setCards(binding)


        // implement a parental code. when click on the switch, navigate to parent screen if no parental code, or ask for the code
        binding.switchToParentsCorner.setOnClickListener {
            // Navigation goes straight to the parent section when the pending flag is set or when
            // no parental code is stored.
            if (pendingNavToParentMode == true || get<GetParentalCode>().invoke() == null) {
                // The flag is cleared so that the next manual tap asks for the code again.
                pendingNavToParentMode = false
                findNavController().navigateSafe(R.id.kidsCornerToParentSection)
            } else {
                // Relies on the delegate created at the start of onViewCreated.
                parentalCodeDialogsDelegate!!.showRecoverDialog()
            }
        }
    }
}
