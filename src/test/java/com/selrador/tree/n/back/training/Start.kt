/*
 * Replays user steps read from a system property through AppDriver inside one Robolectric test and
 * prints each step before running it. main lets the same test run from a plain JVM entry point,
 * with an exit code that matches the result.
 */
package com.selrador.tree.n.back.training

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app from its launcher activity and takes the steps given in -Dsteps, separated by
 * ";": click=TEXT (TEXT#2 for the second one), hold=TEXT, type=FIELD:VALUE, wait=MILLISECONDS, back, shot=FILE.png, texts.
 * README gives the command.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class Start {
    @Test
    fun run() {
        val driver = AppDriver().start()
        // Without the property only texts runs; steps are trimmed and empty ones dropped, so a
        // trailing ";" is harmless.
        for (step in System.getProperty("steps", "texts").split(";").map(String::trim).filter(String::isNotEmpty)) {
            // limit 2 keeps any later "=" in the argument, and a step without "=" gets an empty
            // argument.
            val (verb, argument) = step.split("=", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            println("> $step")
            // A type step without ":" throws IndexOutOfBoundsException, and a non-numeric wait
            // throws NumberFormatException.
            when (verb) {
                "click" -> driver.click(argument)
                "hold" -> driver.hold(argument)
                "type" -> argument.split(":", limit = 2).let { driver.type(it[0], it[1]) }
                "wait" -> driver.settle(argument.toLong())
                "back" -> driver.back()
                "shot" -> driver.shot(argument)
                "texts" -> println("${driver.activity.javaClass.simpleName}: ${driver.texts()}")
                else -> throw IllegalArgumentException("Unknown step $step")
            }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The failures' stack traces are printed, and the process exits with 0 only when the
            // run succeeded.
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
