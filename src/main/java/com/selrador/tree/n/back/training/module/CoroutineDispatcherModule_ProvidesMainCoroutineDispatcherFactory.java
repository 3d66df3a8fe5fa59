/*
 * Gives Dagger the main CoroutineDispatcher from CoroutineDispatcherModule. Because the factory
 * holds no providers, create returns a single shared instance. get calls the module's singleton
 * INSTANCE each time, and checkNotNullFromProvides fails fast if the result is null.
 */
package com.selrador.tree.n.back.training.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatcherModule_ProvidesMainCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainCoroutineDispatcher();
  }

  public static CoroutineDispatcherModule_ProvidesMainCoroutineDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainCoroutineDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutineDispatcherModule.INSTANCE.providesMainCoroutineDispatcher());
  }

  /**
   * Holder pattern: INSTANCE is built when this class is first initialized, which happens once, on
   * the first create call.
   */
  private static final class InstanceHolder {
    private static final CoroutineDispatcherModule_ProvidesMainCoroutineDispatcherFactory INSTANCE = new CoroutineDispatcherModule_ProvidesMainCoroutineDispatcherFactory();
  }
}
