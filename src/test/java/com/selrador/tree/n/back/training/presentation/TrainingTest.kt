/*
 * Starts sessions from the main screen through AppDriver and reads the TrainingViewModel scoped to
 * the training activity for its round, state and enabled flags. Before each test the Firestore
 * collections, the Room tables and the interstitial loader are reset, and after it the opened
 * driver is closed. shortSessions lowers the options from the main screen. answerEveryRound clicks
 * Yes whenever answers are enabled.
 */
package com.selrador.tree.n.back.training.presentation

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.firestore.FirebaseFirestore
import com.selrador.tree.n.back.training.AppDriver
import com.selrador.tree.n.back.training.data.database.Database
import com.selrador.tree.n.back.training.data.model.Ranking
import com.selrador.tree.n.back.training.presentation.main.view.MainActivity
import com.selrador.tree.n.back.training.presentation.view.training.TrainingActivity
import com.selrador.tree.n.back.training.presentation.viewmodel.TrainingViewModel
import com.selrador.tree.n.back.training.presentation.viewmodel.TrainingViewModel.State
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import wing.tree.core.ad.FacebookInterstitialAdLoader

/**
 * The training screen through the running app: a session's rounds, answers, record and result,
 * newbie mode, ranking registration and the interstitial.
 *
 * Host notes (Robolectric): the screen's timers (Compose effects' delay) run on the wall clock, not
 * on the looper's virtual time, so [until] waits in real time; and nothing draws the windows, where
 * Compose measures and lays out (and so composes a lazy list's items), so [until] has it done.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class TrainingTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Kept so that close() can shut the last driver even when a test fails midway.
     */
    private var opened: AppDriver? = null

    private fun start() = AppDriver().also { opened = it }.start().back()

    /** The main screen with 16 rounds of a second each. */
    private fun shortSessions() = start().click("−#1").click("−#1").click("−#2").click("−#2")

    /**
     * Each training activity gets its own model; the cast fails on a screen that is not a
     * ComponentActivity.
     */
    private val AppDriver.training
        get() = ViewModelProvider(activity as ComponentActivity)[TrainingViewModel::class.java]

    /**
     * Throws with the current screen and its texts once the limit passes. It settles in 16 ms
     * steps, and once more after success, so the change is laid out.
     */
    private fun AppDriver.until(limit: Long = 30_000L, condition: () -> Boolean): AppDriver {
        val end = System.currentTimeMillis() + limit
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Not reached on ${activity.javaClass.simpleName}: ${texts()}" }
            settle(16)
        }
        return settle(16)
    }

    private fun AppDriver.showsError() = nodes().any { SemanticsProperties.Error in it.config }

    private val rankings get() = FirebaseFirestore.getInstance().collection("rankings")

    /**
     * Reads the task's result directly, so the get must already be complete when this is called.
     */
    private fun storedRankings() = rankings.get().result.toObjects(Ranking::class.java)

    @Before
    fun clear() {
        (FirebaseFirestore::class.java.getDeclaredField("collections").apply { isAccessible = true }
            .get(FirebaseFirestore.getInstance()) as Map<*, *>).values.forEach { (it as MutableMap<*, *>).clear() }
        // Room refuses main-thread work, so the tables are cleared on a worker thread that is
        // joined.
        Thread { Database.instance(context).clearAllTables() }.apply { start() }.join()
        // Drops the loader's held ad so one test's load cannot show up in the next.
        FacebookInterstitialAdLoader.destroy()
    }

    /** Closes the screens this test opened, so none keeps animating into the next test. */
    @After
    fun close() {
        opened?.close()
    }

    @Test
    fun aSessionShowsItsRoundsRecordsTheAnswersAndSavesItsResult() {
        // Fifty 8-back results are stored first, so this 2-back session ends on its result rather
        // than on the ranking form.
        repeat(50) { rankings.add(Ranking(elapsedTime = 1L, n = 8, rounds = 24)) }
        val driver = shortSessions().click("Start!")
        val training = driver.training
        assertEquals(State.Ready, training.state)

        driver.until { training.round.intValue == 1 }
        val started = System.currentTimeMillis()
        driver.until { training.visible }
        assertTrue(driver.texts().containsAll(listOf("2/16", "${training.problems[1].number}")))
        assertFalse(training.enabled)
        driver.until { training.round.intValue == 2 }
        val speed = System.currentTimeMillis() - started
        // Timed from round 1 to round 2 of a one-second speed; the bounds leave room for host
        // delays.
        assertTrue("$speed ms a round", speed in 1_200L..3_000L)

        // Answering disables the buttons at once and keeps the round, so the next answer waits for
        // the next enabled turn.
        driver.until { training.enabled }.click("Yes")
        assertFalse(training.enabled)
        assertEquals(2, training.round.intValue)
        driver.until { training.enabled }.click("No")

        driver.until { training.state == State.Result }
        val record = runBlocking { Database.instance(context).recordDao().getRecords().first() }.single()
        assertEquals(listOf(2, 16, 1), listOf(record.n, record.rounds, record.speed))
        // Rounds 0 and 1 have no solution and take no answer. Yes and No land in rounds 2 and 3,
        // with No stored as false, and the other twelve rounds stay null.
        assertEquals(listOf(null, null, true, false) + List(12) { null }, record.problems.map { it.answer })
        assertTrue(driver.texts().containsAll(listOf(training.record.getResult(), "Confirm")))

        assertTrue(driver.click("Confirm").activity is MainActivity)
    }

    /** Answers Yes in every round that takes an answer; in speed mode each answer moves on at once. */
    private fun AppDriver.answerEveryRound(training: TrainingViewModel): AppDriver {
        until { training.state == State.Training }
        while (training.state == State.Training) {
            until { training.enabled || training.state != State.Training }
            if (training.enabled) {
                val round = training.round.intValue
                click("Yes")
                // In speed mode a Yes advances the round at once, except in the last round, where
                // the session ends instead.
                assertTrue(round == training.rounds - 1 || training.round.intValue == round + 1)
            }
        }
        return this
    }

    @Test
    fun aRankingSessionRegistersANamedCountryAndCancelLeavesTheForm() {
        val driver = shortSessions().click("Speed mode").click("Start!")
        val training = driver.training
        // With the store emptied and every answer Yes, a speed session reaches the ranking form.
        driver.answerEveryRound(training).until { training.state == State.Ranking }
        driver.until(5_000L) { "Name" in driver.texts() }
        assertTrue(driver.texts().containsAll(listOf("Name", "Metrics", "Cancel", "Register")))

        driver.click("Register")
        // Registering with no name marks a field in error and keeps the form open.
        assertTrue(driver.showsError())
        assertEquals(State.Ranking, training.state)

        // The country picker opens through its current value, the device locale's country name.
        driver.type("Name", "Tester").click(context.resources.configuration.locales[0].displayCountry)
        driver.until(2_000L) { "Albania" in driver.texts() }.click("Albania")
        assertTrue(driver.texts().contains("Albania"))
        driver.click("Register")
        assertEquals(State.Result, training.state)
        val ranking = storedRankings().single()
        // The stored ranking keeps the typed name, the chosen country's code, and the session's n,
        // rounds and speed.
        assertEquals(listOf("Tester", "AL", 2, 16, 1), listOf(ranking.name, ranking.country, ranking.n, ranking.rounds, ranking.speed))

        val again = driver.click("Confirm").click("Start!")
        // A second run reaches the form again; Cancel moves to the result without writing, so one
        // ranking remains.
        again.answerEveryRound(again.training).until { again.training.state == State.Ranking }.click("Cancel")
        assertEquals(State.Result, again.training.state)
        assertEquals(1, storedRankings().size)
    }

    @Test
    fun newbieModeExplainsEachRound() {
        val driver = start().click("Newbie mode")
        val training = driver.training
        assertTrue(training.newbieMode)
        assertEquals(2, training.n)
        driver.until(2_000L) { "Press Yes when the number matches the one N rounds back, and No when it differs." in driver.texts() }

        driver.until { training.state == State.Training }
        // The opening rounds have no number 2 back, so the text only asks to remember.
        driver.until(1_000L) { "Nothing 2 rounds back yet: remember this number" in driver.texts() }

        driver.until { training.round.intValue == 2 && training.visible }
        // Round 2 is compared with round 0, and the text names both numbers and whether they
        // match.
        val (current, previous) = training.problems[2].number to training.problems[0].number
        val relation = if (current == previous) "is the same as" else "is different from"
        driver.until(2_000L) { "$current $relation $previous from 2 rounds back?" in driver.texts() }

        // The next round opens on its own explanation, not on the last round's question.
        driver.until { training.round.intValue == 3 }
        val (next, back) = training.problems[3].number to training.problems[1].number
        val nextRelation = if (next == back) "is the same as" else "is different from"
        driver.until(1_000L) { "$next $nextRelation $back from 2 rounds back" in driver.texts() }
    }

    @Test
    fun theTrainingScreenLoadsTheInterstitialUnlessAdsAreRemoved() {
        // The loader keeps its ad in a static AtomicReference, read here by reflection.
        val interstitialAd = FacebookInterstitialAdLoader::class.java.getDeclaredField("interstitialAd")
            .apply { isAccessible = true }.get(null) as AtomicReference<*>
        val driver = start().click("Start!")
        assertTrue(driver.activity is TrainingActivity)
        assertNotNull(interstitialAd.get())

        // Cleared before the ads-removed notice, so a non-null ad afterwards could only come from
        // a new load.
        FacebookInterstitialAdLoader.destroy()
        driver.back()
        (driver.activity as MainActivity).viewModel.notifyAdsRemoved()
        driver.settle().click("Start!")
        assertTrue(driver.activity is TrainingActivity)
        assertNull(interstitialAd.get())
    }
}
