/*
 * Supplies MutedUseCase objects to Dagger, each built around a PreferencesRepository taken from
 * one provider; no dispatcher is needed. create wraps the provider and get resolves it per
 * request. Both paths end in newInstance, which calls the constructor.
 */
package com.selrador.tree.n.back.training.domain.use_case.preferences;

import com.selrador.tree.n.back.training.domain.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MutedUseCase_Factory implements Factory<MutedUseCase> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public MutedUseCase_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public MutedUseCase get() {
    // The repository is fetched at request time, not when the factory is built, so each call sees
    // whatever the provider returns at that moment.
    return newInstance(preferencesRepositoryProvider.get());
  }

  public static MutedUseCase_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new MutedUseCase_Factory(preferencesRepositoryProvider);
  }

  public static MutedUseCase newInstance(PreferencesRepository preferencesRepository) {
    return new MutedUseCase(preferencesRepository);
  }
}
