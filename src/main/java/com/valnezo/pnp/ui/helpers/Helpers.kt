package com.valnezo.pnp.ui.helpers

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.format.DateUtils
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
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doOnTextChanged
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
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItems
import com.afollestad.materialdialogs.list.updateListItems
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.onesignal.OneSignal
import com.valnezo.pnp.Color
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ProductGroup
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.data.store.GetProductData
import com.valnezo.pnp.databinding.DialogPortableNorthPoleBinding
import com.valnezo.pnp.databinding.ViewSearchCountryBinding
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.kidsCorner.KidsCornerNavigator
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.MainParentFragment
import com.valnezo.pnp.ui.store.callsVideocalls.CallStoreType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import timber.log.Timber
import ugm.sdk.pnp.catalog.v1.ProductDetails

private const val CHROME_PACKAGE = "com.android.chrome"

private val seasonStart: Instant = Instant.parse("2023-09-01T00:00:00.00Z")
private val chpSeasonStart: Instant = Instant.parse("2023-06-01T00:00:00.00Z")

fun hideSoftKeyboard(activity: Activity) {
    ContextCompat.getSystemService(activity, InputMethodManager::class.java)!!.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
}

fun showSoftKeyboard(editText: EditText, activity: Activity) {
    editText.requestFocus()
    ContextCompat.getSystemService(activity, InputMethodManager::class.java)!!.showSoftInput(editText, 0)
}

fun Fragment.maybeShowDisclaimer() {
    // The value is a language code. The disclaimer shows for every language other than these four.
    val country = getKoin().get<LocaleManager>().language.takeIf { it in listOf("en", "es", "fr", "it") }
    if (country == null) findNavController().navigateSafe(R.id.diclaimerModaleDialog)
}


fun Context.mandatoryLabel(label: Label): SpannedString {
    return buildSpannedString {
        append(label.text)
        if (label.isMandatory) {
            // The asterisk uses the theme's colorError and is appended only for mandatory labels.
            color(getErrorColor(this@mandatoryLabel)) {
                append(" *")
            }
        }
    }
}


fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    try {
        // Any exception, for example a destination not reachable from the current one, is logged
        // and swallowed. The caller cannot tell whether navigation happened.
        this.navigate(resId, args, navOptions, navigatorExtras)
    } catch (e: Exception) {
        Timber.e(e, "Error navigating.")
    }

}

/**
 * The file name is fixed, so each call overwrites the previous QR image. The quality argument is
 * ignored for PNG, which is lossless.
 */
inline fun Bitmap.saveImageExternal(context: Context): File? {
    var uri: File? = null
    try {
        val file = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "qr_code.png"
        )
        uri = file
        val stream: FileOutputStream = FileOutputStream(file)
        this.compress(Bitmap.CompressFormat.PNG, 90, stream)
        stream.close()
    } catch (e: IOException) {
        Timber.i("IOException while trying to write file for sharing: " + e.message)
    }
    return uri
}

fun createDefaultViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int,
    onClick: (getPositionAt: Int) -> Unit = {}
): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(layoutRes, parent, false)
    return object : RecyclerView.ViewHolder(view) {}.apply {
        itemView.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, not when the holder is bound.
            // It is RecyclerView.NO_POSITION (-1) if the item was removed before the click.
            ElementClickedHandler.onClicked(parent) { onClick(bindingAdapterPosition) }
        }
    }
}


fun <T : ViewBinding> createBindingViewHolder(
    parent: ViewGroup,
    bindingFactory: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> T,
    onClick: (getPositionAt: Int) -> Unit = {}
): BindingViewHolder<T> {
    val inflater = LayoutInflater.from(parent.context)
    val binding = bindingFactory(inflater, parent, false)
    return BindingViewHolder(binding).apply {
        binding.root.setOnClickListener {
            ElementClickedHandler.onClicked(parent) { onClick(bindingAdapterPosition) }
        }
    }
}


// Sets the text only when it differs from the current one, so the cursor position and other
// edit state are not reset when the same value is rendered again.
fun TextInputEditText.setTextIfDifferent(new: String) {
    val old = text.toString()
    if (old != new) {
        setText(new)
    }
}

fun NestedScrollView.setOnAppearListener(view: View, onAppear: () -> Unit) {
    val hitRect = Rect()
    val globalOffset = Point()
    setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
        getHitRect(hitRect)
        // onAppear fires on every scroll event while the view is visible, not just once.
        // setOnScrollChangeListener replaces any scroll listener set earlier on this view.
        if (getChildVisibleRect(view, hitRect, globalOffset)) onAppear()
    })
}

/**
 * This suspends until the emitter produces its first state.
 */
