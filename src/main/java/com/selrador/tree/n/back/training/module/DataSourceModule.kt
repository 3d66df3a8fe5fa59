/*
 * Binds the record and ranking data-source interfaces to their Impl classes, so injecting either
 * interface yields the matching implementation.
 */
package com.selrador.tree.n.back.training.module

import com.selrador.tree.n.back.training.data.datasource.local.record.RecordDataSource
import com.selrador.tree.n.back.training.data.datasource.local.record.RecordDataSourceImpl
import com.selrador.tree.n.back.training.data.datasource.network.ranking.RankingDataSource
import com.selrador.tree.n.back.training.data.datasource.network.ranking.RankingDataSourceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DataSourceModule {
    @Binds
    @Singleton
    abstract fun bindsRecordDataSource(
        dataSource: RecordDataSourceImpl
    ): RecordDataSource

    /**
     * The ranking source follows the same rule: there is one RankingDataSourceImpl for the whole
     * SingletonComponent.
     */
    @Binds
    @Singleton
    abstract fun bindsRankingDataSource(
        dataSource: RankingDataSourceImpl
    ): RankingDataSource
}
