/*
 * Hosts one training session by crossfading between four screens that follow the view model's
 * state. Each screen reports back through view model callbacks. The countdown calls start. The
 * ranking form's cancel and successful registration both call showResult. The result's confirm
 * button finishes the activity. The interstitial is loaded here in onCreate and shown by the view
 * model's end, and both steps are skipped under the same adsRemoved flag. The back arrow in the
 * app bar finishes the activity at any point. Before end runs, that leaves without a record.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrador.tree.n.back.training.presentation.model.Record
import com.selrador.tree.n.back.training.presentation.ui.theme.Theme
import com.selrador.tree.n.back.training.presentation.ui.theme.horizontalPadding
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import com.selrador.tree.n.back.training.presentation.view.shared.TopAppbar
import com.selrador.tree.n.back.training.presentation.viewmodel.TrainingViewModel
import com.selrador.tree.n.back.training.presentation.viewmodel.TrainingViewModel.State
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import timber.log.Timber
import wing.tree.core.ad.FacebookInterstitialAdLoader
import wing.tree.core.composable.Crossfade

/**
 * The training screen: a countdown, the rounds, then the ranking form when the session enters
 * the rankings, and the session's result. Unless ads are removed, the interstitial is loaded here
 * and shown when the session ends.
 */
@AndroidEntryPoint
class TrainingActivity : Hilt_TrainingActivity() {
    /**
     * The activity-scoped view model survives rotation, so the session, its problems and its state
     * carry over. Its SavedStateHandle holds the launching intent's extras, which
     * TrainingViewModel reads.
     */
    private val viewModel: TrainingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, so a recreated activity loads the ad again.
        if (viewModel.adsRemoved.not()) {
            FacebookInterstitialAdLoader.load(this)
        }

        setContent {
            Theme {
                Scaffold { innerPadding ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // In newbie mode the rule is explained under the app bar until the rounds
                        // begin.
                        NewbieBalloon(
                            enabled = viewModel.newbieMode,
                            visible = viewModel.state == State.Ready
                        ) {
                            // The title comes from the view model's n, so n = 2 gives "2-Back".
                            TopAppbar(
                                title = "${viewModel.n}-Back",
                                modifier = Modifier.fillMaxWidth(),
                                navigationIcon = TrainingActivitySlots.backNavigationIcon,
                                navigationOnClick = ::finish,
                                contentPadding = PaddingValues()
                            )
                        }

                        // state is Compose state in the view model, so assigning it there starts a
                        // crossfade here. weight(1F) gives the screens all the height below the
                        // app bar.
                        Crossfade(
                            targetState = viewModel.state,
                            modifier = Modifier.weight(1F)
                        ) { state ->
                            when (state) {
                                // start stores the start time before switching to Training, so the
                                // countdown's three seconds are not timed.
                                State.Ready -> ReadyCountdown(onReady = viewModel::start)
                                State.Training -> Training(
                                    viewModel = viewModel,
                                    parameter = TrainingParameter(
                                        enabled = viewModel.enabled,
                                        visible = viewModel.visible
                                    ),
                                    modifier = Modifier.fillMaxSize()
                                )
                                // On failure the state is not changed, so the form stays open
                                // after the toast shows the error's message.
                                State.Ranking -> Ranking(
                                    viewModel = viewModel,
                                    onCancelButtonClick = viewModel::showResult,
                                    onSuccess = viewModel::showResult,
                                    onFailure = { exception ->
                                        Timber.e(exception)
                                        Toast.makeText(this@TrainingActivity, exception.localizedMessage, Toast.LENGTH_SHORT).show()
                                    }
                                )
                                // record is lateinit and set in end. Result is only reached after
                                // end, either from end's coroutine or from showResult on the
                                // ranking form, so record is set by the time this reads it.
                                State.Result -> TrainingResult(
                                    record = viewModel.record,
                                    onConfirm = ::finish
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Counts 3, 2, 1, a second each, then hands over to the rounds.
 */
@Composable
private fun ReadyCountdown(onReady: () -> Unit) {
    // Null in the first frame, until the effect sets "3".
    var parameter by remember { mutableStateOf<ReadyParameter?>(null) }

    // Keyed on Unit, so it runs once each time the countdown enters composition. Leaving Ready
    // cancels it, and a countdown shown again starts over from 3.
    LaunchedEffect(Unit) {
        // Shows 3, 2 and 1 for one second each, so onReady comes three seconds after the countdown
        // appears.
        for (count in 3 downTo 1) {
            parameter = ReadyParameter(text = "$count")
            delay(1_000L)
        }

        onReady()
    }

    Ready(parameter)
}

/**
 * When enabled, a balloon under the content tells the rule of the game while visible.
 */
@Composable
private fun NewbieBalloon(
    enabled: Boolean,
    visible: Boolean,
    content: @Composable () -> Unit
) {
    if (enabled.not()) {
        content()

        return
    }

    // The balloon builder takes an Android colour int, and the theme colour can only be read
    // during composition, so it is converted here.
    val backgroundColor = MaterialTheme.colorScheme.primary.toArgb()
    val builder = rememberBalloonBuilder { newbieBalloonStyle(backgroundColor) }

    Balloon(
        builder = builder,
        balloonContent = TrainingActivitySlots.newbieBalloonText
    ) { window ->
        LaunchedEffect(visible) {
            // Runs again whenever visible changes. While the state is Ready, the balloon shows
            // under the app bar, and any later state dismisses it.
            if (visible) {
                window.showAlignBottom()
            } else {
                window.dismiss()
            }
        }

        content()
    }
}

/**
 * The finished session: its score, its result grid, and a confirm button that leaves the screen.
 */
@Composable
private fun TrainingResult(
    record: Record,
    onConfirm: () -> Unit
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        SebangText(
            text = record.getResult(),
            fontSize = 36.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(24.dp))

        // weight(1F) gives the grid the height left between the score and the button, so the
        // button stays at the bottom however many problems there are.
        ResultGrid(
            problems = record.problems,
            modifier = Modifier
                .weight(1F)
                .horizontalPadding(20.dp)
        )

        // ResultConfirmText(context) is invoked with the button's RowScope, so the label is
        // composed inside the button.
        Button(
            onClick = onConfirm,
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .height(40.dp)
                .fillMaxWidth(),
            shape = CircleShape
        ) { ResultConfirmText(context)(this) }
    }
}
