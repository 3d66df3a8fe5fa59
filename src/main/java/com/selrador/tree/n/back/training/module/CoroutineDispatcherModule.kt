package com.selrador.tree.n.back.training.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides the three standard kotlinx dispatchers. They are unscoped, but each call returns the
 * same shared library object.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoroutineDispatcherModule {
    @Provides
    fun providesDefaultCoroutineDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    @Provides
    fun providesIOCoroutineDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Provides
    fun providesMainCoroutineDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }
}
