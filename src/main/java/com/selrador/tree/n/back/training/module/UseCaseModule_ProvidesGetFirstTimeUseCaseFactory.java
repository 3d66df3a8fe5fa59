/*
 * Supplies GetFirstTimeUseCase to Dagger through UseCaseModule, feeding it a PreferencesRepository
 * and a CoroutineDispatcher drawn from two providers. create stores the providers, and get
 * resolves both on each call and passes them to the static providesGetFirstTimeUseCase. Callers
 * that already hold resolved values can also use that static method directly.
 */
package com.selrador.tree.n.back.training.module;

import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository;
import com.selrador.tree.n.back.training.domain.use_case.preferences.GetFirstTimeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseModule_ProvidesGetFirstTimeUseCaseFactory implements Factory<GetFirstTimeUseCase> {
  private final Provider<PreferencesRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public UseCaseModule_ProvidesGetFirstTimeUseCaseFactory(
      Provider<PreferencesRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetFirstTimeUseCase get() {
    return providesGetFirstTimeUseCase(repositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static UseCaseModule_ProvidesGetFirstTimeUseCaseFactory create(
      Provider<PreferencesRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new UseCaseModule_ProvidesGetFirstTimeUseCaseFactory(repositoryProvider, coroutineDispatcherProvider);
  }

  public static GetFirstTimeUseCase providesGetFirstTimeUseCase(PreferencesRepository repository,
      CoroutineDispatcher coroutineDispatcher) {
    // The module's singleton INSTANCE does the building. A null result makes
    // checkNotNullFromProvides throw here rather than leaving a null in the graph.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetFirstTimeUseCase(repository, coroutineDispatcher));
  }
}
