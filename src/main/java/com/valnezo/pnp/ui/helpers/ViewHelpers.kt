/*
 * Extension functions shared by the UI layer. They mark mandatory labels, build RecyclerView
 * holders, resolve theme attributes, convert dp to pixels, collect state and event streams tied to
 * lifecycles, show dialogs and bottom-sheet modals, and navigate without pushing a destination
 * that is already on top. Route-based navigation keeps its arguments in the module-level
 * pendingNavArgs map. navigateSafe(route, args) writes the bundle under the route, and getNavArg
 * and getNavBundle read it back through the back stack entry's destination route. None of these
 * helpers removes an entry, so a bundle stays under its route until a later navigateSafe call with
 * args replaces it.
 */
package com.valnezo.pnp.ui.helpers

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.media.AudioManager
import android.os.Build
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
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.valnezo.pnp.Color
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.ProductGroup
import com.valnezo.pnp.R
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.databinding.DialogPortableNorthPoleBinding
import com.valnezo.pnp.databinding.ViewSearchCountryBinding
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.afollestad.materialdialogs.list.updateListItems
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.setImageUrl
import java.io.File
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Arguments passed along with route-based navigation, keyed by route.
@PublishedApi
internal val pendingNavArgs: MutableMap<String, Bundle> = mutableMapOf()

/**
 * Appends a space and an asterisk in the theme's error color, so "Name" becomes "Name *" with only
 * the star tinted.
 */
fun Context.asMandatory(text: String): SpannedString =
    buildSpannedString {
        append(text)
        color(errorColor) { append(" *") }
    }

/**
 * Same marking as asMandatory, but the star is added only when label.isMandatory is true;
 * otherwise the plain label text is returned.
 */
fun Context.mandatoryLabel(label: Label): SpannedString {
    return buildSpannedString {
        append(label.text)
        if (label.isMandatory) {
            color(errorColor) { append(" *") }
        }
    }
}

fun createDefaultViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    onClick: (Int) -> Unit = {},
): RecyclerView.ViewHolder {
    // attachToRoot is false because RecyclerView attaches item views itself; attaching here would
    // make it throw when it adds the view again.
    val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
    return object : RecyclerView.ViewHolder(view) {}.apply {
        itemView.setOnClickListener {
            ElementClickedHandler.onClicked(parent) {
                // The position is read when the click happens, not when the holder is created, so
                // it follows later moves; it can be RecyclerView.NO_POSITION (-1) for a holder
                // that is being removed, and onClick receives that value unchanged.
                onClick(bindingAdapterPosition)
            }
        }
    }
}

fun <T : ViewBinding> createBindingViewHolder(
    parent: ViewGroup,
    bindingFactory: (LayoutInflater, ViewGroup, Boolean) -> T,
    onClick: (Int) -> Unit = {},
): BindingViewHolder<T> {
    val inflater = LayoutInflater.from(parent.context)
    val binding = bindingFactory(inflater, parent, false)
    // The holder is built before the listener is set so the click lambda can capture it and read
    // its current bindingAdapterPosition.
    val holder = BindingViewHolder(binding)
    binding.root.setOnClickListener {
        ElementClickedHandler.onClicked(parent) {
            onClick(holder.bindingAdapterPosition)
        }
    }
    return holder
}

private val Context.errorColor: Int
    get() = colorFromAttribute(R.attr.colorError)

/**
 * Returns TypedValue.data, which holds the packed color when the attribute resolves to a color
 * value.
 */
@ColorInt
fun Context.colorFromAttribute(@AttrRes attribute: Int): Int =
    fromAttribute(attribute) { data }

/**
 * Returns the resource id the attribute points to, rather than its resolved data.
 */
fun Context.resourceFromAttribute(@AttrRes attribute: Int): Int =
    fromAttribute(attribute) { resourceId }

private fun<T> Context.fromAttribute(@AttrRes attribute: Int, extract: TypedValue.() -> T): T {
    val typedValue = TypedValue()
    // resolveRefs is true, so references are followed to the final value; the Boolean result is
    // ignored, so an unresolved attribute leaves the fresh TypedValue's zero fields to be
    // extracted.
    theme.resolveAttribute(attribute, typedValue, true)
    return typedValue.extract()
}


