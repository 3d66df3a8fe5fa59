/*
 * Gives Dagger the BillingService produced by BillingServiceModule. The factory takes no inputs,
 * so a single shared factory object serves every caller. get and providesBillingService both reach
 * the module's singleton INSTANCE. checkNotNullFromProvides makes a null from the module throw at
 * once rather than entering the graph.
 */
package com.selrador.tree.n.back.training.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wing.tree.n.back.training.billing.service.BillingService;

public final class BillingServiceModule_ProvidesBillingServiceFactory implements Factory<BillingService> {
  @Override
  public BillingService get() {
    return providesBillingService();
  }

  public static BillingServiceModule_ProvidesBillingServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingService providesBillingService() {
    return Preconditions.checkNotNullFromProvides(BillingServiceModule.INSTANCE.providesBillingService());
  }

  /**
   * The holder defers creating the shared factory until create first reads INSTANCE, and JVM class
   * initialization runs that creation once, even across threads.
   */
  private static final class InstanceHolder {
    private static final BillingServiceModule_ProvidesBillingServiceFactory INSTANCE = new BillingServiceModule_ProvidesBillingServiceFactory();
  }
}