suspend fun <STATE> currentState(emitter: StateEmitter<STATE>): STATE = emitter.observeState().first()

fun <STATE> Fragment.onEachState(
    emitter: StateEmitter<STATE>,
    consumer: (STATE) -> Unit
) {
    // Collection runs in the view lifecycle scope. It must be started while the fragment has a
    // view, and it stops when the view is destroyed. It keeps running while the fragment is
    // stopped.
    viewLifecycleOwner.lifecycleScope.launch { emitter.observeState().collect { consumer(it) } }
}

fun <STATE> StateEmitter<STATE>.onEachState(
    fragment: Fragment,
    consumer: suspend (STATE) -> Unit
) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        observeState().collect { consumer(it) }
    }
}

fun Fragment.setupHidingKeyboard() {
    val view = requireView()
    setupHidingKeyboard(view, requireActivity())
}

fun setupHidingKeyboard(view: View, activity: Activity) {
    // Set up touch listener for non-text box views to hide keyboard.
    if (view !is EditText) {
        // Returning false leaves the touch unconsumed so normal handling continues. The call
        // replaces any touch listener already set on the view.
        view.setOnTouchListener { _, _ ->
            hideSoftKeyboard(activity)
            false
        }
    }

    // If a layout container, iterate over children and seed recursion.
    if (view is ViewGroup) {
        // Only children present at call time are covered. Views added later get no listener.
        view.children.forEach {
            setupHidingKeyboard(it, activity)
        }
    }
}

fun <EVENT> EventBus<EVENT>.onEachEvent(
    fragment: Fragment,
    observer: (EVENT) -> Unit
) {
    onEachEvent({ fragment.viewLifecycleOwner.lifecycleScope.launch { it() } }, observer)
}

fun Context.showAlertDialog(
    @StringRes positiveButtonRes: Int,
    message: AndroidString,
    @StringRes titleRes: Int,
    onPositiveClick: () -> Unit,
) {
    val binding =
        DialogPortableNorthPoleBinding.inflate(LayoutInflater.from(this))

    val dialog = AlertDialog.Builder(this)
        .setView(binding.root)
        .show()

    binding.negativeButton.visibility = View.GONE
    binding.dialogTitle.visibility = View.VISIBLE
    binding.dialogTitle.text = getString(titleRes)
    dialog.setCustomTitle(binding.dialogTitle)
    // The message is formatted with the dialog's context so it uses the dialog theme.
    binding.messageView.text = message.formatWith(dialog.context)
    binding.positiveButton.text = getString(positiveButtonRes)

    binding.positiveButton.setOnClickListener {
        dialog.dismiss()
        onPositiveClick()
    }

    // Touching outside cannot close this dialog. Back press still cancels it, and no callback runs
    // in that case.
    dialog.setCanceledOnTouchOutside(false)
}

fun Fragment.showDialog(
    @StringRes positiveRes: Int,
    @StringRes negativeRes: Int,
    message: AndroidString,
    @StringRes titleRes: Int? = null,
    cancelable: Boolean = true,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit
) {
    val binding =
        DialogPortableNorthPoleBinding.inflate(LayoutInflater.from(context))

    val dialog = AlertDialog.Builder(context)
        .setView(binding.root)
        .show()

    if (titleRes != null) {
        binding.dialogTitle.visibility = View.VISIBLE
        binding.dialogTitle.text = getString(titleRes)
        dialog.setCustomTitle(binding.dialogTitle)
    }

    binding.negativeButton.text = getString(negativeRes)
    binding.messageView.text = message.formatWith(dialog.context)
    binding.positiveButton.text = getString(positiveRes)

    binding.negativeButton.setOnClickListener {
        dialog.dismiss()
        onNegativeClick()
    }

    binding.positiveButton.setOnClickListener {
        dialog.dismiss()
        onPositiveClick()
    }

    dialog.setCanceledOnTouchOutside(cancelable)
    // Back press, and touching outside when cancelable is true, cancel the dialog and run
    // onNegativeClick. The buttons call dismiss, which does not trigger the cancel listener, so
    // each callback runs at most once.
    dialog.setOnCancelListener { onNegativeClick() }
}

fun <EVENT> EventBus<EVENT>.onEachEvent(
    scope: LifecycleCoroutineScope,
    observer: (EVENT) -> Unit
) {
    onEachEvent({ scope.launch { it() } }, observer)
}

private fun getErrorColor(context: Context): Int {
    return context.colorFromAttribute(R.attr.colorError)
}

@ColorInt
fun Context.colorFromAttribute(@AttrRes attr: Int): Int {
    return fromAttribute(attr) { it.data }
}