/**
 * Looks in the entry's own arguments first, using the typed getSerializable on API 33 and later
 * and an unchecked lookup with a safe cast before that. If there are no arguments, the key is
 * missing or the type does not match, it falls back to the bundle that navigateSafe(route, ...)
 * stored under the destination's route.
 */
inline fun <reified T: Serializable> NavBackStackEntry.getNavArg(key: String): T? {
    return arguments?.let { arguments ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable(key) as? T
        }
    } ?: destination.route?.let {
        val routeArgs = pendingNavArgs[it]
        if (routeArgs != null) {
            // This return leaves getNavArg itself, which is allowed because the function is
            // inline.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                routeArgs.getSerializable(key, T::class.java)
            } else {
                @Suppress("DEPRECATION")
                routeArgs.getSerializable(key) as? T
            }
        }
        null
    }
}

/**
 * Converts dp to pixels with the display density and returns the result as Float or Int depending
 * on T; any other T throws. For example, 8 dp at density 2.0 gives 16f or 16, and 3 dp at density
 * 1.5 gives 4.5f or 4, because toInt truncates.
 */
inline fun <reified T> Context.dpToPx(dp: Int): T {
    val r = resources

    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        r.displayMetrics
    )
    return when (T::class) {
        Float::class -> px as T
        Int::class -> px.toInt() as T
        else -> throw IllegalStateException("")
    }
}

/**
 * Suspends until the emitter's flow emits its first value and returns that value.
 */
suspend fun <STATE> StateEmitter<STATE>.currentState(): STATE {
    return observeState().first()
}

/**
 * Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
 * viewLifecycleOwner must exist when this is called, so call it between onCreateView and
 * onDestroyView. It collects in every lifecycle state, not only while started.
 */
fun <STATE> Fragment.onEachState(emitter: StateEmitter<STATE>, consumer: (STATE) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        emitter.observeState().collect { consumer(it) }
    }
}

/**
 * Collection lasts until the activity's lifecycle scope is cancelled on destroy, and the consumer
 * may suspend.
 */
fun <STATE> StateEmitter<STATE>.onEachState(activity: AppCompatActivity, consumer: suspend (STATE) -> Unit) {
    activity.lifecycleScope.launch {
        observeState().collect { consumer(it) }
    }
}
/**
 * Same as the activity overload, but scoped to the fragment's view lifecycle, which must already
 * exist.
 */
fun <STATE> StateEmitter<STATE>.onEachState(fragment: Fragment, consumer: suspend (STATE) -> Unit) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        observeState().collect { consumer(it) }
    }
}

/**
 * requireView throws if the fragment has no view yet, so call this after the view is created.
 */
fun Fragment.setupHidingKeyboard() = setupHidingKeyboard(requireView(), requireActivity())

@SuppressLint("ClickableViewAccessibility")
fun setupHidingKeyboard(view: View, activity: Activity) {
    // Set up touch listener for non-text box views to hide keyboard.
    if (view !is EditText) {
        // Replaces any touch listener the view already had; returning false leaves the touch
        // unconsumed, so clicks and scrolling still work after the keyboard is hidden.
        view.setOnTouchListener { _, _ ->
            hideSoftKeyboard(activity)
            false
        }
    }

    // If a layout container, iterate over children and seed recursion.
    if (view is ViewGroup) {
        // Recursion reaches every descendant, so each non-EditText view in the tree hides the
        // keyboard when touched.
        for (innerView in view.children) {
            setupHidingKeyboard(innerView, activity)
        }
    }
}

fun hideSoftKeyboard(activity: Activity) {
    val inputMethodManager =
        requireNotNull(activity.getSystemService<InputMethodManager>()) { "InputMethodManager not available" }
    // Uses the window token of the currently focused view; when nothing has focus the token is
    // null.
    inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
}

fun showSoftKeyboard(editText: EditText, activity: Activity) {
    // Focus is requested first so the input method attaches to this field before showSoftInput is
    // asked to show it.
    editText.requestFocus()
    val inputMethodManager =
            requireNotNull(activity.getSystemService<InputMethodManager>()) { "InputMethodManager not available" }
    inputMethodManager.showSoftInput(editText, 0)
}

