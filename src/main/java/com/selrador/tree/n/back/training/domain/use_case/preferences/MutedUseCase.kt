/*
 * Pairs a read and a write of the muted preference: invoke returns the repository's Boolean flow
 * and put stores a new value, both delegating to PreferencesRepository without a dispatcher.
 */
package com.selrador.tree.n.back.training.domain.use_case.preferences

import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository
import com.selrador.tree.n.back.training.domain.use_case.PreferenceFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MutedUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : PreferenceFlowUseCase<Boolean>() {
    override fun invoke(): Flow<Boolean> = preferencesRepository.getMuted()

    override suspend fun put(value: Boolean) {
        preferencesRepository.putMuted(value)
    }
}
