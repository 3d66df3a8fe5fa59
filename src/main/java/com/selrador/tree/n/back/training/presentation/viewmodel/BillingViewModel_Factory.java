/*
 * Creates BillingViewModel objects from three providers: the Application, a BillingService and a
 * PutRemoveAdsPurchasedUseCase. get() resolves each provider and forwards the values to
 * newInstance, which calls the view model's constructor. create wraps the same three providers in
 * a new factory.
 */
package com.selrador.tree.n.back.training.presentation.viewmodel;

import android.app.Application;

import com.selrador.tree.n.back.training.domain.use_case.preferences.PutRemoveAdsPurchasedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import wing.tree.n.back.training.billing.service.BillingService;

public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<PutRemoveAdsPurchasedUseCase> putRemoveAdsPurchasedUseCaseProvider;

  public BillingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<PutRemoveAdsPurchasedUseCase> putRemoveAdsPurchasedUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.putRemoveAdsPurchasedUseCaseProvider = putRemoveAdsPurchasedUseCaseProvider;
  }

  @Override
  public BillingViewModel get() {
    // The providers are resolved left to right on every call. So each call yields a fresh view
    // model built from whatever instances the providers return at that moment. If a provider
    // throws, no view model is created.
    return newInstance(applicationProvider.get(), billingServiceProvider.get(), putRemoveAdsPurchasedUseCaseProvider.get());
  }

  public static BillingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<PutRemoveAdsPurchasedUseCase> putRemoveAdsPurchasedUseCaseProvider) {
    return new BillingViewModel_Factory(applicationProvider, billingServiceProvider, putRemoveAdsPurchasedUseCaseProvider);
  }

  /**
   * The parameter order mirrors BillingViewModel's constructor. Callers that already hold resolved
   * values can use this directly and skip the providers.
   */
  public static BillingViewModel newInstance(Application application,
      BillingService billingService, PutRemoveAdsPurchasedUseCase putRemoveAdsPurchasedUseCase) {
    return new BillingViewModel(application, billingService, putRemoveAdsPurchasedUseCase);
  }
}
