package com.valnezo.pnp.data.flattening

import kotlin.math.floor

// Uses the command's asset key, else the last working-dir-out path in its
// arguments, else "output".
private fun stepLabel(command: RenderCommand): String =
    command.assetKey.ifEmpty { null }
        ?: command.arguments
            .mapNotNull { Regex("""working-dir-out://(\S+)""").find(it)?.groupValues?.get(1) }
            .lastOrNull()
        ?: "output"

/** Builds the initial view from the render descriptor before any output arrives. */
fun initialProgressView(
    commands: List<RenderCommand>,
    now: Long,
): ProgressView =
    ProgressView(startedAt = now, steps = commands.map { StepView(tool = it.tool, label = stepLabel(it)) })

fun counterPercent(
    counter: Counter?,
    finished: Boolean,
): Double =
    when {
        finished -> {
            100.0
        }

        counter == null -> {
            0.0
        }

        // Unknown size yet: indeterminate → 0.
        counter.total == null -> {
            0.0
        }

        // Nothing expected → this phase is done.
        counter.total == 0 -> {
            100.0
        }

        else -> {
            // Example: done 3 of total 4 gives 75.0. A done count past the total is capped at 100.
            minOf(100.0, 100.0 * counter.done / counter.total)
        }
    }

/**
 * Weights out of 100: download 10, load 5, and render takes the remaining 85.
 */
private const val DOWNLOAD_SHARE = 10

private const val LOAD_SHARE = 5

/** A step's 0–100 progress from its completed shares of download + load + render. */
private fun stepPercent(step: StepView): Double {
    if (step.finished) return 100.0
    // Load counts as full once rendering has started. Example: full download, no load ticks, half
    // render gives (1000 + 500 + 4250) / 100 = 57.5.
    return (
        DOWNLOAD_SHARE * counterPercent(step.download, false) +
            LOAD_SHARE * counterPercent(step.load, step.render != null) +
            85 * counterPercent(step.render, false)
    ) / 100.0
}

/** All-steps average, floored to one decimal and capped at 99.9. */
fun overallPercent(view: ProgressView): Double {
    if (view.steps.isEmpty()) return 0.0
    val sum = view.steps.sumOf(::stepPercent)
    // Example: steps at 100 and 33.37 give floor(1333.7 / 2) / 10 = 66.6.
    val avg = floor(sum * 10 / view.steps.size) / 10.0
    // The result never reaches 100, even when every step is finished.
    return minOf(99.9, avg)
}

private fun finish(
    step: StepView,
    now: Long,
): StepView =
    if (step.finished) {
        step
    } else {
        step.copy(
            finishedAt = now,
            finished = true,
        )
    }

/**
 * Advances the event's step (its counter and timestamps maintained), finishes
 * every earlier step, and leaves later ones pending.
 */
fun applyProgress(
    view: ProgressView,
    event: RenderProgressEvent,
    now: Long,
): ProgressView =
    when (event) {
        is RenderProgressEvent.Step -> {
            val steps =
                view.steps.mapIndexed { index, s ->
                    when (index) {
                        // An event.step past the last index finishes every step and adds none.
                        event.step -> advance(s, event, now)
                        in 0..<event.step -> finish(s, now) // freeze completed
                        else -> s
                    }
                }
            view.copy(steps = steps)
        }
    }

private fun advance(
    s: StepView,
    event: RenderProgressEvent.Step,
    now: Long,
): StepView {
    val counter = Counter(done = event.done, total = event.total)
    // With no download tick, the counter becomes 0/0, which counts as done and reads "nothing to
    // download".
    val download = s.download ?: Counter(0, 0)
    // Phase start times keep their first value across later ticks.
    val downloadAt = s.downloadAt ?: now
    return when (event.phase) {
        RenderStepPhase.DOWNLOAD -> {
            s.copy(
                download = counter,
                downloadAt = downloadAt,
            )
        }

        RenderStepPhase.LOAD -> {
            s.copy(
                download = download,
                load = counter,
                downloadAt = downloadAt,
                loadAt = s.loadAt ?: now,
            )
        }

        RenderStepPhase.RENDER -> {
            var advanced =
                s.copy(
                    download = download,
                    render = counter,
                    downloadAt = downloadAt,
                    renderAt = s.renderAt ?: now,
                )
            // Close-on-full-coverage: once frames-done covers
            // the total, finish the step.
            if (counter.total !=
                null &&
                counter.done >= counter.total
            ) {
                advanced = finish(advanced, now)
            }
            advanced
        }
    }
}

/** Finishes every step. */
fun completeProgress(
    view: ProgressView,
    now: Long,
): ProgressView = view.copy(steps = view.steps.map { finish(it, now) })

// Before rendering starts: "waiting" or done/total. Afterwards: total/total, or "nothing to download".
fun downloadText(step: StepView): String {
    if (step.finished || step.render != null) {
        // Once rendering starts, the configured total is shown as fully done, whatever the done
        // count reached.
        val configured = step.download?.total
        if (configured != null && configured > 0) {
            return "$configured/$configured assets"
        }
        return "nothing to download"
    } else {
        val downloadCounter = step.download ?: return "waiting"
        return "${downloadCounter.done}/${downloadCounter.total ?: "?"} assets"
    }
}

fun loadText(step: StepView): String {
    if (step.finished || step.render != null) {
        val total = step.load?.total
        if (total != null && total > 0) {
            return "$total/$total files"
        }
        return "nothing to open"
    } else {
        val loadStep = step.load ?: return "waiting"
        return "${loadStep.done}/${loadStep.total ?: "?"} files"
    }
}

fun renderText(step: StepView): String {
    if (step.finished) return "done"
    val renderCounter = step.render ?: return "waiting"
    return if (renderCounter.total == null) {
        "frame ${renderCounter.done}"
    } else {
        "rendering"
    }
}
