/*
 * Creates TrainingViewModel instances from five providers. These supply use cases to check and
 * register for a ranking, a use case to insert a record, the Application and a SavedStateHandle.
 * get() resolves each provider and forwards the values to newInstance, which calls the constructor
 * in the same order. create wraps the same providers in a new factory.
 */
package com.selrador.tree.n.back.training.presentation.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.selrador.tree.n.back.training.domain.use_case.ranking.CheckRankingUseCase;
import com.selrador.tree.n.back.training.domain.use_case.ranking.RegisterForRankingUseCase;
import com.selrador.tree.n.back.training.domain.use_case.record.InsertRecordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingViewModel_Factory implements Factory<TrainingViewModel> {
  private final Provider<CheckRankingUseCase> checkRankingUseCaseProvider;

  private final Provider<InsertRecordUseCase> insertRecordUseCaseProvider;

  private final Provider<RegisterForRankingUseCase> registerForRankingUseCaseProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The SavedStateHandle is resolved through a provider like the other dependencies. So each new
   * view model receives the handle the provider returns at creation time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The parameter order is shared with create, get() and newInstance, and follows
   * TrainingViewModel's constructor.
   */
  public TrainingViewModel_Factory(Provider<CheckRankingUseCase> checkRankingUseCaseProvider,
      Provider<InsertRecordUseCase> insertRecordUseCaseProvider,
      Provider<RegisterForRankingUseCase> registerForRankingUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.checkRankingUseCaseProvider = checkRankingUseCaseProvider;
    this.insertRecordUseCaseProvider = insertRecordUseCaseProvider;
    this.registerForRankingUseCaseProvider = registerForRankingUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TrainingViewModel get() {
    // Resolves the providers left to right on every call and returns a fresh view model. Nothing
    // is cached between calls, and a throwing provider aborts creation before the constructor
    // runs.
    return newInstance(checkRankingUseCaseProvider.get(), insertRecordUseCaseProvider.get(), registerForRankingUseCaseProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static TrainingViewModel_Factory create(
      Provider<CheckRankingUseCase> checkRankingUseCaseProvider,
      Provider<InsertRecordUseCase> insertRecordUseCaseProvider,
      Provider<RegisterForRankingUseCase> registerForRankingUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Equivalent to the constructor and takes the same five providers.
    return new TrainingViewModel_Factory(checkRankingUseCaseProvider, insertRecordUseCaseProvider, registerForRankingUseCaseProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Accepts resolved values, so callers that already hold a SavedStateHandle and the use cases can
   * build the view model directly.
   */
  public static TrainingViewModel newInstance(CheckRankingUseCase checkRankingUseCase,
      InsertRecordUseCase insertRecordUseCase,
      RegisterForRankingUseCase registerForRankingUseCase, Application application,
      SavedStateHandle savedStateHandle) {
    return new TrainingViewModel(checkRankingUseCase, insertRecordUseCase, registerForRankingUseCase, application, savedStateHandle);
  }
}
