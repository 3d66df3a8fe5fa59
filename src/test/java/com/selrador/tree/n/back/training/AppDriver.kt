/*
 * Runs the app under Robolectric through a stack of ActivityController objects whose last entry is
 * the screen on top. start pauses the Choreographer so that frames come only as virtual time
 * advances, launches MainActivity and settles. Each action then finds a Compose semantics node by
 * its text, invokes that node's semantics action and settles again. settle advances the looper and
 * the wall clock in 16 ms steps, lets follow push newly started activities and pop finished ones,
 * and forces Compose layout so that the next lookup reads current semantics. nodes fills the
 * id-to-view map that click's fallback reads, and close must run before another start, which
 * restart does in that order.
 */
package com.selrador.tree.n.back.training

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.selrador.tree.n.back.training.presentation.main.view.MainActivity
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * Drives the app as a person would under Robolectric: starts the launcher activity, follows the
 * activities it starts and finishes, and clicks, types and reads the texts on the top screen
 * (its Compose semantics, dialogs included).
 */
class AppDriver {
    /**
     * Ordered bottom to top; only the last controller is resumed, and the ones below it have been
     * paused and stopped by follow.
     */
    private val controllers = ArrayDeque<ActivityController<out Activity>>()

    /**
     * ArrayDeque.last throws NoSuchElementException when the stack is empty, so activity can be
     * read only between start and close.
     */
    val activity: Activity get() = controllers.last().get()

    /** Intents for other apps (share sheet, store): started, not followed. */
    val outside = mutableListOf<android.content.Intent>()

    fun start(): AppDriver {
        // Frames only come as virtual time passes, so the screen's endless animations cannot keep
        // the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        // The frame request comes before the activity is built, so the activity's first
        // composition already has a frame callback waiting.
        askForFrame()
        // setup takes the activity through create, start and resume and makes it visible.
        controllers.add(Robolectric.buildActivity(MainActivity::class.java).setup())
        return settle()
    }

