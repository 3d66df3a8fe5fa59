/*
 * Anonymous sign-in contract that reports a user id or an exception through callbacks.
 */
package com.selrador.tree.n.back.training.presentation.delegate.firebase

interface FirebaseAuthDelegate {
    fun signInAnonymously(
        onSuccess: (userId: String) -> Unit,
        onFailure: (e: Exception) -> Unit
    )
}
