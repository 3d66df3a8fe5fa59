/*
 * Asks Play for the in-app rating flow and, once that request completes, shows it over the given
 * activity; failures are only logged.
 */
package com.selrador.tree.n.back.training.presentation.util

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

/**
 * The Play in-app review: asks for a review flow and launches it over the activity.
 */
object Review {
    fun launchReviewFlow(activity: Activity) {
        val reviewManager = ReviewManagerFactory.create(activity)

        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The result of this launch is not awaited, so nothing runs after the flow closes.
                reviewManager.launchReviewFlow(activity, task.result)
            } else {
                Timber.e(task.exception)
            }
        }
    }
}
