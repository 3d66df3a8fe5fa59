/*
 * Unit checks for the core library under Robolectric: the delimiter constants, Dp.isNotZero, the
 * AdFree preference as read through context.adFree, and the interstitial loader's throttle.
 */
package wing.tree.core

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.unit.dp
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import wing.tree.core.ad.InterstitialAdLoader
import wing.tree.core.data.store.Preference
import wing.tree.core.delimiter.separated.DelimiterSeparated
import wing.tree.core.extension.adFree
import wing.tree.core.extension.property.isNotZero

@RunWith(AndroidJUnit4::class)
class CoreTest {
    @Test
    fun delimitersAndDpComparisons() {
        assertEquals(".", DelimiterSeparated.DOT_DELIMITED.delimiter)
        assertEquals("_", DelimiterSeparated.UNDERSCORE_DELIMITED.delimiter)
        // Any non-zero Dp counts, and 0.dp does not.
        assertTrue(1.dp.isNotZero)
        assertFalse(0.dp.isNotZero)
    }

    @Test
    fun adFreeIsFalseUntilPut() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()

        // An unset preference reads as false, not null.
        assertEquals(false, context.adFree.first())
        // After put, first() reads the new value back through the same flow.
        Preference.AdFree.put(context, true)
        assertEquals(true, context.adFree.first())
    }

    @Test
    fun interstitialLoadIsThrottledForTwoMinutes() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        var requests = 0
        // Requests are counted through the failure callback, so the first load must fail under the
        // host and the second must not call back at all.
        val callback = object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                requests++
            }
        }

        InterstitialAdLoader.load(context, R.string.placement_id_training_activity, callback)
        // Called again at once, well inside two minutes, so this load is dropped.
        InterstitialAdLoader.load(context, R.string.placement_id_training_activity, callback)

        assertEquals(1, requests)
    }
}
