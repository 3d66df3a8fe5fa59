/*
 * Declares the method a component calls to inject a RecordActivity's members.
 */
package com.selrador.tree.n.back.training.presentation.view;

public interface RecordActivity_GeneratedInjector {
  void injectRecordActivity(RecordActivity recordActivity);
}
