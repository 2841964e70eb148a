/*
 * Helpers shared by the app's fragments and activities: deep-link routing, dialogs and bottom
 * sheets, RecyclerView view holders, theme-attribute lookups, keyboard hiding, and flow collection
 * bound to a view lifecycle. `action` is the main entry point for deep links. It splits the link
 * into segments and does one of three things: navigates directly, posts a start destination to
 * `MainActivityViewModel`, or launches a coroutine that hands off to `createNewPerso` or
 * `editPerso`. The dialog helpers stack on each other: `showError`, `showSelectModal` and
 * `showDeleteConfirmationDialog` all build on `showModal` or `showDialog`. Nearly everything is a
 * stateless extension function, and the functions share no state.
 */
package com.valnezo.pnp.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.valnezo.pnp.Color
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ProductGroup
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.data.store.GetProductData
import com.valnezo.pnp.databinding.DialogPortableNorthPoleBinding
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.common.AndroidString
import com.valnezo.pnp.ui.parent.KidsCornerNavigator
import com.valnezo.pnp.ui.parent.MainParentFragment
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewModel
import com.valnezo.pnp.ui.parent.store.calls.CallStoreType
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import ugm.sdk.pnp.catalog.v1.ProductDetails

/**
 * Sends an ACTION_VIEW intent through the fragment's `startActivity`. Unlike `openWebPage`,
 * nothing is caught here, so an ActivityNotFoundException reaches the caller.
 */
fun Fragment.openDeepLink(deepLink: String) {

    val intent: Intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(deepLink)
    startActivity(intent)


}

// The destination is the fourth "/"-separated segment of the deep link.
fun action(
    deeplink: String,
    source: Fragment,
    mainViewModel: MainActivityViewModel,
    isUserLoggedIn: IsUserLoggedIn,
    getProductData: GetProductData
) {

    // A link of the form scheme, "//", host, path splits so that index 0 is the scheme with its
    // colon, index 1 is the empty string between the two slashes, index 2 is the host, and index 3
    // is the first path segment.
    val deeps = deeplink.split("/")
    val navigator = KidsCornerNavigator(source)
    // A link with fewer than four segments throws IndexOutOfBoundsException here, before any
    // branch runs.
    when (deeps[3]) {
        "call-from-santa" -> {

            // Pops the current destination first, then posts the event, so the main parent screen
            // receives the request to open the call store.
            source.findNavController().navigateUp()

            mainViewModel.showStoreSection.postEvent(
                MainParentFragment.StartDestination.CallStore(
                    null,
                    CallStoreType.CALL
                )
            )

        }

        "santa-video" -> {
            source.findNavController().navigateUp()

            mainViewModel.showStoreSection.postEvent(
                MainParentFragment.StartDestination.VideoStore(
                    null
                )
            )


        }

        "login" -> {

            // `navigateSafe` logs a failed navigation instead of throwing it.
            source.findNavController().navigateSafe(R.id.login)


        }

        "personalize" -> {

        // Segment 4 selects the product type; any value other than "call" or "video" maps to
        // VIDEO_CALL.
        val productType  =  getStoreProductType(deeps[4])

            // Segment 5 must read "action?param=value&param=value". Without a "?" or with fewer
            // than two parameters, the indexing below throws.
            val left = deeps[5].split("?")

            val action = left[0]

            val persoParams = left[1].split("&")

            // Only the text after the first "=" of each parameter is used, and its name is
            // ignored. For example, "e?x=12&y=7" gives action "e", form id 12 and scenario id 7. A
            // non-numeric value throws NumberFormatException.
            val formId = FormId(persoParams[0].split("=")[1].toInt())
            val scenarioId = ScenarioId(persoParams[1].split("=")[1].toInt())
            val persoId = PersoId(persoParams[1].split("=")[1].toLong())


                // Both callees suspend, so they run in the view lifecycle scope and are cancelled
                // if the fragment's view is destroyed first.
                source.viewLifecycleOwner.lifecycleScope.launch {
                    // newPerso
                    if (action != "e") {

                        createNewPerso(
                            scenarioId,
                            formId,
                            productType,
                            source,
                            getProductData
                        )

                        // edit perso
                    } else {
                        editPerso(formId, persoId, productType, source, isUserLoggedIn)
                    }
                }


        }

        "nicelist" -> {

            // These five destinations are handed to `KidsCornerNavigator` under their own segment
            // name.
            navigator.navigate(deeps[3])

        }

        "kidscorner" -> {

            navigator.navigate(deeps[3])

        }

        "dancegame" -> {

            navigator.navigate(deeps[3])

        }

        "memorygame" -> {


            navigator.navigate(deeps[3])

        }

        "bedtimestory" -> {

            navigator.navigate(deeps[3])


        }

        else -> {
            // Destinations with a query, e.g. "my-items?type=call"
            val left = deeps[3].split("?")

            val destination = left[0]

            // Takes the value after the first "=". For "my-items?type=call" the destination is
            // "my-items" and the param is "call", which maps to PersoProductType.CALL.
            val param = left[1].split("=")[1]

            // "survey" and any unlisted destination fall through with no effect.
            when (destination) {
                "my-items" -> {
                    source.findNavController().navigateUp()

                    mainViewModel.showStoreSection.postEvent(
                        MainParentFragment.StartDestination.MyPersoList(
                            getPersoProductType(param)
                        )
                    )
                }

                "survey" -> {
                }
            }
        }

    }

}

