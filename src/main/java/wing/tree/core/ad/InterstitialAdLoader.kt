/*
 * Loads and shows one cached interstitial ad at a time, gating loads with two deadlines kept in a
 * preferences DataStore. load returns early while the 30-minute impression cooldown or the
 * 2-minute load cooldown is running, or while an ad is already held; otherwise it sets a new
 * 2-minute deadline and requests an ad, whose success callback stores it in the shared field. show
 * wraps the caller's callback, displays the held ad and clears the field so the next load can
 * fetch another. Each impression bumps a stored counter; reaching the limit starts the 30-minute
 * cooldown and resets the counter.
 */
package wing.tree.core.ad

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import wing.tree.core.extension.isNull
import wing.tree.core.extension.preferencesDataStore
import kotlin.time.Duration.Companion.minutes

object InterstitialAdLoader {
    /**
     * Counts impressions: the first stores 1 (below 2, nothing happens), the second stores 2,
     * which starts the 30-minute cooldown and resets the count to 0.
     */
    private const val AD_CLICK_LIMIT_ONCE = 2

    private const val KEY_AD_LOADED_AT = "KEY_AD_LOADED_AT"

    private const val KEY_AD_CLICKED = "KEY_AD_CLICKED"

    private const val KEY_AD_ENABLED = "KEY_AD_ENABLED"

    /**
     * Shared by load and show; set only by the load success callback, cleared by show and by load
     * when a cooldown is running.
     */
    private var interstitialAd: InterstitialAd? = null

    fun load(
        context: Context,
        @StringRes adUnitId: Int,
        loadCallback: InterstitialAdLoadCallback? = null
    ) = runBlocking {
        // Both cooldown checks also drop any held ad, so show does nothing until a load passes
        // them.
        if (!adEnabled(context)) {
            interstitialAd = null

            return@runBlocking
        }

        if (!adLoadedEnabled(context)) {
            interstitialAd = null

            return@runBlocking
        }

        if (interstitialAd.isNull.not()) return@runBlocking

        val adRequest = AdRequest.Builder().build()

        // Written before the request, so another load within 2 minutes returns early even if this
        // request fails.
        disableFor2Minutes(context)

        InterstitialAd.load(
            context,
            context.getString(adUnitId),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    loadCallback?.onAdFailedToLoad(adError)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@InterstitialAdLoader.interstitialAd = interstitialAd

                    loadCallback?.onAdLoaded(interstitialAd)
                }
            }
        )
    }

    fun show(
        activity: Activity,
        fullScreenContentCallback: FullScreenContentCallback? = null
    ) = interstitialAd?.run {
        this.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                fullScreenContentCallback?.onAdClicked()
            }

            override fun onAdDismissedFullScreenContent() {
                fullScreenContentCallback?.onAdDismissedFullScreenContent()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                fullScreenContentCallback?.onAdFailedToShowFullScreenContent(adError)
            }

            override fun onAdImpression() {
                // Blocks the callback thread until the DataStore reads and writes finish.
                runBlocking {
                    incAdClicked(activity)

                    // Compared after the increment, so the count includes this impression.
                    if (adClickedCount(activity) < AD_CLICK_LIMIT_ONCE) {
                        return@runBlocking
                    }

                    disableFor30Minutes(activity)

                    clearAdClicked(activity)
                }

                fullScreenContentCallback?.onAdImpression()
            }

            override fun onAdShowedFullScreenContent() {
                fullScreenContentCallback?.onAdShowedFullScreenContent()
            }
        }

        // Resolves to InterstitialAd.show, because the run receiver is closer than this object.
        show(activity)

        // Cleared so the same ad is not shown twice; with no held ad, show returns null and does
        // nothing.
        interstitialAd = null
    }

    /**
     * Reads the first emitted snapshot; a missing key counts as 0.
     */
    private suspend fun adClickedCount(
        context: Context
    ) = context.preferencesDataStore.data
        .map { it[intPreferencesKey(KEY_AD_CLICKED)] }
        .firstOrNull() ?: 0

    private suspend fun incAdClicked(
        context: Context
    ) = context.preferencesDataStore.edit { preferencesDataStore ->
        val key = intPreferencesKey(KEY_AD_CLICKED)
        val value = preferencesDataStore[key]

        // A missing key starts the count at 1.
        preferencesDataStore[key] = if (value == null) 1 else {
            value + 1
        }
    }

    private suspend fun clearAdClicked(
        context: Context
    ) = context.preferencesDataStore.edit {
        it[intPreferencesKey(KEY_AD_CLICKED)] = 0
    }

    private suspend fun adEnabled(
        context: Context
    ): Boolean {
        val currentTimeMillis = System.currentTimeMillis()

        val adEnabled = context.preferencesDataStore.data
            .map { it[longPreferencesKey(KEY_AD_ENABLED)] }
            .firstOrNull() ?: currentTimeMillis

        // True once the stored deadline is at or before now; a missing key defaults to now and
        // also gives true. With a deadline of now plus 30 minutes, it stays false for those 30
        // minutes.
        return currentTimeMillis < adEnabled == false
    }

    private suspend fun disableFor30Minutes(
        context: Context
    ) = context.preferencesDataStore.edit {
        val inWholeMilliseconds = 30.minutes.inWholeMilliseconds

        // Stores an absolute deadline in milliseconds rather than a flag.
        it[longPreferencesKey(KEY_AD_ENABLED)] = System.currentTimeMillis() + inWholeMilliseconds
    }

    private suspend fun adLoadedEnabled(
        context: Context
    ): Boolean {
        val currentTimeMillis = System.currentTimeMillis()

        val adLoadedAt = context.preferencesDataStore.data
            .map { it[longPreferencesKey(KEY_AD_LOADED_AT)] }
            .firstOrNull() ?: currentTimeMillis

        // Same rule as adEnabled, applied to the load deadline.
        return currentTimeMillis < adLoadedAt == false
    }

    private suspend fun disableFor2Minutes(
        context: Context
    ) = context.preferencesDataStore.edit {
        val inWholeMilliseconds = 2.minutes.inWholeMilliseconds

        it[longPreferencesKey(KEY_AD_LOADED_AT)] = System.currentTimeMillis() + inWholeMilliseconds
    }
}
