/*
 * Empty Dagger module that pulls in every binding of UseCaseModule through includes.
 */
package com.selrador.tree.n.back.training.module;

import dagger.Module;

@Module(
    includes = UseCaseModule.class
)
public final class HiltWrapper_UseCaseModule {
}
