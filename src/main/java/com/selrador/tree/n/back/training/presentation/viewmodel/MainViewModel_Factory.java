/*
 * Assembles MainViewModel from ten dependencies: nine preference and option use cases, plus the
 * Application. Each dependency is held as a Provider in a final field. get() resolves all ten and
 * passes them to newInstance, which invokes the constructor in the same order. create offers a
 * static way to build the factory from identical providers. Apart from those providers, no state
 * is kept between calls.
 */
package com.selrador.tree.n.back.training.presentation.viewmodel;

import android.app.Application;

import com.selrador.tree.n.back.training.domain.use_case.option.GetOptionUseCase;
import com.selrador.tree.n.back.training.domain.use_case.option.UpdateOptionUseCase;
import com.selrador.tree.n.back.training.domain.use_case.preferences.GetFirstTimeUseCase;
import com.selrador.tree.n.back.training.domain.use_case.preferences.GetNewbieTooltipUseCase;
import com.selrador.tree.n.back.training.domain.use_case.preferences.GetRemoveAdsPurchased;
import com.selrador.tree.n.back.training.domain.use_case.preferences.MutedUseCase;
import com.selrador.tree.n.back.training.domain.use_case.preferences.PutIsFirstTimeUseCase;
import com.selrador.tree.n.back.training.domain.use_case.preferences.PutNewbieTooltipUseCase;
import com.selrador.tree.n.back.training.domain.use_case.preferences.PutRemoveAdsPurchasedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * The providers are stored unresolved. Instances are fetched when each view model is built, not
   * when the factory is constructed.
   */
  private final Provider<GetNewbieTooltipUseCase> getNewbieTooltipUseCaseProvider;

  private final Provider<GetFirstTimeUseCase> getFirstTimeUseCaseProvider;

  private final Provider<GetRemoveAdsPurchased> getRemoveAdsPurchasedProvider;

  private final Provider<PutIsFirstTimeUseCase> putIsFirstTimeUseCaseProvider;

  private final Provider<PutRemoveAdsPurchasedUseCase> putRemoveAdsPurchasedUseCaseProvider;

  private final Provider<PutNewbieTooltipUseCase> putNewbieTooltipUseCaseProvider;

  private final Provider<UpdateOptionUseCase> updateOptionUseCaseProvider;

  private final Provider<MutedUseCase> mutedUseCaseProvider;

  private final Provider<GetOptionUseCase> getOptionUseCaseProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This parameter order is reused by create, get() and newInstance. When a dependency is added or
   * removed, all four lists and MainViewModel's constructor must change together. Several
   * parameters share similar use-case types, so a swap between different types fails to compile.
   */
  public MainViewModel_Factory(Provider<GetNewbieTooltipUseCase> getNewbieTooltipUseCaseProvider,
      Provider<GetFirstTimeUseCase> getFirstTimeUseCaseProvider,
      Provider<GetRemoveAdsPurchased> getRemoveAdsPurchasedProvider,
      Provider<PutIsFirstTimeUseCase> putIsFirstTimeUseCaseProvider,
      Provider<PutRemoveAdsPurchasedUseCase> putRemoveAdsPurchasedUseCaseProvider,
      Provider<PutNewbieTooltipUseCase> putNewbieTooltipUseCaseProvider,
      Provider<UpdateOptionUseCase> updateOptionUseCaseProvider,
      Provider<MutedUseCase> mutedUseCaseProvider,
      Provider<GetOptionUseCase> getOptionUseCaseProvider,
      Provider<Application> applicationProvider) {
    this.getNewbieTooltipUseCaseProvider = getNewbieTooltipUseCaseProvider;
    this.getFirstTimeUseCaseProvider = getFirstTimeUseCaseProvider;
    this.getRemoveAdsPurchasedProvider = getRemoveAdsPurchasedProvider;
    this.putIsFirstTimeUseCaseProvider = putIsFirstTimeUseCaseProvider;
    this.putRemoveAdsPurchasedUseCaseProvider = putRemoveAdsPurchasedUseCaseProvider;
    this.putNewbieTooltipUseCaseProvider = putNewbieTooltipUseCaseProvider;
    this.updateOptionUseCaseProvider = updateOptionUseCaseProvider;
    this.mutedUseCaseProvider = mutedUseCaseProvider;
    this.getOptionUseCaseProvider = getOptionUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainViewModel get() {
    // Resolves the providers in declaration order, from the newbie tooltip use case through to the
    // application. If any provider throws, creation stops before the constructor runs. Each call
    // returns a distinct MainViewModel.
    return newInstance(getNewbieTooltipUseCaseProvider.get(), getFirstTimeUseCaseProvider.get(), getRemoveAdsPurchasedProvider.get(), putIsFirstTimeUseCaseProvider.get(), putRemoveAdsPurchasedUseCaseProvider.get(), putNewbieTooltipUseCaseProvider.get(), updateOptionUseCaseProvider.get(), mutedUseCaseProvider.get(), getOptionUseCaseProvider.get(), applicationProvider.get());
  }

  /**
   * Takes the same ten providers in the same order as the constructor, and simply delegates to it.
   */
  public static MainViewModel_Factory create(
      Provider<GetNewbieTooltipUseCase> getNewbieTooltipUseCaseProvider,
      Provider<GetFirstTimeUseCase> getFirstTimeUseCaseProvider,
      Provider<GetRemoveAdsPurchased> getRemoveAdsPurchasedProvider,
      Provider<PutIsFirstTimeUseCase> putIsFirstTimeUseCaseProvider,
      Provider<PutRemoveAdsPurchasedUseCase> putRemoveAdsPurchasedUseCaseProvider,
      Provider<PutNewbieTooltipUseCase> putNewbieTooltipUseCaseProvider,
      Provider<UpdateOptionUseCase> updateOptionUseCaseProvider,
      Provider<MutedUseCase> mutedUseCaseProvider, Provider<GetOptionUseCase> getOptionUseCaseProvider,
      Provider<Application> applicationProvider) {
    return new MainViewModel_Factory(getNewbieTooltipUseCaseProvider, getFirstTimeUseCaseProvider, getRemoveAdsPurchasedProvider, putIsFirstTimeUseCaseProvider, putRemoveAdsPurchasedUseCaseProvider, putNewbieTooltipUseCaseProvider, updateOptionUseCaseProvider, mutedUseCaseProvider, getOptionUseCaseProvider, applicationProvider);
  }

  /**
   * Accepts already resolved values, so a MainViewModel can be built without going through
   * providers. The order of the arguments follows MainViewModel's constructor, with the
   * Application last.
   */
  public static MainViewModel newInstance(GetNewbieTooltipUseCase getNewbieTooltipUseCase,
      GetFirstTimeUseCase getFirstTimeUseCase, GetRemoveAdsPurchased getRemoveAdsPurchased,
      PutIsFirstTimeUseCase putIsFirstTimeUseCase,
      PutRemoveAdsPurchasedUseCase putRemoveAdsPurchasedUseCase,
      PutNewbieTooltipUseCase putNewbieTooltipUseCase, UpdateOptionUseCase updateOptionUseCase,
      MutedUseCase mutedUseCase, GetOptionUseCase getOptionUseCase, Application application) {
    return new MainViewModel(getNewbieTooltipUseCase, getFirstTimeUseCase, getRemoveAdsPurchased, putIsFirstTimeUseCase, putRemoveAdsPurchasedUseCase, putNewbieTooltipUseCase, updateOptionUseCase, mutedUseCase, getOptionUseCase, application);
  }
}
