/*
 * Supplies TrainingViewModel's key-set entry through one shared factory instance. get and provide
 * both delegate to KeyModule.provide, which returns true.
 */
package com.selrador.tree.n.back.training.presentation.viewmodel;

import dagger.internal.Factory;

public final class TrainingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrainingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrainingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first use, so INSTANCE is created the first time create()
   * runs.
   */
  private static final class InstanceHolder {
    private static final TrainingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrainingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
