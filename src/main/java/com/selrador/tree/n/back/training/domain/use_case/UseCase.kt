/*
 * Base classes that run use-case logic on a chosen dispatcher. CoroutineUseCase switches context
 * for one suspending call. FlowUseCase moves the flow's upstream work onto the dispatcher, while
 * collection stays in the caller's context. PreferenceFlowUseCase pairs a stream with a setter.
 */
package com.selrador.tree.n.back.training.domain.use_case

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

abstract class CoroutineUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {
    suspend operator fun invoke(parameter: P): R = withContext(coroutineDispatcher) {
        execute(parameter)
    }

    protected abstract suspend fun execute(parameter: P): R
}

abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {
    operator fun invoke(parameter: P): Flow<R> = execute(parameter).flowOn(coroutineDispatcher)

    protected abstract fun execute(parameter: P): Flow<R>
}

abstract class PreferenceFlowUseCase<T> {
    abstract operator fun invoke(): Flow<T>
    abstract suspend fun put(value: T)
}
