/*
 * Shows a form where the user enters a name, picks a country, reviews the current training
 * settings and their average score, and then registers for a ranking. Ranking keeps the form state
 * (locale, name, error flag and which dialog is open) in remember, and reads the metrics from
 * viewModel.information. The Register button accepts only a name that is not blank; it then passes
 * the name, locale.country and the caller's success and failure callbacks to registerForRanking.
 * CountrySelectionDialog builds a deduplicated, sorted list of locales, and the Locale the user
 * picks replaces the form's locale. A Lottie animation is drawn over the form until its progress
 * reaches 1.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selrador.tree.n.back.training.domain.util.notNull
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.ui.theme.paddingBottom
import com.selrador.tree.n.back.training.presentation.ui.theme.paddingStart
import com.selrador.tree.n.back.training.presentation.ui.theme.verticalPadding
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import com.selrador.tree.n.back.training.presentation.viewmodel.TrainingViewModel

import java.util.Locale

/**
 * Screen-level composable; success and failure of the registration are reported only through the
 * callbacks forwarded to the view model, not by changing anything here.
 */
@Composable
fun Ranking(
    viewModel: TrainingViewModel,
    onCancelButtonClick: () -> Unit,
    onSuccess: () -> Unit,
    onFailure: (Exception) -> Unit
) {
    // The context read here is used both for resource strings and for the starting locale, so it
    // must be read in the composable scope rather than inside the lambdas below.
    val context = LocalContext.current

    // A plain function rather than a composable, so it can be called inside the non-composable let
    // blocks and string templates below.
    fun getString(resId: Int): String {
        return context.getString(resId)
    }

    // With no value, the title is the only weighted child and takes the whole row; with a value,
    // title and value split the width equally. The value is shown with toString, so a Boolean
    // shows as true or false.
    @Composable
    fun Option(
        title: String,
        value: Any?,
        modifier: Modifier = Modifier
    ) {
        ElevatedCard(
            modifier = modifier
        ) {
            Row(
                modifier = Modifier
                    .verticalPadding(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                SebangText(
                    modifier = Modifier.weight(1F),
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // The back option passes null through takeIf when the mode has no back, so this
                // check leaves that card with only its title.
                if (value.notNull) {
                    SebangText(
                        modifier = Modifier.weight(1F),
                        text = value.toString(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    // The form column and the animation box are children of one Box, and the animation box comes
    // second, so it is drawn on top, centred over the form.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Starts from the first locale of the device configuration; remember keeps user
            // choices across recompositions but not across recreation of the composition.
            var locale by remember { mutableStateOf(context.resources.configuration.locales[0]) }
            var name by remember { mutableStateOf("") }
            // Passed to Name to flag the field; it becomes true when Register is pressed with a
            // blank name.
            var isError by remember { mutableStateOf(false) }
            var showCountry by remember { mutableStateOf(false) }
            var showResult by remember { mutableStateOf(false) }

            // Choosing a country both closes the dialog and replaces locale, which updates the
            // Country row and the countryId sent on registration.
            if (showCountry) {
                CountrySelectionDialog(
                    onDismiss = { showCountry = false },
                    onClick = {
                        showCountry = false
                        locale = it
                    }
                )
            }

            // Opened only from the result card, which is disabled when the result list is empty.
            if (showResult) {
                ResultDialog(
                    onDismiss = { showResult = false },
                    model = viewModel,
                    onClick = { showResult = false }
                )
            }

            // weight(1f) gives the list all height left over after the bottom bar, so the buttons
            // stay pinned while the single item scrolls as one block.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
            ) {
                item {
                    // Collection pauses while the lifecycle is below STARTED, and every new value
                    // recomposes this item with fresh metrics.
                    val information by viewModel.information.collectAsStateWithLifecycle()
                    val local = information.local
                    val trainingUnit = information.trainingConfiguration.trainingUnit
                    // Shares the same side and top padding as the result card so all metric cards
                    // line up.
                    val trainingUnitModifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 8.dp, end = 24.dp)

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(height = 24.dp))

                        // Each edit is pushed into name through the trailing lambda; validation
                        // happens only on Register.
                        Name(
                            modifier = Modifier.fillMaxWidth(),
                            isError = isError
                        ) {
                            name = it
                        }

                        SebangText(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            text = getString(R.string.information_hint_text),
                            color = MaterialTheme.colorScheme.outline,
                            fontSize = 14.sp
                        )

                        Spacer(modifier = Modifier.height(height = 24.dp))

                        // Shows the display name of the selected locale's country; the callback
                        // opens the selection dialog.
                        Country(
                            country = locale.displayCountry,
                            modifier = Modifier.fillMaxWidth(),
                            showCountry = { showCountry = it }
                        )

                        Spacer(modifier = Modifier.height(height = 24.dp))

                        Label(
                            text = getString(R.string.metrics),
                            modifier = Modifier.fillMaxWidth()
                        )

                        // The mode card is left out when the mode has no display name resource;
                        // the duration and interval cards follow the same rule.
                        local.mode.displayNameRes?.let {
                            Option(getString(R.string.mode), getString(it), trainingUnitModifier)
                        }

                        // The title gets the time unit name in parentheses, and the value is the
                        // duration's own toString text.
                        trainingUnit.duration.timeUnit.displayNameRes?.let { displayNameRes ->
                            Option(
                                title = getString(R.string.duration) + " (${getString(displayNameRes)})",
                                value = trainingUnit.duration,
                                modifier = trainingUnitModifier
                            )
                        }

                        // Always shown, unlike the mode, duration and interval cards, because it
                        // has no resource lookup that can be null.
                        Option(
                            title = getString(R.string.auto_progression),
                            value = trainingUnit.automaticProgression,
                            modifier = trainingUnitModifier
                        )

                        trainingUnit.interval.displayNameRes?.let {
                            Option(getString(R.string.interval), getString(it), trainingUnitModifier)
                        }

                        // The title always appears; the value becomes null, and so is hidden, for
                        // modes without a back.
                        Option(
                            title = getString(R.string.back),
                            value = local.nBack.takeIf { local.mode.hasBack },
                            modifier = trainingUnitModifier
                        )

                        Spacer(modifier = Modifier.height(height = 24.dp))

                        Label(
                            text = getString(R.string.result),
                            modifier = Modifier.fillMaxWidth()
                        )

                        // Tapping opens ResultDialog; with an empty result list the card is
                        // disabled, so the dialog cannot open with nothing to show.
                        ElevatedCard(
                            onClick = { showResult = true },
                            enabled = trainingUnit.resultList.isNotEmpty(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, top = 8.dp, end = 24.dp)
                        ) {
                            Row(
                                modifier = Modifier
                                    .padding(
                                        vertical = 12.dp,
                                        horizontal = 16.dp
                                    ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Builds a suffix for the mode name, for example nBack 3 gives "
                                // (3)", and stays empty for modes without a back.
                                val nBack = if (local.mode.hasBack && local.nBack.notNull) {
                                    " (${local.nBack})"
                                } else {
                                    ""
                                }

                                // If the mode has no display name resource, the text is only the
                                // suffix, or empty.
                                SebangText(
                                    modifier = Modifier.weight(1F),
                                    text = "${local.mode.displayNameRes?.let { getString(it) }.orEmpty()}$nBack",
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )

                                // sumOf over an empty list gives zero, so an empty result list
                                // yields a score of zero.
                                val totalScore = trainingUnit.resultList.sumOf { it.score }
                                // Average score; coercing the count to at least 1 avoids a
                                // division by zero, e.g. scores 80, 90 and 100 give 270 / 3 = 90,
                                // and an empty list gives 0 / 1 = 0.
                                val score = totalScore / trainingUnit.resultList.size.coerceAtLeast(minimumValue = 1)

                                Score(
                                    score = score,
                                    scoreType = trainingUnit.scoreType
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(height = 24.dp))
                    }
                }
            }

            // Placed after the weighted list, so it takes only the height it needs at the bottom
            // of the screen.
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                Surface(
                    shadowElevation = 4.dp
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 24.dp,
                                vertical = 12.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Cancel only forwards to the caller and does not touch the view model.
                        Button(
                            onClick = onCancelButtonClick,
                            modifier = Modifier
                                .height(40.dp)
                                .weight(1F),
                            shape = CircleShape
                        ) {
                            SebangText(text = getString(R.string.cancel))
                        }

                        Spacer(modifier = Modifier.width(width = 24.dp))

                        // A blank name, including one made only of spaces, flags the field instead
                        // of registering.
                        Button(
                            onClick = {
                                if (name.isBlank()) {
                                    isError = true
                                } else {
                                    // countryId is the region code of the chosen locale; the
                                    // starting locale comes from the configuration and can have an
                                    // empty country if it carries no region.
                                    viewModel.registerForRanking(
                                        name = name,
                                        countryId = locale.country,
                                        onSuccess = onSuccess,
                                        onFailure = onFailure
                                    )
                                }
                            },
                            modifier = Modifier
                                .height(40.dp)
                                .weight(1F),
                            shape = CircleShape
                        ) {
                            SebangText(text = getString(R.string.register))
                        }
                    }
                }
            }
        }

        // wrapContentSize keeps this box only as large as the animation, centred in the parent Box
        // over the form.
        Box(
            modifier = Modifier
                .wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            // The composition loads from the raw resource and is null until loaded, so nothing is
            // drawn at first.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.congratulations))
            // Progress runs from 0 to 1 over a single playthrough, the default for this call.
            val progress by animateLottieCompositionAsState(composition)

            // Once progress reaches 1 the animation leaves the composition, so it plays once per
            // entry to this screen and then uncovers the form.
            if (progress < 1F) {
                LottieAnimation(
                    composition = composition,
                    progress = progress
                )
            }
        }
    }
}

/**
 * Rebuilds the locale list on every recomposition, and hands the tapped Locale to onClick; the
 * caller closes the dialog.
 */
@Composable
private fun CountrySelectionDialog(
    onDismiss: () -> Unit,
    onClick: (Locale) -> Unit
) {
    // Two-letter ISO 3166 country codes, used to drop locales whose country field is not a real
    // country code.
    val isoCountries = Locale.getISOCountries()

    // One locale per ISO country, keeping the first locale for each display name.
    val filteredLocaleList = Locale.getAvailableLocales()
        .filter { it.country.trim().isNotBlank() }
        .filter { locale -> isoCountries.contains(locale.country) }
        .distinctBy { it.displayCountry }
        .toMutableList()
        .apply {
            // Sorts by plain String order of the display name, so names starting with accented
            // letters land after the unaccented ones.
            sortBy { it.displayCountry }
        }

    // Tapping outside or pressing back calls onDismiss, which in Ranking only hides the dialog and
    // keeps the current locale.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .verticalPadding(72.dp),
            shape = RoundedCornerShape(12.dp)
        ) {
            CountryList(
                localeList = filteredLocaleList,
                onClick = onClick
            )
        }
    }
}

/**
 * Section heading in the primary colour and bold, inset 24dp from the start so it lines up with
 * the metric cards below it.
 */
@Composable
private fun Label(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .paddingBottom(8.dp)
            .paddingStart(24.dp),
        verticalAlignment = Alignment.Top
    ) {
        SebangText(
            text = text,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold
        )
    }
}
