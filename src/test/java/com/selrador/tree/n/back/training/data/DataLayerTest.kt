/*
 * Tests the data layer end to end under Robolectric. Each test builds a repository over its real
 * data source, drives it through the domain use cases on Dispatchers.IO and asserts what reads
 * return: record order and deletion in the Room database, the option file surviving a reopen, JSON
 * round trips of problem lists, preference defaults and writes, and ranking order and rank checks
 * through Firestore. The tests that share storage clear it first, because the database and the
 * Firestore instance keep their contents across tests.
 */
package com.selrador.tree.n.back.training.data

import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.firestore.FirebaseFirestore
import com.selrador.tree.n.back.training.data.database.Database
import com.selrador.tree.n.back.training.data.datasource.local.record.RecordDataSourceImpl
import com.selrador.tree.n.back.training.data.datasource.network.ranking.RankingDataSourceImpl
import com.selrador.tree.n.back.training.data.datastore.option.OptionSerializer
import com.selrador.tree.n.back.training.data.entity.Problem as EntityProblem
import com.selrador.tree.n.back.training.data.repository.OptionRepositoryImpl
import com.selrador.tree.n.back.training.data.repository.PreferencesRepositoryImpl
import com.selrador.tree.n.back.training.data.repository.RankingRepositoryImpl
import com.selrador.tree.n.back.training.data.repository.RecordRepositoryImpl
import com.selrador.tree.n.back.training.data.typeconverter.TypeConverters
import com.selrador.tree.n.back.training.domain.model.RankCheckParameter
import com.selrador.tree.n.back.training.domain.model.Ranking
import com.selrador.tree.n.back.training.domain.model.SortBy
import com.selrador.tree.n.back.training.domain.use_case.option.GetOptionUseCase
import com.selrador.tree.n.back.training.domain.use_case.option.UpdateOptionUseCase
import com.selrador.tree.n.back.training.domain.use_case.preferences.GetFirstTimeUseCase
import com.selrador.tree.n.back.training.domain.use_case.preferences.GetSortByUseCase
import com.selrador.tree.n.back.training.domain.use_case.preferences.MutedUseCase
import com.selrador.tree.n.back.training.domain.use_case.preferences.PutIsFirstTimeUseCase
import com.selrador.tree.n.back.training.domain.use_case.preferences.PutSortByUseCase
import com.selrador.tree.n.back.training.domain.use_case.ranking.CheckRankingUseCase
import com.selrador.tree.n.back.training.domain.use_case.ranking.GetRankingsUseCase
import com.selrador.tree.n.back.training.domain.use_case.ranking.RegisterForRankingUseCase
import com.selrador.tree.n.back.training.domain.use_case.record.DeleteRecordUseCase
import com.selrador.tree.n.back.training.domain.use_case.record.GetRecordsUseCase
import com.selrador.tree.n.back.training.domain.use_case.record.InsertRecordUseCase
import com.selrador.tree.n.back.training.module.DataStoreModule
import com.selrador.tree.n.back.training.presentation.model.Option
import com.selrador.tree.n.back.training.presentation.model.Problem
import com.selrador.tree.n.back.training.presentation.model.Record
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class DataLayerTest {
    /**
     * ApplicationProvider gives the Robolectric application against which every store and the
     * database are created.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every use case gets this same dispatcher, so its work runs off the runBlocking thread.
     */
    private val dispatcher = Dispatchers.IO

    @Test
    fun recordsAreStoredWithTheirProblemsListedNewestFirstAndDeleted() = runBlocking {
        val database = Database.instance(context)
        // The database outlives each test: start from an empty table.
        withContext(Dispatchers.IO) { database.clearAllTables() }
        val repository = RecordRepositoryImpl(RecordDataSourceImpl(database))
        // The second Problem argument is read back as solution, so the expected solutions follow
        // this list: null, true, false.
        val problems = listOf(Problem(1, null, null), Problem(1, true, true), Problem(2, false, null))

        // The two records differ in their second argument and in the sixth, the timestamp that the
        // order check reads.
        InsertRecordUseCase(repository, dispatcher)(InsertRecordUseCase.Parameter(Record(0, 1, 9_000L, 3, 3, 100L, problems)))
        InsertRecordUseCase(repository, dispatcher)(InsertRecordUseCase.Parameter(Record(0, 2, 9_000L, 3, 3, 200L, problems)))

        val records = GetRecordsUseCase(repository, dispatcher)(Unit).first()
        // Newest first means descending timestamps, so 200L comes before 100L.
        assertEquals(listOf(200L, 100L), records.map { it.timestamp })
        assertEquals(listOf(null, true, false), records.first().problems.map { it.solution })
        assertEquals(2, records.first().problems.count { it.correct })

        // The record passed for deletion is the one read back rather than the one built for
        // insertion, so it carries the stored values.
        DeleteRecordUseCase(repository, dispatcher)(DeleteRecordUseCase.Parameter(records.first()))
        assertEquals(listOf(100L), GetRecordsUseCase(repository, dispatcher)(Unit).first().map { it.timestamp })
    }

    @Test
    fun optionStartsAtTheDefaultsAndIsReadBackFromItsFile() = runBlocking {
        // Each DataStore gets its own CoroutineScope, so the first can be shut down before a
        // second opens the same option.pb; DataStore rejects two active instances on one file
        // within a process.
        fun dataStore(scope: CoroutineScope) = DataStoreFactory.create(OptionSerializer, scope = scope) { context.dataStoreFile("option.pb") }
        val scope = CoroutineScope(Dispatchers.IO + Job())
        val repository = OptionRepositoryImpl(dataStore(scope))

        // Option.from turns what the use case returns into the presentation Option, which is
        // compared with Option.default.
        assertEquals(Option.default, Option.from(GetOptionUseCase(repository, dispatcher)(Unit).first()))
        UpdateOptionUseCase(repository, dispatcher)(UpdateOptionUseCase.Parameter(Option(4, 24, 1, true)))
        // Cancelling and joining the first scope releases its DataStore, so the reopened instance
        // has to read the value from option.pb.
        scope.coroutineContext[Job]!!.cancelAndJoin()

        val reopened = OptionRepositoryImpl(dataStore(CoroutineScope(Dispatchers.IO + Job())))
        assertEquals(Option(4, 24, 1, true), Option.from(GetOptionUseCase(reopened, dispatcher)(Unit).first()))
    }

    @Test
    fun problemListsWithNullAnswersSurviveTheTypeConverters() {
        val converters = TypeConverters()
        val problems = listOf(EntityProblem(4, null, null), EntityProblem(2, true, null), EntityProblem(2, false, true))

        // Null solutions and mixed values go to JSON and back unchanged, and data-class equality
        // compares every field.
        assertEquals(problems, converters.jsonToProblemList(converters.problemListToJson(problems)))
        // A null JSON column reads back as an empty list, not as null.
        assertEquals(emptyList<EntityProblem>(), converters.jsonToProblemList(null))
    }

    @Test
    fun preferencesHaveTheirDefaultsAndKeepWhatIsPut() = runBlocking {
        // The preferences store comes from the same provider that the app's module uses.
        val repository = PreferencesRepositoryImpl(DataStoreModule.providePreferencesDataStore(context))

        // Before anything is written, first-time is true, the sort is Newest, muted and remove-ads
        // are false and the newbie tooltip is true.
        assertTrue(GetFirstTimeUseCase(repository, dispatcher)(Unit))
        assertEquals(SortBy.Newest.value, GetSortByUseCase(repository, dispatcher)(Unit))
        assertFalse(MutedUseCase(repository)().first())
        assertFalse(repository.getRemoveAdsPurchased())
        assertTrue(repository.newbieTooltip().first())

        PutIsFirstTimeUseCase(repository, dispatcher)(PutIsFirstTimeUseCase.Parameter(false))
        PutSortByUseCase(repository, dispatcher)(PutSortByUseCase.Parameter(SortBy.Oldest.value))
        MutedUseCase(repository).put(true)

        assertFalse(GetFirstTimeUseCase(repository, dispatcher)(Unit))
        // SortBy.from maps the stored value back, so the Oldest written above is read as
        // SortBy.Oldest.
        assertEquals(SortBy.Oldest, SortBy.from(GetSortByUseCase(repository, dispatcher)(Unit)))
        assertTrue(MutedUseCase(repository)().first())
    }

    @Test
    fun rankingsAreListedBestFirstAndAResultIsCheckedAgainstThem() = runBlocking {
        val firestore = FirebaseFirestore.getInstance()
        // The stand-in keeps its documents for the whole run: start from none.
        (FirebaseFirestore::class.java.getDeclaredField("collections").apply { isAccessible = true }.get(firestore) as MutableMap<*, *>).clear()
        val repository = RankingRepositoryImpl(RankingDataSourceImpl(firestore))
        // Two entries share 90 and 20 and the third has 16 in that fifth position; the list of two
        // returns "a" (40_000L) before "b" (50_000L), so the entry with 16 ranks below both.
        listOf(Ranking("KR", 50_000L, 90, "b", 20, 3, 1L), Ranking("US", 40_000L, 90, "a", 20, 3, 2L), Ranking("FR", 1_000L, 90, "c", 16, 3, 3L))
            .forEach { RegisterForRankingUseCase(repository, dispatcher)(RegisterForRankingUseCase.Parameter(it, {}, { throw it })) }
        // Idling the main looper runs what the registrations posted there before anything is read.
        shadowOf(Looper.getMainLooper()).idle()

        // rankings and check are set only from callbacks, so they are read only after the next
        // idle.
        var rankings = emptyList<Ranking>()
        GetRankingsUseCase(repository, dispatcher)(GetRankingsUseCase.Parameter(2, { rankings = it }, { throw it }))
        var check: Pair<Boolean, Int>? = null
        // A 45_000L result with 90 and 20 falls between "a" and "b", so the check reports true and
        // rank 2.
        CheckRankingUseCase(repository, dispatcher)(CheckRankingUseCase.Parameter(RankCheckParameter(45_000L, 90, 20), { higher, rank -> check = higher to rank }, { throw it }))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("a", "b"), rankings.map { it.name })
        // Every listed ranking carries a non-empty id once it is read back.
        assertTrue(rankings.all { it.id.isNotEmpty() })
        assertEquals(true to 2, check)

        // With fifty better results stored, a result would take rank 51 and does not enter.
        repeat(50) { RegisterForRankingUseCase(repository, dispatcher)(RegisterForRankingUseCase.Parameter(Ranking("KR", 1L, 90, "$it", 24, 3, 4L), {}, { throw it })) }
        // The added entries carry 24 where the check has 20, and they count as ahead of it despite
        // their 1L.
        CheckRankingUseCase(repository, dispatcher)(CheckRankingUseCase.Parameter(RankCheckParameter(45_000L, 90, 20), { higher, rank -> check = higher to rank }, { throw it }))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false to 51, check)
    }
}