fun Context.resourceFromAttribute(@AttrRes attr: Int): Int {
    return fromAttribute(attr) { it.resourceId }
}

fun List<String>.filterPas09(): String? = firstOrNull {
    // This returns the first entry containing any of these codes, or null if the list is empty or
    // nothing matches.
    it.contains("SUB02") ||
        it.contains("SUB03") ||
        it.contains("PAS02") ||
        it.contains("PAS03") ||
        it.contains("PAS06") ||
        it.contains("VID01") ||
        it.contains("CLL01")
}

/**
 * When the attribute is not in the theme, resolveAttribute leaves the TypedValue at its defaults,
 * so callers get 0 for both data and resourceId. References are resolved, so data holds the final
 * value rather than a reference id.
 */
private fun <T> Context.fromAttribute(@AttrRes attr: Int, function: (TypedValue) -> T): T {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return function(value)
}

fun TabLayout.addOnTabSelectedListener(listener: (index: Int) -> Unit) {
    val listener = object : TabLayout.OnTabSelectedListener {
        // Only selection is reported. Reselecting the current tab does nothing.
        override fun onTabSelected(tab: TabLayout.Tab) {
            listener(tab.position)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }
    }
    addOnTabSelectedListener(listener)
}

/**
 * FLAG_NOT_TOUCHABLE makes the whole window ignore touches until blockInput(false) is called.
 */
fun AppCompatActivity.blockInput(block: Boolean) {
    if (block) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}

fun Fragment.showError(@StringRes messageRes: Int = R.string.generic_error_lbl) {
    showModal {
        title(R.string.error_general_lbl)
        message(messageRes)
    }
}

fun Fragment.showError(message: String) {
    showModal {
        title(R.string.error_general_lbl)
        message(text = message)
    }
}

fun Fragment.showError(error: UserError) {
    showModal {
        title(R.string.error_general_lbl)
        // Only RequestError carries a message to show. Other errors show the title alone.
        if (error is UserError.RequestError) message(text = error.message)
    }
}

fun Activity.showError(error: UserError) {
    showModal {
        title(R.string.error_general_lbl)
        if (error is UserError.RequestError) message(text = error.message)
    }
}


fun Fragment.showModal(func: MaterialDialog.() -> Unit) {
    val context = requireContext()
    val sheet = BottomSheet(LayoutMode.WRAP_CONTENT)
    val dialogBehavior = FixedDialogBehavior(sheet, this)
    MaterialDialog(context, dialogBehavior)
        .apply(func)
        .show()
}

fun Activity.showModal(func: MaterialDialog.() -> Unit) {
    MaterialDialog(this, FixedDialogBehavior(BottomSheet(LayoutMode.WRAP_CONTENT), this))
        .apply(func)
        .show()
}

fun <T> Fragment.showSelectModal(
    items: List<Item<out T>>,
    titleText: String? = null,
    @StringRes titleRes: Int? = null,
    searchable: Boolean = false,
    callback: (T) -> Unit
) {
    // Clicks on non-Selectable entries are ignored.
    fun onClick(list: List<Item<out T>>, index: Int) {
        val o = list[index]
        if (o is Item.Selectable) callback(o.original)
    }

    // These are the positions of Label rows, which are shown but cannot be picked. For example,
    // [Label, Selectable, Selectable, Label] gives [0, 3].
    val disabledIndices =
        items.mapIndexedNotNull { i, item -> i.takeIf { item is Item.Label } }.toIntArray()

    showModal {
        title(titleRes, titleText)
        if (searchable) {
            val binding = ViewSearchCountryBinding.inflate(LayoutInflater.from(context))
            customView(view = binding.root, scrollable = true, horizontalPadding = true)
            binding.input.doOnTextChanged { text, _, _, _ ->
                // Show only the entries matching the typed text.
                val filtered = items.filter { matches(it, text ?: "") }
                // Selection indices refer to the filtered list, so the click maps back through
                // filtered rather than items.
                updateListItems(
                    items = filtered.map { it.text.styled },
                    selection = { _, index, _ -> onClick(filtered, index) }
                )
            }
        }
        listItems(
            items = items.map { it.text.styled },
            disabledIndices = disabledIndices,
            selection = { _, index, _ -> onClick(items, index) }
        )
    }
}

/**
 * The match is a case-insensitive substring test in the default locale. Empty input matches every
 * item.
 */
private fun <T> matches(item: Item<out T>, sequence: CharSequence): Boolean =
    item.text.raw.lowercase(Locale.getDefault()).contains(sequence.toString().lowercase(Locale.getDefault()))

