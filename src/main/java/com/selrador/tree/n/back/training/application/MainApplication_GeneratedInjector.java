/*
 * One members-injection method, through which a Dagger component injects a MainApplication.
 */
package com.selrador.tree.n.back.training.application;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
