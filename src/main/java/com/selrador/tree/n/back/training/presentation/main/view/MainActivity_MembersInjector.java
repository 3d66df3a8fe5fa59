/*
 * Fills MainActivity's billingService field. injectMembers pulls a BillingService from the held
 * Provider and hands it to the static injectBillingService, which assigns the field directly.
 */
package com.selrador.tree.n.back.training.presentation.main.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import wing.tree.n.back.training.billing.service.BillingService;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BillingService> billingServiceProvider;

  public MainActivity_MembersInjector(Provider<BillingService> billingServiceProvider) {
    this.billingServiceProvider = billingServiceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BillingService> billingServiceProvider) {
    return new MainActivity_MembersInjector(billingServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked for a value on each injection, so whether activities share one
    // BillingService depends on how the provider is scoped.
    injectBillingService(instance, billingServiceProvider.get());
  }

  /**
   * The field is written directly, so it cannot be private in MainActivity.
   */
  public static void injectBillingService(MainActivity instance, BillingService billingService) {
    instance.billingService = billingService;
  }
}
