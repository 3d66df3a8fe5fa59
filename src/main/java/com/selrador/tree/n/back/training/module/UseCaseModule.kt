/*
 * Provides the use cases that need a repository plus a CoroutineDispatcher. None of them is
 * scoped, so each injection builds a new use case, while the repository passed in is the shared
 * singleton bound in RepositoryModule. The dispatcher comes from a binding for the plain
 * CoroutineDispatcher type, so all of these use cases receive the same kind of dispatcher.
 */
package com.selrador.tree.n.back.training.module

import com.selrador.tree.n.back.training.domain.repository.OptionRepository
import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository
import com.selrador.tree.n.back.training.domain.repository.RankingRepository
import com.selrador.tree.n.back.training.domain.repository.RecordRepository
import com.selrador.tree.n.back.training.domain.use_case.option.GetOptionUseCase
import com.selrador.tree.n.back.training.domain.use_case.preferences.GetFirstTimeUseCase
import com.selrador.tree.n.back.training.domain.use_case.ranking.CheckRankingUseCase
import com.selrador.tree.n.back.training.domain.use_case.ranking.GetRankingsUseCase
import com.selrador.tree.n.back.training.domain.use_case.record.GetRecordsUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {
    @Provides
    fun providesCheckRankingUseCase(
        repository: RankingRepository,
        coroutineDispatcher: CoroutineDispatcher
    ) = CheckRankingUseCase(repository, coroutineDispatcher)

    @Provides
    fun providesGetFirstTimeUseCase(
        repository: PreferencesRepository,
        coroutineDispatcher: CoroutineDispatcher
    ) = GetFirstTimeUseCase(repository, coroutineDispatcher)

    @Provides
    fun providesGetOptionUseCase(
        repository: OptionRepository,
        coroutineDispatcher: CoroutineDispatcher
    ) = GetOptionUseCase(repository, coroutineDispatcher)

    @Provides
    fun providesGetRankingsUseCase(
        repository: RankingRepository,
        coroutineDispatcher: CoroutineDispatcher
    ) = GetRankingsUseCase(repository, coroutineDispatcher)

    @Provides
    fun providesGetRecordsUseCase(
        repository: RecordRepository,
        coroutineDispatcher: CoroutineDispatcher
    ) = GetRecordsUseCase(repository, coroutineDispatcher)
}
