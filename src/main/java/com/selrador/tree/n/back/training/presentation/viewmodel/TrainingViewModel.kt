/*
 * Runs one session as a state machine: Ready, then Training, then Ranking or Result, with Ranking
 * always going on to Result. The activity calls start after the countdown. The session's end calls
 * end, which saves the record and checks the ranking. The ranking form calls registerForRanking
 * and showResult. Settings come from SavedStateHandle extras read once at construction, with
 * defaults when they are missing. The problems are also drawn once, so a rotation keeps the same
 * sequence. round, enabled, visible and state are Compose state and drive recomposition, and
 * information is a StateFlow that end replaces with the real elapsed time.
 */
package com.selrador.tree.n.back.training.presentation.viewmodel

import android.app.Application
import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selrador.tree.n.back.training.domain.model.RankCheckParameter
import com.selrador.tree.n.back.training.domain.model.Ranking
import com.selrador.tree.n.back.training.domain.use_case.ranking.CheckRankingUseCase
import com.selrador.tree.n.back.training.domain.use_case.ranking.RegisterForRankingUseCase
import com.selrador.tree.n.back.training.domain.use_case.record.InsertRecordUseCase
import com.selrador.tree.n.back.training.presentation.model.Option
import com.selrador.tree.n.back.training.presentation.model.Problem
import com.selrador.tree.n.back.training.presentation.model.Record
import com.selrador.tree.n.back.training.presentation.view.training.Duration
import com.selrador.tree.n.back.training.presentation.view.training.Information
import com.selrador.tree.n.back.training.presentation.view.training.Interval
import com.selrador.tree.n.back.training.presentation.view.training.Local
import com.selrador.tree.n.back.training.presentation.view.training.Mode
import com.selrador.tree.n.back.training.presentation.view.training.ScoreType
import com.selrador.tree.n.back.training.presentation.view.training.TimeUnit
import com.selrador.tree.n.back.training.presentation.view.training.TrainingConfiguration
import com.selrador.tree.n.back.training.presentation.view.training.TrainingResult
import com.selrador.tree.n.back.training.presentation.view.training.TrainingUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import wing.tree.core.ad.FacebookInterstitialAdLoader

/**
 * One training session, set up from the extras the main screen puts: its problems, the round
 * shown, and the screen it is on; at its end it is saved as a record and checked for the ranking.
 */
