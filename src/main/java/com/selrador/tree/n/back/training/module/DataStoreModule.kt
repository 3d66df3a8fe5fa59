/*
 * Builds two app-wide DataStore instances backed by files in app storage, one holding the typed
 * Option object read and written by OptionSerializer and one holding key-value Preferences. Each
 * store gets its own IO scope with a SupervisorJob. @Singleton matters because DataStore allows
 * only one active instance per file.
 */
package com.selrador.tree.n.back.training.module

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.selrador.tree.n.back.training.data.datastore.option.Option
import com.selrador.tree.n.back.training.data.datastore.option.OptionSerializer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {
    @Provides
    @Singleton
    fun provideOptionDataStore(
        @ApplicationContext context: Context
    ): DataStore<Option> {
        // SupervisorJob keeps one failed child coroutine from cancelling the whole scope, so the
        // store can go on serving later reads and writes.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        // No corruption handler is given here, so if OptionSerializer cannot read the file, reads
        // fail instead of resetting to a default.
        return DataStoreFactory.create(serializer = OptionSerializer, scope = scope) {
            context.dataStoreFile(fileName = OPTION_DATASTORE_FILE_NAME)
        }
    }

    @Provides
    @Singleton
    fun providePreferencesDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> {
        // A corrupt preferences file is replaced with empty preferences, which drops every stored
        // key rather than making reads fail.
        return PreferenceDataStoreFactory.create(corruptionHandler = ReplaceFileCorruptionHandler {
            emptyPreferences()
        }, scope = CoroutineScope(Dispatchers.IO + SupervisorJob()), produceFile = {
            context.preferencesDataStoreFile(PREFERENCES_DATASTORE_FILE_NAME)
        })
    }

    /**
     * These names are files under the app's datastore directory; renaming one starts from an empty
     * store and leaves the old file unused.
     */
    private const val OPTION_DATASTORE_FILE_NAME = "option.pb"
    private const val PREFERENCES_DATASTORE_FILE_NAME = "preferences.pb"
}