fun NestedScrollView.setOnAppearListener(view: View, onAppear: () -> Unit) {
    // rect and point are allocated once and reused on every scroll event to avoid allocations
    // while scrolling.
    val rect = Rect()
    val point = Point()
    setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
        // When the scroll view is scrolled, we will check if our view is visible.
        this.getHitRect(rect)
        // getChildVisibleRect overwrites rect and returns true while any part of the view is
        // visible, so onAppear runs on every scroll event during which the view is visible, not
        // only the first time.
        if (getChildVisibleRect(view, rect, point)) {
            onAppear()
        }
    })
}

/**
 * Each collection action the bus hands over runs inside repeatOnLifecycle(STARTED), so it is
 * cancelled when the activity stops and restarted when it starts again.
 */
fun<EVENT : Any> EventBus<EVENT>.onEachEvent(activity: AppCompatActivity, observer: (EVENT) -> Unit) {
    onEachEvent({ action ->
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) { action() }
        }
    }, observer)
}

/**
 * Uses the fragment's view lifecycle, so collection stops at onStop and ends when the view is
 * destroyed; the view must exist when this is called.
 */
fun<EVENT : Any> EventBus<EVENT>.onEachEvent(fragment: Fragment, observer: (EVENT) -> Unit) {
    onEachEvent({ action ->
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { action() }
        }
    }, observer)
}

