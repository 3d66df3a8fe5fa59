/*
 * Builds PutNewbieTooltipUseCase objects for Dagger from a PreferencesRepository and a
 * CoroutineDispatcher, each read from its own provider. create is called once to hold the two
 * providers, and get is called per instance. newInstance is the shared constructor call used by
 * get, and it also lets callers that already hold resolved values skip the providers.
 */
package com.selrador.tree.n.back.training.domain.use_case.preferences;

import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PutNewbieTooltipUseCase_Factory implements Factory<PutNewbieTooltipUseCase> {
  private final Provider<PreferencesRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public PutNewbieTooltipUseCase_Factory(Provider<PreferencesRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public PutNewbieTooltipUseCase get() {
    // A new use case is constructed on every call. The repository provider is read before the
    // dispatcher provider, in argument order.
    return newInstance(repositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static PutNewbieTooltipUseCase_Factory create(
      Provider<PreferencesRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new PutNewbieTooltipUseCase_Factory(repositoryProvider, coroutineDispatcherProvider);
  }

  public static PutNewbieTooltipUseCase newInstance(PreferencesRepository repository,
      CoroutineDispatcher coroutineDispatcher) {
    return new PutNewbieTooltipUseCase(repository, coroutineDispatcher);
  }
}
