/*
 * Creates RecordViewModel instances from five providers. These supply use cases to read and delete
 * records, use cases to read and store a sort choice, and the Application. get() resolves every
 * provider and hands the values to newInstance, which calls the constructor in the same order.
 * create builds the factory from the same providers.
 */
package com.selrador.tree.n.back.training.presentation.viewmodel;

import android.app.Application;

import com.selrador.tree.n.back.training.domain.use_case.preferences.GetSortByUseCase;
import com.selrador.tree.n.back.training.domain.use_case.preferences.PutSortByUseCase;
import com.selrador.tree.n.back.training.domain.use_case.record.DeleteRecordUseCase;
import com.selrador.tree.n.back.training.domain.use_case.record.GetRecordsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordViewModel_Factory implements Factory<RecordViewModel> {
  /**
   * Each provider field matches one constructor argument of RecordViewModel.
   */
  private final Provider<GetRecordsUseCase> getRecordsUseCaseProvider;

  private final Provider<DeleteRecordUseCase> deleteRecordUseCaseProvider;

  private final Provider<GetSortByUseCase> getSortByUseCaseProvider;

  private final Provider<PutSortByUseCase> putSortByUseCaseProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The order here is the order get() and newInstance use. Keep all of them aligned with
   * RecordViewModel's constructor.
   */
  public RecordViewModel_Factory(Provider<GetRecordsUseCase> getRecordsUseCaseProvider,
      Provider<DeleteRecordUseCase> deleteRecordUseCaseProvider,
      Provider<GetSortByUseCase> getSortByUseCaseProvider,
      Provider<PutSortByUseCase> putSortByUseCaseProvider,
      Provider<Application> applicationProvider) {
    this.getRecordsUseCaseProvider = getRecordsUseCaseProvider;
    this.deleteRecordUseCaseProvider = deleteRecordUseCaseProvider;
    this.getSortByUseCaseProvider = getSortByUseCaseProvider;
    this.putSortByUseCaseProvider = putSortByUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecordViewModel get() {
    // Every call resolves all five providers again. Two RecordViewModels therefore share a
    // use-case instance only if its provider is scoped to return the same one. A provider that
    // throws stops creation.
    return newInstance(getRecordsUseCaseProvider.get(), deleteRecordUseCaseProvider.get(), getSortByUseCaseProvider.get(), putSortByUseCaseProvider.get(), applicationProvider.get());
  }

  public static RecordViewModel_Factory create(
      Provider<GetRecordsUseCase> getRecordsUseCaseProvider,
      Provider<DeleteRecordUseCase> deleteRecordUseCaseProvider,
      Provider<GetSortByUseCase> getSortByUseCaseProvider,
      Provider<PutSortByUseCase> putSortByUseCaseProvider,
      Provider<Application> applicationProvider) {
    // Equivalent to calling the constructor with the same providers.
    return new RecordViewModel_Factory(getRecordsUseCaseProvider, deleteRecordUseCaseProvider, getSortByUseCaseProvider, putSortByUseCaseProvider, applicationProvider);
  }

  /**
   * Accepts resolved values, so RecordViewModel can be built without providers. The Application
   * comes last, as it does in the constructor.
   */
  public static RecordViewModel newInstance(GetRecordsUseCase getRecordsUseCase,
      DeleteRecordUseCase deleteRecordUseCase, GetSortByUseCase getSortByUseCase,
      PutSortByUseCase putSortByUseCase, Application application) {
    return new RecordViewModel(getRecordsUseCase, deleteRecordUseCase, getSortByUseCase, putSortByUseCase, application);
  }
}
