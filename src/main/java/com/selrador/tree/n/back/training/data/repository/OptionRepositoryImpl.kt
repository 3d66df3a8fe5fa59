/*
 * Connects a DataStore of the stored Option type to the domain OptionRepository. Reads are a flow
 * of stored values that OptionMapper converts to domain options, and writes copy n, rounds, speed
 * and speedMode from a domain option onto the stored value.
 */
package com.selrador.tree.n.back.training.data.repository

import androidx.datastore.core.DataStore
import com.selrador.tree.n.back.training.data.datastore.option.Option
import com.selrador.tree.n.back.training.data.mapper.OptionMapper
import com.selrador.tree.n.back.training.domain.repository.OptionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.selrador.tree.n.back.training.domain.model.Option as DomainOption

class OptionRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Option>
) : OptionRepository {
    private val data = dataStore.data

    override fun option(): Flow<DomainOption> =
        data.map(OptionMapper::toDomainModel)

    override suspend fun update(option: DomainOption) {
        // updateData applies the transform to the current stored value and persists the result;
        // starting from toBuilder keeps every stored field that is not set here.
        dataStore.updateData {
            it.toBuilder()
                .setN(option.n)
                .setRounds(option.rounds)
                .setSpeed(option.speed)
                .setSpeedMode(option.speedMode)
                .build()
        }
    }
}
