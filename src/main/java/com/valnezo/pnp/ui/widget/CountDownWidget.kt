/*
 * Drives a home screen countdown widget that shows the time left until a target moment, normally
 * the time until Christmas, next to a rotating recipient picture. Each update reads the stored
 * layout size and fills that layout with a cover, the big number and a formatted time, or a
 * greeting when isChristmas() is true. It then pushes the views to every instance. Resizing picks
 * and stores a layout, and enabling or disabling the widget toggles a stored flag and the
 * CountDownService. Recipient pictures arrive from a background flow into companion state that
 * later updates read.
 */
package com.valnezo.pnp.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.data.recipient.ObserveRecipientsWithDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class CountDownWidget : AppWidgetProvider(), KoinComponent {

    /**
     * Kept in the companion because the system may create a new provider instance for each
     * broadcast, so per-instance fields would not survive between updates.
     */
    companion object {
        const val IS_WIDGET_ENABLED = "com.valnezo.pnp.util.isWidgetEnabled"
        const val PREFERENCES_FILE_KEY = "com.valnezo.pnp.utilPREFERENCE_FILE_KEY"
        private const val LAYOUT_ID_KEY = "com.valnezo.pnp.util.layoutId"
        /**
         * Index into imagesList of the picture now shown; setRecipientImage clamps it before use.
         */
        var currentImageIndex = 0
        var imagesList = listOf<ImageUrl>()
        /**
         * Holds the single collector job so that a repeated enable or update cancels the old
         * collector before starting a new one.
         */
        private var recipientsJob: Job? = null
    }

    private val observeRecipients: ObserveRecipientsWithDetails by inject()

    /**
     * Starts collecting recipients on the IO dispatcher, detached from any lifecycle, and replaces
     * imagesList on each emission.
     */
    private fun getRecipientList() {
        recipientsJob?.cancel()
        recipientsJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                observeRecipients(this).collect { recipients ->
                    val temp = arrayListOf<ImageUrl>()
                    recipients.forEach {
                        it.picture?.let {
                            temp.add(it)
                        }
                    }
                    imagesList = temp
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps widget size in dp to a layout resource. For example, 320x250 dp gives 4 columns and 3
     * rows and selects large. A 4x2 widget needs more than 4 columns for medium, so it gets small.
     */
    private fun getRemoteViews(minWidth: Int, minHeight: Int): Int {
        val rowSpan = getCellsForSize(minHeight)
        val colSpan = getCellsForSize(minWidth)
        return when {
            colSpan >= 4 && rowSpan > 2 -> R.layout.count_down_widget_large
            colSpan > 4 && rowSpan == 2 -> R.layout.count_down_widget_medium
            else -> R.layout.count_down_widget_small
        }
    }

    // Converts a widget size in dp into a number of home screen cells.
    private fun getCellsForSize(size: Int): Int {
        // Returns the smallest n with 70n-30 >= size, minus one. For 110 the result is 1, for 180
        // it is 2 and for 250 it is 3; a size of 0 still gives 1.
        var n = 2
        while (70 * n - 30 < size) {
            ++n
        }
        return n - 1
    }

    private fun setBigRemaining(context: Context, views: RemoteViews, miliRemaining: Long) {
        val remaining = WidgetUtils.getMainRemaining(miliRemaining)
        views.setTextViewText(
            R.id.big_remaining, remaining.first.toInt().toString()
        )
        views.setTextViewText(
            R.id.big_remaining_measurement,
            context.getString(remaining.second)
        )
    }

    private fun setDefaultCover(views: RemoteViews) {
        views.setImageViewBitmap(R.id.recipient_image, null)
    }

    @Suppress("UseLet")
    private fun setLayoutId(context: Context, layoutId: Int) {
        // The stored layout id is what updateAppWidget later inflates, so size changes persist
        // across updates.
        val sharedPref = context.getSharedPreferences(
            PREFERENCES_FILE_KEY,
            Context.MODE_PRIVATE
        )
        with(sharedPref.edit()) {
            putInt(LAYOUT_ID_KEY, layoutId).apply()
            apply()
        }
    }

    /**
     * Requires a non-empty imagesList, which the caller checks. With 3 images, an elapsed tick at
     * index 2 wraps to 0. If the list shrank to 2 images while the index was 5, it resets to 0
     * before indexing.
     */
    private fun setRecipientImage(
        views: RemoteViews,
        id: Int,
        isTimeElapsed: Boolean
    ) {
        when {
            currentImageIndex > imagesList.lastIndex ||
                (isTimeElapsed && currentImageIndex == imagesList.lastIndex) -> currentImageIndex = 0
            isTimeElapsed -> currentImageIndex++
        }
        WidgetUtils.setImageIn(imagesList[currentImageIndex], views, id)
    }

    private fun setWidgetEnable(context: Context, enabled: Boolean) {
        // The flag written here is read by OnBootReceiver to decide whether to restart the
        // countdown after a reboot.
        val sharedPref = context.getSharedPreferences(
            PREFERENCES_FILE_KEY,
            Context.MODE_PRIVATE
        )
        with(sharedPref.edit()) {
            putBoolean(IS_WIDGET_ENABLED, enabled).apply()
            apply()
        }
    }

    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        timeInMilli: Long
    ) {
        // Falls back to the small layout when no size has been stored yet, for example before any
        // options change.
        val sharedPref = context.getSharedPreferences(
            PREFERENCES_FILE_KEY,
            Context.MODE_PRIVATE
        )
        val views = RemoteViews(
            context.packageName, sharedPref.getInt(
                LAYOUT_ID_KEY,
                R.layout.count_down_widget_small
            )
        )
        var drawableId = R.drawable.img_cover_counter_small
        // Chooses the cover drawable that matches the inflated layout, so the rounded cover fits
        // each size.
        when (views.layoutId) {
            R.layout.count_down_widget_medium -> drawableId =
                R.drawable.img_cover_counter_medium
            R.layout.count_down_widget_large -> drawableId =
                R.drawable.img_cover_counter_large
        }
        with(WidgetUtils) {
            views.setImageViewBitmap(
                R.id.cover_image, getRoundedCornerBitmap(
                    context,
                    BitmapFactory.decodeResource(context.resources, drawableId)
                )
            )
            // On Christmas the counter is hidden and the label's spaces become line breaks. The
            // method returns before CountDownService is started.
            if (isChristmas()) {
                with(views) {
                    setViewVisibility(R.id.christmas_counter_layout, View.GONE)
                    setViewVisibility(R.id.merry_christmas_layout, View.VISIBLE)
                    setViewVisibility(R.id.merry_christmas, View.VISIBLE)
                    setTextViewText(
                        R.id.merry_christmas,
                        context.getString(R.string.merrychristmas_lbl).replace(" ", "\n")
                    )
                }
                appWidgetManager.updateAppWidget(appWidgetId, views)
                return
            }
            // Both states are set explicitly so the counter reappears after the greeting was
            // shown.
            with(views) {
                setViewVisibility(R.id.christmas_counter_layout, View.VISIBLE)
                setViewVisibility(R.id.merry_christmas_layout, View.GONE)
                setViewVisibility(R.id.merry_christmas, View.GONE)
            }
            setBigRemaining(context, views, timeInMilli)
            views.setTextViewText(
                R.id.time, formatElapsedTimeUntilAlarm(context, timeInMilli)
            )
            when {
                imagesList.isNotEmpty() -> {
                    // The picture advances only on a tick where both remaining minutes and seconds
                    // are zero; other ticks keep the current picture.
                    val isTimeElapsed =
                        getRemainingMinutes(timeInMilli) == 0L && getRemainingSeconds(timeInMilli) == 0L
                    setRecipientImage(views, appWidgetId, isTimeElapsed)
                }
                else -> {
                    // Resets the index so that rotation restarts from the first picture once
                    // pictures arrive.
                    currentImageIndex = 0
                    setDefaultCover(views)
                }
            }
            CountDownService.startService(context)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Applies the given update to every placed instance of this provider; it does nothing when no
     * instance exists.
     */
    private fun updateWidget(context: Context, function: (AppWidgetManager, Int) -> Unit) {
        val thisWidget = ComponentName(context, CountDownWidget::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        for (appWidgetId in appWidgetManager.getAppWidgetIds(thisWidget)) {
            function(appWidgetManager, appWidgetId)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // Reads the options from the manager rather than newOptions, then stores the chosen layout
        // and pushes it unfilled until the next update.
        val appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
        val minWidth = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val remoteViews = getRemoteViews(minWidth, minHeight)
        setLayoutId(context, remoteViews)
        appWidgetManager.updateAppWidget(
            appWidgetId,
            RemoteViews(context.packageName, remoteViews)
        )
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)

    }

    /**
     * Runs when the last instance is removed: it clears the rotation, flag and stored size and
     * stops the countdown service.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        currentImageIndex = 0
        setWidgetEnable(context, false)
        setLayoutId(context, R.layout.count_down_widget_small)
        CountDownService.stopService(context)
    }

    /**
     * Runs when the first instance is placed. Its order starts the service, sets the flag and
     * begins collecting pictures before the first draw, which may still happen with an empty list.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        CountDownService.startService(context)
        setWidgetEnable(context, true)
        getRecipientList()
        updateWidget(context) { appWidgetManager, appWidgetId ->
            updateAppWidget(
                context,
                appWidgetManager,
                appWidgetId,
                WidgetUtils.getMilliRemainingToChristmas()
            )
        }
    }

    /**
     * Every broadcast, after normal dispatch, redraws all instances using the "timeInMilli" extra.
     * If the extra is absent, it falls back to the time remaining to Christmas.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        updateWidget(context) { appWidgetManager, appWidgetId ->
            updateAppWidget(
                context,
                appWidgetManager,
                appWidgetId,
                intent?.getLongExtra(
                    "timeInMilli",
                    WidgetUtils.getMilliRemainingToChristmas()
                ) ?: WidgetUtils.getMilliRemainingToChristmas()
            )
        }
    }

    /**
     * Updates only the ids given by the system, using the time to Christmas, and restarts picture
     * collection each time.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        CountDownService.startService(context)
        getRecipientList()
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(
                context,
                appWidgetManager,
                appWidgetId,
                WidgetUtils.getMilliRemainingToChristmas()
            )
        }
    }
}
