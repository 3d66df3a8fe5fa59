/*
 * Tests the record list screen against a Room database seeded with two records, and the Record
 * model's navigation and Parcelable round trips. The tables are cleared on a worker thread before
 * the seed is inserted. order() draws the window and reads Compose semantics to get the labels in
 * on-screen order. lists() polls until that order appears, because Room answers on its own
 * threads. The second test passes a Record through a Bundle, a route string and a Parcel and
 * compares every field.
 */
package com.selrador.tree.n.back.training.presentation

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selrador.tree.n.back.training.AppDriver
import com.selrador.tree.n.back.training.data.database.Database
import com.selrador.tree.n.back.training.data.entity.Problem as StoredProblem
import com.selrador.tree.n.back.training.data.entity.Record as StoredRecord
import com.selrador.tree.n.back.training.presentation.main.view.MainActivity
import com.selrador.tree.n.back.training.presentation.model.Option
import com.selrador.tree.n.back.training.presentation.model.Problem
import com.selrador.tree.n.back.training.presentation.model.Record
import com.selrador.tree.n.back.training.presentation.view.RecordActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RecordTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun storeTwoRecords() {
        // Room refuses work on the main thread.
        Thread { Database.instance(context).clearAllTables() }.apply { start() }.join()
        // runBlocking makes setup wait for both inserts before the test starts.
        runBlocking {
            val dao = Database.instance(context).recordDao()
            // 2-back over 5 rounds with 2 of 3 right; 3-back over 7 rounds, later, with 1 of 4 right.
            dao.insert(StoredRecord(0, 9_000L, 2, listOf(StoredProblem(2, null, null), StoredProblem(5, null, null), StoredProblem(3, false, null), StoredProblem(5, true, true), StoredProblem(1, false, true)), 5, 3, 1_000L))
            // Only index 5 gets an answer, false against true; of the four problems with a
            // solution, just index 4 (false, unanswered) counts right, giving 1/4.
            dao.insert(StoredRecord(0, 9_000L, 3, listOf(null, null, null, true, false, true, true).mapIndexed { i, solution -> StoredProblem(i + 1, solution, if (i == 5) false else null) }, 7, 3, 2_000L))
        }
    }

    /**
     * The listed records' "N-back" labels, top to bottom on screen. The list moves its items by their layers, whose
     * places are brought up to date when drawn: the screen is drawn first.
     */
    private fun AppDriver.order(): List<String> {
        // The bitmap only gives the draw pass somewhere to go; it is the decor view's size and
        // then dropped.
        activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        // Compose roots can sit anywhere under the decor view, so the tree is searched depth first
        // and every ViewRootForTest found is kept.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Merged nodes bring each item's texts together. The first text ending in -back labels the
        // item, and its top edge in the root sets the order.
        return roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }?.find { it.endsWith("-back") }?.let { node.boundsInRoot.top to it } }
            .sortedBy { it.first }.map { it.second }
    }

    /** Room answers on its own threads: waits up to a few real seconds. */
    private fun AppDriver.until(condition: AppDriver.() -> Boolean): AppDriver {
        val until = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < until) settle()
        return this
    }

    /**
     * The assertion comes after the wait, so a timeout fails showing the expected and actual
     * orders.
     */
    private fun AppDriver.lists(vararg labels: String) = assertEquals(labels.toList(), until { order() == labels.toList() }.order())

    @Test
    fun recordsAreListedSortedOpenedAndDeleted() {
        val driver = AppDriver().start().back().click("Record")
        assertTrue(driver.activity is RecordActivity)
        // Newest first by default: the 3-back record has the later timestamp.
        driver.lists("3-back", "2-back")
        assertTrue(driver.texts().containsAll(listOf("2/3", "1/4")))

        driver.click("Sort").click("Oldest").click("Confirm")
        // Oldest puts the 2-back record, with timestamp 1 000, on top.
        driver.lists("2-back", "3-back")

        // The choice is stored: the screen opened again keeps it.
        driver.back()
        assertTrue(driver.activity is MainActivity)
        driver.click("Record").lists("2-back", "3-back")

        driver.click("2/3").settle(1_000)
        assertTrue(driver.texts().containsAll(listOf("Result", "2/3", "1", "5")))
        assertFalse("1/4" in driver.texts())

        driver.back().settle(1_000)
        driver.lists("2-back", "3-back")

        // The deleted item fades out: read by text, not drawn.
        driver.hold("2/3").click("Confirm").until { "2/3" !in texts() }
        // Only the 3-back label remains, and reopening the list shows the delete reached the
        // database.
        assertEquals(listOf("3-back"), driver.texts().filter { it.endsWith("-back") })
        driver.back().click("Record").lists("3-back")
    }

    @Test
    fun recordsCrossRoutesAndParcelsWhole() {
        val record = Record(7, 2, 9_000L, 5, 3, 1_000L, listOf(Problem(2, null, null), Problem(5, true, false), Problem(3, false, true), Problem(5, true, true)))
        // Compared field by field, so the check does not rest on Record's own equals.
        fun Record.fields() = listOf(id, n, elapsedTime, rounds, speed, timestamp, problems.map { Triple(it.number, it.solution, it.answer) })

        val navType = Record.navType
        val bundle = Bundle().apply { navType.put(this, "record", record) }
        val parcel = Parcel.obtain().apply { writeBundle(bundle); setDataPosition(0) }
        // The class loader lets readBundle find the record's class when the bundle is read back
        // from the parcel.
        assertEquals(record.fields(), navType.get(parcel.readBundle(Record::class.java.classLoader)!!, "record")!!.fields())
        // A missing key throws IllegalStateException rather than returning null.
        assertThrows(IllegalStateException::class.java) { navType.get(Bundle(), "record") }

        // The route carries the record URI-encoded; navigation decodes it before parseValue.
        val value = navType.serializeAsValue(record)
        // A slash or brace in the value would clash with the route's path or its argument
        // placeholder.
        assertFalse(value.contains("/") || value.contains("{"))
        assertEquals(record.fields(), navType.parseValue(Uri.decode(value)).fields())

        // Writes into a fresh Parcel, rewinds it and reads it back through the given CREATOR.
        fun <T : Parcelable> T.parceled(creator: Parcelable.Creator<T>): T = Parcel.obtain().let {
            writeToParcel(it, 0)
            it.setDataPosition(0)
            creator.createFromParcel(it)
        }
        assertEquals(record.fields(), record.parceled(Record.CREATOR).fields())
        assertEquals(Option(4, 24, 1, true), Option(4, 24, 1, true).parceled(Option.CREATOR))
        assertEquals(Option.default, Option.default.parceled(Option.CREATOR))
    }
}
