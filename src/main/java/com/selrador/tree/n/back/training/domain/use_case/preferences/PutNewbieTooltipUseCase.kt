/*
 * Stores the newbie tooltip flag through PreferencesRepository, the write side of
 * GetNewbieTooltipUseCase; unlike the other put use cases it takes the raw Boolean rather than a
 * Parameter wrapper.
 */
package com.selrador.tree.n.back.training.domain.use_case.preferences

import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository
import com.selrador.tree.n.back.training.domain.use_case.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class PutNewbieTooltipUseCase @Inject constructor(
    private val repository: PreferencesRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Boolean, Unit>(coroutineDispatcher) {
    override suspend fun execute(parameter: Boolean) {
        repository.putNewbieTooltip(parameter)
    }
}
