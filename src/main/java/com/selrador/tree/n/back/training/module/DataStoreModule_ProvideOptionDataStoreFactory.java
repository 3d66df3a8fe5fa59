/*
 * Hands Dagger the DataStore<Option> that DataStoreModule builds from an Android Context. The
 * context comes from a provider that is resolved on every get call. It is passed to the module's
 * singleton INSTANCE, and the result goes through checkNotNullFromProvides, so a null return
 * throws instead of entering the graph.
 */
package com.selrador.tree.n.back.training.module;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.selrador.tree.n.back.training.data.datastore.option.Option;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideOptionDataStoreFactory implements Factory<DataStore<Option>> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvideOptionDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Option> get() {
    // This factory keeps no cached value, so each get call reaches the module again with a freshly
    // resolved context.
    return provideOptionDataStore(contextProvider.get());
  }

  public static DataStoreModule_ProvideOptionDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideOptionDataStoreFactory(contextProvider);
  }

  public static DataStore<Option> provideOptionDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideOptionDataStore(context));
  }
}
