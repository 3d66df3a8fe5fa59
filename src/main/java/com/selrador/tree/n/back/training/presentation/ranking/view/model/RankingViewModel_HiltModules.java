/*
 * Registers RankingViewModel in Hilt's view-model map. BindsModule maps the class key to the view
 * model instance, and KeyModule adds the same class key to the map's key set.
 */
package com.selrador.tree.n.back.training.presentation.ranking.view.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RankingViewModel_HiltModules {
  private RankingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel, stored under its class key in the
     * HiltViewModelMap.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RankingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RankingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value carries no data. It only marks that RankingViewModel's key belongs in the key
     * set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RankingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
