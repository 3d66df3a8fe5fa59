/*
 * Builds GetNewbieTooltipUseCase objects for Dagger by taking a PreferencesRepository and a
 * CoroutineDispatcher from two providers on each request. The graph calls create once to wrap the
 * providers, then calls get for every instance it needs. newInstance holds the single constructor
 * call, so code that already has both values can build a use case directly without going through
 * providers.
 */
package com.selrador.tree.n.back.training.domain.use_case.preferences;

import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetNewbieTooltipUseCase_Factory implements Factory<GetNewbieTooltipUseCase> {
  private final Provider<PreferencesRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public GetNewbieTooltipUseCase_Factory(Provider<PreferencesRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetNewbieTooltipUseCase get() {
    // Both providers are asked again on every call, and a new use case is constructed each time.
    // The repository is resolved before the dispatcher because Java evaluates arguments from left
    // to right.
    return newInstance(repositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static GetNewbieTooltipUseCase_Factory create(
      Provider<PreferencesRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetNewbieTooltipUseCase_Factory(repositoryProvider, coroutineDispatcherProvider);
  }

  public static GetNewbieTooltipUseCase newInstance(PreferencesRepository repository,
      CoroutineDispatcher coroutineDispatcher) {
    return new GetNewbieTooltipUseCase(repository, coroutineDispatcher);
  }
}
