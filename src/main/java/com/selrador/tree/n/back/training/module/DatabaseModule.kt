/*
 * Provides the app's Database, built by Database.instance from the application Context.
 */
package com.selrador.tree.n.back.training.module

import android.content.Context
import com.selrador.tree.n.back.training.data.database.Database
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun providesDatabase(
        @ApplicationContext context: Context
    ): Database {
        // @Singleton caches this result, so instance runs once for the SingletonComponent.
        return Database.instance(context)
    }
}
