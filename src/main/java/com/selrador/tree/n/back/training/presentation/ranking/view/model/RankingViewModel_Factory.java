/*
 * Builds RankingViewModel instances from two providers. get() resolves a GetRankingsUseCase and
 * the Application, then passes them to newInstance, which calls the constructor in that order.
 * create is a static alternative to the constructor that takes the same providers.
 */
package com.selrador.tree.n.back.training.presentation.ranking.view.model;

import android.app.Application;

import com.selrador.tree.n.back.training.domain.use_case.ranking.GetRankingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingViewModel_Factory implements Factory<RankingViewModel> {
  private final Provider<GetRankingsUseCase> getRankingsUseCaseProvider;

  private final Provider<Application> applicationProvider;

  public RankingViewModel_Factory(Provider<GetRankingsUseCase> getRankingsUseCaseProvider,
      Provider<Application> applicationProvider) {
    this.getRankingsUseCaseProvider = getRankingsUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RankingViewModel get() {
    // Each call resolves both providers again and returns a new view model, so nothing is cached
    // in this factory.
    return newInstance(getRankingsUseCaseProvider.get(), applicationProvider.get());
  }

  public static RankingViewModel_Factory create(
      Provider<GetRankingsUseCase> getRankingsUseCaseProvider,
      Provider<Application> applicationProvider) {
    return new RankingViewModel_Factory(getRankingsUseCaseProvider, applicationProvider);
  }

  /**
   * The order of the parameters mirrors RankingViewModel's constructor. Because the two types
   * differ, a mismatch fails to compile.
   */
  public static RankingViewModel newInstance(GetRankingsUseCase getRankingsUseCase,
      Application application) {
    return new RankingViewModel(getRankingsUseCase, application);
  }
}
