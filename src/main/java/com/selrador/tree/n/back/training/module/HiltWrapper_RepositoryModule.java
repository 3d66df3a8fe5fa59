/*
 * Empty Dagger module that brings RepositoryModule's bindings in through its includes attribute.
 */
package com.selrador.tree.n.back.training.module;

import dagger.Module;

@Module(
    includes = RepositoryModule.class
)
public final class HiltWrapper_RepositoryModule {
}
