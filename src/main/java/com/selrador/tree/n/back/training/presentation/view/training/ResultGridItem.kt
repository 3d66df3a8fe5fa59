/*
 * Draws one result cell of a lazy grid, showing the problem's number above a mark icon, both
 * tinted with one outcome color. The cell looks up its problem by index in the list it was built
 * with, so the index the grid passes must lie inside that list. Color and icon are chosen
 * separately: the color follows the outcome, while the icon follows only the answer given.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrador.tree.n.back.training.domain.model.Problem
import com.selrador.tree.n.back.training.domain.util.isNull
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.ui.theme.ApplicationColor
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText

internal class ResultGridItem(private val items: List<Problem>) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        val problem = items[i]

        Column(
            modifier = Modifier
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Green wins whenever correct is true, and gray needs both answer and solution to be
            // null; any other problem that is not correct, such as one with a non-null answer,
            // turns red.
            val color = when {
                problem.correct -> ApplicationColor.green
                problem.answer.isNull() && problem.solution.isNull() -> ApplicationColor.gray
                else -> ApplicationColor.red
            }

            SebangText(
                text = problem.number.toString(),
                color = color,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(
                modifier = Modifier
                    .height(4.dp)
            )

            Image(
                painter = painterResource(
                    id = when (problem.answer) {
                        true -> R.drawable.ic_o_24
                        false -> R.drawable.ic_x_24
                        null -> R.drawable.ic_hypen_24
                    }
                ),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color)
            )
        }
    }
}
