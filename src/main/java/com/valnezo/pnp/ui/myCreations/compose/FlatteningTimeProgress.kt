/*
 * Shows elapsed time against an estimate as a whole-number percent that rises until it reaches
 * 100.
 */
package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember

import java.time.Duration
import java.time.Instant

import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

import kotlinx.coroutines.delay

@Composable
fun FlatteningProgress(
    startedAt: Instant,
    flatteningTimeEstimate: Long
){
    // Stores the elapsed fraction, clamped to 0..1, and a future start gives 0. For example, 3000
    // ms elapsed of a 6000 ms estimate gives 0.5. The state is recreated when either key changes.
    val progress = remember(startedAt, flatteningTimeEstimate) { mutableFloatStateOf((Duration.between(startedAt, Instant.now()).toMillis().coerceAtLeast(0) /(flatteningTimeEstimate).toFloat()).coerceIn(0f, 1f)) }
    LaunchedEffect(key1 = startedAt, key2 = flatteningTimeEstimate, block = {
        while(progress.floatValue < 1f){
            // Recomputes every 100 ms and stops once the value reaches 1. New keys restart the
            // loop.
            delay(100L)
            progress.floatValue = (Duration.between(startedAt, Instant.now()).toMillis().coerceAtLeast(0) /(flatteningTimeEstimate).toFloat()).coerceIn(0f, 1f)
        }
    })
   // toInt truncates, so 0.999 shows as 99%.
   Text("${(progress.floatValue*100).toInt()}%")
}
