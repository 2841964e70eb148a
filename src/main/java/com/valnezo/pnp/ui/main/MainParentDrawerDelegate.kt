/*
 * Connects the navigation drawer of the parent main screen to a host fragment's view. It binds
 * that view, puts a drawer toggle on the toolbar, makes back close the drawer while it is open,
 * and passes each menu row tap to a lambda in Callbacks before closing the drawer. The host calls
 * onViewCreated once the fragment view exists. After that it may call setItemsVisibility,
 * setHeaderData and itemSelected, and it calls onDestroyView when the view is torn down. The four
 * store rows share one highlight state, idSelected, so at most one of them is drawn red at a time.
 */
package com.valnezo.pnp.ui.main

import android.graphics.PorterDuff
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.navigation.NavigationView
import com.valnezo.pnp.BuildConfig
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DrawerMenuLayoutBinding
import com.valnezo.pnp.databinding.FragmentParentMainBinding

/**
 * Holds view bindings from onViewCreated until onDestroyView; the non-null getters below throw
 * NullPointerException if used outside that window.
 */
class MainParentDrawerDelegate {
    private var _binding: FragmentParentMainBinding? = null
    private val binding get() = _binding!!
    private var _drawerLayoutBinding: DrawerMenuLayoutBinding? = null
    /**
     * Child binding for the menu inside the drawer, taken from binding in onViewCreated; it has
     * the same !! rule as binding.
     */
    private val drawerLayoutBinding get() = _drawerLayoutBinding!!

    /**
     * Both drawer views are read through binding on each access, so they follow binding's lifetime
     * rule and are never cached.
     */
    val navigationDrawer: NavigationView get() = binding.navigationDrawer

    val drawerLayout: DrawerLayout get() = binding.drawerLayout

    private var navigationDrawerListener: NavigationView.OnNavigationItemSelectedListener? = null

    private var currentFragment: Fragment? = null
    /**
     * Kept so that onDestroyView can unregister the same toggle instance from drawerLayout.
     */
    private var toggle: ActionBarDrawerToggle? = null

    /**
     * Order matters: the bindings must be assigned first because every setup step after them reads
     * binding or drawerLayoutBinding. requireView and requireActivity throw if the fragment has no
     * view or activity yet.
     */
    fun onViewCreated(fragment: Fragment, callbacks: Callbacks) {
        _binding = FragmentParentMainBinding.bind(fragment.requireView())
        _drawerLayoutBinding = binding.drawerMenuLayout
        setupBackPress(fragment)
        setupItemClick(callbacks)
        setUpMenuIcon(fragment.requireActivity(), binding.toolbar)
        setupFooterData()
        currentFragment = fragment
    }

    private fun setUpMenuIcon(activity: FragmentActivity, toolbar: Toolbar) {

        // The toggle shows the menu icon on the toolbar and opens or closes the drawer when the
        // icon is tapped; the two strings describe the open and close actions for accessibility.
        val drawerToggle = ActionBarDrawerToggle(
            activity, drawerLayout, toolbar,
            R.string.drawer_open_lbl, R.string.drawer_close_lbl
        )
        // As a drawer listener the toggle animates its icon with the drawer slide; syncState then
        // matches the icon to whether the drawer is open right now.
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        toggle = drawerToggle

    }

    /**
     * The callback is registered with viewLifecycleOwner, so the dispatcher drops it when the
     * fragment view is destroyed, and repeated onViewCreated calls do not stack callbacks.
     */
    private fun setupBackPress(fragment: Fragment) {

        // The callback starts enabled only if the drawer is already open; while it is disabled,
        // back presses go to the dispatcher's other callbacks instead of this one.
        val callback = object : OnBackPressedCallback(drawerLayout.isDrawerOpen(navigationDrawer)) {
            override fun handleOnBackPressed() {
                drawerLayout.closeDrawer(navigationDrawer)
            }
        }
        // Disable the callback when the drawer is closed
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                callback.isEnabled = false
            }

