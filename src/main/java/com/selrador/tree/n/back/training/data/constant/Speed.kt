/*
 * Holds the default speed setting, 3, as a compile-time constant.
 */
package com.selrador.tree.n.back.training.data.constant

object Speed {
    const val DEFAULT: Int = 3
}
