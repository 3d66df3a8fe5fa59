/*
 * Empty Dagger module that brings in all of DataSourceModule's bindings through includes.
 */
package com.selrador.tree.n.back.training.module;

import dagger.Module;

@Module(
    includes = DataSourceModule.class
)
public final class HiltWrapper_DataSourceModule {
}
