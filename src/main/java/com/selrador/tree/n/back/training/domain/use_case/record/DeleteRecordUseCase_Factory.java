/*
 * Builds DeleteRecordUseCase objects for Dagger from a RecordRepository and a CoroutineDispatcher,
 * each supplied by a separate provider. create wraps the providers once, and get resolves both of
 * them and constructs a use case on each request. newInstance holds the constructor call, for use
 * either through get or directly with values already in hand.
 */
package com.selrador.tree.n.back.training.domain.use_case.record;

import com.selrador.tree.n.back.training.domain.repository.RecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteRecordUseCase_Factory implements Factory<DeleteRecordUseCase> {
  private final Provider<RecordRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public DeleteRecordUseCase_Factory(Provider<RecordRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public DeleteRecordUseCase get() {
    // Nothing is cached here, so every get call yields a distinct DeleteRecordUseCase instance.
    return newInstance(repositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static DeleteRecordUseCase_Factory create(
      Provider<RecordRepository> repositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new DeleteRecordUseCase_Factory(repositoryProvider, coroutineDispatcherProvider);
  }

  public static DeleteRecordUseCase newInstance(RecordRepository repository,
      CoroutineDispatcher coroutineDispatcher) {
    return new DeleteRecordUseCase(repository, coroutineDispatcher);
  }
}