@HiltViewModel
class TrainingViewModel @Inject constructor(
    private val checkRankingUseCase: CheckRankingUseCase,
    private val insertRecordUseCase: InsertRecordUseCase,
    private val registerForRankingUseCase: RegisterForRankingUseCase,
    application: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {
    /**
     * A missing extra reads as false, so ads are shown.
     */
    val adsRemoved: Boolean = savedStateHandle.get<Boolean>(Extra.ADS_REMOVED) ?: false
    val newbieMode: Boolean = savedStateHandle.get<Boolean>(Extra.NEWBIE_MODE) ?: false

    /**
     * A missing option falls back to Option.default, and rounds, speed, speedMode and, in newbie
     * mode, n all follow from it.
     */
    private val option: Option = savedStateHandle.get<Option>(Extra.OPTION) ?: Option.default

    /**
     * Newbie mode is started with n = 0 and trains the option's n.
     */
    val n: Int = if (newbieMode) option.n else savedStateHandle.get<Int>(Extra.N) ?: option.n
    val rounds: Int = option.rounds
    val speed: Int = option.speed
    val speedMode: Boolean = option.speedMode

    /**
     * One problem a round, its number drawn from 1 to 5. Its solution says whether the number
     * equals the one n rounds back; the first n have none.
     */
    val problems: List<Problem> = List(rounds) { Random.nextInt(1, 6) }.let { numbers ->
        numbers.mapIndexed { index, number ->
            Problem(
                number = number,
                solution = numbers.getOrNull(index - n)?.let { it == number },
                answer = null
            )
        }
    }

    /**
     * Zero-based index of the round shown.
     */
    val round = mutableIntStateOf(0)

    /**
     * Both start false. The activity reads them into TrainingParameter on each recomposition.
     */
    var enabled by mutableStateOf(false)
    var visible by mutableStateOf(false)

    /**
     * Only start, end's ranking check and showResult assign this.
     */
    var state by mutableStateOf<State>(State.Ready)
        private set

    /**
     * The finished session, set by end.
     */
    lateinit var record: Record
        private set

    /**
     * elapsedRealtime is monotonic, so the measured time does not change if the wall clock is set
     * during a session.
     */
    private var startedAt = 0L

    /**
     * This initializer calls information, which reads n, speedMode, problems and rounds. It works
     * only because all of those are declared above it. Moved higher, it would read fields that are
     * not initialized yet.
     */
    private val _information = MutableStateFlow(information(elapsedTime = 0L))
    val information: StateFlow<Information> = _information.asStateFlow()

    fun start() {
        // The start time is stored before the state changes, so timing begins as the rounds
        // appear.
        startedAt = SystemClock.elapsedRealtime()
        state = State.Training
    }

    /**
     * Ends the session: shows the interstitial unless ads are removed, saves the record, and goes
     * on to the ranking form when the result would enter the rankings, else to the result.
     */
    fun end() {
        // An example of the timing: a session started at 10_000 and ended at 52_500 gives 42_500
        // ms, shown as "42.5". The timestamp uses the wall clock instead, because it marks a point
        // in time rather than an interval.
        record = Record(
            id = 0L,
            n = n,
            elapsedTime = SystemClock.elapsedRealtime() - startedAt,
            rounds = rounds,
            speed = speed,
            timestamp = System.currentTimeMillis(),
            problems = problems
        )

        // Refreshed before the ranking check, so the form never shows the zero time from
        // construction.
        _information.value = information(record.elapsedTime)

        if (adsRemoved.not()) {
            // Called synchronously, before the record is saved.
            FacebookInterstitialAdLoader.show()
        }

        // The save and the check run one after the other in one coroutine. The state stays
        // Training until the check calls back.
        viewModelScope.launch {
            insertRecordUseCase(InsertRecordUseCase.Parameter(record))
            // A higher result opens the ranking form. A lower result or a failed check goes
            // straight to the result, so a failed check means the form is never shown.
            checkRankingUseCase(
                CheckRankingUseCase.Parameter(
                    rankCheckParameter = RankCheckParameter(record.elapsedTime, n, rounds),
                    onSuccess = { higher, _ ->
                        state = if (higher) State.Ranking else State.Result
                    },
                    onFailure = { exception ->
                        Timber.e(exception)
                        state = State.Result
                    }
                )
            )
        }
    }

    fun showResult() {
        // Called both when the ranking form is cancelled and after a successful registration.
        state = State.Result
    }

    /**
     * Reads record, so it is valid only after end. The callbacks are passed through unchanged to
     * the use case.
     */
    fun registerForRanking(
        name: String,
        countryId: String,
        onSuccess: () -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // The ranking entry takes its time and timestamp from the saved record, so it matches what
        // was stored locally.
        viewModelScope.launch {
            registerForRankingUseCase(
                RegisterForRankingUseCase.Parameter(
                    ranking = Ranking(
                        country = countryId,
                        elapsedTime = record.elapsedTime,
                        n = n,
                        name = name,
                        rounds = rounds,
                        speed = speed,
                        timestamp = record.timestamp,
                        id = ""
                    ),
                    onSuccess = onSuccess,
                    onFailure = onFailure
                )
            )
        }
    }

    /**
     * The score counts the correct problems out of rounds - n. For example, 20 rounds at n = 2
     * give a score out of 18.
     */
    private fun information(elapsedTime: Long) = Information(
        local = Local(mode = Mode.NBack, nBack = n),
        trainingConfiguration = TrainingConfiguration(
            trainingUnit = TrainingUnit(
                duration = Duration(elapsedTime, TimeUnit.Seconds),
                automaticProgression = speedMode,
                interval = Interval(displayNameRes = null),
                resultList = listOf(TrainingResult(score = problems.count { it.correct })),
                scoreType = ScoreType(outOf = rounds - n)
            )
        )
    )

    /**
     * The screens of a session, in order: the countdown, the rounds, the ranking form when the
     * result enters the rankings, and the result.
     */
    sealed interface State {
        data object Ready : State
        data object Training : State
        data object Ranking : State
        data object Result : State
    }

    /**
     * The keys of the extras that the caller puts on the intent. A missing key falls back to the
     * defaults above.
     */
    internal object Extra {
        const val ADS_REMOVED = "com.selrador.tree.n.back.training.presentation.Extra.ADS_REMOVED"
        const val N = "com.selrador.tree.n.back.training.presentation.Extra.N"
        const val OPTION = "com.selrador.tree.n.back.training.presentation.Extra.OPTION"
        const val NEWBIE_MODE = "com.selrador.tree.n.back.training.presentation.Extra.NEWBIE_MODE"
    }
}
