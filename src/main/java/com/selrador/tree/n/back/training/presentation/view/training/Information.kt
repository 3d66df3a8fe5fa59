/*
 * Plain data types that nest into one Information value: Local holds the mode and n, and
 * TrainingConfiguration wraps a TrainingUnit with the duration, speed mode flag, interval,
 * per-session scores and score type. TrainingViewModel builds one with zero elapsed time when it
 * is created and builds it again with the real time when the session ends.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import androidx.annotation.StringRes
import com.selrador.tree.n.back.training.presentation.R

/**
 * What the ranking form shows of a finished session: its mode and n, and its metrics and result.
 */
data class Information(
    val local: Local,
    val trainingConfiguration: TrainingConfiguration
)

data class Local(
    val mode: Mode,
    val nBack: Int
)

/**
 * The app trains one mode, N-back, which always has an n.
 */
enum class Mode(@StringRes val displayNameRes: Int?, val hasBack: Boolean) {
    /**
     * The only constant, so every Local built by TrainingViewModel uses it.
     */
    NBack(R.string.back, true)
}

data class TrainingConfiguration(val trainingUnit: TrainingUnit)

/**
 * automaticProgression is speed mode: an answer moves to the next round at once.
 */
data class TrainingUnit(
    val duration: Duration,
    val automaticProgression: Boolean,
    val interval: Interval,
    val resultList: List<TrainingResult>,
    val scoreType: ScoreType
)

/**
 * The session's elapsed time, shown in its time unit with one decimal, e.g. "42.5".
 */
data class Duration(
    val elapsedTime: Long,
    val timeUnit: TimeUnit
) {
    /**
     * Divides by the unit's milliseconds as a double, so 42_500 ms in seconds gives 42.5.
     * String.format uses the default locale, so some locales show a comma instead of a point.
     */
    override fun toString() = "%.1f".format(elapsedTime / timeUnit.milliseconds.toDouble())
}

enum class TimeUnit(@StringRes val displayNameRes: Int?, val milliseconds: Long) {
    /**
     * 1_000 ms per second is the divisor Duration uses.
     */
    Seconds(R.string.seconds, 1_000L)
}

/**
 * How long a number is shown. No string names a speed's value, so its display name is null and the
 * form skips the row.
 */
data class Interval(@StringRes val displayNameRes: Int?)

/**
 * Correct answers of one session.
 */
data class TrainingResult(val score: Int)

/**
 * A score counts out of the rounds that have a solution (rounds - n).
 */
data class ScoreType(val outOf: Int)
