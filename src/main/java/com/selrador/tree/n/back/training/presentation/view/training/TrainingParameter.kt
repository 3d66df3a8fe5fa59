/*
 * Pairs an enabled flag with a visible flag as one value.
 */
package com.selrador.tree.n.back.training.presentation.view.training

data class TrainingParameter(val enabled: Boolean, val visible: Boolean)
