package com.valnezo.pnp.network

import timber.log.Timber
import java.util.LinkedList

/**
 * A circular FIFO queue.
 * When a new element is added, if the queue is full, returns the head and removes it.
 *
 * @param <E> the type of elements held in this collection
 */
internal class CircularQueue<E>(private val maxSize: Int) {

    private val queue: LinkedList<E> = LinkedList()

    fun rotate(element: E): E? {
        checkConsistency()
        queue.offer(element)
        // Offering before polling keeps the size at most maxSize. With maxSize 2 and [a, b],
        // rotate(c) returns a and leaves [b, c]. With maxSize 0, every element is returned
        // straight back.
        val head = if (queue.size > maxSize) queue.poll() else null
        checkConsistency()
        return head
    }

    private fun checkConsistency() {
        if (queue.size > maxSize) {
            Timber.e(
                IllegalStateException("queue.size (${queue.size}) > maxSize ($maxSize)"),
                "Inconsistent queue.")
        }
    }

    fun clear() {
        queue.clear()
    }

    /**
     * Returns a copy, so callers can read it while the queue keeps changing.
     */
    fun snapshot(): List<E> = queue.toList()
}