fun Fragment.showDeleteConfirmationDialog(
    productGroup: ProductGroup,
    onNegativeClick: () -> Unit = {},
    onPositiveClick: () -> Unit
) {
    // The when is exhaustive over ProductGroup, so a new group needs its own warning text here.
    val string = when (productGroup) {
        ProductGroup.CALL -> AndroidString(R.string.call_info_delete_warning_txt)

        ProductGroup.VIDEO -> AndroidString(R.string.video_delete_warning_txt)
    }
    showDialog(
        R.string.item_yes_delete_lbl,
        R.string.general_no_lbl,
        string,
        onNegativeClick = onNegativeClick,
        onPositiveClick = onPositiveClick
    )
}

inline fun <reified T> Context.dpToPx(dp: Int): T {
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    )
    // Only Int and Float are supported, and any other T throws IllegalStateException. Int
    // truncates, so 1.75 px becomes 1.
    return when (T::class) {
        Int::class -> px.toInt() as T
        Float::class -> px as T
        else -> throw IllegalStateException("")
    }
}

fun Fragment.showLowVolumeMessageWhenNeeded(@StringRes resource: Int) {
    val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    // This is an integer percentage. For example, 4 of 15 gives 26, which is at or below 30, so
    // the toast shows.
    val volumePercentage = currentVolume * 100 / maxVolume
    if (volumePercentage <= 30)
        Toast.makeText(context, resource, Toast.LENGTH_LONG).show()
}

fun Fragment.cleanDownloadFolderFiles() {
    val downloadDirPath =
        requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path ?: return
    val downloadDir = File(downloadDirPath)
    if (downloadDir.isDirectory) {
        val children = downloadDir.list()
        // Only direct children are deleted. File.delete returns false without throwing for
        // non-empty subdirectories, which stay in place.
        children?.forEach {
            val child = File(downloadDir, it)
            child.delete()
        }
    }
}

fun Instant.formatDate(time: Boolean = false): String {
    // This uses the system zone and default locale, with a LONG date and, when time is true, a
    // SHORT time.
    return this.atZone(ZoneId.systemDefault())
        .format(
            if (time) DateTimeFormatter.ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.SHORT) else
                DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
        )
}

fun Context.openWebPage(url: String) {
    val colorSchemeParams = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(colorFromAttribute(R.attr.colorPrimary))
        .build()
    val customTabsIntent =
        CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(colorSchemeParams)
            .build()
    try {
        customTabsIntent.launchUrl(this, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, R.string.features_browser_lbl, Toast.LENGTH_LONG).show()
    }
}

fun SpannableStringBuilder.setLink(substring: String, address: String, onClick: (link: String) -> Unit) {
    // indexOf finds only the first occurrence. If the substring is absent, start is -1 and setSpan
    // throws, so the text must contain the substring verbatim.
    val start = indexOf(substring)
    val end = start + substring.length
    setSpan(clickableLinkedSpan(address, onClick), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.setClickable(substring: String, onClick: () -> Unit) {
    val start = indexOf(substring)
    val end = start + substring.length
    setSpan(clickableSpan(onClick), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun clickableLinkedSpan(address: String, onClick: (link: String) -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke(address)
        }
    }
}

fun clickableSpan(onClick: () -> Unit): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }
    }
}

fun Context.copyTpClipboard(stringToCopy: String) {
    val clipboard =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(getString(R.string._5friends_copy_lbl), stringToCopy)
    clipboard.setPrimaryClip(clip)
    val toast = Toast.makeText(
        this,
        getString(R.string._5friends_copied_lbl),
        Toast.LENGTH_SHORT
    )
    toast.show()
}

fun Fragment.shareApplication() {
    ShareCompat.IntentBuilder(requireActivity()).setType("text/plain")
        .setChooserTitle(R.string.account_share_lbl)
        .setText(getString(R.string.share_sms_txt))
        .startChooser()
}

fun Fragment.openDeepLink(deepLink: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(deepLink)
    startActivity(intent)
}

fun Fragment.openWebsiteUri(url: String) {
    // Blank URLs are ignored, so no intent is started.
    if (url.isBlank()) {
        return
    }
    val uri = Uri.parse(url)
    if (isChromeCustomTabsSupported(requireContext())) {
        val builder = CustomTabsIntent.Builder().apply {
            this.setColorSchemeParams(
                CustomTabsIntent.COLOR_SCHEME_DARK,
                CustomTabColorSchemeParams.Builder()
                    .setNavigationBarColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    .setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    .build()
            )
            this.setStartAnimations(
                requireActivity(),
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
            this.setExitAnimations(
                requireActivity(),
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
        }
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireActivity(), uri)
    } else {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.features_browser_lbl, Toast.LENGTH_LONG).show()
        }
    }
}

