/*
 * Extension functions that send the user out of the app: opening links in a browser or Custom Tab,
 * opening the store subscriptions page, copying text to the clipboard and starting a plain-text
 * share chooser. openWebsiteUri first calls isChromeCustomTabsSupported, which uses
 * getQueryIntentServices to look for a Custom Tabs service in CHROME_PACKAGE. If it finds one, the
 * link opens in a Custom Tab; otherwise it falls back to a plain ACTION_VIEW intent. The remaining
 * functions use the API 33 (TIRAMISU) typed overloads of PackageManager and Bundle lookups, and
 * the deprecated ones on older versions.
 */
package com.valnezo.pnp.ui.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valnezo.pnp.R
import java.io.Serializable

/**
 * Only this package's Custom Tabs service is queried, so another browser offering Custom Tabs
 * still leads openWebsiteUri to its ACTION_VIEW fallback.
 */
private const val CHROME_PACKAGE = "com.android.chrome"

/**
 * Open a deep link using an ACTION_VIEW intent.
 */
fun Fragment.openDeepLink(deepLink: String) {
    // The system picks the handling activity from the URI's scheme and host, and startActivity
    // throws ActivityNotFoundException when no app handles the parsed string.
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(deepLink)
    startActivity(intent)
}


fun Context.openPlayStoreSubscriptionsGeneral() {
    // Every exception from building or starting the intent is swallowed, so with no handler
    // nothing happens and the user sees no message.
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        // The query carries this context's own packageName.
        intent.data = Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")
        startActivity(intent)
    } catch (e: Exception) {
        // Ignored
    }
}

fun Context.openWebPage(
    url: String,
) {
    // Only the default color scheme is set, so the toolbar colour from R.attr.colorPrimary applies
    // in both light and dark mode.
    val customTabsIntent = CustomTabsIntent
        .Builder()
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams
                .Builder()
                .setToolbarColor(colorFromAttribute(R.attr.colorPrimary))
                .build(),
        )
        .build()

    // Only ActivityNotFoundException is caught; it produces the features_browser_lbl toast instead
    // of a crash.
    try {
        customTabsIntent.launchUrl(this, Uri.parse(url))
    } catch (_: ActivityNotFoundException) {
        Toast.makeText(this, R.string.features_browser_lbl, Toast.LENGTH_LONG).show()
    }
}

fun Fragment.openWebsiteUri(url: String) {
    // Blank or empty URLs are dropped silently before parsing.
    if (url.isBlank()) {
        return
    }
    val site = Uri.parse(url)
    // requireContext and requireActivity throw IllegalStateException when the fragment is not
    // attached, so call this only while it is.
    val context = requireContext()
    if (isChromeCustomTabsSupported(context)) {
        // Colours are set only for COLOR_SCHEME_DARK, so in light mode the tab keeps its own
        // default colours.
        val customTabsIntent = CustomTabsIntent.Builder()
            .setColorSchemeParams(
                CustomTabsIntent.COLOR_SCHEME_DARK,
                CustomTabColorSchemeParams.Builder()
                    .setNavigationBarColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    .setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    .build()
            )
            .setStartAnimations(requireActivity(), R.anim.slide_in_right, R.anim.slide_out_left)
            .setExitAnimations(
                requireActivity(),
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .build()
        customTabsIntent.launchUrl(requireActivity(), site)
    } else {
        try {
            // Reached when no Custom Tabs service was found: any app handling ACTION_VIEW for the
            // URI opens it, and if none does, the same toast as openWebPage is shown.
            startActivity(Intent(Intent.ACTION_VIEW, site))
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.features_browser_lbl, Toast.LENGTH_LONG).show()
        }
    }
}

fun Context.copyToClipboard(stringToCopy: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label is a localized string, and the copied text is passed through unchanged.
    val clip = ClipData.newPlainText(getString(R.string._5friends_copy_lbl), stringToCopy)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(this, getString(R.string._5friends_copied_lbl), Toast.LENGTH_SHORT).show()
}

/**
 * Builds the same text/plain share as the Activity overload, but requireActivity throws if the
 * fragment is detached.
 */
fun Fragment.shareApplication() {
    ShareCompat.IntentBuilder(requireActivity())
        .setType("text/plain")
        .setChooserTitle(R.string.account_share_lbl)
        .setText(getString(R.string.share_sms_txt))
        .startChooser()
}

fun Activity.shareApplication() {
    ShareCompat.IntentBuilder(this)
        .setType("text/plain")
        .setChooserTitle(R.string.account_share_lbl)
        .setText(getString(R.string.share_sms_txt))
        .startChooser()
}

/**
 * Returns true when at least one service answers ACTION_CUSTOM_TABS_CONNECTION; setPackage
 * restricts the query to CHROME_PACKAGE.
 */
private fun isChromeCustomTabsSupported(context: Context): Boolean {
    val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
    serviceIntent.setPackage(CHROME_PACKAGE)
    val resolveInfos: List<ResolveInfo?> =
        context.getQueryIntentServices(serviceIntent)
    return resolveInfos.isNotEmpty()
}

@Suppress("MissingPermission")
private fun Context.getQueryIntentServices(serviceIntent: Intent): List<ResolveInfo> {
    // The ResolveInfoFlags overload exists from API 33; that path passes MATCH_DEFAULT_ONLY, while
    // older versions pass 0 flags.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.queryIntentServices(
            serviceIntent,
            PackageManager.ResolveInfoFlags.of(
                PackageManager.MATCH_DEFAULT_ONLY.toLong(),
            ),
        )
    } else {
        packageManager.queryIntentServices(serviceIntent, 0)
    }
}

/**
 * flags stays an Int for callers and is widened to Long for PackageInfoFlags on API 33+;
 * getPackageInfo throws NameNotFoundException for a package that is not installed.
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }

/**
 * The reified T lets API 33+ pass T::class.java for a type-checked read, while older versions call
 * the untyped overload and infer T; a missing key gives null either way.
 */
inline fun <reified T : Parcelable>Bundle.getParcelableArrayListCompat(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        getParcelableArrayList(key)
    }
}

inline fun <reified T : Serializable>Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        // The cast is to nullable T, so a missing key gives null.
        @Suppress("DEPRECATION")
        getSerializable(key) as T?
    }

/**
 * Gives the same result as getSerializableCompat; here the deprecation suppression covers the
 * whole function.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Bundle.getSerialized(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        getSerializable(key) as T?
    }
