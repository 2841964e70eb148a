/*
 * Gate screen shown before the kids corner. On view creation it wires the toolbar and buttons,
 * sets card titles, then asks the view model to load asset URLs and to watch kids corner access.
 * Both results come back as events. Assets fill the card previews and backgrounds. Each access
 * value either navigates straight into the kids corner or shows the login or parental-code
 * prompts. The card views belong to the kids main layout embedded in this screen, reached through
 * the main binding.
 */
package com.valnezo.pnp.ui.kidsCorner

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.ObserveKidsCornerAccess.Access
import com.valnezo.pnp.databinding.FragmentKidsAccessBinding
import com.valnezo.pnp.databinding.FragmentKidsMainBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsFragment
import com.valnezo.pnp.ui.menu.profile.BasicParentalDialogType
import com.valnezo.pnp.ui.menu.profile.ParentalCodeDialog
import com.valnezo.pnp.ui.setImageUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

class KidsAccessFragment : BaseTrackableFragment(R.layout.fragment_kids_access) {
    override val analyticScreenName: String
        get() = getString(R.string.kidscorner_transition_screen)
    private val binding by binding(FragmentKidsAccessBinding::bind)
    /**
     * Binds the kids main layout embedded at binding.kidsFragment, so it is resolved through
     * binding and exposes the same cards the main kids screen uses.
     */
    private val kidsBinding by binding { FragmentKidsMainBinding.bind(binding.kidsFragment.root) }
    private val viewModel by viewModel<KidsAccessViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setup(this)
        binding.toolbar.setTitleTextColor(R.color.white)
        binding.login.setOnClickListener { findNavController().navigateSafe(R.id.login) }
        binding.createParentalCode.setOnClickListener { ParentalCodeDialog.navigate(this,
            BasicParentalDialogType.PARENT_TO_KIDS
        ) }
        // Skip opens the main kids screen directly, without a parental code being created.
        binding.skip.setOnClickListener { MainKidsFragment.navigate(this) }

        kidsBinding.adventCalendarCard.title.setText(R.string.kids_advent_calendar_tle)
        kidsBinding.santaMessagesCard.title.setText(R.string.kids_messages_tle)
        kidsBinding.bedtimeStoriesCard.title.setText(R.string.kidscorner_bedtime_lbl)
        kidsBinding.memoryGameCard.title.setText(R.string.game_memory_tle)
        kidsBinding.danceGameCard.title.setText(R.string.kids_dancinggame_tle)
        // These two titles go through getString first, unlike the cards above that pass the
        // resource id.
        kidsBinding.singingLessonsCard.title.setText(getString(R.string.kidscorner_singinglessons_lbl))
        kidsBinding.mrsClausStoriesCard.title.setText(getString(R.string.kidscorner_stories_lbl))

        // Both calls launch work on the view model's scope. Results reach this fragment only
        // through the two buses subscribed below.
        viewModel.getCachingAssetsUrls()
        viewModel.observeKidsCornerAccess()

        // listener is a property initialised with the fragment, so it already exists when this
        // reference is taken.
        viewModel.assets.onEachEvent(this, listener::onAssetsLoaded)
        viewModel.kidsCornerAccess.onEachEvent(this, ::render)
    }

    /**
     * Because the property is private, Kotlin keeps the anonymous object's type, which lets
     * onAssetsLoaded be called on it.
     */
    private val listener = object {
        fun onAssetsLoaded(assets: AssetUrls) {
            kidsBinding.singingLessonsCard.preview.setImageUrl(assets["mrs_claus_singing_lessons"])
            kidsBinding.mrsClausStoriesCard.preview.setImageUrl(assets["mrs_claus_stories"])
            kidsBinding.santaMessagesCard.preview.setImageUrl(assets["kid_corner_main_message_tile"])
            kidsBinding.adventCalendarCard.preview.setImageUrl(assets["kid_corner_main_advent_tile"])
            kidsBinding.bedtimeStoriesCard.preview.setImageUrl(assets["kid_corner_main_bedtime_tile"])
            kidsBinding.danceGameCard.preview.setImageUrl(assets["kid_corner_main_dance_tile"])
            kidsBinding.memoryGameCard.preview.setImageUrl(assets["kid_corner_main_memory_tile"])
            // The same background asset is applied both to the embedded main layout and to this
            // screen's own background.
            kidsBinding.mainKidsBackground.setImageUrl(assets["kid_corner_main_background"])
            binding.kidsAccessBackground.setImageUrl(assets["kid_corner_main_background"])
        }
    }

    private fun render(access: Access) {
        // Full access leaves this screen at once, and return skips the prompt visibility updates.
        if (access == Access.CAN_SHOW_CONTENT) {
            findNavController().navigateSafe(R.id.parentSectionToKidsCorner)
            return
        }
        // Each remaining value shows one prompt group. NEED_LOGIN shows loginWarning and login and
        // hides the other three. NEED_SET_CODE shows the code warning, create button and skip. Any
        // other value hides all five.
        binding.apply {
            loginWarning.isVisible = access == Access.NEED_LOGIN
            login.isVisible = access == Access.NEED_LOGIN
            parentalCodeWarning.isVisible = access == Access.NEED_SET_CODE
            createParentalCode.isVisible = access == Access.NEED_SET_CODE
            skip.isVisible = access == Access.NEED_SET_CODE
        }
    }

}