private fun isChromeCustomTabsSupported(context: Context): Boolean {
    val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
        .setPackage(CHROME_PACKAGE)
    // Chrome counts as supporting Custom Tabs only if the query returns at least one match for
    // this intent.
    return getQueryIntentServices(context, serviceIntent).isNotEmpty()
}

private fun getQueryIntentServices(context: Context, serviceIntent: Intent): List<ResolveInfo> {
    // On TIRAMISU and later, the flags must be passed through the typed ResolveInfoFlags overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.packageManager.queryIntentActivities(
            serviceIntent,
            PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
        )
    } else {
        context.packageManager.queryIntentActivities(serviceIntent, 0)
    }
}


fun PackageManager.getPackageInfoCompat(
    packageName: String,
    flags: Int = 0
): PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getPackageInfo(
        packageName,
        PackageManager.PackageInfoFlags.of(flags.toLong())
    )
} else {
    @Suppress("DEPRECATION")
    getPackageInfo(packageName, flags)
}

internal inline fun <reified T : Parcelable> Bundle.getParcelableArrayListCompat(key: String): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)
    }

internal inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key) as T?
    }

inline fun <reified T : java.io.Serializable> Bundle.getSerialized(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key) as T?
    }
}

fun Color.getAsColorInt(): Int? {
    return try {
        // value is expected without "#". parseColor accepts RRGGBB or AARRGGBB, and anything else
        // gives null.
        android.graphics.Color.parseColor("#$value")
    } catch (e: Exception) {
        return null
    }
}

fun TextView.addStrikeThru() {
    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun String?.isValidEmail(): Boolean {
    if (this == null) return false
    // Lookaheads limit the whole address to 6–254 characters, the local part to 1–64, and each
    // domain label to 1–63. The classes contain only lowercase letters, so any uppercase input
    // fails.
    return Pattern.compile("\\A(?=[a-z0-9@.!#\$%&'*+/=?^_‘{|}~-]{6,254}\\z)(?=[a-z0-9.!#\$%&'*+/=?^_‘{|}~-]{1,64}@)[a-z0-9!#\$%&'*+/=?^_‘{|}~-]+(?:\\.[a-z0-9!#\$%&'*+/=?^_‘{|}~-]+)*@(?:(?=[a-z0-9-]{1,63}\\.)[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+(?=[a-z0-9-]{1,63}\\z)[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\z")
        .matcher(this)
        .matches()
}

fun action(
    deeplink: String,
    source: Fragment,
    mainViewModel: MainActivityViewModel,
    isUserLoggedIn: IsUserLoggedIn,
    getProductData: GetProductData
) {
    val splitTodos = deeplink.split("/")
    val kidsCornerNavigator = KidsCornerNavigator(source)

    when (splitTodos[3]) {
        "dancegame",
        "kidscorner",
        "nicelist",
        "bedtimestory",
        "memorygame" -> {
            kidsCornerNavigator.navigate(splitTodos[3])
            return
        }

        "login" -> {
            source.findNavController().navigateSafe(R.id.login)
            return
        }

        "call-from-santa" -> {
            source.findNavController().navigateUp()
            mainViewModel.showStoreSection
                .postEvent(MainParentFragment.Companion.StartDestination.CallStore(null, CallStoreType.CALL))
            return
        }

        "santa-video" -> {
            source.findNavController().navigateUp()
            mainViewModel.showStoreSection
                .postEvent(MainParentFragment.Companion.StartDestination.VideoStore(null))
            return
        }

        "personalize" -> {
            // A personalize link carries the product type in segment 4 and
            // "action?key=value&key=value" in segment 5. For example,
            // ".../personalize/call/e?a=12&b=34" gives type CALL, action "e", newPersoId 12, and
            // 34 from the second pair. Missing parts or non-numeric values throw.
            val type = splitTodos[4].getStoreProductType()
            val ids = splitTodos[5].split("?")
            val action = ids[0]
            val urls = ids[1].split("&")
            val newPersoId = FormId(urls[0].split("=")[1].toInt())
            val scenarioId = ScenarioId(urls[1].split("=")[1].toInt())
            val persoId = PersoId(urls[1].split("=")[1].toLong())
            source.viewLifecycleOwner.lifecycleScope.launch {
                // Only the exact action "e" edits an existing perso. Every other action creates a
                // new one.
                if (action == "e") {
                    editPerso(
                        newPersoId,
                        persoId,
                        type,
                        source,
                        isUserLoggedIn,
                        "en"
                    )
                } else {
                    createNewPerso(
                        scenarioId,
                        newPersoId,
                        type,
                        source,
                        getProductData
                    )
                }
            }
            return
        }
        else -> {}
    }

    // Segments that match no branch must have the form "name?key=value". Without a "?" or "=",
    // link[1] or the split result throws. Only "my-items" navigates; "survey" and any other name
    // do nothing.
    val link = splitTodos[3].split("?")
    val action = link[0]
    val noUrl = link[1].split("=")[1]
    if (action == "my-items") {
        source.findNavController().navigateUp()
        mainViewModel.showStoreSection
            .postEvent(MainParentFragment.Companion.StartDestination.MyPersoList(noUrl.getPersoProductType()))
    } else if (action == "survey") return

}

fun List<EcomProduct>.getOwnedProducts() = filter { it.status == ProductDetails.Status.OWNED }.map { it.id.value }

private fun String.getStoreProductType(): StoreProductType {
    return when (this) {
        "call" -> StoreProductType.CALL
        "video" -> StoreProductType.VIDEO
        else -> StoreProductType.VIDEO_CALL
    }
}

private suspend fun createNewPerso(
    scenarioId: ScenarioId,
    newPersoId: FormId,
    type: StoreProductType,
    source: Fragment,
    getProductData: GetProductData,
    serializedDate: String? = null,
    imageUrl: ImageUrl? = null
) {
    val isSub = getProductData(scenarioId)

    CreatePersoFragment.navigate(
        source,
        CreatePersoViewModel.Args.NewPerso(
            newPersoId,
            scenarioId,
            type,
            isSub ?: false,
            null,
            serializedDate,
            imageUrl
        )
    )
}

private suspend fun editPerso(
    newPersoId: FormId,
    persoId: PersoId,
    type: StoreProductType,
    source: Fragment,
    isUserLoggedIn: IsUserLoggedIn,
    language: String
) {
    if (isUserLoggedIn()) {
        CreatePersoFragment.navigate(source, newPersoId, persoId, type, language)
    } else {
        source.findNavController().navigateSafe(R.id.go_to_parentCorner)
    }
}

private fun String.getPersoProductType(): PersoProductType {
    return when (this) {
        "multi-device" -> PersoProductType.MULTI_DEVICE
        "video-call" -> PersoProductType.VIDEO_CALL
        "multi-video" -> PersoProductType.MULTI_VIDEO
        "call" -> PersoProductType.CALL
        "video" -> PersoProductType.VIDEO
        else -> PersoProductType.VIDEO
    }
}

fun String.capitalizeAllWords(): String {
    // Splitting is on single spaces, so repeated spaces are kept. Only the first character of each
    // word changes, and the rest keep their case.
    return this.split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { it.uppercaseChar() }
    }
}

