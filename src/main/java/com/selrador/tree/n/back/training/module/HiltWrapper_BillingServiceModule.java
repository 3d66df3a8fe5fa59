/*
 * Empty Dagger module whose includes attribute pulls in every binding of BillingServiceModule.
 */
package com.selrador.tree.n.back.training.module;

import dagger.Module;

@Module(
    includes = BillingServiceModule.class
)
public final class HiltWrapper_BillingServiceModule {
}
