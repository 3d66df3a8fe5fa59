/*
 * Small helpers for slider value conversion, quarter division, the version name and sharing the
 * app's store page.
 */
package com.selrador.tree.n.back.training.presentation.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlin.math.roundToInt

/**
 * Slider values are floats while options are ints.
 */
fun Int.getFloat(): Float = toFloat()

/**
 * Rounds to the nearest integer, so 2.5 becomes 3 and 2.4 becomes 2.
 */
fun Float.getInt(): Int = roundToInt()

/**
 * A quarter of value; for example, 1,000 ms gives 250 ms.
 */
fun getQuarter(value: Long): Long = value / 4L

/**
 * Falls back to an empty string when versionName is null.
 */
fun Context.getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()

/**
 * Opens the share sheet with the app's store link.
 */
fun Activity.shareApplication() {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
    }

    startActivity(Intent.createChooser(intent, null))
}