fun isSeasonStarted(isCHP: Boolean = false): Boolean {
    val now = Instant.now()
    // The CHP season start precedes the regular one, so CHP content becomes available earlier.
    return if (isCHP) chpSeasonStart <= now else seasonStart <= now
}

fun String.getTagNameWithDate(): String {
    return "$this${getTagDate()}"
}

fun getTagDate(): String {
    val now = Instant.now()
    val year = if (isSeasonStarted()) {
        now.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy"))
    } else {
        "2022".format(DateTimeFormatter.ofPattern("yyyy"))
    }
    return year
}

fun String.getTagNameWithPreviousYear(yearsAgo: Int): String {
    val cal: Calendar = Calendar.getInstance()
    // The year comes from the default calendar and time zone. yearsAgo 0 gives the current year.
    cal.add(Calendar.YEAR, -yearsAgo)
    return "$this${cal.get(Calendar.YEAR)}"
}

fun Context.consentLabelText(onClick: (String) -> Unit): SpannableStringBuilder {
    val tofLabel = getString(R.string.generic_terms_of_use_tle)
    val tosLabel = getString(R.string.generic_terms_of_sale_tle)
    val privacy = getString(R.string.generic_privacy_tle)

    return SpannableStringBuilder(
        getString(
            R.string.form_validation_lbl,
            tofLabel, tosLabel, privacy
        )
    ).apply {
        // Each label must appear verbatim in the formatted string for setLink to find it.
        setLink(tofLabel, getString(R.string.term_of_service_url), onClick)
        setLink(tosLabel, getString(R.string.term_of_sale_url), onClick)
        setLink(privacy, getString(R.string.privacy_url), onClick)
    }
}

fun Context.textWithButton(@StringRes text: Int, @StringRes buttonText: Int, onClick: () -> Unit): SpannableStringBuilder {
    val textButton: String = getString(buttonText)
    return SpannableStringBuilder(
        getString(
            text,
            textButton
        )
    ).apply {
        setClickable(textButton, onClick)
    }
}

