/*
 * Records the remove-ads purchase flag through PreferencesRepository, the write side of
 * GetRemoveAdsPurchased; the dispatcher is only passed on to the CoroutineUseCase base.
 */
package com.selrador.tree.n.back.training.domain.use_case.preferences

import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository
import com.selrador.tree.n.back.training.domain.use_case.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class PutRemoveAdsPurchasedUseCase @Inject constructor(
    private val repository: PreferencesRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<PutRemoveAdsPurchasedUseCase.Parameter, Unit>(coroutineDispatcher) {
    data class Parameter(val removeAdsPurchased: Boolean)

    /**
     * Unwraps Parameter and writes the Boolean unchanged; repository errors propagate to the
     * caller.
     */
    override suspend fun execute(parameter: Parameter) {
        repository.putRemoveAdsPurchased(parameter.removeAdsPurchased)
    }
}
