/*
 * Keeps at most one Facebook interstitial ad in a process-wide atomic reference. Load creates the
 * ad and starts loading it only when none is held. Show displays it if it is loaded and valid.
 * Dismissal or destroy clears the reference, so a later load starts fresh.
 */
package wing.tree.core.ad

import android.content.Context

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

import java.util.concurrent.atomic.AtomicReference

import wing.tree.core.R
import wing.tree.core.extension.invoke
import wing.tree.core.extension.isNull
import wing.tree.core.extension.`is`

object FacebookInterstitialAdLoader {
	private val interstitialAd = AtomicReference<InterstitialAd>()
	val isAdLoaded
		get() = interstitialAd.get()?.isAdLoaded ?: false

	fun destroy() {
		interstitialAd()?.destroy()
		interstitialAd.set(null)
	}

	fun load(context: Context) {
		if (interstitialAd().isNull) {
			val placementId = context.getString(R.string.placement_id_training_activity)
			val listener = object : InterstitialAdListener {
				override fun onInterstitialDismissed(ad: Ad) {
					ad.destroy()
					// Clearing the reference lets the next load call build a new ad.
					destroy()
				}

				override fun onAdClicked(ad: Ad) {

				}

				override fun onAdLoaded(ad: Ad) {

				}

				override fun onError(ad: Ad, adError: AdError) {

				}

				override fun onInterstitialDisplayed(ad: Ad) {

				}

				override fun onLoggingImpression(ad: Ad) {

				}
			}

			interstitialAd.set(InterstitialAd(context, placementId))

			val ad = checkNotNull(interstitialAd())

			ad.loadAd(
				ad
					.buildLoadAdConfig()
					.withAdListener(listener)
					.build()
			)
		}
	}

	fun show() = interstitialAd()?.let {
		if (it.isAdLoaded) {
			when {
				it.isAdInvalidated -> {
					// An invalidated ad is dropped so a later load replaces it, and show reports
					// false.
					interstitialAd.set(null)
					false
				}
				else -> it.show()
			}
		} else {
			false
		}
	}.`is`(true)
}