fun Context.kinderBundleConsentLabelText(
    language: String,
    onClick: (String) -> Unit
): SpannableStringBuilder {
    val tofLabel = getString(R.string.kinderbundle_italy_terms1_text1_lbl)
    val applePrivacy = getString(R.string.kinderbundle_italy_terms1_text2_lbl)

    val gameLabel = getString(R.string.kinderbundle_italy_terms1_text3_lbl)
    val tosLabel = getString(R.string.kinderbundle_italy_terms1_text4_lbl)
    val privacy = getString(R.string.kinderbundle_italy_terms1_text5_lbl)

    val and = getString(R.string.kinderbundle_italy_terms1_connector1_ios_lbl).let { " $it " }
    val and2 = getString(R.string.kinderbundle_italy_terms1_connector2_ios_lbl).let { " $it " }

    // Unlike the other connectors, this one has only a trailing space because it follows gameLabel
    // directly.
    val and4 = getString(R.string.kinderbundle_italy_terms1_connector3_ios_lbl).let { "$it " }
    val and5 = getString(R.string.kinderbundle_italy_terms1_connector4_ios_lbl).let { " $it " }

    // The English final connector is used without the leading space that other languages get.
    val and6 = if (language == "en" || language == "EN")
        getString(R.string.kinderbundle_italy_terms1_final_ios_lbl)
    else
        getString(R.string.kinderbundle_italy_terms1_final_ios_lbl).let { " $it" }
    // The text is built in two builders. The second one gets its links before it is appended, so
    // its labels are searched only within that part and cannot match an equal word in the first
    // part. append keeps the spans of the Spanned it receives.
    return SpannableStringBuilder(
        getString(
            R.string.kinderbundle_italy_terms1_main_ios_lbl
        ) + " " +
            tofLabel + and + applePrivacy + and2
    ).apply {
        setLink(tofLabel, getString(R.string.kinderbundle_italy_terms1_url1_lbl), onClick)
        setLink(applePrivacy, getString(R.string.kinderbundle_italy_terms1_url2_lbl), onClick)
    }.append(

        SpannableStringBuilder(
            gameLabel + and4 + tosLabel + and5 + privacy + and6,
        ).apply {
            setLink(gameLabel, getString(R.string.kinderbundle_italy_terms1_url3_lbl), onClick)
            setLink(tosLabel, getString(R.string.kinderbundle_italy_terms1_url4_lbl), onClick)
            setLink(privacy, getString(R.string.kinderbundle_italy_terms1_url5_lbl), onClick)
        }
    )
}

fun Context.kinderMarketingItalyLabelText(
    onClick: (String) -> Unit
): SpannableStringBuilder {
    val tofLabel = getString(R.string.kinderbundle_italy_terms2_text1_lbl)

    return SpannableStringBuilder(
        getString(
            R.string.kinderbundle_italy_terms2_main_androidweb_lbl,
            tofLabel
        )
    ).apply {
        setLink(tofLabel, getString(R.string.kinderbundle_italy_terms2_url1_lbl), onClick)
    }
}

fun String?.createQrCodeBitmap(): Bitmap? {
    return try {
        val encoder = BarcodeEncoder()
        // The output is a 400×400 QR code. Any encoding failure gives null.
        encoder.encodeBitmap(this, BarcodeFormat.QR_CODE, 400, 400)
    } catch (e: Exception) {
        null
    }
}

fun pwScreenViewEvent(screenName: String) {
    // Triggers fired before OneSignal is initialized are dropped.
    if (OneSignal.isInitialized) {
        OneSignal.InAppMessages.addTrigger("event", screenName)
    }
}

fun setOneSignalTags(key: String, value: String) {
    OneSignal.User.addTag(key, value)
}

fun String.isEmptyOrBlank() = isEmpty() || isBlank()

// Converts dp to pixels, adding 0.5 for rounding.
fun Int.toPixelValue(context: Context): Float {
    val scale = context.resources.displayMetrics.density
     // For example, 10 at density 2.625 gives 26.75, which toInt() truncates to 26.
     return (this * scale + 0.5f)
}

fun Fragment.playAudio(soundUri: Int) {
    val mp: MediaPlayer = MediaPlayer.create(context, soundUri)
    mp.start()
}

fun Activity.playAudio(soundUri: Int) {
    val mp: MediaPlayer = MediaPlayer.create(this.applicationContext, soundUri)
    mp.start()
}

