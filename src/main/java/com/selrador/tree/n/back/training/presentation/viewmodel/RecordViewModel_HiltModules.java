/*
 * Registers RecordViewModel in Hilt's view-model map. BindsModule maps the class key to the
 * instance, and KeyModule adds the same key to the key set.
 */
package com.selrador.tree.n.back.training.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecordViewModel_HiltModules {
  private RecordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes RecordViewModel as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RecordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a marker that the key is in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RecordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
