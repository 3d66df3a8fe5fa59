/*
 * Stores the first-time flag through PreferencesRepository, the write counterpart of
 * GetFirstTimeUseCase; the dispatcher is only passed on to the CoroutineUseCase base.
 */
package com.selrador.tree.n.back.training.domain.use_case.preferences

import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository
import com.selrador.tree.n.back.training.domain.use_case.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class PutIsFirstTimeUseCase @Inject constructor(
    private val repository: PreferencesRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<PutIsFirstTimeUseCase.Parameter, Unit>(coroutineDispatcher) {
    data class Parameter(val isFirstTime: Boolean)

    /**
     * Unwraps the Boolean and passes it on; repository errors are not caught here.
     */
    override suspend fun execute(parameter: Parameter) {
        repository.putIsFirstTime(parameter.isFirstTime)
    }
}