/**
 * Unrecognised strings, including "video-call", map to VIDEO_CALL.
 */
private fun getStoreProductType(raw: String) : StoreProductType {

    return when (raw) {
        "call" -> StoreProductType.CALL

        "video" -> StoreProductType.VIDEO

        else -> {StoreProductType.VIDEO_CALL}
    }

}

/**
 * Unrecognised strings map to VIDEO, the same result as an explicit "video".
 */
private fun getPersoProductType(raw: String) : PersoProductType {

    return when (raw) {
        "call" -> PersoProductType.CALL

        "video-call" -> PersoProductType.VIDEO_CALL

        "video" -> PersoProductType.VIDEO

        "multi-video" -> PersoProductType.MULTI_VIDEO

        "multi-device" -> PersoProductType.MULTI_DEVICE

        else -> {PersoProductType.VIDEO}
    }

}

/**
 * The callback receives the zero-based position of the newly selected tab. Reselection and
 * unselection are ignored.
 */
fun TabLayout.addOnTabSelectedListener(listener: (Int) -> Unit) {
    val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            listener.invoke(tab.position)
        }
    }

    if (!selectedListeners.contains(tabListener)) {
        selectedListeners.add(tabListener)
    }
}

/**
 * Needs both an attached activity and a created view, because `requireActivity` and `requireView`
 * throw otherwise. Call it once the view exists.
 */
fun Fragment.setupHidingKeyboard() {

    val activity = this.requireActivity()

    setupHidingKeyboard(this.requireView(), activity)
}

/**
 * `bindingFactory` is usually a generated binding's three-argument `inflate`. It is called with
 * attachToParent false, because RecyclerView attaches item views itself.
 */
fun <T : ViewBinding> createBindingViewHolder(
    parent: ViewGroup,
    bindingFactory: (LayoutInflater, parent: ViewGroup, Boolean) -> T,
    onClick: (position: Int) -> Unit = {}
): BindingViewHolder<T> {
    val inflater = LayoutInflater.from(parent.context)
    val binding = bindingFactory.invoke(inflater, parent, false)
    val holder = BindingViewHolder(binding)
    binding.root.setOnClickListener {
        ElementClickedHandler.onClicked(parent) {
            // The position is read when the click happens, not when the holder is bound, so it
            // follows moves. It is RecyclerView.NO_POSITION (-1) if the item has already been
            // removed.
            onClick.invoke(holder.adapterPosition)
        }
    }

    return holder
}

// Returns the first product id matching one of the subscription, pass, video or call codes.
fun List<String>.filterPas09(): String? {

    this.forEach {


        // These are substring checks, so a code may appear anywhere in the id. When several ids
        // match, the list order decides which one is returned.
        if (it.contains("SUB02") || it.contains("SUB03") || it.contains("PAS02") || it.contains("PAS03") || it.contains(
                "PAS06"
            ) || it.contains("VID01") || it.contains("CLL01")
        ) {
            return it
        }
    }

    return null

}

