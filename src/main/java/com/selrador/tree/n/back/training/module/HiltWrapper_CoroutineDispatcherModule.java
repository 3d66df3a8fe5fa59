/*
 * Empty Dagger module that carries CoroutineDispatcherModule's bindings along through includes.
 */
package com.selrador.tree.n.back.training.module;

import dagger.Module;

@Module(
    includes = CoroutineDispatcherModule.class
)
public final class HiltWrapper_CoroutineDispatcherModule {
}
