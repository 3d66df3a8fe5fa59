/*
 * Pairs n and a number list with Compose state: a writable round counter and a read-only
 * visibility flag.
 */
package com.selrador.tree.n.back.training.presentation.model

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

data class NewbieHelperState(
    val n: Int,
    val numbers: List<Int>,
    val round: MutableIntState,
    val visible: State<Boolean>
)
