/*
 * Supplies GetRecordsUseCase to Dagger by passing a RecordRepository and a CoroutineDispatcher,
 * each from its own provider, to UseCaseModule. create wraps the providers once, and get resolves
 * them on each call and forwards to the static providesGetRecordsUseCase. Code that already holds
 * both values can call that static method directly.
 */
package com.selrador.tree.n.back.training.module;

import com.selrador.tree.n.back.training.domain.repository.RecordRepository;
import com.selrador.tree.n.back.training.domain.use_case.record.GetRecordsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UseCaseModule_ProvidesGetRecordsUseCaseFactory implements Factory<GetRecordsUseCase> {
  private final Provider<RecordRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public UseCaseModule_ProvidesGetRecordsUseCaseFactory(
      Provider<RecordRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetRecordsUseCase get() {
    return providesGetRecordsUseCase(repositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static UseCaseModule_ProvidesGetRecordsUseCaseFactory create(
      Provider<RecordRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new UseCaseModule_ProvidesGetRecordsUseCaseFactory(repositoryProvider, coroutineDispatcherProvider);
  }

  public static GetRecordsUseCase providesGetRecordsUseCase(RecordRepository repository,
      CoroutineDispatcher coroutineDispatcher) {
    // The module's singleton INSTANCE constructs the use case. A null from it makes
    // checkNotNullFromProvides throw, so the graph only ever holds non-null GetRecordsUseCase
    // objects.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesGetRecordsUseCase(repository, coroutineDispatcher));
  }
}
