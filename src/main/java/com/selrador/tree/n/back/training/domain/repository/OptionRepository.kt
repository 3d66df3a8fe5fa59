/*
 * Source of the training options as a stream, plus the way to save changed options.
 */
package com.selrador.tree.n.back.training.domain.repository

import com.selrador.tree.n.back.training.domain.model.Option
import kotlinx.coroutines.flow.Flow

interface OptionRepository {
    fun option(): Flow<Option>
    suspend fun update(option: Option)
}
