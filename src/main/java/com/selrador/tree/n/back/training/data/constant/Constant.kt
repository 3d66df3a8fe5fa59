/*
 * Internal constants for the data package and an Int-to-Long conversion helper.
 */
package com.selrador.tree.n.back.training.data.constant

internal const val BLANK = ""
internal const val PACKAGE_NAME = "com.selrador.tree.n.back.training.data"

internal val Int.long: Long
    get() = toLong()