fun Context.showDialog (
    @StringRes positiveButtonName: Int,
    @StringRes negativeButtonName: Int,
    message: AndroidString,
    @StringRes title: Int? = null,
    cancelOnTouchOutside: Boolean = true,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
) {
    DialogPortableNorthPoleBinding.inflate(LayoutInflater.from(this@showDialog)).apply {
        // The dialog is shown before the texts and listeners are filled in; the binding's views
        // are already its content, so the later changes appear in it.
        val dialog = AlertDialog.Builder(this@showDialog).setView(root).show()
        // With a null title, dialogTitle keeps whatever visibility the layout gives it.
        title?.let {
            dialogTitle.visibility = View.VISIBLE
            dialogTitle.text = getString(title)
            dialog.setCustomTitle(dialogTitle)
        }

        negativeButton.text = getString(negativeButtonName)
        messageView.text = message.formatWith(dialog.context)
        positiveButton.text = getString(positiveButtonName)

        // Dismissing does not fire the cancel listener, so a negative click calls onNegativeClick
        // exactly once.
        negativeButton.setOnClickListener {
            dialog.dismiss()
            onNegativeClick()
        }

        positiveButton.setOnClickListener {
            dialog.dismiss()
            onPositiveClick()
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        // Cancelling by back press, or by touching outside when cancelOnTouchOutside is true, is
        // treated like the negative button.
        dialog.setOnCancelListener {
          onNegativeClick()
        }
    }
}

fun Fragment.showDialog (
    @StringRes positiveButtonName: Int,
    @StringRes negativeButtonName: Int,
    message: AndroidString,
    @StringRes title: Int? = null,
    cancelOnTouchOutside: Boolean = true,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
) {
    // context is null once the fragment is detached, and then no dialog is shown and neither
    // callback runs.
    context?.showDialog(positiveButtonName, negativeButtonName, message, title, cancelOnTouchOutside, onNegativeClick, onPositiveClick)
}

fun Fragment.showDeleteConfirmationDialog (
    productGroup: ProductGroup,
    onNegativeClick: () -> Unit = {},
    onPositiveClick: () -> Unit,
) {
    // Shows nothing when the fragment has no context.
    context?.showDeleteConfirmationDialog(productGroup, onNegativeClick, onPositiveClick)
}

fun Context.showDeleteConfirmationDialog(
    productGroup: ProductGroup,
    onNegativeClick: () -> Unit = {},
    onPositiveClick: () -> Unit,
) {
    // The when is exhaustive over ProductGroup, so adding a new group stops compilation until it
    // gets a message here.
    val message = when (productGroup) {
        ProductGroup.VIDEO -> {
            AndroidString(R.string.video_delete_warning_txt)
        }

        ProductGroup.CALL -> {
            AndroidString(R.string.call_info_delete_warning_txt)
        }
        ProductGroup.CONVERSATION -> {
            AndroidString(R.string.conversations_deleteWarning_lbl)
        }
        ProductGroup.STORY -> {
            AndroidString(R.string.bedtimeStory_deleteWarning_lbl)
        }
        ProductGroup.DRAFT -> {
            AndroidString(R.string.draft_deleteWarning_lbl)
        }
    }
    // No title is passed, and touching outside can cancel, which calls onNegativeClick.
    showDialog(
        R.string.item_yes_delete_lbl,
        R.string.general_no_lbl,
        message,
        onNegativeClick = onNegativeClick,
        onPositiveClick = onPositiveClick
    )
}

fun Context.showAlertDialog (
    @StringRes positiveButtonName: Int,
    message: AndroidString,
    @StringRes title: Int,
    onPositiveClick: () -> Unit,
) {
    DialogPortableNorthPoleBinding.inflate(LayoutInflater.from(this@showAlertDialog)).apply {
        val dialog = AlertDialog.Builder(this@showAlertDialog).setView(root).show()

        // Only the positive button is shown, and the title is always visible.
        negativeButton.visibility = View.GONE
        dialogTitle.visibility = View.VISIBLE
        dialogTitle.text = getString(title)
        dialog.setCustomTitle(dialogTitle)
        messageView.text = message.formatWith(dialog.context)
        positiveButton.text = getString(positiveButtonName)

        positiveButton.setOnClickListener {
            dialog.dismiss()
            onPositiveClick()
        }

        // Touching outside does not cancel, but no cancel listener is set, so a back press closes
        // the dialog without calling onPositiveClick.
        dialog.setCanceledOnTouchOutside(false)
    }
}

fun Int.toPixelValue(context: Context): Float {
    // Treats the receiver as dp, and the added 0.5 makes a later truncation round to nearest. For
    // example, 10 at density 2.75 gives 28.0.
    return this * context.resources.displayMetrics.density + 0.5f
}

fun Float.fromPixelValue(context: Context): Int {
    // Treats the receiver as dp and returns truncated pixels. For example, 4.5f at density 2.0
    // gives 9, and 3.3f gives 6.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    ).toInt()
}

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun addToRadioGroupList(
    dto: LocaleInfoDto,
    radioGroup: RadioGroup,
    context: Context,
    shouldSetToChecked: Boolean = false
) {
    val radioButton = RadioButton(context)
    val flagImageView = ImageView(context)

    radioButton.apply {
        // A generated id lets the RadioGroup track which button is checked, and the tag carries
        // the language code so callers can map the checked button back to its locale.
        id = View.generateViewId()
        tag = dto.languageCode
        text = dto.languageCode.getLanguageText(context)
        textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        setTextAppearance(R.style.TextAppearance_NorthPole_Item_Title)
        val lParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // These margins and the drawable padding are raw pixel values, not dp.
            setMargins(16, 16, 16, 16)
        }
        layoutParams = lParams
        compoundDrawablePadding = 16
        layoutDirection = View.LAYOUT_DIRECTION_RTL
    }

    flagImageView.apply {
        // The ImageView is never added to a layout and serves only as the load target; once the
        // image arrives, its drawable becomes the radio button's left compound drawable.
        setImageUrl(dto.flagUrl, onImageLoaded = {
            radioButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        })
    }

    radioGroup.addView(radioButton)
    // Set after addView so the group sees the change and unchecks its previous selection; false is
    // also set explicitly.
    radioButton.isChecked = shouldSetToChecked
}

/**
 * Without a separate JVM name, this extension and the function above would compile to the same JVM
 * signature, since the receiver becomes the first parameter.
 */
@JvmName("addLocaleToRadioGroupList")
fun LocaleInfoDto.addToRadioGroupList(radioGroup: RadioGroup, context: Context, shouldSetToChecked: Boolean = false) =
    addToRadioGroupList(this, radioGroup, context, shouldSetToChecked)

