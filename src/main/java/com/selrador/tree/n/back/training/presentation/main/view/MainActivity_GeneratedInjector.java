/*
 * Declares the method a component calls to inject a MainActivity's members.
 */
package com.selrador.tree.n.back.training.presentation.main.view;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
