/*
 * Runs a timed n-back training session on screen and can add a hint balloon for beginners.
 * Training drives the rounds through an effect keyed on the current round index. That effect
 * waits, opens the round, waits the view model's speed in seconds, and then either moves to the
 * next index or sets a saved finished flag. Once the flag is set, the view model is told to end
 * and nothing is drawn. The yes and no buttons each record one answer per problem and, in speed
 * mode, advance the round at once, while NewbieHelper reads the same round state and the problem
 * numbers to build its text.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.selrador.tree.n.back.training.domain.util.isNull
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.model.NewbieHelperState
import com.selrador.tree.n.back.training.presentation.ui.theme.ApplicationColor
import com.selrador.tree.n.back.training.presentation.ui.theme.horizontalPadding
import com.selrador.tree.n.back.training.presentation.ui.theme.verticalPadding
import com.selrador.tree.n.back.training.presentation.util.getQuarter
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import com.selrador.tree.n.back.training.presentation.viewmodel.TrainingViewModel

import kotlinx.coroutines.delay

/**
 * The parameter's enabled and visible flags count as true when the parameter or the flag is null;
 * the round index is a state object owned by the view model, so this screen and NewbieHelper see
 * the same value.
 */
@Composable
fun Training(
    viewModel: TrainingViewModel,
    parameter: TrainingParameter? = null,
    modifier: Modifier = Modifier
) {
    // rememberUpdatedState keeps one state object whose value follows the latest parameter, so the
    // buttons and TrainingSurfaceContent read the current flag.
    val enabledState = rememberUpdatedState(newValue = parameter?.enabled ?: true)
    val visibleState = rememberUpdatedState(newValue = parameter?.visible ?: true)

    val rounds = viewModel.rounds
    // Saved across recreation, so a finished session stays finished instead of restarting the
    // timed loop.
    val finishedState = rememberSaveable { mutableStateOf(false) }

    val round = viewModel.round
    // Built once, on first composition; it holds the view model's round state object, so later
    // index changes reach the helper, while the numbers are read only at this point.
    val newbieState = remember {
        NewbieHelperState(
            n = viewModel.n,
            numbers = viewModel.problems.map { problem -> problem.number },
            round = viewModel.round,
            visible = visibleState
        )
    }
    // Keyed on the round index, so each round gets a fresh derived state for that round's problem,
    // e.g. index 3 reads problems[3].
    val problem = remember(round.intValue) { derivedStateOf { viewModel.problems[round.intValue] } }

    if (finishedState.value) {
        // Keyed on the round, so end() is launched once rather than on every recomposition.
        LaunchedEffect(round.intValue) { viewModel.end() }

        // Once the last round is over, nothing else is shown.
        return
    } else {
        // A change of the round index, from this loop or from a button in speed mode, cancels this
        // effect and starts it again for the new round.
        LaunchedEffect(round.intValue) {
            delay(getQuarter(1_000L))

            // Answers are allowed only once n earlier numbers exist: with n = 2, rounds 0 and 1
            // stay disabled and round 2 is the first that can be answered.
            viewModel.enabled = round.intValue >= viewModel.n
            viewModel.visible = true

            // speed is in seconds, so a speed of 3 keeps the round open for 3000 ms.
            delay(viewModel.speed * 1_000L)

            // The index runs from 0 to rounds - 1: with rounds = 20, index 19 sets the finished
            // flag instead of moving to 20, which would be past the end of problems.
            if (round.intValue < rounds - 1) {
                round.intValue++
            } else {
                finishedState.value = true
            }

            // No suspension point lies between the index change and this line, so it still runs
            // before the restarted effect cancels this coroutine.
            viewModel.visible = false
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shows the index counting from one: index 0 of 20 reads as 1/20.
        SebangText(text = "${round.intValue + 1}/$rounds", fontSize = 36.sp)

        Spacer(modifier = Modifier.height(24.dp))

        Column(
            modifier = Modifier.horizontalPadding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (viewModel.newbieMode) {
                NewbieHelper(
                    state = newbieState,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // weight(1f) gives the surface the height left between the hint and the buttons.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                shape = RoundedCornerShape(12.dp),
                shadowElevation = 4.dp
            ) {
                // The lambda hands over the derived state itself, so the problem's value is read
                // inside TrainingSurfaceContent.
                TrainingSurfaceContent(
                    visibleState = visibleState,
                    problemProvider = { problem }
                )
            }

            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .verticalPadding(36.dp, 56.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val feedback = LocalHapticFeedback.current

                // Both buttons follow enabledState, the parameter's flag, and not
                // viewModel.enabled, which the loop and the click handlers set.
                Button(
                    modifier = Modifier
                        .height(72.dp)
                        .weight(1f),
                    enabled = enabledState.value,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(containerColor = ApplicationColor.green),
                    onClick = {
                        if (problem.value.answer.isNull()) {
                            // The null check keeps only the first answer: a second tap on either
                            // button in the same round does nothing.
                            problem.value.answer = true

                            feedback.performHapticFeedback(HapticFeedbackType.LongPress)

                            viewModel.enabled = false

                            // In speed mode an answer ends the round at once, with the same
                            // last-round rule as the timed loop; the index change restarts the
                            // loop's effect for the next round.
                            if (viewModel.speedMode) {
                                if (round.intValue < rounds - 1) {
                                    round.intValue++
                                } else {
                                    finishedState.value = true
                                }

                                viewModel.visible = false
                            }
                        }
                    },
                    content = {
                        SebangText(
                            text = stringResource(R.string.sebang_yes),
                            fontSize = 36.sp
                        )
                    }
                )

                Spacer(modifier = Modifier.width(24.dp))

                Button(
                    modifier = Modifier
                        .height(72.dp)
                        .weight(1f),
                    enabled = enabledState.value,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(containerColor = ApplicationColor.red),
                    onClick = {
                        if (problem.value.answer.isNull()) {
                            // Same steps as the yes button, recording false instead.
                            problem.value.answer = false

                            feedback.performHapticFeedback(HapticFeedbackType.LongPress)

                            viewModel.enabled = false

                            if (viewModel.speedMode) {
                                if (round.intValue < rounds - 1) {
                                    round.intValue++
                                } else {
                                    finishedState.value = true
                                }

                                viewModel.visible = false
                            }
                        }
                    },
                    content = {
                        SebangText(
                            text = stringResource(R.string.sebang_no),
                            fontSize = 36.sp
                        )
                    }
                )
            }
        }
    }
}

/**
 * The look of the newbie balloons, on [backgroundColor] (ARGB).
 */
internal fun Balloon.Builder.newbieBalloonStyle(backgroundColor: Int) {
    setWidth(BalloonSizeSpec.WRAP)
    setHeight(BalloonSizeSpec.WRAP)
    setPadding(16)
    setMarginHorizontal(16)
    setIsVisibleArrow(false)
    setBackgroundColor(backgroundColor)
    setCornerRadius(12f)
    setBalloonAnimation(BalloonAnimation.FADE)
    // Taps outside the balloon or on its overlay leave it open, so it stays shown while the player
    // uses the answer buttons.
    setDismissWhenTouchOutside(false)
    setDismissWhenOverlayClicked(false)
}

/**
 * Anchors a balloon to an elevated card and opens it below the card; for the current round, the
 * balloon text says whether the current number matches the one n rounds back.
 */
@Composable
private fun NewbieHelper(
    state: NewbieHelperState,
    modifier: Modifier = Modifier,
) {
    // Converted to ARGB because the balloon builder takes the colour as an Int.
    val backgroundColor = MaterialTheme.colorScheme.primary.toArgb()
    val builder = rememberBalloonBuilder {
        newbieBalloonStyle(backgroundColor)
        setBalloonHighlightAnimation(BalloonHighlightAnimation.SHAKE)
    }

    val n = state.n
    val numbers = state.numbers.toList()
    val round = state.round
    val visible = state.visible

    Balloon(
        modifier = modifier,
        builder = builder,
        balloonContent = {
            val text = if (n > round.intValue) {
                // Fewer than n numbers have been shown so far, so there is nothing to compare and
                // the text only uses n.
                stringResource(id = R.string.newbie_helper2, n)
            } else {
                // This branch runs only when round >= n, so round - n is at least 0: with n = 2
                // and round 5, numbers[5] is compared with numbers[3].
                val numberCurrent = numbers[round.intValue].toInt()
                val numberPrevious = numbers[round.intValue - n].toInt()

                if (numberCurrent == numberPrevious) {
                    stringResource(
                        id = R.string.newbie_helper3,
                        numberCurrent,
                        numberPrevious,
                        n
                    )
                } else {
                    stringResource(
                        id = R.string.newbie_helper4,
                        numberCurrent,
                        numberPrevious,
                        n
                    )
                }
            }

            val textState = remember(round.intValue, text) { mutableStateOf(text) }

            LaunchedEffect(visible.value) {
                // After the round has been visible for one second, the text becomes itself with
                // its first character in lower case and a question mark appended; textState goes
                // back to the plain text when the round or the text changes, through its remember
                // keys.
                if (visible.value) {
                    delay(1_000L)

                    val value = text.replaceFirstChar(Char::lowercase)

                    textState.value = "$value?"
                }
            }

            SebangText(
                text = textState.value,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onPrimary,
                lineHeight = 20.sp
            )
        },
        content = { window ->
            // Shown once the anchor is attached: a call during its first composition shows
            // nothing.
            LaunchedEffect(window) { window.showAlignBottom() }

            ElevatedCard(
                modifier = Modifier.fillMaxWidth(),
                content = {
                    NewbieHelperCardContent(
                        roundState = round,
                        numbers = numbers,
                        visibleState = visible,
                        n = n
                    )(this)
                }
            )
        }
    )
}