/**
 * Matches exact codes only and is case-sensitive, so "EN" or "en-US" fall through to the English
 * text, like any unknown code.
 */
fun String.getLanguageText(context: Context): String {
    return when (this) {
        "en" -> context.getString(R.string.language_en_translated)
        "de" -> context.getString(R.string.language_de_translated)
        "fr" -> context.getString(R.string.language_fr_translated)
        "it" -> context.getString(R.string.language_it_translated)
        "es" -> context.getString(R.string.language_es_translated)
        "pt" -> context.getString(R.string.language_pt_translated)
        "nl" -> context.getString(R.string.language_nl_translated)
        "da" -> context.getString(R.string.language_da_translated)
        "cs" -> context.getString(R.string.language_cs_translated)
        "el" -> context.getString(R.string.language_el_translated)
        "fi" -> context.getString(R.string.language_fi_translated)
        "hu" -> context.getString(R.string.language_hu_translated)
        "nb" -> context.getString(R.string.language_nb_translated)
        "pl" -> context.getString(R.string.language_pl_translated)
        "ro" -> context.getString(R.string.language_ro_translated)
        "sl" -> context.getString(R.string.language_sl_translated)
        "sv" -> context.getString(R.string.language_sv_translated)
        "uk" -> context.getString(R.string.language_uk_translated)
        "bg" -> context.getString(R.string.language_bg_translated)
        "hr" -> context.getString(R.string.language_hr_translated)
        "sk" -> context.getString(R.string.language_sk_translated)
        else -> context.getString(R.string.language_en_translated)
    }
}

fun Fragment.showLowVolumeMessageWhenNeeded(@StringRes message: Int) {
    // Does nothing when the fragment is hidden or detached, so requireContext below is reached
    // only while it is shown.
    if (!this.isVisible || this.isDetached) {
        return
    }

    val audio = this.requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val currentVolume: Int = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
    val maxVolume: Int = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    // Integer percent of the music stream. With a maximum of 15, volume 4 gives 26, which shows
    // the toast, and volume 5 gives 33, which does not.
    val realVolume: Int = currentVolume * 100 / maxVolume

    val shouldShowToast = realVolume <= 30

    if (shouldShowToast) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}

fun Fragment.cleanDownloadFolderFiles() {
    // Deletes only the direct children of the app's external downloads folder and ignores each
    // result, so non-empty subfolders stay. When external storage is unavailable the path is null
    // and nothing happens.
    requireContext()
        .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        ?.path
        ?.let(::File)
        ?.takeIf(File::isDirectory)
        ?.let { directory ->
            directory.list()?.forEach { childPath ->
                File(directory, childPath).delete()
            }
        }
}

