/*
 * Maps the kotlinx Default, IO and Main dispatchers onto injectable CoroutineDispatcher bindings,
 * told apart by the qualifier annotations declared below.
 */
package com.selrador.tree.n.back.training.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Qualifier

@Module
@InstallIn(SingletonComponent::class)
object CoroutineDispatcherModule {
    @DefaultDispatcher
    @Provides
    fun providesDefaultCoroutineDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    /**
     * Every injection point that asks for a plain CoroutineDispatcher, such as the record use
     * cases, gets this one; a second unqualified provider would be a duplicate binding that Dagger
     * rejects.
     */
    @Provides
    fun providesIOCoroutineDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @MainDispatcher
    @Provides
    fun providesMainCoroutineDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }
}

/**
 * The unqualified CoroutineDispatcher is Dispatchers.IO; these two name the others.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
