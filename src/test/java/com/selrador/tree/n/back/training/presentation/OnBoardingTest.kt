/*
 * Walks the four onboarding pages forward and back from the main screen's How to play entry, and
 * checks that Done returns to the main screen. page() matches the known page texts against what is
 * on screen, so each step expects exactly one page. settle(1_000) lets the page move finish before
 * that check.
 */
package com.selrador.tree.n.back.training.presentation

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selrador.tree.n.back.training.AppDriver
import com.selrador.tree.n.back.training.presentation.main.view.MainActivity
import com.selrador.tree.n.back.training.presentation.view.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
// Drawn for real: with the legacy graphics a page scrolled away stays in the tree, unplaced.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class OnBoardingTest {
    /**
     * These must match the pages' texts exactly and in order, since indexes here are page
     * positions.
     */
    private val pages = listOf(
        "Each round shows a number. Compare it with the number shown N rounds earlier (N-Back).",
        "The top shows the current round out of all rounds, and the card shows the number of this round.",
        "After the last round, every round is listed with its number and your answer.",
        "A result that is among the top scores can enter the ranking.",
    )

    /** The page texts on screen: only the current page is laid out. */
    private fun AppDriver.page() = pages.filter { it in texts() }

    @Test
    fun fourPagesWalkedWithNextAndPreviousToDone() {
        val driver = AppDriver().start().back().click("How to play")
        assertTrue(driver.activity is OnBoardingActivity)
        // Opening shows only the first page, so no later page is laid out alongside it.
        assertEquals(pages.take(1), driver.page())

        driver.click("Next").settle(1_000)
        assertEquals(listOf(pages[1]), driver.page())
        driver.click("Next").settle(1_000)
        assertEquals(listOf(pages[2]), driver.page())
        driver.click("Previous").settle(1_000)
        assertEquals(listOf(pages[1]), driver.page())

        // Two more Nexts from the second page reach the last one.
        driver.click("Next").settle(1_000).click("Next").settle(1_000)
        assertEquals(listOf(pages[3]), driver.page())
        // The last page has Done in place of Next.
        assertTrue("Next" !in driver.texts())

        driver.click("Done")
        assertTrue(driver.activity is MainActivity)
    }
}