fun String.getLanguageText(context: Context) : String {
    // Unknown codes fall back to the English label.
    return when (this) {
        "bg" -> context.getString(R.string.language_bg_translated)
        "cs" -> context.getString(R.string.language_cs_translated)
        "da" -> context.getString(R.string.language_da_translated)
        "de" -> context.getString(R.string.language_de_translated)
        "el" -> context.getString(R.string.language_el_translated)
        "en" -> context.getString(R.string.language_en_translated)
        "es" -> context.getString(R.string.language_es_translated)
        "fi" -> context.getString(R.string.language_fi_translated)
        "fr" -> context.getString(R.string.language_fr_translated)
        "hu" -> context.getString(R.string.language_hu_translated)
        "it" -> context.getString(R.string.language_it_translated)
        "nb" -> context.getString(R.string.language_nb_translated)
        "nl" -> context.getString(R.string.language_nl_translated)
        "pl" -> context.getString(R.string.language_pl_translated)
        "pt" -> context.getString(R.string.language_pt_translated)
        "ro" -> context.getString(R.string.language_ro_translated)
        "sk" -> context.getString(R.string.language_sk_translated)
        "sv" -> context.getString(R.string.language_sv_translated)
        else -> context.getString(R.string.language_en_translated)
    }
}

/**
 * The tag holds the language code so the checked button can be mapped back to a locale. Margins
 * and padding are raw pixels, not dp.
 */
fun addToRadioGroupList(dto: LocaleInfoDto, radioGroup: RadioGroup, context: Context, isChecked: Boolean = false) {
    val radioButton = RadioButton(context)
    radioButton.id = View.generateViewId()

    radioButton.tag = dto.languageCode
    radioButton.text = dto.languageCode.getLanguageText(context)
    radioButton.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
    radioButton.setTextAppearance(R.style.TextAppearance_NorthPole_Item_Title)
    radioButton.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
        setMargins(16, 16, 16, 16)
    }
    radioButton.compoundDrawablePadding = 16
    radioButton.layoutDirection = View.LAYOUT_DIRECTION_RTL


    // The ImageView is never added to a layout. It only loads the flag, and the drawable is
    // applied asynchronously once loading succeeds.
    val imageView = ImageView(context)
    imageView.setImageUrl(dto.flagUrl, onSuccess = {
            radioButton.setCompoundDrawablesWithIntrinsicBounds(
                imageView.drawable,
                null,
                null,
                null
            )

    })

    radioGroup.addView(radioButton)

    // Checking after addView lets the group register the change and uncheck any previously checked
    // button.
    radioButton.isChecked = isChecked
}

fun getPercentageProgressTimer(
    flatteningTimeEstimate: Int,
    flatteningTiming: Long,
    flatteningTimeEstimateView: TextView,
    ) : CountDownTimer {

    // This is the remaining time in seconds. If the elapsed timing already reaches or exceeds the
    // estimate, the countdown restarts from the full estimate. For example, estimate 60 and timing
    // 15 give 45.
    var tmStamp =  flatteningTimeEstimate - flatteningTiming
    tmStamp = if (tmStamp > 0) tmStamp.toLong() else flatteningTimeEstimate.toLong()

    // The value is in milliseconds, as CountDownTimer expects, and ticks come once per second.
    val seconds: Long = tmStamp * 1000

    val cpt: CountDownTimer = object : CountDownTimer(seconds, 1000) {
        override fun onTick(v: Long) {
            // v is the remaining milliseconds, and v / (estimate * 10) equals v * 100 / (estimate
            // * 1000), the percent still remaining. With estimate 60 and v = 45000, this gives
            // 45000 / 600 = 75, so the view shows "25%". The division is integer division.
            var cpt = 100 - (v / (flatteningTimeEstimate * 10))
            var cptString = cpt.toInt().toString() + "%"
            flatteningTimeEstimateView.text = cptString
        }

        override fun onFinish() {
            this.cancel()
        }
    }.start()
    return cpt
}

fun Instant.getExpireDateString(): CharSequence {
    // The span is rounded to days and abbreviated, for example "in 3 days".
    return DateUtils.getRelativeTimeSpanString(
        this.toEpochMilli(),
        Instant.now().toEpochMilli(),
        DateUtils.DAY_IN_MILLIS,
        DateUtils.FORMAT_ABBREV_RELATIVE
    )
}

fun String.getBooleanValue() : Boolean {
 // Only the exact string "1" is true. "true", " 1", and null-like values are false.
 return (this == "1")
}

fun String.getImgResFromString(): Int {
    // The checks run in order, so a string containing both "group" and "interactive" maps to the
    // group icon.
    return when {
        this.contains("group") -> R.drawable.ic_group_store
        this.contains("interactive") -> R.drawable.ic_interactive_store
        else -> R.drawable.ic_call_store
    }
}
