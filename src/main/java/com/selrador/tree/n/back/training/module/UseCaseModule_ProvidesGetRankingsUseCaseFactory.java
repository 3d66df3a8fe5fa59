/*
 * Supplies GetRankingsUseCase to Dagger by calling UseCaseModule with a RankingRepository and a
 * CoroutineDispatcher taken from separate providers. create is called once to keep the providers,
 * and get resolves both on every request before delegating to the static
 * providesGetRankingsUseCase. That static method also serves code holding ready values.
 */
package com.selrador.tree.n.back.training.module;

import com.selrador.tree.n.back.training.domain.repository.RankingRepository;
import com.selrador.tree.n.back.training.domain.use_case.ranking.GetRankingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseModule_ProvidesGetRankingsUseCaseFactory implements Factory<GetRankingsUseCase> {
  private final Provider<RankingRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public UseCaseModule_ProvidesGetRankingsUseCaseFactory(
      Provider<RankingRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetRankingsUseCase get() {
    return providesGetRankingsUseCase(repositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static UseCaseModule_ProvidesGetRankingsUseCaseFactory create(
      Provider<RankingRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new UseCaseModule_ProvidesGetRankingsUseCaseFactory(repositoryProvider, coroutineDispatcherProvider);
  }

  public static GetRankingsUseCase providesGetRankingsUseCase(RankingRepository repository,
      CoroutineDispatcher coroutineDispatcher) {
    // The module's singleton INSTANCE builds the object. checkNotNullFromProvides makes a null
    // return fail immediately instead of being injected.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetRankingsUseCase(repository, coroutineDispatcher));
  }
}
