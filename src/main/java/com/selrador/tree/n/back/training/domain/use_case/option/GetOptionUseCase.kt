/*
 * Exposes the stored Option as a Flow, taking no input and delegating straight to
 * OptionRepository; the injected dispatcher is only passed on to the FlowUseCase base.
 */
package com.selrador.tree.n.back.training.domain.use_case.option

import com.selrador.tree.n.back.training.domain.model.Option
import com.selrador.tree.n.back.training.domain.repository.OptionRepository
import com.selrador.tree.n.back.training.domain.use_case.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetOptionUseCase @Inject constructor(
    private val repository: OptionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Option>(coroutineDispatcher) {
    /**
     * Hands back the repository's flow unchanged.
     */
    override fun execute(parameter: Unit): Flow<Option> = repository.option()
}
