/*
 * Writes a new Option through OptionRepository; callers wrap it in Parameter, and the dispatcher
 * is only passed on to the CoroutineUseCase base.
 */
package com.selrador.tree.n.back.training.domain.use_case.option

import com.selrador.tree.n.back.training.domain.model.Option
import com.selrador.tree.n.back.training.domain.repository.OptionRepository
import com.selrador.tree.n.back.training.domain.use_case.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateOptionUseCase @Inject constructor(
    private val repository: OptionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UpdateOptionUseCase.Parameter, Unit>(coroutineDispatcher) {
    data class Parameter(val option: Option)

    /**
     * Yields Unit once the repository update returns; nothing here catches its errors.
     */
    override suspend fun execute(parameter: Parameter) {
        repository.update(parameter.option)
    }

}
