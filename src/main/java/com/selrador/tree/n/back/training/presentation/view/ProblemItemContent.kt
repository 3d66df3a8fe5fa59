/*
 * Draws one lazy grid cell for a problem: its number above an outcome icon. The grid passes only
 * an index, which is resolved against the list given at construction. One computed color drives
 * both the number text and the icon tint, so the two always agree.
 */
package com.selrador.tree.n.back.training.presentation.view

import androidx.compose.foundation.Image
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.model.Problem
import com.selrador.tree.n.back.training.presentation.ui.theme.ApplicationColor
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText

import wing.tree.core.extension.isNull

class ProblemItemContent(private val items: List<Problem>) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val problem = items[index]

        Column(modifier = Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Gray marks a problem with neither an answer nor a solution.
            val color = when {
                problem.correct -> ApplicationColor.green
                problem.answer.isNull && problem.solution.isNull -> ApplicationColor.gray
                else -> ApplicationColor.red
            }

            SebangText(
                text = problem.number.toString(),
                color = color,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(4.dp))

            Image(
                painter = painterResource(
                    when (problem.answer) {
                        true -> R.drawable.ic_o_24
                        false -> R.drawable.ic_x_24
                        else -> R.drawable.ic_hypen_24
                    }
                ),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color)
            )
        }
    }
}
