/*
 * Reads the stored remove-ads purchase flag once from PreferencesRepository as a Boolean; the
 * dispatcher is only passed on to the CoroutineUseCase base.
 */
package com.selrador.tree.n.back.training.domain.use_case.preferences

import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository
import com.selrador.tree.n.back.training.domain.use_case.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetRemoveAdsPurchased @Inject constructor(
    private val repository: PreferencesRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {
    /**
     * The input is Unit, so the result comes from the repository alone.
     */
    override suspend fun execute(parameter: Unit): Boolean {
        return repository.getRemoveAdsPurchased()
    }
}
