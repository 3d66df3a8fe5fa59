package com.selrador.tree.n.back.training.presentation.view.training

/**
 * What the ready countdown shows: the count before the first round.
 */
data class ReadyParameter(val text: String)
