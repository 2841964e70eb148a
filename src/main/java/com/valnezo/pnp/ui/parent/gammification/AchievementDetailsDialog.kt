/*
 * Shows one achievement in a dialog with its icon, its title and an action button, all read from
 * the navigation arguments. The companion's navigate packs the achievement, the owned product
 * codes and the user tags into a bundle and opens the dialog destination. The private getters read
 * those values back under the same keys. In onViewCreated, an achievement whose unlock products
 * are not all owned turns the button into a buy button that opens the store list. Otherwise the
 * button runs the achievement's deeplink, and it is hidden once the achievement is done unless it
 * can be redone.
 */
package com.valnezo.pnp.ui.parent.gammification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.gammification.Achievement
import com.valnezo.pnp.data.gammification.getAchievementIcon
import com.valnezo.pnp.data.gammification.isAchieved
import com.valnezo.pnp.data.store.GetProductData
import com.valnezo.pnp.databinding.DialogAchievementDetailsBinding
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ui.MainActivityViewModel
import com.valnezo.pnp.ui.action
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.getSerialized
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.parent.store.ecom_details.EcomDetailsListFragment
import com.valnezo.pnp.ui.setImageUrl
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AchievementDetailsDialog : DialogFragment() {

    private val binding by binding(DialogAchievementDetailsBinding::bind)
    /**
     * Scoped to the activity, so the dialog shares it with the host screens; it is passed to
     * action when the deeplink runs.
     */
    internal val mainModel by sharedViewModel<MainActivityViewModel>()

    companion object {
        private const val key_achievement = "Achievement"
        private const val tags = "tags"
        private const val key_product_owned = "productsOwned"

        // These getters read back what navigate stored; requireArguments throws if the dialog was
        // opened without an arguments bundle.
        private fun getAchievement(dialog: AchievementDetailsDialog) =
            dialog.requireArguments().getSerialized<Achievement>(key_achievement)

        private fun getUserTags(dialog: AchievementDetailsDialog) =
            dialog.requireArguments().getStringArrayList(tags)

        private fun getProductsOwned(dialog: AchievementDetailsDialog) =
            dialog.requireArguments().getSerialized<List<String>>(key_product_owned)

        fun navigate(
            source: Fragment,
            achievement: Achievement,
            productsOwned: List<String>,
            userTags: ArrayList<String>
        ) {
            // Each key must match the getter that reads it, or that getter finds nothing under it.
            val args = bundleOf(
                key_achievement to achievement,
                tags to userTags,
                key_product_owned to productsOwned
            )
            source.findNavController().navigateSafe(R.id.achievementDetailsDialog, args)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.dialog_achievement_details, container, false)

    override fun onStart() {
        super.onStart()

        // The window is sized here rather than in onCreateView because the dialog window exists by
        // onStart: full width, content height, and a transparent background so the layout's own
        // background shows.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here skips all binding below, including the close button listener.
        val achievement = getAchievement(this) ?: return

        binding.achievementIcon.setImageUrl(
            achievement.getAchievementIcon(
                getUserTags(this),
                getProductsOwned(this)
            )
        )

        binding.achievementTitle.text = achievement.title

        // Buy path example: unlock codes [A, B] with owned [A] gives containsAll false. An
        // achievement with no unlock codes always takes the deeplink path.
        if (achievement.unlocked_by_product_codes.isNotEmpty()
            && !getProductsOwned(this).containsAll(achievement.unlocked_by_product_codes)
        ) {
            binding.magicPassText.visibility = View.VISIBLE
            binding.achievementActionBtn.text = this.getString(R.string.general_buy_btn)
            binding.achievementActionBtn.setOnClickListener {
                // Opens the store list holding a single fixed product id, with the upsell label
                // passed as the source.
                EcomDetailsListFragment.navigate(
                    this,
                    listOf(PnpProductId("SUB03")),
                    R.string.premium_product_lbl,
                    source = this.getString(R.string.upsell_magic_pass_lbl)
                )
            }
        } else {
            binding.achievementActionBtn.setOnClickListener {
                action(
                    achievement.deeplink,
                    this,
                    mainModel,
                    getKoin().get<IsUserLoggedIn>(),
                    getKoin().get<GetProductData>()
                )
            }
            // Hidden only when achieved and not redoable: achieved and redoable stays visible, and
            // not achieved stays visible.
            binding.achievementActionBtn.isVisible =
                !(achievement.isAchieved(
                    getUserTags(this)
                ) && !achievement.redoable)
        }

        binding.closeBtn.setOnClickListener {
            this.dismiss()
        }
    }

}
