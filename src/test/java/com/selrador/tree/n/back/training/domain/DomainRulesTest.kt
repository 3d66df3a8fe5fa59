/*
 * Checks two domain rules without the app: when a Problem counts as correct, and how
 * RankCheckParameter.isHigher orders two results by n, then rounds, then elapsed time.
 */
package com.selrador.tree.n.back.training.domain

import com.selrador.tree.n.back.training.domain.model.RankCheckParameter
import com.selrador.tree.n.back.training.presentation.model.Problem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DomainRulesTest {
    @Test
    fun problemIsCorrectWhenTheAnswerMatchesItsSolutionAndNoAnswerMeansNo() {
        assertTrue(Problem(3, solution = true, answer = true).correct)
        // A missing answer stands for No, so it matches a false solution and fails against a true
        // one.
        assertTrue(Problem(3, solution = false, answer = null).correct)
        assertFalse(Problem(3, solution = true, answer = null).correct)
        assertFalse(Problem(3, solution = false, answer = true).correct)
        // The first n problems have no solution and never count.
        assertFalse(Problem(3, solution = null, answer = null).correct)
        assertFalse(Problem(3, solution = null, answer = false).correct)
    }

    @Test
    fun higherNRanksFirstThenMoreRoundsThenShorterTime() {
        val result = RankCheckParameter(elapsedTime = 60_000L, n = 3, rounds = 20)

        // Against a 3-back, 20-round, 60 s result: a lower n loses whatever its rounds and time, a
        // higher n wins, and at equal n fewer rounds lose.
        assertTrue(result.isHigher(RankCheckParameter(1_000L, 2, 24)))
        assertFalse(result.isHigher(RankCheckParameter(90_000L, 4, 16)))
        assertTrue(result.isHigher(RankCheckParameter(1_000L, 3, 19)))
        // With equal n and rounds, time decides: 61 s is slower, so it ranks below, while an
        // identical result is not higher.
        assertTrue(result.isHigher(RankCheckParameter(61_000L, 3, 20)))
        assertFalse(result.isHigher(RankCheckParameter(60_000L, 3, 20)))
        assertEquals(result, result.copy())
    }
}
