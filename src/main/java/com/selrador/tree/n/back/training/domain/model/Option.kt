/*
 * Training settings, mutable so that callers can change them before saving.
 */
package com.selrador.tree.n.back.training.domain.model

abstract class Option {
    abstract var n: Int
    abstract var rounds: Int
    abstract var speed: Int
    abstract var speedMode: Boolean
}
