/*
 * Top-level helpers for the app's fragments and activities. The deeplink entry point, action,
 * splits a link on "/" and branches on its fourth segment. It sends kids-corner and login links to
 * navigation, store links to a store-section event on MainActivityViewModel, and personalize links
 * to the suspend helpers createNewPerso and editPerso inside the fragment's view lifecycle scope.
 * Other helpers build spannable consent labels from string resources by passing each label to
 * setLink with its URL resource. The rest are independent utilities: email and color parsing,
 * season checks, self-releasing audio playback, OneSignal tags and triggers, and QR bitmaps.
 */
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

/**
 * Compared with Instant.now() in isSeasonStarted when isCHP is false.
 */
private val seasonStart: Instant = Instant.parse("2023-09-01T00:00:00.00Z")
/**
 * Compared with Instant.now() in isSeasonStarted when isCHP is true.
 */
private val chpSeasonStart: Instant = Instant.parse("2023-06-01T00:00:00.00Z")

fun Fragment.maybeShowDisclaimer() {
    // The LocaleManager language is kept only if it is one of the four listed codes; any other
    // language, including a different case such as "EN", becomes null and opens the disclaimer
    // dialog.
    val country = getKoin().get<LocaleManager>().language.takeIf { it in listOf("en", "es", "fr", "it") }
    if (country == null) findNavController().navigateSafe(R.id.diclaimerModaleDialog)
}


/**
 * Forwards to the overload that takes the parent explicitly, passing this view group as the
 * parent.
 */
fun <T : ViewBinding> ViewGroup.createBindingViewHolder(
    bindingFactory: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> T,
    onClick: (getPositionAt: Int) -> Unit = {}
): BindingViewHolder<T> = createBindingViewHolder(this, bindingFactory, onClick)


/**
 * Suspends until the emitter's state flow produces its first value and returns that value.
 */
suspend fun <STATE> currentState(emitter: StateEmitter<STATE>): STATE = emitter.observeState().first()

fun <EVENT : Any> EventBus<EVENT>.onEachEvent(
    scope: LifecycleCoroutineScope,
    observer: (EVENT) -> Unit
) {
    // Delegates to the two-argument overload, passing a launcher that runs each suspend block it
    // receives as a new coroutine in the given lifecycle scope.
    onEachEvent({ scope.launch { it() } }, observer)
}

/**
 * Returns the first string that contains any of the seven codes as a substring, or null when none
 * does or the list is empty.
 */
fun List<String>.filterPas09(): String? = firstOrNull {
    it.contains("SUB02") ||
        it.contains("SUB03") ||
        it.contains("PAS02") ||
        it.contains("PAS03") ||
        it.contains("PAS06") ||
        it.contains("VID01") ||
        it.contains("CLL01")
}


/**
 * Prefixes "#" before parsing, so value must be hex digits such as "FF0000" or "80FF0000"; a name
 * such as "red" becomes "#red", fails to parse, and yields null.
 */
fun Color.getAsColorInt(): Int? {
    return try {
        android.graphics.Color.parseColor("#$value")
    } catch (e: Exception) {
        return null
    }
}

