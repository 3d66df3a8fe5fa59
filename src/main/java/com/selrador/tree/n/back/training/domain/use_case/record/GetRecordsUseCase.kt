/*
 * Exposes the repository's stream of all records as a FlowUseCase that takes no input.
 */
package com.selrador.tree.n.back.training.domain.use_case.record

import com.selrador.tree.n.back.training.domain.model.Record
import com.selrador.tree.n.back.training.domain.repository.RecordRepository
import com.selrador.tree.n.back.training.domain.use_case.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetRecordsUseCase @Inject constructor(
    private val repository: RecordRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<Record>>(coroutineDispatcher) {
    /**
     * Returns the repository's Flow unchanged, so each emission is whatever list the repository
     * publishes; callers pass Unit as the parameter.
     */
    override fun execute(parameter: Unit): Flow<List<Record>> {
        return repository.getRecords()
    }
}
