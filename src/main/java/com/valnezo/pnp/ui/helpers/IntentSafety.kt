package com.valnezo.pnp.ui.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.valnezo.pnp.R
import com.valnezo.pnp.services.createCrashlyticsFacade

/**
 * Unwraps ContextWrapper layers until an Activity is found; null if none is wrapped.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

fun Context.openInBrowser(uri: Uri) {
    val probeIntent = browsableViewIntent(uri = "https://www.example.com".toUri())

    // A generic https probe lists the installed browsers; the host app itself is excluded.
    val ownPackage = packageName
    // MATCH_DEFAULT_ONLY keeps only activities that can take an implicit intent.
    val candidates = packageManager.queryIntentActivitiesCompat(probeIntent)
        .mapNotNull { it.activityInfo?.packageName }
    // A default handler that is not among the candidates, or this app itself, is ignored by
    // pickBrowserPackage.
    val bestMatch = packageManager.resolveActivityCompat(probeIntent)?.activityInfo?.packageName

    val targetPackage = pickBrowserPackage(
        candidates = candidates,
        defaultPackage = bestMatch,
        ownPackage = ownPackage,
    )

    // No browser other than this app is installed, so nothing is launched.
    if (targetPackage == null) {
        Toast.makeText(this, R.string.features_browser_lbl, Toast.LENGTH_LONG).show()
        return
    }

    // Pinning the package sends the real uri to the chosen browser, so this app's own link filters
    // cannot catch it.
    startActivitySafely(browsableViewIntent(uri).setPackage(targetPackage))
}

fun Context.openInBrowser(url: String) {
    openInBrowser(url.toUri())
}

/**
 * Failures are only recorded, not rethrown, so callers cannot tell whether anything started.
 */
fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
        createCrashlyticsFacade().recordException(exception)
    } catch (exception: SecurityException) {
        createCrashlyticsFacade().recordException(exception)
    }
}

fun Fragment.startActivitySafely(intent: Intent) {
    // requireContext throws if the fragment is not attached.
    requireContext().startActivitySafely(intent)
}

/**
 * Picks the package to route a browser-friendly intent to.
 *
 * The host app is always excluded. If the system's default handler is among the remaining
 * candidates, it wins; otherwise the first remaining candidate is used.
 */
internal fun pickBrowserPackage(
    candidates: List<String>,
    defaultPackage: String?,
    ownPackage: String,
): String? {
    // Example: candidates [own, b, b, c] with default c gives c; with default own or null it gives
    // b.
    val filtered = candidates.filterNot { it == ownPackage }.distinct()
    val preferred = defaultPackage?.takeIf { it in filtered }
    return preferred ?: filtered.firstOrNull()
}

/**
 * Builds an `ACTION_VIEW` + `CATEGORY_BROWSABLE` intent for the given [uri].
 */
private fun browsableViewIntent(uri: Uri): Intent =
    Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)

/**
 * `queryIntentActivities` that uses the `ResolveInfoFlags` overload on API 33+ and the Int
 * overload below it. Never returns null.
 */
private fun PackageManager.queryIntentActivitiesCompat(
    intent: Intent,
    flags: Int = PackageManager.MATCH_DEFAULT_ONLY,
): List<ResolveInfo> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // ResolveInfoFlags takes a Long, so the Int flags are widened.
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        queryIntentActivities(intent, flags)
    }

/**
 * `resolveActivity` with the same `ResolveInfoFlags` split as [queryIntentActivitiesCompat].
 * Returns null when no activity can handle the intent.
 */
private fun PackageManager.resolveActivityCompat(
    intent: Intent,
    flags: Int = PackageManager.MATCH_DEFAULT_ONLY,
): ResolveInfo? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        resolveActivity(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        resolveActivity(intent, flags)
    }