fun List<EcomProduct>.getOwnedProducts(): List<String> {
    // Keeps the list order and returns the raw id strings of owned products only.
    return this.filter { it.status == ProductDetails.Status.OWNED }.map { it.id.value }
}

fun String.getTagNameWithDate(): String {

    val start = Instant.parse("2021-10-01T00:00:00.00Z")

    val now = Instant.now()

    // Before the fixed start instant the suffix is always "2020". From then on it is the current
    // year in the device's time zone, so "tag" becomes "tag2020" before the start.
    return this + if (now >= start) {
        now.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy"))
    } else {
        "2020"
    }

}

suspend fun <STATE> currentState(emitter: StateEmitter<STATE>): STATE {
    // Suspends until the emitter produces its first state, then stops collecting.
    return emitter.observeState().first()
}

fun String.capitalizeAllWords(): String {

    // Splits on single spaces and uppercases only the first character of words longer than two
    // characters. For example, "day of the elf" becomes "Day of The Elf". Consecutive spaces
    // produce empty words, which are kept.
    return this.split(" ").joinToString(separator = " ") { word ->
        if (word.length > 2) {
            word.capitalize(Locale.ROOT)
        } else {
            word
        }
    }

}

fun createDefaultViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    onClick: (position: Int) -> Unit = {}
): RecyclerView.ViewHolder {
    // Inflates without attaching, for the same reason as `createBindingViewHolder`, and wraps the
    // view in an anonymous holder with no fields.
    val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
    val holder = object : RecyclerView.ViewHolder(view) { }
    holder.itemView.setOnClickListener {
        ElementClickedHandler.onClicked(parent) {
            onClick.invoke(holder.adapterPosition)
        }
    }
    return holder
}

fun Fragment.cleanDownloadFolderFiles() {

    // Targets only the app-specific Downloads directory. A null result, such as when external
    // storage is unavailable, does nothing.
    requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let {
        val dir = File(it.path)
        if (dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (i in children.indices) {
                    // The result of `delete` is ignored, so a non-empty subdirectory, which
                    // `File.delete` cannot remove, stays in place silently.
                    File(dir, children[i]).delete()
                }
            }
        }

    }

}

val Color.asColorInt: Int?
    get() {
        var color: Int? = null

        try {
            // `value` is expected without the "#", as RRGGBB or AARRGGBB. Any string `parseColor`
            // rejects yields null instead of an exception.
            color = android.graphics.Color.parseColor("#$value")
        } catch (ex: Exception) {

        }

        return color
    }

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Context.dpToPx(dp: Int): T {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
    ) as T
}

fun Fragment.showModal(func: MaterialDialog.() -> Unit) {
    val context = requireContext()
    // Builds a wrap-content bottom sheet and applies the caller's configuration before `show`, so
    // the title, message and buttons are set by the time it appears.
    val dialog = MaterialDialog(context, FixedDialogBehavior(BottomSheet(LayoutMode.WRAP_CONTENT), this))
    dialog.func()
    dialog.show()
}

fun Activity.showModal(func: MaterialDialog.() -> Unit) {
    val dialog = MaterialDialog(this, FixedDialogBehavior(BottomSheet(LayoutMode.WRAP_CONTENT), this))
    dialog.func()
    dialog.show()
}

