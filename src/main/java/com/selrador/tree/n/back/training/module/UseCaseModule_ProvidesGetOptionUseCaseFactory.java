/*
 * Supplies GetOptionUseCase to Dagger by having UseCaseModule build it from an OptionRepository
 * and a CoroutineDispatcher, each read from its own provider. create wraps the providers once, and
 * each get resolves them afresh and forwards to the static providesGetOptionUseCase. That method
 * is also usable on its own with already-resolved arguments.
 */
package com.selrador.tree.n.back.training.module;

import com.selrador.tree.n.back.training.domain.repository.OptionRepository;
import com.selrador.tree.n.back.training.domain.use_case.option.GetOptionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseModule_ProvidesGetOptionUseCaseFactory implements Factory<GetOptionUseCase> {
  private final Provider<OptionRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public UseCaseModule_ProvidesGetOptionUseCaseFactory(
      Provider<OptionRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetOptionUseCase get() {
    return providesGetOptionUseCase(repositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static UseCaseModule_ProvidesGetOptionUseCaseFactory create(
      Provider<OptionRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new UseCaseModule_ProvidesGetOptionUseCaseFactory(repositoryProvider, coroutineDispatcherProvider);
  }

  public static GetOptionUseCase providesGetOptionUseCase(OptionRepository repository,
      CoroutineDispatcher coroutineDispatcher) {
    // The use case comes from the module's singleton INSTANCE. checkNotNullFromProvides turns a
    // null from it into an immediate exception, so no null reaches callers.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetOptionUseCase(repository, coroutineDispatcher));
  }
}
