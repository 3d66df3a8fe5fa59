/*
 * Declares the method a component calls to inject a BillingActivity's members.
 */
package com.selrador.tree.n.back.training.presentation.view.billing;

public interface BillingActivity_GeneratedInjector {
  void injectBillingActivity(BillingActivity billingActivity);
}
