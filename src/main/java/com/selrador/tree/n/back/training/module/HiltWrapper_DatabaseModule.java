/*
 * Empty Dagger module whose includes attribute adds DatabaseModule's bindings wherever this module
 * is installed.
 */
package com.selrador.tree.n.back.training.module;

import dagger.Module;

@Module(
    includes = DatabaseModule.class
)
public final class HiltWrapper_DatabaseModule {
}
