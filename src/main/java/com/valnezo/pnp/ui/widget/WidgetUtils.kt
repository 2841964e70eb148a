package com.valnezo.pnp.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.widget.RemoteViews
import com.squareup.picasso.Picasso
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import java.util.Calendar
import java.util.Locale

/**
 * Time left until Christmas (25 December, 00:00 in the device's zone) and the drawing helpers of
 * CountDownWidget and CountDownService.
 */
object WidgetUtils {

    private const val SECOND = 1000L
    private const val MINUTE = 60 * SECOND
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    /**
     * 0 during the whole of 25 December; after it, the time until the next year's Christmas.
     */
    fun getMilliRemainingToChristmas(): Long {
        if (isChristmas()) return 0L
        val now = Calendar.getInstance()
        val christmas = Calendar.getInstance().apply {
            set(Calendar.MONTH, Calendar.DECEMBER)
            set(Calendar.DAY_OF_MONTH, 25)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            if (before(now)) add(Calendar.YEAR, 1)
        }
        return christmas.timeInMillis - now.timeInMillis
    }

    fun isChristmas(): Boolean {
        val now = Calendar.getInstance()
        return now.get(Calendar.MONTH) == Calendar.DECEMBER && now.get(Calendar.DAY_OF_MONTH) == 25
    }

    /**
     * The largest whole unit left and its label: 3 days and 4 hours give (3, days); 59 seconds give (59, seconds).
     */
    fun getMainRemaining(milliRemaining: Long): Pair<Long, Int> = when {
        milliRemaining >= DAY -> milliRemaining / DAY to R.string.countdown_days_lbl
        milliRemaining >= HOUR -> milliRemaining / HOUR to R.string.countdown_hours_lbl
        milliRemaining >= MINUTE -> milliRemaining / MINUTE to R.string.countdown_minutes_lbl
        else -> milliRemaining.coerceAtLeast(0) / SECOND to R.string.countdown_seconds_lbl
    }

    fun getRemainingMinutes(milliRemaining: Long): Long = milliRemaining % HOUR / MINUTE

    fun getRemainingSeconds(milliRemaining: Long): Long = milliRemaining % MINUTE / SECOND

    /**
     * The part of the remaining time below one day, as HH:MM:SS.
     */
    fun formatElapsedTimeUntilAlarm(context: Context, milliRemaining: Long): String {
        val rest = milliRemaining.coerceAtLeast(0) % DAY
        return String.format(
            context.resources.configuration.locales[0] ?: Locale.getDefault(),
            "%02d:%02d:%02d",
            rest / HOUR,
            getRemainingMinutes(rest),
            getRemainingSeconds(rest),
        )
    }

    /**
     * A copy of the bitmap with corners rounded by 16 dp.
     */
    fun getRoundedCornerBitmap(context: Context, bitmap: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val radius = 16 * context.resources.displayMetrics.density
        canvas.drawRoundRect(RectF(rect), radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Loads the picture into the widget's recipient image and pushes it to the widget appWidgetId once loaded.
     */
    fun setImageIn(imageUrl: ImageUrl, views: RemoteViews, appWidgetId: Int) {
        if (imageUrl.value.isBlank()) return
        Picasso.get().load(imageUrl.value).into(views, R.id.recipient_image, intArrayOf(appWidgetId))
    }
}
