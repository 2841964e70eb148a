/*
 * Draws a progress panel from a ProgressView, with a header for each step and beneath it one row
 * per phase: download, then load for MELT steps only, then render. RenderProgressDetails decides
 * for each phase whether a percentage is shown, and Phase draws that percentage as inline text and
 * as a filled bar. For each phase, the flag passed to counterPercent is computed from whether the
 * step has finished or a later phase's counter is present.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.data.flattening.Counter
import com.valnezo.pnp.data.flattening.ProgressView
import com.valnezo.pnp.data.flattening.RenderTool
import com.valnezo.pnp.data.flattening.StepView
import com.valnezo.pnp.data.flattening.counterPercent
import com.valnezo.pnp.data.flattening.downloadText
import com.valnezo.pnp.data.flattening.formatPercent
import com.valnezo.pnp.data.flattening.loadText
import com.valnezo.pnp.data.flattening.renderText

/**
 * Compose UI for the diagnostics panel. Each step is grouped under its label,
 * with one row per phase (Download, Load for MELT steps, Render). Each phase
 * shows its text with an inline `percent%` when known and a bar that fills
 * with the percentage.
 */
@Composable
fun RenderProgressDetails(
    progress: ProgressView,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Steps are numbered from 1, so for the preview's three steps the first header reads "Step
        // 1/3: melt pre/0.png", with the tool name lowercased.
        progress.steps.forEachIndexed { index, step ->
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = "Step ${index + 1}/${progress.steps.size}: ${step.tool.name.lowercase()} ${step.label}",
                    style = MaterialTheme.typography.bodySmall,
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                )
                // The second counterPercent argument is true once the step has finished or a load
                // or render counter is non-null, so a later phase having begun counts toward the
                // download being done.
                Phase(
                    title = "Download",
                    text = step.downloadText(),
                    percent = counterPercent(step.download, step.finished || step.render != null || step.load != null),
                )
                // FFMPEG steps skip this branch and show only Download and Render rows.
                if (step.tool == RenderTool.MELT) {
                    // Here only a finished step or a non-null render counter sets the flag, since
                    // render is the only phase after load.
                    Phase(
                        title = "Load",
                        text = step.loadText(),
                        percent = counterPercent(step.load, step.finished || step.render != null),
                    )
                }
                // Percent stays null until the render counter has a total or the step has
                // finished, so a render with an unknown total shows only its text and an empty
                // bar.
                Phase(
                    title = "Render",
                    text = step.renderText(),
                    percent = if (step.render?.total != null || step.finished) counterPercent(step.render, step.finished) else null,
                )
            }
        }
    }
}

@Composable
private fun Phase(
    title: String,
    text: String,
    percent: Double?,
) {
    Column(
        modifier = Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodySmall,
                color = Color.White,
            )
            // The right-hand text joins the phase text and the formatted percent with " · ", and
            // the percent part is appended only when it is non-null.
            Text(
                text = buildString {
                    append(text)
                    percent?.let { append(" · ").append(it.formatPercent()) }
                },
                style = MaterialTheme.typography.bodySmall,
                color = Color.White,
            )
        }
        // The grey track and the green fill share a 6dp height and a 3dp corner radius, and the
        // fill is anchored at the top start, so it grows from the left inside the track.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(Color(0xFFE2E8F0)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The fill width is percent divided by 100, so 42.0 covers 0.42 of the track, and a
            // null percent gives zero width.
            Box(
                modifier = Modifier
                    .fillMaxWidth(((percent ?: 0.0) / 100f).toFloat())
                    .height(6.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(Color(0xFF059669)),
            )
        }
    }
}

/**
 * The dark background keeps the white text readable.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFF1E293B,
    widthDp = 300,
)
@Composable
private fun RenderProgressDetailsPreview() {
    // The sample covers three cases: a finished MELT step, a MELT step partway through rendering
    // at 42 of 100, and an FFMPEG step built with no counters.
    RenderProgressDetails(
        progress = ProgressView(
            elapsedMs = 0L,
            steps = listOf(
                StepView(
                    tool = RenderTool.MELT,
                    label = "pre/0.png",
                    download = Counter(completed = 4, total = 4),
                    load = Counter(completed = 0, total = 12),
                    render = Counter(completed = 100, total = 100),
                    finished = true,
                ),
                StepView(
                    tool = RenderTool.MELT,
                    label = "main",
                    download = Counter(completed = 38, total = 38),
                    load = Counter(completed = 0, total = 40),
                    render = Counter(completed = 42, total = 100),
                ),
                StepView(
                    tool = RenderTool.FFMPEG,
                    label = "main.mp4",
                ),
            ),
        )
    )
}
