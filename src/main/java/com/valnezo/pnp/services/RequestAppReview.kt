/*
 * Abstracts a suspending in-app review request that reports REQUESTED or NOT_REQUESTED, and NoOp
 * always reports NOT_REQUESTED.
 */
package com.valnezo.pnp.services

interface RequestAppReview {

    suspend operator fun invoke(): Result

    enum class Result {
        REQUESTED,
        NOT_REQUESTED
    }

    object NoOp : RequestAppReview {
        override suspend operator fun invoke(): Result {
            return Result.NOT_REQUESTED
        }
    }
}