fun TextView.addStrikeThru() {
    // OR-ing with the existing flags keeps any other paint flags already set.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

private val Context.errorColor: Int
    get() = colorFromAttribute(R.attr.colorError)

/**
 * Appends " *" in the theme's colorError when the label is mandatory. For example, a mandatory
 * "Name" renders as "Name *" with the asterisk coloured.
 */
fun Context.mandatoryLabel(label: Label): SpannedString = buildSpannedString {
    append(label.text)
    if (label.isMandatory) {
        color(errorColor) { append(" *") }
    }
}

fun TextInputEditText.setTextIfDifferent(new: String) {
    // Skips `setText` when the content is unchanged, so text watchers do not fire again and the
    // cursor is not reset. This stops update loops when the field is refreshed from state.
    if (text.toString() != new) {
        setText(new)
    }
}

fun hideSoftKeyboard(activity: Activity) {
    // `!!` throws if the system service is unavailable. With no focused view the window token is
    // null, and no keyboard is targeted.
    val inputMethodManager = ContextCompat.getSystemService(activity, InputMethodManager::class.java)!!
    inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
}

fun <T> Fragment.showSelectModal(
    items: List<Item<T>>,
    title: String? = null,
    @StringRes titleRes: Int? = null,
    flag: Boolean = false,
    callback: (T) -> Unit
) {
    // Only Text items reach the callback; Label items are filtered out here as well as disabled in
    // the list.
    val onItemSelected: (Item<T>) -> Unit = { item ->
        if (item is Item.Text<T>) {
            callback.invoke(item.value)
        }
    }

    // Label rows are headers and can't be selected
    val labelIndices = items.mapIndexedNotNull { index, item ->
        if (item is Item.Label) index else null
    }.toIntArray()

    showModal {
        title(res = titleRes, text = title)
        // When `flag` is true, a tap only marks the row, and the selection is delivered when the
        // OK button added below is pressed.
        listItems(
            items = items.map { it.text.raw },
            disabledIndices = labelIndices,
            waitForPositiveButton = flag
        ) { _, index, _ ->
            onItemSelected.invoke(items[index])
        }
        if (flag) {
            positiveButton(android.R.string.ok)
        }
    }
}

fun Fragment.shareApplication() {
    // Opens the system share chooser with the plain-text share message taken from string
    // resources.
    ShareCompat.IntentBuilder.from(requireActivity())
        .setType("text/plain")
        .setChooserTitle(R.string.account_share_lbl)
        .setText(getString(R.string.share_sms_txt))
        .startChooser()

}

fun Context.openWebPage(url: String) {
    // Builds a Custom Tab whose toolbar uses the theme's colorPrimary.
    val intent = CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(colorFromAttribute(R.attr.colorPrimary))
                .build()
        )
        .build()

    try {
        intent.launchUrl(this, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        // When no browser can handle the link, a toast is shown instead of crashing.
        Toast.makeText(this, R.string.features_browser_lbl, Toast.LENGTH_LONG).show()
    }
}

@ColorInt
fun Context.colorFromAttribute(@AttrRes attr: Int): Int {
    // For colour attributes, `data` holds the resolved ARGB int. An attribute missing from the
    // theme leaves the default TypedValue, giving 0.
    return fromAttribute(attr, TypedValue::data).toInt()
}

fun Context.resourceFromAttribute(@AttrRes attr: Int): Int {
    return fromAttribute(attr, TypedValue::resourceId)
}

private fun <T> Context.fromAttribute(@AttrRes attr: Int, value: TypedValue.() -> T): T {
    val typedValue = TypedValue()
    // Passing true resolves references, so an attribute pointing at another resource yields the
    // final value.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.value()
}

fun isValidEmail(target: String?): Boolean {
    // The lookaheads bound the whole address to 6–254 characters, the local part to 1–64, and each
    // domain label to 1–63. The character classes list only lowercase letters, so an address
    // containing an uppercase letter returns false unless it is lowercased first. Null also
    // returns false.
    return target != null && Pattern.compile(
        "\\A(?=[a-z0-9@.!#\$%&'*+/=?^_\u2018{|}~-]{6,254}\\z)(?=[a-z0-9.!#\$%&'*+/=?^_\u2018{|}~-]{1,64}@)[a-z0-9!#\$%&'*+/=?^_\u2018{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_\u2018{|}~-]+)*@(?:(?=[a-z0-9-]{1,63}\\.)[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+(?=[a-z0-9-]{1,63}\\z)[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\z"
    ).matcher(target).matches()
}

fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) {
    // Any navigation failure, such as an action not available from the current destination after a
    // double tap, is logged and swallowed, and the caller continues.
    try {
        navigate(resId, args, navOptions, navExtras)
    } catch (e: Exception) {
        Timber.e(e, "Error navigating.")
    }
}

