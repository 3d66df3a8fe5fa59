/*
 * Gives Dagger the FirebaseFirestore instance that FirebaseModule provides. The factory has no
 * inputs, so create returns one shared factory. get and providesFirebaseFirestore both forward to
 * the module's singleton INSTANCE, and checkNotNullFromProvides makes a null result throw.
 */
package com.selrador.tree.n.back.training.module;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvidesFirebaseFirestoreFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return providesFirebaseFirestore();
  }

  public static FirebaseModule_ProvidesFirebaseFirestoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore providesFirebaseFirestore() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.providesFirebaseFirestore());
  }

  /**
   * The holder class delays creating the shared factory until first use, and class initialization
   * ensures it is created exactly once.
   */
  private static final class InstanceHolder {
    private static final FirebaseModule_ProvidesFirebaseFirestoreFactory INSTANCE = new FirebaseModule_ProvidesFirebaseFirestoreFactory();
  }
}
