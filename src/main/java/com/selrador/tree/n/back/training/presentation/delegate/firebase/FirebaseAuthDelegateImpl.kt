/*
 * Signs in anonymously with Firebase Authentication, reusing any user who is already signed in. An
 * existing user's id is delivered synchronously. A fresh sign-in reports later through the task's
 * completion listener, so callers must not assume the callback has run when the method returns.
 */
package com.selrador.tree.n.back.training.presentation.delegate.firebase

import com.google.firebase.auth.FirebaseAuth

class FirebaseAuthDelegateImpl : FirebaseAuthDelegate {
    override fun signInAnonymously(
        onSuccess: (userId: String) -> Unit,
        onFailure: (e: Exception) -> Unit
    ) {
        val firebaseAuth = FirebaseAuth.getInstance()
        val currentUser = firebaseAuth.currentUser

        if (currentUser != null) {
            onSuccess(currentUser.uid)
        } else {
            firebaseAuth.signInAnonymously()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Even after a successful task, the uid is read back from the auth
                        // instance. If it is absent, onFailure receives a NullPointerException.
                        val uid = firebaseAuth.currentUser?.uid

                        if (uid != null) {
                            onSuccess(uid)
                        } else {
                            onFailure(
                                NullPointerException(
                                    "firebaseAuth.currentUser?.uid :" +
                                            "${firebaseAuth.currentUser?.uid}"
                                )
                            )
                        }
                    } else {
                        // A failed task that carries no exception still reaches onFailure, wrapped
                        // as a NullPointerException.
                        onFailure(
                            task.exception ?: NullPointerException(
                                "task.exception :" +
                                        "${task.exception}"
                            )
                        )
                    }
                }
        }
    }
}
