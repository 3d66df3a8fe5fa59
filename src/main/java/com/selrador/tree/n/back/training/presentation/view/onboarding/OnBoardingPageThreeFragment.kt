/*
 * Builds the third onboarding page, which walks the user through a sample result screen. The fixed
 * sampleProblems grid feeds ResultSample, which draws each inner list as one card row of tinted
 * number-and-icon items. OnBoardingPageThree puts a title bar above a scrolling column that holds
 * that card and three numbered explanation paragraphs from string resources. No state is kept;
 * every value shown comes from constants and resources.
 */
package com.selrador.tree.n.back.training.presentation.view.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.model.Problem
import com.selrador.tree.n.back.training.presentation.ui.theme.ApplicationColor
import com.selrador.tree.n.back.training.presentation.ui.theme.horizontalPadding
import com.selrador.tree.n.back.training.presentation.ui.theme.verticalPadding
import com.selrador.tree.n.back.training.presentation.view.shared.NumberedSebangText
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import com.selrador.tree.n.back.training.presentation.view.shared.TopAppbar

import wing.tree.core.extension.isNull

/**
 * Four rows of five problems each, all constant. The first three entries of the first row have
 * null answer and solution, most others have matching pairs, and two pairs differ: the second item
 * of the third row (answer false, solution true) and the fourth item of the fourth row (answer
 * true, solution false).
 */
private val sampleProblems = listOf(
    listOf(
        Problem(
            number = 5,
            answer = null,
            solution = null,
        ),
        Problem(
            number = 4,
            answer = null,
            solution = null,
        ),
        Problem(
            number = 1,
            answer = null,
            solution = null,
        ),
        Problem(
            number = 3,
            answer = false,
            solution = false,
        ),
        Problem(
            number = 4,
            answer = true,
            solution = true,
        )
    ),
    listOf(
        Problem(
            number = 1,
            answer = true,
            solution = true,
        ),
        Problem(
            number = 3,
            answer = true,
            solution = true,
        ),
        Problem(
            number = 5,
            answer = false,
            solution = false,
        ),
        Problem(
            number = 5,
            answer = false,
            solution = false,
        ),
        Problem(
            number = 3,
            answer = true,
            solution = true,
        )
    ),
    listOf(
        Problem(
            number = 2,
            answer = false,
            solution = false,
        ),
        Problem(
            number = 3,
            answer = false,
            solution = true,
        ),
        Problem(
            number = 1,
            answer = false,
            solution = false,
        ),
        Problem(
            number = 2,
            answer = true,
            solution = true,
        ),
        Problem(
            number = 3,
            answer = true,
            solution = true,
        )
    ),
    listOf(
        Problem(
            number = 4,
            answer = false,
            solution = false,
        ),
        Problem(
            number = 4,
            answer = false,
            solution = false,
        ),
        Problem(
            number = 3,
            answer = true,
            solution = true,
        ),
        Problem(
            number = 4,
            answer = true,
            solution = false,
        ),
        Problem(
            number = 5,
            answer = false,
            solution = false,
        ),
    ),
)

/**
 * Lays out sampleProblems as a grid inside an elevated card, with no input other than the outer
 * modifier.
 */
@Composable
private fun ResultSample(
    modifier: Modifier = Modifier,
) {
    // Local composable that draws one problem as its number stacked over an icon, with both given
    // the same color.
    @Composable
    fun ResultItem(
        problem: Problem,
        modifier: Modifier = Modifier,
    ) = Column(modifier.verticalPadding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Branch order decides the color: correct wins first, then both-null gives gray, and any
        // other case falls to red. For example, answer false with solution true is not both-null,
        // so it ends red unless correct is true.
        val color = when {
            problem.correct -> ApplicationColor.green
            problem.answer.isNull && problem.solution.isNull -> ApplicationColor.gray
            else -> ApplicationColor.red
        }

        // The icon follows the answer alone, not the solution, so the third-row item with answer
        // false and solution true still shows the X icon.
        val resource = when (problem.answer) {
            true -> R.drawable.ic_o_24
            false -> R.drawable.ic_x_24
            else -> R.drawable.ic_hypen_24
        }

        SebangText(text = "${problem.number}", color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        // The tint reuses the color chosen above, so the icon always matches the number's color.
        Image(painter = painterResource(resource), contentDescription = "", colorFilter = ColorFilter.tint(color), modifier = Modifier.size(18.dp))
    }

    // Each inner list becomes one Row, and each item takes weight 1f, so the five items in a row
    // split its width evenly whatever the card width.
    ElevatedCard(modifier) {
        sampleProblems.forEach { problems ->
            Row(Modifier.padding(0.dp)) {
                problems.forEach { problem ->
                    ResultItem(
                        problem = problem,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * Composes the page as a column: the app bar stays fixed and everything below it sits in a
 * scrolling column.
 */
@Composable
fun OnBoardingPageThree(modifier: Modifier = Modifier) = Column(modifier) {
    TopAppbar(title = stringResource(R.string.result_screen))
    // Only this inner column scrolls, so the title bar stays in place while the sample card and
    // text move.
    Column(modifier = Modifier.verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(4.dp))
        ResultSample(modifier = Modifier.fillMaxWidth().horizontalPadding(24.dp))
        Spacer(modifier = Modifier.height(24.dp))
        Column {
            NumberedSebangText(
                number = 1,
                text = stringResource(R.string.result_screen1),
                modifier = Modifier.horizontalPadding(24.dp),
                textAlign = TextAlign.Start
            )
            Spacer(Modifier.height(12.dp))
            // The color map pairs the localized words for gray, green and red with the same theme
            // colors ResultItem uses, which ties the second paragraph to the sample card's three
            // colors.
            NumberedSebangText(
                number = 2,
                text = stringResource(R.string.result_screen2),
                modifier = Modifier.horizontalPadding(24.dp),
                textAlign = TextAlign.Start,
                textColorMap = hashMapOf(
                    stringResource(R.string.gray) to ApplicationColor.gray,
                    stringResource(R.string.green) to ApplicationColor.green,
                    stringResource(R.string.red) to ApplicationColor.red,
                )
            )
            Spacer(Modifier.height(12.dp))
            NumberedSebangText(
                number = 3,
                text = stringResource(R.string.result_screen3),
                modifier = Modifier.horizontalPadding(24.dp),
                textAlign = TextAlign.Start
            )
        }
        // Leaves 112dp of empty space after the last paragraph at the end of the scrolling
        // content.
        Spacer(modifier = Modifier.height(112.dp))
    }
}
