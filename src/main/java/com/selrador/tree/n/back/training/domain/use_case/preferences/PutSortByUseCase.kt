/*
 * Saves a sort choice, given as a plain Int, by passing it straight to the preferences repository.
 * Nothing here checks its range. The dispatcher is only handed on to CoroutineUseCase.
 */
package com.selrador.tree.n.back.training.domain.use_case.preferences

import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository
import com.selrador.tree.n.back.training.domain.use_case.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class PutSortByUseCase @Inject constructor(
    private val repository: PreferencesRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<PutSortByUseCase.Parameter, Unit>(coroutineDispatcher) {
    /**
     * The expression body makes this override return whatever putSortBy returns, so the caller
     * gets no value back.
     */
    override suspend fun execute(parameter: Parameter) = repository.putSortBy(parameter.sortBy)

    data class Parameter(val sortBy: Int)
}
