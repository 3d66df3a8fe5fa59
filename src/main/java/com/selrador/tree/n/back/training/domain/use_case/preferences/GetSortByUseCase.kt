/*
 * Reads the stored sort-by value once from PreferencesRepository as a plain Int, with no mapping
 * or range check here; the dispatcher only goes to the CoroutineUseCase base.
 */
package com.selrador.tree.n.back.training.domain.use_case.preferences

import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository
import com.selrador.tree.n.back.training.domain.use_case.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetSortByUseCase @Inject constructor(
    private val repository: PreferencesRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Int>(coroutineDispatcher) {
    override suspend fun execute(parameter: Unit): Int = repository.getSortBy()
}