fun Context.showAlertDialog(
    positiveRes: Int,
    message: AndroidString,
    @StringRes titleRes: Int,
    onPositiveClick: () -> Unit
) {

    val layoutInflater = LayoutInflater.from(this)
    val binding = DialogPortableNorthPoleBinding.inflate(layoutInflater)
    // The dialog is shown before its views are filled in, so these settings apply to a dialog that
    // is already visible.
    val dialog = AlertDialog.Builder(this).setView(binding.root).show()


    // A single-button variant: the negative button is hidden and the title is always shown.
    binding.negativeButton.visibility = View.GONE
    binding.dialogTitle.visibility = View.VISIBLE
    binding.dialogTitle.text = this.getString(titleRes)
    dialog.setCustomTitle(binding.dialogTitle)
    binding.messageView.text = message.formatWith(dialog.context)

    binding.positiveButton.text = this.getString(positiveRes)

    binding.positiveButton.setOnClickListener {
        dialog.dismiss()
        onPositiveClick.invoke()
    }

    // Only touches outside are blocked; the dialog can still be cancelled in other ways, and no
    // cancel listener is set.
    dialog.setCanceledOnTouchOutside(false)
}

fun Fragment.showDialog(
    positiveRes: Int,
    negativeRes: Int,
    message: AndroidString,
    @StringRes titleRes: Int? = null,
    isCancelable: Boolean = true,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit
) {

    val layoutInflater = LayoutInflater.from(requireContext())
    val binding = DialogPortableNorthPoleBinding.inflate(layoutInflater)


    // Same layout as `showAlertDialog`, but with two buttons and an optional title. The dialog
    // title stays hidden when `titleRes` is null.
    val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).show()

    if (titleRes != null) {
        binding.dialogTitle.visibility = View.VISIBLE
        binding.dialogTitle.text = getString(titleRes)
        dialog.setCustomTitle(binding.dialogTitle)
    }
    binding.negativeButton.text = getString(negativeRes)
    binding.messageView.text = message.formatWith(dialog.context)
    binding.positiveButton.text = getString(positiveRes)

    // Each button dismisses the dialog before running its callback. `dismiss` does not fire the
    // cancel listener, so the negative callback runs only once.
    binding.negativeButton.setOnClickListener {
        dialog.dismiss()
        onNegativeClick.invoke()
    }

    binding.positiveButton.setOnClickListener {
        dialog.dismiss()
        onPositiveClick.invoke()
    }

    dialog.setCanceledOnTouchOutside(isCancelable)
    // Cancelling through back or an outside touch is treated as a negative answer.
    dialog.setOnCancelListener {
        onNegativeClick.invoke()
    }
}


fun Fragment.showDeleteConfirmationDialog(
    productGroup: ProductGroup,
    onNegativeClick: () -> Unit = {},
    onPositiveClick: () -> Unit
) {
    // The `when` is exhaustive over ProductGroup, so adding a group requires a new message here.
    val text = when (productGroup) {
        ProductGroup.VideoStore -> AndroidString(R.string.video_delete_warning_txt)
        ProductGroup.CallStore -> AndroidString(R.string.call_info_delete_warning_txt)
    }

    showDialog(
        R.string.item_yes_delete_lbl,
        R.string.general_no_lbl,
        text,
        onNegativeClick = onNegativeClick,
        onPositiveClick = onPositiveClick
    )
}

fun setupHidingKeyboard(view: View, activity: Activity) {

    // Every view except an EditText gets a touch listener that hides the keyboard. Returning false
    // leaves the touch unconsumed, so normal handling still runs. Any touch listener already on
    // the view is replaced.
    if (view !is EditText) {
        view.setOnTouchListener { _, _ ->
            hideSoftKeyboard(activity)
            false
        }
    }

    // Recurses into each child so the whole view tree is covered.
    if (view is ViewGroup) {
        for (innerView in view.children) {
            setupHidingKeyboard(innerView, activity)
        }
    }

}

