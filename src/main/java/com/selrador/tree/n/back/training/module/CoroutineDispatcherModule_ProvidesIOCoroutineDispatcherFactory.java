/*
 * Gives Dagger the IO CoroutineDispatcher from CoroutineDispatcherModule. The factory needs no
 * inputs, so create hands out one shared instance. Every get forwards to the module's singleton
 * INSTANCE, and checkNotNullFromProvides throws if the module returns null.
 */
package com.selrador.tree.n.back.training.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatcherModule_ProvidesIOCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIOCoroutineDispatcher();
  }

  public static CoroutineDispatcherModule_ProvidesIOCoroutineDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIOCoroutineDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutineDispatcherModule.INSTANCE.providesIOCoroutineDispatcher());
  }

  /**
   * The shared factory is created lazily, on the first create call, and only once, through JVM
   * class initialization of this holder.
   */
  private static final class InstanceHolder {
    private static final CoroutineDispatcherModule_ProvidesIOCoroutineDispatcherFactory INSTANCE = new CoroutineDispatcherModule_ProvidesIOCoroutineDispatcherFactory();
  }
}
