/*
 * Empty Dagger module that pulls in FirebaseModule's bindings by listing it under includes.
 */
package com.selrador.tree.n.back.training.module;

import dagger.Module;

@Module(
    includes = FirebaseModule.class
)
public final class HiltWrapper_FirebaseModule {
}
