/*
 * Sets up a parent fragment's navigation drawer. It binds the fragment's layout, sends menu
 * selections to caller-supplied callbacks, puts a drawer toggle on the toolbar and lets the system
 * back action close the drawer while it is open. onViewCreated must run before any other public
 * method, because every view access goes through the binding, which is null until then and again
 * after onDestroyView. setHeaderData and setItemsVisibility then adjust the header texts and which
 * menu items show for the sign-in state.
 */
package com.valnezo.pnp.ui.parent

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.navigation.NavigationView
import com.valnezo.pnp.BuildConfig
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DrawerHeaderBinding
import com.valnezo.pnp.databinding.FragmentParentMainBinding

class MainParentDrawerDelegate {

    /**
     * requireNotNull throws IllegalArgumentException when this is read before onViewCreated or
     * after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)
    private var _binding: FragmentParentMainBinding? = null

    private var toggle: ActionBarDrawerToggle? = null

    private var currentFragment: Fragment? = null

    /**
     * Holds one lambda per drawer menu entry, and setupItemClick maps each handled item id to
     * exactly one of them.
     */
    data class Callbacks(
        val onSignInClick: () -> Unit,
        val onRecipientsClick: () -> Unit,
        val onTermsClick: () -> Unit,
        val onShareClick: () -> Unit,
        val onHelpCenterClick: () -> Unit,
        val onProfileClick: () -> Unit,
        val onAppLanguageClick: () -> Unit,
        val onBillingHistoryClick: () -> Unit,
        val onRedeemClick: () -> Unit,
        val onGiftForFriendsClick: () -> Unit,
        val onRefer5FriendsClick: () -> Unit,
        val requestFirstNameClick: () -> Unit,
        val onSafetyNoticeClicked: () -> Unit
    )

    internal val drawerLayout: DrawerLayout get() = binding.drawerLayout

    internal val navigationDrawer: NavigationView get() = binding.navigationDrawer

    fun onViewCreated(
        fragment: Fragment,
        callbacks: Callbacks
    ) {
        // This must be assigned first, since every setup step below reaches drawerLayout or
        // navigationDrawer through the binding.
        _binding = FragmentParentMainBinding.bind(fragment.requireView())

        setupBackPress(fragment)
        setupItemClick(callbacks)
        setUpMenuIcon(fragment.requireActivity(), binding.toolbar)
        setupFooterData()
        currentFragment = fragment

    }

    private fun setupItemClick(callbacks: MainParentDrawerDelegate.Callbacks) {
        navigationDrawer.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.drawer_menu_item_profile -> callbacks.onProfileClick()
                R.id.drawer_menu_item_recipients -> callbacks.onRecipientsClick()
                R.id.drawer_menu_item_sign_in -> callbacks.onSignInClick()
                R.id.drawer_menu_item_terms -> callbacks.onTermsClick()
                R.id.drawer_menu_item_share -> callbacks.onShareClick()
                R.id.drawer_menu_item_support -> callbacks.onHelpCenterClick()
                R.id.drawer_menu_item_app_language -> callbacks.onAppLanguageClick()
                R.id.drawer_menu_item_billing_history -> callbacks.onBillingHistoryClick()
                R.id.drawer_menu_item_redeem -> callbacks.onRedeemClick()
                R.id.drawer_menu_item_gifts_for_friend -> callbacks.onGiftForFriendsClick()
                R.id.drawer_menu_item_refer_5_friends -> callbacks.onRefer5FriendsClick()
                R.id.drawer_menu_item_request_first_name -> callbacks.requestFirstNameClick()
                R.id.drawer_menu_item_safety_notice -> callbacks.onSafetyNoticeClicked()
            }
            // The drawer closes after any selection, even for an id the when does not match, and
            // returning true reports the selection as handled.
            drawerLayout.closeDrawer(navigationDrawer)
            true
        }
    }

    private fun setUpMenuIcon(
        activity: FragmentActivity,
        toolbar: Toolbar
    ) {
        // The two string resources are the descriptions the toggle uses for the open and closed
        // states.
        val toggle = ActionBarDrawerToggle(
            activity, drawerLayout, toolbar, R.string.drawer_open_lbl, R.string.drawer_close_lbl
        )
        drawerLayout.addDrawerListener(toggle)

        // syncState makes the toolbar icon match the drawer's current state; the toggle is kept in
        // a field so onDestroyView can remove it as a listener.
        toggle.syncState()
        this.toggle = toggle
    }

    private fun setupFooterData() {
        binding.versionNameFooter.text = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
    }

    private fun setupBackPress(fragment: Fragment) {
        // Back press only closes the drawer while it is open
        val onBackPressedCallback = object : OnBackPressedCallback(drawerLayout.isDrawerOpen(navigationDrawer)) {
            override fun handleOnBackPressed() {
                drawerLayout.closeDrawer(navigationDrawer)
            }
        }
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                onBackPressedCallback.isEnabled = false
            }

            override fun onDrawerOpened(drawerView: View) {
                onBackPressedCallback.isEnabled = true
            }
        })
        // Tying the callback to viewLifecycleOwner removes it from the dispatcher when the
        // fragment's view is destroyed.
        fragment.requireActivity().onBackPressedDispatcher.addCallback(
            fragment.viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    fun setHeaderData(nameText: String, emailText: String) {
        // The header is the view at index 0, and it is bound again on each call rather than
        // cached.
        val headerBinding =
            DrawerHeaderBinding.bind(navigationDrawer.getHeaderView(0))
        headerBinding.firstName.text = nameText
        headerBinding.email.text = emailText
    }

    fun setItemsVisibility(isSignedIn: Boolean, showRequestFirstName: Boolean) {
        showIf(R.id.drawer_menu_item_sign_in, isSignedIn.not())
        showIf(R.id.drawer_menu_item_recipients, isSignedIn)
        showIf(R.id.drawer_menu_item_profile, isSignedIn)
        showIf(R.id.drawer_menu_item_billing_history, isSignedIn)

        // Shown only when both flags hold, so a signed-out user with showRequestFirstName true
        // still does not see it.
        showIf(R.id.drawer_menu_item_request_first_name, isSignedIn && showRequestFirstName)
        headerDataVisibility(isSignedIn)
    }

    private fun headerDataVisibility(visible: Boolean) {
        val headerBinding =
            DrawerHeaderBinding.bind(navigationDrawer.getHeaderView(0))
        headerBinding.firstName.visibility = if (visible) View.VISIBLE else View.GONE
        headerBinding.email.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showIf(id: Int, visible: Boolean) {
        // Each id passed here must exist in the drawer menu, because findItem returns null for an
        // unknown id.
        navigationDrawer.menu.findItem(id).isVisible = visible
    }

    fun onDestroyView() {
        // toggle!! throws if onViewCreated never ran, so calls must be paired with it.
        drawerLayout.removeDrawerListener(toggle!!)
        toggle = null
        // The drawer's child views are removed before the binding reference is dropped.
        drawerLayout.removeAllViews()
        _binding = null
    }
}
