package com.valnezo.pnp.ui.parent.perso.kids_corner

import android.os.Handler
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Counts in 100 ms steps and reports whole seconds offset by fromTime. A Thread starts once, so
 * only one of startTimer or resumeTimer can run per instance.
 */
class TimerThread
/**
 * @param mHandler si !=null, les callbacks du timer sont postés sur ce handler
 */(private val mHandler: Handler?) :
    Thread() {
    private var onTimeChangeListener: OnTimeChangeListener? = null
    private val isWorking = AtomicBoolean(true) //flag du thread
    @Volatile
    private var currentTime = 0 // temps en milliseconde
    @Volatile
    private var fromTime = 0 // temps de départ

    interface OnTimeChangeListener {
        /**
         * callback appelé déclenchée à chaque top
         * @param time temps actuel
         */
        fun onTimerChanged(time: Int)
    }

    fun setOnTimeChangeListener(onTimeChangeListener: OnTimeChangeListener?) {
        this.onTimeChangeListener = onTimeChangeListener
    }

    @Synchronized
    fun startTimer() {
        isWorking.set(true)
        currentTime = 0
        start()
    }

    /**
     * lancement du thread
     * @param fromTime initialise le timer au temps voulu pour la reprise
     */
    @Synchronized
    fun resumeTimer(fromTime: Int) {
        isWorking.set(true)
        this.fromTime = fromTime
        start()
    }

    @Synchronized
    fun stopTimer() {
        isWorking.set(false)
        currentTime = 0
    }

    override fun run() {
        super.run()
        while (isWorking.get()) {
            try {
                sleep(100)
                currentTime += 100
                // currentTime only grows by 100, so this is true every tenth step, once per
                // second.
                if (currentTime % 1000 == 0) {
                    if (onTimeChangeListener != null) {
                        // For example, fromTime 30 after 5000 ms reports 35. Without a handler,
                        // ticks are dropped.
                        runOnUiThread(Runnable { onTimeChangeListener!!.onTimerChanged(fromTime + currentTime / 1000) })
                    }
                }
            } catch (e: Exception) {
                Timber.e { "error : ${e.message}" }
            }
        }
    }

    /**
     * execution de runnable sur le handler si le handler existe
     * @param action
     */
    fun runOnUiThread(action: Runnable?) {
        if (action == null) {
            return
        }
        if (mHandler == null) {
            return
        }
        mHandler.post(action)
    }
}
