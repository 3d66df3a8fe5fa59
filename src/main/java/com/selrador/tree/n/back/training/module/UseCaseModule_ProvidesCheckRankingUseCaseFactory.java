/*
 * Supplies CheckRankingUseCase to Dagger by calling UseCaseModule's provider method with a
 * RankingRepository and a CoroutineDispatcher, each taken from its own provider. create wraps the
 * two providers once, and get resolves them on every request and forwards to the static
 * providesCheckRankingUseCase. That static method can also be called directly with values already
 * in hand.
 */
package com.selrador.tree.n.back.training.module;

import com.selrador.tree.n.back.training.domain.repository.RankingRepository;
import com.selrador.tree.n.back.training.domain.use_case.ranking.CheckRankingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseModule_ProvidesCheckRankingUseCaseFactory implements Factory<CheckRankingUseCase> {
  private final Provider<RankingRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public UseCaseModule_ProvidesCheckRankingUseCaseFactory(
      Provider<RankingRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public CheckRankingUseCase get() {
    return providesCheckRankingUseCase(repositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static UseCaseModule_ProvidesCheckRankingUseCaseFactory create(
      Provider<RankingRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new UseCaseModule_ProvidesCheckRankingUseCaseFactory(repositoryProvider, coroutineDispatcherProvider);
  }

  public static CheckRankingUseCase providesCheckRankingUseCase(RankingRepository repository,
      CoroutineDispatcher coroutineDispatcher) {
    // Construction is delegated to the module's singleton INSTANCE, and checkNotNullFromProvides
    // throws if it returns null, so the graph never receives a null use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesCheckRankingUseCase(repository, coroutineDispatcher));
  }
}
