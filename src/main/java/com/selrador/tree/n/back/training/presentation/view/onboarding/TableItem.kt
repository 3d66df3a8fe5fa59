/*
 * Sealed set of table item kinds, each wrapping one value; Answer may be null.
 */
package com.selrador.tree.n.back.training.presentation.view.onboarding

sealed class TableItem {
    data class Round(val value: Int) : TableItem()
    data class Number(val value: Int) : TableItem()
    data class Answer(val value: Boolean?) : TableItem()
}
