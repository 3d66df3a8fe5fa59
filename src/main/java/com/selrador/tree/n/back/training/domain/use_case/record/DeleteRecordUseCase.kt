/*
 * Deletes one Record through the injected RecordRepository; callers wrap the record in Parameter
 * and the dispatcher goes to the CoroutineUseCase base.
 */
package com.selrador.tree.n.back.training.domain.use_case.record

import com.selrador.tree.n.back.training.domain.model.Record
import com.selrador.tree.n.back.training.domain.repository.RecordRepository
import com.selrador.tree.n.back.training.domain.use_case.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DeleteRecordUseCase @Inject constructor(
    private val repository: RecordRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<DeleteRecordUseCase.Parameter, Unit>(coroutineDispatcher) {
    data class Parameter(
        val record: Record
    )

    override suspend fun execute(parameter: Parameter) {
        repository.delete(parameter.record)
    }
}