fun String?.isValidEmail(): Boolean {
    // A null receiver is invalid without running the pattern.
    if (this == null) return false
    // The lookaheads require 6 to 254 characters in total, a local part of 1 to 64 characters
    // before "@", and domain labels of 1 to 63 characters; the character classes hold only
    // lowercase letters, so uppercase input does not match.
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
    val segments = deeplink.split("/")
    val kidsCornerNavigator = KidsCornerNavigator(source)

    when (segments[3]) {
        "dancegame",
        "kidscorner",
        "nicelist",
        "bedtimestory",
        "memorygame" -> {
            kidsCornerNavigator.navigate(segments[3])
            return
        }

        "login" -> {
            source.findNavController().navigateSafe(R.id.login)
            return
        }

        "call-from-santa" -> {
            // Pops the current destination before posting the store-section event through the view
            // model; the event carries a CALL type and a null first argument.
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
            // ".../personalize/call/e?a=12&b=34" gives type CALL, action "e", formId 12, and
            // 34 from the second pair. Missing parts or non-numeric values throw.
            val type = segments[4].getStoreProductType()
            val ids = segments[5].split("?")
            val action = ids[0]
            val params = ids[1].split("&")
            val formId = FormId(params[0].split("=")[1].toInt())
            val scenarioId = ScenarioId(params[1].split("=")[1].toInt())
            val persoId = PersoId(params[1].split("=")[1].toLong())
            // editPerso and createNewPerso suspend, so they run in the view's lifecycle scope;
            // that scope is cancelled when the view is destroyed, and viewLifecycleOwner throws if
            // the fragment has no view.
            source.viewLifecycleOwner.lifecycleScope.launch {
                if (action == "e") {
                    editPerso(
                        formId,
                        persoId,
                        type,
                        source,
                        isUserLoggedIn,
                        "en"
                    )
                } else {
                    createNewPerso(
                        scenarioId,
                        formId,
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

    // Any other segment must have the form "action?key=value". For example,
    // "my-items?type=multi-video" opens the personalized list filtered to MULTI_VIDEO. A segment
    // without "?" or "=" throws, "survey" does nothing, and unknown actions are ignored.
    val link = segments[3].split("?")
    val action = link[0]
    val persoType = link[1].split("=")[1]
    if (action == "my-items") {
        source.findNavController().navigateUp()
        mainViewModel.showStoreSection
            .postEvent(MainParentFragment.Companion.StartDestination.MyPersoList(persoType.getPersoProductType()))
    } else if (action == "survey") return

}

/**
 * Keeps only products whose status is OWNED and returns their raw id values, in list order.
 */
fun List<EcomProduct>.getOwnedProducts() = filter { it.status == ProductDetails.Status.OWNED }.map { it.id.value }

/**
 * Only "call" and "video" are matched exactly; every other string, including an empty one, maps to
 * VIDEO_CALL.
 */
private fun String.getStoreProductType(): StoreProductType {
    return when (this) {
        "call" -> StoreProductType.CALL
        "video" -> StoreProductType.VIDEO
        else -> StoreProductType.VIDEO_CALL
    }
}

private suspend fun createNewPerso(
    scenarioId: ScenarioId,
    formId: FormId,
    type: StoreProductType,
    source: Fragment,
    getProductData: GetProductData,
    serializedDate: String? = null,
    imageUrl: ImageUrl? = null
) {
    // A null result from getProductData is treated as false when the NewPerso arguments are built.
    val isSub = getProductData(scenarioId)

    CreatePersoFragment.navigate(
        source,
        CreatePersoViewModel.Args.NewPerso(
            formId,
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
    formId: FormId,
    persoId: PersoId,
    type: StoreProductType,
    source: Fragment,
    isUserLoggedIn: IsUserLoggedIn,
    language: String
) {
    // Logged-out users are sent to the parent corner instead of the edit form.
    if (isUserLoggedIn()) {
        CreatePersoFragment.navigate(source, formId, persoId, type, language)
    } else {
        source.findNavController().navigateSafe(R.id.go_to_parentCorner)
    }
}

/**
 * Unrecognized strings fall back to VIDEO, the same result as "video".
 */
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

/**
 * Splits only on single spaces, so repeated spaces survive as empty words: "hello  world" becomes
 * "Hello  World". Only the first character of each word is changed, and later letters keep their
 * case.
 */
fun String.capitalizeAllWords(): String {
    return this.split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { it.uppercaseChar() }
    }
}

fun isSeasonStarted(isCHP: Boolean = false): Boolean {
    val now = Instant.now()
    return if (isCHP) chpSeasonStart <= now else seasonStart <= now
}

/**
 * The three label strings are inserted into the validation format string, and each label is then
 * passed to setLink with its own URL resource and the shared onClick.
 */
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
        setLink(tofLabel, getString(R.string.term_of_service_url), onClick)
        setLink(tosLabel, getString(R.string.term_of_sale_url), onClick)
        setLink(privacy, getString(R.string.privacy_url), onClick)
    }
}

/**
 * The plain text of [consentLabelText], recorded with the legal consents it asks for.
 */
fun consentLabelTextValue(context: Context): String = context.consentLabelText {}.toString()

/**
 * The plain text of composeHelpers.AiConsentLabelText, recorded with the AI consent.
 */
fun aiConsentLabelTextValue(context: Context): String =
    listOf(R.string.aiForm_legal_lbl, R.string.aiForm_openAI_lbl, R.string.aiForm_legal2_lbl)
        .joinToString(" ") { context.getString(it) }

/**
 * The button text fills the format argument of text, and that same substring is passed to
 * setClickable with onClick.
 */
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

    // Connectors 1, 2 and 4 are padded on both sides; connector 3 gets only a trailing space
    // because it follows the game label directly.
    val connector1 = getString(R.string.kinderbundle_italy_terms1_connector1_ios_lbl).let { " $it " }
    val connector2 = getString(R.string.kinderbundle_italy_terms1_connector2_ios_lbl).let { " $it " }

    val connector3 = getString(R.string.kinderbundle_italy_terms1_connector3_ios_lbl).let { "$it " }
    val connector4 = getString(R.string.kinderbundle_italy_terms1_connector4_ios_lbl).let { " $it " }

    // For "en" or "EN" the final connector is appended without a leading space; every other
    // language gets one space before it.
    val finalConnector = if (language == "en" || language == "EN")
        getString(R.string.kinderbundle_italy_terms1_final_ios_lbl)
    else
        getString(R.string.kinderbundle_italy_terms1_final_ios_lbl).let { " $it" }
    // The label is built in two parts. Links for the first two labels are set on the first part
    // and links for the last three on the second part, and then the second part is appended to the
    // first.
    return SpannableStringBuilder(
        getString(
            R.string.kinderbundle_italy_terms1_main_ios_lbl
        ) + " " +
            tofLabel + connector1 + applePrivacy + connector2
    ).apply {
        setLink(tofLabel, getString(R.string.kinderbundle_italy_terms1_url1_lbl), onClick)
        setLink(applePrivacy, getString(R.string.kinderbundle_italy_terms1_url2_lbl), onClick)
    }.append(

        SpannableStringBuilder(
            gameLabel + connector3 + tosLabel + connector4 + privacy + finalConnector,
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
    // The single label fills the format argument of the main string and is then linked to its URL
    // resource.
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
        // Encodes a 400 by 400 pixel QR bitmap; any exception thrown while encoding is caught and
        // returns null.
        val encoder = BarcodeEncoder()
        encoder.encodeBitmap(this, BarcodeFormat.QR_CODE, 400, 400)
    } catch (e: Exception) {
        null
    }
}

fun pwScreenViewEvent(screenName: String) {
    // The trigger is added only after OneSignal has been initialized, so calls made earlier are
    // dropped; setOneSignalTags below has no such check.
    if (OneSignal.isInitialized) {
        OneSignal.InAppMessages.addTrigger("event", screenName)
    }
}

fun setOneSignalTags(key: String, value: String) {
    OneSignal.User.addTag(key, value)
}

fun String.isEmptyOrBlank() = isEmpty() || isBlank()

fun Fragment.playAudio(soundResId: Int) {
    // The player is not stored anywhere: the completion listener releases it when playback ends,
    // so each call plays its sound once.
    val mp: MediaPlayer = MediaPlayer.create(context, soundResId)
    mp.setOnCompletionListener { it.release() }
    mp.start()
}

fun Activity.playAudio(soundResId: Int) {
    // Uses the application context, so the player does not hold a reference to this activity.
    val mp: MediaPlayer = MediaPlayer.create(this.applicationContext, soundResId)
    mp.setOnCompletionListener { it.release() }
    mp.start()
}

fun String.getBooleanValue() : Boolean {
 // Only the exact string "1" is true; "true", " 1" or "01" are false.
 return (this == "1")
}

fun String.getImgResFromString(): Int {
    // "group" is checked first, so a string containing both "group" and "interactive" gets the
    // group icon; anything else gets the call icon.
    return when {
        this.contains("group") -> R.drawable.ic_group_store
        this.contains("interactive") -> R.drawable.ic_interactive_store
        else -> R.drawable.ic_call_store
    }
}
