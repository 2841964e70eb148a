/*
 * Asks Google Play to show its in-app review dialog from a fragment and reports whether the
 * attempt went through. invoke first requests a ReviewInfo and then launches the review flow with
 * it. Each Play Task becomes a suspending call that resumes with a Success or a Failure. Any
 * failure, or a fragment that has lost its activity, gives NOT_REQUESTED.
 */
package com.valnezo.pnp.services

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.services.RequestAppReview.Result.NOT_REQUESTED
import com.valnezo.pnp.services.RequestAppReview.Result.REQUESTED
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class GoogleRequestAppReview(
    private val fragment: Fragment
) : RequestAppReview {

    override suspend operator fun invoke(): RequestAppReview.Result {
        // requireContext throws if the fragment is not attached, so invoke must run while it is.
        val manager = ReviewManagerFactory.create(fragment.requireContext())
        return when (val result: com.natpryce.Result<ReviewInfo, Unit> = requestReviewFlow(manager)) {
            is Success -> {
                // The activity is read after the first suspension because the fragment may have
                // detached in the meantime.
                val activity = fragment.activity ?: return NOT_REQUESTED
                // REQUESTED only means the launch task succeeded, because Play does not reveal
                // whether the dialog was shown.
                when (launchReviewFlow(manager, activity = activity, reviewInfo = result.value)) {
                    is Success<Unit> -> REQUESTED
                    is Failure<Unit> -> NOT_REQUESTED
                }
            }
            is Failure -> NOT_REQUESTED
        }
    }

    private suspend fun requestReviewFlow(manager: ReviewManager): com.natpryce.Result<ReviewInfo, Unit> {
        // If the coroutine is cancelled first, the Play task keeps running and its later result is
        // ignored.
        return suspendCancellableCoroutine { continuation ->
            manager.requestReviewFlow().addOnCompleteListener { task ->
                continuation.resume(
                    if (task.isSuccessful) {
                        Success(task.result)
                    } else {
                        Failure(Unit)
                    }
                )
            }
        }
    }

    private suspend fun launchReviewFlow(
        manager: ReviewManager,
        activity: Activity,
        reviewInfo: ReviewInfo
    ): com.natpryce.Result<Unit, Unit> {
        return suspendCancellableCoroutine { continuation ->
            manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { task ->
                continuation.resume(
                    if (task.isSuccessful) {
                        Success(Unit)
                    } else {
                        Failure(Unit)
                    }
                )
            }
        }
    }
}