fun SpannableStringBuilder.setLink(substring: String, address: String, onClick: (String) -> Unit) {
    // Only the first, case-sensitive occurrence is linked; if the substring is absent the text is
    // left unchanged. Clicks reach the span only when the TextView has a movement method such as
    // LinkMovementMethod.
    val startIndex = indexOf(substring)
    if (startIndex != -1) {
        // EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the span does not extend
        // it.
        setSpan(clickableLinkedSpan(address, onClick), startIndex, startIndex + substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Same matching as setLink, but the callback receives no argument.
 */
fun SpannableStringBuilder.setClickable(substring: String, onClick: () -> Unit) {
    val startIndex = indexOf(substring)
    if (startIndex != -1) {
        setSpan(clickableSpan(onClick), startIndex, startIndex + substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * The address is passed back to onClick; nothing here opens it.
 */
fun clickableLinkedSpan(address: String, onClick: (String) -> Unit) = object : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke(address)
    }
}

fun clickableSpan(onClick: () -> Unit) = object : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke()
    }
}

fun TextView.addStrikeThru() {
    // The bitwise or keeps the paint flags already set and adds only strike-through.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    try {
        // Compares only the current top destination, so an identical destination deeper in the
        // back stack does not stop the navigation.
        if (currentDestination?.id != resId) {
            navigate(resId, args, navOptions, navigatorExtras)
        }else{
            timberDebug { "Destination $resId is already on top. Skip" }
        }
    } catch (ex: Exception) {
        // Navigation failures, such as a destination unreachable from the current one, are logged
        // and never rethrown.
        timberError(ex) { "Error navigating." }
    }
}

fun NavController.navigateSafe(
    route: String,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    try {
        // The check compares the given route string with the top destination's route.
        if (currentDestination?.route != route) {
            if (args != null) {
                // navigate(route) takes no bundle, so the arguments travel through pendingNavArgs.
                // They are written before navigating and stay even if navigate throws. With null
                // args, any earlier bundle for this route remains.
                pendingNavArgs[route] = args
            }
            navigate(route, navOptions, navigatorExtras)
        } else {
            timberDebug { "Destination $route is already on top. Skip" }
        }
    } catch (ex: Exception) {
        timberError(ex) { "Error navigating." }
    }
}

/**
 * Prefers a non-empty pending bundle for the route over the entry's own arguments, which is the
 * opposite order from getNavArg.
 */
fun NavBackStackEntry.getNavBundle(): Bundle? {
    val routeArgs = destination.route?.let { pendingNavArgs[it] }
    return if (routeArgs != null && !routeArgs.isEmpty) {
        routeArgs
    } else {
        arguments
    }
}

fun NavController.navigateSafe(
    route: String,
    args: Bundle?,
    builder: NavOptionsBuilder.() -> Unit
) {
    // Builds NavOptions from the DSL block and delegates to the route overload, so the same
    // duplicate check and argument storage apply.
    navigateSafe(route, args, navOptions(builder))
}

fun TabLayout.addOnTabSelectedListener(listener: (Int) -> Unit) {
    // Only newly selected tabs are reported, by position. For example, tapping the third tab
    // passes 2, and tapping the already selected tab reports nothing.
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            listener.invoke(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    })
}

fun TextInputEditText.setTextIfDifferent(new: String) {
    // setText moves the cursor and fires text watchers, so skipping equal text avoids loops when
    // state is written back into a field that also feeds that state.
    if (this.text.toString() != new) {
        setText(new)
    }
}

/**
 * Same STARTED-bound collection as the activity and fragment overloads, for any LifecycleOwner.
 */
fun<EVENT : Any> EventBus<EVENT>.onEachEvent(lifecycleOwner: LifecycleOwner, observer: (EVENT) -> Unit) {
    onEachEvent({ action ->
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { action() }
        }
    }, observer)
}

fun AppCompatActivity.blockInput(block: Boolean) {
    if (block) {
        // FLAG_NOT_TOUCHABLE makes the window ignore touches until blockInput(false) clears it, so
        // every block call needs a matching unblock.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}

/**
 * Shows [message] in a long Snackbar on this view, tinted with [backgroundColor] when one is given.
 */
fun View.snackbar(message: String, @ColorInt backgroundColor: Int? = null) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG)
        .apply { backgroundColor?.let { setBackgroundTint(it) } }
        .show()
}

/**
 * Shows the modal with the general error title and a string resource, the generic error text by
 * default.
 */
fun Fragment.showError(@StringRes message: Int = R.string.generic_error_lbl) {
    showModal {
        title(R.string.error_general_lbl)
        message(message)
    }
}

fun Fragment.showError(message: String) {
    showModal {
        title(R.string.error_general_lbl)
        message(text = message)
    }
}

/**
 * Only a RequestError adds its message; any other UserError shows the title alone.
 */
fun Fragment.showError(error: UserError) {
    showModal {
        title(R.string.error_general_lbl)
        if (error is UserError.RequestError){
            message(text = error.message)
        }
    }
}

/**
 * Same as the fragment overload, for an activity.
 */
fun Activity.showError(error: UserError) {
    showModal {
        title(R.string.error_general_lbl)
        if (error is UserError.RequestError){
            message(text = error.message)
        }
    }
}

