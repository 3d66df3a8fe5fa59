/*
 * Exercises the main screen through AppDriver. A first launch passes through the how-to-play
 * screen. Options and switches are written to storage and read back after a restart. The drawer's
 * share and review actions are also covered. Each test starts from a fresh AppDriver, and back()
 * after start() leaves onboarding for the main screen.
 */
package com.selrador.tree.n.back.training.presentation

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.selrador.tree.n.back.training.AppDriver
import com.selrador.tree.n.back.training.presentation.main.view.MainActivity
import com.selrador.tree.n.back.training.presentation.model.Option
import com.selrador.tree.n.back.training.presentation.view.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import timber.log.Timber

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MainScreenTest {
    private val AppDriver.main get() = activity as MainActivity

    @Test
    fun startsWithHowToPlayOnceThenTheMainScreen() {
        val driver = AppDriver().start()
        assertTrue(driver.activity is OnBoardingActivity)

        driver.back()
        assertTrue(driver.activity is MainActivity)
        assertTrue(driver.texts().containsAll(listOf("N-Back Training", "Speed mode", "Rounds", "Speed", "-Back  Start!", "Newbie mode")))
        // Entering the main screen leaves a signed-in Firebase user.
        assertNotNull(FirebaseAuth.getInstance().currentUser)

        // A restart no longer shows onboarding, and recreating the screen must not plant a second
        // Timber tree.
        assertTrue(driver.restart().activity is MainActivity)
        assertEquals("one log tree however often the screen is created", 1, Timber.treeCount)
    }

    @Test
    fun optionsAreStoredAndShownAgainAfterARestart() {
        val driver = AppDriver().start().back()
        assertEquals(Option.default, driver.main.viewModel.option.value)

        // Rounds move by two, speed by one; N stops at the bottom of its range.
        driver.click("+#1").click("+#2").click("−#3").click("−#3").click("Speed mode")
        assertEquals(Option(n = 1, rounds = 22, speed = 4, speedMode = true), driver.main.viewModel.option.value)

        // The same Option comes back from storage after a restart, and the screen shows its values
        // again.
        assertEquals(Option(n = 1, rounds = 22, speed = 4, speedMode = true), driver.restart().main.viewModel.option.value)
        assertTrue(driver.texts().containsAll(listOf("2", "1", "4", "-Back")))
    }

    @Test
    fun soundSwitchAndNewbieTooltipAreRemembered() {
        val driver = AppDriver().start().back()
        assertFalse(driver.main.viewModel.muted.value)
        assertTrue(driver.main.viewModel.newbieTooltip.value)

        // Tapping the tooltip dismisses it; both choices are only checked after a restart, so they
        // must come from storage.
        driver.click("Sound").click("New to N-Back? Start with the guided newbie mode.")

        driver.restart()
        assertTrue(driver.main.viewModel.muted.value)
        assertFalse(driver.main.viewModel.newbieTooltip.value)
    }

    @Test
    fun drawerSharesTheStoreLinkAndShowsTheVersion() {
        val driver = AppDriver().start().back()
        assertTrue(driver.texts().containsAll(listOf("Version", "1.6.0")))

        driver.click("Share the app")
        // Sharing leaves the app: the one captured outside intent carries the SEND intent as its
        // EXTRA_INTENT, with the store link as text.
        val share = driver.outside.single().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.selrador.tree.n.back.training", share.getStringExtra(Intent.EXTRA_TEXT))

        driver.click("Write a review")
        // Write a review leaves the activity in place, so the main screen is still current
        // afterwards.
        assertTrue(driver.activity is MainActivity)
    }
}
