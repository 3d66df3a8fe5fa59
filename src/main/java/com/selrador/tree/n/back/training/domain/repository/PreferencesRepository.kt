/*
 * App flags and settings. Suspending getters give one current value, the Flow getters give a
 * stream of values, and each put function stores one setting.
 */
package com.selrador.tree.n.back.training.domain.repository

import kotlinx.coroutines.flow.Flow

interface PreferencesRepository {
    suspend fun getFirstTime(): Boolean
    suspend fun putIsFirstTime(isFirstTime: Boolean)
    fun newbieTooltip(): Flow<Boolean>
    suspend fun putNewbieTooltip(newbieTooltip: Boolean)
    suspend fun getRemoveAdsPurchased(): Boolean
    suspend fun putRemoveAdsPurchased(removeAdsPurchased: Boolean)
    suspend fun getSortBy(): Int
    suspend fun putSortBy(sortBy: Int)
    fun getMuted(): Flow<Boolean>
    suspend fun putMuted(muted: Boolean)
}
