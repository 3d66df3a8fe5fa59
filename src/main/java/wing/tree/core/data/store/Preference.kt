/*
 * Typed DataStore preferences: invoking one with a Context gives a Flow of its value, and put
 * writes through a suspending edit under the object's own key.
 */
package wing.tree.core.data.store

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import wing.tree.core.extension.key
import wing.tree.core.extension.preferencesDataStore

sealed interface Preference<T: Any>: (Context) -> Flow<T?> {
    val key: Preferences.Key<T>

    suspend fun put(context: Context, value: T)

    data object AdFree: Preference<Boolean> {
        override val key = booleanPreferencesKey(AdFree::class.key)
        // Unset keys read as false, so this flow never emits null.
        override fun invoke(context: Context) = context.preferencesDataStore.data.map { prefs ->
            prefs[key] ?: false
        }

        override suspend fun put(context: Context, value: Boolean) {
            // edit suspends until the change is written.
            context.preferencesDataStore.edit { prefs ->
                prefs[key] = value
            }
        }
    }

    /**
     * Enum values are stored under a String key, so implementers convert to and from text.
     */
    interface Enum<T: kotlin.Enum<*>>: (Context) -> Flow<T?> {
        val key: Preferences.Key<String>

        suspend fun put(context: Context, value: T)
    }
}
