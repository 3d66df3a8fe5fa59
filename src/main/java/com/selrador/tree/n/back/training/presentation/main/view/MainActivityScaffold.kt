/*
 * Builds the main settings screen as a Compose scaffold: a top app bar whose menu icon toggles the
 * navigation drawer, a scrollable column of option controls, and a row of n-back buttons that
 * start training. Current values are read from the State holders passed to the constructor. Every
 * control writes back only through the activity's view model, so the screen redraws when those
 * states change. Tapping a number button packs the current option, the tapped number, and the ads
 * and newbie flags into an Intent for TrainingActivity.
 */
package com.selrador.tree.n.back.training.presentation.main.view

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.constant.N
import com.selrador.tree.n.back.training.presentation.constant.Rounds
import com.selrador.tree.n.back.training.presentation.constant.Speed
import com.selrador.tree.n.back.training.presentation.main.composable.NumberTitleOption
import com.selrador.tree.n.back.training.presentation.main.composable.Option as SliderOption
import com.selrador.tree.n.back.training.presentation.main.composable.SpeedModeOption
import com.selrador.tree.n.back.training.presentation.model.Menu
import com.selrador.tree.n.back.training.presentation.model.Option
import com.selrador.tree.n.back.training.presentation.util.getFloat
import com.selrador.tree.n.back.training.presentation.util.getInt
import com.selrador.tree.n.back.training.presentation.view.shared.TopAppbar
import com.selrador.tree.n.back.training.presentation.view.training.TrainingActivity
import com.selrador.tree.n.back.training.presentation.viewmodel.TrainingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import wing.tree.core.design.token.Padding
import wing.tree.core.extension.one
import wing.tree.core.extension.two

/**
 * Keeps no state of its own: it holds the activity, a scope for drawer animations and the State
 * objects. Because those are read inside invoke during composition, any change to them recomposes
 * the screen.
 */
internal class MainActivityScaffold(
    private val activity: MainActivity,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState,
    private val adsRemoved: State<Boolean>,
    private val option: State<Option>,
    private val newbieTooltip: State<Boolean>,
) {
    /**
     * Calling the instance like a function emits the whole screen, so it must be called from a
     * composable context.
     */
    @Composable
    operator fun invoke() {
        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    TopAppbar(
                        title = activity.getString(R.string.app_name),
                        modifier = Modifier,
                        navigationIcon = {
                            Icon(
                                imageVector = Icons.Default.Menu,
                                contentDescription = null,
                            )
                        },
                        navigationOnClick = {
                            coroutineScope.launch {
                                // The open and close calls suspend until the drawer animation
                                // ends, which is why the toggle runs in the passed coroutine scope
                                // rather than directly in the click handler. The branch checks the
                                // drawer state at the moment of the tap.
                                if (drawerState.isOpen) {
                                    drawerState.close()
                                } else {
                                    drawerState.open()
                                }
                            }
                        },
                        actions = { MainActivityAppbarActions(activity) },
                        contentPadding = PaddingValues(),
                        elevation = 4.dp,
                        content = { HorizontalDivider(thickness = 0.5.dp) },
                    )

                    // The weight(1f) call gives this column all the height left after the app bar
                    // and the button group. verticalScroll lets the options scroll inside that
                    // space instead of pushing the buttons off screen. The two padding calls
                    // stack, adding extra horizontal inset on top of the all-around padding.
                    // Alignment.CenterVertically centres the options when they fit without
                    // scrolling.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                            .padding(Padding.Medium.medium)
                            .padding(horizontal = Padding.Medium.extraSmall),
                        verticalArrangement = Arrangement.spacedBy(Padding.Expanded.small, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // This modifier is shared by every option row, so each one fills the width
                        // and takes only the height of its content.
                        val modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()

                        // The switch model's own onCheckedChanged does nothing, and the same label
                        // is used for on and off. Changes go through onCheckedChange, which stores
                        // the new speed mode in the view model. The switch then shows the new
                        // value once option state updates.
                        SpeedModeOption(
                            menu = option.value.speedMode.let { speedMode ->
                                Menu.Switch(
                                    checked = speedMode,
                                    textOff = activity.getString(R.string.speed_mode),
                                    textOn = activity.getString(R.string.speed_mode),
                                    onCheckedChanged = { },
                                )
                            },
                            onCheckedChange = { checked ->
                                activity.viewModel.updateOption(
                                    speedMode = checked,
                                )
                            },
                            modifier = modifier,
                        )

                        // The stored Int is turned into a Float for the slider with getFloat, and
                        // getInt turns the new value back before it is saved. Rounds changes by a
                        // unit of two, while speed and n change by one.
                        SliderOption(
                            modifier = modifier,
                            title = activity.getString(R.string.rounds),
                            value = option.value.rounds.getFloat(),
                            valueRange = Rounds.valueRange,
                            steps = 3,
                            incrementOrDecrementUnit = Int.two,
                            onValueChange = { value ->
                                activity.viewModel.updateOption(
                                    rounds = value.getInt(),
                                )
                            },
                        )

                        SliderOption(
                            modifier = modifier,
                            title = activity.getString(R.string.speed),
                            value = option.value.speed.getFloat(),
                            valueRange = Speed.valueRange,
                            steps = 3,
                            incrementOrDecrementUnit = Int.one,
                            onValueChange = { value ->
                                activity.viewModel.updateOption(
                                    speed = value.getInt(),
                                )
                            },
                        )

                        // Apart from its title, this control is wired like the sliders above. It
                        // uses six steps over N.valueRange, and its value is saved as n.
                        NumberTitleOption(
                            modifier = modifier,
                            title = "-Back",
                            value = option.value.n.getFloat(),
                            valueRange = N.valueRange,
                            steps = 6,
                            incrementOrDecrementUnit = Int.one,
                            onValueChange = { value ->
                                activity.viewModel.updateOption(
                                    n = value.getInt(),
                                )
                            },
                        )
                    }

                    HorizontalDivider()

                    // The group receives the stored n, but the number passed to onNumberClick is
                    // the one tapped, and that tapped value is what goes into the Intent.
                    NBackButtonGroup(
                        n = option.value.n,
                        onNumberClick = { n ->
                            Intent(
                                activity.applicationContext,
                                TrainingActivity::class.java,
                            ).run {
                                // Each value is read at click time, so the training screen gets
                                // the settings exactly as they stand when the button is tapped.
                                putExtra(TrainingViewModel.Extra.ADS_REMOVED, adsRemoved.value)
                                putExtra(TrainingViewModel.Extra.N, n)
                                putExtra(TrainingViewModel.Extra.OPTION, option.value)
                                // Newbie mode is true only when the tapped number is 0. For any
                                // other number it is false, whatever the tooltip state is.
                                putExtra(TrainingViewModel.Extra.NEWBIE_MODE, n == 0)
                                // The Intent is built with the application context but started
                                // from the activity. Because of that, TrainingActivity opens in
                                // the activity's task, and the launch needs no new-task flag.
                                activity.startActivity(this)
                            }
                        },
                        newbie = newbieTooltip.value,
                        onNewbieClick = {
                            activity.viewModel.dismissNewbieTooltip()
                        },
                        modifier = Modifier
                            .fillMaxWidth(),
                    )
                }
            },
        )
    }
}
