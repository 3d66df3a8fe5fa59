/*
 * Keeps small user flags and settings in Preferences DataStore. read maps the data stream to one
 * key, with a default for a key that has never been written, and write edits only that key. The
 * get functions take the current value once with first(), while newbieTooltip and getMuted return
 * the live stream so callers see later writes.
 */
package com.selrador.tree.n.back.training.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.selrador.tree.n.back.training.domain.model.SortBy
import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PreferencesRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : PreferencesRepository {
    /**
     * An absent key yields the default, so isFirstTime, for example, reads true until something
     * writes false.
     */
    private fun <T> read(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
        dataStore.data.map { it[key] ?: defaultValue }

    private suspend fun <T> write(key: Preferences.Key<T>, value: T) {
        // edit applies the change atomically and suspends until it has been written.
        dataStore.edit { it[key] = value }
    }

    override suspend fun getFirstTime() = read(Key.isFirstTime, true).first()

    override suspend fun putIsFirstTime(isFirstTime: Boolean) = write(Key.isFirstTime, isFirstTime)

    override fun newbieTooltip() = read(Key.newbieTooltip, true)

    override suspend fun putNewbieTooltip(newbieTooltip: Boolean) = write(Key.newbieTooltip, newbieTooltip)

    override suspend fun getRemoveAdsPurchased() = read(Key.removeAdsPurchased, false).first()

    override suspend fun putRemoveAdsPurchased(removeAdsPurchased: Boolean) = write(Key.removeAdsPurchased, removeAdsPurchased)

    /**
     * Stored as the int value. SortBy.from turns anything other than 1 back into Newest.
     */
    override suspend fun getSortBy() = read(Key.sortBy, SortBy.Newest.value).first()

    override suspend fun putSortBy(sortBy: Int) = write(Key.sortBy, sortBy)

    override fun getMuted() = read(Key.muted, false)

    override suspend fun putMuted(muted: Boolean) = write(Key.muted, muted)

    private object Key {
        val isFirstTime = booleanPreferencesKey("is_first_time")
        val newbieTooltip = booleanPreferencesKey("newbie_tooltip")
        val removeAdsPurchased = booleanPreferencesKey("remove_ads_purchased")
        val sortBy = intPreferencesKey("sort_by")
        val muted = booleanPreferencesKey("muted")
    }
}
