/*
 * Gives Context a shared Preferences DataStore and an adFree Flow built by Preference.AdFree for
 * that context.
 */
package wing.tree.core.extension

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import wing.tree.core.data.store.Preference

/**
 * The store's file name is the qualified name of Preferences, taken from KClass.key.
 */
val Context.preferencesDataStore: DataStore<Preferences> by preferencesDataStore(name = Preferences::class.key)

val Context.adFree: Flow<Boolean>
    get() = Preference.AdFree(this)
