/*
 * Counts elapsed time on a background thread in 100 ms steps. On each whole second, it posts the
 * elapsed seconds plus a starting offset to a listener through the given Handler. startTimer
 * counts from zero, resumeTimer adds the given offset, and stopTimer ends the loop by clearing the
 * isWorking flag. Nothing is posted when the handler or listener is null.
 */
package com.valnezo.pnp.ui.kidsCorner

import android.os.Handler
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class TimerThread(private val mHandler: Handler?) :
    Thread() {

    private var onTimeChangeListener: OnTimeChangeListener? = null

    // private variables
    private val isWorking: AtomicBoolean = AtomicBoolean(true)

    // private volatile variables
    @Volatile
    private var currentTime = 0

    @Volatile
    private var fromTime = 0

    override fun run() {
        super.run()
        while (isWorking.get()) {
            try {
                sleep(100)
                currentTime += 100

                // in 100 milliseconds  do someThing
                if ((currentTime % 1000 == 0) && onTimeChangeListener != null) { // in 1 second do someThing
                    //post message to ui thread
                    runOnUiThread(Runnable {
                        onTimeChangeListener!!.onTimerChanged((currentTime / 1000) + fromTime)
                    })
                }
            } catch (e: Exception) {
                // Exceptions, including an interrupt during sleep, are logged, and the loop
                // continues while isWorking stays set.
                if (Timber.isLoggable(Log.ERROR, null)) {
                    Timber.rawLog(Log.ERROR, null, null, "error : ${e.message}")
                }
            }
        }
    }

    // the main methods of the clock : start stop and resume
    @Synchronized
    fun stopTimer() {
        isWorking.set(false)
        currentTime = 0
    }

    @Synchronized
    fun startTimer() {
        isWorking.set(true)
        currentTime = 0
        start()
    }

    @Synchronized
    fun resumeTimer(fromTime: Int) {
        isWorking.set(true)
        this.fromTime = fromTime
        start()
    }


    /* set Timeur Listener*/
    fun setOnTimeChangeListener(onTimeChangeListener: OnTimeChangeListener?) {
        this.onTimeChangeListener = onTimeChangeListener
    }

    /*public interface */
    interface OnTimeChangeListener {
        fun onTimerChanged(time: Int)
    }

    fun runOnUiThread(runnable: Runnable?) {
        if (runnable == null) return

        val handler = mHandler ?: return

        handler.post(runnable)
    }
}
