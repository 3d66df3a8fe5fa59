/*
 * Exposes the newbie tooltip preference as a Flow of Boolean, taking no input and returning the
 * repository's flow unchanged; the dispatcher only goes to the FlowUseCase base.
 */
package com.selrador.tree.n.back.training.domain.use_case.preferences

import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository
import com.selrador.tree.n.back.training.domain.use_case.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetNewbieTooltipUseCase @Inject constructor(
    private val repository: PreferencesRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean>(coroutineDispatcher) {
    override fun execute(parameter: Unit): Flow<Boolean> = repository.newbieTooltip()
}