// Notifies the user with a toast when the media volume is at or below 30%.
fun Fragment.showLowVolumeMessageWhenNeeded(@StringRes messageRes: Int) {
    val audioManager: AudioManager =
        requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Integer arithmetic gives a whole percentage. For example, 4 of 15 is 400 / 15 = 26, which is
    // at or below 30, so the toast shows.
    val volumeLevel: Int =
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    if (volumeLevel <= 30) {
        Toast.makeText(
            requireContext(),
            messageRes,
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * The span passes its stored address to the callback rather than handling the click itself.
 */
fun clickableLinkedSpan(address: String, onClick: (String) -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke(address)
        }
    }
}

fun SpannableStringBuilder.setLink(substring: String, address: String, onClick: (String) -> Unit) {

    // Links only the first occurrence, and `substring` must be present, because `indexOf` returns
    // -1 when it is not.
    val spanStart = indexOf(substring)
    val spanEnd = spanStart + substring.length
    setSpan(
        clickableLinkedSpan(address, onClick),
        spanStart,
        spanEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

internal fun <T> Item<T>.matches(sequence: CharSequence): Boolean {
    // Case-insensitive containment in the default locale; an empty sequence matches every item.
    return text.raw.lowercase(Locale.getDefault()).contains(sequence.toString().lowercase(Locale.getDefault()))
}


fun Fragment.showError(@StringRes messageRes: Int = R.string.generic_error_lbl, ) {
    showModal {
        title(R.string.error_general_lbl)
        message(res = messageRes)
    }
}

/**
 * Only RequestError carries a message here; the title is always the generic error label.
 */
fun Fragment.showError(error: UserError) {
    showModal {
        title(R.string.error_general_lbl)
        when (error) {
            is UserError.RequestError -> message(text = error.message)
        }
    }
}

fun Fragment.showError(message: String) {
    showModal {
        title(R.string.error_general_lbl)
        message(text = message)
    }
}

fun Activity.showError(error: UserError) {
    showModal {
        title(R.string.error_general_lbl)
        when (error) {
            is UserError.RequestError -> message(text = error.message)
        }
    }
}

fun Instant.formatDate(isTime: Boolean = false): String {

    // The date uses the LONG style, with a SHORT time added when `isTime` is true, rendered in the
    // device zone and locale.
    val formatter = if (isTime) {
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.SHORT)
    }  else {
        DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
    }

    return this.atZone(ZoneId.systemDefault()).format(formatter)
}

@Suppress("UNCHECKED_CAST")
fun <T> Bundle.getSerialized(key: String): T? {

    // The cast is unchecked, so a stored value of a different type only fails where the result is
    // first used as T. A missing key returns null.
    return this.getSerializable(key) as T?
}

fun clickableSpan(onClick: () -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }
    }

}

fun <EVENT> EventBus<EVENT>.onEachEvent(
    scope: LifecycleCoroutineScope,
    observer: (EVENT) -> Unit) {
    // The first argument is a launcher: each block the bus hands over runs in `scope` only while
    // the lifecycle is at least STARTED.
    onEachEvent({ action -> scope.launchWhenStarted { action() } }, observer)
}

fun <STATE> StateEmitter<STATE>.onEachState(
    fragment: Fragment,
    consumer: suspend (STATE) -> Unit
) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        // Collection lasts until the fragment's view lifecycle ends, which cancels the coroutine.
        observeState().collect { state ->
            consumer.invoke(state)
        }
    }
}

fun <EVENT> EventBus<EVENT>.onEachEvent(
    fragment: Fragment,
    observer: (EVENT) -> Unit) {
    onEachEvent({ action -> fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted { action() } }, observer)
}

fun <STATE> Fragment.onEachState(
    emitter: StateEmitter<STATE>,
    consumer: (STATE) -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        emitter.observeState().collect { state ->
            consumer.invoke(state)
        }
    }
}

suspend fun editPerso(
    id: FormId,
    persoId: PersoId,
    type: StoreProductType,
    fragment: Fragment,
    isUserLoggedIn: IsUserLoggedIn
) {

    // A logged-out user is sent to the parent corner instead of the edit screen.
    if (isUserLoggedIn()) {
        CreatePersoFragment.navigate(
            fragment,
            id,
            persoId,
            type
        )
    } else {
        fragment.findNavController().navigateSafe(R.id.go_to_parentCorner)
    }

}

suspend fun createNewPerso(
    id: ScenarioId,
    formId: FormId,
    type: StoreProductType,
    fragment: Fragment,
    data: GetProductData,
    name: String? = null,
    url: ImageUrl? = null
) {

    // A null result from `data` is treated as not gifted.
    val isGifted = data(id) ?: false

    CreatePersoFragment.navigate(
        fragment,
        CreatePersoViewModel.Args.NewPerso(
            formId,
            id,
            type,
            isGifted,
            name,
            url
        )
    )
}
