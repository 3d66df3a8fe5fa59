/*
 * Gives Dagger the default CoroutineDispatcher that CoroutineDispatcherModule provides. The
 * factory has no dependencies, so create always returns the same holder instance. Each get call
 * asks the module's singleton INSTANCE again, and checkNotNullFromProvides rejects a null result.
 */
package com.selrador.tree.n.back.training.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatcherModule_ProvidesDefaultCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultCoroutineDispatcher();
  }

  public static CoroutineDispatcherModule_ProvidesDefaultCoroutineDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDefaultCoroutineDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutineDispatcherModule.INSTANCE.providesDefaultCoroutineDispatcher());
  }

  /**
   * The nested holder class keeps the shared factory from being built until create first touches
   * it; class initialization guarantees that happens once.
   */
  private static final class InstanceHolder {
    private static final CoroutineDispatcherModule_ProvidesDefaultCoroutineDispatcherFactory INSTANCE = new CoroutineDispatcherModule_ProvidesDefaultCoroutineDispatcherFactory();
  }
}
