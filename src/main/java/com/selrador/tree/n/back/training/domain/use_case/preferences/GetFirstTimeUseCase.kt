/*
 * Reads the first-time flag once from PreferencesRepository as a Boolean, with no input; the
 * dispatcher is only passed on to the CoroutineUseCase base.
 */
package com.selrador.tree.n.back.training.domain.use_case.preferences

import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository
import com.selrador.tree.n.back.training.domain.use_case.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetFirstTimeUseCase @Inject constructor(
    private val repository: PreferencesRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {
    override suspend fun execute(parameter: Unit): Boolean = repository.getFirstTime()
}
