/*
 * Declares the method a component calls to inject a TrainingActivity's members.
 */
package com.selrador.tree.n.back.training.presentation.view.training;

public interface TrainingActivity_GeneratedInjector {
  void injectTrainingActivity(TrainingActivity trainingActivity);
}
