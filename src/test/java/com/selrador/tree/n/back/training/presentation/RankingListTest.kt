/*
 * Pages through rankings from a seeded store on the ranking screen. Before each test the store's
 * collections are emptied by reflection and twelve rankings are added, out of rank order, so the
 * screen must do the sorting itself. ranks() pairs each visible name with the text just before it.
 * The test expects ten a page best first, the last two on page two, and then an empty page.
 */
package com.selrador.tree.n.back.training.presentation

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.firestore.FirebaseFirestore
import com.selrador.tree.n.back.training.AppDriver
import com.selrador.tree.n.back.training.data.model.Ranking
import com.selrador.tree.n.back.training.presentation.main.view.MainActivity
import com.selrador.tree.n.back.training.presentation.ranking.view.RankingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
// Tall enough that a page's ten rankings are all laid out.
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
class RankingListTest {
    @Before
    fun storeTwelveRankings() {
        val firestore = FirebaseFirestore.getInstance()
        (FirebaseFirestore::class.java.getDeclaredField("collections").apply { isAccessible = true }.get(firestore) as MutableMap<*, *>).clear()
        // Stored worst first. P1 wins on n, P2 on rounds, the rest on time.
        val rankings = listOf(Ranking("KR", 90_000L, 4, "P1", 10, 3), Ranking("US", 90_000L, 3, "P2", 30, 3)) +
            (3..12).map { Ranking("FR", it * 1_000L, 3, "P$it", 20, 3) }
        // P3 to P12 share n 3 and 20 rounds and differ only in time, 3 s to 12 s, so they rank by
        // time below P1 (n 4) and P2 (30 rounds).
        rankings.reversed().forEach { firestore.collection("rankings").add(it) }
    }

    /** Each shown name with the rank beside it. */
    private fun AppDriver.ranks() = texts().zipWithNext().filter { (_, name) -> name.matches(Regex("P\\d+")) }.map { (rank, name) -> "$rank $name" }

    @Test
    fun rankingsAreListedTenAPageBestFirst() {
        val driver = AppDriver().start().back().click("Ranking")
        assertTrue(driver.activity is RankingActivity)
        // ranks() reads neighbouring texts, so each rank number must be laid out directly before
        // its name.
        assertEquals((1..10).map { "$it P$it" }, driver.ranks())
        assertTrue("1/5" in driver.texts())

        driver.click("Next").settle(1_000)
        assertEquals(listOf("11 P11", "12 P12"), driver.ranks())
        assertTrue("2/5" in driver.texts())

        driver.click("Next").settle(1_000)
        // Past the last stored ranking, the page is empty rather than wrapping back to the start.
        assertEquals(emptyList<String>(), driver.ranks())
        assertTrue(driver.texts().containsAll(listOf("No rankings found", "3/5")))

        driver.click("Previous").settle(1_000)
        assertEquals(listOf("11 P11", "12 P12"), driver.ranks())

        // The app bar's back arrow has no label: it is the control beside the title.
        driver.click("Ranking")
        assertTrue(driver.activity is MainActivity)
    }
}
