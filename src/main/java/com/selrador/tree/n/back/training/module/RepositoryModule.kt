/*
 * Binds each domain repository interface to its implementation in the singleton component. With
 * @Binds, no factory code is written here: the implementation's injectable constructor builds it.
 * @Singleton makes the whole app share one instance of each, so every PreferencesRepository user,
 * for example, reads DataStore through the same object.
 */
package com.selrador.tree.n.back.training.module

import com.selrador.tree.n.back.training.data.repository.OptionRepositoryImpl
import com.selrador.tree.n.back.training.data.repository.PreferencesRepositoryImpl
import com.selrador.tree.n.back.training.data.repository.RankingRepositoryImpl
import com.selrador.tree.n.back.training.data.repository.RecordRepositoryImpl
import com.selrador.tree.n.back.training.domain.repository.OptionRepository
import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository
import com.selrador.tree.n.back.training.domain.repository.RankingRepository
import com.selrador.tree.n.back.training.domain.repository.RecordRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    @Singleton
    abstract fun bindsOptionRepository(repository: OptionRepositoryImpl): OptionRepository

    @Binds
    @Singleton
    abstract fun bindsPreferencesRepository(repository: PreferencesRepositoryImpl): PreferencesRepository

    @Binds
    @Singleton
    abstract fun bindsRankingRepository(repository: RankingRepositoryImpl): RankingRepository

    @Binds
    @Singleton
    abstract fun bindsRecordRepository(repository: RecordRepositoryImpl): RecordRepository
}