            override fun onDrawerOpened(drawerView: View) {
                // Enable the callback when the drawer is opened
                callback.isEnabled = true
            }
        })
        // Add the callback to the onBackPressedDispatcher
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, callback)
    }



    /**
     * Every row tap runs its lambda and then closes the drawer with animation; the store rows
     * first call itemSelected so the highlight moves before the lambda runs.
     */
    private fun setupItemClick(callbacks: Callbacks) {
        drawerLayoutBinding.apply {
            drawerMenuItemSignIn.setOnClickListener {
                callbacks.onSignInClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }

            profileItemMenu.setOnClickListener {
                callbacks.onProfileClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            billingItemMenu.setOnClickListener {
                callbacks.onBillingHistoryClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            requestNameItemMenu.setOnClickListener {
                callbacks.requestFirstNameClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }

            recipientsItemMenu.setOnClickListener {
                callbacks.onRecipientsClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }

            // Store items (videos, calls, premium, my creations), highlighted when selected
            videoItemMenu.setOnClickListener {
                // Each store row passes its own view id, which is the key that itemSelected and
                // unSelectItem match on.
                itemSelected(R.id.video_item_menu)
                callbacks.onVideoStoreClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            callStoreItemMenu.setOnClickListener {
                itemSelected(R.id.call_store_item_menu)
                callbacks.onCallStoreClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            premiumItem.setOnClickListener {
                itemSelected(R.id.premium_item)
                callbacks.onPremiumClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            myCreationsItemMenu.setOnClickListener {
                itemSelected(R.id.my_creations_item_menu)
                callbacks.onMyCreationClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }


            // Activity / Redeem
            activitiesItemMenu.setOnClickListener {
                callbacks.onActivitiesClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            referFriendsItemMenu.setOnClickListener {
                callbacks.onRefer5FriendsClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            redeemItemMenu.setOnClickListener {
                callbacks.onRedeemClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }

            // App Section / Preferences
            helpCenterItemMenu.setOnClickListener {
                callbacks.onHelpCenterClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            termsOfUseItemMenu.setOnClickListener {
                callbacks.onTermsOfUseClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            termsOfSaleItemMenu.setOnClickListener {
                callbacks.onTermsOfSaleClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            privacyPolicyItemMenu.setOnClickListener {
                callbacks.onPrivacyPolicyClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            noticeAtCollectionItemMenu.setOnClickListener {
                callbacks.onNoticeAtCollectionClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            shareItemMenu.setOnClickListener {
                callbacks.onShareClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            languageItemMenu.setOnClickListener {
                callbacks.onAppLanguageClick()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
            legalNoticeItemMenu.setOnClickListener {
                callbacks.onSafetyNoticeClicked()
                drawerLayout.closeDrawer(navigationDrawer, true)
            }
        }
    }

    /**
     * Must run only after onViewCreated, because toggle!! throws if no toggle was made. idSelected
     * is reset so that on the recreated view the first itemSelected call paints its row instead of
     * being skipped as already selected.
     */
    fun onDestroyView() {
        drawerLayout.removeDrawerListener(toggle!!)
        toggle = null
        drawerLayout.removeAllViews()
        idSelected = 0
        _binding = null
    }


    /**
     * 0 means no store row is highlighted; generated resource ids are nonzero, so 0 never matches
     * a real row.
     */
    private var idSelected: Int = 0

    /**
     * Repaints the given store row's icon tint and label in pnpblack; any id other than the four
     * store rows, including 0, changes nothing.
     */
    private fun unSelectItem(selectedId: Int) {
        when (selectedId) {
            R.id.my_creations_item_menu -> {
                drawerLayoutBinding.apply {
                    // MULTIPLY multiplies each icon pixel by the colour, so the icon takes the
                    // tint while keeping its transparency.
                    myCreationDrawable.setColorFilter(
                        ContextCompat.getColor(
                            root.context,
                            R.color.pnpblack
                        ), PorterDuff.Mode.MULTIPLY
                    )
                    drawerMenuItemCreations.setTextColor(ContextCompat.getColor(root.context, R.color.pnpblack))
                }
            }
            R.id.video_item_menu -> {
                drawerLayoutBinding.apply {
                    videoDrawable.setColorFilter(
                        ContextCompat.getColor(
                            root.context,
                            R.color.pnpblack
                        ), PorterDuff.Mode.MULTIPLY
                    )
                    menuItemVideos.setTextColor(ContextCompat.getColor(root.context, R.color.pnpblack))
                }
            }
            R.id.call_store_item_menu -> {
                drawerLayoutBinding.apply {
                    callsDrawable.setColorFilter(
                        ContextCompat.getColor(
                            root.context,
                            R.color.pnpblack
                        ), PorterDuff.Mode.MULTIPLY
                    )
                    drawerMenuItemCalls.setTextColor(ContextCompat.getColor(root.context, R.color.pnpblack))
                }
            }
            R.id.premium_item -> {
                drawerLayoutBinding.apply {
                    premiumDrawable.setColorFilter(
                        ContextCompat.getColor(
                            root.context,
                            R.color.pnpblack
                        ), PorterDuff.Mode.MULTIPLY
                    )
                    drawerMenuItemPremiumProducts.setTextColor(ContextCompat.getColor(root.context, R.color.pnpblack))
                }
            }
        }
    }

    /**
     * Example: if idSelected is the video row and premium_item comes in, the premium row turns
     * red, the video row turns black again, and idSelected becomes premium_item. Repeating the
     * same id does nothing. An id outside the four store rows paints nothing but still
     * un-highlights the previous row and is stored, which leaves no row red.
     */
    fun itemSelected(selectedId: Int) {
        if (selectedId != idSelected) {
            when (selectedId) {
                R.id.my_creations_item_menu -> {
                    drawerLayoutBinding.apply {
                        myCreationDrawable.setColorFilter(
                            ContextCompat.getColor(
                                root.context,
                                R.color.pnpRed
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        drawerMenuItemCreations.setTextColor(ContextCompat.getColor(root.context, R.color.pnpRed))
                    }

                }
                R.id.video_item_menu -> {
                    drawerLayoutBinding.apply {
                        videoDrawable.setColorFilter(
                            ContextCompat.getColor(
                                root.context,
                                R.color.pnpRed
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        menuItemVideos.setTextColor(ContextCompat.getColor(root.context, R.color.pnpRed))
                    }

                }
                R.id.call_store_item_menu -> {
                    drawerLayoutBinding.apply {
                        callsDrawable.setColorFilter(
                            ContextCompat.getColor(
                                root.context,
                                R.color.pnpRed
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        drawerMenuItemCalls.setTextColor(ContextCompat.getColor(root.context, R.color.pnpRed))
                    }
                }
                R.id.premium_item -> {
                    drawerLayoutBinding.apply {
                        premiumDrawable.setColorFilter(
                            ContextCompat.getColor(
                                root.context,
                                R.color.pnpRed
                            ), PorterDuff.Mode.MULTIPLY
                        )
                        drawerMenuItemPremiumProducts.setTextColor(ContextCompat.getColor(root.context, R.color.pnpRed))
                    }

                }
            }
            // With no previous selection there is nothing to repaint; unSelectItem would ignore 0
            // anyway.
            if (idSelected != 0) {
                unSelectItem(idSelected)
            }
            // Stored only after the previous row was repainted, so unSelectItem above received the
            // old id, not the new one.
            idSelected = selectedId
        }
    }

    private fun headerDataVisibility(visible: Boolean) {
        binding.headerLayout.apply {
            firstName.isVisible = visible
            email.isVisible = visible
        }
    }

    /**
     * Only these exact lowercase codes match; for example, "en-US" or "EN" returns false, which
     * hides the request-name row.
     */
    private fun isPremiumLanguage(lang: String): Boolean = when (lang) {
        "en", "es", "fr" , "it" -> true
        else -> false
    }

    /**
     * Not signed in: only the sign-in row shows, whatever the guest flag says. Signed in as a
     * guest who must sign up: sign-in, recipients, divider and billing show, while profile and the
     * header name and email stay hidden. Signed in without that flag: sign-in is hidden and
     * profile shows. The request-name row also needs premium and a matching language.
     */
    fun setItemsVisibility(isSignedIn: Boolean, isPremium: Boolean, isGuestUserNeedToSignup: Boolean, language: String) {
        drawerLayoutBinding.drawerMenuItemSignIn.isVisible = !(isSignedIn && !isGuestUserNeedToSignup)
        drawerLayoutBinding.recipientsItemMenu.isVisible = isSignedIn
        drawerLayoutBinding.profileItemMenu.isVisible = isSignedIn && !isGuestUserNeedToSignup
        drawerLayoutBinding.divider1.isVisible = isSignedIn
        drawerLayoutBinding.billingItemMenu.isVisible = isSignedIn
        drawerLayoutBinding.requestNameItemMenu.isVisible = isSignedIn && isPremium && isPremiumLanguage(language)

        // The header text uses the same condition as the profile row, so a guest never sees a name
        // or email.
        headerDataVisibility(isSignedIn && !isGuestUserNeedToSignup)
    }

    /**
     * Sets only the text; visibility comes from setItemsVisibility, so text set here stays hidden
     * until that call shows the header.
     */
    fun setHeaderData(
        nameText: String,
        emailText: String
    ) = binding.headerLayout.run {
            firstName.text = nameText
            email.text = emailText
        }


    /**
     * Builds text such as "1.2.3 (45)" from the build's version name and version code.
     */
    private fun setupFooterData() {
        val version = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
        binding.versionNameFooter.text = version
    }

    /**
     * One lambda per menu row, matched by setupItemClick. The names do not all follow the row
     * names: for example, legalNoticeItemMenu fires onSafetyNoticeClicked, and requestNameItemMenu
     * fires requestFirstNameClick.
     */
    data class Callbacks(
        val onSignInClick: () -> Unit,
        val onRecipientsClick: () -> Unit,
        val onTermsOfUseClick: () -> Unit,
        val onTermsOfSaleClick: () -> Unit,
        val onPrivacyPolicyClick: () -> Unit,
        val onNoticeAtCollectionClick: () -> Unit,
        val onShareClick: () -> Unit,
        val onHelpCenterClick: () -> Unit,
        val onProfileClick: () -> Unit,
        val onAppLanguageClick: () -> Unit,
        val onBillingHistoryClick: () -> Unit,
        val onVideoStoreClick: () -> Unit,
        val onCallStoreClick: () -> Unit,
        val onPremiumClick: () -> Unit,
        val onMyCreationClick: () -> Unit,
        val onActivitiesClick: () -> Unit,
        val onRedeemClick: () -> Unit,
        val onRefer5FriendsClick: () -> Unit,
        val requestFirstNameClick: () -> Unit,
        val onSafetyNoticeClicked: () -> Unit,
    )

}
