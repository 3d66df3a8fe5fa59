/*
 * Holds the main screen's state from stored preferences. Option, the newbie tooltip flag and the
 * muted flag are StateFlows started eagerly with defaults, which last until the stores first emit.
 * Every write goes through a use case launched in viewModelScope, and none of them updates these
 * flows directly. adsRemoved is kept in memory instead: it starts false, init raises it if a
 * purchase is stored, and notifyAdsRemoved raises it at once. No shown code sets it back to false.
 * isFirstTime blocks its caller until the stored value is read.
 */
package com.selrador.tree.n.back.training.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.selrador.tree.n.back.training.domain.use_case.option.GetOptionUseCase
import com.selrador.tree.n.back.training.domain.use_case.option.UpdateOptionUseCase
import com.selrador.tree.n.back.training.domain.use_case.preferences.GetFirstTimeUseCase
import com.selrador.tree.n.back.training.domain.use_case.preferences.GetNewbieTooltipUseCase
import com.selrador.tree.n.back.training.domain.use_case.preferences.GetRemoveAdsPurchased
import com.selrador.tree.n.back.training.domain.use_case.preferences.MutedUseCase
import com.selrador.tree.n.back.training.domain.use_case.preferences.PutIsFirstTimeUseCase
import com.selrador.tree.n.back.training.domain.use_case.preferences.PutNewbieTooltipUseCase
import com.selrador.tree.n.back.training.domain.use_case.preferences.PutRemoveAdsPurchasedUseCase
import com.selrador.tree.n.back.training.presentation.model.Option
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    getNewbieTooltipUseCase: GetNewbieTooltipUseCase,
    private val getFirstTimeUseCase: GetFirstTimeUseCase,
    private val getRemoveAdsPurchased: GetRemoveAdsPurchased,
    private val putIsFirstTimeUseCase: PutIsFirstTimeUseCase,
    private val putRemoveAdsPurchasedUseCase: PutRemoveAdsPurchasedUseCase,
    private val putNewbieTooltipUseCase: PutNewbieTooltipUseCase,
    private val updateOptionUseCase: UpdateOptionUseCase,
    private val mutedUseCase: MutedUseCase,
    getOptionUseCase: GetOptionUseCase,
    application: Application,
) : AndroidViewModel(application) {
    private val _adsRemoved = MutableStateFlow(false)
    val adsRemoved: StateFlow<Boolean> = _adsRemoved.asStateFlow()

    /**
     * Collection starts when the view model is created. Until the first stored option is mapped,
     * option.value is Option.default.
     */
    val option: StateFlow<Option> = getOptionUseCase(Unit)
        .map { Option.from(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Option.default)

    /**
     * Until the stored flag is read, this is false.
     */
    val newbieTooltip: StateFlow<Boolean> = getNewbieTooltipUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val muted: StateFlow<Boolean> = mutedUseCase()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        viewModelScope.launch {
            // Only a stored true is taken, so a purchase notified meanwhile is not overwritten.
            if (getRemoveAdsPurchased(Unit)) {
                _adsRemoved.value = true
            }
        }
    }

    /**
     * Read at once, since the activity decides in onCreate whether to open the onboarding.
     */
    fun isFirstTime(): Boolean = runBlocking {
        // runBlocking holds the calling thread until the use case returns the stored flag.
        getFirstTimeUseCase(Unit)
    }

    fun updateIsFirstTimeToFalse() {
        viewModelScope.launch {
            putIsFirstTimeUseCase(PutIsFirstTimeUseCase.Parameter(false))
        }
    }

    fun notifyAdsRemoved() {
        viewModelScope.launch {
            putRemoveAdsPurchasedUseCase(PutRemoveAdsPurchasedUseCase.Parameter(true))
        }

        // Set synchronously, so observers see true before the coroutine above has stored the
        // purchase.
        _adsRemoved.value = true
    }

    fun dismissNewbieTooltip() {
        viewModelScope.launch {
            putNewbieTooltipUseCase(false)
        }
    }

    fun updateMuted(muted: Boolean) {
        viewModelScope.launch {
            mutedUseCase.put(muted)
        }
    }

    /**
     * Stores the option with the given values changed and the others as they are.
     */
    fun updateOption(
        n: Int = option.value.n,
        rounds: Int = option.value.rounds,
        speed: Int = option.value.speed,
        speedMode: Boolean = option.value.speedMode,
    ) {
        // The default arguments read option.value when the call is made. updateOption(n = 3) keeps
        // the current rounds, speed and speedMode, and a call made before the first emission takes
        // them from Option.default.
        viewModelScope.launch {
            updateOptionUseCase(
                UpdateOptionUseCase.Parameter(
                    Option(
                        n = n,
                        rounds = rounds,
                        speed = speed,
                        speedMode = speedMode,
                    )
                )
            )
        }
    }
}