    /**
     * A frame that an earlier test left pending is dropped when Robolectric resets the looper, and
     * Compose would wait for it for ever: ask for one again.
     */
    private fun askForFrame() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // The fields are private and are opened by reflection; if a Compose version lacks them,
        // getDeclaredField throws NoSuchFieldException.
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        // The callback is posted again only when the dispatcher already believes a frame is
        // scheduled, so a dispatcher with nothing pending is left alone.
        if (field("scheduledFrameDispatch").getBoolean(dispatcher)) {
            dispatcher.choreographer.postFrameCallback(field("dispatchCallback").get(dispatcher) as Choreographer.FrameCallback)
        }
    }

    /** Closes the screens, so none keeps animating into the next test. */
    fun close() {
        // Only the top screen is resumed, so it alone needs pause and stop; removeLast throws
        // NoSuchElementException if start never ran.
        controllers.removeLast().pause().stop().destroy()
        // The screens below were already paused and stopped by follow, so destroy is enough for
        // them.
        while (controllers.isNotEmpty()) controllers.removeLast().destroy()
        // The 100 ms idle runs what the destruction steps posted to the main looper before the
        // next test begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Closes every screen and starts the launcher activity again, in the same installation. */
    fun restart(): AppDriver {
        close()
        return start()
    }

    /**
     * Lets [millis] pass, in the looper's virtual time and in real time alike (Compose's delays
     * run on the wall clock), running frames, Compose's measure and layout, and posted work.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun settle(millis: Long = 200): AppDriver {
        // left drops by 16 on each pass and the loop runs at least once, so 200 gives 13 passes
        // and 208 ms, and 0 or a negative value still gives one pass.
        var left = millis
        do {
            // The real sleep lets coroutine delays that measure wall time elapse alongside the
            // looper.
            Thread.sleep(16)
            // With the Choreographer paused, advancing the looper by 16 ms is what delivers a
            // frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Activity changes are followed before layout, so a newly started screen is measured
            // in the same pass.
            follow()
            // measureAndLayoutForTest applies pending layout at once, so the semantics read by the
            // next find match what was just composed.
            roots().flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }
            left -= 16
        } while (left > 0)
        return this
    }

    private fun follow() {
        val application = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // nextStartedActivity hands out one recorded intent per call, so each pass follows at most
        // one new activity.
        application.nextStartedActivity?.let { intent ->
            val component = intent.component ?: return@let outside.add(intent)
            val type = Class.forName(component.className).asSubclass(Activity::class.java)
            // The covered screen is paused and stopped before the new one is built, as happens on
            // a device.
            controllers.last().pause().stop()
            controllers.add(Robolectric.buildActivity(type, intent).setup())
        }
        // The size check keeps the launcher screen even when it finishes, so activity never reads
        // an empty stack.
        if (controllers.size > 1 && controllers.last().get().isFinishing) {
            controllers.removeLast().pause().stop().destroy()
            // The uncovered screen goes through restart, start and resume to become the top again.
            controllers.last().restart().start().resume()
        }
    }

    /**
     * WindowManagerGlobal and its mViews list are not public, so they are reached by reflection;
     * mViews holds the root view of every added window, dialogs included.
     */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        // Only the top activity's decor view and the windows whose context leads back to that
        // activity are kept, so dialogs of covered screens are skipped.
        return views.filterIsInstance<View>().filter { it === activity.window.decorView || owner(it) === activity }
    }

    /**
     * owner unwraps baseContext links until an Activity appears, and returns null when the chain
     * ends without one, as it does for the application context.
     */
    private fun owner(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Semantics nodes of the top screen, the last window (a dialog) first. */
    fun nodes(): List<SemanticsNode> = roots().reversed().flatMap(::composeRoots).flatMap { root ->
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true, skipDeactivatedNodes = true)
            .onEach { views[it.id] = root.view }
    }

    /**
     * Maps a semantics id to the Compose view that owns it; nodes overwrites entries but never
     * clears them, and click reads the map right after find has refreshed it.
     */
    private val views = mutableMapOf<Int, View>()

    /**
     * Merged nodes carry their children's text, so a button is found by its label, and
     * EditableText makes a field findable by what was typed into it.
     */
    private fun SemanticsNode.words(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text))

    /** The node showing [text], exactly or else in part; "TEXT#2" takes the second one. */
    private fun find(text: String): SemanticsNode = nodes().let { nodes ->
        val (words, index) = text.split("#").let { it[0] to (it.getOrNull(1)?.toInt() ?: 1) - 1 }
        // "OK#2" parses to "OK" with index 1, plain "OK" gives index 0, and a non-numeric suffix
        // throws NumberFormatException; substring matches are tried only when the exact-match list
        // has no entry at that index.
        nodes.filter { node -> node.words().any { it == words } }.getOrNull(index)
            ?: nodes.filter { node -> node.words().any { it.contains(words) } }.getOrNull(index)
            ?: throw AssertionError("No \"$text\" on ${activity.javaClass.simpleName}: ${texts()}")
    }

    /**
     * Blank entries are dropped, so both the returned list and the failure message in find show
     * only visible text.
     */
    fun texts(): List<String> = nodes().flatMap { it.words() }.filter { it.isNotBlank() }

    /**
     * Clicks what shows [text], or else the nearest clickable beside it (a switch by its title), or
     * else the view that holds it (a balloon).
     */
    fun click(text: String): AppDriver {
        val found = find(text)
        // Starting at the found node and moving up through its ancestors, each ancestor's subtree
        // is searched level by level for OnClick. The node itself therefore wins first, then the
        // closest clickable under the nearest ancestor, so a title Text inside a Row with a Switch
        // reaches the Switch through the Row.
        val node = generateSequence(found) { it.parent }.firstNotNullOfOrNull { ancestor ->
            generateSequence(listOf(ancestor)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }
                .flatten().firstOrNull { SemanticsActions.OnClick in it.config }
        }
        if (node == null) {
            // When no node is clickable, the view tree is climbed from the Compose view that holds
            // the node to the first view with click listeners; first throws NoSuchElementException
            // if no view has one.
            generateSequence(views.getValue(found.id)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        } else {
            // The OnClick action is nullable, and !! throws if a node declares the action without
            // a lambda.
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }
        return settle()
    }

    fun hold(text: String): AppDriver {
        // Unlike click, hold only climbs ancestors and never looks at siblings; first throws if no
        // ancestor has OnLongClick.
        val node = generateSequence(find(text)) { it.parent }.first { SemanticsActions.OnLongClick in it.config }
        node.config[SemanticsActions.OnLongClick].action!!.invoke()
        return settle()
    }

    /** Types into the field that shows [field] (its label, placeholder or current text). */
    fun type(field: String, value: String): AppDriver {
        val node = generateSequence(find(field)) { it.parent }.first { SemanticsActions.SetText in it.config }
        // SetText hands the field the whole value, replacing what it showed rather than appending
        // to it.
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        return settle()
    }

    fun back(): AppDriver {
        // The dispatcher runs the last enabled back callback, such as a Compose BackHandler, or
        // the activity's fallback when none is enabled.
        activity.onBackPressedDispatcherCompat()
        return settle()
    }

    private fun Activity.onBackPressedDispatcherCompat() =
        (this as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()

    fun shot(path: String): AppDriver {
        val view = activity.window.decorView
        // Bitmap.createBitmap rejects zero sizes, so a view that has not been laid out still gives
        // a 1 by 1 image.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect; an existing file at path is
        // overwritten.
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return this
    }
}
