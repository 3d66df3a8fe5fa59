/*
 * Composables for the end of a session, which pass values and clicks up to the caller. Name keeps
 * its own saveable text and reports every change. Country shows the chosen value and only asks the
 * caller to open the picker. CountryList lists locales and hands back the one clicked.
 * ResultDialog puts a ResultGrid of the view model's problems above a button, and ResultGrid lays
 * any problem list out five to a row. It builds its key, span and content type helpers once for
 * each problem list.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.model.Problem
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import com.selrador.tree.n.back.training.presentation.viewmodel.TrainingViewModel
import java.util.Locale

/**
 * The name field of the ranking form; every change is handed to onValueChange. isError marks the
 * field, as after a register click with a blank name.
 */
@Composable
fun Name(
    modifier: Modifier = Modifier,
    isError: Boolean,
    onValueChange: (String) -> Unit
) {
    // rememberSaveable keeps the typed text across configuration changes. The caller never
    // supplies the value, so it can read the text but cannot set or clear it.
    var value by rememberSaveable { mutableStateOf("") }

    OutlinedTextField(
        value = value,
        onValueChange = {
            value = it
            onValueChange(it)
        },
        modifier = modifier.padding(horizontal = 24.dp),
        label = { SebangText(text = stringResource(R.string.name)) },
        isError = isError,
        singleLine = true
    )
}

/**
 * The country row of the ranking form, showing the chosen country; a click asks for the country picker.
 */
@Composable
fun Country(
    country: String,
    modifier: Modifier = Modifier,
    showCountry: (Boolean) -> Unit
) {
    ElevatedCard(
        onClick = { showCountry(true) },
        modifier = modifier.padding(horizontal = 24.dp)
    ) {
        Row(
            modifier = Modifier.padding(vertical = 12.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A blank country, such as the initial empty string or whitespace, shows the country
            // label instead, so the row is never empty.
            SebangText(
                modifier = Modifier.weight(1F),
                text = country.ifBlank { stringResource(R.string.country) },
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            // A null contentDescription marks the arrow as decorative, so accessibility services
            // read only the text.
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = null
            )
        }
    }
}

/**
 * One row a country, by its name in the user's language; a click hands on its locale.
 */
@Composable
fun CountryList(
    localeList: List<Locale>,
    onClick: (Locale) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // displayCountry gives the country's name in the default locale, and an empty string for a
        // locale with no country, which leaves that row blank.
        items(localeList) { locale ->
            SebangText(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(locale) }
                    .padding(horizontal = 24.dp, vertical = 12.dp),
                text = locale.displayCountry,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * A score out of its score type's count, e.g. "15/18".
 */
@Composable
fun Score(
    score: Int,
    scoreType: ScoreType
) {
    SebangText(
        text = "$score/${scoreType.outOf}",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The finished session's result grid in a dialog, closed by its confirm button.
 */
@Composable
fun ResultDialog(
    onDismiss: () -> Unit,
    model: TrainingViewModel,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    Dialog(
        onDismissRequest = onDismiss
    ) {
        Surface(
            shape = RoundedCornerShape(12.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1F, fill = false) lets the grid take at most the space left and shrink to
                // fit its content. A long grid therefore scrolls while the button below stays in
                // the dialog.
                ResultGrid(
                    problems = model.problems,
                    modifier = Modifier.weight(1F, fill = false)
                )

                // The trailing () invokes what ResultDialogButton returns, so the button is
                // composed here, under the grid. Only the button uses onClick. A dismiss request
                // from outside the dialog goes to onDismiss instead.
                ResultDialogButton(onButtonClick = onClick, context = context)()
            }
        }
    }
}

/**
 * Every problem of the session, five a row: its number above the answer given.
 */
@Composable
fun ResultGrid(
    problems: List<Problem>,
    modifier: Modifier = Modifier
) {
    // Each helper is keyed on the problems list instance, so it is built again only when a
    // different list is passed in, and the grid gets the same objects on every recomposition.
    val key = remember(problems) { ResultGridKey<Problem>({ it }, problems) }
    // Every item spans one of the five columns.
    val span = remember(problems) { ResultGridSpan<Problem>({ _, _ -> GridItemSpan(1) }, problems) }
    // ResultGridContentTypeDefault returns null for every item, so every item gets the same
    // content type.
    val contentType = remember(problems) { ResultGridContentType<Problem>(ResultGridContentTypeDefault()::invoke, problems) }

    // Five fixed columns, so 20 rounds fill 4 rows and 22 rounds fill 5, with the last row holding
    // 2 items.
    LazyVerticalGrid(
        columns = GridCells.Fixed(5),
        modifier = modifier
    ) {
        // The grid passes each index to the key, span and content type helpers, and
        // ResultGridItem(problems) is invoked with the item scope and the index.
        items(
            count = problems.size,
            key = key::invoke,
            span = span::invoke,
            contentType = contentType::invoke
        ) { index ->
            ResultGridItem(problems)(this, index)
        }
    }
}