fun Fragment.showModal(func: MaterialDialog.() -> Unit) {
    // Shows the dialog as a wrap-content bottom sheet through FixedDialogBehavior, built with this
    // fragment.
    val dialogView =
        MaterialDialog(
            requireContext(),
            FixedDialogBehavior(
                BottomSheet(LayoutMode.WRAP_CONTENT),
                this
            )
        )
    dialogView.window?.decorView?.rootView?.apply {
        // Pads the root view's bottom by the system window inset so the sheet's content stays
        // clear of the navigation bar or keyboard; the insets are returned unconsumed.
        setOnApplyWindowInsetsListener { _, insets ->
            setPadding(0, 0, 0, insets.systemWindowInsets.bottom)
            insets
        }
        requestApplyInsets()
    }
    // The caller's block configures title, message and lists before show, so the dialog appears
    // already filled.
    dialogView.func()
    dialogView.show()
}

fun Activity.showModal(func: MaterialDialog.() -> Unit) {
    // Same setup as the fragment overload, with the activity as both context and behavior
    // argument.
    val dialogView =
        MaterialDialog(
            this@showModal,
            FixedDialogBehavior(
                BottomSheet(LayoutMode.WRAP_CONTENT),
                this@showModal
            )
        )
    dialogView.window?.decorView?.rootView?.apply {
        setOnApplyWindowInsetsListener { _, insets ->
            setPadding(0, 0, 0, insets.systemWindowInsets.bottom)
            insets
        }
        requestApplyInsets()
    }
    dialogView.func()
    dialogView.show()
}

@SuppressLint("CheckResult")
fun<T> Fragment.showSelectModal(
    items: List<Item<out T>>,
    titleText: String? = null,
    @StringRes titleRes: Int? = null,
    searchable: Boolean = false,
    callback: (T) -> Unit,
) {
    // Positions of Label items are disabled in the list, so headers show but cannot be chosen.
    val indices = items
        .mapIndexedNotNull { i, item -> if (item is Item.Label) i else null}
        .toIntArray()
    showModal {
        // Both a resource and a literal title are passed, and either may be null.
        title(res = titleRes, text = titleText)
        if (searchable) {
            val binding = ViewSearchCountryBinding.inflate(LayoutInflater.from(context))
            customView(
                view = binding.root,
                scrollable = true,
                horizontalPadding = true,
            )
            // Narrow the list down to the items matching the search text.
            binding.input.doOnTextChanged { text, _, _, _ ->
                val filtered = items.filter { it.matches(text ?: "") }
                // The handler indexes into filtered, not items, because positions shift after
                // filtering. For example, items [Label, A, B] filtered by "b" become [B], and
                // picking position 0 yields B.
                updateListItems(items = filtered.map { it.text.styled }) { _, i, _ ->
                    onItemSelected(callback, filtered, i)
                }
            }

        }
        listItems(
            items = items.map{ it.text.styled },
            disabledIndices = indices,
        ) { _, i, _ ->
            onItemSelected(callback, items, i)

        }
    }
}

private fun <T> onItemSelected(callback: (T) -> Unit, items: List<Item<out T>>, i: Int) {
    // Only Selectable items reach the callback; labels and any other kind are ignored.
    when (val item = items[i]) {
        is Item.Selectable -> {
            callback.invoke(item.original)
        }

        else -> Unit
    }
}

val Color.asColorInt: Int?
    get() {
        return try {
            // The value is prefixed with "#" and must be a hex form that parseColor accepts,
            // RRGGBB or AARRGGBB; anything else makes parseColor throw, which is turned into null.
            android.graphics.Color.parseColor("#$value")
        } catch (e: Exception) {
            null
        }
    }

/**
 * Case-insensitive substring match on the raw text, using the default locale for lowercasing;
 * empty search text matches every item.
 */
internal fun<T> Item<out T>.matches(text: CharSequence) = this.text.raw.lowercase(Locale.getDefault()).contains(text.toString().lowercase(Locale.getDefault()))

/**
 * Typed lookup through Class, returning null when the service is unavailable.
 */
private inline fun <reified T : Any> Activity.getSystemService(): T? = getSystemService(T::class.java)

/**
 * True for the languages that have the premium content: exactly "en", "es", "fr" or "it" ("EN" or "en-US" are not).
 */
fun String.isPremiumLanguage(): Boolean = when (this) {
    "en", "es", "fr", "it" -> true
    else -> false
}
