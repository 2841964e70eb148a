/*
 * Turns accelerometer readings into counted shakes. A reading stronger than 3.5 g fires the
 * listener with a running count. Readings within 2 s of the last counted shake are dropped, and
 * the count starts over after 3 s without one. Nothing is tracked while no listener is set.
 */
package com.valnezo.pnp.ui.main

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    interface OnShakeListener {
        fun onShake(count: Int)
    }


    private var mListener: OnShakeListener? = null
    fun setOnShakeListener(listener: OnShakeListener?) {
        mListener = listener
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    override fun onSensorChanged(event: SensorEvent) {
        if (mListener != null) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            // Dividing by standard gravity gives g units; a reading of (0, 0, 39.2) gives gZ of
            // about 4.0, which is above the 3.5 threshold.
            val gX = x / SensorManager.GRAVITY_EARTH
            val gY = y / SensorManager.GRAVITY_EARTH
            val gZ = z / SensorManager.GRAVITY_EARTH

            // gForce will be close to 1 when there is no movement.
            val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
            if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                val now = System.currentTimeMillis()

                // ignore shake events too close to each other (2000ms)
                if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                    return
                }
                // reset the shake count after 3 seconds of no shakes
                if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                    mShakeCount = 0
                }
                // With shakes at 10000, 11000, 12500 and 16000 ms, the listener gets 1, nothing, 2
                // and then 1; only shakes 2 to 3 s apart raise the count.
                mShakeTimestamp = now
                mShakeCount++
                mListener!!.onShake(mShakeCount)
            }
        }
    }

    /**
     * Stays 0 until the first counted shake, so that shake passes the slop check and resets the
     * count.
     */
    private var mShakeTimestamp: Long = 0
    private var mShakeCount = 0

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 3.5f
        private const val SHAKE_SLOP_TIME_MS = 2000
        private const val SHAKE_COUNT_RESET_TIME_MS = 3000
    }
}
