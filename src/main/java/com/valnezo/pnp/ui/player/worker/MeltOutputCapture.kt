package com.valnezo.pnp.ui.player.worker

import android.system.Os
import java.io.BufferedReader
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * Redirects this process's stdout+stderr into a pipe so console output written by native
 * code can be read line-by-line and handed to a callback.
 *
 * The redirection is done in-process with `android.system.Os.dup`/`dup2`/`pipe`: file
 * descriptors 1 and 2 are pointed at the pipe's write end, and a daemon thread drains the
 * read end.
 *
 * LIFECYCLE: [stop] restores the original descriptors saved by [start] and releases the
 * pipe. Every capture that was started should be stopped; stacking a second capture on top
 * of a still-live one layers another redirection onto the same descriptors.
 *
 * FAILURE: [start] throws if any of the `Os` calls fail; the caller decides whether to
 * continue without console capture.
 */
class MeltOutputCapture private constructor(
    private val savedOut: FileDescriptor,
    private val savedErr: FileDescriptor,
    private val readSide: FileDescriptor,
    private val writeSide: FileDescriptor,
    private val pump: Thread,
) {
    /**
     * Restores the original stdout/stderr and stops the reader pump. Best-effort: every step
     * is independent and a failure in one does not stop later steps; this never throws.
     *
     * ORDER: fd 1 and fd 2 are restored before the pipe's write end is closed, so that once
     * `writeSide` closes no descriptor still refers to the pipe's write end and the pump sees
     * end-of-stream. The pump is then joined for at most [PUMP_JOIN_MS] before the read end
     * and the saved descriptors are closed.
     */
    fun stop() {
        // Restore the real stdout/stderr first, before either close below.
        runCatching { Os.dup2(savedOut, 1) }
        runCatching { Os.dup2(savedErr, 2) }
        // Then close the pump's write end so its reader reaches end-of-stream.
        runCatching { Os.close(writeSide) }
        // The bounded wait lets buffered lines drain after end-of-stream without stop blocking
        // indefinitely.
        runCatching { pump.join(PUMP_JOIN_MS) }
        runCatching { Os.close(readSide) }
        // The saved copies are closed only after dup2 has restored fd 1 and fd 2, which keep their
        // own references.
        runCatching { Os.close(savedOut) }
        runCatching { Os.close(savedErr) }
    }

    companion object {
        private const val PUMP_JOIN_MS = 2000L

        /**
         * Installs the capture. [onLine] is called once per non-blank newline- or
         * carriage-return-delimited chunk of text written to stdout/stderr.
         *
         * Throws if `Os.dup`/`Os.pipe`/`Os.dup2` fail. If it throws part-way, stdout/stderr
         * may already be partially redirected.
         */
        fun start(onLine: (String) -> Unit): MeltOutputCapture {
            // Duplicates of the original descriptors let stop put fd 1 and fd 2 back after they
            // are overwritten below.
            val savedOut = Os.dup(FileDescriptor.out)
            val savedErr = Os.dup(FileDescriptor.err)
            // Os.pipe returns the read end first, then the write end.
            val (readSide, writeSide) = Os.pipe()
            // Stdout and stderr share one pipe, so onLine receives both streams interleaved in a
            // single sequence.
            Os.dup2(writeSide, 1)
            Os.dup2(writeSide, 2)

            val pump =
                Thread({
                    // An exception from onLine skips only that line; any exception from reading
                    // ends the pump quietly instead of crashing the process; onLine always runs on
                    // this thread.
                    runCatching {
                        BufferedReader(
                            InputStreamReader(FileInputStream(readSide), Charsets.UTF_8),
                            8 * 1024,
                        ).use { reader ->
                            reader
                                .lineSequence()
                                // split on both "\n" (lineSequence) and "\r"
                                .flatMap { chunk -> chunk.split('\r').asSequence() }
                                .filter { it.isNotBlank() }
                                .forEach { line -> runCatching { onLine(line) } }
                        }
                    }
                }, "melt-output")
                    .apply { isDaemon = true }
            // Started only after fd 1 and fd 2 point at the pipe.
            pump.start()
            return MeltOutputCapture(
                savedOut = savedOut,
                savedErr = savedErr,
                readSide = readSide,
                writeSide = writeSide,
                pump = pump,
            )
        }
    }
}
