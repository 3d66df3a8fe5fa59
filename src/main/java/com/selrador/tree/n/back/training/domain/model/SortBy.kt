/*
 * Order for the record list, stored as an int. from maps 1 to Oldest and every other value,
 * unknown ones included, to Newest.
 */
package com.selrador.tree.n.back.training.domain.model

sealed class SortBy(val value: Int) {
    object Newest : SortBy(0)
    object Oldest : SortBy(1)

    companion object {
        fun from(value: Int): SortBy = if (value == Oldest.value) Oldest else Newest
    }
}
